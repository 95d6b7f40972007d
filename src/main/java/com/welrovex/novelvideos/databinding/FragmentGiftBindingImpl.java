/*
 * Builds the fragment_gift binding and keeps the included toolbar binding in step with it. The
 * public constructor maps the tree into a 14-slot array. The private one takes the toolbar from
 * slot 1 and the root from slot 0 and registers the toolbar as a child. After that, invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to the toolbar as well.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;

public class FragmentGiftBindingImpl extends FragmentGiftBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains include_toolbar4, whose binding is stored in slot 1; the ids
        // below fill slots 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar4"},
            new int[] {1},
            new int[] {R.layout.include_toolbar4});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.nest, 3);
        sViewsWithIds.put(R.id.ll_all, 4);
        sViewsWithIds.put(R.id.img_01_bg, 5);
        sViewsWithIds.put(R.id.tv_01_tip, 6);
        sViewsWithIds.put(R.id.img_git, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.tv_sign_immiditly, 9);
        sViewsWithIds.put(R.id.ll_banner, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.tv_imm_get, 12);
        sViewsWithIds.put(R.id.task_recycler, 13);
    }

    public FragmentGiftBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IncludeToolbar4Binding) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this one.
        setContainedBinding(this.includeToolbar4);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 covers the whole layout; bit 0 is left for toolbar changes, which
                // onChangeIncludeToolbar4 sets.
                mDirtyFlags = 0x2L;
        }
        includeToolbar4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work counts as pending even when this binding's own flags are zero.
        if (includeToolbar4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar, the only observed field; any other id
                // returns false.
                return onChangeIncludeToolbar4((IncludeToolbar4Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar4(IncludeToolbar4Binding IncludeToolbar4, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, asking for a rebind; other field ids leave
            // the flags alone.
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
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so the only work is flushing the toolbar's pending
        // bindings after the flags are cleared.
        ViewDataBinding.executeBindingsOn(includeToolbar4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar4
        flag 1 (0x2L): null
    flag mapping end*/
}
