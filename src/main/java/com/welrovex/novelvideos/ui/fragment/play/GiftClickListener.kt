/*
 * Handles a gift tap on the player: it logs an event, hides the gift banner and makes sure
 * playback is stopped. It then asks ConsDataManager to show a dialog whose bundle carries the
 * location giftbox, passing a PlayerDialogCallback.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.ConsDataManager

class GiftClickListener(private val fragment: PlayerFragment, private val llGift: LinearLayout?) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as View
            // Returns early when detached because parentFragmentManager is needed below.
            if (!isAdded) return@with

            EventTracker.trackEvent(
                fbEvtName = "a_PlayPage_Gift_Click",
                adEvtToken = "eyb68u",
            )
            llGift?.visibility = View.GONE
            // In play state 4 only the flag is set; otherwise a video that is not yet marked
            // paused is paused.
            if (videoView?.getCurrentPlayState() == 4) {
                isPaused = true
            } else {
                //暂停播放
                if (videoView != null && !isPaused) {
                    isPaused = false
                    videoView?.pause()
                }

            }
             val bundles = bundleOf(
                 "location" to "giftbox",
             )

            ConsDataManager.instance?.showDialog_888001(
                bundles, parentFragmentManager, "showDialog_888001", PlayerDialogCallback(fragment))


        }
    }
