/*
 * Receives billing results for the gift discount dialog and hands each one on. A successful
 * purchase goes to the dialog's pay-coin view model for verification. A received purchase and
 * loaded product details are posted as GiftDiscountTask runnables. A failure is logged and payFail
 * is run on the main dispatcher through GlobalScope.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GiftDiscountPayCallback(private val dialog: GiftDiscountDialog) : PayCallback,
    BillingStateListener {

    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
        dialog.payCoinViewModel.verifyPayment(accountId, productId, orderId, purchaseToken)
    }

    fun onPayStart() {
    }

    override fun onFailure() {
        Log.e("payFail","支付失败")
        GlobalScope.launch(Dispatchers.Main) {
            payFail()
        }

    }

    override fun onPurchasesReceived() {
        // The task is posted only while the dialog is attached. Handler() queues type 1 on the
        // calling thread's looper.
        if(dialog.isAdded){
            Handler().run{
                post(GiftDiscountTask(dialog,1))
            }
        }
    }

    fun onPayCancel() {
    }

    override fun onBillingUnavailable() {
    }

    override fun onProductsLoaded(skuList: List<ProductDetails>) {
        if (skuList.size > 0){
            // promotionSkus must already be set, or the !! throws. The merged list replaces it
            // before the type 0 task reads it on the main looper. An empty skuList does nothing,
            // so the load service keeps its current state.
            dialog.promotionSkus = ProductDetailsMerger.getInstance().bindSubscriptionDetails(dialog.promotionSkus!!,skuList)
            val handler = Handler(Looper.getMainLooper())
            handler.post(GiftDiscountTask(dialog,0))
            dialog.loadService?.showSuccess()
        }

    }
}
