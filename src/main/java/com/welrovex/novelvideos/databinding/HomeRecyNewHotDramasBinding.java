/*
 * Holds the abstract binding type for home_recy_new_hot_dramas and the static factories that
 * create or attach it. Both inflate overloads take the default DataBindingComponent and let
 * ViewDataBinding.inflateInternal inflate the layout and build the binding in one step. bind wraps
 * an existing view instead. Each factory casts its result to this type.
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

public abstract class HomeRecyNewHotDramasBinding extends ViewDataBinding {
    public HomeRecyNewHotDramasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyNewHotDramasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With root null, attachToRoot has no effect and the view stays detached.
        return (HomeRecyNewHotDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_new_hot_dramas, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRecyNewHotDramasBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyNewHotDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_new_hot_dramas, null, false, component);
    }

    /**
     * No inflation happens here; the view passed in must already come from
     * home_recy_new_hot_dramas.
     */
    public static HomeRecyNewHotDramasBinding bind(@NonNull View view) {
        return (HomeRecyNewHotDramasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_new_hot_dramas);
    }
}
