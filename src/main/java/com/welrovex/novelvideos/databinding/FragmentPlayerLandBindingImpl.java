/*
 * Binds a landscape player layout that has no variables or expressions of its own, so its only
 * live work is keeping the included toolbar binding in step with this one. Pending state sits in
 * mDirtyFlags and is touched only under this object's monitor. invalidateAll and the toolbar's
 * change callback set bits, hasPendingBindings reads them along with the toolbar's own state, and
 * executeBindings clears them and then runs the toolbar's bindings. The static tables record how
 * the inflated tree's views are indexed.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentPlayerLandBindingImpl extends FragmentPlayerLandBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the count of indexed views, indices 0 to 22: index 0 is the root, 1 is the view
        // that holds the include, 2 is the included toolbar, and 3 through 22 are the twenty
        // id-tagged views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include lives inside the view at index 1, takes index 2 for itself and inflates
        // include_toolbar6.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar6"},
            new int[] {2},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar6});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.toolbar, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.view_pager, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cll_loading, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_title, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_back, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_ep, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_choose, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cst_recommend, 11);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img1, 12);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.lstv_watch_immediately, 13);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.swipe_content, 14);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title1, 15);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_btn_notify, 16);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_hot_drama_title, 17);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.recyclerView, 18);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cl_area_cannot_play, 19);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_4236, 20);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_5209, 21);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_area_back, 22);
    }

    public FragmentPlayerLandBindingImpl(Object bindingComponent, View root, ConstraintLayout firstLayout,
            ConstraintLayout secondLayout, IncludeToolbar6Binding toolbarBinding) {
        super(bindingComponent, root, firstLayout, secondLayout, toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's lock is held while its own flags are checked. The toolbar is
            // asked after that lock is released, so no two monitors are ever held together.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any bits already set. 2 is bit 1, so the flags read as
                // nonzero until executeBindings runs.
                mDirtyFlags = 2;
        }
        // The toolbar is invalidated before the rebind is requested, so the scheduled pass finds
        // both bindings dirty.
        includeToolbar.invalidateAll();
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
        // The toolbar gets the same owner, so any lifecycle-aware observing it does stops with
        // this fragment.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar. Any other id reports no change and leaves the
        // flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar6Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar6Binding IncludeToolbar, int fieldId) {
        // Only fieldId 0 sets bit 0. Returning true lets the runtime schedule a rebind, while any
        // other field id returns false and changes nothing.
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
            // Flags are cleared before the toolbar runs, so a toolbar change that arrives during
            // that run sets a new bit and is not wiped out.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(includeToolbar);
    }
    // bit 0 (0x1L): included toolbar changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags;
}
