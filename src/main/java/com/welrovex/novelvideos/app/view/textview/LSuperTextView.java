/*
 * Adds nothing to LangTextView. Each constructor forwards to the next, and textViewStyle is the
 * default style attribute when none is given, so this view styles like any text view.
 */
package com.welrovex.novelvideos.app.view.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view of the player's notify button.
 */
public class LSuperTextView extends LangTextView {

    public LSuperTextView(Context context) {
        this(context, null);
    }

    public LSuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LSuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
