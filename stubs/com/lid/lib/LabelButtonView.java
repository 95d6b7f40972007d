// Stand-in for LabelView's LabelButtonView (com.lid.lib, not served by Maven Central): the app only
// finds it in a list row (home_his_item_layout) and shows or hides it, so it is a plain button.
package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LabelButtonView extends Button {
    public LabelButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
