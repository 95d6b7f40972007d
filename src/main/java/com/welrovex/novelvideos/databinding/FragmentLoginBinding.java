/*
 * Holds final references to the views of R.layout.fragment_login. Its static factories inflate
 * that layout or bind a view that is already inflated. Both factories go through ViewDataBinding
 * with the default binding component, and the library builds the concrete subclass for the layout
 * id, so callers receive an instance of this abstract type. No observable fields are declared.
 */
package com.welrovex.novelvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cltFb;
    @NonNull
    public final ConstraintLayout cltGp;
    @NonNull
    public final ConstraintLayout cltGp1;
    @NonNull
    public final ConstraintLayout cltFb1;
    @NonNull
    public final ConstraintLayout cltRoot;
    @NonNull
    public final Group fbGpGroup;
    @NonNull
    public final Group gpFbGroup;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final AutoSizeTextView tvPri;
    @NonNull
    public final AutoSizeTextView tvSec;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View vDot;
    @NonNull
    public final View vDot1;
    /**
     * Arguments are matched by position, not name. The order is four clt layouts, the root, two
     * groups, the logo, two text views, tip and then the two dots; it differs from the field
     * order, and tip lands in tvTip.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root
        , ConstraintLayout clt_fb, ConstraintLayout clt_gp, ConstraintLayout clt_gp1, ConstraintLayout clt_fb1
        , ConstraintLayout cltRoot, Group fbGpGroup, Group gpFbGroup, ImageView imgLogo
        , AutoSizeTextView tv_pri, AutoSizeTextView tv_sec, TextView tip, View v_dot
        , View v_dot1
    ) {
        // Zero observable local fields, so no change listeners are registered for this layout.
        super(_bindingComponent, _root, 0);
        this.cltFb = clt_fb;
        this.cltGp = clt_gp;
        this.cltGp1 = clt_gp1;
        this.cltFb1 = clt_fb1;
        this.cltRoot = cltRoot;
        this.fbGpGroup = fbGpGroup;
        this.gpFbGroup = gpFbGroup;
        this.imgLogo = imgLogo;
        this.tvPri = tv_pri;
        this.tvSec = tv_sec;
        this.tvTip = tip;
        this.vDot = v_dot;
        this.vDot1 = v_dot1;
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters from a container until it
        // is added to one.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Meant for a view already inflated from fragment_login; the cast assumes the returned binding
     * belongs to that layout.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return (FragmentLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
    }

}
