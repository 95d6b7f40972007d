/*
 * Implements the fragment_home binding from views handed straight to its constructor, not from a
 * mapped view tree. One dirty bit stands for a full rebind, and executeBindings only clears it,
 * since there are no variables or observed fields.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.welrovex.novelvideos.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.crv, 3);
        sViewsWithIds.put(R.id.cll, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Views come from the caller and are passed through unchanged; this constructor never calls
     * invalidateAll.
     */
    public FragmentHomeBindingImpl(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, contentLayout, rootLayout, recyclerView, swipeRefreshLayout);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
