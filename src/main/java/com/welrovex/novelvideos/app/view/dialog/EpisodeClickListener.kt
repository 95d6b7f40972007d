package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import playback.SpeedOptionAdapter

/**
 * With event 0, self must be a ChooseEPWithNumDialog. Any other event requires a
 * SpeedOptionAdapter, otherwise the cast throws.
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
                (self as SpeedOptionAdapter).apply {
                    // Picking the current speed skips applying it but still closes the menu.
                    if (position != selectedIndex) {
                        StyledPlayerControlView.b(controlView, speeds[position])
                    }
                    controlView.m.dismiss()
                }
            }
        }
    }
}
