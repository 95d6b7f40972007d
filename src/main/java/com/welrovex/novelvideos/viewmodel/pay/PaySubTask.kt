/*
 * A Runnable that, for mode 0, asks the PaySubViewModel for the order state of mKey. For any other
 * mode, it verifies payment using mKey and the view model's stored trade and purchase fields.
 */
package com.welrovex.novelvideos.viewmodel.pay

class PaySubTask(
    private val mViewModel: PaySubViewModel,
    private val mKey: String,
    private val mMode: Int
) : Runnable {
    override fun run() {
        when (mMode) {
            0 ->
                mViewModel.getOrderState(mKey)

            else ->
                mViewModel.verifyPayment(
                    mViewModel.tradeNo,
                    mKey,
                    mViewModel.transactionId,
                    mViewModel.purchaseToken
                )
        }
    }
}
