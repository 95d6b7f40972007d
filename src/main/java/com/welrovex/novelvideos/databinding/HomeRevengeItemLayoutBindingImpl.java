/*
 * Keeps the pending-rebind state for the home revenge item binding, which has no variables or
 * expressions to evaluate. invalidateAll sets the dirty flag and schedules a rebind,
 * hasPendingBindings reads the flag and executeBindings clears it. Each of the three holds the
 * instance lock, so threads see one another's writes.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class HomeRevengeItemLayoutBindingImpl extends HomeRevengeItemLayoutBinding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cdv_all, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.stv_label, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Nonzero means a rebind is pending; 0x1 is the only bit this class sets.
     */
    public long mDirtyFlags;

    public HomeRevengeItemLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling does not hold this instance's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id and any value, null included, is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written, so this only resets the flag, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
