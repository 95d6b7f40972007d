/*
 * Connects the inflated hire-fragment view tree to typed fields. The public constructor maps the
 * tree into a three-slot array, hands the included toolbar binding and the add text view to the
 * base class, then marks everything dirty. Pending work lives in mDirtyFlags, read and written
 * under a lock on this: a toolbar change sets 0x1, invalidateAll sets 0x2, and executeBindings
 * clears both and runs the toolbar's own bindings. No variables are stored, so a rebind only
 * refreshes the toolbar.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public class FragmentHireBindingImpl extends FragmentHireBinding  {

    /**
     * Root slot 0 holds one include tagged include_toolbar5, whose binding goes to slot 1; the
     * size 3 matches the array length passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add, 2);
    }

    public FragmentHireBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The mapped array is ordered root (0), toolbar binding (1), tv_add (2), which is the
        // order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the toolbar as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.includeToolbar5);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x2 alone already means rebind everything.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        includeToolbar5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the included toolbar still counts as pending here.
        if (includeToolbar5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar5(((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar5(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding IncludeToolbar5, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar runs, so a change reported meanwhile sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar5
        flag 1 (0x2L): null
    flag mapping end*/
}
