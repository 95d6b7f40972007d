/*
 * Gives typed access to the item_feedback view tree, with no view fields of its own. bind wraps a
 * view already inflated from that layout, and the two inflate overloads build a new tree,
 * optionally under a parent. Each fetches the default binding component and casts the base-class
 * result to this type.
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

public abstract class ItemFeedbackBinding extends ViewDataBinding {
    public ItemFeedbackBinding(Object obj, View view, int i) {
        // i is forwarded as the base class's count of observed local fields.
        super(obj, view, i);
    }

    public static ItemFeedbackBinding bind(@NonNull View view) {
        return (ItemFeedbackBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.item_feedback);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemFeedbackBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_feedback, viewGroup, z, defaultComponent);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Without a parent, the root gets no layout params from one and stays unattached.
        return (ItemFeedbackBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_feedback, null, false, defaultComponent);
    }
}
