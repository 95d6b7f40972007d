/*
 * Typed ViewDataBinding for theater_item_kan_item_layout that carries one LinearLayout reference,
 * container, alongside the root; the static inflate and bind methods all delegate to
 * ViewDataBinding with the default binding component and this layout id.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class TheaterItemKanItemLayoutBinding extends ViewDataBinding {

  /**
   * Final, so the constructor's argument stays the binding's container for its whole life.
   */
  @NonNull
  public final LinearLayout container;

  public TheaterItemKanItemLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    // A local field count of 0 is fixed here rather than taken from the caller.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  @NonNull
  public static TheaterItemKanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TheaterItemKanItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_kan_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterItemKanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TheaterItemKanItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_kan_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TheaterItemKanItemLayoutBinding bind(@NonNull View view) {
    // Casts the base-class result; the view is expected to come from theater_item_kan_item_layout.
    return (TheaterItemKanItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.theater_item_kan_item_layout);
  }
}
