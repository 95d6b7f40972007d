/*
 * Handles a tap on an end recommendation by logging an event, cancelling any countdown timer and
 * running PlayerActionRunnable with code 1 on the UI thread.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.util.common.EventTracker

class EndRecClickListener(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as View

            EventTracker.trackEvent(
                fbEvtName = "a_EndRec_Click",
                adEvtToken = "fooaqj",
            )

            countDownTimer?.cancel()
            // requireActivity throws when the fragment is detached, hence the check.
            if (isAdded) requireActivity().runOnUiThread(
                PlayerActionRunnable(fragment, 1)
            )
        }
    }
