/*
 * Handles the close tap on the festival dialog by logging an analytics event and posting an
 * EventBus message, both before the dialog is dismissed.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import event.EventMessage
import com.welrovex.novelvideos.app.util.common.EventTracker
import org.greenrobot.eventbus.EventBus as AppInfoHelper

// Inner click listener for close festival button
private class CloseFestivalClick(private val dialog: ChristmasDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        EventTracker.trackEvent("a_CloseFestival", "8m7t1u")
        AppInfoHelper.getDefault().post(EventMessage(-1, 16))
        dialog.dismiss()
    }
}
