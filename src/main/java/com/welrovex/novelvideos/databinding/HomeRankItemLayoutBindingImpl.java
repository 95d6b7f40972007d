/*
 * Concrete binding for the rank item layout. A static table maps the ids cvc, iv_cover,
 * stv_rank_tip and tv_title to indexes 1 to 4, and the constructor hands the ConstraintLayout
 * straight to the parent type. The other methods only drive one dirty flag: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HomeRankItemLayoutBindingImpl extends HomeRankItemLayoutBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cvc, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.iv_cover, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_rank_tip, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 4);
    }

    public HomeRankItemLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, constraintLayout);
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
        // The value is not stored anywhere, and the method returns true whatever the id.
        return true;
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
    // dirty flag
    public long mDirtyFlags;
}
