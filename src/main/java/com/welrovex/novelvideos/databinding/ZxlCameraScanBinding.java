/*
 * Typed ViewDataBinding for the zxl_camera_scan layout that exposes a FrameLayout and an ImageView
 * as final fields; the static inflate and bind methods delegate to ViewDataBinding with that
 * layout id and the default binding component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class ZxlCameraScanBinding extends ViewDataBinding {

  /**
   * Both view fields are fixed by the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  public ZxlCameraScanBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
      ImageView imageView) {
    // The local field count is fixed at 0, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ZxlCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ZxlCameraScanBinding>inflateInternal(inflater, R.layout.zxl_camera_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZxlCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned unattached.
    return ViewDataBinding.<ZxlCameraScanBinding>inflateInternal(inflater, R.layout.zxl_camera_scan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ZxlCameraScanBinding bind(@NonNull View view) {
    return (ZxlCameraScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zxl_camera_scan);
  }
}
