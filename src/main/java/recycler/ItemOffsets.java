package recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Offsets of one list item, returned by UniversalItemDecoration.getDecorationAt, and the fill that
 * is drawn into them (transparent unless a caller sets the paint colour).
 */
public class ItemOffsets {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemOffsets() {
        paint.setColor(Color.TRANSPARENT);
    }

    // The fill colour, read and set as decorationColor by the home list.
    public int getDecorationColor() {
        return paint.getColor();
    }

    public void setDecorationColor(int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
