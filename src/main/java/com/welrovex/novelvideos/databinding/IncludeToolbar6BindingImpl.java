/*
 * Tracks whether the include_toolbar6 binding needs a rebind; it has no variables or expressions.
 * invalidateAll sets mDirtyFlags to 0x1 and calls requestRebind, hasPendingBindings returns true
 * while the field is nonzero, and executeBindings zeroes it. Each access is guarded by
 * synchronized(this).
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.welrovex.novelvideos.R;

public class IncludeToolbar6BindingImpl extends IncludeToolbar6Binding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clt, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    public long mDirtyFlags;

    public IncludeToolbar6BindingImpl(Object bindingComponent, View root, ImageView backButton, Toolbar toolbar) {
        super(bindingComponent, root, backButton, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value counts as pending.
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
        // Accepts every variable id, null values included, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
