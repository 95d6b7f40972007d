/*
 * Concrete binding for camera_scan: the constructor maps four view slots, hands the included
 * toolbar binding to the parent class and marks everything dirty. Invalidation, pending checks,
 * the lifecycle owner and execution are each passed on to the toolbar binding, and a change the
 * toolbar reports through local field 0 sets a dirty bit, so this binding and its include rebind
 * as one unit.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;

import com.welrovex.novelvideos.BR;
import com.welrovex.novelvideos.R;

public class CameraScanBindingImpl extends CameraScanBinding {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots; index 0, the root, includes include_toolbar5 into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar5"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new android.util.SparseIntArray();
        // previewView and ivFlashlight take slots 2 and 3, after the root and the include.
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.ivFlashlight, 3);
    }

    // bit 0: included toolbar changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;


    public CameraScanBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root
            , (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
                , (IncludeToolbar5Binding) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.includeToolbar5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be clear while the toolbar still has work, so it is checked too.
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
                return onChangeIncludeToolbar5((com.welrovex.novelvideos.databinding.IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar5(com.welrovex.novelvideos.databinding.IncludeToolbar5Binding IncludeToolbar5, int fieldId) {
        // Only the notification for all fields marks the toolbar dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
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
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(includeToolbar5);
    }
}
