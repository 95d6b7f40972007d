/*
 * Declares the binding for the include_toolbar5 layout, which exposes a Toolbar, a title TextView
 * and a right-hand TextView as final fields. The static factories give the layout id and the
 * default component to ViewDataBinding. The concrete subclass it creates passes the three views up
 * through the constructor, which stores them unchanged.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class IncludeToolbar5Binding extends ViewDataBinding {
  public IncludeToolbar5Binding(Object _bindingComponent, View _root,
      Toolbar toolbar, TextView titleView, TextView rightText) {
    // The base class is told of zero local fields, so nothing here is observed for changes.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.rightText = rightText;
  }

  public final Toolbar toolbar;

  public final TextView titleView;

  public final TextView rightText;

  @NonNull
  public static IncludeToolbar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeToolbar5Binding>inflateInternal(inflater, R.layout.include_toolbar5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbar5Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeToolbar5Binding>inflateInternal(inflater, R.layout.include_toolbar5, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the base class resolves include_toolbar5 to this binding's subclass.
   */
  public static IncludeToolbar5Binding bind(@NonNull View view) {
    return (IncludeToolbar5Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar5);
  }
}
