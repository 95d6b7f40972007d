/*
 * Shows the pay popup for an episode once playback switching permits it, leaving full screen
 * first; until then it retries by reposting the fragment's scrollRunnable on the main handler.
 * Task id 0 waits for the switching flag to be clear and for switching to be allowed, while every
 * other id checks only that switching is allowed. Once the popup is shown, any pending
 * scrollRunnable is removed.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.content.pm.ActivityInfo
import android.view.View
import com.js.player.player.util.PlayerUtils
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import app.playsession.AndroidUtils
import playback.PlaybackFlags
import java.util.ArrayList

class EpisodeSwitchTask(
    val fragment: PlayerFragment,
    val viewHolder: TikTokViewHolder,
    val view: View?,
    val itemList: ArrayList<PayConfBean>,
    val episodeList: ArrayList<PayConfBean>,
    val episodeInfoBean: EpisodeInfoBean,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // While either check fails, the else branch reposts after 50 ms, so the popup
                // waits for a later attempt that passes.
                if (!PlaybackFlags.switching.get() && PlaybackFlags.isSwitchAllowed()) {
                    val activity = PlayerUtils.scanForActivity(
                        fragment.context
                    )
                    if (activity != null && fragment.videoController?.getmControlWrapper()
                            ?.isFullScreen() == true
                    ) {
                        // Full screen is left by clearing the flag, forcing portrait, restoring
                        // the portrait layout and then stopping the controller's full-screen mode;
                        // unlike the branch below, this path does not check the current
                        // orientation.
                        PlaybackFlags.setFullScreenFlag(false)
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        fragment.restorePortraitLayout()
                        fragment.videoController?.getmControlWrapper()!!.stopFullScreen()
                    }

                    fragment.showPayPopup(viewHolder, view!!, itemList,episodeList,episodeInfoBean)
                    // Drops any pending repost of scrollRunnable now that the popup has been
                    // shown.
                    App.mainHandler.removeCallbacks(fragment.scrollRunnable!!)
                } else {
                    App.mainHandler.postDelayed(
                        fragment.scrollRunnable!!, 50
                    )
                }
                return
            }
        }
        // Non-zero ids skip the switching check and poll every 40 ms instead of 50.
        if (PlaybackFlags.isSwitchAllowed()) {
            // The flag is cleared before the orientation check, so it ends false even when the
            // device is already in portrait.
            PlaybackFlags.fullScreenFlag.set(false)
            //非竖屏且处于全屏时，先退出全屏并切回竖屏
            if (!AndroidUtils.isPortrait(fragment.context)) {
                val activity = PlayerUtils.scanForActivity(
                    fragment.context
                )
                if (activity != null && fragment.videoController?.getmControlWrapper()
                        ?.isFullScreen() == true
                ) {
                    PlaybackFlags.setFullScreenFlag(false)
                    activity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fragment.videoController?.getmControlWrapper()!!.stopFullScreen()
                }
            }
            fragment.showPayPopup(viewHolder, view!!, itemList,episodeList,episodeInfoBean)
            App.mainHandler.removeCallbacks(fragment.scrollRunnable!!)
        } else {
            App.mainHandler.postDelayed(
                fragment.scrollRunnable!!,
                40
            )
        }
    }
}
