/*
 * Handles the result of a Christmas ad-reward claim for a ChristmasDialog. On success it sets
 * NetworkConfig.rewardState, shows the received/total count and copies the counts and the
 * btn_disable flag into the cached christmas_2023 rewards_ad entry of UserInfoManager. It then
 * either greys the button with a come-tomorrow label, or preloads an ad and restarts the shared
 * festival countdown, and finally shows a bonus toast. On failure it only shows an error toast.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.annotation.SuppressLint
import appcontext.AppContextHolder
import app.generic.CountDownTimerHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.ChrismasReward
import app.generic.CallbackAdapter
import ad.AdLoader as ActivityHelper
import net.sydalor.ResultUiState

@SuppressLint("SetTextI18n")
internal class ChristmasDialogCreateObserver1 internal constructor(
    private val dialog2: ChristmasDialog
) : Function1<ResultUiState<ChrismasReward?>, Unit> {
    override fun invoke(resultUiState: ResultUiState<ChrismasReward?>) {
        LoadingDialogHelper.loadingPopup?.b()
        if (resultUiState.isSuccess) {
            NetworkConfig.rewardState = 1
            val data = resultUiState.data
            // Missing counts show as zero: received_cnt 2 and total_cnt 5 give "2/5", while null
            // data gives "0/0".
            dialog2.countView?.let { txtPay ->
                txtPay.text = "${data?.received_cnt ?: 0}/${data?.total_cnt ?: 0}"
            }
            // The button is disabled before branching, so it stays disabled on every path below
            // unless a branch enables it again.
            dialog2.firstBuyView?.isEnabled = false
            // Mirroring the counts into the cached SKU keeps later readers of UserInfoManager in
            // step with this result; each write is skipped when any link in the chain is null.
            UserInfoManager.allSkus?.christmas_2023?.promotion?.rewards_ad?.received_cnt = data?.received_cnt
            UserInfoManager.allSkus?.christmas_2023?.promotion?.rewards_ad?.total_cnt = data?.total_cnt
            UserInfoManager.allSkus?.christmas_2023?.promotion?.rewards_ad?.btn_disable= data?.btn_disable
            if (data?.btn_disable == true) {
                dialog2.firstBuyView?.setBackgroundResource(R.mipmap.chrismas_btn_grey)
                dialog2.firstBuyView?.text = AppContextHolder.getContext().resources.getString(R.string.come_tomorrow)
            } else {
                // Fragment.activity is null while the dialog is not attached, so the ad preload
                // runs only while it is added.
                if (dialog2.isAdded) ActivityHelper.preload(dialog2.activity)
                if (NetworkConfig.rewardState == 0) {
                    dialog2.firstBuyView?.isEnabled = true
                    dialog2.firstBuyView?.setBackgroundResource(R.mipmap.chrismas_01_btn_ed)
                } else {
                    dialog2.firstBuyView?.isEnabled = false
                    dialog2.firstBuyView?.setBackgroundResource(R.mipmap.chrismas_btn_grey)
                    val callback = CallbackAdapter(dialog2, resultUiState)
                    // Replace any running shared countdown with a new one
                    CountDownTimerHolder.festivalTimer?.cancel()
                    // CountDownTimerHolder holds a single festival timer; the new CountDownHelper
                    // starts from festivalRemainingMillis and reports through a CallbackAdapter
                    // holding this dialog and result.
                    val duration: Long = CountDownTimerHolder.festivalRemainingMillis
                    CountDownTimerHolder.festivalTimer = CountDownHelper(callback, duration, 0)
                    CountDownTimerHolder.festivalTimer?.start()
                }
            }
            // This toast follows every successful result, whichever button state was chosen above.
            ToastBox.showToast(
                String.format(
                    AppContextHolder.getContext().getString(R.string.fragment_my_dialog_success_tip),
                    data?.bonus
                )
            )
        } else {
            ToastBox.showToast(AppContextHolder.getContext().resources.getString(R.string.fragment_gift_receive_fail))
        }
    }
}
