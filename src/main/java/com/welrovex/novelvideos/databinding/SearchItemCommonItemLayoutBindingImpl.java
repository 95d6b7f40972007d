/*
 * Implements the search item binding with no variables and no observed fields. Its only state is
 * the dirty flag, which invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovex.novelvideos.R;

public class SearchItemCommonItemLayoutBindingImpl extends SearchItemCommonItemLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four view ids map to slots 1 through 4.
        sViewsWithIds.put(R.id.rank_iv, 1);
        sViewsWithIds.put(R.id.rank_tag_iv, 2);
        sViewsWithIds.put(R.id.rank_num, 3);
        sViewsWithIds.put(R.id.rank_title, 4);
    }

    public SearchItemCommonItemLayoutBindingImpl(Object obj, View view,
            LinearLayout linearLayout) {
        super(obj, view, linearLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks everything stale; the rebind request follows outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
