/*
 * Fills the history-record binding from the inflated tree. Slot 0 is the root, slot 1 the included
 * toolbar binding, slot 2 the swipe_refresh layout and slot 3 the crv recycler view. Dirty state
 * lives in mDirtyFlags under a lock on this: toolbar changes set 0x1, invalidateAll sets 0x2, and
 * executeBindings clears the flags and then runs the toolbar's bindings. No variables are held, so
 * rebinding only touches the toolbar.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public class FragmentHistoryRecordBindingImpl extends FragmentHistoryRecordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 equals the slot count given to mapBindings below; only root slot 0 contains an
        // include, placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        // These two views carry no layout tag, so they are found by id and put in slots 2 and 3.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.crv, 3);
    }

    public FragmentHistoryRecordBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The slot order differs from the parameter order, which is why the casts below pick
        // indices 3, 0, 2, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout) bindings[2]
            , (com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Makes the toolbar local field 0, so its change reports reach onFieldChange.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for everything, so earlier bits can be overwritten.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's own flags are separate and need their own invalidation.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also makes this binding pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value give true; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes with the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding(((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding ToolbarBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ed in so a pending 0x2 is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset before forwarding, so a change that arrives while the toolbar binds sets a new
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
