/*
 * Handles the result of unlocking an episode. On success with data, it stores the returned url on
 * the episodeList entry at EpisodeManager's current index, sets that entry's play to 1, posts an
 * EventBus message while the fragment is added, and then starts playback at that index. Otherwise
 * it closes the loading popup and shows the error message as a centered toast.
 */
package com.welrovex.novelvideos.ui.fragment.play

import app.playsession.EpisodeManager
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.BuyEpisodeBean as RewardUrlPerBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import net.sydalor.ResultUiState
import converter.ChineseConverter

// 剧集解锁结果
internal class PlayerFragmentObserver1(private val fragment: PlayerFragment) : Function1<ResultUiState<RewardUrlPerBean>, Unit> {
    override fun invoke(it: ResultUiState<RewardUrlPerBean>): Unit {
        val data = it.data
        if (it.isSuccess && data != null) {
            // 解锁成功
            fragment.episodeList[EpisodeManager.getInstance().currentIndex].url = data.url
            fragment.episodeList[EpisodeManager.getInstance().currentIndex].play = 1
            if (fragment.isAdded) {
                AppInfoHelper.getDefault().post(
                    EventMessage(
                        "",
                        18,
                    )
                )
            }
            PlayerFragment.startPlay(
                EpisodeManager.getInstance().currentIndex,
                fragment,
            )
        } else {
            // 解锁失败
            LoadingDialogHelper.popupView?.dismiss()
            var msg: String = it.errorMsg
            // The error text goes through ChineseConverter only when the language is "zh-TW". Any
            // other language shows it unchanged.
            if (NetworkConfig.language == "zh-TW") {
                msg = ChineseConverter.convertText(msg)
            }
            ToastBox.setParams(
                x = 0,
                y = 100,
                textStyle = ToastTextStyle.Black,
                location = Location.CENTER,
            ).showToast(msg)

        }
        return Unit
    }
}
