/*
 * Typed ViewDataBinding for the xf_item_k layout; inflate and bind reach the view tree through
 * ViewDataBinding using that layout id and DataBindingUtil's default component.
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

public abstract class XfItemKBinding extends ViewDataBinding {

  /**
   * The local field count is passed through unchanged.
   */
  public XfItemKBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfItemKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfItemKBinding>inflateInternal(inflater, R.layout.xf_item_k, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfItemKBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not placed in any container.
    return ViewDataBinding.<XfItemKBinding>inflateInternal(inflater, R.layout.xf_item_k, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XfItemKBinding bind(@NonNull View view) {
    // Narrows the base-class result by cast, for a view inflated from xf_item_k.
    return (XfItemKBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xf_item_k);
  }
}
