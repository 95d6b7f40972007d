/*
 * Carries the rebind bookkeeping for the item_choose_ep_layout binding, which binds no data.
 * invalidateAll raises the dirty flag and then requests a rebind, hasPendingBindings reads the
 * flag and executeBindings clears it. All three read or write the flag under this object's lock.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.R;

public class ItemChooseEpLayoutBindingImpl extends ItemChooseEpLayoutBinding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cover, 1);
        sViewsWithIds.put(R.id.img_unlock, 2);
        sViewsWithIds.put(R.id.img_alarm, 3);
    }

    public long mDirtyFlags;

    public ItemChooseEpLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; any nonzero value counts as a pending rebind.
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
        // Every id is accepted and its value discarded.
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
            // Because the reset happens under the lock, an invalidateAll that races with this call
            // either comes before the reset or leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
}
