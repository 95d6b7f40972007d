/*
 * Binds the scan result layout, which has no include, no observed fields and no expressions. The
 * dirty flag therefore only tracks whether invalidateAll has been called since the last
 * executeBindings, and executeBindings has nothing to evaluate. The id table maps twenty-four view
 * ids to indices 1 to 24, with the root at index 0.
 */
package com.welrovex.novelvideos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

public class FragmentScanSuccessBindingImpl extends FragmentScanSuccessBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 indices in total: the root is 0 and each id below takes the next index up to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.toolbar, 1);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.clt, 2);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_close, 3);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_title, 4);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_right, 5);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_0245, 6);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_success_tip, 7);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_0358, 8);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.img_vatar, 9);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_nick, 10);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_uuid, 11);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_0667, 12);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_i_know, 13);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_0212, 14);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_sq_title, 15);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_sq_title2, 16);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_allow_login, 17);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_cancel_login, 18);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.line_h_5, 19);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.tv_fail_tip, 20);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.base_group, 21);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.scan_sq, 22);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.scan_success, 23);
        sViewsWithIds.put(com.welrovex.novelvideos.R.id.scan_fail, 24);
    }

    /**
     * Passes thirteen views (four groups, two image views, six text views and one layout) straight
     * to the parent in this exact order. Reordering the arguments changes which view each parent
     * field holds.
     */
    public FragmentScanSuccessBindingImpl(Object bindingComponent, View root, Group firstGroup, ImageView imageView,
            ShapeableImageView avatarView, Group secondGroup, Group thirdGroup, Group fourthGroup, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            ConstraintLayout layout) {
        super(bindingComponent, root, firstGroup, imageView, avatarView, secondGroup, thirdGroup, fourthGroup,
                firstText, secondText, thirdText, fourthText, fifthText, sixthText, layout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There is no child binding, so these flags are the only signal of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass, which only clears the flag because there is nothing to bind.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change reports false and never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is reset, since the layout has no expressions and no child to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Zero means nothing is pending. invalidateAll sets it to 0x1L and executeBindings returns it
     * to 0, each under this object's lock.
     */
    public long mDirtyFlags;
}
