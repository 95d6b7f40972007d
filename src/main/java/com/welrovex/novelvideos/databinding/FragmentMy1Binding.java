/*
 * Holds final references to the 26 views of R.layout.fragment_my1: five cards, six constraint
 * layouts, two images, eight divider views and five LangTextView labels. It also offers static
 * inflate and bind factories. No observable fields are declared, and the class sets nothing on
 * these views itself.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class FragmentMy1Binding extends ViewDataBinding {
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CardView cardExtra;
    @NonNull
    public final CardView cardMiddle;
    @NonNull
    public final CardView cardSetting;
    @NonNull
    public final CardView cardTop;
    /**
     * Unlike the plain ImageView in ivIcon, a ShapeableImageView from the Material library can
     * take a shape appearance such as rounded corners.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ConstraintLayout layoutFeedback;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutHistory;
    @NonNull
    public final ConstraintLayout layoutInfo;
    @NonNull
    public final ConstraintLayout layoutVip;
    @NonNull
    public final ConstraintLayout layoutWallet;
    @NonNull
    public final View vDividerBottom;
    @NonNull
    public final View vDividerExtra;
    @NonNull
    public final View vDividerFeedback;
    @NonNull
    public final View vDividerHistory;
    @NonNull
    public final View vDividerMiddle;
    @NonNull
    public final View vDividerSetting;
    @NonNull
    public final View vDividerTop;
    @NonNull
    public final View vDividerWallet;
    @NonNull
    public final LangTextView tvCoin;
    @NonNull
    public final LangTextView tvId;
    @NonNull
    public final LangTextView tvName;
    @NonNull
    public final LangTextView tvSubtitle;
    @NonNull
    public final LangTextView tvVip;
    /**
     * The positional order differs from the field order. card_top comes last, tv_vip precedes
     * tv_subtitle, and v_divider_top and v_divider_wallet follow the text views, so callers must
     * match this exact sequence of 26 views.
     */
    public FragmentMy1Binding(Object _bindingComponent, View _root
        , CardView card_bottom, CardView card_extra, CardView card_middle, CardView card_setting
        , ConstraintLayout layoutFeedback, ConstraintLayout layoutHeader, ConstraintLayout layoutHistory
        , ConstraintLayout layoutInfo, ConstraintLayout layoutVip, ConstraintLayout layoutWallet
        , ShapeableImageView ivAvatar, ImageView ivIcon, View v_divider_bottom
        , View v_divider_extra, View v_divider_feedback, View v_divider_history, View v_divider_middle
        , View v_divider_setting, LangTextView tv_coin, LangTextView tv_id, LangTextView tv_name
        , LangTextView tv_vip, LangTextView tv_subtitle, View v_divider_top, View v_divider_wallet
        , CardView card_top
    ) {
        // Zero local fields, so nothing is observed for change callbacks.
        super(_bindingComponent, _root, 0);
        this.cardBottom = card_bottom;
        this.cardExtra = card_extra;
        this.cardMiddle = card_middle;
        this.cardSetting = card_setting;
        // card_top arrives as the last constructor argument but is the fifth field assigned.
        this.cardTop = card_top;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.layoutFeedback = layoutFeedback;
        this.layoutHeader = layoutHeader;
        this.layoutHistory = layoutHistory;
        this.layoutInfo = layoutInfo;
        this.layoutVip = layoutVip;
        this.layoutWallet = layoutWallet;
        this.vDividerBottom = v_divider_bottom;
        this.vDividerExtra = v_divider_extra;
        this.vDividerFeedback = v_divider_feedback;
        this.vDividerHistory = v_divider_history;
        this.vDividerMiddle = v_divider_middle;
        this.vDividerSetting = v_divider_setting;
        this.vDividerTop = v_divider_top;
        this.vDividerWallet = v_divider_wallet;
        this.tvCoin = tv_coin;
        this.tvId = tv_id;
        this.tvName = tv_name;
        this.tvSubtitle = tv_subtitle;
        this.tvVip = tv_vip;
    }
    @NonNull
    public static FragmentMy1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentMy1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMy1Binding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent and no attachment.
        return (FragmentMy1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my1, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for a view inflated from fragment_my1 through the default component.
     */
    public static FragmentMy1Binding bind(@NonNull View view) {
        return (FragmentMy1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my1);
    }

}
