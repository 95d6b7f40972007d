/*
 * Relays billing events to the Halloween coin dialog. Success and failure are switched to the main
 * thread through GlobalScope before the dialog is called. A received purchase posts HalloweenKTask
 * type 0. Loaded products are merged as one-time details into halloweenSkus, and then type 2 is
 * posted to render the prices.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HalloweenKPayCallback(private val dialog: HalloweenKDialog) : PayCallback,
    BillingStateListener {

    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
        GlobalScope.launch(Dispatchers.Main) {
            dialog.paySuccessVer(accountId, productId, orderId, purchaseToken)
        }
    }

    fun onPayStart() {
    }

    override fun onFailure() {
        GlobalScope.launch(Dispatchers.Main) {
            dialog.payFail()
        }
    }

    override fun onPurchasesReceived() {
        // Nothing is posted once the dialog is detached, so the type 0 task never calls
        // requireContext on a fragment without a context.
        if (dialog.isAdded) {
            Handler().run {
                post(HalloweenKTask(dialog, 0))
            }
        }
    }

    fun onPayCancel() {
    }

    override fun onBillingUnavailable() {
    }

    override fun onProductsLoaded(skuList: List<ProductDetails>) {
        if (skuList.size > 0) {
            // halloweenSkus must already be set, or the !! throws. An empty skuList changes
            // nothing.
            dialog.halloweenSkus = ProductDetailsMerger.getInstance()
                .bindOneTimeDetails( dialog.halloweenSkus!!, skuList)
            val handler = Handler(Looper.getMainLooper())
            handler.post(HalloweenKTask(dialog, 2))
            dialog.loadService?.showSuccess()
        }

    }
}
