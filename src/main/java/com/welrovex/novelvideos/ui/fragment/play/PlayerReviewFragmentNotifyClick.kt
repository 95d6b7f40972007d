/*
 * Notification-button click handler: records the tracking event, then shows a PlayNotifyDialog on
 * the parent fragment manager with an empty "from" argument.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PlayNotifyDialog
import kotlin.jvm.internal.Lambda

internal class PlayerReviewFragmentNotifyClick(
    private val fragment: PlayerReviewFragment
) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        EventTracker.trackEvent("a_UpdatePage_NotiClick", "cq7q3b")
        // Guards parentFragmentManager, which throws when the fragment is not attached; a detached
        // click is still tracked but shows nothing.
        if (fragment.isAdded) {
            PlayNotifyDialog()
                .apply {
                    arguments = Bundle().apply {
                        putString("from", "")
                    }
                }
                .show(fragment.parentFragmentManager, "PlayNotifyDialog")
        }
    }
}
