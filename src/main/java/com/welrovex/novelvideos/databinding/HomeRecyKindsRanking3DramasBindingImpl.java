/*
 * Concrete binding for a row of three ranked entries. Its static table maps eighteen view ids to
 * indexes 1 through 18 in three groups of six: left, middle, then right. Each group lists ctl,
 * cvc, iv_cover, stv_rank_tip, a label id and tv_title in that order, with the suffix _left, no
 * suffix, or _right. The binding methods only set, report and clear one dirty flag, so
 * executeBindings changes no view.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class HomeRecyKindsRanking3DramasBindingImpl extends HomeRecyKindsRanking3DramasBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ctl_left, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cvc_left, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.iv_cover_left, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_rank_tip_left, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_label, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title_left, 6);
        // The middle group, indexes 7 to 12, uses the unsuffixed ids except for its label,
        // stv_label1; the left group's label takes the plain stv_label id, and the right group's
        // takes stv_label2.
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ctl, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cvc, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.iv_cover, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_rank_tip, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_label1, 11);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 12);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ctl_right, 13);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.cvc_right, 14);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.iv_cover_right, 15);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_rank_tip_right, 16);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.stv_label2, 17);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title_right, 18);
    }

    public HomeRecyKindsRanking3DramasBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
            // Any nonzero value counts as pending, so a flag set by invalidateAll stays pending
            // until executeBindings runs.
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
