/*
 * Handles the result of the sign-in request. On success it updates the shared sign info locally
 * instead of reloading: it marks the next unsigned day, sets today_sign, and adds that day's gold
 * to NetworkConfig.goldsCount. It then tracks the new streak and opens the reward dialog using the
 * promotionAd saved by GiftObserver2. Because sign_arr is forced non-null, the page data must
 * already be loaded. On failure it resets the index, shows two toasts and refetches user info.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import appcontext.AppContextHolder
import app.wrapper.SwitchWrapper
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.SignBean
import net.sydalor.ResultUiState

internal class GiftObserver3(private val giftFragment: GiftFragment) : Function1<ResultUiState<*>, Unit> {
    override fun invoke(it: ResultUiState<*>): Unit {
        if (it.isSuccess) {
            //将第一个未签到的日期标记为已签到
            for (i in 0 until UserInfoManager.getUserSignInfo()?.sign_arr!!.size) {
                // The first day with status 0 is flipped to 1 and becomes selectedIndex. For
                // [1,1,0], index 2 is marked, and after the increment the streak reported is 3. If
                // no day is 0, selectedIndex ends on the last index.
                if (UserInfoManager.getUserSignInfo()?.sign_arr?.get(i)?.status == 0) {
                    UserInfoManager.getUserSignInfo()?.sign_arr?.get(i)?.status = 1
                    giftFragment.selectedIndex = i
                    break
                }
                giftFragment.selectedIndex = i
            }
            //今日已签到
            UserInfoManager.getUserSignInfo()?.today_sign = 1

            //金币计数
            NetworkConfig.goldsCount += (UserInfoManager.getUserSignInfo()?.sign_arr?.get(giftFragment.selectedIndex)?.gold ?: 0)
            // Coins here come from the locally incremented goldsCount, not from the user info that
            // GiftObserver2 reads. A missing gold value adds 0.
            giftFragment.mBinding.tvCoins.text = NetworkConfig.goldsCount.toString()
            //刷新当前连续签到天数
            giftFragment.selectedIndex++;
            //记录签到成功事件上报
            EventTracker.trackEvent("a_GiftPage_SignSuc", "dcl6vf", linkedMapOf("value" to giftFragment.selectedIndex.toString()))
            //打开签到奖励弹窗
            //创建一个Bundle对象，用于存放要传递的参数
            var args = Bundle()
            // Without a saved promotion ad, the dialog gets switch 0 and an empty skuId.
            args.putInt("switch", giftFragment?.promotionAd?.switcher ?: 0)
            args.putString("skuId", giftFragment?.promotionAd?.skuId ?: "")
            args.putString("from", "gift")
            // A new dialog replaces whatever the shared static instance held before.
            RewardReceivedDialog.instance = RewardReceivedDialog()
            //将参数设置到对话框中
            RewardReceivedDialog.instance?.setArguments(args);
            //展示签到提示弹窗
            RewardReceivedDialog.instance!!.closeListener = SwitchWrapper(giftFragment, 5)
            RewardReceivedDialog.instance!!.show(giftFragment.parentFragmentManager, "RewardReceivedDialog")
        } else {
            // The index is reset so no partial count remains. The raw error code is toasted,
            // followed by the generic failure message.
            giftFragment.selectedIndex = -1;
            ToastBox.showToast(String.format(it.errorCode))
            giftFragment.viewModel.getUserInfo()
            //弹窗提示用户签到失败
            ToastBox.showToast(String.format(AppContextHolder.getAppContext().getString(R.string.fragment_gift_sign_in_failed)))
        }
        return Unit
    }
}
