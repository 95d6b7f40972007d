/*
 * Gives typed access to the play_subscribe view tree and keeps its constraint layout in
 * rootLayout. bind wraps a view already inflated from that layout, and the inflate overloads build
 * a new one, optionally under a parent. Each factory fetches the default binding component and
 * casts the base-class result to this type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class PlaySubscribeBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public PlaySubscribeBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        // Zero observed local fields are registered with the base class; only the constraint
        // layout passed in is stored.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }

    public static PlaySubscribeBinding bind(@NonNull View view) {
        return (PlaySubscribeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
                view, R.layout.play_subscribe);
    }

    @NonNull
    public static PlaySubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PlaySubscribeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.play_subscribe, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static PlaySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // A null parent with attach set to false returns the tree detached.
        return (PlaySubscribeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.play_subscribe, null, false, defaultComponent);
    }
}
