/*
 * Handles the result of fetching a playable URL for one episode and keeps the fragment's
 * episodeList and the shared EpisodeManager episode data in step. On success with a URL it marks
 * the episode at item.pos, copies the publish and total counts into the shared video info, pads
 * both lists up to the total, re-marks play states by publish count and refreshes any affected
 * picker pages before starting playback at that position. A success without a URL, or most
 * failures, shows a retry message. Four listed error codes instead drop the fragment's listeners
 * and reset its play view model.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.util.Log
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import kotlin.jvm.internal.Lambda
import app.playsession.EpisodeManager

/**
 * A function object of arity one, so it can be handed over as a one-argument callback; a value
 * that is not a PlayerUiState throws ClassCastException at the cast in invoke.
 */
internal class PlayerFragmentCreateObserver4(private val playerFragment: PlayerFragment) :
    Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(it: Any) {
        val item = (it as PlayerUiState<VideoPlayerUrlData>)
        if (item.isSuccess) {
            EventBus.getDefault()
                .post(EventMessage(item.data?.vid, 27, item.data?.video?.label))
            // A null or empty URL is handled like a network error: the load page is cleared and a
            // retry message is shown instead of playing.
            if (item.data?.url.isNullOrEmpty()) {
                playerFragment.loadService?.showSuccess()
                playerFragment.showContent(
                    AppContextHolder.getContext().getString(R.string.fragment_bg_net_error_click_me)
                )
            } else {
                // Only the fragment's copy is bounds-checked here; the shared list below is
                // indexed with the same pos directly.
                if (item.pos < playerFragment.episodeList.size) {
                    playerFragment.episodeList[item.pos].url = item.data?.url
                    playerFragment.episodeList[item.pos].play = 1
                }
                //缓存好rv数据
                EpisodeManager.getInstance()?.getEpisodeData()!!.videoInfo?.publishCount = item.data?.video?.publishCount ?: 0
                EpisodeManager.getInstance()?.getEpisodeData()!!.videoInfo?.total_episode_number =
                    item.data?.video?.total_episode_number ?: 0
                EpisodeManager.getInstance()?.getEpisodeData()?.list!![item.pos].url = item.data?.url
                EpisodeManager.getInstance()?.getEpisodeData()?.list!![item.pos].play = 1

                item.data?.video?.apply {
                    // Runs only when publishCount does not exceed a positive total, e.g. 12 of 20
                    // passes while 0 of 0 is skipped.
                    if ((publishCount ?: 0) <= (total_episode_number ?: 0) && (total_episode_number ?: 0) > 0) {
                        val curPublishCount: Int = item.data?.video?.publishCount ?: 0
                        val count: Int = item.data?.video?.total_episode_number ?: 0
                        if (null != EpisodeManager.getInstance()
                                ?.getEpisodeData() && !EpisodeManager.getInstance()
                                ?.getEpisodeData()!!.list.isNullOrEmpty()
                        ) {
                            // Pads up to the total with deep copies of the current last episode,
                            // each renumbered; e.g. 10 entries and a total of 12 add copies with
                            // dramaNum 11 and 12. The same new instances go into both lists.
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
                                Log.e("mTiktok2Adapter", "mTiktok2Adapter=====11")
                            }

                            // Every index from the published count up to the total gets play 2;
                            // e.g. 12 of 20 marks indexes 12 to 19.
                            for (i in curPublishCount until count) {
                                playerFragment.episodeList[i].play = 2
                                EpisodeManager.getInstance().getEpisodeData()!!.list!![i].play =
                                    2
                            }

                            // Published episodes still marked 2 from an earlier response are reset
                            // to 0, and their page is recorded; at 30 per page index 45 falls on
                            // page 1.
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

                            // Refreshes only recorded pages whose fragment exists and is attached,
                            // then empties the set so the next response starts from nothing.
                            if (EpisodeManager.getInstance().playedGroups?.isNotEmpty() == true) {
                                for (i in EpisodeManager.getInstance().playedGroups!!) {
                                    if (i < EpisodeManager.getInstance().fragments!!.size && EpisodeManager.getInstance()
                                            .fragments!![i].isAdded
                                    ) {
                                        (EpisodeManager.getInstance().fragments!![i] as ChooseEpWithNumFragment).episodeAdapter?.notifyDataSetChanged()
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
                // Posting defers playback to a later pass of the main thread's queue, after this
                // callback returns.
                playerFragment.mDataBinding.viewPager.post {
                    playerFragment.startPlay(item.pos)
                }
            }
        } else {
            // These four codes end the session quietly; any other failure shows the retry message.
            if (item.errorCode == "3002" || item.errorCode == "1603" || item.errorCode == "1105" || item.errorCode == "1221") {
                playerFragment.clearListeners()
                playerFragment.commonPlayViewModel.reset()
            } else {
                playerFragment.loadService?.showSuccess()
                playerFragment.showContent(
                    AppContextHolder.getContext().getString(R.string.fragment_bg_net_error_click_me)
                )
            }
        }
    }
}
