/*
 * Concrete binding for the login layout that adds dirty-flag bookkeeping to the view references
 * held by FragmentLoginBinding. It has no variables and no expressions. invalidateAll sets one bit
 * and asks for a rebind, hasPendingBindings reports whether that bit is still set, and
 * executeBindings clears it. The constructor only forwards the views, so the flags start at 0 and
 * nothing is pending until invalidateAll is first called.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Gives each login-layout view id a slot from 1 to 23; slot 0 is the root's.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_group, 1);
        sViewsWithIds.put(R.id.line_h_38, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.clt_fb, 4);
        sViewsWithIds.put(R.id.img_fb, 5);
        sViewsWithIds.put(R.id.tv_fb, 6);
        sViewsWithIds.put(R.id.v_dot, 7);
        sViewsWithIds.put(R.id.tip, 8);
        sViewsWithIds.put(R.id.clt_gp, 9);
        sViewsWithIds.put(R.id.img_gp, 10);
        sViewsWithIds.put(R.id.tv_gp, 11);
        sViewsWithIds.put(R.id.fb_gp_group, 12);
        sViewsWithIds.put(R.id.clt_gp1, 13);
        sViewsWithIds.put(R.id.img_gp1, 14);
        sViewsWithIds.put(R.id.tv_gp1, 15);
        sViewsWithIds.put(R.id.v_dot1, 16);
        sViewsWithIds.put(R.id.tip1, 17);
        sViewsWithIds.put(R.id.clt_fb1, 18);
        sViewsWithIds.put(R.id.img_fb1, 19);
        sViewsWithIds.put(R.id.tv_fb1, 20);
        sViewsWithIds.put(R.id.gp_fb_group, 21);
        sViewsWithIds.put(R.id.tv_pri, 22);
        sViewsWithIds.put(R.id.img_close, 23);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the views through unchanged in the superclass's parameter order. It neither locates
     * views nor queues a first rebind.
     */
    public FragmentLoginBindingImpl(Object bindingComponent, View root, ConstraintLayout cltFb, ConstraintLayout cltGp,
            ConstraintLayout cltGp1, ConstraintLayout cltFb1, ConstraintLayout cltRoot, Group fbGpGroup, Group gpFbGroup,
            ImageView imgLogo, AutoSizeTextView tvPri, AutoSizeTextView tvSec, TextView tvTip, View vDot, View vDot1) {
        super(bindingComponent, root, cltFb, cltGp, cltGp1, cltFb1, cltRoot, fbGpGroup, gpFbGroup, imgLogo, tvPri, tvSec,
                tvTip, vDot, vDot1);
    }

    // dirty flag
    public  long mDirtyFlags;
}
