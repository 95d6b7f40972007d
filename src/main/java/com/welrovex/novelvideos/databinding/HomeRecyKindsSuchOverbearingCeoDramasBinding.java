/*
 * Declares the abstract binding for home_recy_kinds_such_overbearing_ceo_dramas along with its
 * static inflate and bind factories. Every factory uses DataBindingUtil.getDefaultComponent and
 * casts what ViewDataBinding returns to this type. Use inflate to build a new view tree from the
 * layout. Use bind when the view tree already exists and only needs a binding attached.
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

public abstract class HomeRecyKindsSuchOverbearingCeoDramasBinding extends ViewDataBinding {
    public HomeRecyKindsSuchOverbearingCeoDramasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyKindsSuchOverbearingCeoDramasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsSuchOverbearingCeoDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_overbearing_ceo_dramas, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root view has no parent and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static HomeRecyKindsSuchOverbearingCeoDramasBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsSuchOverbearingCeoDramasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_such_overbearing_ceo_dramas, null, false, component);
    }

    public static HomeRecyKindsSuchOverbearingCeoDramasBinding bind(@NonNull View view) {
        return (HomeRecyKindsSuchOverbearingCeoDramasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_such_overbearing_ceo_dramas);
    }
}
