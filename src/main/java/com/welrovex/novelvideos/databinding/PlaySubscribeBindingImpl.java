/*
 * Implements the subscribe screen binding with one dirty flag and no bound variables or observed
 * fields. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without updating views.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.R;

public class PlaySubscribeBindingImpl extends PlaySubscribeBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eight view ids are paired with slots 1 to 8.
        sViewsWithIds.put(R.id.tv_title_balance, 1);
        sViewsWithIds.put(R.id.clt, 2);
        sViewsWithIds.put(R.id.img_01, 3);
        sViewsWithIds.put(R.id.tv_01, 4);
        sViewsWithIds.put(R.id.tv_02, 5);
        sViewsWithIds.put(R.id.vip_crv1, 6);
        sViewsWithIds.put(R.id.tijiao_tv, 7);
        sViewsWithIds.put(R.id.vip_tips_tv2, 8);
    }

    /**
     * Forwards the constraint layout unchanged to PlaySubscribeBinding, which stores it as
     * rootLayout.
     */
    public PlaySubscribeBindingImpl(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, constraintLayout);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for every change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
