package com.welrovex.novelvideos.ui.fragment.play

import app.playsession.EpisodeManager
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.enity.BaseGooglePaySKUListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runnable that plays, buys or offers to buy the explore player's episode at the given position:
 * an open episode plays from its URL (fetched first when it has none), a locked one is bought
 * when the balance covers its price, and otherwise the user info is checked again with the pay
 * panel's product listeners registered for the page on screen.
 */
class PlayRunnable(
    val position: Int,
    val fragment: PlayerReviewFragment,
    val forcePlay: Boolean
) : Runnable {
    override fun run() {
        if (position >= fragment.episodeList.size) return
        val episode = fragment.episodeList[position]
        if (episode.play == 1) {
            if (!episode.url.isNullOrEmpty()) {
                GlobalScope.launch(Dispatchers.Main) { fragment.startPlayAt(position) }
            } else {
                fragment.mViewModel.getEpisodePlayUrl(position, episode.vid.toString(), episode.dramaNum.toString())
            }
        } else if (NetworkConfig.balance >= episode.price) {
            // An empty payFlag or "1" buys directly; forcePlay overrides any other payFlag value.
            if (NetworkConfig.payFlag.isEmpty() || NetworkConfig.payFlag == "1" || forcePlay) {
                fragment.mViewModel.buyEpisode(episode.dramaNum, episode.vid.orEmpty())
            }
        } else {
            fragment.clearSkuListeners()
            val page = EpisodeManager.getInstance().currentPage
            val listener = BaseGooglePaySKUListener()
            listener.kbListener = PlayerReviewFragment.InAppSkuListener(page, fragment)
            listener.subListener = PlayerReviewFragment.SubsSkuListener(page, fragment)
            fragment.skuListeners[page] = listener
            fragment.commonViewModel.getUserInfo()
        }
    }
}
