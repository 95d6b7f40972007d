/*
 * Gives typed access to the player_choose_episode_dialog view tree. The constructor receives that
 * tree as a view pager, an indicator, two LangTextViews and a further view. bind wraps a view
 * already inflated from that layout, and the two inflate overloads build one, with or without a
 * parent. Each factory fetches the default binding component and casts the base-class result to
 * this type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PlayerChooseEpisodeDialogBinding extends ViewDataBinding {
    public final View rootView;

    public PlayerChooseEpisodeDialogBinding(Object obj, View view, ViewPager2 viewPager2,
            MagicIndicator magicIndicator, LangTextView langTextView, LangTextView langTextView2,
            View view2) {
        super(obj, view, 0);
        // Of the five views passed in, only the last is kept, as rootView; the base class is told
        // there are zero observed fields.
        this.rootView = view2;
    }

    public static PlayerChooseEpisodeDialogBinding bind(@NonNull View view) {
        return (PlayerChooseEpisodeDialogBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.player_choose_episode_dialog);
    }

    @NonNull
    public static PlayerChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // viewGroup may be null; z decides whether the new tree is attached to it.
        return (PlayerChooseEpisodeDialogBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.player_choose_episode_dialog, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static PlayerChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PlayerChooseEpisodeDialogBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.player_choose_episode_dialog, null, false, defaultComponent);
    }
}
