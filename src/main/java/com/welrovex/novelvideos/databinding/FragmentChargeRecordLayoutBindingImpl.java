/*
 * Concrete binding for the charge-record layout, with a single dirty bit and no variables or
 * observed fields, so a rebind only clears that bit.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class FragmentChargeRecordLayoutBindingImpl extends FragmentChargeRecordLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_charge_title, 1);
        sViewsWithIds.put(R.id.tv_charge_time, 2);
        sViewsWithIds.put(R.id.tv_charge_rmb, 3);
    }
    /**
     * This starts at 0, and the constructor calls neither invalidateAll nor setRootTag, so
     * hasPendingBindings reports false until invalidateAll is called.
     */
    public long mDirtyFlags;

    public FragmentChargeRecordLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The one bit, 0x1, marks the whole layout as needing a rebind.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
