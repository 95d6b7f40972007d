/*
 * Concrete binding for the other task item layout with no bound variables or observed fields.
 * mDirtyFlags is its only state: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports any non-zero value.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class GiftTaskOtherItemBindingImpl extends GiftTaskOtherItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine view ids map to indices 1 through 9 after the root at 0; R.id.tv_btn, for example,
        // gets 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.clt, 2);
        sViewsWithIds.put(R.id.img_task02_tip, 3);
        sViewsWithIds.put(R.id.task_title_02, 4);
        sViewsWithIds.put(R.id.tv_title_001, 5);
        sViewsWithIds.put(R.id.ll_pro, 6);
        sViewsWithIds.put(R.id.tv_btn, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, executing only resets the flag.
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
            // The single dirty value 1 marks a full invalidation before the rebind request.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public GiftTaskOtherItemBindingImpl(Object bindingComponent, View root, View bottomLine, View topLine) {
        super(bindingComponent, root, bottomLine, topLine);
    }
}
