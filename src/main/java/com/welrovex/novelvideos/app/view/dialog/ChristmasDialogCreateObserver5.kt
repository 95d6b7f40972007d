/*
 * Handles a completed payment verification. The toast depends on which purchase
 * dialog.selectedIndex records. Afterwards an EventMessage(-1, -1) is posted on the default
 * EventBus and b() is called on the loading popup if one exists. The result value itself is never
 * read.
 */
package com.welrovex.novelvideos.app.view.dialog

import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState

internal class ChristmasDialogCreateObserver5 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<ResultUiState<PaymentResultBean?>, Unit> {
    override fun invoke(paymentResultBeanResultUiState: ResultUiState<PaymentResultBean?>) {
        // Index 1 is set by the buy-coin click handler; any value other than 1 or 2 shows no toast
        // but still posts the event below.
        if (dialog.selectedIndex == 1) {
            ToastBox.setParams(
                0,
                100,
                textStyle = ToastTextStyle.Black,
                location = Location.CENTER
            ).showToast(R.string.chrismas_k_sucess)
        } else if (dialog.selectedIndex == 2) {
            // Turns off the cached christmas_2023 switcher for anything that reads UserInfoManager
            // afterwards.
            UserInfoManager.allSkus?.christmas_2023?.switcher = false
            ToastBox.setParams(
                0,
                100,
                textStyle = ToastTextStyle.Black,
                location = Location.CENTER
            ).showToast(R.string.fragment_pay_successful)
        }
        AppInfoHelper.getDefault().post(EventMessage(-1, -1))
        LoadingDialogHelper.loadingPopup?.b()
    }
}
