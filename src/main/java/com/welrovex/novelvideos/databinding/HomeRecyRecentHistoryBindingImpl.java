/*
 * Concrete binding for home_recy_recent_history with no variables and a single dirty bit. The bit
 * is set to 1 by invalidateAll, read by hasPendingBindings and cleared by executeBindings. Every
 * access to it happens inside a block synchronized on this binding.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRecyRecentHistoryBindingImpl extends HomeRecyRecentHistoryBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public long mDirtyFlags;

    public HomeRecyRecentHistoryBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock and requestRebind runs only afterwards, outside
            // it.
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
        // Clearing the flag is the whole binding step; afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
