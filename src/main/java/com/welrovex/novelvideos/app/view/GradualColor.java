/*
 * Draws a rounded rectangle filled with a left-to-right gradient through four colours. The
 * constructor fixes the colours and corner radius from defaults or XML attributes. onSizeChanged
 * then builds the bounds and the shader from the new size, and onDraw paints them. Nothing is
 * drawn until a size change has set the bounds. Colours changed after layout only show up once the
 * size changes again, because only that rebuilds the shader.
 */
package com.welrovex.novelvideos.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.welrovex.novelvideos.R;

import com.welrovex.novelvideos.app.util.ViewExt;

public class GradualColor extends View {
    public final Paint paint =
            new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds;
    public LinearGradient gradient;

    public int startColor;
    public int endColor;
    public int afterStartColor;
    public int beforeEndColor;
    public float roundRadius;

    public GradualColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Paint circlePaint = new Paint();
        startColor = Color.parseColor("#FFDDBB");
        afterStartColor = Color.parseColor("#FFC0CD");
        beforeEndColor = Color.parseColor("#B5BBFF");
        endColor = Color.parseColor("#AADCFF");
        // Only the XML path sets a default corner radius of 10dp. A view built with null attrs
        // keeps roundRadius at 0 and draws square corners.
        if (attrs != null) {
            @SuppressLint("Recycle") TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.MyGradient);
            startColor = a.getColor(R.styleable.MyGradient_GradientcolorStart, startColor);
            endColor = a.getColor(R.styleable.MyGradient_GradientcolorEnd, endColor);
            afterStartColor = a.getColor(R.styleable.MyGradient_GradientcolorafterStart, afterStartColor);
            beforeEndColor = a.getColor(R.styleable.MyGradient_GradientcolorbeforeEnd, beforeEndColor);
            roundRadius = a.getDimension(R.styleable.MyGradient_Gradientround, ViewExt.dp2px(context, 10.0));
            a.recycle();
        }
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is null before the first size change. The draw is also guarded by the
        // bounds check, so nothing appears until then.
        paint.setShader(gradient);
        if (bounds != null) {
            canvas.drawRoundRect(bounds, roundRadius, roundRadius, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds = new RectF(0, 0, w, h);

        // The array order sets the sweep: start, after-start, before-end, end.
        final int[] GAME_COLOR = { startColor, afterStartColor, beforeEndColor, endColor };

        // The null positions array spaces the four colours evenly. For w = 300 they sit at x = 0,
        // 100, 200 and 300. CLAMP holds the edge colours outside that range, and the zero y-delta
        // makes the gradient purely horizontal.
        gradient = new LinearGradient(0, 0, w, 0, GAME_COLOR, null, Shader.TileMode.CLAMP);
    }
}
