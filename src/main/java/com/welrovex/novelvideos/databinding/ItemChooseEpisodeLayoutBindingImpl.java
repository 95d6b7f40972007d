/*
 * Implements the choose-episode item binding with a single dirty flag and no bound variables.
 * invalidateAll marks the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view. All three take this object's lock around
 * the flag.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.welrovex.novelvideos.R;

public class ItemChooseEpisodeLayoutBindingImpl extends ItemChooseEpisodeLayoutBinding {

    /**
     * Pairs seven view ids of the layout with slot numbers 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * 1 means a rebind is pending and 0 means none; it is only read or written inside synchronized
     * (this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cover, 1);
        sViewsWithIds.put(R.id.stv_episode_num, 2);
        sViewsWithIds.put(R.id.stv_lock_mask, 3);
        sViewsWithIds.put(R.id.iv_lock_icon, 4);
        sViewsWithIds.put(R.id.tv_lock_tip, 5);
        sViewsWithIds.put(R.id.discount_price_tv, 6);
        sViewsWithIds.put(R.id.clt_select, 7);
    }

    public ItemChooseEpisodeLayoutBindingImpl(Object obj, View view, CardView cardView) {
        super(obj, view, cardView);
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
        // Accepts every variable id but keeps nothing, so no setter call changes what
        // executeBindings does.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
