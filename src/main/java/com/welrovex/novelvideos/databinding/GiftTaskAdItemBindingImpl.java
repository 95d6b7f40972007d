/*
 * Concrete binding for the gift task ad item layout; no variables or observed fields are wired
 * here, so it only tracks an invalidation flag. invalidateAll sets mDirtyFlags to 1 and requests a
 * rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is non-zero.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class GiftTaskAdItemBindingImpl extends GiftTaskAdItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ten view ids to indices 1 to 10, with index 0 taken by the root; for example
        // R.id.tv_tip gets index 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.clt, 2);
        sViewsWithIds.put(R.id.img_task02_tip, 3);
        sViewsWithIds.put(R.id.task_title_02, 4);
        sViewsWithIds.put(R.id.tv_title_001, 5);
        sViewsWithIds.put(R.id.ll_pro, 6);
        sViewsWithIds.put(R.id.img_bf_icon, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.line0, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing just clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is ignored and returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    public GiftTaskAdItemBindingImpl(Object bindingComponent, View root, View bottomLine, View topLine) {
        super(bindingComponent, root, bottomLine, topLine);
    }
}
