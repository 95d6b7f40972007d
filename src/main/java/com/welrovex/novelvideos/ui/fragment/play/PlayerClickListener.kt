/*
 * Click handler for PlayerFragment with two modes: mode 0 delegates to the fragment's back
 * handling, and any other mode opens the numbered episode chooser. Before the chooser opens, a
 * fullscreen player in landscape is returned to portrait. A missing or empty episode list stops
 * the chooser from opening.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import com.js.player.player.util.PlayerUtils
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import playback.PlaybackFlags

/**
 * Handles back and choose button clicks for PlayerFragment.
 */
class PlayerClickListener(
    val mode: Int, // 0 = back, otherwise choose episode
    val fragment: PlayerFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.handleBackPress()
            }

            else -> {
                if (fragment.isAdded) {
                    PlaybackFlags.pausedFlag.set(false)
                    val context = fragment.requireContext()
                    // This runs only in landscape with a fullscreen control wrapper: portrait
                    // orientation is requested first, then fullscreen is stopped, before the
                    // dialog appears.
                    if (!AndroidUtils.isPortrait(context)) {
                        val activity: Activity? = PlayerUtils.scanForActivity(context)
                        if (activity != null) {
                            if (fragment.videoController != null && fragment.videoController!!.getmControlWrapper() != null && fragment.videoController!!.getmControlWrapper()!!.isFullScreen) {
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                fragment.videoController!!.getmControlWrapper()!!.stopFullScreen()
                            }
                        }
                    }
                }
                val episodeBean = EpisodeManager.getInstance().episodeBean
                // Returns without a dialog when there is no episode bean, its list is null, or the
                // list is empty.
                if (episodeBean == null || episodeBean.list == null || episodeBean.list!!.isEmpty() || episodeBean.list!!.size <= 0) return
                if (fragment.isAdded) {
                    fragment.requireActivity()
                    // pausedFlag is cleared on this path both before the orientation change and
                    // before the dialog is shown.
                    PlaybackFlags.pausedFlag.set(false)
                    ChooseEPWithNumDialog.show()
                }
            }
        }
    }
}
