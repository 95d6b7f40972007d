/*
 * A control layer for a video player. It inflates its own layout of thumbnail, count, like,
 * collect and chooser views plus a subtitle view, and it reacts to player callbacks. Play-state
 * changes show the thumbnail while idle and hide it once paused or playing. An error state bumps
 * the counter held in retryHelper and reposts the fragment's pending runnable after 500 ms.
 * Subtitle cues from the player listener are copied with their window colour cleared and shown in
 * subtitleView.
 */
package com.welrovex.novelvideos.app.view.videoview

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SubtitleView
import com.js.player.player.controller.ControlWrapper
import com.js.player.player.controller.IControlComponent
import com.js.player.player.render.MeasureHelper
import com.js.player.player.util.L
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import app.playsession.EpisodeManager

open class TikTokView : FrameLayout, IControlComponent, Player.Listener {

    @JvmField
    val thumbView: ImageView
    @JvmField
    val countView: LangTextView
    @JvmField
    val likeView: ImageView
    @JvmField
    val collectLayout: LinearLayout
    @JvmField
    val chooseLayout: LinearLayout
    @JvmField
    val allLayout: ConstraintLayout
    private val subtitleView: SubtitleView
    /**
     * A reused list that is cleared and refilled on every onCues call, so it only reflects the
     * latest cue group.
     */
    private val cueList: ArrayList<Cue>

    /**
     * Optional retry state that is read only in the error play state. That branch clears the
     * holder's video view reference when the episode no longer matches.
     */
    var retryHelper: RetryCallback? = null

    /**
     * This block runs after the superclass constructor on each constructor path, so all three
     * constructors get the same inflated layout and bound views.
     */
    init {
        MeasureHelper().setScreenScale(1)
        // attachToRoot set to true adds the inflated views as children of this FrameLayout, which
        // the findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true)
        thumbView = findViewById(R.id.iv_thumb)
        ViewConfiguration.get(getContext()).scaledTouchSlop
        countView = findViewById(R.id.tv_count)
        likeView = findViewById(R.id.img_like)
        collectLayout = findViewById(R.id.item_home_collect)
        chooseLayout = findViewById(R.id.ll_choose)
        allLayout = findViewById(R.id.clt_all)
        subtitleView = findViewById(R.id.sub_title_view)
        // White text on a transparent background and window, with the edge settings as given and
        // the bold default typeface.
        val captionStyle = CaptionStyleCompat(
            Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
            2, 0x21000000,
            Typeface.DEFAULT_BOLD
        )
        subtitleView.setStyle(captionStyle)
        // The text size follows the user's system caption preference.
        subtitleView.setUserDefaultTextSize()
        cueList = arrayListOf()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The control wrapper receives this whole layer as its component view.
     */
    override fun getView(): View {
        return this
    }

    override fun attach(controlWrapper: ControlWrapper) {}
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Cases are keyed by raw numbers. Each logs the state name with this instance's hash code, so
     * logs from several views can be told apart.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            0 -> {
                L.e("STATE_IDLE " + this.hashCode())
                // Idle brings the thumbnail back. Paused and playing hide it, and prepared leaves
                // it as it is.
                thumbView.visibility = VISIBLE
            }

            2 -> {
                L.e("STATE_PREPARED " + this.hashCode())
            }

            -1 -> {
                L.e("STATE_ERROR " + this.hashCode())
                retryHelper?.apply {
                    val countTryTimes = count
                    val viewHolder: TikTokViewHolder = holder
                    val fragment: PlayerFragment = this.fragment
                    // The counter is incremented before the episode check, so every error is
                    // counted even when the helper is then detached.
                    countTryTimes.element++
                    val currentEpisodeId = EpisodeManager.getInstance().episodeId
                    // If playback has moved to another episode, the holder's video view drops its
                    // retry helper, so later errors there skip this block. The pending runnable
                    // below is still posted either way.
                    if (this.episodeId != currentEpisodeId) {
                        viewHolder.videoView.retryHelper = null
                    }
                    // Only a non-null pending runnable is rescheduled, 500 ms later on the
                    // fragment's main handler. Two errors in a row post it twice, once per error.
                    var action = fragment.pendingRunnable
                    if (action != null) {
                        fragment.mainHandler.postDelayed(action, 500)
                    }

                }
            }

            4 -> {
                L.e("STATE_PAUSED " + this.hashCode())
                thumbView.visibility = GONE
            }

            3 -> {
                L.e("STATE_PLAYING " + this.hashCode())
                thumbView.visibility = GONE
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}

    /**
     * Returning false leaves touches unconsumed, so after ACTION_DOWN this view gets no more
     * events of that gesture and views behind it can handle them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onMeasure(wsc: Int, wsm: Int) {
        super.onMeasure(wsc, wsm)
    }
    /**
     * Each cue is rebuilt with clearWindowColor, so no window box is drawn behind the text
     * whatever the stream supplied. The whole list is replaced on each callback, and an empty
     * group clears the subtitles.
     */
    override fun onCues(cueGroup: CueGroup) {
        Log.e("onCues", "cueGroup,size==>>${cueGroup.cues.size}")
        subtitleView?.apply {
            cueList.clear()
            for (i in cueGroup.cues.indices) {
                cueList.add(cueGroup.cues[i].buildUpon().apply {
                    clearWindowColor()
                }.build())
            }
            setCues(cueList)
        }
    }
}
