/*
 * Reacts to the video player's play-state callbacks for the review player fragment, doing all of
 * its work through the fragment passed in as owner. The integer states 2, 3, 5 and -1 each take
 * their own branch. States 2 and 3 update counters and flags in the SpUtil store and send
 * EventTracker events. State 5 either moves the ViewPager to the next episode or schedules
 * showMoreRecommend, which swaps the pager for a recommendation list and wires its tap, close and
 * notify buttons. The episode position is shared through PageState.current().index, which every
 * branch reads and which is advanced or cleared here.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.Navigation
import com.lxj.xpopup.enums.PopupStatus
import com.js.player.player.player.BaseVideoView
import com.js.player.player.util.PlayerUtils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.common.ViewAnimUtil
import com.welrovex.novelvideos.app.util.common.DynamicHolder as SpUtil
import com.welrovex.novelvideos.app.util.WatchTime
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.HotDramaCallback
import playback.NetworkChecker
import app.playsession.EpisodeManager as PageState
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import playstate.LandscapeState

/**
 * Holds no state of its own: every read and write goes through owner. Several branches cast
 * owner.binding to FragmentPlayerBinding, so the cast fails on a fragment whose binding is of
 * another type.
 */
class PlayerReviewStateListener(val owner: PlayerReviewFragment) : BaseVideoView.OnStateChangeListener {

    /**
     * Static so that the Runnable posted from state 5 can call it with nothing but the fragment.
     */
    companion object {
        // Shows the recommendation page; retries every 50 ms until switching is allowed
        @JvmStatic
        fun showMoreRecommend(owner: PlayerReviewFragment) {
            // While switching is not allowed, the same owner.scrollRunnable is reposted rather
            // than a new one, so the removeCallbacks at the end cancels whichever retry is
            // pending. scrollRunnable must be non-null here, and state 5 assigns it before its
            // first post.
            if (!LandscapeState.canMultiEpPort()) {
                App.mainHandler.postDelayed(owner.scrollRunnable!!, 50)
                return
            }
            LandscapeState.canMultiEpPortFlag.set(false)
            // When offline and in full screen, the player is forced to portrait and leaves full
            // screen before the panel below is shown. When online, or when not in full screen, the
            // orientation is left as it is.
            if (!NetworkChecker.isConnected(owner.context)) {
                PlayerUtils.scanForActivity(owner.context)?.let { activity ->
                    if (owner.videoController?.getmControlWrapper()?.isFullScreen == true) {
                        LandscapeState.setCanMultiEpPort(false)
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        owner.videoController?.getmControlWrapper()!!.stopFullScreen()
                    }
                }
            }
            // An episode chooser that is still open is dismissed, so it is not left showing over
            // the panel.
            if (ChooseEPWithNumDialog.current?.popupStatus == PopupStatus.Show)
                ChooseEPWithNumDialog.current?.dismiss()
            // vid, dramaNum and id are read from the episode at the current index before clear()
            // is called on the page state. A null vid or id throws here.
            val entity = owner.episodeList[PageState.current().index]
            val updateVid = entity.vid!!
            val updateDramaNum = entity.dramaNum.toString()
            val source = entity.id!!
            PageState.current().clear()

            // The panel is shown and the pager is hidden with INVISIBLE, so the pager keeps its
            // layout space while the panel slides in over 300 ms.
            val binding = owner.binding as FragmentPlayerBinding
            binding.cstRecommend.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            owner.slideInLayout(binding.cstRecommend, 300L)
            // recommendId, recommendTag and recommendSource keep the three values passed to
            // getRecentUpdateVideo, so the fragment still has them after this method returns.
            owner.recommendId = updateVid
            owner.recommendTag = updateDramaNum
            owner.recommendSource = source
            owner.recommendLoadService?.showCallback(LoadingCallback::class.java)
            owner.recommendViewModel.getRecentUpdateVideo(updateVid, updateDramaNum, source)

            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = owner.playRecommendAdapter

            binding.recyclerView.isNestedScrollingEnabled = true
            // Assigning the listener replaces any listener set by an earlier call, so only the
            // latest handler runs on a tap.
            owner.playRecommendAdapter.clickListener = HotDramaCallback { drama ->
                // A tapped drama replaces the one on screen, reported with location "update_rec".
                binding.cstRecommend.visibility = View.GONE
                binding.viewPager.visibility = View.VISIBLE
                // The tapped vid is written both into the arguments under videoIdKey and into
                // videoId. getUserInfo is the only request made here, and NetworkConfig.location
                // is switched to the same "update_rec" value.
                owner.arguments?.putString(owner.videoIdKey, drama.vid)
                owner.arguments?.putString("location", "update_rec")
                NetworkConfig.location = "update_rec"
                owner.videoId = drama.vid
                owner.playViewModel.getUserInfo()
            }
            // Sent on every call that gets past the wait check at the top.
            EventTracker.trackEvent("a_UpdatePage_Show", "dhhrxr")

            // Closing hides only the panel. The pager is not made visible here: only the title and
            // chooser rows scale from 0.9 to 1 over 200 ms, and the pay layout follows
            // shouldShowPay.
            ViewExt.clickWithFilter(binding.root.findViewById(R.id.img1)) {
                binding.cstRecommend.visibility = View.GONE
                ViewAnimUtil.scale(binding.llTitle, 200, 0.9f, 1f, 0)
                ViewAnimUtil.scale(binding.llChoose, 200, 0.9f, 1f, 0)
                owner.payLayout?.visibility = if (owner.shouldShowPay) View.VISIBLE else View.INVISIBLE
                // canGetPermission is only ever set to true here, when notifications are off at
                // the moment of closing. It is never cleared in this code.
                if (!NotificationManagerCompat.from(App.appContext).areNotificationsEnabled()) {
                    owner.canGetPermission = true
                }
            }
            // The notify button appears only while notifications are disabled. Only then does it
            // get a click handler, which delegates to PlayerReviewFragmentNotifyClick.
            if (NotificationManagerCompat.from(App.appContext).areNotificationsEnabled()) {
                binding.tvBtnNotify.visibility = View.GONE
            } else {
                binding.tvBtnNotify.visibility = View.VISIBLE
                ViewExt.clickWithFilter(binding.tvBtnNotify) {
                    PlayerReviewFragmentNotifyClick(owner).invoke(it)
                }
            }
            // Removes any retry still queued under scrollRunnable, so a pending post cannot set up
            // the panel a second time.
            App.mainHandler.removeCallbacks(owner.scrollRunnable!!)
        }
    }

    /**
     * Left empty; all handling is driven by onPlayStateChanged.
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // States are compared as raw integers. Any value other than 2, 3, 5 or -1 does nothing.
        when (playState) {
            2 -> {
                // The pay layout is hidden before the guards below, so it stays hidden even when
                // the method returns early.
                owner.payLayout?.visibility = View.INVISIBLE
                // The guard checks episodeList.size, but the entity is then read from the view
                // model's list. The branch returns quietly if that list, its data or the item is
                // null.
                if (PageState.current().index >= owner.episodeList.size) return
                val entity = (owner.mViewModel.episodeState.value?.data?.list?.get(PageState.current().index))
                    ?: return
                //newUser
                var newUserVid = SpUtil.getInstance().getString("video_vid")
                // The first vid ever seen here is stored as video_vid, and canPermiss is set only
                // at that moment.
                if (newUserVid == "") {
                    newUserVid = entity.vid ?: ""
                    SpUtil.getInstance().putString("video_vid", newUserVid)
                    SpUtil.getInstance().putBoolean("canPermiss", true)
                }
                // The a_NewUser_Video counter grows only while that first vid plays. Any other vid
                // stores -111, and a stored -111 is written back unchanged. Example: stored 2 with
                // the same vid gives 3; stored -111 stays -111. State 3 updates the same key, so
                // both branches advance it.
                if (newUserVid == entity.vid) {
                    owner.newUserPrepareCount = SpUtil.getInstance().getInt("a_NewUser_Video")
                    if (owner.newUserPrepareCount != -111) owner.newUserPrepareCount++
                    SpUtil.getInstance().putInt("a_NewUser_Video", owner.newUserPrepareCount)
                } else {
                    SpUtil.getInstance().putInt("a_NewUser_Video", -111)
                }
                // video_vid_1 keeps its own record of the first vid. Seeing a different vid while
                // isNextDay() returns false sets first_has_watch_2_more_videos. A null manager
                // makes the comparison false, so nothing is set.
                newUserVid = SpUtil.getInstance().getString("video_vid_1")
                if (newUserVid == "") {
                    newUserVid = entity.vid ?: ""
                    SpUtil.getInstance().putString("video_vid_1", newUserVid)
                }
                if (newUserVid != entity.vid) {
                    if (ConsDataManager.getInstance()?.isNextDay() == false) {
                        SpUtil.getInstance().putBoolean("first_has_watch_2_more_videos", true)
                    }
                }
                // Arrival events fire only for new users with installType 1 and a positive
                // counter, and only for episodes 1, 2, 5, 6 and 8. Each event is sent once,
                // because its key is checked with contains first and stored after sending.
                if (owner.newUserPrepareCount > 0 && NetworkConfig.isNewUser == true && NetworkConfig.installType == 1) {
                    if (entity.dramaNum == 1) {
                        if (!SpUtil.getInstance().contains("a_NewUser_Arrive1")) {
                            EventTracker.trackEvent("a_NewUser_Arrive1", "gd4wju")
                            SpUtil.getInstance().putBoolean("a_NewUser_Arrive1", true)
                        }
                    } else if (entity.dramaNum == 2) {
                        if (!SpUtil.getInstance().contains("a_NewUser_Arrive2")) {
                            EventTracker.trackEvent("a_NewUser_Arrive2", "pjolcy")
                            SpUtil.getInstance().putBoolean("a_NewUser_Arrive2", true)
                        }
                    } else if (entity.dramaNum == 5) {
                        if (!SpUtil.getInstance().contains("a_NewUser_Arrive5")) {
                            EventTracker.trackEvent("a_NewUser_Arrive5", "x3yxic")
                            SpUtil.getInstance().putBoolean("a_NewUser_Arrive5", true)
                        }
                    } else if (entity.dramaNum == 6) {
                        if (!SpUtil.getInstance().contains("a_NewUser_Arrive6")) {
                            EventTracker.trackEvent("a_NewUser_Arrive6", "luzob9")
                            SpUtil.getInstance().putBoolean("a_NewUser_Arrive6", true)
                        }
                    } else if (entity.dramaNum == 8 && !SpUtil.getInstance().contains("a_NewUser_Arrive8")) {
                        EventTracker.trackEvent("a_NewUser_Arrive8", "z1z8w8")
                        SpUtil.getInstance().putBoolean("a_NewUser_Arrive8", true)
                    }
                }
                // The daily count is read, increased and saved before tracking. Example: stored 4
                // becomes 5, so the watched event carries value 5 and the five-a-day event also
                // fires; at 6 only the watched event is sent. State 3's date check resets the
                // count to 0.
                var watchedToday = SpUtil.getInstance().getInt("watched_today_counts") + 1
                SpUtil.getInstance().putInt("watched_today_counts", watchedToday)
                val params = LinkedHashMap<String, String>()
                params["value"] = watchedToday.toString()
                EventTracker.trackEvent("a_PlayPage_Video_Watched", "y8ewgg", params)
                when (watchedToday) {
                    5 -> EventTracker.trackEvent("a_Watched_5_today", "b8r1rv")
                    10 -> EventTracker.trackEvent("a_Watched_10_today", "rcvqna")
                    20 -> EventTracker.trackEvent("a_Watched_20_today", "vhsezm")
                    30 -> EventTracker.trackEvent("a_Watched_30_today", "x43z8b")
                }
                // Logs the watch with the list data's videoInfo publishTime. A null vid or
                // publishTime throws.
                owner.mViewModel.saveUserVideoLogs(entity.vid!!, entity.dramaNum, owner.mViewModel.episodeState.value?.data?.videoInfo?.publishTime!!)
            }

            3 -> {
                if (PageState.current().index >= owner.episodeList.size) return
                // Dispatchers.Main queues playStateChangedUi rather than running it inline.
                GlobalScope.launch(Dispatchers.Main) { playStateChangedUi(owner) }

                // firstLoad is cleared at once, so this block runs only on the first state-3
                // callback per fragment. It reveals the gift panel, reports success to
                // loadService, hides the tip layout and slides the title and gift panel.
                if (owner.firstLoad) {
                    owner.firstLoad = false
                    owner.giftPanel?.visibility = View.VISIBLE
                    owner.loadService?.showSuccess()

                    owner.tipLayout?.visibility = View.GONE

                    with(owner.binding as FragmentPlayerBinding) {
                        ViewAnimUtil.slide(llTitle, 100L, 0.0f, -2.0f, 8)

                        owner.giftPanel?.let {
                            ViewAnimUtil.slide(it, 100L, 2.0f, 0.0f, 8)
                        }
                    }
                }
                // currentVideoId is set before the entity check, so it is updated even when the
                // list item is missing.
                NetworkConfig.currentVideoId = owner.videoId
                // The web-to-app events are sent on every state-3 callback while web2appParam is
                // non-empty, not just once. The first of them is sent only for new users.
                if (owner.web2appParam != null && owner.web2appParam!!.isNotEmpty()) {
                    if (NetworkConfig.isNewUser == true) {
                        EventTracker.trackEvent("a_web2app_1st", "l9s9as")
                    }
                    EventTracker.trackEvent("a_web2app_playingVideo", "rofcjm")
                }
                val entity = (owner.mViewModel.episodeState.value?.data?.list?.get(PageState.current().index))
                    ?: return

                // changeTimes is reloaded from storage on each pass, so the switch check below
                // adds to the saved daily value.
                NetworkConfig.changeTimes = SpUtil.getInstance().getInt("todayChangeTimes")
                //日期改变重置当天的计数
                val openTime = SpUtil.getInstance().getLong(0, "open_time")
                val currentTime = System.currentTimeMillis()
                val openTimeDate: Date = Date(openTime)
                val currentTimeDate = Date(currentTime)
                // Days are compared as yyyy-MM-dd strings in the default time zone, and the
                // current time must also be later than the stored one. Example: stored 23:50
                // yesterday, now 00:10 today; the strings differ, so the daily counters and dialog
                // flags are cleared and open_time is rewritten. A clock set back to an earlier day
                // does not trigger a reset.
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val openTimeString = formatter.format(openTimeDate)
                val currentTimeString = formatter.format(currentTimeDate)
                if (openTimeString != currentTimeString && currentTime > openTime) {
                    WatchTime.taskSeconds = 0
                    NetworkConfig.changeTimes = 0
                    SpUtil.getInstance().putLong(0L, "constatTaskTime")
                    SpUtil.getInstance().putInt("todayChangeTimes", 0)
                    SpUtil.getInstance().putInt(0, "todayTaskTimes")
                    SpUtil.getInstance().putInt("watched_today_counts", 0)
                    SpUtil.getInstance().putInt("watchCounts", 0)
                    SpUtil.getInstance().putBoolean("hasShowGiftDialog", false)
                    SpUtil.getInstance().putBoolean("hasShowHalloweenDialog", false)
                    SpUtil.getInstance().putBoolean("hasShowChrismasDialog", false)

                    SpUtil.getInstance().putLong(System.currentTimeMillis(), "open_time")
                }
                // Asks for the gift discount dialog on every state-3 callback, after any daily
                // reset, passing a ShowVisibilityListener bound to owner.
                ConsDataManager.getInstance()?.showGiftDiscountDialog(1, ShowVisibilityListener(owner))


                // open_time is saved on every pass, so the next date check compares against the
                // latest play rather than the first play of the day.
                SpUtil.getInstance().putLong(System.currentTimeMillis(), "open_time")
                //newUser
                var newUserVid = SpUtil.getInstance().getString("video_vid")
                if (newUserVid == "") {
                    newUserVid = entity.vid ?: ""
                    SpUtil.getInstance().putString("video_vid", newUserVid)
                }
                if (newUserVid == entity.vid) {
                    owner.lastPage = SpUtil.getInstance().getInt("a_NewUser_Video")
                    if (owner.lastPage != -111) owner.lastPage++
                    SpUtil.getInstance().putInt("a_NewUser_Video", owner.lastPage)
                } else {
                    SpUtil.getInstance().putInt("a_NewUser_Video", -111)
                }

                // These events need a positive lastPage and isNewUser true. Episodes 1 to 10 each
                // have a once-only event, and episodes 1, 2, 3, 6 and 8 add a once-only install
                // event when installType is 0.
                if (owner.lastPage > 0 && NetworkConfig.isNewUser == true) {
                    if (entity.dramaNum == 1) {
                        if (!SpUtil.getInstance().contains("a_NewUser_1")) {
                            EventTracker.trackEvent("a_NewUser_1", "hn8cf8")
                            SpUtil.getInstance().putBoolean("a_NewUser_1", true)
                        }
                        if (NetworkConfig.installType == 0 && !SpUtil.getInstance().contains("a_NewInstallUser_1")) {
                            EventTracker.trackEvent("a_NewInstallUser_1", "nt5y28")
                            SpUtil.getInstance().putBoolean("a_NewInstallUser_1", true)
                        }
                    } else if (entity.dramaNum == 2) {
                        if (!SpUtil.getInstance().contains("a_NewUser_2")) {
                            EventTracker.trackEvent("a_NewUser_2", "3ri8ag")
                            SpUtil.getInstance().putBoolean("a_NewUser_2", true)
                        }
                        if (NetworkConfig.installType == 0 && !SpUtil.getInstance().contains("a_NewInstallUser_2")) {
                            EventTracker.trackEvent("a_NewInstallUser_2", "hl63nc")
                            SpUtil.getInstance().putBoolean("a_NewInstallUser_2", true)
                        }
                    } else if (entity.dramaNum == 3) {
                        if (!SpUtil.getInstance().contains("a_NewUser_3")) {
                            EventTracker.trackEvent("a_NewUser_3", "s3wtii")
                            SpUtil.getInstance().putBoolean("a_NewUser_3", true)
                        }
                        if (NetworkConfig.installType == 0 && !SpUtil.getInstance().contains("a_NewInstallUser_3")) {
                            EventTracker.trackEvent("a_NewInstallUser_3", "epo48f")
                            SpUtil.getInstance().putBoolean("a_NewInstallUser_3", true)
                        }
                    } else if (entity.dramaNum == 4) {
                        if (!SpUtil.getInstance().contains("a_NewUser_4")) {
                            EventTracker.trackEvent("a_NewUser_4", "ewhqn7")
                            SpUtil.getInstance().putBoolean("a_NewUser_4", true)
                        }
                    } else if (entity.dramaNum == 5) {
                        if (!SpUtil.getInstance().contains("a_NewUser_5")) {
                            EventTracker.trackEvent("a_NewUser_5", "f53gjl")
                            SpUtil.getInstance().putBoolean("a_NewUser_5", true)
                        }
                    } else if (entity.dramaNum == 6) {
                        if (!SpUtil.getInstance().contains("a_NewUser_6")) {
                            EventTracker.trackEvent("a_NewUser_6", "felljc")
                            SpUtil.getInstance().putBoolean("a_NewUser_6", true)
                        }
                        if (NetworkConfig.installType == 0 && !SpUtil.getInstance().contains("a_NewInstallUser_6")) {
                            EventTracker.trackEvent("a_NewInstallUser_6", "ch6r1p")
                            SpUtil.getInstance().putBoolean("a_NewInstallUser_6", true)
                        }
                    } else if (entity.dramaNum == 7) {
                        if (!SpUtil.getInstance().contains("a_NewUser_7")) {
                            EventTracker.trackEvent("a_NewUser_7", "83vg0c")
                            SpUtil.getInstance().putBoolean("a_NewUser_7", true)
                        }
                    } else if (entity.dramaNum == 8) {
                        if (!SpUtil.getInstance().contains("a_NewUser_8")) {
                            EventTracker.trackEvent("a_NewUser_8", "ftwyi3")
                            SpUtil.getInstance().putBoolean("a_NewUser_8", true)
                        }
                        if (NetworkConfig.installType == 0 && !SpUtil.getInstance().contains("a_NewInstallUser_8")) {
                            EventTracker.trackEvent("a_NewInstallUser_8", "318qmv")
                            SpUtil.getInstance().putBoolean("a_NewInstallUser_8", true)
                        }
                    } else if (entity.dramaNum == 9) {
                        if (!SpUtil.getInstance().contains("a_NewUser_9")) {
                            EventTracker.trackEvent("a_NewUser_9", "kz87l7")
                            SpUtil.getInstance().putBoolean("a_NewUser_9", true)
                        }
                    } else if (entity.dramaNum == 10 && !SpUtil.getInstance().contains("a_NewUser_10")) {
                        EventTracker.trackEvent("a_NewUser_10", "3zmyna")
                        SpUtil.getInstance().putBoolean("a_NewUser_10", true)
                    }
                }
                // count switches to a different video
                val currentVid = SpUtil.getInstance().getString("current_vid")
                // The first vid is stored without being counted; each later change increases
                // changeTimes and reports it. Example: current_vid A, entity B and changeTimes 2
                // give a report of 3, and current_vid becomes B. Replaying B counts nothing.
                if (currentVid == "") {
                    SpUtil.getInstance().putString("current_vid", entity.vid)
                } else if (currentVid != entity.vid) {
                    NetworkConfig.changeTimes++
                    val params = LinkedHashMap<String, String>()
                    params["value"] = NetworkConfig.changeTimes.toString()
                    EventTracker.trackEvent("a_ChangeVideo", "5ex1k2", params)
                    SpUtil.getInstance().putString("current_vid", entity.vid)
                }
                // navController is looked up only while it is null and the fragment is added, and
                // then kept on the owner. While it stays null, the pause check below is skipped.
                if (owner.navController == null && owner.isAdded) owner.navController = Navigation.findNavController(owner.requireActivity(),
                    R.id.nav_host_fragment)

                // Pauses the player whenever a destination exists and it is not this player's own.
                if (owner.navController?.currentDestination != null) {
                    if (owner.navController?.currentDestination!!.id != R.id.playerFragment1) {
                        owner.player!!.pause()
                    }
                }

                // Overwrites the name of the entity object held in the view model's list with the
                // fragment's title.
                entity.name = owner.title
                // hasInVideo is set whenever tempTag is non-empty. It is never cleared in this
                // code.
                if (owner.tempTag != null && owner.tempTag?.isNotEmpty() == true) {
                    SpUtil.getInstance().putBoolean("hasInVideo", true)
                }
            }

            5 -> {
                // playback finished: show recommendations or move to the next episode
                ChooseEPWithNumDialog.current?.b()
                // Recommendations replace auto-advance when the next episode's play is 2, or when
                // the current episode is the last. Example: with size 10, index 9 shows the panel;
                // index 3 with episodeList[4].play == 2 shows the panel; otherwise the index moves
                // to 4.
                if (PageState.current().index < owner.episodeList.size - 1 && owner.episodeList[PageState.current().index + 1].play == 2) {
                    if (owner.isAdded) {
                        // The runnable is stored in scrollRunnable before posting, because
                        // showMoreRecommend reposts that same field while it waits and removes it
                        // once done.
                        val runnable = Runnable {
                            showMoreRecommend(owner)
                        }
                        owner.scrollRunnable = runnable
                        App.mainHandler.postDelayed(runnable, 0)
                    }
                    return
                } else if (PageState.current().index == owner.episodeList.size - 1) {
                    if (owner.isAdded) {
                        val runnable = Runnable {
                            showMoreRecommend(owner)
                        }
                        owner.scrollRunnable = runnable
                        App.mainHandler.postDelayed(runnable, 0)
                    }
                    return
                }

                if (owner.isAdded) {
                    Log.e("VideoEPManager", "完成走这里")


                    // The shared index is advanced first, and the pager then moves to it with
                    // smoothScroll false, so there is no page animation.
                    PageState.current().index = PageState.current().index + 1

                    (owner.binding as FragmentPlayerBinding).viewPager.setCurrentItem(PageState.current().index, false)
                }
            }

            -1 -> {
                // Both overlays are hidden with INVISIBLE, so they keep their space in the layout.
                owner.payLayout?.visibility = View.INVISIBLE
                owner.tipLayout?.visibility = View.INVISIBLE
            }
        }
    }

}
