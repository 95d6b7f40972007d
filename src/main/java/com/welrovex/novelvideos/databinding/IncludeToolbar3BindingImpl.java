/*
 * Tracks pending rebinds for the include_toolbar3 binding and accepts a single String variable
 * under id 2. invalidateAll sets a dirty bit and requests a rebind, hasPendingBindings tests the
 * bit and executeBindings clears it, all inside synchronized(this). setVariable only checks the
 * value's type.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.ClearAbleEditText;

public class IncludeToolbar3BindingImpl extends IncludeToolbar3Binding  {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clt, 1);
        sViewsWithIds.put(R.id.img_back1, 2);
        sViewsWithIds.put(R.id.search_et, 3);
    }

    public long mDirtyFlags;

    public IncludeToolbar3BindingImpl(Object bindingComponent, View root, ImageView backButton, ClearAbleEditText searchEdit, Toolbar toolbar) {
        super(bindingComponent, root, backButton, searchEdit, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1; hasPendingBindings checks only for nonzero, so
                // either bit reads as pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet;
        // variable 2 only accepts a String; its value is not bound to any view
        if (2 == variableId) {
            // A non-String value makes this cast throw ClassCastException; null passes the cast
            // and is accepted.
            String query = (String) variable;
            variableSet = true;
        } else {
            // Any other id returns false, which tells the caller that this binding does not know
            // the variable.
            variableSet = false;
        }
        return variableSet;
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
}
