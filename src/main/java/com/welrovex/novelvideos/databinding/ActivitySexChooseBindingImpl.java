/*
 * Concrete binding for activity_sex_choose, with no variables. A static id map gives twelve views
 * slots 1 to 12 in the array that mapBindings fills, and the root takes slot 0. The private
 * constructor passes six of these slots to the typed fields and casts the rest locally. The dirty
 * flag then drives the rebind cycle: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.welrovex.novelvideos.R;

public class ActivitySexChooseBindingImpl extends ActivitySexChooseBinding  {

    /**
     * Each id's slot must be unique, above 0 and below the array size passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_h_01512, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.line_h_03838, 3);
        sViewsWithIds.put(R.id.ll_male, 4);
        sViewsWithIds.put(R.id.img_male, 5);
        sViewsWithIds.put(R.id.img_state_male, 6);
        sViewsWithIds.put(R.id.ll_female, 7);
        sViewsWithIds.put(R.id.img_female, 8);
        sViewsWithIds.put(R.id.img_state_female, 9);
        sViewsWithIds.put(R.id.line_h_06731, 10);
        sViewsWithIds.put(R.id.line_h_08485, 11);
        sViewsWithIds.put(R.id.tv_skip, 12);
    }

    public ActivitySexChooseBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Thirteen slots hold the root plus twelve mapped views. A smaller size would leave slot
        // 12, tv_skip, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivitySexChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. For example, imgStateFemale comes from slot 9,
        // which the map assigns to img_state_female.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[12]
            );
        // views reached only by id; the casts check their types
        ImageView imgFemale = (ImageView) bindings[8];
        ImageView imgIcon = (ImageView) bindings[2];
        ImageView imgMale = (ImageView) bindings[5];
        Guideline lineH01512 = (Guideline) bindings[1];
        Guideline lineH03838 = (Guideline) bindings[3];
        Guideline lineH06731 = (Guideline) bindings[10];
        Guideline lineH08485 = (Guideline) bindings[11];
        // Clears the root's plain tag, and then setRootTag stores this binding on the root under
        // its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 marks the single pending state, and any nonzero value counts as pending.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
