/*
 * Exposes the layout fragment_main01. It holds a bottom navigation bar, a ViewPager2, the root
 * ConstraintLayout, a text view and the bindings of three included layouts. The included bindings
 * are child bindings, and the concrete subclass watches them as its three local fields. Static
 * inflate and bind methods create the binding through the library's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovex.novelvideos.R;

public abstract class FragmentMain01Binding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final ActivitySexChooseBinding sexChooseBinding;

  @NonNull
  public final ActivitySplashBinding splashBinding;

  @NonNull
  public final DialogSubscribeBinding subscribeBinding;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvLq;

  /**
   * label, pop and pop1 become sexChooseBinding, splashBinding and subscribeBinding in that order,
   * and mainViewpager fills mainViewPager.
   */
  public FragmentMain01Binding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigationBar,
      ActivitySexChooseBinding label, ActivitySplashBinding pop, DialogSubscribeBinding pop1,
      ViewPager2 mainViewpager,
      ConstraintLayout layoutRoot, TextView tvLq) {
    // 3 reserves one observed local field per included binding; FragmentMain01BindingImpl numbers
    // them 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.bottomNavigationBar = bottomNavigationBar;
    this.sexChooseBinding = label;
    this.splashBinding = pop;
    this.subscribeBinding = pop1;
    this.mainViewPager = mainViewpager;
    this.layoutRoot = layoutRoot;
    this.tvLq = tvLq;
  }

  @NonNull
  public static FragmentMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentMain01Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main01, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMain01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root view where needed.
    return (FragmentMain01Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main01, null,
        false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMain01Binding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_main01, using the default component.
    return (FragmentMain01Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_main01);
  }
}
