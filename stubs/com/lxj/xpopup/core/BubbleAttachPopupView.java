// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup, not served by Maven Central): an
// attached popup whose content sits on a rounded bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.util.b;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
        popupContentView.setBackground(b.c(8 * context.getResources().getDisplayMetrics().density, Color.WHITE));
    }
}
