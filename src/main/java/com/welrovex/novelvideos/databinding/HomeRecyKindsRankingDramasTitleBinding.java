/*
 * Abstract binding for the home_recy_kinds_ranking_dramas_title layout, declaring no view fields.
 * Callers get an instance by inflating the layout, with or without a parent to attach to, or by
 * binding a view already inflated from it. Each path passes this layout id and DataBindingUtil's
 * default component to ViewDataBinding, and the constructor forwards the caller's local field
 * count unchanged.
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

public abstract class HomeRecyKindsRankingDramasTitleBinding extends ViewDataBinding {

    @NonNull
    public static HomeRecyKindsRankingDramasTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<HomeRecyKindsRankingDramasTitleBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecyKindsRankingDramasTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<HomeRecyKindsRankingDramasTitleBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_title, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyKindsRankingDramasTitleBinding bind(@NonNull View view) {
        return (HomeRecyKindsRankingDramasTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_ranking_dramas_title);
    }
    public HomeRecyKindsRankingDramasTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
