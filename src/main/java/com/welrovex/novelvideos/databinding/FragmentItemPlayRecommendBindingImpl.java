/*
 * Binds a recommendation-item layout that has no variables and no expressions. The public
 * constructor collects the root and six id-tagged views into a seven-slot array and attaches this
 * binding to the root. It then marks itself dirty, and executeBindings later only resets that
 * dirty state. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.img.RatioImageView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FragmentItemPlayRecommendBindingImpl extends FragmentItemPlayRecommendBinding {

    /**
     * Gives each view id its slot in the bindings array. Slot 0 belongs to the root, so these six
     * ids take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_v_05, 1);
        sViewsWithIds.put(R.id.img_ll, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }

    public FragmentItemPlayRecommendBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover the root plus the six ids above; null means the layout declares no
        // included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentItemPlayRecommendBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        CardView imgLl = (CardView) bindings[2];
        RatioImageView ivCover = (RatioImageView) bindings[3];
        Guideline lineV05 = (Guideline) bindings[1];
        LangTextView tvCount = (LangTextView) bindings[5];
        LangTextView tvDesc = (LangTextView) bindings[6];
        LangTextView tvTitle = (LangTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all bits set to exactly 0x1
        // and a rebind is queued.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
