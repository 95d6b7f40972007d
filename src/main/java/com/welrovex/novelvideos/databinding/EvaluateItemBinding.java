/*
 * Abstract binding for the evaluate_item layout that exposes no view fields, plus static factories
 * to inflate the layout or bind an existing view through the default binding component.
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

public abstract class EvaluateItemBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded as given; the subclass uses 0.
   */
  public EvaluateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EvaluateItemBinding>inflateInternal(inflater, R.layout.evaluate_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is returned detached.
    return ViewDataBinding.<EvaluateItemBinding>inflateInternal(inflater, R.layout.evaluate_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EvaluateItemBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from evaluate_item.
    return (EvaluateItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.evaluate_item);
  }
}
