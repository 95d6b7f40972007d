/*
 * Gives typed access to the play_item_k1_halloween view tree and mirrors PlayItemK1Binding except
 * for the layout resource. bind wraps a view already inflated from that layout, and the two
 * inflate overloads create a fresh tree, with or without a parent. Each obtains the default
 * binding component and casts what the base class returns to this type.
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

import com.welrovex.novelvideos.R;

public abstract class PlayItemK1HalloweenBinding extends ViewDataBinding {
    public PlayItemK1HalloweenBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static PlayItemK1HalloweenBinding bind(@NonNull View view) {
        return (PlayItemK1HalloweenBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.play_item_k1_halloween);
    }

    @NonNull
    public static PlayItemK1HalloweenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // When z is true the new tree is added to viewGroup; when it is false, viewGroup only
        // supplies layout params.
        return (PlayItemK1HalloweenBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.play_item_k1_halloween, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static PlayItemK1HalloweenBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PlayItemK1HalloweenBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.play_item_k1_halloween, null, false, defaultComponent);
    }
}
