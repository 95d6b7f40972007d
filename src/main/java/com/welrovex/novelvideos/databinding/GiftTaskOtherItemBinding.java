/*
 * Abstract binding for the gift_task_other_item layout exposing the bottomLine and topLine views.
 * Static factories produce it from that layout using DataBindingUtil's default component, either
 * by inflating a new tree or by binding an existing view.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class GiftTaskOtherItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  public GiftTaskOtherItemBinding(Object _bindingComponent, View _root,
      View bottomLine, View topLine) {
    // No observed local fields, so field changes never trigger rebinds.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  public static GiftTaskOtherItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from gift_task_other_item.
    return (GiftTaskOtherItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.gift_task_other_item);
  }

  @NonNull
  public static GiftTaskOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Null parent with attachToRoot false leaves the root detached and without parent layout
    // params.
    return (GiftTaskOtherItemBinding)inflateInternal(inflater, R.layout.gift_task_other_item, null, false, defaultComponent);
  }

  @NonNull
  public static GiftTaskOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the result to root; false uses root just for layout params.
    return (GiftTaskOtherItemBinding)inflateInternal(inflater, R.layout.gift_task_other_item, root, attachToRoot, defaultComponent);
  }
}
