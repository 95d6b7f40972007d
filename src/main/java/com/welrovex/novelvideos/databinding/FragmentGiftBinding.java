/*
 * Declares the fragment_gift binding: a root ConstraintLayout plus an IncludeToolbar4Binding for
 * an included toolbar. Static helpers inflate or bind the layout through the default binding
 * component.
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

public abstract class FragmentGiftBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbar4Binding includeToolbar4;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentGiftBinding(Object _bindingComponent, View _root,
      IncludeToolbar4Binding includeToolbar4, ConstraintLayout rootLayout) {
    // One observable local field: the included toolbar binding, watched so its changes mark this
    // binding dirty.
    super(_bindingComponent, _root, 1);
    this.includeToolbar4 = includeToolbar4;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGiftBinding bind(@NonNull View view) {
    // Wraps an existing view from fragment_gift instead of inflating one.
    return (FragmentGiftBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gift);
  }
}
