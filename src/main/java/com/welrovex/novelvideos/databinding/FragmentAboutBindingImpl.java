/*
 * Concrete binding for fragment_about: the constructor maps six slots, passes the toolbar include,
 * three text views and the root to the parent, registers the include and marks everything dirty.
 * Invalidation, pending checks, the lifecycle owner and execution each reach the toolbar binding
 * too, and a toolbar notification on local field 0 sets a dirty bit, so both rebind together.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;

import com.welrovex.novelvideos.BR;
import com.welrovex.novelvideos.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, include_toolbar5 at 1, and the four ids below at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar5"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar5});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_version_info, 2);
        sViewsWithIds.put(R.id.tv_privacy, 3);
        sViewsWithIds.put(R.id.tv_serve_agreement, 4);
        sViewsWithIds.put(R.id.tv_company_name, 5);
    }

    // bit 0: included toolbar changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root
            , (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from argument order: tv_version_info is slot 2 but is passed fourth,
        // after slots 3 and 4.
        super(bindingComponent, root
                , (IncludeToolbar5Binding) bindings[1]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[3]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[4]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.includeToolbar5);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so a full refresh also covers the included
        // views.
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
        // Own flags can be clear while the toolbar still has pending work.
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
        // Lets the included binding observe with the same lifecycle owner.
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
        // Only the all-fields notification marks bit 0; other field ids return false and leave the
        // flags as they are.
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
        // The toolbar's own pending bindings run after this binding's flags are cleared.
        executeBindingsOn(includeToolbar5);
    }
}
