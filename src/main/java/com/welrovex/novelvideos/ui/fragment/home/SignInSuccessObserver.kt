/*
 * Handles a secondary sign-in success result. It re-binds the sign-in list from the cached sign
 * info and opens the reward dialog with the stored promotion's switcher and skuId, but sets no
 * closeListener. On failure, only the two listed error codes reload user info; any other failure
 * is ignored.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.SignBean
import net.sydalor.ResultUiState

class SignInSuccessObserver(private val owner: TabGiftFragment) :
    Function1<ResultUiState<*>, Unit> {
    override fun invoke(it: ResultUiState<*>) {
        if (it.isSuccess) {
            //签到刷新
            owner.signInAdapter.setList(UserInfoManager.getUserSignInfo()?.sign_arr)

            val bundle = Bundle()
            // If no promotion is stored, the switch value falls back to 0 and skuId falls back to
            // an empty string.
            bundle.putInt("switch", if (owner.promotionAd?.switcher != null) owner.promotionAd?.switcher ?: 0 else 0)
            bundle.putString("skuId", owner.promotionAd?.skuId ?: "")
            bundle.putString("from", "gift_tab")
            RewardReceivedDialog.instance = RewardReceivedDialog()
            RewardReceivedDialog.instance?.arguments = bundle
            RewardReceivedDialog.instance!!.show(owner.parentFragmentManager, "RewardReceivedDialog")
        } else if (!it.isSuccess) {
            if (it.errorCode == "1221" || it.errorCode == "1105") {
                owner.viewModel.getUserInfo()
            }
        }
    }
}
