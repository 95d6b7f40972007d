/*
 * Stand-in for com.hjq.shape.builder.TextColorBuilder of the ShapeView library (not served by the
 * registry here). Holds the text colour of one text view, plain or a left-to-right gradient;
 * intoTextColor() applies it.
 */
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorBuilder {

    private final TextView textView;
    private final int textColor;
    private int[] textGradientColors;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
        this.textColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextGradientColors(int[] colors) {
        textGradientColors = colors;
        return this;
    }

    public int[] getTextGradientColors() {
        return textGradientColors;
    }

    public void intoTextColor() {
        if (textGradientColors != null && textGradientColors.length > 1) {
            float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
            textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, textGradientColors, null,
                    Shader.TileMode.CLAMP));
        } else {
            textView.getPaint().setShader(null);
            textView.setTextColor(textColor);
        }
        textView.invalidate();
    }
}
