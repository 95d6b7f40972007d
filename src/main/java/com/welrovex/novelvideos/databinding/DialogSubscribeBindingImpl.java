/*
 * Concrete binding for dialog_subscribe: a static table gives each view id a slot, and the
 * constructor maps the inflated tree into 27 slots and passes the needed ones, cast to their view
 * types, to the parent constructor. There are no variables or observed fields, so after setup the
 * class only tracks one dirty flag, set on construction and by invalidateAll and cleared by
 * executeBindings.
 */
package com.welrovex.novelvideos.databinding;

import androidx.annotation.Nullable;

import com.welrovex.novelvideos.R;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding {


    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 26 follow this table and slot 0 is the root ConstraintLayout, which is why
        // mapBindings is asked for 27. Changing a slot number here means updating the matching
        // index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.tv_splash_hf, 3);
        sViewsWithIds.put(R.id.tip_vip, 4);
        sViewsWithIds.put(R.id.clt_sku, 5);
        sViewsWithIds.put(R.id.cd_tab1, 6);
        sViewsWithIds.put(R.id.root_ll1, 7);
        sViewsWithIds.put(R.id.tv01_discount, 8);
        sViewsWithIds.put(R.id.tv01_title, 9);
        sViewsWithIds.put(R.id.tv01_unit, 10);
        sViewsWithIds.put(R.id.tv01_price, 11);
        sViewsWithIds.put(R.id.cd_tab2, 12);
        sViewsWithIds.put(R.id.root_ll2, 13);
        sViewsWithIds.put(R.id.tv02_discount, 14);
        sViewsWithIds.put(R.id.tv02_title, 15);
        sViewsWithIds.put(R.id.tv02_unit, 16);
        sViewsWithIds.put(R.id.tv02_price, 17);
        sViewsWithIds.put(R.id.cd_tab3, 18);
        sViewsWithIds.put(R.id.root_ll3, 19);
        sViewsWithIds.put(R.id.tv03_discount, 20);
        sViewsWithIds.put(R.id.tv03_title, 21);
        sViewsWithIds.put(R.id.tv03_unit, 22);
        sViewsWithIds.put(R.id.tv03_price, 23);
        sViewsWithIds.put(R.id.mess_tv, 24);
        sViewsWithIds.put(R.id.start_pay_tv, 25);
        sViewsWithIds.put(R.id.tips_tv, 26);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogSubscribeBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root
            , (Object[]) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private DialogSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: messTv is slot 24 yet
        // fifth, and tvSplashHf, slot 3, comes last; a wrong index here fails with a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root
                , (com.welrovex.novelvideos.app.view.banner.XBanner) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[24]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[19]
                , (com.hjq.shape.view.ShapeTextView) bindings[25]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[4]
                , (android.widget.TextView) bindings[26]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[8]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[11]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[9]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[10]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[14]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[17]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[15]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[16]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[20]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[23]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[21]
                , (com.welrovex.novelvideos.app.view.textview.LangTextView) bindings[22]
                , (android.widget.TextView) bindings[3]
        );
        // rootLayout is slot 0, the root itself; its tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored; true is still returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
