/*
 * Declares the typed view fields for the fragment_find layout and the static entry points that
 * produce a binding for it. The inflate overloads build the layout through the default binding
 * component, bind wraps a view already inflated from it, and the subclass fills the fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFindBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SmartRefreshLayout swipeRefresh, ViewPager2 viewPager) {
    // The 0 is the number of observable local fields; the gift layout passes 1 for its included
    // toolbar, but nothing here is watched.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up a binding for a view from fragment_find using the default component.
   */
  public static FragmentFindBinding bind(@NonNull View view) {
    return (FragmentFindBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_find);
  }
}
