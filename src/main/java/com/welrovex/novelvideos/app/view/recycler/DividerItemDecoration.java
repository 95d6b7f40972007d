/*
 * Reserves space around RecyclerView items and paints divider bands next to them in one of three
 * modes held in orientation: rows (0), columns (1) or a grid (2). getItemOffsets splits each
 * interior gap into two halves, so that neighbours together leave dividerSize, and dividerConfig
 * decides whether the outer edges get a full divider. onDraw then paints bands beside each
 * attached child with the drawable, the paint or both. The caller fills all fields before the
 * decoration is attached, as XRecycleView.createDivider does.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import recycler.DividerConfig;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single-attribute array used to read the theme's list divider drawable when neither a
     * resource nor a height is given.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Paint paint;
    public Drawable drawable;
    /**
     * Band thickness in pixels. getItemOffsets halves it with integer division, so an even value
     * keeps the two halves equal to the full gap.
     */
    public int dividerSize;
    /** 0: dividers between rows, 1: dividers between columns, 2: grid. */
    public int orientation;
    /**
     * Must be set before the first layout pass, because getItemOffsets reads it without a null
     * check.
     */
    public DividerConfig dividerConfig;

    /**
     * Paints a band dividerSize tall below every attached child, starting at the child's bottom
     * margin and spanning the parent's width inside its horizontal padding.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childNum = parent.getChildCount();
        for (int i = 0; i < childNum; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;

            // The drawable and the paint are checked independently; when both are set, the paint
            // rectangle is drawn over the drawable.
            if (null != drawable) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }

            if (null != paint) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    /**
     * Mirror of drawHorizontal: a band dividerSize wide to the right of each child's right margin,
     * spanning the parent's height inside its vertical padding.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (null != drawable) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
            if (null != paint) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Assumes an adapter is attached; the item count decides which position is last.
        int count = adapter.getItemCount();
        switch (orientation) {
            case 0: {
                int lastPosition = count - 1;
                // A lone item gets only the optional outer dividers on both edges.
                if (position == 0 && lastPosition == 0) {
                    outRect.set(0, dividerConfig.useTopDivider ? dividerSize : 0, 0, dividerConfig.useBottomDivider ? dividerSize : 0);
                } else if (position == 0) {
                    // Example with dividerSize 4 and three items: item 0 gets bottom 2, item 1
                    // gets top 2 and bottom 2, and item 2 gets top 2, so each interior gap is 4;
                    // the outer edges get 4 or 0 depending on useTopDivider and useBottomDivider.
                    outRect.set(0, dividerConfig.useTopDivider ? dividerSize : 0, 0, dividerSize / 2);
                } else if (position == lastPosition) {
                    outRect.set(0, dividerSize / 2, 0, dividerConfig.useBottomDivider ? dividerSize : 0);
                } else {
                    outRect.set(0, dividerSize / 2, 0, dividerSize / 2);
                }
                break;
            }
            // Same scheme as case 0 along the horizontal axis, with the start and end switches
            // used for the left and right edges.
            case 1: {
                int lastPosition = count - 1;
                if (position == 0 && lastPosition == 0) {
                    outRect.set(dividerConfig.useStartDivider ? dividerSize : 0, 0, dividerConfig.useEndDivider ? dividerSize : 0, 0);
                } else if (position == 0) {
                    outRect.set(dividerConfig.useStartDivider ? dividerSize : 0, 0, dividerSize / 2, 0);
                } else if (position == lastPosition) {
                    outRect.set(dividerSize / 2, 0, dividerConfig.useEndDivider ? dividerSize : 0, 0);
                } else {
                    outRect.set(dividerSize / 2, 0, dividerSize / 2, 0);
                }
                break;
            }
            case 2: {
                // Stays -1 for other layout managers; only the two grid branches below divide by
                // it.
                int spanCount = -1;
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) manager).getSpanCount();
                } else if (manager instanceof StaggeredGridLayoutManager) {
                    spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                }
                RecyclerView.LayoutManager temp = parent.getLayoutManager();
                if (temp instanceof GridLayoutManager) {

                    // Number of rows, rounded up: count 7 with span 3 gives 3 rows, and position 6
                    // lands in row 6 / 3 + 1 = 3, the last one. Every cell gets half a divider on
                    // each side, so adjacent columns add up to dividerSize.
                    int totalCount = count % spanCount == 0 ? count / spanCount : count / spanCount + 1;
                    int currentCount = position / spanCount + 1;
                    if (totalCount == currentCount) {
                        outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerConfig.useBottomDivider ? dividerSize : 0);
                    } else {
                        outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerSize);
                    }
                } else if (temp instanceof StaggeredGridLayoutManager) {
                    int orientation = ((StaggeredGridLayoutManager) temp).getOrientation();
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        // Matches items in the last row: count 7 with span 3 puts only
                        // position 6 here.
                        if (position >= count - (count % spanCount == 0 ? spanCount : count % spanCount)) {
                            outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerConfig.useBottomDivider ? dividerSize : 0);
                        } else {
                            outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerSize);
                        }
                    } else {
                        // Horizontal staggered grid: items whose position + 1 is a multiple of
                        // spanCount, such as 2, 5 and 8 for span 3, take the optional bottom
                        // divider, and all others take the full one.
                        if ((position + 1) % spanCount == 0) {
                            outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerConfig.useBottomDivider ? dividerSize : 0);
                        } else {
                            outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerSize);
                        }
                    }
                } else {
                    // Any other layout manager gives every item halves on both sides and a full
                    // bottom divider.
                    outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerSize);
                }
                break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Grid mode paints both the row bands and the column bands.
        if (orientation == 1) {
            drawVertical(c, parent);
        } else if (orientation == 0) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

    }

    /**
     * Only modes 0 to 2 are accepted and anything else throws, so this setter never stores a value
     * that onDraw and getItemOffsets do not handle.
     */
    public final void setOrientation(int orientation) {
        if ((orientation < 0) || (orientation > 2)) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
