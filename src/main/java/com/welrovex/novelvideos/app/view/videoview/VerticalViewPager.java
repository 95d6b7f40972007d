package com.welrovex.novelvideos.app.view.videoview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelableCompat;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the player's episodes that pages up and down: each page is laid out where a
 * horizontal pager puts it and moved into place by the page transformer, and touch events are
 * handed to the pager with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, transformer);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private final VerticalPageTransformer transformer = new VerticalPageTransformer();

    /**
     * Pages added while the current item is set are transformed before they are laid out (all at
     * left 0); they get their place again once laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            transformer.transformPage(page, (float) (page.getLeft() - getScrollX()) / width);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    private boolean preIsCanScrollble = true;
    private boolean nextIsCanScrollble = true;
    private float downY;

    /** Allows or blocks a swipe down to the previous page. */
    public void setPreIsCanScrollble(boolean canScroll) {
        preIsCanScrollble = canScroll;
    }

    /** Allows or blocks a swipe up to the next page. */
    public void setNextIsCanScrollble(boolean canScroll) {
        nextIsCanScrollble = canScroll;
    }

    /** True when the move in ev goes toward a page whose swipe is blocked. */
    private boolean isBlocked(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > 0 && !preIsCanScrollble) || (dy < 0 && !nextIsCanScrollble);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBlocked(ev)) return false;
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBlocked(ev)) return false;
        return super.onTouchEvent(swapXY(ev));
    }

    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            page.setAlpha(1f);
            // Undo the horizontal slide and move the page vertically instead.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }

    /** Saved pager state: current position and the adapter's own state. */
    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new SavedStateCreator());

        public int position;
        public Parcelable adapterState;
        public ClassLoader loader;

        public SavedState(Parcel source) {
            super(source, null);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
            dest.writeParcelable(adapterState, flags);
        }
    }
}
