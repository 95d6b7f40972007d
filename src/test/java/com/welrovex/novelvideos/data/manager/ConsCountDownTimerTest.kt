/*
 * Registers a Receiver on the default EventBus that records each EventMessage code. It runs a 3000
 * ms ConsCountDownTimer on the main looper and checks that exactly one code 31 arrives when the
 * countdown ends.
 */
package com.welrovex.novelvideos.data.manager

import android.app.Application
import android.os.Looper
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsCountDownTimerTest {

    class Receiver {
        val codes = ArrayList<Int>()

        @Subscribe
        fun onEvent(message: EventMessage) {
            codes.add(message.code)
        }
    }

    @Test
    fun redDotIsPostedOnceWhenTheCountdownEnds() {
        val receiver = Receiver()
        // The default EventBus is process-wide, so the receiver is unregistered in finally to keep
        // it from collecting events in other tests.
        EventBus.getDefault().register(receiver)
        try {
            val timer = ConsCountDownTimer(3000)
            timer.timerStart(false)
            shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS)
            // A second start while it runs keeps the running countdown.
            timer.timerStart(false)
            shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS)
            assertEquals(emptyList<Int>(), receiver.codes)

            shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS)
            // Three seconds after the first start the list is exactly [31]; had the second start
            // at 1 s restarted the countdown, nothing would arrive before 4 s.
            assertEquals(listOf(31), receiver.codes)
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
    }
}
