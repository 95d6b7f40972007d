/*
 * Handles a notification tap on the recommendation page by logging an event and, while the
 * fragment is attached, showing PlayNotifyDialog with an empty from argument.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import androidx.core.os.bundleOf
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PlayNotifyDialog

class ResumeNotifyClick(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as View

            EventTracker.trackEvent(
                fbEvtName = "a_UpdatePage_NotiClick",
                adEvtToken = "cq7q3b",
            )

            // The attach check guards parentFragmentManager, which throws when detached.
            if (isAdded) PlayNotifyDialog().apply {
                arguments = bundleOf("from" to "")
            }.show(parentFragmentManager, "PlayNotifyDialog")

        }
    }
