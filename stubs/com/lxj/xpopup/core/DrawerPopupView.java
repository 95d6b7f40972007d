// Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup, not served by Maven Central): a popup whose content sits along the start edge, full height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
        setContentGravity(Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
