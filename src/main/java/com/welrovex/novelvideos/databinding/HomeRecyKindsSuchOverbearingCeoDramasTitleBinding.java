/*
 * Provides the abstract binding type for home_recy_kinds_such_overbearing_ceo_dramas_title and
 * three static factories for it. The two inflate overloads differ only in parent handling: one
 * takes a caller-supplied root and attach flag, the other uses null and false. bind attaches a
 * binding to a view that has already been inflated. All three use the default component and cast
 * the ViewDataBinding result to this class.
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

public abstract class HomeRecyKindsSuchOverbearingCeoDramasTitleBinding extends ViewDataBinding {
    public HomeRecyKindsSuchOverbearingCeoDramasTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyKindsSuchOverbearingCeoDramasTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set application-wide through DataBindingUtil,
        // and is null if none was set.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // When attachToRoot is true and root is non-null, the new view is added to root. Otherwise
        // root only supplies layout parameters.
        return (HomeRecyKindsSuchOverbearingCeoDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRecyKindsSuchOverbearingCeoDramasTitleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsSuchOverbearingCeoDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title, null, false, component);
    }

    public static HomeRecyKindsSuchOverbearingCeoDramasTitleBinding bind(@NonNull View view) {
        return (HomeRecyKindsSuchOverbearingCeoDramasTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title);
    }
}
