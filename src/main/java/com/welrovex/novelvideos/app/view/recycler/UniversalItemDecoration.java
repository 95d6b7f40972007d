/*
 * A subclass supplies an ItemOffsets for each adapter position. getItemOffsets asks for it,
 * reserves its left, right and bottom sizes, caches it by position and tags the view with that
 * position. onDraw reads the tag back to find the cached offsets and asks them to draw bands in
 * the reserved space.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import recycler.ItemOffsets;

public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    public final HashMap decorationsByPosition = new HashMap();

    /**
     * Must return non-null for every position, including -1 (RecyclerView.NO_POSITION) for views
     * no longer bound to the adapter, because the result is dereferenced immediately.
     */
    public abstract ItemOffsets getDecorationAt(int position);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        view.setTag(pos);
        ItemOffsets deco = getDecorationAt(pos);
        // Top is always 0; only left, right and bottom space is reserved and drawn.
        outRect.set(deco.left, 0, deco.right, deco.bottom);
        decorationsByPosition.put(pos, deco);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            String s = view.getTag().toString();
            int tagPos = 0;
            // A tag that does not parse falls back to position 0.
            try {
                tagPos = Integer.parseInt(s);
            } catch (Exception e) {
            }
            ItemOffsets decoration = (ItemOffsets) decorationsByPosition.get(tagPos);
            if (decoration != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int bottom = view.getBottom() + params.bottomMargin;
                int left = view.getLeft() - params.leftMargin;
                int right = view.getRight() + params.rightMargin;
                int top = view.getTop() - params.topMargin;

                if (decoration.bottom != 0) {
                    // The bottom band extends left and right by the side sizes, so it also covers
                    // the two lower corners.
                    decoration.draw(canvas, left - decoration.left, bottom,
                            right + decoration.right, bottom + decoration.bottom);
                }
                if (decoration.left != 0) {
                    decoration.draw(canvas, left - decoration.left, top, left, bottom);
                }
                if (decoration.right != 0) {
                    decoration.draw(canvas, right, top, right + decoration.right, bottom);
                }
            }
        }
    }
}
