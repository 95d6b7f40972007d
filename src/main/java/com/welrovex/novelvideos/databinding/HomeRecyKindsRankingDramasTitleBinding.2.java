/*
 * Holds the abstract data-binding type for the home_recy_kinds_ranking_dramas_title layout and
 * three static ways to obtain one. Both inflate overloads fetch the default DataBindingComponent
 * and hand it with the layout id to ViewDataBinding.inflateInternal, which builds the view tree
 * and its binding together. bind instead wraps a view that already exists. Each result is cast to
 * this type, so the layout must resolve to a subclass such as
 * HomeRecyKindsRankingDramasTitleBindingImpl or the cast throws ClassCastException.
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

public abstract class HomeRecyKindsRankingDramasTitleBinding extends ViewDataBinding {
    /**
     * Forwards the component, root view and local field count unchanged; this type keeps no state
     * of its own.
     */
    public HomeRecyKindsRankingDramasTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeRecyKindsRankingDramasTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsRankingDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_title, root, attachToRoot, component);
    }

    @NonNull
    public static HomeRecyKindsRankingDramasTitleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (HomeRecyKindsRankingDramasTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_title, null, false, component);
    }

    public static HomeRecyKindsRankingDramasTitleBinding bind(@NonNull View view) {
        return (HomeRecyKindsRankingDramasTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_ranking_dramas_title);
    }
}
