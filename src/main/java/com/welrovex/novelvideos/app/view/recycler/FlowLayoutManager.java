/*
 * Lays out RecyclerView items left to right, wrapping to a new line when the next item would
 * overrun the width inside the horizontal padding, and scrolls the result vertically.
 * onLayoutChildren measures every item, records its content-space rect in rectsByPosition and
 * groups the items into FlowLine objects. It closes each line with commitLine, which centres
 * shorter items vertically within it. layoutLines then adds and places the views at those rects
 * shifted by scrollOffset, and scrollVerticallyBy keeps scrollOffset between 0 and totalHeight
 * minus the visible height.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.FlowItem;
import recycler.FlowLine;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public final FlowLayoutManager self = this;
    public int width;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    /**
     * Pixels the content is scrolled down; clamped in both onLayoutChildren and
     * scrollVerticallyBy.
     */
    public int scrollOffset = 0;
    public int contentWidth;
    /**
     * Sum of the line heights, raised to at least the visible height so that the maximum scroll is
     * never negative.
     */
    public int totalHeight = 0;
    public FlowLine currentLine = new FlowLine();
    /**
     * Committed FlowLine objects in layout order, rebuilt on every onLayoutChildren.
     */
    public final ArrayList lines = new ArrayList();
    /**
     * Maps an adapter position to the item's rect in unscrolled content coordinates; FlowItem.rect
     * refers to the same Rect object.
     */
    public final SparseArray rectsByPosition = new SparseArray();

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    /**
     * Moves each item of the current line down to line top + (line height - item height) / 2 when
     * its top lies above it, keeping left, right and the item's decorated height. Then stores the
     * line and starts a new one. Every item must already have a rect in rectsByPosition.
     */
    public final void commitLine() {
        List list = currentLine.items;
        for (int i = 0; i < list.size(); i++) {
            FlowItem item = (FlowItem) list.get(i);

            View view = item.view;
            int pos = getPosition(view);
            Rect rect = (Rect) rectsByPosition.get(pos);
            // Example: with line top 100, line height 60 and item height 40, the centred top is
            // 110, so the rect moves from 100–140 to 110–150. The tallest item of a line has an
            // offset of 0 and stays where it is.
            if (rect.top < ((currentLine.height - ((FlowItem) list.get(i)).height) / 2.0F + currentLine.top)) {
                rect = (Rect) rectsByPosition.get(pos);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(((Rect) rectsByPosition.get(pos)).left,
                        (int) ((currentLine.height - ((FlowItem) list.get(i)).height) / 2.0F + currentLine.top),
                        ((Rect) rectsByPosition.get(pos)).right,
                        (int) (((currentLine.height - ((FlowItem) list.get(i)).height) / 2.0F + currentLine.top) + getDecoratedMeasuredHeight(view)));
                rectsByPosition.put(pos, rect);
                item.rect = rect;
                list.set(i, item);
            }
        }
        currentLine.items = list;
        lines.add(currentLine);
        currentLine = new FlowLine();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // State is rebuilt from scratch on every layout: lines, rects and attached views are
        // cleared before measuring starts.
        totalHeight = 0;
        int lineTop = paddingTop;
        currentLine = new FlowLine();
        lines.clear();
        rectsByPosition.clear();
        removeAllViews();
        // With an empty adapter there is nothing to lay out, and the scroll resets to the top.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }
        if ((getChildCount() == 0) && (state.isPreLayout())) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int lineHeight = 0;
        int lineWidth = 0;
        // Caches the width and padding that the wrapping test below relies on.
        if (getChildCount() == 0) {
            width = getWidth();

            getHeight();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            this.paddingTop = getPaddingTop();
            contentWidth = width - paddingLeft - paddingRight;
        }
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            // GONE views take no space and join no line. If the last item is GONE, the open line
            // is still committed and its height counted.
            if (8 == view.getVisibility()) {
                if (i == getItemCount() - 1) {
                    commitLine();
                    totalHeight += lineHeight;
                }
                continue;
            }
            measureChildWithMargins(view, 0, 0);
            int deltaWidth = getDecoratedMeasuredWidth(view);
            int deltaHeight = getDecoratedMeasuredHeight(view);

            // The item fits on the current line, so it is placed right after the previous item at
            // the line's top, and the line height grows to the tallest item so far.
            if (lineWidth + deltaWidth <= contentWidth) {
                int left = paddingLeft + lineWidth;
                Rect rect = (Rect) rectsByPosition.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, lineTop, left + deltaWidth, lineTop + deltaHeight);
                rectsByPosition.put(i, rect);
                lineWidth += deltaWidth;
                lineHeight = Math.max(lineHeight, deltaHeight);

                currentLine.items.add(new FlowItem(view, deltaHeight, rect));
                currentLine.top = lineTop;
                currentLine.height = lineHeight;
            } else {
                // The item does not fit, so the current line is closed, lineTop moves down by that
                // line's height, and a new line starts with this item at the left padding.
                commitLine();
                lineTop += lineHeight;
                totalHeight += lineHeight;
                int left = paddingLeft;
                Rect rect = (Rect) rectsByPosition.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, lineTop, left + deltaWidth, lineTop + deltaHeight);
                rectsByPosition.put(i, rect);
                lineWidth = deltaWidth;
                lineHeight = deltaHeight;

                currentLine.items.add(new FlowItem(view, deltaHeight, rect));
                currentLine.top = lineTop;
                currentLine.height = lineHeight;
            }


            // After the last item the open line is committed and its height added, so totalHeight
            // covers every line.
            if (i == getItemCount() - 1) {
                commitLine();
                totalHeight += lineHeight;
            }
        }

        totalHeight = Math.max(totalHeight, self.getHeight() - self.getPaddingBottom() - self.getPaddingTop());
        // Keeps the saved scroll within the new maximum; for example, content 1500 tall with a
        // visible height of 1000 allows at most 500.
        scrollOffset = Math.min(scrollOffset, totalHeight - (self.getHeight() - self.getPaddingBottom() - self.getPaddingTop()));

        layoutLines(state);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy so the offset stays between 0 and the maximum. At offset 450 with a maximum of
        // 500, a dy of 100 becomes 50, and the return value tells RecyclerView how much was
        // consumed.
        int willScroll = dy;
        if (scrollOffset + dy < 0) {
            willScroll = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - (self.getHeight() - self.getPaddingBottom() - self.getPaddingTop())) {
            willScroll = totalHeight - (self.getHeight() - self.getPaddingBottom() - self.getPaddingTop()) - scrollOffset;
        }
        scrollOffset += willScroll;
        // Shifts the attached views at once, then layoutLines repositions every item from the
        // updated offset.
        offsetChildrenVertical(-willScroll);
        layoutLines(state);
        return willScroll;
    }

    public final void layoutLines(RecyclerView.State state) {
        // Nothing is placed during pre-layout or when the adapter is empty.
        if (state.isPreLayout() || getItemCount() == 0) {
            return;
        }
        Rect visibleRect = new Rect(getPaddingLeft(),
                getPaddingTop() + scrollOffset, getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() + scrollOffset);

        int i = 0;

        while (i < lines.size()) {
            FlowLine line = (FlowLine) lines.get(i);
            float lineTop = line.top;
            List list = line.items;

            // Every item of every line is measured, added and laid out at its content rect moved
            // up by scrollOffset.
            for (int j = 0; j < list.size(); j++) {
                View view = ((FlowItem) list.get(j)).view;
                measureChildWithMargins(view, 0, 0);
                addView(view);

                Rect frame = ((FlowItem) list.get(j)).rect;
                layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset);
            }

            i++;
        }
    }
}
