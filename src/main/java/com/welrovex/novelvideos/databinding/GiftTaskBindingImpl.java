/*
 * Concrete binding for the gift task layout with no bound variables or observed fields, so its
 * only state is an invalidation flag. invalidateAll sets mDirtyFlags to 1 and requests a rebind;
 * executeBindings resets it to 0 and does no other work; hasPendingBindings returns whether it is
 * non-zero.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class GiftTaskBindingImpl extends GiftTaskBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps 23 view ids to indices 1 through 23, index 0 being the root; for example
        // R.id.tv_to_zx maps to 11 and R.id.line to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.clt, 2);
        sViewsWithIds.put(R.id.task_title_01, 3);
        sViewsWithIds.put(R.id.img_task01_tip, 4);
        sViewsWithIds.put(R.id.tv_gold, 5);
        sViewsWithIds.put(R.id.clt1, 6);
        sViewsWithIds.put(R.id.img_task02_tip, 7);
        sViewsWithIds.put(R.id.task_title_02, 8);
        sViewsWithIds.put(R.id.tv_title_001, 9);
        sViewsWithIds.put(R.id.clt_all, 10);
        sViewsWithIds.put(R.id.tv_to_zx, 11);
        sViewsWithIds.put(R.id.tv_to_dl, 12);
        sViewsWithIds.put(R.id.tv_to_lq, 13);
        sViewsWithIds.put(R.id.ll_pro, 14);
        sViewsWithIds.put(R.id.tv_progress_tip, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.img_to_bf, 17);
        sViewsWithIds.put(R.id.tv_to_bf, 18);
        sViewsWithIds.put(R.id.img_to_fx, 19);
        sViewsWithIds.put(R.id.tv_to_add, 20);
        sViewsWithIds.put(R.id.tv_to_ylq, 21);
        sViewsWithIds.put(R.id.line0, 22);
        sViewsWithIds.put(R.id.line, 23);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag is the whole execution.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                // Zero means no invalidation since the last executeBindings.
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, and requestRebind schedules executeBindings to clear it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no local fields exist to change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public GiftTaskBindingImpl(Object bindingComponent, View root, View bottomLine, View topLine) {
        super(bindingComponent, root, bottomLine, topLine);
    }
}
