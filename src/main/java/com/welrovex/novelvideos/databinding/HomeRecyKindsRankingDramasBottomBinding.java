/*
 * Abstract binding for the home_recy_kinds_ranking_dramas_bottom layout, exposing a single
 * LinearLayout field. Instances come from inflate, which builds the view tree with an optional
 * parent, or from bind, which wraps an existing view; both use DataBindingUtil's default component
 * and this layout id. The constructor fixes the local field count at zero and stores the
 * LinearLayout once.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class HomeRecyKindsRankingDramasBottomBinding extends ViewDataBinding {

    @NonNull
    public static HomeRecyKindsRankingDramasBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeRecyKindsRankingDramasBottomBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecyKindsRankingDramasBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the returned root is not attached to any parent.
        return ViewDataBinding.<HomeRecyKindsRankingDramasBottomBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_dramas_bottom, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyKindsRankingDramasBottomBinding bind(@NonNull View view) {
        return (HomeRecyKindsRankingDramasBottomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_ranking_dramas_bottom);
    }
    public HomeRecyKindsRankingDramasBottomBinding(Object _bindingComponent, View _root, LinearLayout linearLayout
                                        ) {
        // With zero observed fields, no field can trigger a change callback for this binding.
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }

    // views
    @NonNull
    public final LinearLayout linearLayout;
}
