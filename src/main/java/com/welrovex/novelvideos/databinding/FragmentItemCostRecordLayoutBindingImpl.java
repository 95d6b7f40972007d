/*
 * Maps the cost-record item tree into five slots: the root constraint layout plus the top-margin
 * view and three text views found by id. Only the top-margin view becomes a field. A single dirty
 * bit stands for a full rebind, and executeBindings just clears it.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovex.novelvideos.R;

public class FragmentItemCostRecordLayoutBindingImpl extends FragmentItemCostRecordLayoutBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4; slot 0 is the root, and a null includes table is passed because
        // nothing is included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_margin, 1);
        sViewsWithIds.put(R.id.tv_cost_title, 2);
        sViewsWithIds.put(R.id.tv_cost_time, 3);
        sViewsWithIds.put(R.id.tv_cost_coin, 4);
    }

    public FragmentItemCostRecordLayoutBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 is the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentItemCostRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            );
        // text views without a field of their own; cast only to check their types
        com.welrovex.novelvideos.app.view.textview.LangTextView costCoinView = (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[4];
        com.welrovex.novelvideos.app.view.textview.LangTextView costTimeView = (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[3];
        com.welrovex.novelvideos.app.view.textview.LangTextView costTitleView = (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty, replacing the all-ones initial value with 0x1, and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 alone means everything needs rebinding.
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
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are bound, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
