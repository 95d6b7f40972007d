// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, not served by Maven Central): a list
// popup placed under a view.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context) {
        super(context);
    }
}
