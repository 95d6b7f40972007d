package app.dispatch

import android.app.Activity
import app.billing.BillingManager
import app.billing.PayCallback
import app.billing.ProductDetailsLauncher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Launches the purchase of productDetails once the billing client is connected; a failed setup
 * or a lost connection is reported to the callback as a failure.
 */
class PurchaseStarter(
    private val manager: BillingManager,
    private val productDetails: ProductDetails?,
    private val callback: PayCallback?,
    private val activity: Activity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ProductDetailsLauncher(manager, false, "", activity)
                .onProductDetailsResponse(billingResult, listOf(productDetails!!))
        } else {
            callback?.onFailure()
        }
    }

    override fun onBillingServiceDisconnected() {
        callback?.onFailure()
    }
}
