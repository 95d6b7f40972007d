/*
 * Implements the play_item_k1 binding with no variables and no observed fields. Its only state is
 * the dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears, and
 * each access holds this object's lock.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class PlayItemK1BindingImpl extends PlayItemK1Binding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Maps eight view ids to slots 1 through 8; PlayItemK1HalloweenBindingImpl uses the same
        // ids and slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.llt_zeng, 3);
        sViewsWithIds.put(R.id.tv_gold, 4);
        sViewsWithIds.put(R.id.tv_zeng_b, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_sum_price, 7);
        sViewsWithIds.put(R.id.tv_discount, 8);
    }

    public PlayItemK1BindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
