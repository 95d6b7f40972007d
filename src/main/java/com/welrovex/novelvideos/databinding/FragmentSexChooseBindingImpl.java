/*
 * Binds the gender-choice screen. It owns a two-bit dirty mask and hands all binding work to its
 * toolbar5 include. Toolbar notifications set bit 0x1, invalidateAll sets 0x2, and executeBindings
 * zeroes the mask before running the toolbar's pending bindings.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSexChooseBindingImpl extends FragmentSexChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root in 0, the toolbar5 include in 1, and the eight ids below in 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar5});
        // Some ids here, such as clt and the two state images, get slots even though the base
        // class has no field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_03748, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_male, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_male, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_state_male, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_female, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_female, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_state_female, 9);
    }

    public FragmentSexChooseBindingImpl(Object bindingComponent, View root, ImageView imgFemale, ImageView imgMale,
            LinearLayout llFemale, LinearLayout llMale, IncludeToolbar5Binding toolbar5) {
        super(bindingComponent, root, imgFemale, imgMale, llFemale, llMale, toolbar5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Worked case: flags of 0x1 after a toolbar change become 0x2 here, which still
                // reads as pending until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        toolbar5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once this object's own flags are zero.
        if (toolbar5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base class gets the owner first, then the include receives the same one.
        toolbar5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 falls through to false.
                return onChangeToolbar5((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar5(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding Toolbar5, int fieldId) {
        // field id 0 stands for a change of all properties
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
            mDirtyFlags = 0;
        }
        // Runs after the mask is cleared, so a change the toolbar reports mid-run survives as a
        // new bit.
        executeBindingsOn(toolbar5);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar5
        flag 1 (0x2L): null
    flag mapping end*/
}
