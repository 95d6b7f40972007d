/*
 * Concrete binding for the demo layout. The constructor maps the view tree into five slots, passes
 * the root ConstraintLayout to the base class and marks everything dirty. With no variables or
 * observed fields, the single dirty bit 0x1 is the only state, and executeBindings just clears it.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public class FragmentDemoBindingImpl extends FragmentDemoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these four ids fill slots 1 to 4, matching the five slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.nest, 4);
    }
    public long mDirtyFlags = -1L;

    public FragmentDemoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passing null for the includes means no included layouts are expected in this tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        // views without fields of their own are only type-checked
        ImageView imgBack = (ImageView) bindings[3];
        // If a view under one of these ids had another type, its cast would throw
        // ClassCastException during construction.
        ImageView imgBg = (ImageView) bindings[1];
        NestedScrollView nest = (NestedScrollView) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[2];
        // The tag is cleared before setRootTag stores this binding on the root view, and
        // invalidateAll then schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
