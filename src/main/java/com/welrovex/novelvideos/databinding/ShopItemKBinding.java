/*
 * Typed ViewDataBinding for the shop_item_k layout; the two inflate overloads and bind differ only
 * in how the view tree is obtained, and all three hand the layout id and the default binding
 * component to ViewDataBinding.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class ShopItemKBinding extends ViewDataBinding {

  public ShopItemKBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopItemKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShopItemKBinding>inflateInternal(inflater, R.layout.shop_item_k, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopItemKBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root that no container holds yet.
    return ViewDataBinding.<ShopItemKBinding>inflateInternal(inflater, R.layout.shop_item_k, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShopItemKBinding bind(@NonNull View view) {
    // Expects a view from shop_item_k and casts the shared base-class result to this type.
    return (ShopItemKBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_item_k);
  }
}
