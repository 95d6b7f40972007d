/*
 * Declares the binding for the include_toolbar4 layout, whose only exposed view is a Toolbar held
 * in a final field. The inflate overloads and bind pass the layout id and the default component to
 * ViewDataBinding, which builds the concrete subclass that fills that field.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class IncludeToolbar4Binding extends ViewDataBinding {
  public IncludeToolbar4Binding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  public final Toolbar toolbar;

  @NonNull
  public static IncludeToolbar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<IncludeToolbar4Binding>inflateInternal(inflater, R.layout.include_toolbar4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbar4Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeToolbar4Binding>inflateInternal(inflater, R.layout.include_toolbar4, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeToolbar4Binding bind(@NonNull View view) {
    return (IncludeToolbar4Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar4);
  }
}
