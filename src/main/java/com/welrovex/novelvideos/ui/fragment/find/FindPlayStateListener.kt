/*
 * Reacts to the video view's play-state changes on the find page. One state opens the full player
 * for the current episode, and two states pause playback while NetworkConfig disallows it. Another
 * logs a watch event and saves the viewing record, and one shows the cover layout; player-state
 * changes are ignored.
 */
package com.welrovex.novelvideos.ui.fragment.find

import android.os.Bundle
import android.view.View
import com.js.player.player.player.BaseVideoView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.viewmodel.FindViewModel

class FindPlayStateListener(val fragment: FindVerFragment): BaseVideoView.OnStateChangeListener {
    /**
     * 播放状态发生改变
     * @param playState
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            5 -> {
                // Navigation here and the log save below both index episodes by currentPosition,
                // so that position must be valid for the list.
                if (!fragment.episodes.isNullOrEmpty()) {
                    fragment.findNavControllerByFragment()
                        .navigateAction(
                            R.id.action_to_playerFragment1,
                            Bundle().apply {
                                putString("vid", fragment.episodes!![fragment.currentPosition].vid)
                                // The episode number is passed one higher than dramaNum, with a
                                // missing value counted as 0: "4" becomes "5" and null becomes
                                // "1".
                                putString(
                                    "dramaNum",
                                    "${(fragment.episodes!![fragment.currentPosition].dramaNum?.toInt() ?: 0) + 1}"
                                )
                                putString("find", "find")
                            }
                        )
                }
            }
            1 -> {
                if (!NetworkConfig.playbackAllowed.get()) {
                    fragment.videoView?.pause()
                }
            }
            2 -> {
                if (!NetworkConfig.playbackAllowed.get()) {
                    fragment.videoView?.pause()
                }
                // Unmutes even when the line above just paused the view; the non-null assertion
                // throws if videoView is null.
                fragment.videoView!!.setMute(false)
            }
            3 -> {
                EventTracker.trackEvent("a_ExplorePage_Video_Watched", "EVENT_TOKEN")
                if (!fragment.episodes.isNullOrEmpty()) {
                    (fragment.viewModel as FindViewModel).saveUserVideoLogs(
                        fragment.episodes!![fragment.currentPosition].vid!!,
                        fragment.episodes!![fragment.currentPosition].dramaNum
                    )
                }
            }
            -1 -> {
                fragment.coverLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 播放器状态发生改变
     * @param playerState
     */
    override fun onPlayerStateChanged(playerState: Int) {

    }

}
