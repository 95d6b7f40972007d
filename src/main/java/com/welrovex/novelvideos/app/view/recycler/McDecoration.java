/*
 * In its draw-over pass, returns unless the parent has a second child, then reads that child's
 * bounds and calls ViewExt.dp2px with 225.0, without drawing anything on the canvas.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovex.novelvideos.app.util.ViewExt;

public class McDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View view = parent.getChildAt(1);
        if (view == null) {
            return;
        }
        view.getLeft();
        view.getRight();
        view.getTop();
        view.getBottom();
        ViewExt.dp2px(null, 225.0);
    }
}
