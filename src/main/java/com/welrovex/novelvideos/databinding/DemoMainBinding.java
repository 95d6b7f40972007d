/*
 * Abstract binding for the demo_main layout, which exposes no views, with static factories that
 * inflate the layout or bind an existing view through the default binding component and return the
 * concrete subclass.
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

public abstract class DemoMainBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the subclass passes 0.
   */
  public DemoMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DemoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DemoMainBinding>inflateInternal(inflater, R.layout.demo_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DemoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DemoMainBinding>inflateInternal(inflater, R.layout.demo_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from demo_main.
   */
  public static DemoMainBinding bind(@NonNull View view) {
    return (DemoMainBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.demo_main);
  }
}
