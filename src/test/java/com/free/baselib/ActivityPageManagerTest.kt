/*
 * Checks that ActivityPageManager stacks activities in the order they are created. finishActivity
 * finishes only the top one and finishAllActivity finishes the rest.
 */
package com.free.baselib

import android.app.Activity
import com.free.baselib.base.BaseApp
import com.free.baselib.util.ActivityPageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ActivityPageManagerTest {

    @Test
    fun finishActivityClosesTheTopAndFinishAllClosesTheRest() {
        val manager = ActivityPageManager.getInstance()
        // The manager is shared across tests, so its stack is emptied first and holds only the
        // three activities built here.
        manager.destory()
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        val third = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The test makes no explicit call, so the stack is filled by creating the activities
        // alone, oldest first.
        assertEquals(listOf(first, second, third), manager.activityStack.toList())

        manager.finishActivity()
        assertTrue(third.isFinishing)
        assertFalse(second.isFinishing)
        // Besides being finished, the top activity is removed from the stack.
        assertEquals(2, manager.activityStack.size)

        manager.finishAllActivity()
        assertTrue(first.isFinishing && second.isFinishing)
        assertEquals(0, manager.activityStack.size)
    }
}
