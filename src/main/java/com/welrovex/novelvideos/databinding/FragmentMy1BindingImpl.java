/*
 * Binds the views of the fragment_my1 layout. A static table gives 42 view ids the slots 1 to 42.
 * The public constructor has mapBindings walk the inflated tree from root and fill a 43-slot
 * array, and the private constructor hands chosen slots to the superclass as typed view fields.
 * The layout declares no variables and observes no fields, so the dirty flag is the only state.
 * invalidateAll sets that flag and asks for a rebind, hasPendingBindings reads it and
 * executeBindings clears it, each under a lock on this binding.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class FragmentMy1BindingImpl extends FragmentMy1Binding {

    /**
     * Id-to-slot table that mapBindings reads while walking the tree, shared by every instance.
     * Slot 0 is left for the root, so R.id.tv_cz, for example, is found at bindings[14].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_group, 2);
        sViewsWithIds.put(R.id.img_avtar, 3);
        sViewsWithIds.put(R.id.view_acr, 4);
        sViewsWithIds.put(R.id.clt_scan_tip, 5);
        sViewsWithIds.put(R.id.tv_scan_title, 6);
        sViewsWithIds.put(R.id.login_clt, 7);
        sViewsWithIds.put(R.id.user, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.img_scan, 10);
        sViewsWithIds.put(R.id.tv_id, 11);
        sViewsWithIds.put(R.id.vip_card, 12);
        sViewsWithIds.put(R.id.tv_no_vip_title, 13);
        sViewsWithIds.put(R.id.tv_cz, 14);
        sViewsWithIds.put(R.id.tv_vip_content, 15);
        sViewsWithIds.put(R.id.cdv_watch_history, 16);
        sViewsWithIds.put(R.id.img1, 17);
        sViewsWithIds.put(R.id.clt_setting, 18);
        sViewsWithIds.put(R.id.img2, 19);
        sViewsWithIds.put(R.id.linex, 20);
        sViewsWithIds.put(R.id.clt_redemption, 21);
        sViewsWithIds.put(R.id.img3_1, 22);
        sViewsWithIds.put(R.id.line3, 23);
        sViewsWithIds.put(R.id.clt_feedback, 24);
        sViewsWithIds.put(R.id.img6, 25);
        sViewsWithIds.put(R.id.line_hire, 26);
        sViewsWithIds.put(R.id.clt_hire, 27);
        sViewsWithIds.put(R.id.img_hire, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.clt_about, 30);
        sViewsWithIds.put(R.id.img5, 31);
        sViewsWithIds.put(R.id.line1, 32);
        sViewsWithIds.put(R.id.clt_check_update, 33);
        sViewsWithIds.put(R.id.img_check, 34);
        sViewsWithIds.put(R.id.tv_check_version, 35);
        sViewsWithIds.put(R.id.cdv_watch_adv, 36);
        sViewsWithIds.put(R.id.imgx, 37);
        sViewsWithIds.put(R.id.cdv_login, 38);
        sViewsWithIds.put(R.id.imgx1, 39);
        sViewsWithIds.put(R.id.cdv_gdpr, 40);
        sViewsWithIds.put(R.id.imgx2, 41);
        sViewsWithIds.put(R.id.line4, 42);
    }

    public FragmentMy1BindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 43 is the slot count, one past the highest slot 42. The null argument means no included
        // layouts are expanded for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass constructor, not slot order; bindings[40] comes first,
     * for example. Each cast must match the view class at that slot in the layout or a
     * ClassCastException is thrown. Ids such as toolbar (slot 1) and view_group (slot 2) are
     * located but not kept as fields.
     */
    private FragmentMy1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[20]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[14]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[11]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[13]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[15]
            , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up again from the view. The root's
        // own tag was cleared on the line just before.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call replaces
        // that with 0x1. A new binding therefore reports pending work until its first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns the single bit 0x1 rather than ORing, since there is only one thing to refresh. The
     * lock keeps this write from racing executeBindings clearing the flag, and requestRebind is
     * called outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example from construction until the first rebind has
     * run.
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
     * The layout has no variables, so any id is accepted and reported as set, and the value is not
     * stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to apply, so clearing the flag is the whole rebind.
     * Afterwards hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
