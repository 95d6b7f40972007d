/*
 * Applies each episode-list UI state to the player fragment. On success it resets the shared
 * EpisodeManager session and sets the orientation flags from the screen mode. It then fills the
 * fragment's episodeList and the shared playList in step, pads and marks unpublished episodes, and
 * picks a 1-based start episode. Finally it sets the titles, prepares the episode dialog singleton
 * and moves the pager or starts playback. On failure the error code chooses between a loading
 * cover, an error callback, or clearing listeners and reloading.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import appcontext.AppContextHolder
import com.google.android.exoplayer2.w0_2
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback1
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback2
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.app.util.ViewExt
import kotlin.jvm.internal.Lambda
import playback.PlaybackFlags
import app.playsession.EpisodeManager
import episode.EpisodeSelection
import z8.j_2 as DialogConfig

/**
 * Function of one PlayerUiState argument; every change it makes goes to the wrapped fragment or to
 * shared singletons.
 */
internal class PlayerFragmentObserver3(
    private val playerFragment: PlayerFragment
) : Lambda<Unit>(1),
    Function1<PlayerUiState<EpisodeDataBean>, Unit> {

    override fun invoke(arg: PlayerUiState<EpisodeDataBean>) {
        val uiState = arg
        if (uiState.isSuccess) {
            // Session state from any earlier list is cleared first, so fragments, played groups
            // and the index do not carry over into the new list.
            val episodeManager = EpisodeManager.getInstance()
            episodeManager.fragments?.clear()
            val cacheSet = episodeManager.playedGroups
            if (cacheSet != null && !cacheSet.isEmpty()) {
                cacheSet.clear()
            }
            episodeManager.currentIndex = 0
            episodeManager.playList = null
            episodeManager.selection = EpisodeSelection()
            val data = uiState.data
            // A missing videoInfo or screen_mode counts as "P"; any other value takes the
            // landscape branch.
            val cover: String = data?.videoInfo?.screen_mode ?: "P"
            if (cover == "P") {
                PlaybackFlags.portraitFlag.set(true)
                PlaybackFlags.landscapeFlag.set(false)
                PlaybackFlags.publish(true)
            } else {
                PlaybackFlags.portraitFlag.set(false)
                PlaybackFlags.landscapeFlag.set(true)
                PlaybackFlags.publish(true)
            }
            if (data != null) {
                // Every episode inherits the drama-level screen mode, so each item carries the
                // same orientation as the flags just set.
                data.list?.forEach {
                    it.screen_mode = cover
                }
            }
            EpisodeManager.getInstance().playList = data
            var playStart: Int
            var targetDramaNum = playerFragment.dramaNum
            // -999 means no episode was requested. A request is honoured only if it does not
            // exceed the list size, and it is then reset so later states fall back. Example: size
            // 10, dramaNum 12 gives videoInfo.dramaNum.
            if (targetDramaNum != -999 && targetDramaNum <= (data?.list?.size ?: 0)) {
                playStart = playerFragment.dramaNum
                playerFragment.dramaNum = -999
            } else {
                // Throws if videoInfo or its dramaNum is null.
                playStart = data?.videoInfo?.dramaNum!!
            }
            // Throws if data or its list is null; an empty list shows the empty callback instead.
            if (data!!.list!!.size > 0) {
                playerFragment.bottomLayout?.setVisibility(View.VISIBLE)
                data.list?.let {
                    // Clearing before addAll keeps episodeList an exact mirror of data.list, which
                    // the index loop below relies on.
                    playerFragment.episodeList.clear()
                    playerFragment.episodeList.addAll(it)
                }

                // Runs only when fewer episodes are published than the stated total and the total
                // is positive.
                if (data?.list != null && !data.list!!.isEmpty() &&
                    (data.videoInfo?.publishCount ?: 0) < (data.videoInfo?.total_episode_number
                        ?: 0) &&
                    (data.videoInfo?.total_episode_number ?: 0) > 0
                ) {
                    var publishCount: Int = data.videoInfo?.publishCount ?: 0
                    var totalEpisodes: Int = data.videoInfo?.total_episode_number ?: 0
                    if (EpisodeManager.getInstance().playList != null && EpisodeManager.getInstance().playList!!.list != null && !EpisodeManager.getInstance()
                            .playList!!.list!!.isEmpty()
                    ) {
                        // Pad the list with copies of the last episode up to the total episode count
                        if (EpisodeManager.getInstance().playList!!.list!!.size < totalEpisodes) {
                            // Example: list size 8, total 10. Two copies built from episode 8 get
                            // dramaNum 9 and 10, and they are appended to both lists.
                            val data = ArrayList<EpisodeInfoBean>()
                            for (i in EpisodeManager.getInstance().playList!!.list!!.size until totalEpisodes) {
                                val item =
                                    EpisodeManager.getInstance().playList?.list?.get(EpisodeManager.getInstance().playList!!.list!!.size - 1)
                                        ?.deepCopy()
                                item!!.dramaNum = i + 1
                                data.add(item)
                            }
                            playerFragment.episodeList.addAll(data)
                            EpisodeManager.getInstance().playList?.list?.addAll(data)
                        }
                        // 将 publishCount 到 totalEpisodes 的剧集 play 值设为 2
                        for (i in publishCount until totalEpisodes) {
                            playerFragment.episodeList[i].play = 2
                            EpisodeManager.getInstance().playList?.list!![i].play = 2
                        }
                    }
                }

                // adapter must already exist; the list contents were replaced above.
                playerFragment.adapter!!.notifyDataSetChanged()
                // Applies only for the web2app value or the dpdefault or push channel, and only
                // when both dramaNums are below the list size. The dramaNum argument must parse as
                // an Int or toInt throws.
                if ((playerFragment.web2appValue == "web2app" || NetworkConfig.channel == "dpdefault" || NetworkConfig.channel == "push") && (data?.videoInfo?.dramaNum
                        ?: 0) < playerFragment.episodeList.size && (playerFragment.arguments?.getString(
                        "dramaNum"
                    )
                        ?.toInt() ?: 0) < playerFragment.episodeList.size
                ) {
                    // If videoInfo.dramaNum is at most the argument, the argument's entry decides.
                    // A play of 0 or 1 uses the argument, 2 uses videoInfo.dramaNum, and anything
                    // else keeps the earlier playStart. Example: videoInfo 3, argument 5 and
                    // episodeList[5].play 2 give playStart 3.
                    playStart =
                        if ((data?.videoInfo?.dramaNum
                                ?: 0) <= (playerFragment.arguments?.getString(
                                "dramaNum"
                            )?.toInt() ?: 0)
                        ) {
                            if (playerFragment.episodeList[playerFragment.arguments?.getString("dramaNum")
                                    ?.toInt() ?: 0].play == 0 || playerFragment.episodeList[playerFragment.arguments?.getString(
                                    "dramaNum"
                                )?.toInt() ?: 0].play == 1
                            ) {
                                playerFragment.arguments?.getString("dramaNum")?.toInt() ?: 0
                            } else if (playerFragment.episodeList[playerFragment.arguments?.getString(
                                    "dramaNum"
                                )?.toInt() ?: 0].play == 2
                            ) {
                                data?.videoInfo?.dramaNum
                                    ?: 0
                            } else {
                                playStart
                            }
                        } else {
                            data?.videoInfo?.dramaNum
                                ?: 0
                        }
                }


                playerFragment.title = data.videoInfo?.name
                // Other languages keep the fragment's existing episodeLabel.
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ja") {
                    playerFragment.episodeLabel = "EP."
                }
                playerFragment.binding!!.tvTitle1.text = playerFragment.title
                // Leading space, then label and 1-based number, e.g. " EP.5".
                playerFragment.binding!!.tvTitle.text = " ${playerFragment.episodeLabel}$playStart"
                playerFragment.isFirstShow = true
                // requireActivity throws when the fragment is detached, so the dialog setup is
                // skipped then.
                if (playerFragment.isAdded) {
                    val activity = playerFragment.requireActivity()
                    val playList = EpisodeManager.getInstance().playList!!
                    // A new dialog is built only when no instance exists, so a later call keeps
                    // the one built with the earlier playList.
                    ChooseEPWithNumDialog.Companion.resetState()
                    if (ChooseEPWithNumDialog.Companion.instance == null) {
                        ChooseEPWithNumDialog.Companion.instance =
                            ChooseEPWithNumDialog(activity, playList)
                    }
                    // The config is assigned only when no current dialog is set; initialized is
                    // reset at the same time.
                    if (ChooseEPWithNumDialog.Companion.current == null) {
                        ChooseEPWithNumDialog.Companion.initialized = false
                        val config = DialogConfig().apply {
                            cancelable = true
                            title = null
                            outsideCancelable = true
                            gravity = 0
                            fullScreen = true
                            animDuration = 30
                            themeColor = R.color.black
                            dimBackground = false
                            backPressClose = true
                        }
                        ChooseEPWithNumDialog.Companion.current =
                            ChooseEPWithNumDialog.Companion.instance?.apply {
                                this.b_3 = config
                            }
                    }
                }

                // When the pager already shows the target index, setCurrentItem is skipped and
                // playEpisode is called directly.
                if (EpisodeManager.getInstance().currentIndex > 0) {
                    if (playerFragment.binding!!.viewPager.getCurrentItem() != EpisodeManager.getInstance().currentIndex) {
                        playerFragment.binding!!.viewPager.setCurrentItem(EpisodeManager.getInstance().currentIndex, false)
                    } else {
                        playerFragment.playEpisode(EpisodeManager.getInstance().currentIndex, false);
                    }
                } else {
                    // Converts the 1-based playStart to a 0-based index. Example: 4 gives index 3
                    // and moves the pager, while 1 gives 0 and plays directly. A playStart of 0 or
                    // less triggers neither.
                    EpisodeManager.getInstance().currentIndex = playStart - 1
                    if (EpisodeManager.getInstance().currentIndex > 0) {
                        playerFragment.binding!!.viewPager.setCurrentItem(EpisodeManager.getInstance().currentIndex, false)
                    } else if (EpisodeManager.getInstance().currentIndex == 0) {
                        playerFragment.playEpisode(EpisodeManager.getInstance().currentIndex, false)
                    }
                }
            } else {
                // Empty list: only the empty callback is shown.
                playerFragment.loadService?.let {
                    it.showCallback(EmptyCallback1::class.java)
                }
            }
        } else {
            // Shows the clLoading cover with a click-filtered back action. The load service is
            // switched to success so the cover stays visible.
            if (uiState.errorCode == "3028") {
                playerFragment.binding!!.clLoading.visibility = View.VISIBLE
                ViewExt.clickWithFilter(playerFragment.binding!!.tvAreaBack, PlayerFragmentObserver33(playerFragment))
                playerFragment.loadService?.let {
                    it.showSuccess()
                }
            } else if (uiState.errorCode != "3002" && uiState.errorCode != "1603" && uiState.errorCode != "1105" && uiState.errorCode != "1221") {
                playerFragment.showContent(
                    AppContextHolder.getContext().getString(R.string.fragment_bg_net_error_click_me)
                )
                playerFragment.loadService?.let {
                    it.setCallBack(ErrorCallback2::class.java, w0_2(17))
                    it.showCallback(ErrorCallback2::class.java)
                }

            } else {
                // The four listed codes drop the current listeners before asking the view model to
                // reload.
                playerFragment.clearListeners()
                playerFragment.commonPlayViewModel.reload()
            }
        }
    }
}
