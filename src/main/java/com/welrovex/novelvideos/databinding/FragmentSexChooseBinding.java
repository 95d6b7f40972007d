/*
 * Abstract binding for the gender-choice layout. It holds the male and female image and container
 * views plus the included toolbar5 binding, each set once by the constructor. The static factories
 * inflate or bind the fragment_sex_choose layout with the default binding component and cast the
 * result to this type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class FragmentSexChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final IncludeToolbar5Binding toolbar5;

  public FragmentSexChooseBinding(Object _bindingComponent, View _root,
      ImageView imgFemale, ImageView imgMale, LinearLayout llFemale, LinearLayout llMale,
      IncludeToolbar5Binding toolbar5) {
    // The 1 reserves one local observable field, which the concrete subclass uses as id 0 for the
    // toolbar include.
    super(_bindingComponent, _root, 1);
    this.imgFemale = imgFemale;
    this.imgMale = imgMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.toolbar5 = toolbar5;
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return (FragmentSexChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sex_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root view gets no layout params from a container.
    return (FragmentSexChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sex_choose, null, false, component);
  }

  public static FragmentSexChooseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_sex_choose.
    return (FragmentSexChooseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sex_choose);
  }
}
