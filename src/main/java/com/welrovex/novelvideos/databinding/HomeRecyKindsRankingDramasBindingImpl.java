/*
 * Concrete binding for the ranking dramas layout. The static table maps tv_title, recycler_view,
 * ll_show_more and tv_more to indexes 1 to 4, and the constructor forwards its local field count
 * to the parent. invalidateAll sets the single dirty flag and requests a rebind, and
 * executeBindings resets it without writing to any view.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class HomeRecyKindsRankingDramasBindingImpl extends HomeRecyKindsRankingDramasBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.recycler_view, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_show_more, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_more, 4);
    }

    public HomeRecyKindsRankingDramasBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that a field change does not call for a new rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
