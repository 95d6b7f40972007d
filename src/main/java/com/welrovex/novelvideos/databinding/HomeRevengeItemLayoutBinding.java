/*
 * Creates the binding object for the home_revenge_item_layout resource. Each factory method gives
 * ViewDataBinding the layout id and the default binding component. The base class then inflates or
 * wraps the views and returns the concrete subclass, so this type keeps no view fields of its own.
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

public abstract class HomeRevengeItemLayoutBinding extends ViewDataBinding {
  public HomeRevengeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeRevengeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<HomeRevengeItemLayoutBinding>inflateInternal(inflater, R.layout.home_revenge_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRevengeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until something adds it to a
    // container.
    return ViewDataBinding.<HomeRevengeItemLayoutBinding>inflateInternal(inflater, R.layout.home_revenge_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeRevengeItemLayoutBinding bind(@NonNull View view) {
    return (HomeRevengeItemLayoutBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_revenge_item_layout);
  }
}
