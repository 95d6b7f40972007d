package com.welrovex.novelvideos.app.view.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text view for a user-given text such as the nickname on the Me page.
 */
public class LangTextView1 extends LangTextView {

    public LangTextView1(Context context) {
        super(context);
    }

    public LangTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LangTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentText(CharSequence text) {
        setText(text);
    }
}
