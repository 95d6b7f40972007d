/*
 * Concrete binding for home_recy_kinds_such_overbearing_ceo_dramas that keeps one bit of state in
 * mDirtyFlags. invalidateAll sets the bit and requests a rebind, hasPendingBindings checks it, and
 * executeBindings clears it. No view receives a value during binding.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyKindsSuchOverbearingCeoDramasBindingImpl extends HomeRecyKindsSuchOverbearingCeoDramasBinding {
    /**
     * Filled once when the class loads: cardview, iv_cover, stv_label and tv_title map to indexes
     * 1, 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.stv_label, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    public long mDirtyFlags;

    public HomeRecyKindsSuchOverbearingCeoDramasBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Returns true for any variable id and value, yet stores nothing, so every setVariable
        // call looks handled to its caller.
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
