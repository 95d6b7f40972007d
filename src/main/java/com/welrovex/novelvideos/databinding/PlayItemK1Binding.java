/*
 * Gives typed access to the play_item_k1 view tree, with no view fields of its own. bind wraps an
 * existing view from that layout. The inflate overloads create one, either under a given parent
 * with the caller's attach choice or with no parent and unattached. All three obtain the default
 * binding component and cast the base-class result to this type.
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

public abstract class PlayItemK1Binding extends ViewDataBinding {
    public PlayItemK1Binding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * view should be the root of a tree inflated from play_item_k1.
     */
    public static PlayItemK1Binding bind(@NonNull View view) {
        return (PlayItemK1Binding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.play_item_k1);
    }

    @NonNull
    public static PlayItemK1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PlayItemK1Binding) ViewDataBinding.inflateInternal(
                inflater, R.layout.play_item_k1, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static PlayItemK1Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PlayItemK1Binding) ViewDataBinding.inflateInternal(
                inflater, R.layout.play_item_k1, null, false, defaultComponent);
    }
}
