/*
 * Declares the abstract binding for home_recy_new_hot_dramas_title and its three static factories.
 * Each factory gets the default DataBindingComponent, passes the home_recy_new_hot_dramas_title
 * layout id to ViewDataBinding, and casts the returned binding to this type. The two inflate
 * overloads differ only in whether a parent root and attach flag are supplied. bind attaches a
 * binding to a view that already exists.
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

public abstract class HomeRecyNewHotDramasTitleBinding extends ViewDataBinding {
    /**
     * Hands all three arguments to ViewDataBinding unchanged.
     */
    public HomeRecyNewHotDramasTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyNewHotDramasTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyNewHotDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_new_hot_dramas_title, root, attachToRoot, component);
    }

    /**
     * Equivalent to the three-argument overload called with a null root and attachToRoot false.
     */
    @NonNull
    public static HomeRecyNewHotDramasTitleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyNewHotDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_new_hot_dramas_title, null, false, component);
    }

    public static HomeRecyNewHotDramasTitleBinding bind(@NonNull View view) {
        return (HomeRecyNewHotDramasTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_new_hot_dramas_title);
    }
}
