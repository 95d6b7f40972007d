/*
 * Concrete binding for activity_splash that accepts one variable, id 1, as a String. A static id
 * map places the progress bar and the guideline at slots 1 and 2 of the array that mapBindings
 * fills, with the ConstraintLayout root at slot 0. The constructor passes the root to the parent
 * and casts the other views locally. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.welrovex.novelvideos.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress, 1);
        sViewsWithIds.put(R.id.line_h_50, 2);
    }

    public ActivitySplashBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // views reached only by id; the casts check their types
        Guideline lineH50 = (Guideline) bindings[2];
        ProgressBar loadingProgress = (ProgressBar) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag value here is 0x2. hasPendingBindings only tests for nonzero, so the exact
            // bit does not change its answer.
            mDirtyFlags = 0x2L;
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
        // For id 1, a non-String value fails the cast with ClassCastException, while null passes.
        // Any other id is refused, so id 2, for example, returns false.
        if (1 == variableId) {
            // variable 1 is taken as a String but not bound to any view
            String loadingTip = (String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
