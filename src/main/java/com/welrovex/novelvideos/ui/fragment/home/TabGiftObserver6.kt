/*
 * Turns the coupon redeem result into a toast. A success with a usable num shows the success
 * message containing that number and tracks an event. The codes 4006, 4005 and 4007 each get their
 * own message. Any other failure gets the generic message, after asking for fresh user info when
 * the code is 1221 or 1105. b() on the loading popup is called last, on every non-null outcome.
 */
package com.welrovex.novelvideos.ui.fragment.home

import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.CouponPeizBean
import net.sydalor.ResultUiState
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of redeeming a coupon.
 */
internal class TabGiftObserver6(private val fragment: TabGiftFragment) : Lambda<Unit>(1),
    Function1<ResultUiState<CouponPeizBean?>?, Unit> {
    override operator fun invoke(uiState: ResultUiState<CouponPeizBean?>?) {
        // A null state throws here.
        if (uiState!!.isSuccess) {
            val bean = uiState.data
            var num = bean?.num ?: ""
            // An empty num or the literal text "null" skips both the toast and the event.
            if (num.isNotEmpty() && num != "null") {
                ToastBox.showToast(String.format(fragment.resources.getString(R.string.fragment_my_dialog_success_tip, num)))
                EventTracker.trackEvent("a_GiftPage_ClaimRedeemCoin", "f2dnmo")
            }
        } else if (uiState.errorCode == "4006") {
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error_redeem_absent))
        } else if (uiState.errorCode == "4005") {
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error_redeem_Expired))
        } else if (uiState.errorCode == "4007") {
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error_redeem_Uesed))
        } else {
            if (uiState.errorCode == "1221" || uiState.errorCode == "1105") {
                fragment.getViewModel().getUserInfo()
            }
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error_redeem))
        }
        LoadingDialogHelper.loadingPopup?.b()
    }
}
