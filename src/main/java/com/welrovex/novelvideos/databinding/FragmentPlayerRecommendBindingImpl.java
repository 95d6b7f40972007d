/*
 * Keeps the recommend layout's binding in step with its included toolbar, since the layout has no
 * expressions of its own. mDirtyFlags, guarded by this object's monitor, is set by invalidateAll
 * and the toolbar's change callback. hasPendingBindings reads it together with the toolbar's
 * state, and executeBindings clears it and then runs the toolbar's bindings.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public class FragmentPlayerRecommendBindingImpl extends FragmentPlayerRecommendBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six indices in all: 0 is the root, 1 is the included toolbar, and 2 to 5 are the four
        // id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Unlike the landscape layout, the include here is a direct child of the root at index 0.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar6"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar6});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.swipe_content, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_btn_notify, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.recyclerView, 5);
    }

    public FragmentPlayerRecommendBindingImpl(Object bindingComponent, View root, ConstraintLayout swipeContent,
            XRecycleView recyclerView, IncludeToolbar6Binding toolbarBinding, TextView titleView) {
        super(bindingComponent, root, swipeContent, recyclerView, toolbarBinding, titleView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read first under the lock. The toolbar check runs after the lock is
            // dropped.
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
                // Overwrites every earlier bit with bit 1 alone, which is enough to make
                // hasPendingBindings return true.
                mDirtyFlags = 2;
        }
        // Marks the child dirty before the rebind request, so one pass refreshes both.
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
        // Forwarding keeps the included toolbar tied to the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar6Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar6Binding Toolbar, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0 and returns true so a rebind gets
        // scheduled. Other field ids are ignored.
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
            // Clearing first means a toolbar change raised during the child's run survives as a
            // fresh dirty bit.
            mDirtyFlags = 0;
        }
        // Hands off to the toolbar, which is the only part of this layout with bindings to
        // execute.
        executeBindingsOn(toolbarBinding);
    }
    // bit 0 (0x1L): included toolbar changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags;
}
