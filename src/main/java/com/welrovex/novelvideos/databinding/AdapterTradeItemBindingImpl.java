/*
 * Binds a layout whose only mapped view is its root ConstraintLayout; with no variables and no
 * observed fields, all binding state is one dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AdapterTradeItemBindingImpl extends AdapterTradeItemBinding {


    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AdapterTradeItemBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A slot count of 1 with no includes or id table yields only the root, at index 0.
        super(bindingComponent, root
                , (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
