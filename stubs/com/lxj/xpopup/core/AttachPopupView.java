// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served by Maven Central): a popup whose
// content is placed just under the view held in its settings (b_3.c).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        setContentGravity(Gravity.TOP | Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        View anchor = b_3 != null ? b_3.c : null;
        if (anchor == null) return;
        post(() -> {
            int[] at = new int[2];
            int[] self = new int[2];
            anchor.getLocationInWindow(at);
            getLocationInWindow(self);
            popupContentView.setTranslationX(at[0] - self[0]);
            popupContentView.setTranslationY(at[1] - self[1] + anchor.getHeight());
        });
    }
}
