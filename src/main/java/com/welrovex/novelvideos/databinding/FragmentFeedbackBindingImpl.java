/*
 * Connects the feedback screen's inflated view tree to typed fields and keeps an included toolbar
 * binding in step with it. The public constructor has mapBindings walk the tree into a 14-slot
 * array. The private constructor casts slots into the superclass fields. mDirtyFlags, locked on
 * this, records what needs rebinding until executeBindings clears it and flushes the toolbar.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 binding slots; the view in slot 1 contains include_toolbar5, whose
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar5"},
            new int[] {2},
            new int[] {R.layout.include_toolbar5});
        // Each id maps to its slot, e.g. R.id.emailEt to slot 9, which the private constructor
        // casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag1, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.cd_1, 5);
        sViewsWithIds.put(R.id.feedbackEt, 6);
        sViewsWithIds.put(R.id.tv_tag2, 7);
        sViewsWithIds.put(R.id.cd_2, 8);
        sViewsWithIds.put(R.id.emailEt, 9);
        sViewsWithIds.put(R.id.tv_tag3, 10);
        sViewsWithIds.put(R.id.cd_3, 11);
        sViewsWithIds.put(R.id.tv_id, 12);
        sViewsWithIds.put(R.id.tijiao_tv, 13);
    }

    public FragmentFeedbackBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the NestedScrollView root. Clearing the tags mapBindings used and calling
     * setRootTag(root) ties the root view to this binding.
     */
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[9]
            , (EditText) bindings[6]
            , (XRecycleView) bindings[4]
            , (ShapeTextView) bindings[13]
            , (IncludeToolbar5Binding) bindings[2]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this leaves 0x2 and
        // requests a first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbar5Binding Toolbar, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 sets bit 0 and returns true so a rebind is scheduled; other
            // ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar flush, so a change arriving
            // mid-flush sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
