/*
 * Gives typed access to the item_choose_episode_layout view tree and keeps its card view in a
 * public field. Three static factories produce a binding: bind wraps a view already inflated from
 * that layout, and the two inflate overloads build it fresh, with or without a parent. Each one
 * fetches the default binding component and casts the base-class result to this type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class ItemChooseEpisodeLayoutBinding extends ViewDataBinding {
    public final CardView cardView;

    public ItemChooseEpisodeLayoutBinding(Object obj, View view, CardView cardView) {
        // The zero tells the base class that no observable local fields are tracked for this
        // layout.
        super(obj, view, 0);
        this.cardView = cardView;
    }

    public static ItemChooseEpisodeLayoutBinding bind(@NonNull View view) {
        return (ItemChooseEpisodeLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
                view, R.layout.item_choose_episode_layout);
    }

    @NonNull
    public static ItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemChooseEpisodeLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_choose_episode_layout, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static ItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null parent with attach set to false, so the new tree is returned unattached.
        return (ItemChooseEpisodeLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_choose_episode_layout, null, false, defaultComponent);
    }
}
