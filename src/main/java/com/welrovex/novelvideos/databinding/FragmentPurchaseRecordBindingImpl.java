/*
 * Binds the purchase record layout, whose only bound content is its included toolbar, so every
 * override forwards to that child while tracking its own dirty bits. Bits are set by invalidateAll
 * or by a toolbar change and read by hasPendingBindings. executeBindings clears them before
 * running the toolbar's bindings, and all flag access happens under this object's monitor.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentPurchaseRecordBindingImpl extends FragmentPurchaseRecordBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four indices: 0 is the root, 1 is the toolbar include, and 2 and 3 are the id-tagged
        // views swipe_refresh and crv.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root at index 0 and takes index 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar5});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.swipe_refresh, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.crv, 3);
    }

    public FragmentPurchaseRecordBindingImpl(Object bindingComponent, View root, SwipeRecyclerView recordList,
            ConstraintLayout contentLayout, SmartRefreshLayout refreshLayout, IncludeToolbar5Binding toolbarBinding) {
        super(bindingComponent, root, recordList, contentLayout, refreshLayout, toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this read. The toolbar's own check happens outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets the flags to bit 1 exactly, discarding any pending bit 0.
                mDirtyFlags = 2;
        }
        // The child is invalidated before the request, so the coming pass sees it as dirty.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding Toolbar, int fieldId) {
        // fieldId 0 marks bit 0 and asks for a rebind by returning true. Any other field id is a
        // no-op.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar executes, so a change during that run leaves a new dirty
            // bit behind.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings now, since this layout has nothing else to bind.
        executeBindingsOn(toolbarBinding);
    }
    // bit 0 (0x1L): included toolbar changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags;
}
