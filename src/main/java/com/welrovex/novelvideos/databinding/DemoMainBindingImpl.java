/*
 * Concrete binding for demo_main whose single mapped slot is the root LinearLayout; with no
 * variables or observed fields, its whole state is a dirty flag set on construction and by
 * invalidateAll and cleared by executeBindings.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;

public class DemoMainBindingImpl extends DemoMainBinding {



    public long mDirtyFlags = -1L;

    public DemoMainBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A slot count of 1 with no includes or id table maps only the root, at index 0.
        this(bindingComponent, root
            , (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DemoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // No variables exist, so the value is dropped and true is returned for every id.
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
