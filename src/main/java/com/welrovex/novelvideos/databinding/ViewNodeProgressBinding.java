/*
 * Typed ViewDataBinding for the view_node_progress layout; it declares no view fields, and its
 * inflate and bind methods pass the layout id and the default binding component to
 * ViewDataBinding.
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

public abstract class ViewNodeProgressBinding extends ViewDataBinding {

  /**
   * The caller supplies the local field count, which goes unchanged to the base class.
   */
  public ViewNodeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewNodeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewNodeProgressBinding>inflateInternal(inflater, R.layout.view_node_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNodeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates like the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<ViewNodeProgressBinding>inflateInternal(inflater, R.layout.view_node_progress, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewNodeProgressBinding bind(@NonNull View view) {
    return (ViewNodeProgressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_node_progress);
  }
}
