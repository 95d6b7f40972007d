/*
 * Holds a square scan frame recomputed on each size change, and an onDraw that paints the layers
 * in order: mask and frame (classic style only), label, then the result point on top. Every setter
 * only stores its value and redraws. A single Paint is shared by all drawing steps, so each step
 * sets its own style and colour first.
 */
package com.welrovex.novelvideos.app.view.zxinglite.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the QR scanner. In the classic style it dims everything outside a centred square
 * scan frame and draws the frame with thicker corners; the popular style draws no frame. The
 * label is drawn centred above or below the frame.
 */
public class ViewfinderView extends View {

    public static final int STYLE_CLASSIC = 0;
    public static final int STYLE_POPULAR = 1;

    /** Where the label goes relative to the frame. */
    public enum TextLocation {
        TOP, BOTTOM
    }

    /**
     * The frame's side as a share of the shorter view side. For example, 1080 × 1920 gives a side
     * of 675, with left 202 and top 622.
     */
    private static final float FRAME_RATIO = 0.625f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private int viewfinderStyle = STYLE_CLASSIC;
    private String labelText;
    private TextLocation labelTextLocation = TextLocation.BOTTOM;
    private android.graphics.Point resultPoint;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        // 14 sp converted to pixels. setLabelTextSize later takes a pixel value, since TextPaint
        // sizes are in pixels.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewfinderStyle(int style) {
        viewfinderStyle = style;
        invalidate();
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setLabelTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /** Marks where a code was read, in view coordinates; null clears the mark. */
    public void showResultPoint(android.graphics.Point point) {
        resultPoint = point;
        invalidate();
    }

    public void setLabelTextLocation(TextLocation location) {
        labelTextLocation = location;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change the frame is empty at 0,0, so a label drawn then is placed
        // against y = 0.
        int size = (int) (Math.min(w, h) * FRAME_RATIO);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewfinderStyle == STYLE_CLASSIC) {
            drawMask(canvas);
            drawFrame(canvas);
        }
        drawLabel(canvas);
        if (resultPoint != null) {
            // Style and colour are set again because drawFrame or drawMask last left the shared
            // paint in their own state. The circle's radius is 12 dp.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1FB3E2);
            canvas.drawCircle(resultPoint.x, resultPoint.y, 12 * density, paint);
        }
    }

    private void drawMask(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four non-overlapping bands: full-width strips above and below the frame, and two strips
        // beside it, so the frame itself stays undimmed.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
    }

    private void drawFrame(Canvas canvas) {
        paint.setColor(0x7FFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        // A 1 dp outline first. Then eight filled bars, two per corner, each 16 dp long and 4 dp
        // thick, laid over the outline.
        paint.setStrokeWidth(density);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1FB3E2);
        int corner = (int) (16 * density);
        int stroke = (int) (4 * density);
        int l = frame.left;
        int t = frame.top;
        int r = frame.right;
        int b = frame.bottom;
        canvas.drawRect(l, t, l + corner, t + stroke, paint);
        canvas.drawRect(l, t, l + stroke, t + corner, paint);
        canvas.drawRect(r - corner, t, r, t + stroke, paint);
        canvas.drawRect(r - stroke, t, r, t + corner, paint);
        canvas.drawRect(l, b - stroke, l + corner, b, paint);
        canvas.drawRect(l, b - corner, l + stroke, b, paint);
        canvas.drawRect(r - corner, b - stroke, r, b, paint);
        canvas.drawRect(r - stroke, b - corner, r, b, paint);
    }

    private void drawLabel(Canvas canvas) {
        // Skipped when there is no text, or before the view has a width, since the layout wraps to
        // the view's width.
        if (labelText == null || labelText.isEmpty() || getWidth() == 0) {
            return;
        }
        int padding = (int) (24 * density);
        StaticLayout layout = StaticLayout.Builder.obtain(labelText, 0, labelText.length(), textPaint,
                getWidth()).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        // Below: the text's top sits 24 dp under the frame. Above: the layout's height is
        // subtracted, so its bottom sits 24 dp over the frame.
        float y = labelTextLocation == TextLocation.BOTTOM ? frame.bottom + padding
                : frame.top - padding - layout.getHeight();
        canvas.save();
        canvas.translate(0, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
