/*
 * Runs after a payment succeeds. It closes the loading popup and toasts success, then saves the
 * auto-play-next setting from the next button's tag and hides the VIP layout for VIP users. Next
 * it slides the title bar and the side layout into view and refreshes the orientation lock. Last,
 * it calls ConsDataManager.loginUpgrade with a two-character prefix of the product id and the
 * player's listener and dialog callback.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import android.widget.LinearLayout
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import app.view.AdViewUtils
import net.sydalor.ResultUiState

// 支付成功
internal class PlayerFragmentObserver10(private val fragment: PlayerFragment) : Function1<ResultUiState<Any>, Unit> {
    override fun invoke(it: ResultUiState<Any>): Unit {
        LoadingDialogHelper.popupView?.dismiss()
        ToastBox.setParams(
            x = 0,
            y = 100,
            textStyle = ToastTextStyle.Black,
            location = Location.CENTER,
        ).showToast(R.string.fragment_pay_successful)
        // The setting is written only when nextButton exists. A tag equal to "play_next_checked"
        // stores "1", and any other tag stores "0", each with its own tracking event.
        fragment.nextButton?.let { nextButton ->
            if (nextButton.tag == "play_next_checked") {
                // ON
                NetworkConfig.autoPlayNext = "1"
                EventTracker.trackEvent("AutoPlayNextEp_TuneON", "xzs1jf")
            } else {
                // OFF
                NetworkConfig.autoPlayNext = "0"
                EventTracker.trackEvent("AutoPlayNextEp_TuneOFF", "jpqyoz")
            }
        }
        if (UserInfoManager.userInfo?.isVip == "1") {
            fragment.vipLayout?.visibility = View.GONE
        }
        val llTitle: LinearLayout = fragment.mDataBinding.llTitle
        AdViewUtils.slideAndShow(llTitle, 100L, 0f, -2f, 8)
        if (fragment.sideLayout != null) {
            AdViewUtils.slideAndShow(fragment.sideLayout!!, 100L, 2f, 0f, 8)
        }

        fragment.updateOrientationLock()

        // 取商品 ID 的前两位
        val country = (fragment.getProductDetails()?.productId?:"").let { pid ->
            if (pid.length >= 2) pid.substring(0, 2) else ""
        }
        // For a product id of "ab123" the prefix is "ab". An id shorter than two characters, or no
        // product details at all, gives an empty string.
        ConsDataManager.getInstance()?.loginUpgrade(fragment.hostActivity, country, PlayerLoginUpdateListener(fragment), PlayerDialogCallback(fragment))
        return Unit
    }
}
