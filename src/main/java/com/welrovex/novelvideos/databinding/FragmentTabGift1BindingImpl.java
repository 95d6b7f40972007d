/*
 * Binds the gift tab. It has no include and no observed fields, so its dirty mask has a single
 * bit, and its binding cycle only sets and clears that bit. invalidateAll marks it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentTabGift1BindingImpl extends FragmentTabGift1Binding  {

    /**
     * No IncludedLayouts table is declared, so there is no include slot and view slots start at 1,
     * right after the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_bg, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.toolbar, 2);
        // Several ids, such as img_back and the coin images, get a slot without a matching field
        // in the base class.
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_back, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.nest, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_all, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_coin01, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_coin_tip, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_coins, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_coin02, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_hot, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_01_tip, 11);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_tip, 12);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.recycler_view, 13);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_sign_immiditly, 14);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.ll_banner, 15);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_tip, 16);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_imm_get, 17);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_bf_title, 18);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.task_recycler, 19);
    }

    public FragmentTabGift1BindingImpl(Object bindingComponent, View root, ImageView imgBg, LinearLayout llAll,
            LinearLayout llBanner, NestedScrollView nest, XRecycleView recyclerView, SwipeRecyclerView taskRecycler,
            AutoSizeTextView tvCoins, TextView tvImmGet, LangTextView tvTipRule, ConstraintLayout toolbar) {
        super(bindingComponent, root, imgBg, llAll, llBanner, nest, recyclerView, taskRecycler, tvCoins, tvImmGet,
                tvTipRule, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here the single flag is 0x1 and not 0x2, because there is no include bit to
                // place below it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, this flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no local fields are registered, so there is nothing to map.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
