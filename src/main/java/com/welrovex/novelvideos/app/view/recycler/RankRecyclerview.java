/*
 * A SwipeRecyclerView that shares touch handling with its parent. It claims the gesture on touch
 * down and hands it back once a move is more horizontal than vertical, or when the finger lifts.
 * lastTouchX and lastTouchY hold the previous event's coordinates.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RankRecyclerview extends SwipeRecyclerView {

    public int lastTouchY = 0;
    private int lastTouchX = 0;

    public RankRecyclerview(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        final int x = (int) e.getX();
        final int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disallow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the change since the previous event, not since touch down, because the
                // last coordinates are overwritten on every event. A step of 12 px across and 5 px
                // down releases the parent.
                if (Math.abs(x - lastTouchX) > Math.abs(y - lastTouchY)) {
                    // Allow the parent to intercept touch events.
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Allow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        lastTouchX = x;
        lastTouchY = y;
        return super.dispatchTouchEvent(e);
    }

    public RankRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
