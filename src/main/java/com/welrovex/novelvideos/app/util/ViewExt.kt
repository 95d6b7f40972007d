package com.welrovex.novelvideos.app.util

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import java.util.Locale

/** View, size and count-text helpers shared by the screens. */
object ViewExt {

    /** Clicks on one view closer together than this are dropped. */
    const val CLICK_INTERVAL_MS = 500L

    /** Sets a click listener that ignores a click coming within [CLICK_INTERVAL_MS] of the last one it ran. */
    @JvmStatic
    fun clickWithFilter(view: View, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
                lastClick = now
                action(it)
            }
        }
    }

    private val lastClickById = HashMap<Int, Long>()

    /** True when a click on the view with this id comes within [CLICK_INTERVAL_MS] of the last one counted. */
    @JvmStatic
    fun isFastClick(id: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickById[id]
        if (last != null && now - last < CLICK_INTERVAL_MS) return true
        lastClickById[id] = now
        return false
    }

    /** dp to whole pixels, rounded; a null context uses the system display metrics. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5).toInt()
    }

    /** Width of the display in pixels. */
    @JvmStatic
    fun screenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /** A count already divided into thousands or ten-thousands, as text with one decimal (12.345 -> "12.3"). */
    @JvmStatic
    fun formatCount(value: Float): String = String.format(Locale.US, "%.1f", value)
}
