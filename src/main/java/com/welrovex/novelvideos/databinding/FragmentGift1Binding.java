/*
 * Declares the typed view fields for the fragment_gift1 layout: text, image, linear-layout, scroll
 * and two list views, plus the root ConstraintLayout. Static helpers inflate or bind that layout
 * through the default binding component. The subclass casts the mapped views into the constructor
 * arguments.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentGift1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final SwipeRecyclerView taskRecycler;

  @NonNull
  public final AutoSizeTextView tv01Tip;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final LangTextView tvSignImmediately;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentGift1Binding(Object _bindingComponent, View _root,
      ImageView imgTip, LinearLayout llAll, LinearLayout llBanner, NestedScrollView nestedScroll,
      XRecycleView recyclerView, SwipeRecyclerView taskRecycler, AutoSizeTextView tv01Tip,
      TextView tvCoins, LangTextView tvSignImmediately, ConstraintLayout rootLayout) {
    // Zero observable local fields: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    // Arguments are stored in declaration order, and the subclass must pass them in the same
    // order. The two LinearLayout parameters could be swapped and still compile.
    this.imgTip = imgTip;
    this.llAll = llAll;
    this.llBanner = llBanner;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.taskRecycler = taskRecycler;
    this.tv01Tip = tv01Tip;
    this.tvCoins = tvCoins;
    this.tvSignImmediately = tvSignImmediately;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentGift1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentGift1Binding>inflateInternal(inflater, R.layout.fragment_gift1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGift1Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentGift1Binding>inflateInternal(inflater, R.layout.fragment_gift1, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_gift1 rather than inflating a new one.
   */
  public static FragmentGift1Binding bind(@NonNull View view) {
    return (FragmentGift1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gift1);
  }
}
