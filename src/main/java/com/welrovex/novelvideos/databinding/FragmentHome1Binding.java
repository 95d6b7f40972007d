/*
 * Declares the typed holder for the fragment_home1 layout, with eight view fields and static
 * inflate and bind entry points that use the default binding component. It observes nothing, since
 * the super call passes zero local fields. A set of getters named after layout ids gives callers
 * the same views under those names.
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

public abstract class FragmentHome1Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final android.widget.ImageView christmasImage;
    @NonNull
    public final android.widget.LinearLayout toolbarLayout;
    @NonNull
    public final com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tabLayout;

    public FragmentHome1Binding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView
        , android.widget.ImageView searchImage, android.widget.ImageView christmasImage, android.widget.LinearLayout toolbarLayout, com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout refreshLayout, androidx.constraintlayout.widget.ConstraintLayout tabLayout
    ) {
        // Zero local fields: no observable is tracked, so subclass change callbacks have nothing
        // to report.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // In FragmentHome1BindingImpl this field receives slot 7 (id img_gift), and christmasImage
        // below receives slot 8 (id img_search).
        this.searchImage = searchImage;
        this.christmasImage = christmasImage;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; attachToRoot decides whether the view is also added to it.
        return (FragmentHome1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached.
        return (FragmentHome1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home1, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHome1Binding bind(@NonNull View view) {
        // Wraps a view that already came from fragment_home1.
        return (FragmentHome1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home1);
    }

    // The names HomeFragment1 and HomeFragment2 read the views under (layout ids).
    public com.yanzhenjie.recyclerview.SwipeRecyclerView getCrv() { return recyclerView; }
    public com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout getSmartRefresh() { return refreshLayout; }
    public androidx.constraintlayout.widget.ConstraintLayout getTabTop() { return tabLayout; }
    public androidx.constraintlayout.widget.ConstraintLayout getCll() { return contentLayout; }
    /**
     * Each getter returns the view for the layout id in its name: getImgGift returns searchImage
     * (img_gift) and getImgSearch returns christmasImage (img_search), going by the Impl's slot
     * mapping.
     */
    public android.widget.ImageView getImgGift() { return searchImage; }
    public android.widget.ImageView getImgSearch() { return christmasImage; }
}
