/*
 * Declares the typed holder for the fragment_home layout: a content constraint layout, the root
 * layout, a swipe recycler view and a SwipeRefreshLayout. The static inflate and bind methods
 * resolve R.layout.fragment_home with the default binding component. Getters named after layout
 * ids hand back the same fields.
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

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentHomeBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        // Zero local fields, so nothing is observed for changes.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // Fields are filled in parameter order, so subclasses must pass views in this order.
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; the view is added to it only when attachToRoot is true.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_home.
        return (FragmentHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }

    // The names HomeFragment reads the views under (layout ids).
    public androidx.constraintlayout.widget.ConstraintLayout getCll() { return contentLayout; }
    /**
     * Each getter returns the stored field directly; no view lookup happens per call.
     */
    public com.yanzhenjie.recyclerview.SwipeRecyclerView getCrv() { return recyclerView; }
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefresh() { return swipeRefreshLayout; }
}
