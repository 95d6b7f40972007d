/*
 * Forwards ConsDataManager show and hide callbacks to the fragment's current gift entry. Hiding
 * sets it GONE. Showing makes it VISIBLE and binds it with bindGiftEntry; the gift-show event is
 * logged only while the stored hasReportOnceToady flag is false, after which the flag is set, so
 * later shows skip the event.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.ConsDataManager

class ShowVisibilityListener(private val fragment: PlayerReviewFragment) : ConsDataManager.ShowListener {

    override fun showGoneListener() {
        fragment.giftEntry?.visibility = View.GONE
    }

    override fun showVisListener() {
        if (!DynamicHolder.getInstance().getPrimary().getBoolean("hasReportOnceToady", false)) {
            EventTracker.trackEvent("a_PlayPage_Gift_Show", "mb5wbx")
            DynamicHolder.getInstance().saveBoolean("hasReportOnceToady", true)
        }
        fragment.giftEntry?.visibility = View.VISIBLE
        fragment.bindGiftEntry(fragment.giftEntry)
    }
}
