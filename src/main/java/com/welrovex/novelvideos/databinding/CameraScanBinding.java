/*
 * Abstract binding for the camera_scan layout that holds its included toolbar binding and offers
 * static factories to inflate the layout or bind an already inflated view through the default
 * binding component.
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

public abstract class CameraScanBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbar5Binding includeToolbar5;

  public CameraScanBinding(Object _bindingComponent, View _root,
      IncludeToolbar5Binding includeToolbar5) {
    // The count of 1 reserves one observed local field, which the subclass uses for the included
    // toolbar binding.
    super(_bindingComponent, _root, 1);
    this.includeToolbar5 = includeToolbar5;
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CameraScanBinding>inflateInternal(inflater, R.layout.camera_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is not attached anywhere.
    return ViewDataBinding.<CameraScanBinding>inflateInternal(inflater, R.layout.camera_scan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CameraScanBinding bind(@NonNull View view) {
    return (CameraScanBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_scan);
  }
}
