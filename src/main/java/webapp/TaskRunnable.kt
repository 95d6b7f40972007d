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
import com.welrovex.novelvideos.app.ext.findNavController
import com.welrovex.novelvideos.app.ext.navigateAction1
import com.welrovex.novelvideos.ui.fragment.MainFragment01

import java.util.Queue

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
                    fragment.findNavController().navigateAction1(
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
                // The crash-report queue is not on the class path: the report (target) is handed
                // to the completion source as sent.
                (param1 as TaskCompletionSource<Any?>).trySetResult(target)
            }

            else -> {
                // Fails fast when the loader is missing.
                param2!!
                (target as WebView?)?.loadUrl(param1 as String)
            }
        }
    }
}
