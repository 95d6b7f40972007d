/*
 * Handles the result of claiming a gift task reward. On success it updates the coin label from
 * UserInfoManager and builds a reward dialog that carries the promotion ad values. It then changes
 * the dialog or the task list based on the task's iden and shows the dialog. On failure, a 401 for
 * the notification type removes those tasks; any other failure toasts, except a 401 for the
 * first-login task. Every failure refreshes user info. Both branches call b() on the loading view
 * first.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import android.util.Log
import app.generic.CallbackAdapter as AdWatchCloseListener
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import net.sydalor.ResultUiState

class GiftRewardReceivedObserver(private val fragment: GiftFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val it = it as ResultUiState<*>
        LoadingDialogHelper.loadingView?.b()
        if (it.isSuccess) {
            // A success with null data does nothing beyond the b() call above.
            it.data?.let { data ->
                val bundle = Bundle()
                bundle.putInt("switch", fragment.promotionAd?.switcher ?: 0)
                bundle.putString("skuId", fragment.promotionAd?.skuId ?: "")
                bundle.putString("from", "gift")
                val giftRusltRewardDialg = RewardReceivedDialog().also {
                    RewardReceivedDialog.instance = it
                    it.arguments = bundle
                }
                UserInfoManager.userInfo?.let {
                    fragment.binding!!.tvCoins.text = it.gold.toString()
                }

                val bean = data as GiftTaskBean

                if (bean.iden == "TASK_WATCH_VIDEO") {
                    // Watch-video tasks get a close listener that does nothing.
                    giftRusltRewardDialg.closeListener = CloseListener {
                    }
                } else if (bean.iden == "TASK_WATCH_REWARDS_AD") {
                    Log.e("bindData", "TASK_WATCH_REWARDS_AD")
                    // Here it is the ResultUiState, because the dialog's also block and the user
                    // info let have already closed.
                    giftRusltRewardDialg.closeListener = AdWatchCloseListener(fragment, it)
                } else if (bean.iden == "TASK_SHARE_FRIEND") {
                    giftRusltRewardDialg.closeListener = null

                    // Finds the task with the same id, replaces it with the returned bean and
                    // notifies only that position. The bonus index is clamped to the last bonus
                    // entry once it reaches the list size, so index 3 with 3 bonuses becomes 2.
                    for (index in 0 until fragment.taskAdapter.data.size) {
                        val it = fragment.taskAdapter.data[index] as GiftTaskBean
                        if (it.id == bean.id) {
                            val bonusIdx = bean.ref_task_bonus_idx ?: 0
                            val taskBonusCount = bean.task_bonus?.size ?: 0
                            if (bonusIdx >= taskBonusCount) {
                                bean.ref_task_bonus_idx = (taskBonusCount - 1)
                            }
                            fragment.taskAdapter.data[index] = bean
                            fragment.taskAdapter.notifyItemRangeChanged(index, 1)
                            break
                        }
                    }

                } else if (bean.iden == "TASK_OPEN_NOTIFICATION") {
					fragment.removeTasksByIden(giftRusltRewardDialg, "TASK_OPEN_NOTIFICATION")
                } else if (bean.iden == "TASK_LOGIN_FIRST_TIME") {
					fragment.removeTasksByIden(giftRusltRewardDialg, "TASK_LOGIN_FIRST_TIME")
                } else if (bean.iden == "TASK_FOLLOW_FB") {
					EventTracker.trackEvent("GiftPage_GetFacebookReward", "ta7isx")
					fragment.removeTasksByIden(giftRusltRewardDialg, "TASK_FOLLOW_FB")
                }
                // The dialog is shown for every iden, including ones not matched above, which get
                // no listener assigned here.
                giftRusltRewardDialg.show(fragment.parentFragmentManager, "RewardReceivedDialog")
            }
        } else {
            if (it.type == "TASK_OPEN_NOTIFICATION" && it.errorCode == "401") {
                if (fragment.taskAdapter?.data?.isNullOrEmpty() == false && fragment.taskAdapter?.data?.size!! >= 1) {
                    // Walks backwards so that removing an item does not shift the indices still to
                    // be visited.
                    for (index in fragment.taskAdapter.data.size - 1 downTo 0) {
                        val element = fragment.taskAdapter.data[index]
                        if ((element as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION") {
                            fragment.taskAdapter.data.remove(element)
                        }
                    }
                }
                fragment.taskAdapter.notifyDataSetChanged()
            } else {
                if (it.type == "TASK_LOGIN_FIRST_TIME" && it.errorCode == "401") { } else {
                    ToastBox.showToast(fragment.resources.getString(R.string.fragment_gift_receive_fail))
                }
            }
            fragment.viewModel.getUserInfo()
        }
    }
}
