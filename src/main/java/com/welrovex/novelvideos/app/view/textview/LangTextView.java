package com.welrovex.novelvideos.app.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for translated text. Callers set its text, typeface, size and colour like
 * any TextView.
 */
public class LangTextView extends AppCompatTextView {

    public LangTextView(Context context) {
        this(context, null);
    }

    public LangTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LangTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
