/*
 * Declares the binding for the include_toolbar6 layout and keeps a back-button ImageView and a
 * Toolbar in final fields. Its inflate overloads and bind forward the layout id and the default
 * binding component to ViewDataBinding. That base class returns the concrete subclass built with
 * those two views.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class IncludeToolbar6Binding extends ViewDataBinding {
  public IncludeToolbar6Binding(Object _bindingComponent, View _root,
      ImageView backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    // The views are stored as passed in; the fields are final, so they cannot be replaced after
    // construction.
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public final ImageView backButton;

  public final Toolbar toolbar;

  @NonNull
  public static IncludeToolbar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeToolbar6Binding>inflateInternal(inflater, R.layout.include_toolbar6, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbar6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, so the returned root view is not in any
    // container yet.
    return ViewDataBinding.<IncludeToolbar6Binding>inflateInternal(inflater, R.layout.include_toolbar6, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeToolbar6Binding bind(@NonNull View view) {
    return (IncludeToolbar6Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar6);
  }
}
