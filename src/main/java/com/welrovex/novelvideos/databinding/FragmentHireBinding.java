/*
 * Declares the fragment_hire binding: a root ConstraintLayout, a TextView and an
 * IncludeToolbar5Binding for an included toolbar. Static helpers inflate or bind the layout with
 * the default binding component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class FragmentHireBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbar5Binding includeToolbar5;

  @NonNull
  public final TextView hireText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentHireBinding(Object _bindingComponent, View _root,
      IncludeToolbar5Binding includeToolbar5, TextView hireText, ConstraintLayout rootLayout) {
    // The 1 is the count of observable local fields, matching the single included toolbar binding
    // this layout carries.
    super(_bindingComponent, _root, 1);
    this.includeToolbar5 = includeToolbar5;
    this.hireText = hireText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHireBinding>inflateInternal(inflater, R.layout.fragment_hire, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentHireBinding>inflateInternal(inflater, R.layout.fragment_hire, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHireBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_hire.
    return (FragmentHireBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hire);
  }
}
