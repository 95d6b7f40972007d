/*
 * Gives typed access to the adapter_his_item layout and exposes only its ConstraintLayout root.
 * The static inflate and bind methods pass that layout id and the default binding component to the
 * ViewDataBinding helpers. These construct the concrete subclass and hand it the root.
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

public abstract class AdapterHisItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public AdapterHisItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AdapterHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items, pass the parent with attachToRoot false. The parent's layout params then
    // apply, but the view is not added to the parent.
    return ViewDataBinding.<AdapterHisItemBinding>inflateInternal(inflater, R.layout.adapter_his_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AdapterHisItemBinding>inflateInternal(inflater, R.layout.adapter_his_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from adapter_his_item.
   */
  public static AdapterHisItemBinding bind(@NonNull View view) {
    return (AdapterHisItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_his_item);
  }
}
