/*
 * Holds the root ConstraintLayout of fragment_main and the bindings of its three included layouts.
 * It provides static inflate and bind factories that use the default binding component.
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

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ActivitySexChooseBinding sexChooseBinding;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ActivitySplashBinding splashBinding;

  @NonNull
  public final DialogSubscribeBinding subscribeBinding;

  /**
   * label, pop and pop1 are stored as sexChooseBinding, splashBinding and subscribeBinding.
   * Callers must pass them in that positional order, with layoutRoot last.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      ActivitySexChooseBinding label, ActivitySplashBinding pop, DialogSubscribeBinding pop1,
      ConstraintLayout layoutRoot) {
    // Three local fields, one per included binding; FragmentMainBindingImpl tracks them through
    // onFieldChange.
    super(_bindingComponent, _root, 3);
    this.sexChooseBinding = label;
    this.splashBinding = pop;
    this.subscribeBinding = pop1;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the layout id to the library, which builds the concrete binding; the result is cast to
    // this type.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null,
        false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return (FragmentMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_main);
  }
}
