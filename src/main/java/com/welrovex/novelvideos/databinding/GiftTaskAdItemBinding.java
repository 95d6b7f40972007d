/*
 * Abstract binding for the gift_task_ad_item layout that exposes two plain views, bottomLine and
 * topLine. Static bind and inflate helpers create it from that layout with DataBindingUtil's
 * default component.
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

public abstract class GiftTaskAdItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  public GiftTaskAdItemBinding(Object _bindingComponent, View _root,
      View bottomLine, View topLine) {
    // Zero observed local fields: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  public static GiftTaskAdItemBinding bind(@NonNull View view) {
    // Wraps an already inflated gift_task_ad_item view rather than creating one.
    return (GiftTaskAdItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.gift_task_ad_item);
  }

  @NonNull
  public static GiftTaskAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflated with a null parent and attachToRoot false, so the caller attaches the root.
    return (GiftTaskAdItemBinding)inflateInternal(inflater, R.layout.gift_task_ad_item, null, false, defaultComponent);
  }

  @NonNull
  public static GiftTaskAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return (GiftTaskAdItemBinding)inflateInternal(inflater, R.layout.gift_task_ad_item, root, attachToRoot, defaultComponent);
  }
}
