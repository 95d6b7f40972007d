/*
 * Abstract binding for the trade list layout. It holds the container, refresh layout, list and
 * included toolbar5 binding, each set once in the constructor. The static methods build it by
 * inflating or binding fragment_trade with the default component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentTradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final IncludeToolbar5Binding toolbar;

  /**
   * The list is the first view argument, ahead of container, though the fields are assigned
   * container first.
   */
  public FragmentTradeBinding(Object _bindingComponent, View _root,
      SwipeRecyclerView recyclerView, ConstraintLayout container, SmartRefreshLayout refreshLayout,
      IncludeToolbar5Binding toolbar) {
    // Reserves one local observable field, for the toolbar include.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return (FragmentTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the root view gets no container layout params.
    return (FragmentTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade, null, false, component);
  }

  public static FragmentTradeBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_trade, using the default component.
    return (FragmentTradeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_trade);
  }
}
