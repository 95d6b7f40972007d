/*
 * Supplies the dirty-flag bookkeeping for the include_toolbar1 binding, which binds no variables.
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports whether
 * the flag is set, and executeBindings resets it. All three touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrovex.novelvideos.R;

public class IncludeToolbar1BindingImpl extends IncludeToolbar1Binding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 1 to 3 are used here; no id is given index 0.
        sViewsWithIds.put(R.id.clt, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public long mDirtyFlags;

    public IncludeToolbar1BindingImpl(Object bindingComponent, View root, Toolbar toolbar, TextView titleView) {
        super(bindingComponent, root, toolbar, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; any nonzero value counts as pending.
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
        // Returns true for every variable id and keeps no value.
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
            // Clearing under the lock pairs with the locked write in invalidateAll, so a
            // concurrent invalidation lands either before or after this reset.
            mDirtyFlags = 0;
        }
    }
}
