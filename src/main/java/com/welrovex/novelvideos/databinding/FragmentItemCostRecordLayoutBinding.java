/*
 * Declares the typed holder for the cost-record list item layout. It exposes only the top-margin
 * view and offers static inflate and bind methods keyed to
 * R.layout.fragment_item_cost_record_layout with the default binding component.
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

public abstract class FragmentItemCostRecordLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View topMarginView;

    public FragmentItemCostRecordLayoutBinding(Object _bindingComponent, View _root
        , android.view.View topMarginView
    ) {
        // No observed fields, so change tracking never fires.
        super(_bindingComponent, _root, 0);
        this.topMarginView = topMarginView;
    }

    @NonNull
    public static FragmentItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; attachToRoot decides whether the view is added to it.
        return (FragmentItemCostRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_cost_record_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return (FragmentItemCostRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_cost_record_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentItemCostRecordLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (FragmentItemCostRecordLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_item_cost_record_layout);
    }
}
