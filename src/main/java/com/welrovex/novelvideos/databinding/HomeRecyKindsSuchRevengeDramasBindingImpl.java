/*
 * Concrete binding for home_recy_kinds_such_revenge_dramas that binds no variables and tracks one
 * dirty bit. The flag moves through a fixed cycle: invalidateAll sets it to 1, hasPendingBindings
 * reads it, and executeBindings sets it to 0. Each of these steps runs under the instance lock.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyKindsSuchRevengeDramasBindingImpl extends HomeRecyKindsSuchRevengeDramasBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title and recycler_view receive indexes 1 and 2.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public long mDirtyFlags;

    public HomeRecyKindsSuchRevengeDramasBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the flag is already 1 when the rebind is scheduled
        // and the resulting executeBindings sees it and clears it.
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
            this.mDirtyFlags = 0;
        }
    }
}
