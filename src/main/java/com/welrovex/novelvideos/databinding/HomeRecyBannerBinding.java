/*
 * Abstract binding for the home_recy_banner layout, with no view fields of its own. The static
 * inflate and bind methods go through ViewDataBinding with the default binding component. Unlike
 * the bindings that pass a fixed zero, its constructor forwards whatever local field count it is
 * given to the base class.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class HomeRecyBannerBinding extends ViewDataBinding {

    @NonNull
    public static HomeRecyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeRecyBannerBinding>inflateInternal(inflater, R.layout.home_recy_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<HomeRecyBannerBinding>inflateInternal(inflater, R.layout.home_recy_banner, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyBannerBinding bind(@NonNull View view) {
        return (HomeRecyBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_banner);
    }
    public HomeRecyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        ) {
        // The count sizes the base class's table of observed fields, so a subclass must pass the
        // number of fields it will register.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
