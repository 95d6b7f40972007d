// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served by Maven Central): a popup
// whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
        setContentGravity(0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
