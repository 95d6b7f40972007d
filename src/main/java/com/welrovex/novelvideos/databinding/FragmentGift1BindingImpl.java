/*
 * Builds the fragment_gift1 binding by walking the inflated tree into a 20-slot array and casting
 * ten slots into the superclass fields. There are no variables, includes or observed fields. Its
 * binding methods only keep a single dirty bit that says whether the first rebind has run.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentGift1BindingImpl extends FragmentGift1Binding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 19, e.g. R.id.task_recycler to slot 19, cast to SwipeRecyclerView;
        // slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.nest, 4);
        sViewsWithIds.put(R.id.ll_all, 5);
        sViewsWithIds.put(R.id.img_coin01, 6);
        sViewsWithIds.put(R.id.tv_coin_tip, 7);
        sViewsWithIds.put(R.id.tv_coins, 8);
        sViewsWithIds.put(R.id.img_coin02, 9);
        sViewsWithIds.put(R.id.img_hot, 10);
        sViewsWithIds.put(R.id.tv_01_tip, 11);
        sViewsWithIds.put(R.id.img_tip, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.tv_sign_immiditly, 14);
        sViewsWithIds.put(R.id.ll_banner, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.tv_imm_get, 17);
        sViewsWithIds.put(R.id.tv_bf_title, 18);
        sViewsWithIds.put(R.id.task_recycler, 19);
    }

    public FragmentGift1BindingImpl(View root, DataBindingComponent bindingComponent) {
        // 20 slots cover indexes 0 to 19, the highest one used in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentGift1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (NestedScrollView) bindings[4]
            , (XRecycleView) bindings[13]
            , (SwipeRecyclerView) bindings[19]
            , (AutoSizeTextView) bindings[11]
            , (TextView) bindings[8]
            , (LangTextView) bindings[14]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the root's tag and tagging the root with this binding lets later lookups on the
        // same view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all bits, leaving just 0x1 and a requested rebind.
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
            // True from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so the id is ignored and true is returned.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
