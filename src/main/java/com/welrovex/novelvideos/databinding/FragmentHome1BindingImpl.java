/*
 * Maps the fragment_home1 view tree into eleven slots, the root plus ten views found by id, and
 * passes eight of them to the base fields. There are no includes or variables, so one dirty bit
 * covers all state, and executeBindings only clears it.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovex.novelvideos.R;

public class FragmentHome1BindingImpl extends FragmentHome1Binding  {

    /**
     * Ids map to slots 1 to 10; slot 0 is the root, and a null includes table is passed because
     * the layout has no include.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.crv, 3);
        sViewsWithIds.put(R.id.cll, 4);
        sViewsWithIds.put(R.id.tab_top, 5);
        sViewsWithIds.put(R.id.ll_toolbar, 6);
        sViewsWithIds.put(R.id.img_gift, 7);
        sViewsWithIds.put(R.id.img_search, 8);
        sViewsWithIds.put(R.id.img_chrismas, 9);
        sViewsWithIds.put(R.id.logo, 10);
    }

    public FragmentHome1BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentHome1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: cll 4, root 0, crv 3, img_gift 7,
        // img_search 8, ll_toolbar 6, smart_refresh 2, tab_top 5.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // views without a field of their own; cast only to check their types
        android.widget.ImageView christmasIcon = (android.widget.ImageView) bindings[9];
        android.widget.ImageView logoImage = (android.widget.ImageView) bindings[10];
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit 0x1 stands for a full rebind.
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
        // With no included bindings, only this object's own flags count.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the only work is clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
