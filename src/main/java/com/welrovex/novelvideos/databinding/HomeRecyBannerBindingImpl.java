/*
 * Concrete banner binding that forwards its local field count to the parent and keeps a static map
 * of three view ids to indexes 1 to 3. One dirty flag drives the binding cycle: invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings returns true while it is nonzero, and
 * executeBindings sets it back to 0 without updating any view.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class HomeRecyBannerBindingImpl extends HomeRecyBannerBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_banner_zz, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.banner, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.indicator_view, 3);
    }

    public HomeRecyBannerBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is reported as not affecting this
        // binding.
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
