/*
 * Checks that ViewExt.clickWithFilter passes the first click and drops a second click made at the
 * same clock time. It then lets a click through again once the main looper's clock has moved on by
 * CLICK_INTERVAL_MS.
 */
package com.welrovex.novelvideos.app.util

import android.app.Application
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtTest {

    @Test
    fun clickWithFilterDropsRepeatsWithinTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        ViewExt.clickWithFilter(view) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Moving the clock on by exactly the interval is enough for the next click to count.
        shadowOf(Looper.getMainLooper()).idleFor(ViewExt.CLICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }
}
