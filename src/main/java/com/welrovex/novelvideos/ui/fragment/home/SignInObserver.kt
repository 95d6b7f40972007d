/*
 * Handles the sign-in request result. On success it marks today's entry as signed in the cached
 * sign info and adds that day's gold to the shared balance. It then reports the new signed-day
 * count and opens the reward dialog with the stored promotion settings. On failure it resets the
 * index, shows two toasts and reloads user info.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import app.wrapper2.MultiTypeHolder
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.SignBean
import com.welrovex.novelvideos.ui.fragment.MainFragment
import net.sydalor.ResultUiState
import java.lang.ref.WeakReference

class SignInObserver(private val owner: TabGiftFragment) :
    Function1<ResultUiState<*>, Unit> {
    override fun invoke(it: ResultUiState<*>) {
        if (it.isSuccess) {
            // The first entry with status 0 is set to 1 in place, and its index is kept. For
            // statuses [1,1,0], index 2 is marked, that entry's gold is added, and the value
            // reported is 3. If no entry is 0, the last index is used.
            for (i in UserInfoManager.getUserSignInfo()?.sign_arr!!.indices) {
                if (UserInfoManager.getUserSignInfo()?.sign_arr?.get(i) != null && UserInfoManager.getUserSignInfo()?.sign_arr?.get(i)?.status == 0) {
                    UserInfoManager.getUserSignInfo()?.sign_arr?.get(i)?.status = 1
                    owner.selectedIndex = i
                    break
                } else {
                    owner.selectedIndex = i
                }
            }

            UserInfoManager.getUserSignInfo()?.today_sign = 1
            NetworkConfig.gold += UserInfoManager.getUserSignInfo()?.sign_arr?.get(owner.selectedIndex)?.gold ?: 0
            owner.mBinding.tvImmGet.text = NetworkConfig.gold.toString()
            owner.selectedIndex++

            //事件上报
            val map: MutableMap<String, String?> = LinkedHashMap()
            map["value"] = "${owner.selectedIndex}"
            EventTracker.trackEvent("a_GiftPage_SignSuc", "dcl6vf", map)

            val bundle = Bundle()
            bundle.putInt("switch", owner.promotionAd?.switcher ?: 0)
            bundle.putString("skuId", owner.promotionAd?.skuId ?: "")
            bundle.putString("from", "gift_tab")
            // The static dialog instance is replaced on every success, so a closeListener set on
            // an earlier instance does not carry over.
            RewardReceivedDialog.instance = RewardReceivedDialog()
            RewardReceivedDialog.instance?.arguments = bundle
            // The loading dialog is shown for every close type. Only type 1 starts the
            // subscription flow, which uses the parent MainFragment and the stored ad's paySource.
            RewardReceivedDialog.instance!!.closeListener = MultiTypeHolder { type: Int ->
                LoadingDialogHelper.show()
                when (type) {
                    1 -> {
                        owner.fragmentMainViewModel.subscribeInit(
                            WeakReference(owner.parentFragment as MainFragment),
                            owner.promotionAd!!.paySource
                        )
                    }
                }
            }
            RewardReceivedDialog.instance!!.show(owner.parentFragmentManager, "RewardReceivedDialog")
        } else {
            owner.selectedIndex = -1
            ToastBox.showToast(String.format(it.errorCode))
            owner.viewModel.getUserInfo()
            ToastBox.showToast(
                String.format(
                    AppContextHolder.getAppContext().getString(R.string.fragment_gift_sign_in_failed)
                )
            )
        }
    }
}
