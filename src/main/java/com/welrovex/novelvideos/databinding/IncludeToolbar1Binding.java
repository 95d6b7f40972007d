/*
 * Declares the binding for the include_toolbar1 layout and keeps its Toolbar and title TextView in
 * final fields set once by the constructor. The static inflate and bind methods pass the layout id
 * and the default component to ViewDataBinding. That base class creates the concrete subclass and
 * supplies the two views.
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

public abstract class IncludeToolbar1Binding extends ViewDataBinding {
  public IncludeToolbar1Binding(Object _bindingComponent, View _root,
      Toolbar toolbar, TextView titleView) {
    // Zero local fields, so the base class tracks no observable objects for this layout.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public final Toolbar toolbar;

  public final TextView titleView;

  @NonNull
  public static IncludeToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeToolbar1Binding>inflateInternal(inflater, R.layout.include_toolbar1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeToolbar1Binding>inflateInternal(inflater, R.layout.include_toolbar1, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base class returning this binding type for a view of the
   * include_toolbar1 layout.
   */
  public static IncludeToolbar1Binding bind(@NonNull View view) {
    return (IncludeToolbar1Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_toolbar1);
  }
}
