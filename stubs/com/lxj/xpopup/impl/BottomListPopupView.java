// Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup, not served by Maven Central): a bottom
// popup with a list; z is the marked row (-1: none), read by the app's PopupListAdapter.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    public int z = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }
}
