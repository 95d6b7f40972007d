/*
 * Concrete binding for a task item layout that binds no variables and observes no fields. A static
 * table maps eight view ids to indexes 1 through 8, and one dirty flag records whether a rebind is
 * pending. invalidateAll sets the flag and asks the base class to schedule a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without touching any
 * view, so the binding cycle only toggles that flag.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class GiftTaskSpecialItemBindingImpl extends GiftTaskSpecialItemBinding {
    // view ids of the layout and their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.task_title_01, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title_001, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_pro, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_btn, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line0, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line, 8);
    }

    public GiftTaskSpecialItemBindingImpl(Object bindingComponent, View root, View firstView, View secondView) {
        super(bindingComponent, root, firstView, secondView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout dirty; setVariable stores nothing, so there is no
                // other bit to set.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll writes under means
            // hasPendingBindings returns false until the flag is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
