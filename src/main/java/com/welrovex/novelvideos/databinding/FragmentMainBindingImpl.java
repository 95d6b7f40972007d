/*
 * Concrete binding for fragment_main with no expressions of its own. It forwards invalidation,
 * pending checks, rebinding and lifecycle ownership to the splash, sex-choose and subscribe child
 * bindings. A child's whole-object change sets that child's bit: 0x1 for sex-choose, 0x2 for
 * subscribe and 0x4 for splash. A full invalidation sets 0x8, and executeBindings clears every bit
 * before running the children.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovex.novelvideos.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 3 are the includes and slots 4 to 6 are the ids in
        // sViewsWithIds, seven in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"activity_splash", "activity_sex_choose", "dialog_subscribe"},
            new int[] {1, 2, 3},
            new int[]{R.layout.activity_splash, R.layout.activity_sex_choose, R.layout.dialog_subscribe});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainViewpager, 4);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 5);
        sViewsWithIds.put(R.id.tv_lq, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child runs its pending bindings only after the parent's flags are reset.
        ViewDataBinding.executeBindingsOn(splashBinding);
        ViewDataBinding.executeBindingsOn(sexChooseBinding);
        ViewDataBinding.executeBindingsOn(subscribeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in splash, sex-choose, subscribe order and stops at the first that
        // is pending.
        if (splashBinding.hasPendingBindings()) {
            return true;
        }
        if (sexChooseBinding.hasPendingBindings()) {
            return true;
        }
        if (subscribeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: any child bits set earlier are replaced by 0x8 before
                // the children are invalidated and a rebind is requested.
                mDirtyFlags = 0x8L;
        }
        splashBinding.invalidateAll();
        sexChooseBinding.invalidateAll();
        subscribeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This numbering differs from the include slot order: 0 is sex-choose (slot 2), 1 is
        // subscribe (slot 3) and 2 is splash (slot 1).
        switch (localFieldId) {
            case 0 :
                return onChangeSexChooseBinding((ActivitySexChooseBinding) object, fieldId);
            case 1 :
                return onChangeSubscribeBinding((DialogSubscribeBinding) object, fieldId);
            case 2 :
                return onChangeSplashBinding((ActivitySplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSexChooseBinding(ActivitySexChooseBinding SexChooseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeBinding(DialogSubscribeBinding SubscribeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashBinding(ActivitySplashBinding SplashBinding, int fieldId) {
        // Example: with flags 0x1, a splash change with field id 0 gives 0x5 and returns true; a
        // nonzero field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Propagates the owner so the included layouts' observers follow the parent's lifecycle.
        super.setLifecycleOwner(owner);
        splashBinding.setLifecycleOwner(owner);
        sexChooseBinding.setLifecycleOwner(owner);
        subscribeBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Neither locates views nor calls invalidateAll, so nothing is pending until an invalidation
     * or a child change arrives.
     */
    public FragmentMainBindingImpl(Object bindingComponent, View root, ActivitySexChooseBinding sexChooseBinding,
            ActivitySplashBinding splashBinding, DialogSubscribeBinding subscribeBinding, ConstraintLayout layoutRoot) {
        super(bindingComponent, root, sexChooseBinding, splashBinding, subscribeBinding, layoutRoot);
    }

    // dirty flag
    public  long mDirtyFlags;
}
