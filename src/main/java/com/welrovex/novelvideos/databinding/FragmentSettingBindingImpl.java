/*
 * Binds the settings screen. Its only state is a long of dirty bits guarded by the instance lock.
 * It binds no view property itself and passes invalidation, pending checks, the lifecycle owner
 * and execution on to the included toolbar5 binding. Bit 0x1 records a toolbar change, bit 0x2
 * records a full invalidation, and executeBindings resets both.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the root in 0, the toolbar5 include in 1, and the seventeen ids below in
        // 2 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits directly under the root (index 0). The name, slot and layout arrays run
        // in parallel, one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar5});
        // Each slot number is a fixed position in the view array the base class builds, so each
        // must be unique and below the 19 set above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_gender, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_gender, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_gender, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_next, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_next, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_select, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_0, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_gdpr, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_gdpr, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_consumption, 11);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.linex, 12);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_charge, 13);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.linec, 14);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_zx, 15);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.linez, 16);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt_dc, 17);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.lined, 18);
    }

    public FragmentSettingBindingImpl(Object bindingComponent, View root, ConstraintLayout cltCharge,
            ConstraintLayout cltConsumption, ConstraintLayout cltDc, ConstraintLayout cltGdpr,
            ConstraintLayout cltGender, ConstraintLayout cltNext, ConstraintLayout cltZx, ImageView imgGender,
            View line0, View lineGdpr, View lineNext, View linec, View lined, View linex, View linez,
            IncludeToolbar5Binding toolbar5, TextView tvGender, ConstraintLayout container) {
        super(bindingComponent, root, cltCharge, cltConsumption, cltDc, cltGdpr, cltGender, cltNext, cltZx,
                imgGender, line0, lineGdpr, lineNext, linec, lined, linex, linez, toolbar5, tvGender, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 rather than OR-ing drops the finer toolbar bit, which a full rebind
                // covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because it keeps its own dirty flags apart from this
        // object's.
        toolbar5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Keeps no variable; every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps lifecycle-aware data in the toolbar tied to the same owner
        // as this binding.
        toolbar5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 being registered only for the toolbar5 binding.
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
        // Own flags are reset before the include executes, and executeBindingsOn runs only the
        // toolbar's pending bindings.
        executeBindingsOn(toolbar5);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar5
        flag 1 (0x2L): null
    flag mapping end*/
}
