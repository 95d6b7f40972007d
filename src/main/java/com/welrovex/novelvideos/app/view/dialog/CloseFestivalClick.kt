package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import com.applovin.mediation.adapters.TextFormatter
import com.welrovex.novelvideos.app.util.common.EventTracker
import appinfo.AppInfoHelper

// Inner click listener for close festival button
private class CloseFestivalClick(private val dialog: ChristmasDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        EventTracker.trackEvent("a_CloseFestival", "8m7t1u")
        TextFormatter.format(-1, 16, AppInfoHelper.getInfo())
        // Tracking runs before dismiss, so every close click is recorded.
        dialog.dismiss()
    }
}
