/*
 * Handles the episode-info result. On success with a non-empty videoId, it hides the VIP layout
 * for VIP users, cancels any running episodeJob and requests all episodes for that id. On failure
 * it reloads for error codes "1105" or "1221", and for other codes it shows the title bar and an
 * error page.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import net.sydalor.ResultUiState

// 剧集信息
internal class PlayerFragmentObserver2(private val fragment: PlayerFragment) : Function1<ResultUiState<Any>, Unit> {
    override fun invoke(it: ResultUiState<Any>): Unit {
        val id: String? = fragment.videoId

        // A success with a null or empty videoId matches neither branch and does nothing.
        if (it.isSuccess && id.isNullOrEmpty().not()) {
            // 成功
            // VIP 用户隐藏入口
            val userInfoBean = UserInfoManager.userInfo
            if (userInfoBean?.isVip ==   "1") {
                fragment.vipLayout?.visibility = View.GONE
            }

            // Cancelling the previous job first leaves only one episode request in flight.
            fragment.viewModel.episodeJob?.cancel()
            fragment.viewModel.getEpisodeAllVideo(fragment.videoId!!)
        } else if (!it.isSuccess) {
            // 失败
            val answerCode = it.errorCode
            if (answerCode == "1105" || answerCode == "1221") {
                fragment.commonPlayViewModel.reload()
            } else {
                fragment.mDataBinding.llTitle.visibility = View.VISIBLE
                fragment.loadService?.showError("")
            }
        }

        return Unit
    }
}
