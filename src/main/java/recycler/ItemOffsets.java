package recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One list item's offsets (UniversalItemDecoration) and the fill of the strips they leave; the
 * fill is transparent, so the list's background shows through.
 */
public class ItemOffsets {
    public int left;
    public int top;
    public int right;
    public int bottom;
    private final Paint paint = new Paint();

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
