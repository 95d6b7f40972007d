/*
 * Concrete data binding for the trade fragment layout, whose one bound child is an included
 * toolbar binding. Pending work is kept in mDirtyFlags: invalidateAll sets the "everything" bit,
 * onFieldChange sets the toolbar bit, and executeBindings clears both before running the toolbar's
 * own bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also reach into the
 * toolbar, so the pair is refreshed, checked and observed as one unit.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentTradeBindingImpl extends FragmentTradeBinding {

    /**
     * Static lookup tables: sIncludes says view index 0 holds include_toolbar5 at index 1, and
     * sViewsWithIds gives the refresh layout index 2 and the recycler view index 3, so four slots
     * in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.crv, 3);
    }
    // bit 0: the included toolbar changed, bit 1: everything invalidated
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the toolbar runs, so a change reported while the
        // toolbar binds sets a fresh bit instead of being wiped.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Nothing of its own is dirty, so the answer falls to the included toolbar, which may
        // still have work queued.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only, replacing any toolbar bit; the toolbar is invalidated separately
            // just below before a rebind is scheduled.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is the included toolbar; any other id is ignored and returns false, so no
        // rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        IncludeToolbar5Binding binding = (IncludeToolbar5Binding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id, including ids this class has no
        // field for.
        return true;
    }

    public FragmentTradeBindingImpl(Object bindingComponent, View root, SwipeRecyclerView recyclerView,
            ConstraintLayout container, SmartRefreshLayout swipeRefresh, IncludeToolbar5Binding includeToolbar5) {
        super(bindingComponent, root, recyclerView, container, swipeRefresh, includeToolbar5);
    }
}
