/*
 * Handles a back tap on the player screen by logging a tracking event and then navigating up one
 * level.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.util.common.EventTracker

class BackClickListener(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            // Throws ClassCastException if given anything but a View.
            val it = p1 as View

            EventTracker.trackEvent(
                fbEvtName = "a_UpdatePage_BackClick",
                adEvtToken = "bgnzpb",
            )

            findNavControllerByFragment().navigateUp()
        }
    }
