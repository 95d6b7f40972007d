/*
 * Provides the abstract binding type for home_recy_recent_history and three static factories that
 * produce it. The inflate overloads create a fresh view tree through
 * ViewDataBinding.inflateInternal, while bind attaches a binding to a view that already exists.
 * All three use the default component and cast the result to this type.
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

public abstract class HomeRecyRecentHistoryBinding extends ViewDataBinding {
    public HomeRecyRecentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyRecentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // A cast failure here means the layout is not mapped to a subclass of this type.
        return (HomeRecyRecentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_recent_history, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRecyRecentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyRecentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_recent_history, null, false, component);
    }

    public static HomeRecyRecentHistoryBinding bind(@NonNull View view) {
        return (HomeRecyRecentHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_recent_history);
    }
}
