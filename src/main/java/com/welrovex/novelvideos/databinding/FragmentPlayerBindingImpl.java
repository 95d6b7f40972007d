/*
 * Concrete binding for fragment_player that also drives the nested toolbar binding from
 * include_toolbar6. Two dirty bits share mDirtyFlags. invalidateAll sets 0x2, and 0x1 is ORed in
 * when onFieldChange reports that the included binding (local field 0) changed as a whole.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the same step
 * on to includeToolbar, so the child follows the parent's state. Static tables record where the
 * include sits and which slot each id'd view takes.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.LSuperTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.VerticalViewPager;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    /**
     * Size 23 covers slots 0 to 22; only slot 1 is given an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The view at slot 1 holds include_toolbar6, whose binding takes slot 2. The three arrays
        // are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar6"},
            new int[] {2},
            new int[] {R.layout.include_toolbar6});
        // Slots start at 3, after slots 1 and 2, which are used by the include's parent and the
        // include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.cll_loading, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.tv_ep, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_choose, 10);
        sViewsWithIds.put(R.id.cst_recommend, 11);
        sViewsWithIds.put(R.id.img1, 12);
        sViewsWithIds.put(R.id.lstv_watch_immediately, 13);
        sViewsWithIds.put(R.id.swipe_content, 14);
        sViewsWithIds.put(R.id.tv_title1, 15);
        sViewsWithIds.put(R.id.tv_btn_notify, 16);
        sViewsWithIds.put(R.id.tv_hot_drama_title, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.cl_area_cannot_play, 19);
        sViewsWithIds.put(R.id.line_h_4236, 20);
        sViewsWithIds.put(R.id.line_h_5209, 21);
        sViewsWithIds.put(R.id.tv_area_back, 22);
    }

    /**
     * The views arrive already resolved and go straight into the superclass fields.
     */
    public FragmentPlayerBindingImpl(Object bindingComponent, View root, ConstraintLayout clLoading,
            ConstraintLayout clRecommend, ConstraintLayout clAreaCannotPlay, ConstraintLayout clTitle,
            LinearLayout llTitle, LinearLayout llChoose, LSuperTextView tvBtnNotify, ConstraintLayout cstRecommend,
            XRecycleView recyclerView, Toolbar toolbar, IncludeToolbar6Binding includeToolbar, LangTextView tvAreaBack,
            ImageView tvBack, TextView tvEp, LangTextView tvHotDramaTitle, TextView tvTitle, LangTextView tvTitle1,
            VerticalViewPager viewPager) {
        super(bindingComponent, root, clLoading, clRecommend, clAreaCannotPlay, clTitle, llTitle, llChoose,
                tvBtnNotify, cstRecommend, recyclerView, toolbar, includeToolbar, tvAreaBack, tvBack, tvEp,
                tvHotDramaTitle, tvTitle, tvTitle1, viewPager);
    }

    /**
     * Sets bit 0x2 on this binding, then invalidates the child so both refresh on the next rebind.
     * The value is assigned, not ORed, so a prior 0x1 becomes 0x2.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or the child has work of its own. The child is asked
     * outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner down so the included binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is includeToolbar; any other id is ignored and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welrovex.novelvideos.databinding.IncludeToolbar6Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Other field ids of the child are not tracked; they return false and leave the flags
     * unchanged. For example, flags at 0x2 after invalidateAll become 0x3 on a whole-object
     * change.
     */
    private boolean onChangeToolbar(com.welrovex.novelvideos.databinding.IncludeToolbar6Binding Toolbar, int fieldId) {
        // field id 0: the included binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears both bits before running the child, so a change signalled while the child executes
     * sets a bit again and is not lost.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending work as part of this same pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags;
}
