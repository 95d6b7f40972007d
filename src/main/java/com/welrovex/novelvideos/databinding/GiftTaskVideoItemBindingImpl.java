/*
 * Concrete binding for the video task item, with a static table that maps ten view ids to indexes
 * 1 through 10 and a single dirty flag. No variable or field is bound: setVariable returns true
 * without storing the value, onFieldChange returns false, and executeBindings only resets the
 * flag. A rebind triggered by invalidateAll therefore leaves every view as it was.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class GiftTaskVideoItemBindingImpl extends GiftTaskVideoItemBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_task02_tip, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.task_title_02, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title_001, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_pro, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_tip, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.progressbar, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line0, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line, 10);
    }

    public GiftTaskVideoItemBindingImpl(Object bindingComponent, View root, View firstView, View secondView) {
        super(bindingComponent, root, firstView, secondView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing the flag inside the monitor keeps it consistent with hasPendingBindings
                // and executeBindings, which read and clear it under the same lock.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so scheduling the rebind does not hold
        // this object's monitor.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
