/*
 * On success it rebuilds the fragment's arguments around the view model's currentVid with location
 * "endrec". It then copies those values back into findValue, NetworkConfig.location and videoId,
 * clears EpisodeManager and reloads. On failure it navigates up.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import app.playsession.EpisodeManager
import net.sydalor.ResultUiState

// 成功时按新参数重新加载播放器，失败时返回
internal class PlayerFragmentObserver13(private val fragment: PlayerFragment) : Function1<ResultUiState<Any>, Unit>{
    override fun invoke(it: ResultUiState<Any>): Unit {

        if (it.isSuccess) {
            // Clearing first drops every other argument key, so only vidKey, "find", "location"
            // and "syfh" remain.
            fragment.arguments?.clear()
            fragment.arguments?.putString(
                fragment.vidKey,
                fragment.viewModel.currentVid
            )
            fragment.arguments?.putString("find", fragment.findValue)
            fragment.arguments?.putString("location", "endrec")
            fragment.arguments?.putBoolean("syfh", fragment.syfhEnabled)
            // Reading the values back from the arguments just written keeps findValue, location
            // and videoId in step with what the arguments now hold.
            fragment.findValue = fragment.arguments?.getString("find") ?: ""
            NetworkConfig.location = fragment.arguments?.getString("location") ?: ""
            fragment.videoId = fragment.arguments?.getString(fragment.vidKey).toString()
            EpisodeManager.getInstance().clear()

            fragment.commonPlayViewModel.reload()
        } else {
            findNavControllerByFragment(fragment).navigateUp()
        }
        return Unit
    }
}
