/*
 * Declares the abstract binding for home_revenge_item_layout2 and its static inflate and bind
 * factories. Each factory obtains the default component, passes R.layout.home_revenge_item_layout2
 * to ViewDataBinding, and casts the returned binding to this type. A subclass such as
 * HomeRevengeItemLayout2BindingImpl must be what that layout resolves to.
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

public abstract class HomeRevengeItemLayout2Binding extends ViewDataBinding {
    public HomeRevengeItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRevengeItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Whether the new view joins root depends on attachToRoot; the returned binding's root is
        // the inflated view either way.
        return (HomeRevengeItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_revenge_item_layout2, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRevengeItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates detached because the parent is null and attachToRoot is false.
        return (HomeRevengeItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_revenge_item_layout2, null, false, component);
    }

    public static HomeRevengeItemLayout2Binding bind(@NonNull View view) {
        return (HomeRevengeItemLayout2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_revenge_item_layout2);
    }
}
