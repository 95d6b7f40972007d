/*
 * Keeps a sideways drag inside a nested horizontal RecyclerView while the list can still scroll
 * that way, and lets its parent intercept again once the matching edge is reached.
 */
package com.welrovex.novelvideos.app.ext

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollTouchListener : RecyclerView.OnItemTouchListener {
    private var downX = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX

                // 列表还能横向滚动时，告诉父容器不要拦截
                if (dx < 0f) {
                    // A leftward drag (dx below zero) moves toward the end, so the right edge is
                    // checked: at the last item canScrollHorizontally(1) is false and the parent
                    // may take the drag.
                    rv.parent?.requestDisallowInterceptTouchEvent(rv.canScrollHorizontally(1))
                } else if (dx > 0f) {
                    rv.parent?.requestDisallowInterceptTouchEvent(rv.canScrollHorizontally(-1))
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
