/*
 * Abstract binding for the dialog_subscribe layout, holding direct references to its banner, close
 * image, text views and pay button, with static factories that inflate the layout or bind an
 * inflated view through the default binding component. The views fall into three numbered groups,
 * rootLl1 to rootLl3, each paired with its own discount, title, unit and price text views. The
 * subclass fills every field once in the constructor and nothing here observes data, so the
 * references stay fixed for the life of the binding.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.banner.XBanner;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class DialogSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ConstraintLayout cltSku;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LangTextView messTv;

  @NonNull
  public final LinearLayout rootLl1;

  @NonNull
  public final LinearLayout rootLl2;

  @NonNull
  public final LinearLayout rootLl3;

  @NonNull
  public final ShapeTextView startPayTv;

  @NonNull
  public final LangTextView tipVip;

  @NonNull
  public final TextView tipsTv;

  /**
   * The tv01, tv02 and tv03 fields form parallel sets, one per group rootLl1 to rootLl3.
   */
  @NonNull
  public final LangTextView tv01Discount;

  @NonNull
  public final LangTextView tv01Price;

  @NonNull
  public final LangTextView tv01Title;

  @NonNull
  public final LangTextView tv01Unit;

  @NonNull
  public final LangTextView tv02Discount;

  @NonNull
  public final LangTextView tv02Price;

  @NonNull
  public final LangTextView tv02Title;

  @NonNull
  public final LangTextView tv02Unit;

  @NonNull
  public final LangTextView tv03Discount;

  @NonNull
  public final LangTextView tv03Price;

  @NonNull
  public final LangTextView tv03Title;

  @NonNull
  public final LangTextView tv03Unit;

  @NonNull
  public final TextView tvSplashHf;

  /**
   * Parameters follow field declaration order rather than layout slot order, and the subclass
   * passes its arguments in this same order; adding a view means changing this signature and that
   * call together.
   */
  public DialogSubscribeBinding(Object _bindingComponent, View _root,
      XBanner banner, ConstraintLayout cltSku,
      ConstraintLayout rootLayout, ImageView imgClose, LangTextView messTv, LinearLayout rootLl1,
      LinearLayout rootLl2, LinearLayout rootLl3, ShapeTextView startPayTv, LangTextView tipVip,
      TextView tipsTv, LangTextView tv01Discount, LangTextView tv01Price, LangTextView tv01Title,
      LangTextView tv01Unit, LangTextView tv02Discount, LangTextView tv02Price,
      LangTextView tv02Title, LangTextView tv02Unit, LangTextView tv03Discount,
      LangTextView tv03Price, LangTextView tv03Title, LangTextView tv03Unit, TextView tvSplashHf) {
    // A local field count of 0 means no observable values are tracked.
    super(_bindingComponent, _root, 0);
    this.banner = banner;
    this.cltSku = cltSku;
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.messTv = messTv;
    this.rootLl1 = rootLl1;
    this.rootLl2 = rootLl2;
    this.rootLl3 = rootLl3;
    this.startPayTv = startPayTv;
    this.tipVip = tipVip;
    this.tipsTv = tipsTv;
    this.tv01Discount = tv01Discount;
    this.tv01Price = tv01Price;
    this.tv01Title = tv01Title;
    this.tv01Unit = tv01Unit;
    this.tv02Discount = tv02Discount;
    this.tv02Price = tv02Price;
    this.tv02Title = tv02Title;
    this.tv02Unit = tv02Unit;
    this.tv03Discount = tv03Discount;
    this.tv03Price = tv03Price;
    this.tv03Title = tv03Title;
    this.tv03Unit = tv03Unit;
    this.tvSplashHf = tvSplashHf;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root, but the binding for the inflated layout is still
    // what is returned.
    return ViewDataBinding.<DialogSubscribeBinding>inflateInternal(inflater, R.layout.dialog_subscribe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters are not applied and the view is left
    // detached.
    return ViewDataBinding.<DialogSubscribeBinding>inflateInternal(inflater, R.layout.dialog_subscribe, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_subscribe.
   */
  public static DialogSubscribeBinding bind(@NonNull View view) {
    return (DialogSubscribeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_subscribe);
  }
}
