/*
 * Binds the search screen. It keeps one dirty bitmask under the instance lock and passes each
 * binding step on to the included toolbar binding. onFieldChange sets a bit when the toolbar
 * reports a change, and invalidateAll marks the whole binding stale. executeBindings clears the
 * mask and then runs the toolbar's pending bindings, setting no view property itself.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: slot 0 is the root, which contains the toolbar include placed in slot 1,
        // and the ten ids below fill slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar3"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar3});
        // Maps each view id to its slot in the view array the base class builds and hands to the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.all, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.nest, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv1, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.kan_rv, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cardview, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.rank_title_tv, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.crv, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.rlt, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.srl, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.result_rv, 11);
    }

    public FragmentSearchBindingImpl(Object bindingComponent, View root, LinearLayout all, XRecycleView crv,
            XRecycleView kanRv, NestedScrollView nest, LangTextView rankTitleTv, XRecycleView resultRv,
            RelativeLayout rlt, SwipeRefreshLayout srl, IncludeToolbar3Binding toolbar, LangTextView tv1) {
        super(bindingComponent, root, all, crv, kanRv, nest, rankTitleTv, resultRv, rlt, srl, toolbar, tv1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 means everything is stale and covers the
                // toolbar bit. The toolbar is invalidated as well, since its flags are separate
                // from this object's.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included toolbar counts as pending here, so anyone waiting for a
        // settled layout also waits for the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so lifecycle-aware data in the toolbar follows the same owner as this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id falls through and returns
                // false.
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar3Binding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true makes the base class request a rebind. For example, flags of
                    // 0x2 become 0x3, which is still nonzero for hasPendingBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change reported while the toolbar executes
            // sets a fresh bit and is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
