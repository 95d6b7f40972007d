/*
 * Handles the result of a coupon redeem request, passed in as a ResultUiState. A success with a
 * usable num shows a success toast with that amount and tracks an event. A failure picks its toast
 * from the error code. In every case it ends by calling b() on the shared loading view, if one
 * exists.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.CouponPeizBean
import net.sydalor.ResultUiState

class GiftCouponRedeemObserver(private val fragment: GiftFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val it = it as ResultUiState<*>

        if (it.isSuccess) {
            val num = (it.data as CouponPeizBean?)?.num ?: ""
            // A num of "50" shows the toast. A missing num becomes "", and the text "null" is
            // rejected too, so neither of those toasts nor tracks.
            if (num.isNotEmpty() && num != "null") {
                ToastBox.showToast(String.format(fragment.resources.getString(R.string.fragment_my_dialog_success_tip, num)))
                EventTracker.trackEvent("a_GiftPage_ClaimRedeemCoin", "f2dnmo")
            }
        } else {
            when (it.errorCode) {
                "4006" -> ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error_redeem_absent))
                "4005" -> ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error_redeem_Expired))
                "4007" -> ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error_redeem_Uesed))
                "1221", "1105" -> {
                    // Codes 1221 and 1105 refresh user info before showing the generic redeem
                    // failure toast.
                    fragment.viewModel.getUserInfo()
                    ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error_redeem))
                }
                else -> ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error_redeem))
            }
        }

        LoadingDialogHelper.loadingView?.b()
    }
}
