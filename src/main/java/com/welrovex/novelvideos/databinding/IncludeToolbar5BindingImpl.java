/*
 * Manages rebind state for the include_toolbar5 binding, which binds no variables and writes no
 * views. invalidateAll sets mDirtyFlags and executeBindings clears it, both inside
 * synchronized(this). hasPendingBindings reports whether the value is nonzero, so the three calls
 * share one locked field.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrovex.novelvideos.R;

public class IncludeToolbar5BindingImpl extends IncludeToolbar5Binding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clt, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    public long mDirtyFlags;

    public IncludeToolbar5BindingImpl(Object bindingComponent, View root, Toolbar toolbar, TextView titleView, TextView rightText) {
        super(bindingComponent, root, toolbar, titleView, rightText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so scheduling never holds this binding's monitor.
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
        // Every variable id is reported as set and its value is dropped.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
