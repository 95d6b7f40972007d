/*
 * Concrete binding for home_recy_new_hot_dramas_title that tracks one dirty bit in mDirtyFlags.
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings checks it, and
 * executeBindings resets it to 0. No view receives a value during binding.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyNewHotDramasTitleBindingImpl extends HomeRecyNewHotDramasTitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img_icon maps to index 1 and tv_title to index 2.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    public long mDirtyFlags;

    public HomeRecyNewHotDramasTitleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Accepts any variable id and value and keeps neither, so later bindings cannot depend on
        // them.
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
