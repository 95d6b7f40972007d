/*
 * Abstract binding for the shop layout. It exposes the container, scroll view, submit button, two
 * tip texts, the VIP list and the included toolbar5 binding, each set once in the constructor. The
 * static methods produce an instance by inflating or binding fragment_shop with the default
 * component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clt;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final IncludeToolbar5Binding toolbar;

  @NonNull
  public final SwipeRecyclerView vipRv;

  @NonNull
  public final LangTextView vipTipsTv2;

  @NonNull
  public final TextView vipTipsTv3;

  /**
   * Parameter order differs from field order: vipTipsTv2 comes before vipRv, so callers must pass
   * the views in this parameter order.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root,
      ConstraintLayout clt, NestedScrollView nest, ShapeTextView submitTv, IncludeToolbar5Binding toolbar,
      LangTextView vipTipsTv2, SwipeRecyclerView vipRv, TextView vipTipsTv3) {
    // Reserves one local observable field, for the toolbar include the subclass watches.
    super(_bindingComponent, _root, 1);
    this.clt = clt;
    this.nest = nest;
    this.submitTv = submitTv;
    this.toolbar = toolbar;
    this.vipRv = vipRv;
    this.vipTipsTv2 = vipTipsTv2;
    this.vipTipsTv3 = vipTipsTv3;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return (FragmentShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (FragmentShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    // Works on a view inflated elsewhere from fragment_shop, using the default binding component.
    return (FragmentShopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shop);
  }
}
