/*
 * Declares the root ConstraintLayout handle for the demo fragment layout, with no observed fields.
 * It also offers the standard inflate and bind entry points, which go through the library's
 * default component. The library creates the concrete subclass, and that subclass supplies the
 * root view from its mapped bindings.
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

import com.welrovex.novelvideos.R;

public abstract class FragmentDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentDemoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root; when
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDemoBinding>inflateInternal(inflater, R.layout.fragment_demo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentDemoBinding>inflateInternal(inflater, R.layout.fragment_demo, null, false, component);
  }

  public static FragmentDemoBinding bind(@NonNull View view) {
    // The cast relies on the library mapping that layout id to this binding type.
    return (FragmentDemoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_demo);
  }
}
