/*
 * Binds the QR layout, whose only bound content is the included toolbar. Dirty bits are set by
 * invalidateAll and the toolbar callback, checked by hasPendingBindings along with the toolbar,
 * and cleared by executeBindings before it runs the toolbar's bindings.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentQrBindingImpl extends FragmentQrBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two indices: the root at 0 and the toolbar include at 1. No view is tagged by id here,
        // so this class has no id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {com.welrovex.novelvideos.R.layout.include_toolbar5});
    }

    public FragmentQrBindingImpl(Object bindingComponent, View root, IncludeToolbar5Binding toolbarBinding,
            ConstraintLayout contentLayout) {
        super(bindingComponent, root, toolbarBinding, contentLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The toolbar is consulted only after the lock on this object is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone remains after this, and bit 0 is dropped.
                mDirtyFlags = 2;
        }
        // The child is made dirty first so the requested pass covers it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's observers follow this binding's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar. Everything else returns false.
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding Toolbar, int fieldId) {
        // Only a fieldId of 0 counts. It sets bit 0 and returns true so a rebind is scheduled.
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
            // Clearing before the child runs keeps any change raised during that run pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // bit 0 (0x1L): included toolbar changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags;
}
