package com.welrovex.novelvideos.app.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.view.ShapeTextView;

/**
 * Shape text view of the drama labels; callers recolour its gradient background through
 * getShapeDrawableBuilder().
 */
public class LShapeTextView extends ShapeTextView {

    public LShapeTextView(Context context) {
        this(context, null);
    }

    public LShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
