package callback

import app.playsession.EpisodeManager
import com.js.player.player.player.BaseVideoView
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.ui.fragment.play.PlayerReviewFragment
import kotlin.jvm.internal.Ref

/**
 * Watches the player while the page at position is on screen. On a player error it counts the try
 * in tries and reposts the fragment's pending runnable after 500 ms; once another episode is
 * current it stops listening.
 */
class CheckPlayerCallback(
    private val tries: Ref.IntRef,
    private val position: Int,
    private val holder: TikTokViewHolder,
    private val fragment: PlayerReviewFragment
) : BaseVideoView.OnStateChangeListener {

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState != BaseVideoView.STATE_ERROR) return
        tries.element++
        if (EpisodeManager.getInstance().currentPage != position || holder.position != position) {
            fragment.player?.removeOnStateChangeListener(this)
            return
        }
        fragment.pendingRunnable?.let { fragment.handler.postDelayed(it, 500) }
    }
}
