/*
 * Declares the binding type for the fragment_player_land layout. It holds two ConstraintLayout
 * fields and the nested binding of an included toolbar, all final and assigned once in the
 * constructor. It also offers inflate and bind factories that resolve fragment_player_land through
 * the default DataBindingComponent.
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

public abstract class FragmentPlayerLandBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlayer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    /**
     * Child binding of the included toolbar layout; its own views are reached through this field
     * rather than directly.
     */
    @NonNull
    public final com.welrovex.novelvideos.databinding.IncludeToolbar6Binding includeToolbar;
    public FragmentPlayerLandBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout clPlayer, androidx.constraintlayout.widget.ConstraintLayout clLoading, com.welrovex.novelvideos.databinding.IncludeToolbar6Binding includeToolbar) {
        // one observed local field: the included toolbar binding
        super(_bindingComponent, _root, 1);
        this.clPlayer = clPlayer;
        this.clLoading = clLoading;
        this.includeToolbar = includeToolbar;
    }
    /**
     * With attachToRoot false, root supplies layout params but the new view is not added to it.
     * The cast assumes the layout id resolves to a FragmentPlayerLandBinding.
     */
    @NonNull
    public static FragmentPlayerLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerLandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player_land,
                root, attachToRoot, defaultComponent);
    }
    /**
     * No parent, so the root view keeps default layout params.
     */
    @NonNull
    public static FragmentPlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerLandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player_land,
                null, false, defaultComponent);
    }
    /**
     * For a view that was inflated from fragment_player_land elsewhere, without inflating again.
     */
    public static FragmentPlayerLandBinding bind(@NonNull View view) {
        return (FragmentPlayerLandBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_player_land);
    }
}
