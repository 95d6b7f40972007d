/*
 * Concrete binding for adapter_his_item, with no variables. A static id map gives the card, the
 * image, the text views and the play button slots 1 to 7 of the array that mapBindings fills. The
 * ConstraintLayout root takes slot 0 and goes to the parent constructor, and the other views are
 * only cast locally. invalidateAll sets the dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.img.RatioImageView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class AdapterHisItemBindingImpl extends AdapterHisItemBinding  {

    /**
     * Slot numbers must be unique, above 0 and below the array size of 8 given to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_ll, 1);
        sViewsWithIds.put(R.id.img_pic, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_episodes, 4);
        sViewsWithIds.put(R.id.tv_tag1, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.tv_play, 7);
    }

    public AdapterHisItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private AdapterHisItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // views reached only by id; the casts check their types
        CardView imgLl = (CardView) bindings[1];
        RatioImageView imgPic = (RatioImageView) bindings[2];
        LangTextView tvEpisodes = (LangTextView) bindings[4];
        LangTextView tvNo = (LangTextView) bindings[6];
        ShapeTextView tvPlay = (ShapeTextView) bindings[7];
        LangTextView tvTag1 = (LangTextView) bindings[5];
        LangTextView tvTitle = (LangTextView) bindings[3];
        // Clears the root's plain tag, and then setRootTag stores this binding on the root for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
