// Stand-in for XPopup's CenterListPopupView (com.lxj.xpopup, not served by Maven Central): a
// centred popup with a list; y is the marked row (-1: none), read by the app's PopupListAdapter.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class CenterListPopupView extends BasePopupView {
    public int y = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }
}
