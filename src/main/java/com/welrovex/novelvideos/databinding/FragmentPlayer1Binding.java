/*
 * Declares the binding type for the fragment_player1 layout. It holds one ConstraintLayout field
 * and offers inflate and bind factories that go through the default DataBindingComponent.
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

public abstract class FragmentPlayer1Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public FragmentPlayer1Binding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout container) {
        // 0 observed local fields, so this binding watches nothing.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    /**
     * Inflates fragment_player1 under root. With attachToRoot false, root only supplies layout
     * params and the view is not added to it. The cast assumes the layout id resolves to a
     * FragmentPlayer1Binding.
     */
    @NonNull
    public static FragmentPlayer1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayer1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player1, root,
                attachToRoot, defaultComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the new root view takes no layout params from
     * a container.
     */
    @NonNull
    public static FragmentPlayer1Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentPlayer1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player1, null,
                false, defaultComponent);
    }
    /**
     * Wraps a view already inflated from fragment_player1 instead of inflating a new one.
     */
    public static FragmentPlayer1Binding bind(@NonNull View view) {
        return (FragmentPlayer1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_player1);
    }
}
