/*
 * Gives typed access to the adapter_trade_item layout and exposes only its ConstraintLayout root.
 * The static inflate and bind methods pass that layout id and the default binding component to the
 * ViewDataBinding helpers. These create the binding and hand it the root.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class AdapterTradeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public AdapterTradeItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // With zero observed fields, the base class tracks no field listeners.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AdapterTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent's layout params apply but the view is not
    // added to the parent.
    return ViewDataBinding.<AdapterTradeItemBinding>inflateInternal(inflater, R.layout.adapter_trade_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AdapterTradeItemBinding>inflateInternal(inflater, R.layout.adapter_trade_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterTradeItemBinding bind(@NonNull View view) {
    return (AdapterTradeItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_trade_item);
  }
}
