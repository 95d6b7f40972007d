/*
 * Concrete binding for the web fragment layout whose one bound child is the included toolbar1
 * binding. mDirtyFlags is set to bit 1 by invalidateAll and gets bit 0 from onFieldChange;
 * executeBindings zeroes it and then runs the toolbar's bindings. Pending checks, invalidation and
 * lifecycle owner are all forwarded to the toolbar.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0 includes include_toolbar1 at index 1, and webcontent sits at index
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar1"},
            new int[] {1},
            new int[] {R.layout.include_toolbar1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webcontent, 2);
    }
    // bit 0: the included toolbar changed, bit 1: everything invalidated
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing before the nested run means a toolbar change during that run keeps its bit.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includeToolbar1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no own flags set, the result depends on whether the toolbar still has work.
        if (includeToolbar1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 1, then invalidates the toolbar and asks for a rebind.
            mDirtyFlags = 2L;
        }
        includeToolbar1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is the toolbar; for it, fieldId 0 sets bit 0 and returns true, any other
        // fieldId returns false.
        if (localFieldId != 0) {
            return false;
        }
        IncludeToolbar1Binding binding = (IncludeToolbar1Binding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includeToolbar1.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; the value is not kept.
        return true;
    }

    public FragmentWebBindingImpl(Object bindingComponent, View root, IncludeToolbar1Binding includeToolbar1,
            LinearLayout webcontent) {
        super(bindingComponent, root, includeToolbar1, webcontent);
    }
}
