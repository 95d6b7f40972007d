/*
 * Abstract binding for the fragment_verify_email layout that holds final references to the code
 * input, the included toolbar binding, two text views and the container layout. Its static
 * factories either inflate the layout or bind an already inflated view, each using
 * DataBindingUtil's default component and casting the result to this type.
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

public abstract class FragmentVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCode;

  /**
   * Nested binding for the included toolbar; the subclass forwards rebinds, invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final IncludeToolbar5Binding includeToolbar5;

  @NonNull
  public final LangTextView tvTitle;

  @NonNull
  public final LangTextView tvVerify;

  @NonNull
  public final ConstraintLayout weiboBindLayout;

  public FragmentVerifyEmailBinding(Object _bindingComponent, View _root,
      EditText edtCode, IncludeToolbar5Binding includeToolbar5, LangTextView tvTitle,
      LangTextView tvVerify, ConstraintLayout weiboBindLayout) {
    // The 1 reserves one observed local field, the slot the subclass uses for the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.edtCode = edtCode;
    this.includeToolbar5 = includeToolbar5;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.weiboBindLayout = weiboBindLayout;
  }

  /**
   * Wraps a view that was already inflated from fragment_verify_email instead of inflating a new
   * tree.
   */
  public static FragmentVerifyEmailBinding bind(@NonNull View view) {
    return (FragmentVerifyEmailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_verify_email);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // the caller must attach it.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (FragmentVerifyEmailBinding)inflateInternal(inflater, R.layout.fragment_verify_email, null, false, defaultComponent);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (FragmentVerifyEmailBinding)inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, defaultComponent);
  }
}
