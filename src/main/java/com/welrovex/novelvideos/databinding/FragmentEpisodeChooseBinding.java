/*
 * Declares the recycler view handle for the episode-choice fragment layout and registers no
 * observed fields. It offers inflate and bind entry points that go through the library's default
 * component. The root view is not exposed here, because the concrete subclass keeps it.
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
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public abstract class FragmentEpisodeChooseBinding extends ViewDataBinding {
  @NonNull
  public final XRecycleView recyclerView;

  public FragmentEpisodeChooseBinding(Object _bindingComponent, View _root,
      XRecycleView recyclerView) {
    // The 0 means this binding observes no fields, so no change notifications reach it.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEpisodeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentEpisodeChooseBinding>inflateInternal(inflater, R.layout.fragment_episode_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With a null parent, the root's layout parameters are not resolved against a container, and
    // nothing is attached.
    return ViewDataBinding.<FragmentEpisodeChooseBinding>inflateInternal(inflater, R.layout.fragment_episode_choose, null, false, component);
  }

  public static FragmentEpisodeChooseBinding bind(@NonNull View view) {
    // The cast relies on the library returning this type for that layout id.
    return (FragmentEpisodeChooseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_episode_choose);
  }
}
