/*
 * Handles a request result by reopening the reward flow. On success it reloads the sign-in list
 * from the shared sign info and shows the same reward dialog as GiftObserver3, with the saved
 * promotion data but no close listener. On failure, only two error codes trigger a user-info
 * refetch.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import net.sydalor.ResultUiState

internal class GiftObserver4(private val giftFragment: GiftFragment) : Function1<ResultUiState<*>, Unit> {
    override fun invoke(it: ResultUiState<*>): Unit {
        if (it.isSuccess) {
            //刷新签到列表
            giftFragment.signInAdapter.setList(UserInfoManager.getUserSignInfo()?.sign_arr);
            //创建一个Bundle对象，用于存放要传递的参数
            var args = Bundle()
            args.putInt("switch", giftFragment.promotionAd?.switcher ?: 0)
            args.putString("skuId", giftFragment.promotionAd?.skuId ?: "")
            args.putString("from", "gift")
            // This replaces the shared instance; unlike GiftObserver3, no closeListener is
            // attached.
            RewardReceivedDialog.instance = RewardReceivedDialog()
            //将参数设置到对话框中
            RewardReceivedDialog.instance?.setArguments(args);
            //展示奖励弹窗
            RewardReceivedDialog.instance!!.show(giftFragment.parentFragmentManager, "RewardReceivedDialog")
        } else {
            if (!it.isSuccess) {
                // Failures with any other code give no feedback at all.
                if (it.errorCode == "1221" || it.errorCode == "1105") {
                    giftFragment.viewModel.getUserInfo()
                }
            }
        }
        return Unit
    }
}
