/*
 * Abstract binding for the fragment_about layout, holding its included toolbar binding, three text
 * views and the root ConstraintLayout, plus static factories that inflate the layout or bind an
 * inflated view through the default binding component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbar5Binding includeToolbar5;

  @NonNull
  public final LangTextView tvPrivacy;

  @NonNull
  public final LangTextView tvServeAgreement;

  @NonNull
  public final LangTextView tvVersionInfo;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes its arguments in this order, so the text views arrive from slots 3, 4 and
   * 2 in turn.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root,
      IncludeToolbar5Binding includeToolbar5, LangTextView tvPrivacy,
      LangTextView tvServeAgreement, LangTextView tvVersionInfo, ConstraintLayout rootLayout) {
    // Reserves one observed local field, which the subclass assigns to the included toolbar
    // binding.
    super(_bindingComponent, _root, 1);
    this.includeToolbar5 = includeToolbar5;
    this.tvPrivacy = tvPrivacy;
    this.tvServeAgreement = tvServeAgreement;
    this.tvVersionInfo = tvVersionInfo;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters are not applied and the view is left
    // detached.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    // Valid only for a view inflated from fragment_about.
    return (FragmentAboutBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about);
  }
}
