/*
 * Decides, for the episode at position, whether to fetch its play URL, buy it, show a next-episode
 * prompt, or start the recharge flow. Episodes already marked playable (play == 1) go straight to
 * the view model. Otherwise the account balance in NetworkConfig is compared with the episode
 * price. With enough balance, the purchase happens at once when payFlag allows it or forcePlay is
 * set; otherwise the title bar is shown and either a PageSelectTask is posted (fullscreen) or the
 * next-episode prompt appears. Without enough balance, a fresh pair of billing listeners is
 * registered under the current position before user info is requested.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.playsession.EpisodeManager
import com.js.player.player.util.PlayerUtils
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.data.enity.BaseGooglePaySKUListener
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import playback.PlaybackFlags

/**
 * Runnable that plays, buys or offers to buy the episode at the given position.
 */
class EpisodeSwitchTask2(
    val position: Int,
    val fragment: PlayerFragment,
    val forcePlay: Boolean
) : Runnable {
    override fun run() {
        // Positions at or beyond the list size are ignored, so the task does nothing for them.
        if (position < fragment.episodeList.size) {
            if (fragment.episodeList[position].play == 1) {
                fragment.viewModel.getEpisodePlayUrl(
                    position,
                    fragment.episodeList[position].vid.toString(),
                    fragment.episodeList[position].dramaNum.toString()
                )
            } else if (NetworkConfig.balance >= fragment.episodeList[position].price) {
                // This branch is reached only when balance >= price, for example a balance of 100
                // and a price of 60. The purchase is immediate when payFlag is empty or "1", or
                // when the caller forces playback. Any other payFlag value takes the prompt path
                // below instead.
                if (NetworkConfig.payFlag.isEmpty() || NetworkConfig.payFlag == "1" || forcePlay) {
                    fragment.viewModel
                        .buyEpisode(
                            fragment.episodeList[position].dramaNum,
                            fragment.episodeList[position].vid.orEmpty()
                        )
                } else {
                    // Without a next-episode layout, nothing further happens on this path, and no
                    // purchase is made.
                    if (fragment.nextEpLayout != null) {
                        // This uses the current position held by EpisodeManager, which need not
                        // equal position.
                        fragment.updateScrollable(EpisodeManager.getInstance().currentPosition)
                        if (fragment.binding!!.llTitle.visibility != View.VISIBLE) {
                            fragment.binding!!.llTitle.isEnabled = false
                            // All four deltas are zero and the duration is 0, so this animation
                            // moves nothing. The title bar simply becomes visible, with the same
                            // ViewAnimationListener hookup as in PlayerCallbacks.
                            val animation: Animation = TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f
                            )
                            animation.duration = 0
                            animation.fillAfter = false
                            animation.setAnimationListener(
                                ViewAnimationListener(
                                    fragment.binding!!.llTitle, 0
                                )
                            )
                            fragment.binding!!.llTitle.startAnimation(animation)
                            fragment.binding!!.llTitle.visibility = View.VISIBLE
                        }

                        val scanForActivity: Activity? =
                            PlayerUtils.scanForActivity(fragment.context)
                        // The fullscreen check needs an Activity found from the context and a
                        // control wrapper. If either is missing, the code takes the non-fullscreen
                        // branch.
                        if (scanForActivity != null && fragment.videoController != null && fragment.videoController!!.getmControlWrapper() != null && fragment.videoController!!.getmControlWrapper()!!.isFullScreen) {
                            // When resumeFlag is set, PageSelectTask gets mode 1 and a 50 ms
                            // delay; otherwise it gets mode 2 and no delay. In both cases the task
                            // is kept in fragment.scrollRunnable.
                            if (PlaybackFlags.resumeFlag.get()) {
                                fragment.scrollRunnable = PageSelectTask(fragment, position, 1)
                                // pausedFlag is cleared on every branch of this path before the
                                // page change or prompt.
                                PlaybackFlags.pausedFlag.set(false)
                                App.mainHandler.postDelayed(fragment.scrollRunnable!!, 50)
                            } else {
                                fragment.scrollRunnable = PageSelectTask(fragment, position, 2)
                                PlaybackFlags.pausedFlag.set(false)
                                App.mainHandler.postDelayed(fragment.scrollRunnable!!, 0)
                            }
                        } else {
                            PlaybackFlags.pausedFlag.set(false)
                            // When not in fullscreen, the next-episode prompt is shown for
                            // position.
                            fragment.showNextAutoEp(position)
                        }
                    }
                }
            } else {
                // For insufficient balance, old listeners are cleared first, so only the new pair
                // is stored for the current position.
                fragment.clearListeners()
                val listener = BaseGooglePaySKUListener()
                listener.kbListener =
                    PaymentCallback(fragment, EpisodeManager.getInstance().currentPosition, 0)
                listener.subListener =
                    PaymentCallback(fragment, EpisodeManager.getInstance().currentPosition, 1)
                fragment.skuListeners[EpisodeManager.getInstance().currentPosition] = listener

                // The recommendation view is hidden only if it exists and is currently visible.
                if (fragment.recommendLayout != null && fragment.recommendLayout!!.visibility == View.VISIBLE) {
                    fragment.hideNextView()
                }
                fragment.commonViewModel.getUserInfo()
            }
        }
    }
}
