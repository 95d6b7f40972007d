/*
 * Abstract binding for the gift_task layout that keeps references to two views, bottomLine and
 * topLine. Its static helpers inflate or bind that layout through DataBindingUtil's default
 * component and cast to this type.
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

public abstract class GiftTaskBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  public GiftTaskBinding(Object _bindingComponent, View _root,
      View bottomLine, View topLine) {
    // The 0 means no local fields are observed for change events.
    super(_bindingComponent, _root, 0);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  public static GiftTaskBinding bind(@NonNull View view) {
    // Binds an existing gift_task view tree instead of inflating it.
    return (GiftTaskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gift_task);
  }

  @NonNull
  public static GiftTaskBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // No parent and attachToRoot false, so the returned root is unattached.
    return (GiftTaskBinding)inflateInternal(inflater, R.layout.gift_task, null, false, defaultComponent);
  }

  @NonNull
  public static GiftTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (GiftTaskBinding)inflateInternal(inflater, R.layout.gift_task, root, attachToRoot, defaultComponent);
  }
}
