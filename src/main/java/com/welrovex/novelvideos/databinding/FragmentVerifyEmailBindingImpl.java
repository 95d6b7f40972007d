/*
 * Concrete binding for the verify-email layout whose only tracked child is the included toolbar
 * binding. A bitmask in mDirtyFlags marks work: bit 1 after invalidateAll, bit 0 when
 * onFieldChange reports the toolbar changed, and executeBindings resets it then runs the toolbar's
 * bindings. Pending checks, invalidation and the lifecycle owner all pass down to the toolbar as
 * well.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FragmentVerifyEmailBindingImpl extends FragmentVerifyEmailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0 includes include_toolbar5 at 1, and the title, code input and
        // verify views take indices 2, 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.edt_code, 3);
        sViewsWithIds.put(R.id.tv_verify, 4);
    }
    // bit 0: the included toolbar changed, bit 1: everything invalidated
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Reset happens first and under the lock, so a toolbar change that arrives during the
        // nested run leaves its bit set for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includeToolbar5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here; pending work in the toolbar still counts as pending for this
        // binding.
        if (includeToolbar5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with the "everything" bit, dropping any toolbar bit, then marks
            // the toolbar dirty and schedules a rebind.
            mDirtyFlags = 2L;
        }
        includeToolbar5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the toolbar, is watched; for it, fieldId 0 sets bit 0 and returns
        // true, any other fieldId returns false.
        if (localFieldId != 0) {
            return false;
        }
        IncludeToolbar5Binding binding = (IncludeToolbar5Binding) object;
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
        // Passed on so the included toolbar observes with the same owner as this binding.
        includeToolbar5.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    public FragmentVerifyEmailBindingImpl(Object bindingComponent, View root, EditText edtCode,
            IncludeToolbar5Binding includeToolbar5, LangTextView tvTitle, LangTextView tvVerify,
            ConstraintLayout weiboBindLayout) {
        super(bindingComponent, root, edtCode, includeToolbar5, tvTitle, tvVerify, weiboBindLayout);
    }
}
