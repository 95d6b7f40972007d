/*
 * Holds typed references to the views of the fragment_my layout, so code can reach them without
 * looking up ids. Each view arrives through the constructor and is kept in a final field. The
 * static inflate and bind methods build an instance through ViewDataBinding, using
 * R.layout.fragment_my and DataBindingUtil's default binding component.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

import com.welrovex.novelvideos.R;

/**
 * View references of fragment_my, in the order of its binding constructor.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so the references stay fixed for
   * the binding's lifetime.
   */
  @NonNull
  public final CardView cdvLogin;

  @NonNull
  public final CardView cdvWatchAdv;

  @NonNull
  public final CardView cdvWatchHistory;

  @NonNull
  public final ConstraintLayout cltAbout;

  @NonNull
  public final ConstraintLayout cltCharge;

  @NonNull
  public final ConstraintLayout cltConsumption;

  @NonNull
  public final ConstraintLayout cltFeedback;

  @NonNull
  public final ConstraintLayout cltRedemption;

  @NonNull
  public final ConstraintLayout cltSex;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lines;

  @NonNull
  public final View linex;

  @NonNull
  public final LangTextView tvCz;

  @NonNull
  public final LangTextView tvId;

  @NonNull
  public final LangTextView tvNoVipTitle;

  @NonNull
  public final LangTextView tvVipContent;

  @NonNull
  public final LangTextView user;

  @NonNull
  public final CardView vipCard;

  public FragmentMyBinding(Object _bindingComponent, View _root, CardView cdvLogin, CardView cdvWatchAdv, CardView cdvWatchHistory, ConstraintLayout cltAbout, ConstraintLayout cltCharge, ConstraintLayout cltConsumption, ConstraintLayout cltFeedback, ConstraintLayout cltRedemption, ConstraintLayout cltSex, View line1, View line3, View line4, View lines, View linex, LangTextView tvCz, LangTextView tvId, LangTextView tvNoVipTitle, LangTextView tvVipContent, LangTextView user, CardView vipCard) {
    // The last argument is the number of local observable fields; 0 means this binding watches no
    // observable variables for changes.
    super(_bindingComponent, _root, 0);
    this.cdvLogin = cdvLogin;
    this.cdvWatchAdv = cdvWatchAdv;
    this.cdvWatchHistory = cdvWatchHistory;
    this.cltAbout = cltAbout;
    this.cltCharge = cltCharge;
    this.cltConsumption = cltConsumption;
    this.cltFeedback = cltFeedback;
    this.cltRedemption = cltRedemption;
    this.cltSex = cltSex;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.lines = lines;
    this.linex = linex;
    this.tvCz = tvCz;
    this.tvId = tvId;
    this.tvNoVipTitle = tvNoVipTitle;
    this.tvVipContent = tvVipContent;
    this.user = user;
    this.vipCard = vipCard;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and attachToRoot false: the view gets no parent layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_my; the layout id tells data binding which binding
   * to build, and the result is cast to this class.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return (FragmentMyBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my);
  }
}
