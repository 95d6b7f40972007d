/*
 * Handles a payment-check result. Status 1 moves on to querying the order state by trade_no. Any
 * other status polls again after 150 ms until payCoinViewModel.retryCount passes 10, and then
 * reports failure. Null data and network errors end with a toast.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState

internal class ChristmasDialogCreateObserver3 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<ResultUiState<PaymentResultBean?>, Unit> {
    override fun invoke(paymentResultBeanResultUiState: ResultUiState<PaymentResultBean?>) {
        if (paymentResultBeanResultUiState.isSuccess) {
            if (paymentResultBeanResultUiState.data == null) {
                ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                LoadingDialogHelper.loadingPopup?.b()
                return
            }
            if (paymentResultBeanResultUiState.data!!.status == 1) {
                val orderId = paymentResultBeanResultUiState.data!!.trade_no
                dialog.payCoinViewModel.getOrderState(orderId!!)
            } else {
                // The counter is checked before it is incremented, so when it starts at 0 there
                // are eleven delayed retries, and the twelfth non-1 status gives up.
                if (dialog.payCoinViewModel.retryCount > 10) {
                    LoadingDialogHelper.loadingPopup?.b()
                    ToastBox.showToast(
                        AppContextHolder.getContext().getString(R.string.fragment_pay_payment_failed)
                    )
                } else {
                    dialog.payCoinViewModel.retryCount++
                    val handler = Handler()
                    handler.postDelayed(ChristmasDialogTask(dialog, 1), 150)
                }
            }
        } else {
            ToastBox.showToast(
                AppContextHolder.getContext().getString(R.string.fragment_bg_net_error)
            )
            LoadingDialogHelper.loadingPopup?.b()
        }
    }
}
