/*
 * Concrete binding for fragment_player1. It forwards the container view to its superclass and
 * keeps a table giving 14 view ids the slots 1 to 14. Its one piece of state, mDirtyFlags, starts
 * at 0. invalidateAll sets it and executeBindings clears it, both under a lock on this object,
 * with no expressions to evaluate in between.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.R;

public class FragmentPlayer1BindingImpl extends FragmentPlayer1Binding {

    /**
     * Slot 0 is the root; R.id.tv_area_back, for example, takes slot 14, the highest.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.cll_loading, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ll_choose, 7);
        sViewsWithIds.put(R.id.cst_recommend, 8);
        sViewsWithIds.put(R.id.img1, 9);
        sViewsWithIds.put(R.id.lstv_watch_immediately, 10);
        sViewsWithIds.put(R.id.cl_area_cannot_play, 11);
        sViewsWithIds.put(R.id.line_h_4236, 12);
        sViewsWithIds.put(R.id.line_h_5209, 13);
        sViewsWithIds.put(R.id.tv_area_back, 14);
    }

    /**
     * The caller supplies the container view already found; it is stored by the superclass as is.
     */
    public FragmentPlayer1BindingImpl(Object bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, container);
    }

    /**
     * Replaces the flag with 0x1, then requests a rebind outside the lock.
     */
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

    /**
     * The layout has no variables, so any id is reported as set and the value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
