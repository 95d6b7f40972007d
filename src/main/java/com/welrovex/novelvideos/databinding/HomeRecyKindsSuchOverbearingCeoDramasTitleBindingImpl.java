/*
 * Concrete binding for home_recy_kinds_such_overbearing_ceo_dramas_title, built around the single
 * mDirtyFlags value. invalidateAll sets it to 1 and requests a rebind, and executeBindings resets
 * it to 0 without touching any view. hasPendingBindings reports true only between those two calls.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl extends HomeRecyKindsSuchOverbearingCeoDramasTitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    public long mDirtyFlags;

    public HomeRecyKindsSuchOverbearingCeoDramasTitleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Reads the long flag under the same lock the writers use, so a check never sees a torn or
        // stale value.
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
        // Returns false for every field id, so no field change on this binding is reported as
        // needing a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
