package com.welrovex.novelvideos.viewmodel.pay

import com.welrovex.novelvideos.app.ext.requestWithLoading

class PaySubTask(
    private val mViewModel: PaySubViewModel,
    private val mKey: String,
    private val mMode: Int
) : Runnable {
    override fun run() {
        // Mode 0 requests the order state for mKey. Any other mode verifies the purchase, sending
        // an empty string when transactionId is null.
        when (mMode) {
            0 ->
                mViewModel.requestWithLoading(
                    getOrderStateRequest(mKey),
                    getOrderStateSuccess(mViewModel, mKey),
                    dismissOnError
                )

            else ->
                mViewModel.verifyPayment(
                    mViewModel.tradeNo,
                    mKey,
                    mViewModel.transactionId ?: "",
                    mViewModel.purchaseToken
                )
        }
    }
}
