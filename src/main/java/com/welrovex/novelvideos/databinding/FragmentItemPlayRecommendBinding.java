/*
 * Declares an abstract binding for the play-recommend item layout with no view fields. Its static
 * inflate and bind methods resolve R.layout.fragment_item_play_recommend with the default binding
 * component.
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

public abstract class FragmentItemPlayRecommendBinding extends androidx.databinding.ViewDataBinding {

    public FragmentItemPlayRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count comes from the subclass instead of being fixed here.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentItemPlayRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; the view is added to it only when attachToRoot is true.
        return (FragmentItemPlayRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_play_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemPlayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentItemPlayRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_play_recommend, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentItemPlayRecommendBinding bind(@NonNull View view) {
        return (FragmentItemPlayRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_item_play_recommend);
    }
}
