/*
 * Declares the binding type for the fragment_player layout. It has eighteen final view fields, one
 * of which is the nested binding of an included toolbar layout, and the constructor assigns all of
 * them once. It also offers inflate and bind factories that resolve fragment_player through the
 * default DataBindingComponent. Callers get an instance from these factories and then read the
 * fields directly, since no field changes after construction.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.recycler.XRecycleView;
import com.welrovex.novelvideos.app.view.textview.LSuperTextView;
import com.welrovex.novelvideos.app.view.textview.LangTextView;
import com.welrovex.novelvideos.app.view.videoview.VerticalViewPager;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecommend;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAreaCannotPlay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.LinearLayout llChoose;
    @NonNull
    public final com.welrovex.novelvideos.app.view.textview.LSuperTextView tvBtnNotify;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cstRecommend;
    @NonNull
    public final com.welrovex.novelvideos.app.view.recycler.XRecycleView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * A child binding rather than a view. FragmentPlayerBindingImpl forwards invalidation, the
     * lifecycle owner and rebinding to it.
     */
    @NonNull
    public final IncludeToolbar6Binding includeToolbar;
    @NonNull
    public final LangTextView tvAreaBack;
    /**
     * Typed as ImageView, so text setters are not available on it.
     */
    @NonNull
    public final ImageView tvBack;
    @NonNull
    public final TextView tvEp;
    @NonNull
    public final LangTextView tvHotDramaTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LangTextView tvTitle1;
    @NonNull
    public final VerticalViewPager viewPager;
    public FragmentPlayerBinding(Object _bindingComponent, View _root, ConstraintLayout clLoading,
            ConstraintLayout clRecommend, ConstraintLayout clAreaCannotPlay, ConstraintLayout clTitle,
            LinearLayout llTitle, LinearLayout llChoose, LSuperTextView tvBtnNotify, ConstraintLayout cstRecommend,
            XRecycleView recyclerView, Toolbar toolbar, IncludeToolbar6Binding includeToolbar, LangTextView tvAreaBack,
            ImageView tvBack, TextView tvEp, LangTextView tvHotDramaTitle, TextView tvTitle, LangTextView tvTitle1,
            VerticalViewPager viewPager) {
        // one observed local field: the included toolbar binding
        super(_bindingComponent, _root, 1);
        this.clLoading = clLoading;
        this.clRecommend = clRecommend;
        this.clAreaCannotPlay = clAreaCannotPlay;
        this.clTitle = clTitle;
        this.llTitle = llTitle;
        this.llChoose = llChoose;
        this.tvBtnNotify = tvBtnNotify;
        this.cstRecommend = cstRecommend;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.includeToolbar = includeToolbar;
        this.tvAreaBack = tvAreaBack;
        this.tvBack = tvBack;
        this.tvEp = tvEp;
        this.tvHotDramaTitle = tvHotDramaTitle;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.viewPager = viewPager;
    }
    /**
     * The cast relies on fragment_player resolving to a FragmentPlayerBinding subclass.
     * attachToRoot decides whether the new view is added to root or root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root,
                attachToRoot, defaultComponent);
    }
    /**
     * Same as the three-argument form with no parent, so the root view gets no layout params from
     * a container.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, null, false,
                defaultComponent);
    }
    /**
     * Wraps a view already inflated from fragment_player without inflating again.
     */
    public static FragmentPlayerBinding bind(@NonNull View view) {
        return (FragmentPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_player);
    }
}
