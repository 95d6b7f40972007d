/*
 * Handles a payment result state. When the data is a PaymentResultBean with status 1, it asks the
 * pay view model for the order state by trade_no. Any other status retries by posting
 * MainFragmentTask(fragment, 5) to the fragment's handler after 10 ms, counting attempts in the
 * view model's retryCount. Null data, a failed state or too many retries show a toast and call b()
 * on the loading view.
 */
package com.welrovex.novelvideos.ui.fragment

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState
import appcontext.AppContextHolder

internal class MainFragment01CreateObserver5(private val fragment: MainFragment01) :
    Function1<ResultUiState<Any>, Unit> {
    override fun invoke(state: ResultUiState<Any>) {
        if (state.isSuccess) {
            val data = state.data
            if (data == null) {
                ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                LoadingDialogHelper.loadingView?.b()
            } else {
                val response = data as PaymentResultBean
                if (response.status == 1) {
                    // trade_no!! throws NullPointerException if a status-1 response has no trade
                    // number; this path leaves the loading view untouched.
                    fragment.getPayPlayViewModel().getOrderState(response.trade_no!!)
                } else {
                    // 检查重试次数
                    if (fragment.getPayPlayViewModel().retryCount > 10) {
                        LoadingDialogHelper.loadingView?.b()

                        // 重试次数超过10次，弹出toast提示用户支付失败
                        ToastBox.showToast(
                            AppContextHolder.getContext()
                                .getString(R.string.fragment_pay_payment_failed)
                        )
                    } else {
                        // 重试次数未超过10次，增加重试次数
                        fragment.getPayPlayViewModel().retryCount++
                        fragment.handler.postDelayed(MainFragmentTask(fragment, 5), (10).toLong())
                    }
                }
            }

        } else {
            ToastBox.showToast(
                AppContextHolder.getContext().getString(R.string.fragment_bg_net_error)
            )
            LoadingDialogHelper.loadingView?.b()
        }

    }
}
