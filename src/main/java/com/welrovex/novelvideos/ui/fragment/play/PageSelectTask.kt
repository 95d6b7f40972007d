/*
 * Moves the player to another episode page, then handles the exit from full screen that may
 * follow. Mode 0 does the switch: it records the new index in EpisodeManager, cancels queued work
 * and the auto-play countdown, updates the titles and the landscape flag, and tears down the
 * current video view. It then rebinds the fragment's view fields to the selected page's holder and
 * ends by calling playEpisode. The other modes poll through fragment.scrollRunnable every 50 ms
 * until PlaybackFlags.busy clears and the full-screen flag (mode 1) or the rotated flag (other
 * modes) is set. At that point they leave full screen if the controller reports it, and then stop
 * polling.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.welrovex.novelvideos.app.view.videoview.RetryCallback
import event.EventMessage
import com.js.player.player.util.PlayerUtils
import com.js.player.player.util.Utils
import com.lxj.xpopup.enums.PopupStatus
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.app.util.ViewExt as ClickExtensions
import kotlin.jvm.internal.Ref
import playback.PlaybackFlags

class PageSelectTask:Runnable {
    val fragment: PlayerFragment
    val episodeIndex: Int
    val mode:Int
/**
 * This constructor always builds a mode 0 task, the page switch.
 */
constructor(ep:Int,fg: PlayerFragment){
    mode=0
    this.fragment=fg
    this.episodeIndex=ep
}
/**
 * Here the fragment comes first and the episode second, the reverse of the other constructor.
 */
constructor(fg: PlayerFragment,ep:Int,mode:Int){
    this.mode=mode
    this.fragment=fg
    this.episodeIndex=ep
}
    override fun run() {
        when(mode){
            0->{
                // The index is written first, so every later read of currentIndex in this branch
                // refers to the selected episode.
                EpisodeManager.getInstance().currentIndex = episodeIndex
                if (ChooseEPWithNumDialog.current != null
                    && ChooseEPWithNumDialog.current!!.popupStatus != PopupStatus.Dismiss
                ) ChooseEPWithNumDialog.current!!.dismiss()
                // Cancels a queued scroll or full-screen step from the page being left;
                // EpisodeSwitchTask3 and this class's polling modes both keep theirs in this
                // field.
                if (fragment.scrollRunnable != null) App.mainHandler.removeCallbacks(fragment.scrollRunnable!!)
                fragment.clearListeners()
                if (fragment.nextEpLayout != null) fragment.nextEpLayout!!.setVisibility(
                    View.GONE
                )
                val binding = (fragment.binding as FragmentPlayerBinding)
                // If the recommendation overlay is showing and the index is past the end of
                // episodeList, the method returns here and leaves the overlay visible; with 10
                // episodes, index 10 returns.
                if (binding.cstRecommend.getVisibility() == View.VISIBLE) {
                    if (EpisodeManager.getInstance().currentIndex >= fragment.episodeList!!.size
                    ) return
                    binding.cstRecommend
                        .setVisibility(View.INVISIBLE)
                }
                // PlayerTimerCallback.onTick sets autoPlayState to 0 while the countdown runs, so
                // a countdown still in progress is cancelled when the page changes.
                if (NetworkConfig.autoPlayState == 0) if (fragment.countDownTimer != null) fragment.countDownTimer!!.cancel()
                if (EpisodeManager.getInstance().currentIndex < fragment.episodeList!!.size) {
                    binding.tvTitle1.setText(fragment.title)
                    binding.tvTitle.setText(
                        " " + fragment.episodeLabel + fragment
                            .episodeList?.get(EpisodeManager.getInstance().currentIndex)?.dramaNum
                    )
                    // screen_mode "L" sets the landscape flag and "P" clears it; any other value
                    // leaves the flag as it was.
                    if ((fragment.episodeList!!.get(
                            EpisodeManager.getInstance().currentIndex
                        ) as EpisodeInfoBean?)!!
                            .screen_mode == "L"
                    ) PlaybackFlags
                        .landscape.set(true)
                    else if ((fragment.episodeList!!.get(
                            EpisodeManager.getInstance()
                                .currentIndex
                        ) as EpisodeInfoBean?)!!
                            .screen_mode == "P"
                    ) PlaybackFlags
                        .landscape.set(false)
                    if (fragment.isAdded)
                        // The colour event is posted only while the fragment is attached to its
                        // activity.
                        AppInfoHelper.getDefault().post(EventMessage(Color.WHITE, 18))
                    // The old video view is paused, released and taken off its parent before the
                    // new page's views are bound.
                    fragment.videoView!!.pause()
                    fragment.videoView!!.release()
                    Utils.removeViewFormParent(fragment.videoView)
                    if (fragment.recommendLayout != null) fragment.hideNextView()
                    if (fragment.episodeLayout != null) if (fragment.contentLayout != null) fragment
                        .contentLayout!!.setVisibility(View.INVISIBLE)
                    // The counter is a Ref.IntRef object, so the RetryCallback built below and
                    // this method read and write the same value.
                    val count = Ref.IntRef()
                    var i = 0
                    val size = binding.viewPager.childCount
                    // The loop stops at the first holder whose position is episodeIndex;
                    // playEpisode below runs whether or not such a holder was found.
                    while (i < size) {
                        val view = binding.viewPager.getChildAt(i)
                        val holder = view.tag as TikTokViewHolder
                        if (holder.position == episodeIndex) {
                            // After these fields are rebound, later calls through the fragment act
                            // on the selected page's views, not on those of the previous page.
                            fragment.nextButton = holder.playNextIcon
                            fragment.nextIcon = holder.nextEpIcon
                            fragment.episodeLayout = holder.loadingLayout
                            fragment.contentLayout = holder.errorLayout
                            fragment.vipLayout = holder.giftLayout
                            fragment.flagView = holder.sceneImage
                            fragment.nextEpLayout = holder.nextContainer
                            if (fragment.flagView != null) fragment.flagView!!
                                .setVisibility(View.GONE)
                            fragment.sideLayout = holder.controlLayout
                            // On the first show the side controls are made visible; after that, a
                            // visible title bar and side controls are slid out and hidden.
                            if (fragment.isFirstShow) {
                                if (fragment.sideLayout != null) fragment.sideLayout!!
                                    .setVisibility(View.VISIBLE)
                            } else {
                                if (binding.llTitle.getVisibility() == View.VISIBLE) {
                                    val titleBar = binding.llTitle
                                    // The bar is disabled first so it takes no taps while it
                                    // slides out.
                                    titleBar.setEnabled(false)
                                    // Slides the bar from its place to twice its own height upward
                                    // over 100 ms. fillAfter is false, so the bar ends hidden
                                    // because of the GONE set right after startAnimation.
                                    val animation = TranslateAnimation(
                                        Animation.RELATIVE_TO_SELF,
                                        0.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        -2.0f
                                    )
                                    animation.setDuration(100)
                                    animation.setFillAfter(false)
                                    animation
                                        .setAnimationListener(
                                            ViewAnimationListener(
                                                titleBar,
                                                0
                                            )
                                        )
                                    titleBar.startAnimation(animation)
                                    titleBar.setVisibility(View.GONE)
                                }
                                if (fragment.sideLayout != null && fragment.sideLayout!!.getVisibility() == View.VISIBLE) {
                                    fragment.sideLayout!!.setEnabled(false)
                                    // The side controls get the same treatment, sliding right by
                                    // twice their own width.
                                    val animation = TranslateAnimation(
                                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f,
                                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                                    )
                                    animation.setDuration(100)
                                    animation.setFillAfter(false)
                                    animation
                                        .setAnimationListener(
                                            ViewAnimationListener(
                                                fragment.sideLayout!!,
                                                0
                                            )
                                        )
                                    fragment.sideLayout!!.startAnimation(animation)
                                    fragment.sideLayout!!.setVisibility(View.GONE)
                                }
                            }
                            // The loading layout is shown only when it is INVISIBLE, never on the
                            // first show; a GONE layout stays hidden.
                            if (fragment.episodeLayout != null && fragment.episodeLayout!!
                                    .getVisibility() == View.INVISIBLE && !fragment.isFirstShow
                            ) if (fragment.episodeLayout != null) fragment
                                .episodeLayout!!.setVisibility(View.VISIBLE)
                            // A landscape episode follows the device. In portrait the gift icon is
                            // refreshed and the portrait layout restored; otherwise the gift
                            // layout is hidden and the full-screen layout entered. Both read the
                            // full-screen flag under PlaybackFlags.lock, so the check and the
                            // layout change are not split by other code holding that lock.
                            if ((fragment.episodeList!!.get(
                                    EpisodeManager.getInstance()
                                        .currentIndex
                                ) as EpisodeInfoBean?)!!
                                    .screen_mode == "L"
                            ) {
                                if (AndroidUtils.isPortrait(fragment.context)) {
                                    fragment.updateGiftIcon(fragment.vipLayout)
                                    synchronized(PlaybackFlags.lock) {
                                        if (!PlaybackFlags.isFullScreen()) {
                                            fragment.restorePortraitLayout()
                                        }
                                    }
                                } else {
                                    if (fragment.vipLayout != null) fragment.vipLayout!!
                                        .setVisibility(View.GONE)
                                    synchronized(PlaybackFlags.lock) {
                                        if (!PlaybackFlags.isFullScreen()) {
                                            fragment.enterFullScreenLayout()
                                        }
                                    }
                                }
                            }
                            // Taps on the error layout go through the filtered click helper to a
                            // PageSelectedClick for this episode.
                            if (fragment.contentLayout != null) ClickExtensions.clickWithFilter(
                                fragment.contentLayout!!,
                                PageSelectedClick(episodeIndex, fragment)
                            )
                            // The new EpisodeSwitchTask2 is kept in pendingRunnable so it can be
                            // removed from fragment.mainHandler below.
                            fragment.pendingRunnable = EpisodeSwitchTask2(episodeIndex, fragment, false)
                            val tikTokView = holder.videoView
                            tikTokView.retryHelper=RetryCallback(count,holder,episodeIndex,fragment)
                            // Once the shared counter is above 3, retrying stops: the retry
                            // callback is dropped, the pending switch is cancelled and
                            // R.string.fragment_bg_net_error_click_me is shown in the content
                            // area.
                            if (count.element > 3) {
                                tikTokView.retryHelper = null
                                fragment.mainHandler.removeCallbacks(fragment.pendingRunnable!!)
                                fragment.showContent(
                                    AppContextHolder.context()
                                        .getString(R.string.fragment_bg_net_error_click_me)
                                )
                            }
                            break
                        }
                        i++
                    }
                    fragment.playEpisode(episodeIndex, false)
                }
            }
            1->{
                // Full screen is left only if the controller's wrapper also reports it. In both
                // cases polling ends by removing scrollRunnable; while busy or not full screen,
                // scrollRunnable is posted again after 50 ms.
                if (!PlaybackFlags.busy.get() && PlaybackFlags.isFullScreen()) {
                    val activity = PlayerUtils.scanForActivity(fragment.context)
                    if (activity != null && fragment.videoController != null && fragment
                            .videoController!!.getmControlWrapper() != null && fragment
                            .videoController!!.getmControlWrapper().isFullScreen()
                    ) {
                        // The flag is cleared and portrait requested before the controller stops
                        // full screen and the portrait layout is restored.
                        PlaybackFlags.setFullScreen(false)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        fragment.videoController!!.getmControlWrapper().stopFullScreen()
                        fragment.restorePortraitLayout()
                       fragment.showNextAutoEp(episodeIndex)
                    }
                    // scrollRunnable must already be set when modes 1 and other run, because both
                    // branches dereference it with !!.
                    App.mainHandler.removeCallbacks(fragment.scrollRunnable!!)
                } else App.mainHandler.postDelayed(fragment.scrollRunnable!!, 50)
            }
        else->{
             // Same steps as mode 1, but started by the rotated flag instead of the full-screen
             // flag.
             if (!PlaybackFlags.busy.get() && PlaybackFlags.rotated.get()) {
                 val activity = PlayerUtils.scanForActivity(fragment.context)
                 if (activity != null && fragment.videoController != null && fragment
                         .videoController!!.getmControlWrapper() != null && fragment
                         .videoController!!.getmControlWrapper().isFullScreen()
                 ) {
                     PlaybackFlags.setFullScreen(false)
                     activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                     fragment.videoController!!.getmControlWrapper().stopFullScreen()
                     fragment.restorePortraitLayout()
                   fragment.showNextAutoEp(episodeIndex)
                 }
                 App.mainHandler.removeCallbacks(fragment.scrollRunnable!!)
             } else App.mainHandler.postDelayed(fragment.scrollRunnable!!, 50)
        }
        }
    }

}
