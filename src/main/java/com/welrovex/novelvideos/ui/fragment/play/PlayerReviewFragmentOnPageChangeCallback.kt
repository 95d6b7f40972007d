/*
 * Handles ViewPager page events for PlayerReviewFragment. Scroll state toggles
 * LandscapeState.isScrolling, and a selection locks pager scrolling and posts selectEpisode.
 * selectEpisode stores the position in PageState and tears down what belongs to the previous page:
 * the dialog, runnables, countdown, player and pay views. It then rebinds the fragment's per-page
 * view fields from the matching TikTokViewHolder, updates the title, gift and fullscreen UI, and
 * calls refreshPlayer. Old views must be hidden before those fields are overwritten.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.playsession.AndroidUtils
import callback.CheckPlayerCallback
import com.js.player.player.util.Utils
import com.lxj.xpopup.enums.PopupStatus
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import event.EventMessage
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import app.playsession.EpisodeManager as PageState
import playstate.LandscapeState

/**
 * 处理播放页切换 item 事件
 */
class PlayerReviewFragmentOnPageChangeCallback(
    private val fragment: PlayerReviewFragment
) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Drives the shared LandscapeState.isScrolling flag: set while the user drags and cleared once
     * the pager is idle; the settling state leaves it unchanged.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                LandscapeState.isScrolling.set(false)
            }

            ViewPager.SCROLL_STATE_DRAGGING -> {
                LandscapeState.isScrolling.set(true)

                val binding = fragment.binding!!
                binding.viewPager.currentItem
            }

            else -> Unit
        }
    }

    /**
     * Fires on each page change; both pager scroll directions are locked at once, and the episode
     * switch is deferred with post so it runs after this callback returns.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val binding = fragment.binding!!
        binding.viewPager.setPreIsCanScrollble(false)
        binding.viewPager.setNextIsCanScrollble(false)
        binding.viewPager.post { selectEpisode(position, fragment) }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    companion object {

        /**
         * Also callable directly. It stores the position in PageState before any check, so even an
         * out-of-range position that returns early is kept as current.
         */
        @JvmStatic
        fun selectEpisode(position: Int, fragment: PlayerReviewFragment) {
            PageState.getInstance().currentPosition = position
            // Any open episode picker dialog not already dismissed is closed on every switch.
            ChooseEPWithNumDialog.current?.let {
                if (it.popupStatus != PopupStatus.Dismiss) it.dismiss()
            }

            // Cancels the previous page's pending scroll runnable and clears SKU listeners;
            // autoNextLayout still points at the old page's view here and is reassigned in the
            // loop.
            fragment.scrollRunnable?.let { App.mainHandler.removeCallbacks(it) }
            fragment.clearSkuListeners()
            fragment.autoNextLayout?.visibility = View.GONE

            val binding = fragment.binding!!
            // While the recommend panel shows, an out-of-range position returns with the panel
            // still visible and the player untouched; with 10 episodes, position 10 stops here.
            // Otherwise the panel is hidden.
            if (binding.cstRecommend.visibility == View.VISIBLE) {
                if (PageState.getInstance().currentPosition >= fragment.episodeList.size) {
                    return
                }
                binding.cstRecommend.visibility = View.INVISIBLE
            }

            // The countdown timer is cancelled only in mode 0; any other mode leaves it running
            // across episodes.
            if (NetworkConfig.countdownMode == 0) {
                fragment.countdownTimer?.cancel()
            }

            if (PageState.getInstance()
                    .currentPosition >= fragment.episodeList.size
            ) {
                // 不能切换到非该列表集数
                return
            }

            binding.tvTitle.text = fragment.title
            binding.tvEp.text = " " + fragment.episodePrefix + fragment.episodeList[PageState.getInstance().currentPosition]?.dramaNum

            // Sets the shared landscape flag from the episode's screen_mode; a value other than
            // "L" or "P" keeps the previous episode's setting.
            when (fragment.episodeList[PageState.getInstance().currentPosition]?.screen_mode) {
                "L" -> LandscapeState.isLandscape.set(true)
                "P" -> LandscapeState.isLandscape.set(false)
                else -> Unit
            }

            if (fragment.isAdded) {
                EventBus.getDefault().post(EventMessage(-1, 18))
            }

            // The player must be non-null here or this throws; it is paused and released before
            // Utils.removeViewFormParent is called on it.
            val player1 = fragment.player!!
            player1.pause()
            player1.release()
            Utils.removeViewFormParent(fragment.player)

            // These fields still hold the previous page's views: pay views are hidden and the old
            // tip layout made invisible before the loop rebinds them.
            if (fragment.payPopLayout != null) {
                fragment.hidePayLayouts()
            }
            if (fragment.payLayout != null) {
                fragment.tipLayout?.visibility = View.INVISIBLE
            }

            // A new counter per call, starting at 0, shared by reference with CheckPlayerCallback
            // and compared with 3 right after that callback is registered.
            val positionLocal = Ref.IntRef()
            // Only pages currently attached to the pager are searched, and each child's tag must
            // be a TikTokViewHolder or the cast throws. If none matches, nothing is
            // rebound and only refreshPlayer runs.
            for (childCount in 0 until binding.viewPager.childCount) {
                val holder = binding.viewPager.getChildAt(childCount).tag as TikTokViewHolder
                if (holder.position == position) {
                    // Points the fragment's per-page view fields at the selected holder's views,
                    // so PlayerReviewFragmentTipClick, ShowVisibilityListener and
                    // playStateChangedUi act on the new page from now on. Only the first matching
                    // holder is used.
                    fragment.autoPlayIcon = holder.playNextIcon
                    fragment.checkIcon = holder.nextEpIcon

                    fragment.payLayout = holder.payLayout
                    fragment.tipLayout = holder.errorLayout
                    fragment.giftEntry = holder.giftLayout
                    fragment.giftIcon = holder.sceneImage
                    fragment.autoNextLayout = holder.nextContainer

                    fragment.giftIcon?.visibility = View.GONE
                    fragment.giftPanel = holder.controlLayout

                    // On the first load the gift panel just appears; on later switches the title
                    // bar and gift panel slide out and are hidden instead.
                    if (fragment.firstLoad) {
                        if (fragment.giftPanel != null) {
                            fragment.giftPanel?.visibility = View.VISIBLE
                        }
                    } else {
                        // Index 0 is the title bar, moved up by twice its height; index 1 is the
                        // gift panel, moved right by twice its width. Null or hidden views are
                        // skipped; animated ones are disabled first.
                        listOf(binding.llTitle, fragment.giftPanel).forEachIndexed { index, view ->
                            if (view != null && view.isVisible) {
                                view.isEnabled = false
                                val animation =
                                    when (index) {
                                        0 -> {
                                            TranslateAnimation(
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                                TranslateAnimation.RELATIVE_TO_SELF, -2.0f
                                            )
                                        }
                                        else -> {
                                            TranslateAnimation(
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                                TranslateAnimation.RELATIVE_TO_SELF, 2f,
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                                                TranslateAnimation.RELATIVE_TO_SELF, 0f
                                            )
                                        }
                                    }
                                // The slide lasts 100 ms and does not persist; visibility is set
                                // to GONE right after starting it.
                                animation.duration = 100
                                animation.fillAfter = false
                                animation.setAnimationListener(ViewAnimationListener(view, 0))

                                view.startAnimation(animation)
                                view.visibility = View.GONE
                            }
                        }
                    }

                    // After the first load, the new page's pay layout is shown if it was
                    // INVISIBLE; a GONE layout stays gone.
                    if (fragment.payLayout != null && fragment.payLayout?.visibility == View.INVISIBLE && !fragment.firstLoad) {
                        fragment.payLayout?.visibility = View.VISIBLE
                    }
                    // Landscape episodes in portrait get the gift entry bound and the portrait
                    // layout back. In landscape, the gift entry is hidden and the UI goes full
                    // screen. Either step runs only if LandscapeState is not yet handled, checked
                    // under its lock.
                    if (fragment.episodeList[PageState.getInstance().currentPosition]?.screen_mode == "L") {
                        if (AndroidUtils.isPortrait(fragment.context)) {
                            fragment.giftClick(fragment.giftEntry)
                            synchronized(LandscapeState.lock) {
                                if (!LandscapeState.isHandled()) {
                                    fragment.exitFullScreenUi()
                                }
                            }
                        } else {
                            fragment.giftEntry?.visibility = View.GONE
                            synchronized(LandscapeState.lock) {
                                if (!LandscapeState.isHandled()) {
                                    fragment.enterFullScreenUi()
                                }
                            }
                        }
                    }
                    // A click on the tip layout, through the filtered click helper, refreshes this
                    // position and swaps the tip for the pay layout.
                    if (fragment.tipLayout != null) {
                        ViewExt.clickWithFilter(fragment.tipLayout!!, PlayerReviewFragmentTipClick(position, fragment))
                    }
                    // A refresh for this position is stored but not posted here; it is removed
                    // from the fragment's handler below when the counter exceeds 3.
                    fragment.pendingRunnable = Runnable { fragment.refreshPlayer(position, false) }
                    val checkCallback = CheckPlayerCallback(positionLocal, position, holder, fragment)
                    fragment.player?.addOnStateChangeListener(checkCallback)
                    // With the counter above 3, the state listener is removed, the stored refresh
                    // cancelled and the R.string.zhanwei text shown as a title message.
                    if (positionLocal.element > 3) {
                        fragment.player?.removeOnStateChangeListener(checkCallback)
                        fragment.handler.removeCallbacks(fragment.pendingRunnable!!)
                        fragment.showTitleMessage(App.appContext.getString(R.string.zhanwei))
                    }
                    break
                }
            }
            // Runs for every call that passes both bounds checks, whether or not a holder matched
            // the position.
            fragment.refreshPlayer(position, false)
        }
    }
}
