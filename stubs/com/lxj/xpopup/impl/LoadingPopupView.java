// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup, not served by Maven Central), with the
// short field names the app sets (PopupHelper): a centred popup with a progress bar and a title.
// u replaces the default layout (_xpopup_center_impl_loading); B is the title, put on the view by
// a_2 (posted by the app after changing it, and run at onCreate); w is the style.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public enum Style {
        Spinner,
        ProgressBar
    }

    public Style w = Style.Spinner;
    /** Set by the app; this stand-in does not read it. */
    public boolean A;
    public int u;
    public CharSequence B;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return u != 0 ? u : R.layout._xpopup_center_impl_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        new a_2(this).run();
    }
}
