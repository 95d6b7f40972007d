/*
 * Handles the result of a payment request on the player screen. A failed request or an empty
 * payload shows a toast and calls b() on the loading view. Status 1 moves on to querying the order
 * state by trade number. Any other status retries through PlayerActionRunnable code 2 after 10 ms,
 * until payPlayViewModel's retryCount passes 10.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.os.Handler
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as LoadingPopupHolder
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState

class PayResultCallback(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as ResultUiState<PaymentResultBean>

            if (it.isSuccess) {
                val data = it.data
                if (data == null) {
                    ToastBox.showToast(R.string.fragment_pay_failed_try_later)

                    LoadingPopupHolder.loadingView?.b()
                } else {
                    if (data.status == 1) {
                        // trade_no!! throws if status 1 arrives without a trade number.
                        payPlayViewModel.getOrderState(data.trade_no!!)
                    } else {
                        with(payPlayViewModel) {
                            // Example: at retryCount 10 one more retry is scheduled and the count
                            // becomes 11; the next non-1 status then gives up.
                            if (retryCount > 10) {
                                LoadingPopupHolder.loadingView?.b()
                                ToastBox.showToast(App.appContext.getString(R.string.fragment_pay_payment_failed))
                            } else {
                                retryCount++
                                Handler().postDelayed(
                                    PlayerActionRunnable(fragment, 2), 10
                                )
                            }
                        }
                    }
                }
            } else {
                ToastBox.showToast(App.appContext.getString(R.string.fragment_bg_net_error))

                LoadingPopupHolder.loadingView?.b()
            }
        }
    }
