/*
 * Binds the shop screen. A two-bit dirty mask is guarded by the instance lock, and all binding
 * work goes to the included toolbar binding. A toolbar notification sets 0x1, invalidateAll sets
 * 0x2, hasPendingBindings checks the mask and then the toolbar, and executeBindings clears the
 * mask before running the toolbar.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root in 0, the toolbar include in 1, and the six ids below in 2 through
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.nest, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.vip_rv, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tijiao_tv, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.vip_tips_tv2, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv02, 7);
    }

    public FragmentShopBindingImpl(Object bindingComponent, View root, ConstraintLayout clt, NestedScrollView nest,
            ShapeTextView submitTv, IncludeToolbar5Binding toolbar, LangTextView vipTipsTv2, SwipeRecyclerView vipRv,
            TextView vipTipsTv3) {
        super(bindingComponent, root, clt, nest, submitTv, toolbar, vipTipsTv2, vipRv, vipTipsTv3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, so a pending 0x1 is absorbed into the full rebind.
                // The include is invalidated too, because its flags live in its own object.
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
        // A binding with a clean mask still reports pending while the toolbar has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Keeps no variable and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes with the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 holds the toolbar binding; other ids return false.
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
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
            // Zeroed before the include runs, so a toolbar change arriving during that run leaves
            // a bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
