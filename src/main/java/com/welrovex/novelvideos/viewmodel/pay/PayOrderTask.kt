/*
 * A Runnable that asks the PayViewModel for the state of one order; both mode values make the same
 * getOrderState call.
 */
package com.welrovex.novelvideos.viewmodel.pay

class PayOrderTask(
    private val mViewModel: PayViewModel,
    private val mOrderId: String,
    private val mMode: Int
) : Runnable {
    override fun run() {
        when (mMode) {
            0 ->
                mViewModel.getOrderState(mOrderId)

            else ->
                mViewModel.getOrderState(mOrderId)
        }
    }
}
