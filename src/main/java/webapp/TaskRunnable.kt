package webapp

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.Lifecycle

import app.wrapper.SwitchWrapper
import app.wrapper2.MultiTypeHolder

import com.google.android.gms.tasks.TaskCompletionSource
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction1
import com.welrovex.novelvideos.ui.fragment.MainFragment01

import java.util.Locale
import java.util.Queue
import java.util.function.BiConsumer
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

/**
 * The mode chooses the action, and target, param1 and param2 are cast per mode. Modes 0, 1, 3, 4,
 * 6 and 7 hand this runnable to the target queue inside a wrapper carrying the listed code (a Pair
 * where the library's wrapper class is not on the class path).
 */
class TaskRunnable(val param2: Any?, val target: Any?, val mode: Int, val param1: Any?) : Runnable {

    /**
     * Builds mode 2: the fragment is the target, vid is param1 and the location holder is param2.
     */
    constructor(fragment: MainFragment01, vid: String, location: Ref.ObjectRef<String>) : this(
        location,
        fragment,
        2,
        vid
    )

    override fun run() {

        when (mode) {
            0 -> {
                (target as Queue<Any>).offer(
                    SwitchWrapper(
                        this,
                        1
                    )
                )
            }

            1 -> {
                (target as Queue<Any>).offer(
                    Pair(
                        this,
                        2
                    )
                )
            }

            2 -> {
                val fragment = target as MainFragment01

                // Navigate once the fragment is resumed; otherwise try again shortly.
                if (fragment.lifecycle.currentState == Lifecycle.Event.ON_RESUME.targetState) {
                    fragment.findNavControllerByFragment().navigateAction1(
                        R.id.action_to_playerFragment,
                        Bundle().apply {
                            putString("vid", param1 as String?)
                            // deeplinkId is passed as its string form.
                            putString("dramaNum", "${fragment.deeplinkId}")
                            putString("location", (param2 as Ref.ObjectRef<*>).element as String?)
                            putString("web2app", "web2app")
                        })

                    Handler().removeCallbacks(fragment.deeplinkRunnable!!, 0)

                } else {
                    fragment.deeplinkRunnable?.let {
                        // Re-posted every 10 ms until the fragment reaches RESUMED. Nothing is
                        // scheduled when deeplinkRunnable is null.
                        Handler().postDelayed(it, 10L)
                    }
                }
            }

            3 -> {
                (target as Queue<Any>).offer(
                    SwitchWrapper(
                        this,
                        11
                    )
                )
            }

            4 -> {
                (target as Queue<Any>).offer(
                    Pair(
                        this,
                        17
                    )
                )
            }

            5 -> {
                // Fails fast when the loader is missing.
                param2!!
                (target as WebView?)?.loadUrl(param1 as String)
            }

            6 -> {
                (target as Queue<Any>).offer(
                    Pair(
                        this,
                        21
                    )
                )
            }

            7 -> {
                (target as Queue<Any>).offer(
                    MultiTypeHolder(
                        this,
                        20
                    )
                )
            }


            8 -> {
                // Sends the report, resets the counter, then waits out the backoff delay (at most one hour).
                // The queue's state comes as named entries: the report sender, its counter, rate and
                // backoff settings (the crash reporter's queue class is not on the class path).
                val reportQueue = param2 as Map<String, Any?>
                val report = target as Map<String, Any?>

                (reportQueue["sendReport"] as BiConsumer<Any?, TaskCompletionSource<*>>).accept(report, param1 as TaskCompletionSource<*>)

                (reportQueue["counter"] as AtomicInteger).set(0)
                // Example: ratePerMinute 10 gives 6000 ms per report. With backoffBase 2 and step
                // 3 the delay is 8 × 6000 = 48000 ms. A zero rate gives infinity, which the
                // one-hour cap limits to 3600000 ms.
                val millisPerReport = 60000.0 / (reportQueue["ratePerMinute"] as Double)
                val step = (reportQueue["backoffStep"] as Number).toDouble()
                val backoffDelayMillis = Math.min(
                    3.6E06,
                    Math.pow(reportQueue["backoffBase"] as Double, step) * millisPerReport
                )


                // Locale.US keeps '.' as the decimal separator. The delay is shown in seconds to
                // two places.
                val m = "Delay for: " + String.format(
                    Locale.US,
                    "%.2f",
                    backoffDelayMillis / 1000.0
                ) + " s for report: " + report["reportId"]
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", m, null)
                }

                try {
                    // Blocks the calling thread for the whole delay. An interrupt ends the wait
                    // early and is swallowed.
                    Thread.sleep(backoffDelayMillis.toLong())

                } catch (e: InterruptedException) {
                }
            }

            else -> {
                // Fails fast when the loader is missing.
                param2!!
                (target as WebView?)?.loadUrl(param1 as String)
            }
        }
    }
}
