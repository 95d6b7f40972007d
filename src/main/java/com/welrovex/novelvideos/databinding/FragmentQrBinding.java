/*
 * Declares the typed binding for the fragment_qr layout, exposing the include_toolbar5 child
 * binding and a ConstraintLayout. Its factories inflate or bind that layout with the default
 * binding component and cast the runtime's result to this type.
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

public abstract class FragmentQrBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbar5Binding toolbarBinding;
    @NonNull
    public final ConstraintLayout contentLayout;

    public FragmentQrBinding(Object _bindingComponent, View _root
        , IncludeToolbar5Binding toolbarBinding, ConstraintLayout contentLayout
    ) {
        // One observed local field, the toolbar include at local id 0.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentQrBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_qr, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentQrBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_qr, null, false, defaultComponent);
    }

    /**
     * The view must come from fragment_qr for the cast to succeed.
     */
    public static FragmentQrBinding bind(@NonNull View view) {
        return (FragmentQrBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                com.welrovex.novelvideos.R.layout.fragment_qr);
    }
}
