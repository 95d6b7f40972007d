/*
 * Declares the typed view handles for the email-binding fragment layout and three ways to obtain
 * them: inflating the layout with a parent, inflating it without one, or binding an already
 * inflated root view. All three go through the data binding library with its default component, so
 * the concrete subclass that the library creates fills the fields. The included toolbar is exposed
 * as its own binding rather than as a view.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class FragmentBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final IncludeToolbar5Binding includeToolbar;

  @NonNull
  public final LangTextView tvSubmit;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentBindEmailBinding(Object _bindingComponent, View _root, EditText edtEmail,
      IncludeToolbar5Binding includeToolbar, LangTextView tvSubmit, ConstraintLayout rootLayout) {
    // The 1 reserves one observed local field, which the implementation uses for the included
    // toolbar binding.
    super(_bindingComponent, _root, 1);
    this.edtEmail = edtEmail;
    this.includeToolbar = includeToolbar;
    this.tvSubmit = tvSubmit;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentBindEmailBinding>inflateInternal(inflater, R.layout.fragment_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is not attached, so the caller must add it later.
    return ViewDataBinding.<FragmentBindEmailBinding>inflateInternal(inflater, R.layout.fragment_bind_email, null, false, component);
  }

  public static FragmentBindEmailBinding bind(@NonNull View view) {
    return (FragmentBindEmailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bind_email);
  }
}
