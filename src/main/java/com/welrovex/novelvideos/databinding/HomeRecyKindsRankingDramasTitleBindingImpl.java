/*
 * Binds the home_recy_kinds_ranking_dramas_title layout with one dirty bit and no variables or
 * observed fields. invalidateAll sets mDirtyFlags to 1 and schedules a rebind, hasPendingBindings
 * reports whether the flag is nonzero, and executeBindings sets it back to 0. All three methods
 * read or write the flag while holding the instance lock.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyKindsRankingDramasTitleBindingImpl extends HomeRecyKindsRankingDramasTitleBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public HomeRecyKindsRankingDramasTitleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Example: once the flag is 1, hasPendingBindings returns true until
                // executeBindings resets the flag to 0.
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
    public long mDirtyFlags;
}
