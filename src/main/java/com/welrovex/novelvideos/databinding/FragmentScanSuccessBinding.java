/*
 * Exposes typed references to the views of fragment_scan_success, built by the static inflate and
 * bind methods from R.layout.fragment_scan_success. The Group fields are ConstraintLayout helpers:
 * changing a Group's visibility changes every view it references. A caller can therefore switch
 * the screen between states by showing one Group and hiding the others.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

import com.welrovex.novelvideos.R;

/**
 * View references of fragment_scan_success: the three state groups, the texts and the root layout.
 */
public abstract class FragmentScanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Group baseGroup;

  @NonNull
  public final ImageView imgClose;

  /**
   * A ShapeableImageView is a Material ImageView whose shape, such as rounded corners, comes from
   * its shape appearance.
   */
  @NonNull
  public final ShapeableImageView imgVatar;

  @NonNull
  public final Group scanFail;

  @NonNull
  public final Group scanSq;

  @NonNull
  public final Group scanSuccess;

  @NonNull
  public final TextView tvAllowLogin;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUuid;

  /**
   * Held as a final reference like the other views and set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentScanSuccessBinding(Object _bindingComponent, View _root, Group baseGroup, ImageView imgClose, ShapeableImageView imgVatar, Group scanFail, Group scanSq, Group scanSuccess, TextView tvAllowLogin, TextView tvCancelLogin, TextView tvIKnow, TextView tvNick, TextView tvTitle, TextView tvUuid, ConstraintLayout rootLayout) {
    // 0 local observable fields: this binding tracks no variables that would trigger rebinding.
    super(_bindingComponent, _root, 0);
    this.baseGroup = baseGroup;
    this.imgClose = imgClose;
    this.imgVatar = imgVatar;
    this.scanFail = scanFail;
    this.scanSq = scanSq;
    this.scanSuccess = scanSuccess;
    this.tvAllowLogin = tvAllowLogin;
    this.tvCancelLogin = tvCancelLogin;
    this.tvIKnow = tvIKnow;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
    this.tvUuid = tvUuid;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot decides whether the new view is added to root or whether root only supplies its
   * layout parameters.
   */
  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentScanSuccessBinding>inflateInternal(inflater, R.layout.fragment_scan_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentScanSuccessBinding>inflateInternal(inflater, R.layout.fragment_scan_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from fragment_scan_success; the returned binding is cast to
   * this class.
   */
  public static FragmentScanSuccessBinding bind(@NonNull View view) {
    return (FragmentScanSuccessBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scan_success);
  }
}
