/*
 * Abstract binding for the home_recy_kinds_ranking_3_dramas layout. Instances come from inflate,
 * which builds the view tree and can attach it to a parent, or from bind, which wraps a view
 * already inflated from that layout; both use DataBindingUtil's default component. The type adds
 * no view fields, and its constructor passes the caller's local field count straight to
 * ViewDataBinding.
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

public abstract class HomeRecyKindsRanking3DramasBinding extends ViewDataBinding {

    @NonNull
    public static HomeRecyKindsRanking3DramasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters to the inflated
        // view and does not receive it as a child.
        return ViewDataBinding.<HomeRecyKindsRanking3DramasBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_3_dramas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeRecyKindsRanking3DramasBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<HomeRecyKindsRanking3DramasBinding>inflateInternal(inflater, R.layout.home_recy_kinds_ranking_3_dramas, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyKindsRanking3DramasBinding bind(@NonNull View view) {
        return (HomeRecyKindsRanking3DramasBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_recy_kinds_ranking_3_dramas);
    }
    public HomeRecyKindsRanking3DramasBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
