/*
 * Declares the binding for the item_choose_ep_layout resource and exposes its ConstraintLayout as
 * a final field. Inflation and binding go through ViewDataBinding with the layout id and the
 * default component. The concrete subclass that the base class creates hands the layout view to
 * the constructor.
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

public abstract class ItemChooseEpLayoutBinding extends ViewDataBinding {
  public ItemChooseEpLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout) {
    // Zero local fields are registered, so the base class observes nothing for this item.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
  }

  public final ConstraintLayout layout;

  @NonNull
  public static ItemChooseEpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChooseEpLayoutBinding>inflateInternal(inflater, R.layout.item_choose_ep_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseEpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemChooseEpLayoutBinding>inflateInternal(inflater, R.layout.item_choose_ep_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChooseEpLayoutBinding bind(@NonNull View view) {
    // The cast holds because the base class maps item_choose_ep_layout to this binding's subclass.
    return (ItemChooseEpLayoutBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_choose_ep_layout);
  }
}
