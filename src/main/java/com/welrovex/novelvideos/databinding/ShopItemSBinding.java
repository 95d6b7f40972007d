/*
 * Typed ViewDataBinding for the shop_item_s layout that also exposes one LinearLayout, container;
 * inflate and bind resolve the view tree through ViewDataBinding with the default binding
 * component.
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

public abstract class ShopItemSBinding extends ViewDataBinding {

  /**
   * Final, so the reference passed to the constructor stays for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout container;

  public ShopItemSBinding(Object _bindingComponent, View _root, LinearLayout container) {
    // Zero local fields means nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  @NonNull
  public static ShopItemSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShopItemSBinding>inflateInternal(inflater, R.layout.shop_item_s, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopItemSBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false leave the inflated root unattached.
    return ViewDataBinding.<ShopItemSBinding>inflateInternal(inflater, R.layout.shop_item_s, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShopItemSBinding bind(@NonNull View view) {
    return (ShopItemSBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_item_s);
  }
}
