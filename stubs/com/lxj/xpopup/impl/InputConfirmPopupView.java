// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup, not served by Maven Central): a
// centred popup holding a text field, A (the app gives A its underline background).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView {
    public final EditText A;

    public InputConfirmPopupView(Context context) {
        super(context);
        A = new EditText(context);
        popupContentView.addView(A);
    }
}
