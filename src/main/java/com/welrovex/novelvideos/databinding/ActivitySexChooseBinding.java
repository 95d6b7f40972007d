/*
 * Gives typed access to the activity_sex_choose layout. It exposes the ConstraintLayout root, the
 * male and female LinearLayout rows with their state ImageViews, and a LangTextView with id
 * tv_skip. The static inflate and bind methods pass that layout id and the default binding
 * component to the ViewDataBinding helpers. These construct the concrete subclass, which supplies
 * these views to the constructor.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class ActivitySexChooseBinding extends ViewDataBinding {
  /**
   * This is the root view itself, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgStateFemale;

  @NonNull
  public final ImageView imgStateMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LangTextView tvSkip;

  /**
   * A subclass must supply every view non-null to keep the NonNull contract of these fields.
   */
  public ActivitySexChooseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imgStateFemale, ImageView imgStateMale,
      LinearLayout llFemale, LinearLayout llMale, LangTextView tvSkip) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imgStateFemale = imgStateFemale;
    this.imgStateMale = imgStateMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivitySexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent and this binding
    // is still returned.
    return ViewDataBinding.<ActivitySexChooseBinding>inflateInternal(inflater, R.layout.activity_sex_choose, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySexChooseBinding>inflateInternal(inflater, R.layout.activity_sex_choose, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySexChooseBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_sex_choose.
    return (ActivitySexChooseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sex_choose);
  }
}
