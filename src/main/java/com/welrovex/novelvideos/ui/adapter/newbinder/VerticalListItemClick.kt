/*
 * Click handler for an item in the home list2 section. It logs a tracking event chosen by trackTag
 * and then always opens the player screen with the episode id and the location "list2".
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.os.Bundle
import android.view.View

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate

import kotlin.jvm.functions.Function1

class VerticalListItemClick(private val item: BaseDyUiBean) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Only the three List2 tags send an event, each paired with its own second argument; other
        // tags skip tracking but still navigate.
        when {
            item.trackTag == "MainPage_List2_Click1" -> {
                EventTracker.trackEvent("MainPage_List2_Click1","txds1t")
            }
            item.trackTag == "MainPage_List2_Click2" -> {
                EventTracker.trackEvent("MainPage_List2_Click2","5a12df")
            }
            item.trackTag == "MainPage_List2_ClickOther" -> {
                EventTracker.trackEvent("MainPage_List2_ClickOther","mhmtgu")
            }
        }
        view.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, Bundle().apply {
            // The item must be a SingleCtDyUiDelegate or the cast throws; a missing
            // episodeInfoBean leaves "vid" null.
            putString("vid", (item as SingleCtDyUiDelegate).episodeInfoBean?.vid ?: null)
            putString("location","list2")
        })
    }
}
