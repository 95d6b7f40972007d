/*
 * Concrete binding for evaluate_item: the root LinearLayout is mapped into slot 0 and img_star
 * into slot 1, and with no variables or observed fields the only state is a dirty flag set on
 * construction and by invalidateAll and cleared by executeBindings.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;

import com.welrovex.novelvideos.R;

public class EvaluateItemBindingImpl extends EvaluateItemBinding {


    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 follows the root at slot 0, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.img_star, 1);
    }

    /**
     * -1 marks all bits dirty, keeping hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public EvaluateItemBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root
            , (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EvaluateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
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
        // No variables are declared, so the value is ignored and true is returned for any id.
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
