/*
 * Reacts to the result of claiming a gift task reward. On success with data it builds a
 * RewardReceivedDialog from the fragment's promotionAd, publishes it in
 * RewardReceivedDialog.instance, syncs the gold balance, applies follow-up work chosen by the
 * task's iden and shows the dialog. On failure it either prunes notification tasks or shows a
 * toast, then asks the view model to reload user info. promotionAd is written by TabGiftObserver8,
 * so the dialog arguments depend on that result having arrived first.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.databinding.FragmentTabGift1Binding
import net.sydalor.ResultUiState
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of claiming the reward of a gift task.
 */
internal class TabGiftObserver5(private val fragment: TabGiftFragment) : Lambda<Unit>(1),
    Function1<ResultUiState<GiftTaskBean?>?, Unit> {
    override operator fun invoke(uiState: ResultUiState<GiftTaskBean?>?) {
        // Called before the branch, so it runs on both outcomes whenever a loading popup exists.
        LoadingDialogHelper.loadingPopup?.b()
        // A null state throws here.
        if (uiState!!.isSuccess) {
            // A successful result with null data shows no dialog.
            uiState.data?.let { data ->
                val bundle = Bundle()
                bundle.putInt("switch", fragment.promotionAd?.switcher ?: 0)
                bundle.putString("skuId", fragment.promotionAd?.skuId ?: "")
                bundle.putString("from", "gift_tab")
                // Kept in the static instance so TabGiftObserver8 can dismiss it later.
                RewardReceivedDialog.instance =
                    RewardReceivedDialog().apply { arguments = bundle }
                val dialog = RewardReceivedDialog.instance!!
                // When no user info is cached, NetworkConfig.gold and the tvImmGet text keep their
                // old values.
                UserInfoManager.getUserInfo()?.let { info ->
                    NetworkConfig.gold = info.gold
                    (fragment.binding!! as FragmentTabGift1Binding).tvImmGet.text = info.gold.toString()
                }
                when {
                    // The two video tasks differ only in the first DynamicHolder argument; any
                    // other iden leaves closeListener as the new dialog has it.
                    data.iden == "TASK_WATCH_VIDEO" -> {
                        dialog.closeListener = DynamicHolder(8, fragment, uiState, false)
                    }
                    data.iden == "TASK_WATCH_REWARDS_AD" -> {
                        dialog.closeListener = DynamicHolder(7, fragment, uiState, false)
                    }
                    data.iden == "TASK_SHARE_FRIEND" -> {
                        dialog.closeListener = null
                        // Replaces the adapter row that has the same id with the returned bean and
                        // redraws only that row; the first match wins, and no match changes
                        // nothing.
                        for (k in 0 until fragment.taskAdapter.data.size) {
                            if ((fragment.taskAdapter.data[k] as GiftTaskBean).id == data.id) {
                                // Clamps the bonus index to the last slot, treating null as 0:
                                // with 3 bonuses an index of 3 becomes 2.
                                if ((data.ref_task_bonus_idx ?: 0) >= (data.task_bonus?.size
                                        ?: 0)
                                ) data.ref_task_bonus_idx = (data.task_bonus?.size ?: 0) - 1
                                fragment.taskAdapter.data[k] = data
                                fragment.taskAdapter.notifyItemRangeChanged(k, 1)
                                break
                            }
                        }
                    }
                    data.iden == "TASK_OPEN_NOTIFICATION" -> {
                        fragment.removeTasksByIden(dialog, "TASK_OPEN_NOTIFICATION")
                    }
                    data.iden == "TASK_LOGIN_FIRST_TIME" -> {
                        fragment.removeTasksByIden(dialog, "TASK_LOGIN_FIRST_TIME")
                    }
                    data.iden == "TASK_FOLLOW_FB" -> {
                        EventTracker.trackEvent("GiftPage_GetFacebookReward", "ta7isx")
                        fragment.removeTasksByIden(dialog, "TASK_FOLLOW_FB")
                    }
                }
                // Shown for every successful result with data, including idens that match no
                // branch above.
                dialog.show(fragment.parentFragmentManager, "RewardReceivedDialog")
            }
        } else {
            // Only a 401 on the notification task prunes rows; a 401 on the first-login task is
            // silent, and any other failure shows the toast.
            if (uiState.type == "TASK_OPEN_NOTIFICATION" && uiState.errorCode == "401") {
                if ((fragment.taskAdapter?.data?.size ?: 0) >= 1) {
                    // Walks backwards so that removing a row does not shift the indexes still to
                    // be visited.
                    for (i in fragment.taskAdapter.data.size - 1 downTo 0) {
                        if ((fragment.taskAdapter.data[i] as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION") {
                            fragment.taskAdapter.data.remove(fragment.taskAdapter.data[i])
                        }
                    }
                }
                // A full refresh, because any number of rows may have been removed.
                fragment.taskAdapter.notifyDataSetChanged()
            } else if (uiState.type != "TASK_LOGIN_FIRST_TIME" || uiState.errorCode != "401") {
                ToastBox.showToast(fragment.resources.getString(R.string.fragment_gift_receive_fail))
            }
            // User info is reloaded after every failure.
            fragment.getViewModel().getUserInfo()
        }
    }
}
