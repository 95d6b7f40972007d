/*
 * Reacts to the video player's play-state callbacks for the episode player screen and turns them
 * into navigation, UI changes, persisted counters and tracking events. PlayerStateChangeListener
 * holds one PlayerFragment and reads its episode list, view model, layouts and flags. The episode
 * position is shared through EpisodeManager.current().index. Completion either posts a
 * PlayerActionRunnable or advances the pager. States 2 and 3 read the current episode, update
 * key-value counters through DynamicHolder, fire one-off and milestone events through
 * EventTracker, and record watch history. State 3 also clears the daily counters when the calendar
 * day has changed.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.util.WatchTime
import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import app.view.AdViewUtils
import com.js.player.player.player.BaseVideoView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.data.manager.ConsDataManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import playback.PlaybackFlags
import app.playsession.EpisodeManager

/**
 * Has no state of its own. Every decision reads or writes the wrapped fragment, EpisodeManager,
 * NetworkConfig or DynamicHolder, so the outcome depends on the order in which the player sends
 * states.
 */
class PlayerStateChangeListener(private val fragment: PlayerFragment) : BaseVideoView.OnStateChangeListener {

    /**
     * Player-state changes are ignored. Only play-state changes drive this listener.
     */
    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Only the values -1, 5, 2 and 3 are handled. Any other play state falls through the when and
     * does nothing.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // error
            -1 -> {
                // On error the episode overlay is hidden and the content layout is shown in its
                // place. The episode index and the counters are left unchanged.
                fragment.episodeLayout?.visibility = View.INVISIBLE
                fragment.contentLayout?.visibility = View.VISIBLE
                Log.e("VideoEPManager", "STATE_ERROR")
            }

            // playback completed
            5 -> {
                ChooseEPWithNumDialog.current?.b()
                // The next episode auto-plays through a runnable only when it exists and its play
                // field equals 2. For example, with 10 episodes and index 3, list[4].play is
                // checked. Index 9 fails the first test, so the last-episode branch below handles
                // it.
                if (EpisodeManager.current().index < fragment.mEpisodeList.size - 1 &&
                    fragment.mEpisodeList[EpisodeManager.current().index + 1].play == 2
                ) {
                    // 如果下一集 play = 2 则继续播放
                    if (fragment.isAdded) {
                        // Action code 0 is posted with zero delay on the main handler, so it runs
                        // after this callback returns. It is also stored in fragment.nextRunnable,
                        // replacing any earlier reference.
                        val runnable = PlayerActionRunnable(fragment, 0)
                        fragment.nextRunnable = runnable
                        App.mainHandler.postDelayed(runnable, 0L)
                    }
                    return
                }
                // On the last episode (index == size - 1, e.g. 9 of 10), action code 5 is posted
                // the same way. The return keeps the index from being advanced past the end.
                if (EpisodeManager.current().index == fragment.mEpisodeList.size - 1) {
                    if (fragment.isAdded) {
                        val runnable = PlayerActionRunnable(fragment, 5)
                        fragment.nextRunnable = runnable
                        App.mainHandler.postDelayed(runnable, 0L)
                    }
                    return
                }
                // Otherwise the shared index is incremented before the pager is moved, so
                // EpisodeManager and the ViewPager point at the same page. Passing false switches
                // the page without a smooth scroll.
                if (fragment.isAdded) {
                    Log.e("VideoEPManager", "完成走这里")
                    EpisodeManager.current().index += 1
                    fragment.mDataBinding.viewPager.setCurrentItem(EpisodeManager.current().index, false)
                }
            }

            // State 2 hides the episode overlay, then runs per-video bookkeeping for the episode
            // at the shared index, ending with a watch-history record.
            2 -> {
                fragment.episodeLayout?.visibility = View.INVISIBLE
                if (EpisodeManager.current().index >= fragment.mEpisodeList.size) return
                val index = EpisodeManager.current().index
                val currentEpisode = fragment.viewModel.episodeState.value?.data?.list?.get(index) ?: return
                // Clean-up for entries from the popup: the popup flag is cleared and the episode
                // dialog is dismissed. Resetting enterFrom makes this run only once per entry.
                if (fragment.enterFrom == "pop" && fragment.isAdded) {
                    fragment.requireActivity()
                    PlaybackFlags.popupShowing.set(false)
                    ChooseEPWithNumDialog.dismissDialog()
                    fragment.enterFrom = ""
                }
                // The first vid ever seen is stored once under "video_vid". canPermiss is set true
                // at that same moment. Later calls find the key non-empty and keep the original
                // vid.
                var vid = DynamicHolder.getInstance().getString("video_vid")
                if (vid == "") {
                    vid = currentEpisode.vid ?: ""
                    DynamicHolder.getInstance().saveString("video_vid", vid)
                    DynamicHolder.getInstance().saveBoolean("canPermiss", true)
                }
                if (vid == currentEpisode.vid) {
                    // 相同时才累计
                    fragment.preparedPage = DynamicHolder.getInstance().getPrimary().getInt("a_NewUser_Video", 0)
                    if (fragment.preparedPage != -111) {
                        fragment.preparedPage++
                    }
                    DynamicHolder.getInstance().saveInt("a_NewUser_Video", fragment.preparedPage)
                } else {
                    DynamicHolder.getInstance().saveInt("a_NewUser_Video", -111)
                }
                // "video_vid_1" is a second first-vid key, written only once. When a different vid
                // plays and ConsDataManager reports it is not the next day,
                // first_has_watch_2_more_videos is set.
                var firstVid = DynamicHolder.getInstance().getString("video_vid_1")
                if (firstVid == "") {
                    firstVid = currentEpisode.vid ?: ""
                    DynamicHolder.getInstance().saveString("video_vid_1", firstVid)
                }
                if (firstVid != currentEpisode.vid) {
                    val instance = ConsDataManager.instance
                    if (instance != null && !instance.isNextDay()) {
                        DynamicHolder.getInstance().saveBoolean("first_has_watch_2_more_videos", true)
                    }
                }
                // 埋点
                if (fragment.preparedPage > 0 && NetworkConfig.newUserFlag == true && NetworkConfig.installType == 1) {
                    if (currentEpisode.dramaNum == 1) {
                        if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_Arrive1", false)
                        ) {
                            EventTracker.trackEvent(
                                "a_NewUser_Arrive1",
                                "gd4wju",
                            )
                            DynamicHolder.getInstance().saveBoolean("a_NewUser_Arrive1", true)
                        }
                    } else if (currentEpisode.dramaNum == 2) {
                        if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_Arrive2", false)
                        ) {
                            EventTracker.trackEvent(
                                "a_NewUser_Arrive2",
                                "pjolcy",
                            )
                            DynamicHolder.getInstance().saveBoolean("a_NewUser_Arrive2", true)
                        }
                    } else if (currentEpisode.dramaNum == 5) {
                        if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_Arrive5", false)
                        ) {
                            EventTracker.trackEvent(
                                "a_NewUser_Arrive5",
                                "x3yxic",
                            )
                            DynamicHolder.getInstance().saveBoolean("a_NewUser_Arrive5", true)
                        }
                    } else if (currentEpisode.dramaNum == 6) {
                        if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_Arrive6", false)
                        ) {
                            EventTracker.trackEvent(
                                "a_NewUser_Arrive6",
                                "luzob9",
                            )
                            DynamicHolder.getInstance().saveBoolean("a_NewUser_Arrive6", true)
                        }
                    } else if (currentEpisode.dramaNum == 8) {
                        if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_Arrive8", false)
                        ) {
                            EventTracker.trackEvent(
                                "a_NewUser_Arrive8",
                                "z1z8w8",
                            )
                            DynamicHolder.getInstance().saveBoolean("a_NewUser_Arrive8", true)
                        }
                    }
                }
                // The daily watch counter is incremented and sent as "value" on every state 2. The
                // milestone events fire only when the count is exactly 5, 10, 20 or 30, so a count
                // that jumps past a milestone skips it. State 3 resets the counter to 0 when the
                // day changes.
                val watchedCount = DynamicHolder.getInstance().getPrimary().getInt("watched_today_counts", 0) + 1
                DynamicHolder.getInstance().saveInt("watched_today_counts", watchedCount)
                val watchedParams = LinkedHashMap<String, String>()
                watchedParams["value"] = watchedCount.toString()
                EventTracker.trackEvent("a_PlayPage_Video_Watched", "y8ewgg", watchedParams)
                if (watchedCount == 5) {
                    EventTracker.trackEvent("a_Watched_5_today", "b8r1rv")
                } else if (watchedCount == 10) {
                    EventTracker.trackEvent("a_Watched_10_today", "rcvqna")
                } else if (watchedCount == 20) {
                    EventTracker.trackEvent("a_Watched_20_today", "vhsezm")
                } else if (watchedCount == 30) {
                    EventTracker.trackEvent("a_Watched_30_today", "x43z8b")
                }
                // History is recorded with the episode's vid, its episode number and the video's
                // publishTime. Both values are forced non-null, so a null vid or a null
                // publishTime throws here.
                val model = fragment.viewModel
                val episodeVid = currentEpisode.vid!!
                val dramaNum = currentEpisode.dramaNum
                val publishTime = fragment.viewModel.episodeState.value?.data?.videoInfo?.publishTime
                model.recordWatchHistory(episodeVid, dramaNum, publishTime!!)
            }

            // State 3 reveals the player UI on the first call and runs the day rollover. It then
            // updates the same per-video counter and one-off events as state 2, counts video
            // changes, and pauses playback when the player screen is no longer the navigation
            // destination.
            3 -> {
                if (EpisodeManager.current().index >= fragment.mEpisodeList.size) return
                // The playing-state gif update is dispatched to the main thread and runs after this
                // callback returns. GlobalScope does not tie it to the fragment's lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    PlayStateGifUpdate(fragment).update()
                }
                // The one-time reveal: isFirstShow is cleared first, so later state-3 calls skip
                // it. The side layout and load success are shown, the content layout is hidden,
                // and the title and side views are animated.
                if (fragment.isFirstShow) {
                    fragment.isFirstShow = false
                    fragment.sideLayout?.visibility = View.VISIBLE
                    fragment.loadService?.showSuccess()
                    fragment.contentLayout?.visibility = View.GONE
                    AdViewUtils.slideAndShow(fragment.mDataBinding.llTitle, 100L, 0f, -2f, View.GONE)
                    fragment.sideLayout?.let { AdViewUtils.slideAndShow(it, 100L, 2f, 0f, View.GONE) }
                }
                // Publishes the fragment's video id globally on each state 3, before any early
                // return below.
                NetworkConfig.currentVideoId = fragment.videoId
                // When web2appValue is set, a_web2app_playingVideo is tracked on every state 3.
                // a_web2app_1st is also tracked each time newUserFlag is true.
                if (!fragment.web2appValue.isNullOrEmpty()) {
                    if (NetworkConfig.newUserFlag == true) {
                        EventTracker.trackEvent("a_web2app_1st", "l9s9as")
                    }
                    EventTracker.trackEvent("a_web2app_playingVideo", "rofcjm")
                }
                val index = EpisodeManager.current().index
                val currentEpisode = fragment.viewModel.episodeState.value?.data?.list?.get(index) ?: return
                // The change count is loaded from storage before the day check, so a rollover
                // below overwrites it with 0.
                NetworkConfig.todayChangeCount = DynamicHolder.getInstance().getPrimary()
                    .getInt("todayChangeTimes", 0)
                // The rollover compares yyyy-MM-dd strings in the default time zone, not elapsed
                // time. For example, open_time at 23:50 and now at 00:10 the next day differ, so
                // the counters reset. The useCurrentTime > timestamp test skips the reset when the
                // stored time is later than now.
                val timestamp = DynamicHolder.getInstance().getLongPref(0, "open_time")
                val useCurrentTime = System.currentTimeMillis()
                val date1 = Date(timestamp)
                val date2 = Date(useCurrentTime)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val day1 = sdf.format(date1)
                val day2 = sdf.format(date2)
                if (day1 != day2 && useCurrentTime > timestamp) {
                    // Clears the task seconds, the change and task counts, the watched counters
                    // and the once-per-day dialog and red-dot flags. open_time is then saved again
                    // so the new day is recorded.
                    WatchTime.taskSeconds = 0L
                    NetworkConfig.todayChangeCount = 0
                    DynamicHolder.getInstance().saveLong(0L, "constatTaskTime")
                    DynamicHolder.getInstance().saveInt("todayChangeTimes", 0)
                    DynamicHolder.getInstance().saveInt("todayTaskTimes", 0)
                    DynamicHolder.getInstance().saveInt("watched_today_counts", 0)
                    DynamicHolder.getInstance().saveInt("watchCounts", 0)
                    DynamicHolder.getInstance().saveBoolean("hasShowGiftDialog", false)
                    DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog", false)
                    DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog", false)
                    DynamicHolder.getInstance().saveBoolean("today_has_show_red_dot", false)
                    DynamicHolder.getInstance().saveBoolean("today_first_88buy_success", false)
                    // 保存当前时间戳
                    DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
                }
                // Passes 1 and a PlayerShowListener for this fragment to ConsDataManager's gift
                // discount dialog. Nothing happens when there is no instance.
                ConsDataManager.instance?.showGiftDiscountDialog(1, PlayerShowListener(fragment))
                // 保存当前时间戳
                DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
                // The same first-vid counter as state 2, stored in fragment.currentPage. Both
                // states advance the shared key, so one video that sends both 2 and 3 raises it by
                // two.
                var vid = DynamicHolder.getInstance().getString("video_vid")
                if (vid == "") {
                    vid = currentEpisode.vid ?: ""
                    DynamicHolder.getInstance().saveString("video_vid", vid)
                }
                if (vid == currentEpisode.vid) {
                    // 相同时才累计
                    fragment.currentPage = DynamicHolder.getInstance().getPrimary().getInt("a_NewUser_Video", 0)
                    if (fragment.currentPage != -111) {
                        fragment.currentPage++
                    }
                    DynamicHolder.getInstance().saveInt("a_NewUser_Video", fragment.currentPage)
                } else {
                    DynamicHolder.getInstance().saveInt("a_NewUser_Video", -111)
                }
                // 埋点
                // 当前是第n个视频
                if (fragment.currentPage > 0) {
                    if (NetworkConfig.newUserFlag == true) {
                        if (currentEpisode.dramaNum == 1) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_1", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_1",
                                    "hn8cf8",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_1", true)
                            }
                            if (NetworkConfig.installType == 0) {
                                if (!DynamicHolder.getInstance()
                                        .getPrimary()
                                        .getBoolean("a_NewInstallUser_1", false)
                                ) {
                                    // 首次安装用户，第1集
                                    EventTracker.trackEvent(
                                        "a_NewInstallUser_1",
                                        "nt5y28",
                                    )
                                    DynamicHolder.getInstance()
                                        .saveBoolean("a_NewInstallUser_1", true)
                                }
                            }
                        } else if (currentEpisode.dramaNum == 2) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_2", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_2",
                                    "3ri8ag",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_2", true)
                            }
                            if (NetworkConfig.installType == 0) {
                                if (!DynamicHolder.getInstance()
                                        .getPrimary()
                                        .getBoolean("a_NewInstallUser_2", false)
                                ) {
                                    // 首次安装用户，第2集
                                    EventTracker.trackEvent(
                                        "a_NewInstallUser_2",
                                        "hl63nc",
                                    )
                                    DynamicHolder.getInstance()
                                        .saveBoolean("a_NewInstallUser_2", true)
                                }
                            }
                        } else if (currentEpisode.dramaNum == 3) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_3", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_3",
                                    "s3wtii",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_3", true)
                            }
                            if (NetworkConfig.installType == 0) {
                                if (!DynamicHolder.getInstance()
                                        .getPrimary()
                                        .getBoolean("a_NewInstallUser_3", false)
                                ) {
                                    EventTracker.trackEvent(
                                        "a_NewInstallUser_3",
                                        "epo48f",
                                    )
                                    DynamicHolder.getInstance()
                                        .saveBoolean("a_NewInstallUser_3", true)
                                }
                            }

                        } else if (currentEpisode.dramaNum == 4) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_4", false)
                            ) {
                                // 新用户，第4集
                                EventTracker.trackEvent(
                                    "a_NewUser_4",
                                    "ewhqn7",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_4", true)
                            }
                        } else if (currentEpisode.dramaNum == 5) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_5", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_5",
                                    "f53gjl",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_5", true)
                            }
                        } else if (currentEpisode.dramaNum == 6) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_6", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_6",
                                    "felljc",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_6", true)
                            }
                            if (NetworkConfig.installType == 0) {
                                if (!DynamicHolder.getInstance()
                                        .getPrimary()
                                        .getBoolean("a_NewInstallUser_6", false)
                                ) {
                                    EventTracker.trackEvent(
                                        "a_NewInstallUser_6",
                                        "ch6r1p",
                                    )
                                    DynamicHolder.getInstance()
                                        .saveBoolean("a_NewInstallUser_6", true)
                                }
                            }
                        } else if (currentEpisode.dramaNum == 7) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_7", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_7",
                                    "83vg0c",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_7", true)
                            }
                        } else if (currentEpisode.dramaNum == 8) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_8", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_8",
                                    "ftwyi3",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_8", true)
                            }
                            if (NetworkConfig.installType == 0) {
                                if (!DynamicHolder.getInstance()
                                        .getPrimary()
                                        .getBoolean("a_NewInstallUser_8", false)
                                ) {
                                    EventTracker.trackEvent(
                                        "a_NewInstallUser_8",
                                        "318qmv",
                                    )
                                    DynamicHolder.getInstance()
                                        .saveBoolean("a_NewInstallUser_8", true)
                                }
                            }
                        } else if (currentEpisode.dramaNum == 9) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_9", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_9",
                                    "kz87l7",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_9", true)
                            }
                        } else if (currentEpisode.dramaNum == 10) {
                            if (!DynamicHolder.getInstance()
                                .getPrimary()
                                .getBoolean("a_NewUser_10", false)
                            ) {
                                EventTracker.trackEvent(
                                    "a_NewUser_10",
                                    "3zmyna",
                                )
                                DynamicHolder.getInstance().saveBoolean("a_NewUser_10", true)
                            }
                        }
                    }

                }

                // 首次切换视频的时候不累加，后面的每正常切一次就累加一次
                val oldVid = DynamicHolder.getInstance().getString("current_vid")
                // current_vid holds the last vid seen. The first time, it is stored without
                // counting. After that, only a different vid increments the change count. For
                // example, A stored and B playing moves a count of 2 to 3, sends "3" and saves B.
                // Replaying B counts nothing.
                if (oldVid == "") {
                    DynamicHolder.getInstance().saveString("current_vid", currentEpisode.vid)
                } else {
                    // oldvid不为空的情况，获取更新前的vid然后和最新的vid比较
                    if (oldVid != currentEpisode.vid) {
                        NetworkConfig.todayChangeCount++
                        val mParams = LinkedHashMap<String, String>()
                        mParams["value"] = NetworkConfig.todayChangeCount.toString()
                        EventTracker.trackEvent("a_ChangeVideo", "5ex1k2", mParams)
                        DynamicHolder.getInstance().saveString("current_vid", currentEpisode.vid)
                    }
                }

                // The NavController is looked up lazily from the activity's nav host once the
                // fragment is attached, and then reused on later calls.
                if (fragment.navController == null && fragment.isAdded) {
                    fragment.navController = Navigation.findNavController(
                        fragment.requireActivity(),
                        R.id.nav_host_fragment,
                    )
                }
                // When the current navigation destination is not the player fragment, playback
                // that reached state 3 is paused. videoView is forced non-null here.
                if (
                    fragment.navController?.currentDestination != null &&
                    fragment.navController?.currentDestination!!.id != R.id.playerFragment
                ) {
                    fragment.videoView!!.pause()
                }
                // Copies the fragment's title into the loaded episode's name.
                currentEpisode.name = fragment.title
                // Any non-empty fromSource sets hasInVideo to true. The flag is never cleared in
                // this listener.
                if (!fragment.fromSource.isNullOrEmpty()) {
                    DynamicHolder.getInstance().saveBoolean("hasInVideo", true)
                }
            }
        }
    }
}
