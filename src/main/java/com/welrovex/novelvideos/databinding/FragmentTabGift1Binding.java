/*
 * Abstract binding for the gift and task tab layout. Ten views arrive through the constructor, and
 * seven more are looked up from the root by id inside it. The base class is told no observable
 * fields are registered. The static methods inflate or bind fragment_tab_gift1 with the default
 * component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentTabGift1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final SwipeRecyclerView taskRecycler;

  @NonNull
  public final AutoSizeTextView tvCoins;

  @NonNull
  public final TextView tvImmGet;

  @NonNull
  public final LangTextView tvTipRule;

  /**
   * A plain ConstraintLayout here, unlike the toolbar fields of the other bindings above, which
   * hold include bindings.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  // Views the fragment and its observers use beside the constructor's slots; looked up by id.
  public final AutoSizeTextView tv01Tip;

  public final ImageView imgTip;

  public final LangTextView tvSignImmiditly;

  public final TextView tvBfTitle;

  public final View relImmTime;

  public final View relOwnTime;

  public final TextView tvImmTimeInfo;

  public FragmentTabGift1Binding(Object _bindingComponent, View _root,
      ImageView imgBg, LinearLayout llAll, LinearLayout llBanner, NestedScrollView nest,
      XRecycleView recyclerView, SwipeRecyclerView taskRecycler, AutoSizeTextView tvCoins,
      TextView tvImmGet, LangTextView tvTipRule, ConstraintLayout toolbar) {
    // Zero local observable fields, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.imgBg = imgBg;
    this.llAll = llAll;
    this.llBanner = llBanner;
    this.nest = nest;
    this.recyclerView = recyclerView;
    this.taskRecycler = taskRecycler;
    this.tvCoins = tvCoins;
    this.tvImmGet = tvImmGet;
    this.tvTipRule = tvTipRule;
    this.toolbar = toolbar;
    // findViewById searches _root and its descendants and gives null for an id it does not find,
    // and these fields carry no @NonNull. The lookups need _root to hold the full inflated tree
    // when the constructor runs.
    this.tv01Tip = _root.findViewById(R.id.tv_01_tip);
    this.imgTip = _root.findViewById(R.id.img_tip);
    this.tvSignImmiditly = _root.findViewById(R.id.tv_sign_immiditly);
    this.tvBfTitle = _root.findViewById(R.id.tv_bf_title);
    // The subclass gives rel_imm_time, rel_own_time and tv_imm_time_info no slot, so they are
    // reached only through these lookups.
    this.relImmTime = _root.findViewById(R.id.rel_imm_time);
    this.relOwnTime = _root.findViewById(R.id.rel_own_time);
    this.tvImmTimeInfo = _root.findViewById(R.id.tv_imm_time_info);
  }

  @NonNull
  public static FragmentTabGift1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only lends layout params to the inflated view.
    return (FragmentTabGift1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_gift1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabGift1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment.
    return (FragmentTabGift1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_gift1, null, false, component);
  }

  public static FragmentTabGift1Binding bind(@NonNull View view) {
    // Binds an existing view using the default component; the cast assumes the view came from
    // fragment_tab_gift1.
    return (FragmentTabGift1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_gift1);
  }
}
