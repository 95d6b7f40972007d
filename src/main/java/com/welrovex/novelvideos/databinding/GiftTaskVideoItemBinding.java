/*
 * Abstract binding type for the gift_task_video_item layout, with two ways to get an instance:
 * inflate the layout fresh, or wrap a view already inflated from it. Both paths go through
 * ViewDataBinding with the default binding component from DataBindingUtil. The resulting object
 * exposes the two views passed to its constructor as public final fields.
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

public abstract class GiftTaskVideoItemBinding extends ViewDataBinding {

    @NonNull
    public static GiftTaskVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GiftTaskVideoItemBinding>inflateInternal(inflater, R.layout.gift_task_video_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftTaskVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<GiftTaskVideoItemBinding>inflateInternal(inflater, R.layout.gift_task_video_item, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static GiftTaskVideoItemBinding bind(@NonNull View view) {
        return (GiftTaskVideoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gift_task_video_item);
    }
    public GiftTaskVideoItemBinding(Object _bindingComponent, View _root, View firstView,
                                       View secondView) {
        // Passes zero as the count of locally observed fields, so nothing in this binding is
        // watched for changes.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    // views
    public final View firstView;
    public final View secondView;
}
