// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup, not served by Maven Central): a popup whose content sits at the top start corner.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
        setContentGravity(Gravity.TOP | Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
