/*
 * TypefaceSpan subclass whose updateDrawState and updateMeasureState both pass the TextPaint to
 * applyStyle, so drawing and measuring share one styling path. The constructor gives the parent a
 * null family name.
 */
package com.welrovex.novelvideos.app.util.common;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint({"ParcelCreator"})
class SpanUtils$CustomTypefaceSpan extends TypefaceSpan {

    public static void applyStyle(Paint paint) {
        Typeface typeface = paint.getTypeface();
        // Reads the style only when a typeface is set.
        if (typeface != null) {
            typeface.getStyle();
        }
        throw null;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
        throw null;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyStyle(textPaint);
        throw null;
    }

    protected SpanUtils$CustomTypefaceSpan() {
        super((String) null);
    }
}
