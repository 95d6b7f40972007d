/*
 * Concrete binding for fragment_main01 that adds no expressions of its own but coordinates the
 * three included child bindings. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each fan out to the splash, sex-choose and subscribe children. onFieldChange
 * turns a whole-object change in a child into a bit in mDirtyFlags. Bits 0x1, 0x2 and 0x4 belong
 * to the sex-choose, subscribe and splash children, and 0x8 marks a full invalidation. Every
 * access to the flags is synchronized on this.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovex.novelvideos.R;

public class FragmentMain01BindingImpl extends FragmentMain01Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 hold the includes declared below and 4 to 6 hold the
        // plain views in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root in slot 0 includes activity_splash, activity_sex_choose and
        // dialog_subscribe at slots 1, 2 and 3, each with its layout resource.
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
        // The parent's own flags are cleared first, then each child runs its pending bindings in
        // splash, sex-choose, subscribe order.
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
        // The parent counts as pending whenever any child still is, even with its own flags at 0.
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
                // 0x8 sits above the three child bits and marks a full refresh. Each child is
                // invalidated too, so it rebinds its own views.
                mDirtyFlags = 0x8L;
        }
        splashBinding.invalidateAll();
        sexChooseBinding.invalidateAll();
        subscribeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the sex-choose, subscribe and splash children; any other id
        // returns false.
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
        // Only field id 0 marks the parent dirty: for example, flags 0x8 become 0x9. Other ids
        // leave the flags alone and return false.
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
        // The three children receive the same owner, so they observe on the same lifecycle as the
        // parent.
        super.setLifecycleOwner(owner);
        splashBinding.setLifecycleOwner(owner);
        sexChooseBinding.setLifecycleOwner(owner);
        subscribeBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only forwards references and does not call invalidateAll, so the flags stay 0 until an
     * invalidation or a child change.
     */
    public FragmentMain01BindingImpl(Object bindingComponent, View root, BottomNavigationView bottomNavigationBar,
            ActivitySexChooseBinding sexChooseBinding, ActivitySplashBinding splashBinding,
            DialogSubscribeBinding subscribeBinding, ViewPager2 mainViewPager, ConstraintLayout layoutRoot,
            TextView tvLq) {
        super(bindingComponent, root, bottomNavigationBar, sexChooseBinding, splashBinding, subscribeBinding,
                mainViewPager, layoutRoot, tvLq);
    }

    // dirty flag
    public  long mDirtyFlags;
}
