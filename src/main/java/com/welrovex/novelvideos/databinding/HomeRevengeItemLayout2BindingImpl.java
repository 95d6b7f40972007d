/*
 * Concrete binding for home_revenge_item_layout2 whose whole state is mDirtyFlags, guarded by the
 * instance lock. invalidateAll sets the flag to 1 and requests a rebind, and hasPendingBindings
 * reports a nonzero flag. executeBindings clears the flag without updating any view.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRevengeItemLayout2BindingImpl extends HomeRevengeItemLayout2Binding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cdv_all, iv_image, stv_label and tv_title receive indexes 1 to 4 in that order.
        sViewsWithIds.put(R.id.cdv_all, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.stv_label, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    public long mDirtyFlags;

    public HomeRevengeItemLayout2BindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Example: after invalidateAll the flag is 1; this sets it to 0, so hasPendingBindings
        // turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
