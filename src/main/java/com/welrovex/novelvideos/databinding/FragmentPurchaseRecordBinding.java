/*
 * Declares the typed binding for the fragment_purchase_record layout, exposing a
 * SwipeRecyclerView, a ConstraintLayout, a SmartRefreshLayout and the include_toolbar5 child
 * binding as final fields. Every static factory uses that one layout and the default binding
 * component, then casts the runtime's result to this type.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentPurchaseRecordBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRecyclerView recordList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Child binding of the included toolbar. The subclass forwards lifecycle, invalidation and
     * pending checks to it.
     */
    @NonNull
    public final IncludeToolbar5Binding toolbarBinding;

    public FragmentPurchaseRecordBinding(Object _bindingComponent, View _root
        , SwipeRecyclerView recordList, ConstraintLayout contentLayout, SmartRefreshLayout refreshLayout
        , IncludeToolbar5Binding toolbarBinding
    ) {
        // One locally observed field, which is the toolbar include that the subclass watches as
        // local id 0.
        super(_bindingComponent, _root, 1);
        this.recordList = recordList;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPurchaseRecordBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_purchase_record, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static FragmentPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPurchaseRecordBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_purchase_record, null, false, defaultComponent);
    }

    /**
     * For a view already inflated from fragment_purchase_record. Binding any other layout's view
     * breaks the cast.
     */
    public static FragmentPurchaseRecordBinding bind(@NonNull View view) {
        return (FragmentPurchaseRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                com.welrovex.novelvideos.R.layout.fragment_purchase_record);
    }
}
