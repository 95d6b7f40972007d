// Stand-in for the XPopup (com.lxj.xpopup, not served by Maven Central) task the app posts after
// changing a LoadingPopupView (PopupHelper): it puts the popup's title (B) on its view, hidden when
// empty. The style (w) needs no work: the layout has one ProgressBar, used for both styles.
package com.lxj.xpopup.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.R;

public class a_2 implements Runnable {
    private final LoadingPopupView popup;

    public a_2(LoadingPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        View content = popup.getPopupImplView();
        if (content == null) return;
        TextView title = content.findViewById(R.id.tv_title);
        if (title == null) return;
        title.setText(popup.B);
        title.setVisibility(TextUtils.isEmpty(popup.B) ? View.GONE : View.VISIBLE);
    }
}
