/*
 * Declares handles for the recycler view and loading progress bar of the numbered episode-choice
 * layout, with no observed fields. The static inflate and bind methods all resolve
 * fragment_episode_choose_with_num through the library's default component. The library then
 * builds the concrete subclass, which fills both fields.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public abstract class FragmentEpisodeChooseWithNumBinding extends ViewDataBinding {
  @NonNull
  public final XRecycleView recyclerView;

  @NonNull
  public final ProgressBar loadingProgress;

  public FragmentEpisodeChooseWithNumBinding(Object _bindingComponent, View _root,
      XRecycleView recyclerView, ProgressBar loadingProgress) {
    // The 0 means this binding observes no fields; only the two view handles are set.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.loadingProgress = loadingProgress;
  }

  @NonNull
  public static FragmentEpisodeChooseWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true, the new tree is added to root; when it is false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentEpisodeChooseWithNumBinding>inflateInternal(inflater, R.layout.fragment_episode_choose_with_num, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeChooseWithNumBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentEpisodeChooseWithNumBinding>inflateInternal(inflater, R.layout.fragment_episode_choose_with_num, null, false, component);
  }

  public static FragmentEpisodeChooseWithNumBinding bind(@NonNull View view) {
    // The cast relies on the library returning this type for that layout id.
    return (FragmentEpisodeChooseWithNumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_episode_choose_with_num);
  }
}
