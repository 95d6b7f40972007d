/*
 * Declares the abstract binding for home_recy_kinds_such_revenge_dramas plus its static inflate
 * and bind factories. The factories share one pattern: get the default component, pass it with
 * R.layout.home_recy_kinds_such_revenge_dramas to ViewDataBinding, and cast the result. A concrete
 * subclass such as HomeRecyKindsSuchRevengeDramasBindingImpl must be what the layout resolves to.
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

public abstract class HomeRecyKindsSuchRevengeDramasBinding extends ViewDataBinding {
    public HomeRecyKindsSuchRevengeDramasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyKindsSuchRevengeDramasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The layout id passed here decides which binding class inflateInternal creates, so it
        // must match this type.
        return (HomeRecyKindsSuchRevengeDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_revenge_dramas, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRecyKindsSuchRevengeDramasBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsSuchRevengeDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_revenge_dramas, null, false, component);
    }

    /**
     * Requires a view already inflated from this layout; a view from another layout yields a
     * binding this cast cannot accept.
     */
    public static HomeRecyKindsSuchRevengeDramasBinding bind(@NonNull View view) {
        return (HomeRecyKindsSuchRevengeDramasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_such_revenge_dramas);
    }
}
