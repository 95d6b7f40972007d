/*
 * Handles the result of buying an episode: it stores the new gold balance, marks the bought
 * episode playable in both the fragment's episodeList and the shared EpisodeManager data, and
 * copies the publish and total counts. It then asks any open episode picker dialog to reselect and
 * posts event 18 while the fragment is attached. It runs the same padding and play-state pass as
 * PlayerFragmentCreateObserver4 before starting playback of the bought episode. Failures with the
 * four listed codes drop the fragment's listeners and reset its play view model; others show a
 * retry message.
 */
package com.welrovex.novelvideos.ui.fragment.play

import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.data.response.BuyEpisodeBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import kotlin.jvm.internal.Lambda
import net.sydalor.ResultUiState
import app.playsession.EpisodeManager

/**
 * A one-argument function object; a value that is not a ResultUiState throws ClassCastException at
 * the cast in invoke.
 */
internal class PlayerFragmentCreateObserver5(private val playerFragment: PlayerFragment) :
    Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(it: Any) {
        val uiState = (it as ResultUiState<BuyEpisodeBean>)
        if (uiState.isSuccess) {
            // A success with null data does nothing at all, not even the error handling.
            uiState.data?.apply {
                // Stores the balance from the response in NetworkConfig for the rest of the app.
                NetworkConfig.gold = gold

                // dramaNum is 1-based, so episode 5 sits at index 4; a dramaNum of 0 or beyond the
                // list size throws.
                playerFragment.episodeList[dramaNum - 1].url = url
                playerFragment.episodeList[dramaNum - 1].play = 1
                EpisodeManager.getInstance().getEpisodeData()!!.list!![dramaNum - 1].url = url
                EpisodeManager.getInstance().getEpisodeData()!!.list!![dramaNum - 1].play = 1
                // video is asserted non-null, so a response without it throws after the URL
                // updates above but before the counts are set.
                EpisodeManager.getInstance().getEpisodeData()!!.videoInfo?.publishCount = video!!.publishCount ?: 0
                EpisodeManager.getInstance().getEpisodeData()!!.videoInfo?.total_episode_number =
                    video!!.total_episode_number ?: 0

                // Locks on the dialog's companion while reading its current instance;
                // selectEpisode is called only when a dialog is present.
                synchronized(ChooseEPWithNumDialog.Companion) {
                    ChooseEPWithNumDialog.current?.run {
                        selectEpisode()
                    }
                }

                if (playerFragment.isAdded) {
                    EventBus.getDefault().post(EventMessage("", 18))
                }

                uiState.data?.video?.apply {
                    if ((publishCount ?: 0) <= (total_episode_number ?: 0) && (total_episode_number ?: 0) > 0) {
                        val curPublishCount: Int = uiState.data?.video?.publishCount ?: 0
                        val count: Int = uiState.data?.video?.total_episode_number ?: 0
                        if (null != EpisodeManager.getInstance()
                                ?.getEpisodeData() && !EpisodeManager.getInstance()
                                ?.getEpisodeData()!!.list.isNullOrEmpty()
                        ) {
                            // Pads up to the total with deep copies of the current last episode;
                            // e.g. 25 entries and a total of 30 add five copies numbered 26 to 30,
                            // shared by both lists.
                            if (EpisodeManager.getInstance()?.getEpisodeData()!!.list!!.size < count) {
                                val list = arrayListOf<EpisodeInfoBean>()
                                for (j in EpisodeManager.getInstance()?.getEpisodeData()!!.list!!.size until count) {
                                    val bean =
                                        EpisodeManager.getInstance()?.getEpisodeData()?.list?.get(
                                            EpisodeManager.getInstance()?.getEpisodeData()!!.list!!.size - 1
                                        )
                                            ?.deepCopy()
                                    bean?.dramaNum = j + 1
                                    list.add(bean!!)
                                }
                                playerFragment.episodeList.addAll(list)
                                EpisodeManager.getInstance()?.getEpisodeData()?.list?.addAll(list)
                            }

                            // Indexes from the published count up to the total get play 2, e.g. 28
                            // of 30 marks indexes 28 and 29.
                            for (i in curPublishCount until count) {
                                playerFragment.episodeList[i].play = 2
                                EpisodeManager.getInstance().getEpisodeData()!!.list!![i].play =
                                    2
                            }

                            // Published episodes still at 2 are reset to 0, and their 30-per-page
                            // group is recorded; index 31 gives page 1.
                            for (i in 0 until curPublishCount) {
                                if (playerFragment.episodeList[i].play == 2) {
                                    // Episodes are grouped 30 per page
                                    val groupIndex = i / 30
                                    if (!EpisodeManager.getInstance().playedGroups
                                            ?.contains(groupIndex)!!
                                    ) {
                                        EpisodeManager.getInstance().playedGroups?.add(groupIndex)
                                    }
                                    playerFragment.episodeList[i].play = 0
                                    EpisodeManager.getInstance().getEpisodeData()!!.list!![i].play =
                                        0
                                }
                            }

                            // Only recorded pages with an existing, attached fragment are
                            // refreshed, and the set is then cleared.
                            if (EpisodeManager.getInstance().playedGroups?.isNotEmpty() == true) {
                                for (i in EpisodeManager.getInstance().playedGroups!!) {
                                    if (i < EpisodeManager.getInstance().fragments!!.size && EpisodeManager.getInstance().fragments!![i].isAdded) {
                                        (EpisodeManager.getInstance().fragments!![i] as ChooseEpWithNumFragment).episodeAdapter
                                            ?.notifyDataSetChanged()
                                    }
                                }
                                EpisodeManager.getInstance().playedGroups!!.clear()
                            }
                        }
                    }
                }

                if (playerFragment.isAdded) {
                    playerFragment.updateScrollable(EpisodeManager.getInstance().getScrollPosition())
                }
                // Starts at once rather than posting, using the same 1-based to 0-based shift as
                // the list updates.
                playerFragment.startPlay(dramaNum - 1)
            }
        } else {
            // These four codes clear the fragment's listeners and reset its play view model; other
            // failures only show the retry message.
            if (uiState.errorCode == "3002" || uiState.errorCode == "1603" || uiState.errorCode == "1105" || uiState.errorCode == "1221") {
                playerFragment.clearListeners()
                playerFragment.commonPlayViewModel.reset()
            } else {
                playerFragment.showContent(
                    AppContextHolder.getContext().getString(R.string.fragment_bg_net_error_click_me)
                )
            }
        }
    }
}
