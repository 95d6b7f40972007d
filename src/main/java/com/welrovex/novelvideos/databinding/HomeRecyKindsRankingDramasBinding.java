/*
 * Abstract binding for the home_recy_kinds_ranking_dramas layout, with no view fields of its own.
 * The two inflate overloads and bind each reach ViewDataBinding with DataBindingUtil's default
 * component and this layout id. The constructor forwards the caller's local field count to the
 * base class unchanged.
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

public abstract class HomeRecyKindsRankingDramasBinding extends ViewDataBinding {

    @NonNull
    public static HomeRecyKindsRankingDramasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeRecyKindsRankingDramasBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecyKindsRankingDramasBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view tree; the caller decides where to add the returned root.
        return ViewDataBinding.<HomeRecyKindsRankingDramasBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyKindsRankingDramasBinding bind(@NonNull View view) {
        return (HomeRecyKindsRankingDramasBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_ranking_dramas);
    }
    public HomeRecyKindsRankingDramasBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        ) {
        // Forwarded as is, so the field count is fixed by whoever constructs the subclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
