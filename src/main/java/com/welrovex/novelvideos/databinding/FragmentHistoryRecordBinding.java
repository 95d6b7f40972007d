/*
 * Declares the typed view holder for the history record layout. It keeps final references to the
 * swipe recycler view, the root constraint layout, the refresh layout and the included toolbar
 * binding. Its static inflate and bind entry points all resolve R.layout.fragment_history_record
 * with the default binding component, and the concrete subclass decides which mapped view fills
 * each field.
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

public abstract class FragmentHistoryRecordBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.welrovex.novelvideos.databinding.IncludeToolbar5Binding toolbarBinding;

    public FragmentHistoryRecordBinding(Object _bindingComponent, View _root
        , com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout refreshLayout
        , com.welrovex.novelvideos.databinding.IncludeToolbar5Binding toolbarBinding
    ) {
        // one observed field: the included toolbar binding
        super(_bindingComponent, _root, 1);
        // Fields are set in constructor-parameter order, so a subclass must pass the views in
        // exactly this order.
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; the new view is added to it only when attachToRoot is
        // true.
        return (FragmentHistoryRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached and without parent-derived layout
        // parameters.
        return (FragmentHistoryRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_record, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoryRecordBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_history_record instead of inflating a new
        // one.
        return (FragmentHistoryRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_history_record);
    }
}
