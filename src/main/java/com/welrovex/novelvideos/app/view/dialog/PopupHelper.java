/*
 * Keeps one shared loading popup in a static field. showLoading builds and configures a new
 * LoadingPopupView only when none exists yet or the caller's context differs from the cached
 * view's. On every call it then refreshes the title from the please-wait string resource,
 * reapplies the background of the popup body and returns the cached view.
 */
package com.welrovex.novelvideos.app.view.dialog;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.impl.a_2;
import com.lxj.xpopup.util.b;
import com.welrovex.novelvideos.R;
import appcontext.AppContextHolder;
import z8.j_2;

public abstract class PopupHelper {


    /**
     * Kept across calls, so it also keeps the context it was last built with.
     */
    public static LoadingPopupView loadingView;

    /*
        loading框
     */
    public static LoadingPopupView showLoading(Context context, String text) {
        // Built on the first call and whenever the context changes; otherwise this view is
        // reused.
        if (loadingView == null || loadingView.getContext() != context) {
            j_2 config = new j_2();
            config.c = null;
            config.e = Color.TRANSPARENT;
            config.g = true;
            config.h = false;
            config.i = -1;
            config.a = Boolean.FALSE;
            config.b = Boolean.FALSE;
            config.f = -1;
            config.d = Boolean.TRUE;
            // The title is read through the application-wide context from AppContextHolder, not
            // through the context passed in.
            String title = AppContextHolder.getContext().getString(R.string.fragment_bg_please_wait);
            LoadingPopupView view = new LoadingPopupView(context);
            view.w = LoadingPopupView.Style.Spinner;
            view.A = true;
            view.u = R.layout._xpopup_center_impl_loading;
            view.p();
            view.B = title;
            view.post(new a_2(view));
            view.w = LoadingPopupView.Style.ProgressBar;
            view.post(new a_2(view));
            view.b_3 = config;
            loadingView = view;

        }
        if (loadingView != null) {

            // This also runs when the cached view is reused, so the title is re-read from the
            // resource on every call.
            loadingView.B = AppContextHolder.getContext().getString(R.string.fragment_bg_please_wait);
            loadingView.post(new a_2(loadingView));
        }
        if (loadingView!=null) {
            // The background is replaced on every call, using b.c with 6.67f and the fixed color
            // #E5000000.
            loadingView.getPopupImplView().setBackground(b.c(6.67f, Color.parseColor("#E5000000")));
        }
        return loadingView;
    }

}
