/*
 * Declares the typed binding for the fragment_search layout, exposing three XRecycleView lists, a
 * NestedScrollView, a SwipeRefreshLayout, a RelativeLayout, a LinearLayout, two LangTextView
 * labels and the include_toolbar3 child binding. Beyond the usual inflate and bind factories, it
 * adds getters that return the same final fields under other names. One getter instead searches
 * the view tree by id on every call.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final XRecycleView firstRecyclerView;
    @NonNull
    public final XRecycleView secondRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LangTextView titleText;
    @NonNull
    public final XRecycleView thirdRecyclerView;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Child binding of the toolbar include, and the single locally observed field.
     */
    @NonNull
    public final IncludeToolbar3Binding toolbarBinding;
    @NonNull
    public final LangTextView emptyText;

    public FragmentSearchBinding(Object _bindingComponent, View _root
        , LinearLayout rootContainer, XRecycleView firstRecyclerView, XRecycleView secondRecyclerView
        , NestedScrollView scrollView, LangTextView titleText, XRecycleView thirdRecyclerView
        , RelativeLayout relativeContainer, SwipeRefreshLayout refreshLayout
        , IncludeToolbar3Binding toolbarBinding, LangTextView emptyText
    ) {
        // The 1 counts one observed local field, which among these fields can only be the toolbar
        // child binding.
        super(_bindingComponent, _root, 1);
        this.rootContainer = rootContainer;
        // The three recycler fields differ only by constructor position, so swapping those
        // arguments silently swaps what getCrv, getKanRv and getResultRv return.
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.thirdRecyclerView = thirdRecyclerView;
        this.relativeContainer = relativeContainer;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_search, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater,
                com.welrovex.novelvideos.R.layout.fragment_search, null, false, defaultComponent);
    }

    /**
     * Expects the root view of fragment_search, or the cast fails.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return (FragmentSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                com.welrovex.novelvideos.R.layout.fragment_search);
    }

    // The names SearchFragment reads the views under (layout ids).
    public NestedScrollView getNest() { return scrollView; }
    /**
     * Each getter from here returns the very object held in the matching public field, so both
     * paths reach one view.
     */
    public RelativeLayout getRlt() { return relativeContainer; }
    public SwipeRefreshLayout getSrl() { return refreshLayout; }
    /**
     * The result list is the third recycler passed to the constructor.
     */
    public XRecycleView getResultRv() { return thirdRecyclerView; }
    /**
     * Returns the second recycler, the same object as secondRecyclerView.
     */
    public XRecycleView getKanRv() { return secondRecyclerView; }
    /**
     * Returns the first recycler, the same object as firstRecyclerView.
     */
    public XRecycleView getCrv() { return firstRecyclerView; }
    /**
     * Backed by emptyText, so any text set through either name lands on one view.
     */
    public LangTextView getSearchWatching() { return emptyText; }
    /**
     * Backed by titleText, the first LangTextView in the constructor.
     */
    public LangTextView getSearchGuessLikeTitle() { return titleText; }
    /**
     * Searches the tree from the root on every call instead of reading a field. It returns null
     * when no view with the cardview id is present, and callers must cast the plain View
     * themselves.
     */
    public View getSearchGuessLike() { return getRoot().findViewById(com.welrovex.novelvideos.R.id.cardview); }
}
