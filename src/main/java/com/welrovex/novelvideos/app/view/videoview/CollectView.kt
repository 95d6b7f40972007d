/*
 * A reveal-style toggle view that switches between a checked and an unchecked layout. It registers
 * itself as its own touch listener and never consumes a touch, so normal view touch handling still
 * runs after it.
 */
package com.welrovex.novelvideos.app.view.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welrovex.novelvideos.R
import android.view.View.OnClickListener as OnCollectViewClickListener
import per.goweii.reveallayout.RevealLayout

class CollectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RevealLayout(context, attrs, defStyleAttr),
    View.OnTouchListener {

    override fun a(attrs: AttributeSet) {
        super.a(attrs)
        // After the base handling, this fixes both layouts, a 300 ms animation, expansion only
        // when checking, and allowed reverting.
        setCheckWithExpand(true)
        setUncheckWithExpand(false)
        setCheckedLayoutId(R.layout.layout_collect_view_checked)
        setUncheckedLayoutId(R.layout.layout_collect_view_unchecked)
        setAnimDuration(300)
        setAllowRevert(true)
        setOnTouchListener(this)
    }

    /**
     * Because this listener never consumes the event, View dispatch continues to the view's own
     * onTouchEvent. Every action branch leaves the event untouched.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_UP -> {
            }

            else -> {}
            // Không làm gì cả
        }

        // Trả về false để sự kiện chạm vẫn tiếp tục được chuyển đi.
        return false
    }

    fun setOnCollectViewClickListener(onCollectViewClickListener: OnCollectViewClickListener) {

    }
}
