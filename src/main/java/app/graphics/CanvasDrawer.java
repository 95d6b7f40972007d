/*
 * Single-method interface for code that paints onto a caller-supplied Android Canvas.
 */
package app.graphics;

import android.graphics.Canvas;

public interface CanvasDrawer {

    void draw(Canvas canvas);
}
