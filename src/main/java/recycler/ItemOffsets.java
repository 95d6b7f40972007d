package recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Offsets of one list item, in pixels, for UniversalItemDecoration; draw fills an offset strip
 * with the decoration colour (transparent unless set).
 */
public class ItemOffsets {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int color = Color.TRANSPARENT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
