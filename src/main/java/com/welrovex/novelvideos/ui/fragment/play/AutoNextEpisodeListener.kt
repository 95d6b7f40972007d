/*
 * Click handler that saves the auto-play-next choice from the check icon's tag and logs it as an
 * event. It then locks paging in both directions and asks the view model to check the episode at
 * the given position.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import playstate.LandscapeState
import app.playsession.EpisodeManager as PageState

class AutoNextEpisodeListener(
    private val fragment: PlayerReviewFragment,
    private val position: Int
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        // The tag "play_next_checked" stores "1" and any other tag, including null, stores "0". If
        // checkIcon is null, the setting is left unchanged.
        fragment.checkIcon?.let {
            if (it.tag.equals("play_next_checked")) {
                NetworkConfig.autoPlayNext = "1"
                EventTracker.trackEvent("AutoPlayNextEp_TuneON", "jpqyoz")
            } else {
                NetworkConfig.autoPlayNext = "0"
                EventTracker.trackEvent("AutoPlayNextEp_TuneOFF", "xzs1jf")
            }
        }

        val page = PageState.current().page
        if (page < fragment.episodeList.size) {
            // A null screen_mode or "P" means portrait. Any other value sets the landscape flag.
            if (fragment.episodeList[position].screen_mode != null && fragment.episodeList[position].screen_mode != "P") {
                LandscapeState.isLandscape.set(true)
            } else {
                LandscapeState.isLandscape.set(false)
            }
            // Paging is blocked and the pay layout replaces the auto-next layout before the check
            // is requested.
            fragment.binding!!.viewPager.setPreIsCanScrollble(false)
            fragment.binding!!.viewPager.setNextIsCanScrollble(false)
            fragment.payLayout?.visibility = View.VISIBLE
            fragment.autoNextLayout?.visibility = View.GONE
            // A null vid is sent as an empty string.
            fragment.viewModel.checkEpisode(
                fragment.episodeList[position].dramaNum, fragment.episodeList[position]?.vid ?: ""
            )
        }
    }
}
