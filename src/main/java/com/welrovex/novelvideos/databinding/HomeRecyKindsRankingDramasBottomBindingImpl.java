/*
 * Concrete binding for the bottom row: it hands its LinearLayout to the parent and maps two view
 * ids, tv_more and img_action, to indexes 1 and 2. Its binding cycle is one dirty flag.
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings is true while it is
 * nonzero, and executeBindings resets it to 0 without touching the views.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HomeRecyKindsRankingDramasBottomBindingImpl extends HomeRecyKindsRankingDramasBottomBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_more, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_action, 2);
    }

    public HomeRecyKindsRankingDramasBottomBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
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
        // The variable is not stored; true is returned for every id.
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
