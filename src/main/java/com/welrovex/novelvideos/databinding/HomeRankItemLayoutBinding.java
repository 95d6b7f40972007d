/*
 * Abstract binding for the home_rank_item_layout layout, whose one exposed view is a
 * ConstraintLayout. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, while bind wraps an existing view and casts the result to this
 * type. Callers reach the ConstraintLayout through a public final field set once in the
 * constructor.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class HomeRankItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public static HomeRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeRankItemLayoutBinding>inflateInternal(inflater, R.layout.home_rank_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument inflate with a null parent and attachToRoot false, so the caller
     * must add the returned root to a parent itself.
     */
    @NonNull
    public static HomeRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<HomeRankItemLayoutBinding>inflateInternal(inflater, R.layout.home_rank_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRankItemLayoutBinding bind(@NonNull View view) {
        return (HomeRankItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_rank_item_layout);
    }
    public HomeRankItemLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout
                                        ) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
    }

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
}
