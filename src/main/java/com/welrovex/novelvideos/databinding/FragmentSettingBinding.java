/*
 * Gives typed access to the views of fragment_setting, created by the static inflate and bind
 * methods from R.layout.fragment_setting with DataBindingUtil's default binding component. Besides
 * plain views, it holds toolbar5, a nested binding for an included layout. Toolbar views are
 * therefore reached through that object rather than through fields here.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

/**
 * View references of fragment_setting; local field 0 is the included toolbar.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cltCharge;

  @NonNull
  public final ConstraintLayout cltConsumption;

  @NonNull
  public final ConstraintLayout cltDc;

  @NonNull
  public final ConstraintLayout cltGdpr;

  @NonNull
  public final ConstraintLayout cltGender;

  @NonNull
  public final ConstraintLayout cltNext;

  @NonNull
  public final ConstraintLayout cltZx;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final View line0;

  @NonNull
  public final View lineGdpr;

  @NonNull
  public final View lineNext;

  @NonNull
  public final View linec;

  @NonNull
  public final View lined;

  @NonNull
  public final View linex;

  @NonNull
  public final View linez;

  @NonNull
  public final IncludeToolbar5Binding toolbar5;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final ConstraintLayout container;

  public FragmentSettingBinding(Object _bindingComponent, View _root, ConstraintLayout cltCharge, ConstraintLayout cltConsumption, ConstraintLayout cltDc, ConstraintLayout cltGdpr, ConstraintLayout cltGender, ConstraintLayout cltNext, ConstraintLayout cltZx, ImageView imgGender, View line0, View lineGdpr, View lineNext, View linec, View lined, View linex, View linez, IncludeToolbar5Binding toolbar5, TextView tvGender, ConstraintLayout container) {
    // Passing 1 makes ViewDataBinding reserve one local field slot for change tracking, unlike the
    // bindings above that pass 0. The constructor then stores each view and the toolbar binding in
    // its final field.
    super(_bindingComponent, _root, 1);
    this.cltCharge = cltCharge;
    this.cltConsumption = cltConsumption;
    this.cltDc = cltDc;
    this.cltGdpr = cltGdpr;
    this.cltGender = cltGender;
    this.cltNext = cltNext;
    this.cltZx = cltZx;
    this.imgGender = imgGender;
    this.line0 = line0;
    this.lineGdpr = lineGdpr;
    this.lineNext = lineNext;
    this.linec = linec;
    this.lined = lined;
    this.linex = linex;
    this.linez = linez;
    this.toolbar5 = toolbar5;
    this.tvGender = tvGender;
    this.container = container;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from fragment_setting; the layout id picks the binding to
   * build, and the result is cast to this class.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return (FragmentSettingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_setting);
  }
}
