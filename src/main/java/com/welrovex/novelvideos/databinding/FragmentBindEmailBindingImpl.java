/*
 * Concrete binding for the email-binding layout. The constructor maps the inflated tree into a
 * five-slot array, hands the typed views to the base class and clears the layout tag on the root.
 * A bit mask in mDirtyFlags records what needs rebinding: bit 0x2 for a full invalidation and bit
 * 0x1 for a change reported by the included toolbar binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the included toolbar, so it stays in step
 * with this binding.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FragmentBindEmailBindingImpl extends FragmentBindEmailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 holds the include_toolbar5 binding, and the ids below fill
        // slots 2 to 4, which is why five slots are reserved.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar5"},
            new int[] {1},
            new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.edt_email, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentBindEmailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[3]
            , (IncludeToolbar5Binding) bindings[1]
            , (LangTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // the title view has no field of its own and is only type-checked
        LangTextView tvTitle = (LangTextView) bindings[2];
        // Links the toolbar binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.includeToolbar);
        // The tag is cleared once the tree has been mapped, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no dirty bits of its own, a pending change inside the toolbar
        // binding still counts.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbar5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbar5Binding includeToolbar, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0x2 after construction become 0x3 here. Returning true
                    // tells the library to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change reported during the
            // rebind sets a fresh bit. The toolbar binding then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
