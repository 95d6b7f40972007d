package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/**
 * With event 0, self must be a ChooseEPWithNumDialog. Any other event requires the player's
 * StyledPlayerControlView, otherwise the cast throws.
 */
class EpisodeClickListener(private val position: Int, private val event: Int, private val self: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (event) {
            0 -> {
                val dialog = self as ChooseEPWithNumDialog

                dialog.episodeVp?.apply {
                    // Jumps straight to the page without a scroll animation.
                    setCurrentItem(position, false)
                }
            }
            else -> {
                (self as StyledPlayerControlView).apply {
                    // Picking the current speed skips applying it but still closes the menu.
                    if (player?.playbackParameters?.speed != SPEEDS[position]) {
                        player?.setPlaybackSpeed(SPEEDS[position])
                    }
                    hide()
                }
            }
        }
    }

    companion object {
        /** Entries of the control view's speed menu, by position. */
        private val SPEEDS = floatArrayOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    }
}
