/*
 * Binds the fragment_my layout through views the caller has already resolved. The constructor
 * passes its twenty view arguments, plus the component and root, unchanged to the superclass. A
 * static table records which slot each of 32 view ids takes. Only the dirty flag changes over
 * time: invalidateAll sets it and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it, each under a lock on this object.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Slots 1 to 32 for the layout's id'd views, with slot 0 being the root; R.id.clt_sex, for
     * example, maps to 23.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_group, 2);
        sViewsWithIds.put(R.id.img_avtar, 3);
        sViewsWithIds.put(R.id.user, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.vip_card, 6);
        sViewsWithIds.put(R.id.tv_no_vip_title, 7);
        sViewsWithIds.put(R.id.tv_cz, 8);
        sViewsWithIds.put(R.id.tv_vip_content, 9);
        sViewsWithIds.put(R.id.cdv_watch_history, 10);
        sViewsWithIds.put(R.id.img1, 11);
        sViewsWithIds.put(R.id.clt_redemption, 12);
        sViewsWithIds.put(R.id.img2, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.clt_consumption, 15);
        sViewsWithIds.put(R.id.img3, 16);
        sViewsWithIds.put(R.id.linex, 17);
        sViewsWithIds.put(R.id.clt_charge, 18);
        sViewsWithIds.put(R.id.img3_1, 19);
        sViewsWithIds.put(R.id.clt_about, 20);
        sViewsWithIds.put(R.id.img5, 21);
        sViewsWithIds.put(R.id.line3, 22);
        sViewsWithIds.put(R.id.clt_sex, 23);
        sViewsWithIds.put(R.id.img_s, 24);
        sViewsWithIds.put(R.id.lines, 25);
        sViewsWithIds.put(R.id.clt_feedback, 26);
        sViewsWithIds.put(R.id.img6, 27);
        sViewsWithIds.put(R.id.cdv_watch_adv, 28);
        sViewsWithIds.put(R.id.imgx, 29);
        sViewsWithIds.put(R.id.cdv_login, 30);
        sViewsWithIds.put(R.id.imgx1, 31);
        sViewsWithIds.put(R.id.line4, 32);
    }

    /**
     * Arguments must keep the superclass order. Swapping two views of the same type would still
     * compile but would bind the wrong views.
     */
    public FragmentMyBindingImpl(Object bindingComponent, View root, CardView cdvLogin, CardView cdvWatchAdv,
            CardView cdvWatchHistory, ConstraintLayout cltAbout, ConstraintLayout cltCharge,
            ConstraintLayout cltConsumption, ConstraintLayout cltFeedback, ConstraintLayout cltRedemption,
            ConstraintLayout cltSex, View line1, View line3, View line4, View lines, View linex,
            LangTextView tvCz, LangTextView tvId, LangTextView tvNoVipTitle, LangTextView tvVipContent,
            LangTextView user, CardView vipCard) {
        super(bindingComponent, root, cdvLogin, cdvWatchAdv, cdvWatchHistory, cltAbout, cltCharge, cltConsumption,
                cltFeedback, cltRedemption, cltSex, line1, line3, line4, lines, linex, tvCz, tvId, tvNoVipTitle,
                tvVipContent, user, vipCard);
    }

    /**
     * Overwrites the flag with 0x1 and then schedules executeBindings through requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at 0 here, so this returns false until invalidateAll has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since the layout has no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so a change never dirties this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; there are no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
