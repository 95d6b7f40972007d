/*
 * Declares the typed binding for the fragment_player_recommend layout, exposing its views and the
 * included toolbar's child binding as final fields. All three static factories resolve to that
 * same layout with the default binding component and cast what the runtime returns to this type.
 * The concrete subclass supplies the dirty-flag handling.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.app.view.recycler.XRecycleView;

public abstract class FragmentPlayerRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout swipeContent;
    @NonNull
    public final XRecycleView recyclerView;
    /**
     * Child binding of the included toolbar. The subclass forwards pending checks, invalidation
     * and the lifecycle owner to it.
     */
    @NonNull
    public final IncludeToolbar6Binding toolbarBinding;
    @NonNull
    public final TextView titleView;

    public FragmentPlayerRecommendBinding(Object _bindingComponent, View _root
        , ConstraintLayout swipeContent, XRecycleView recyclerView, IncludeToolbar6Binding toolbarBinding
        , TextView titleView
    ) {
        // The 1 is the number of locally observed fields. The subclass handles that one field as
        // local id 0, the included toolbar.
        super(_bindingComponent, _root, 1);
        this.swipeContent = swipeContent;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
    }

    @NonNull
    public static FragmentPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerRecommendBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_player_recommend, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static FragmentPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerRecommendBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_player_recommend, null, false, defaultComponent);
    }

    /**
     * Binds a view that is already inflated. The view is expected to be the root of
     * fragment_player_recommend for the cast to hold.
     */
    public static FragmentPlayerRecommendBinding bind(@NonNull View view) {
        return (FragmentPlayerRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                com.welrovex.novelvideos.R.layout.fragment_player_recommend);
    }
}
