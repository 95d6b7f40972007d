/*
 * Abstract binding for the gift_task_special_item layout that stores references to bottomLine and
 * topLine. Its static helpers bind an existing view or inflate the layout, each through
 * DataBindingUtil's default component and cast to this type.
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

public abstract class GiftTaskSpecialItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  public GiftTaskSpecialItemBinding(Object _bindingComponent, View _root,
      View bottomLine, View topLine) {
    // Zero observed local fields; no change tracking is set up for this layout.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  public static GiftTaskSpecialItemBinding bind(@NonNull View view) {
    // Binds an existing gift_task_special_item view tree without inflating a new one.
    return (GiftTaskSpecialItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.gift_task_special_item);
  }

  @NonNull
  public static GiftTaskSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // No parent and attachToRoot false, so the caller must add the returned root to a container.
    return (GiftTaskSpecialItemBinding)inflateInternal(inflater, R.layout.gift_task_special_item, null, false, defaultComponent);
  }

  @NonNull
  public static GiftTaskSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return (GiftTaskSpecialItemBinding)inflateInternal(inflater, R.layout.gift_task_special_item, root, attachToRoot, defaultComponent);
  }
}
