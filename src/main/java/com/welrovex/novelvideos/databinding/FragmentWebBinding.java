/*
 * Abstract binding for the fragment_web layout, holding the included toolbar binding and the
 * LinearLayout named webcontent. Static factories build it from the layout resource through
 * DataBindingUtil's default component, either by inflating or by wrapping an existing view.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbar1Binding includeToolbar1;

  @NonNull
  public final LinearLayout webcontent;

  public FragmentWebBinding(Object _bindingComponent, View _root,
      IncludeToolbar1Binding includeToolbar1, LinearLayout webcontent) {
    // One observed local field, which the subclass uses to track the included toolbar.
    super(_bindingComponent, _root, 1);
    this.includeToolbar1 = includeToolbar1;
    this.webcontent = webcontent;
  }

  /**
   * Use when the fragment_web view tree already exists and only the binding object is needed.
   */
  public static FragmentWebBinding bind(@NonNull View view) {
    return (FragmentWebBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_web);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // No parent and attachToRoot false: the returned root is detached and has no parent layout
    // params.
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, null, false, defaultComponent);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, defaultComponent);
  }
}
