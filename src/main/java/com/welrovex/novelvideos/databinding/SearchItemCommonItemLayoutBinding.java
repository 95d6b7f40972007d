/*
 * Gives typed access to the search_item_common_item_layout view tree and keeps its linear layout
 * in rootLayout. bind wraps a view already inflated from that layout. The inflate overloads create
 * a new tree, either under viewGroup with the caller's attach choice or with no parent and
 * detached. All three take the default binding component and cast the base-class result to this
 * type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;

public abstract class SearchItemCommonItemLayoutBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public SearchItemCommonItemLayoutBinding(Object obj, View view,
            LinearLayout linearLayout) {
        // Zero tells the base class that no observable local fields are tracked.
        super(obj, view, 0);
        this.rootLayout = linearLayout;
    }

    public static SearchItemCommonItemLayoutBinding bind(@NonNull View view) {
        // view should be the root of a tree inflated from this layout.
        return (SearchItemCommonItemLayoutBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.search_item_common_item_layout);
    }

    @NonNull
    public static SearchItemCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (SearchItemCommonItemLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.search_item_common_item_layout, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static SearchItemCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (SearchItemCommonItemLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.search_item_common_item_layout, null, false, defaultComponent);
    }
}
