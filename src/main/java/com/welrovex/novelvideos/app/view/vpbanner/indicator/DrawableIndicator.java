/*
 * Draws pageSize dots left to right, each a drawable of radius × 2 square, with one radius of
 * space between dots. The dot at currentPosition uses the checked drawable. setPageSize and
 * setRadius change the measured width. onPageSelected only redraws. BannerViewPager sets the page
 * size on refresh and the selected index on each page change.
 */
package com.welrovex.novelvideos.app.view.vpbanner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Row of page dots under the banner: each page draws the normal drawable, the current page the
 * checked one. radius is half the size of a dot; dots are one radius apart.
 */
public class DrawableIndicator extends View {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int radius;
    private int pageSize;
    private int currentPosition;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 4 dp in pixels. For example, at density 3 it is 12 px, giving 24
        // px dots.
        radius = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setDrawables(int normalRes, int checkedRes) {
        normalDrawable = ContextCompat.getDrawable(getContext(), normalRes);
        checkedDrawable = ContextCompat.getDrawable(getContext(), checkedRes);
        requestLayout();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = radius * 2;
        // For example, 3 pages at radius 12 take 3 × 24 + 2 × 12 = 96 px, plus padding. No pages
        // measure 0 wide.
        int width = pageSize <= 0 ? 0 : pageSize * dot + (pageSize - 1) * radius;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dot = radius * 2;
        int top = getPaddingTop();
        for (int i = 0; i < pageSize; i++) {
            // An index outside 0..pageSize − 1 shows no checked dot. A drawable not yet set
            // through setDrawables leaves its slot empty rather than shifting the other dots.
            Drawable drawable = i == currentPosition ? checkedDrawable : normalDrawable;
            if (drawable == null) {
                continue;
            }
            // The step per dot is its size plus the gap. For example, with radius 12 and no
            // padding, dot 2 starts at x = 72.
            int left = getPaddingLeft() + i * (dot + radius);
            drawable.setBounds(left, top, left + dot, top + dot);
            drawable.draw(canvas);
        }
    }
}
