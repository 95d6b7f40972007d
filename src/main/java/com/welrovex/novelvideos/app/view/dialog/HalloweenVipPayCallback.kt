/*
 * Relays billing events to the Halloween VIP dialog. A successful purchase is verified by the
 * dialog's pay view model directly on the calling thread. A failure is logged and runs payFail on
 * the main dispatcher through GlobalScope. A received purchase posts HalloweenVipTask type 0.
 * Loaded products are merged as subscription details into skuConfs before type 2 renders the
 * prices.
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

class HalloweenVipPayCallback(private val dialog: HalloweenVipDialog) : PayCallback,
    BillingStateListener {

    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
        dialog.getPayViewModel().verifyPayment(accountId, productId, orderId, purchaseToken)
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
        if(dialog.isAdded){
            Handler().run{
                post(HalloweenVipTask(dialog,0))
            }
        }
    }

    fun onPayCancel() {
    }

    override fun onBillingUnavailable() {
    }

    override fun onProductsLoaded(skuList: List<ProductDetails>) {
        if (skuList.size > 0){
            // skuConfs must be set beforehand, or the !! throws. An empty skuList changes nothing
            // and leaves the load service as it was.
            dialog.skuConfs = ProductDetailsMerger.getInstance().bindSubscriptionDetails(dialog.skuConfs!!,skuList)
            val handler = Handler(Looper.getMainLooper())
            handler.post(HalloweenVipTask(dialog,2))
            dialog.loadService?.showSuccess()
        }

    }
}
