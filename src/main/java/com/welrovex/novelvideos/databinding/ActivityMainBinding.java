/*
 * Gives typed access to the activity_main layout and exposes two of its views as final fields: a
 * LangTextView with id tip_vip and a plain View with id toolview. The inflate overloads and bind
 * pass that layout id and the default binding component to the ViewDataBinding helpers. These
 * create the concrete subclass, which fills the fields through the constructor.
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
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LangTextView tipVip;

  @NonNull
  public final View toolview;

  public ActivityMainBinding(Object _bindingComponent, View _root, LangTextView tipVip,
      View toolview) {
    // There are no observed fields, so the local field count is zero.
    super(_bindingComponent, _root, 0);
    this.tipVip = tipVip;
    this.toolview = toolview;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
