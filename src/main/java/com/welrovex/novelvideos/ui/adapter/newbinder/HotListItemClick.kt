/*
 * Click handler for an item in the home hot section. It first logs a tracking event picked by the
 * item's trackTag, then navigates to the player screen with the episode id and the location "hot".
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

class HotListItemClick(private val item: BaseDyUiBean) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Only the three listed tags send an event, each with its own second argument; any other
        // tag sends nothing but still navigates.
        when {
            item.trackTag == "MainPage_Hot_Click1" -> {
                EventTracker.trackEvent("MainPage_Hot_Click1","rc0kvj")
            }
            item.trackTag == "MainPage_Hot_Click2" -> {
                EventTracker.trackEvent("MainPage_Hot_Click2","6ctbgc")
            }
            item.trackTag == "MainPage_Hot_ClickOther" -> {
                EventTracker.trackEvent("MainPage_Hot_ClickOther","9lj73a")
            }
        }
        view.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, Bundle().apply {
            // The cast assumes a SingleCtDyUiDelegate; when episodeInfoBean is null the "vid"
            // extra is stored as null.
            putString("vid", (item as SingleCtDyUiDelegate).episodeInfoBean?.vid ?: null)
            putString("location","hot")
        })
    }
}
