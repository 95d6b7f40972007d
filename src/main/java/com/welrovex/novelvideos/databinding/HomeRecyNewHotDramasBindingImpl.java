/*
 * Concrete binding for home_recy_new_hot_dramas whose only state is the mDirtyFlags bit guarded by
 * the instance lock. invalidateAll sets the bit and asks for a rebind, and hasPendingBindings
 * reports it. setVariable accepts anything and onFieldChange reports nothing, so executeBindings
 * has no values to push into the layout.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyNewHotDramasBindingImpl extends HomeRecyNewHotDramasBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten view ids get indexes 1 through 10 in declaration order, from line_v_05 at 1 to
        // bt_play at 10.
        sViewsWithIds.put(R.id.line_v_05, 1);
        sViewsWithIds.put(R.id.img_ll, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.stv_label, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_play, 8);
        sViewsWithIds.put(R.id.line_v_37, 9);
        sViewsWithIds.put(R.id.bt_play, 10);
    }
    public long mDirtyFlags;

    public HomeRecyNewHotDramasBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag; none of the ten mapped views receives a value here.
            this.mDirtyFlags = 0;
        }
    }
}
