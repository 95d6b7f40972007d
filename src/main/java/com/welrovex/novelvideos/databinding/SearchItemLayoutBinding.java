/*
 * Gives a typed ViewDataBinding for the search_item_layout resource; both inflate overloads and
 * bind pass that layout id and DataBindingUtil's default component to ViewDataBinding, so callers
 * never name the layout themselves.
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

public abstract class SearchItemLayoutBinding extends ViewDataBinding {

  public SearchItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchItemLayoutBinding>inflateInternal(inflater, R.layout.search_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the new root
    // is not attached to any container.
    return ViewDataBinding.<SearchItemLayoutBinding>inflateInternal(inflater, R.layout.search_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from search_item_layout; the cast narrows the base-class
    // result to this type.
    return (SearchItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_layout);
  }
}
