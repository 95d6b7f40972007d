/*
 * Runs one of several player or episode-picker UI updates as a Runnable, chosen by the integer
 * action code given at construction. run() maps codes 0 to 5 to one handler each, and sends any
 * other value, SWITCH_ACTION_7 included, to the episode-list refresh. Handlers share state through
 * the EpisodeManager singleton, the PlaybackFlags values and fields on PlayerFragment. Two
 * handlers poll: while playback is not ready they post the fragment's scrollRunnable again after
 * 40 ms, and once ready they remove pending posts of it.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.app.NotificationManagerCompat
import appcontext.AppContextHolder
import com.js.player.player.util.PlayerUtils
import com.js.player.player.util.Utils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.app.util.ViewExt
import playback.PlaybackFlags
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager

/**
 * The fragment is cast to a concrete type for each action, so callers must pair each code with the
 * matching fragment class or run() throws ClassCastException.
 */
class PlayerActionRunnable(val fragment: BaseFragment<*, *>, val action: Int) :
    Runnable {
    
    override fun run() {
        // Codes 0 and 1 cast inside their handlers, codes 2 to 5 cast here, and every other code
        // expects a ChooseEpWithNumFragment.
        when (action) {
            SWITCH_ACTION_1 -> switchEpisodeSix(fragment)
            SWITCH_ACTION_2 -> switchEpisodeSeven(fragment)
            SWITCH_ACTION_3 -> switchEpisodeTwo(fragment as PlayerFragment)
            SWITCH_ACTION_4 -> switchEpisodeThree(fragment as PlayerFragment)
            SWITCH_ACTION_5 -> switchEpisodeFour(fragment as PlayerFragment)
            SWITCH_ACTION_6 -> switchEpisodeFive(fragment as PlayerFragment)
            else -> switchEpisodeOne(fragment as ChooseEpWithNumFragment)
        }
    }

    // 刷新选集列表并滚动到当前集
    private fun switchEpisodeOne(chooseEp: ChooseEpWithNumFragment) {
        // A null adapter skips the list refresh, but the visibility changes below still run.
        if (chooseEp.episodeAdapter != null) {
            chooseEp.episodeAdapter!!.setList(
                chooseEp.episodes
            )
        }

        // The binding is asserted non-null, so this must only run while the fragment's view
        // exists.
        val binding = chooseEp.binding!!
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.loadingProgress.setVisibility(View.INVISIBLE)

        if (chooseEp.isAdded) {
            // With no registered page fragments it returns before scrolling, after the list has
            // already been shown.
            if (EpisodeManager.get().fragments == null || EpisodeManager.get().fragments!!
                    .isEmpty()
            ) {
                return
            }
            // 每页30集
            val i = EpisodeManager.get().currentIndex / 30
            // The page index and the offset within the page come from one index; currentIndex 65
            // gives page i = 2 and position j = 5.
            val j = EpisodeManager.get().currentIndex % 30

            // If the target page is the one on screen, only that page scrolls. Otherwise the
            // visible page goes back to its top and the target page scrolls to the episode. Page i
            // must exist in the fragments list.
            if (i == EpisodeManager.get().tabState.page) {
                (EpisodeManager.get().fragments!![i] as ChooseEpWithNumFragment).gridLayoutManager!!
                    .scrollToPositionWithOffset(j, 0)
            } else {
                (EpisodeManager.get().fragments!![EpisodeManager.get().tabState.page] as ChooseEpWithNumFragment).gridLayoutManager!!
                    .scrollToPositionWithOffset(0, 0)
                (EpisodeManager.get().fragments!![i] as ChooseEpWithNumFragment).gridLayoutManager!!
                    .scrollToPositionWithOffset(j, 0)
            }
        }
    }

    private fun switchEpisodeTwo(f: PlayerFragment) {
        val playerViewModel = f.payPlayViewModel
        // A null payId or orderId is sent as an empty string; tradeNo and purchaseToken are passed
        // as they are.
        playerViewModel.verifyPayment(
            playerViewModel.tradeNo, playerViewModel.payId ?: "",
            playerViewModel.orderId ?: "", playerViewModel.purchaseToken
        )
    }

    private fun switchEpisodeThree(f: PlayerFragment) {
        val d = LoadingDialogHelper.showLoading(f.hostActivity, "")
        d?.o()
    }

    private fun switchEpisodeFour(f: PlayerFragment) {
        // Each run lowers pageLimit by one and shows the new value in the formatted label;
        // pageLimit 4 shows 3.
        f.pageLimit--
        val binding = f.binding!!
        val txt = String.format(
            AppContextHolder.get().getString(R.string.fragment_play_watch_now_3s_s),
            (f.pageLimit).toString()
        )
        binding.root.findViewById<android.widget.TextView>(R.id.lstv_watch_immediately).text = txt
    }

    private fun switchEpisodeFive(f: PlayerFragment) {
        // Runs only once resumePending is set; otherwise the else branch polls again.
        if (PlaybackFlags.resumePending.get()) {
            PlaybackFlags.fullscreenPending.set(false)
            restoreOrientationIfNeededOnSwitch(f)
            // Resets the countdown so that the first later decrement by code 4 shows 3, and shows
            // the matching fixed label now.
            f.pageLimit = 4
            val binding = f.binding!!
            binding.root.findViewById<android.widget.TextView>(R.id.lstv_watch_immediately).setText(
                AppContextHolder.get().getString(R.string.fragment_play_watch_now_3s)
            )
            // Any running timer is cancelled before start is called on it.
            if (f.countDownTimer != null) {
                f.countDownTimer!!.cancel()
            }
            f.countDownTimer?.start()
            binding.cstRecommend.setVisibility(View.VISIBLE)
            PlayerFragment.slideIn(binding.cstRecommend, 200)
            // Removes the pending retries queued by the else branch.
            App.mainHandler.removeCallbacks(f.scrollRunnable!!)
        } else {
            // 尚未就绪，稍后重试
            App.mainHandler.postDelayed(f.scrollRunnable!!, 40)
        }
    }

    // 展示更多推荐
    private fun switchEpisodeSix(fragment: BaseFragment<*, *>) {
        val f = fragment as PlayerFragment

        // Like code 5, this waits for isPlaybackActive and polls every 40 ms until then.
        if (PlaybackFlags.isPlaybackActive()) {
            PlaybackFlags.fullscreenPending.set(false)
            restoreOrientationIfNeededOnSwitch(f)
            ChooseEPWithNumDialog.Companion.resetState()

            // currentIndex must be a valid position in episodeList, and vid and id are asserted
            // non-null.
            val ei = f.episodeList[EpisodeManager.get().currentIndex]
            val vid = ei.vid!!
            val dramaNum = ei.dramaNum.toString()
            val tagId = ei.id!!

            //关闭选集
            if (EpisodeManager.get().fragments != null) {
                // Dismisses the notify dialog on every attached picker page. The cast assumes
                // every attached entry is a ChooseEpWithNumFragment.
                for (i in EpisodeManager.get().fragments!!.indices) {
                    val fragment = EpisodeManager.get().fragments!![i]
                    //找到当前显示的那个
                    if (fragment.isAdded) {
                        val chooseEpWithNumFragment = fragment as ChooseEpWithNumFragment
                        if (chooseEpWithNumFragment.isAdded) {
                            if (chooseEpWithNumFragment.playNotifyDialog != null) {
                                chooseEpWithNumFragment.playNotifyDialog!!.dismiss()
                            }
                        }
                    }
                }
            }

            // Shows the recommendation panel with its list and hides the hot-drama title, then
            // slides the panel in over 300 ms.
            val binding = f.binding!!
            binding.cstRecommend.setVisibility(View.VISIBLE)
            binding.tvHotDramaTitle.setVisibility(View.INVISIBLE)
            binding.recyclerView.setVisibility(View.VISIBLE)
            PlayerFragment.slideIn(binding.cstRecommend, 300)

            //发起请求
            f.lastVid = vid
            f.lastSource = dramaNum
            f.lastTag = tagId
            if (f.recyclerLoadService != null) {
                f.recyclerLoadService!!.showCallback(LoadingCallback::class.java)
            }
            f.playerRecommendViewModel.value.getRecentUpdateVideo(vid, dramaNum, tagId)

            // Nested scrolling is turned off while the fixed-size list gets its adapter and is
            // turned on again afterwards.
            binding.recyclerView.setNestedScrollingEnabled(false)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.setAdapter(f.playRecommendAdapterHolder.value)
            binding.recyclerView.setNestedScrollingEnabled(true)
            // Item clicks on the recommendation adapter go to PlayerDialogCallback for this
            // fragment.
            f.playRecommendAdapterHolder.value.clickListener = PlayerDialogCallback(f)

            //统计
            EventTracker.trackEvent("a_UpdatePage_Show", "dhhrxr");

            //把返回按钮的逻辑也换了
            ViewExt.clickWithFilter(
                binding.includeToolbar.backButton,
                BackClickListener(f)
            )

            //如果未开启通知
            if (!NotificationManagerCompat.from(AppContextHolder.get())
                    .areNotificationsEnabled()
            ) {
                // The notify button is shown and wired only while app notifications are disabled,
                // and is removed from layout otherwise.
                binding.tvBtnNotify.setVisibility(View.VISIBLE)
                ViewExt.clickWithFilter(
                    binding.tvBtnNotify,
                    MoreRecommendNotifyClick(f)
                )
            } else {
                binding.tvBtnNotify.setVisibility(View.GONE)
            }

            App.mainHandler.removeCallbacks(f.scrollRunnable!!)
        } else {
            // 尚未就绪，稍后重试
            App.mainHandler.postDelayed(f.scrollRunnable!!, 40)
        }
    }

    // 重置播放器状态并重新加载剧集
    private fun switchEpisodeSeven(fragment: BaseFragment<*, *>?) {
        val f = fragment as PlayerFragment
        // Clears the titles and the episode state and releases the player before the views are
        // rebuilt and the data is requested again.
        val binding = f.binding!!

        binding.tvTitle1.setText("")
        binding.tvTitle.setText("")

        EpisodeManager.get().currentIndex = 0
        // Each level of the controller chain is null-checked before the orientation helper is
        // disabled.
        if (f.videoView != null && f.videoView!!.mVideoController != null) {
            if (f.videoView!!.mVideoController!!.getmOrientationHelper() != null) {
                f.videoView!!.mVideoController!!.getmOrientationHelper()!!.disable()
            }
        }
        // The released video view is detached from its parent before initPlayerViews builds the
        // player views again.
        f.videoView!!.release()
        Utils.removeViewFormParent(f.videoView)
        f.episodeList.clear()
        // The adapter is told the list is now empty and then dropped, so initPlayerViews starts
        // without it.
        if (f.adapter != null) {
            f.adapter!!.notifyDataSetChanged()
        }
        f.adapter = null
        ChooseEPWithNumDialog.Companion.current?.b()
        f.viewModel.episodeState.value?.data?.list?.clear()
        ChooseEPWithNumDialog.Companion.resetState()
        f.initPlayerViews()
        if (f.loadService != null) {
            f.loadService!!.showCallback(LoadingCallback::class.java)
        }
        try {
            // -999 marks an unset dramaNum. It is read again from the "dramaNum" argument: "12"
            // gives 12, a missing argument gives -999, and a non-numeric value throws and falls
            // back to -999.
            if (f.dramaNum == -999) {
                val dn = f.arguments?.getString("dramaNum")
                f.dramaNum = if (f.arguments != null && dn != null) dn.toInt() else -999
            }
        } catch (e: Exception) {
            f.dramaNum = -999
        }


        // fromSource becomes null when the fragment has no arguments or no "from" entry.
        f.fromSource = if (f.arguments != null) f.arguments!!.getString("from") else null
        // currentIndex is set to 0 again after the view rebuild, before the requests below.
        EpisodeManager.get().currentIndex = 0

        f.viewModel.getVideosEndRecommend()

        // SKU and A/B data are fetched only while UserInfoManager has none cached.
        if (UserInfoManager.allSku == null) {
            f.viewModel.getAllSku()
        }
        if (UserInfoManager.abTest == null) {
            f.viewModel.getAbTest()
        }

        // Clears the playback and pending-fullscreen flags, sets the fullscreen flag and resets
        // the stored play position.
        PlaybackFlags.playbackActive.set(false)
        PlaybackFlags.fullscreenPending.set(false)
        PlaybackFlags.setFullscreenFlag(true)
        NetworkConfig.lastPlayPosition = 0
    }

    // 退出全屏并恢复竖屏
    private fun restoreOrientationIfNeededOnSwitch(f: PlayerFragment) {
        // Outside portrait, a player in full screen is forced back to portrait.
        if (!AndroidUtils.isPortrait(f.context)) {
            // When no Activity is found from the context, nothing changes.
            val activity = PlayerUtils.scanForActivity(f.context)
            if (activity != null) {
                val controlWrapper = f.videoController?.getmControlWrapper()
                // Only a controller in full screen is changed: the flag is cleared, the Activity
                // is locked to portrait, and full screen is stopped.
                if (controlWrapper != null && controlWrapper.isFullScreen()) {
                    PlaybackFlags.setFullscreenFlag(false)
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    f.videoController?.getmControlWrapper()!!.stopFullScreen()
                }
            }
        }
    }
    
    /**
     * Action codes 0 to 6. run() has no branch for SWITCH_ACTION_7, so it reaches the else branch
     * like any other value outside 0 to 5.
     */
    companion object {
        val SWITCH_ACTION_1: Int = 0
        val SWITCH_ACTION_2: Int = 1
        val SWITCH_ACTION_3: Int = 2
        val SWITCH_ACTION_4: Int = 3
        val SWITCH_ACTION_5: Int = 4
        val SWITCH_ACTION_6: Int = 5
        val SWITCH_ACTION_7: Int = 6
    }
}
