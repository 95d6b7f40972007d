/*
 * Reacts to the outcome of a billing connection: once connected, queries details for the product
 * list given at construction and hands the reply to ProductDetailsRelay with the callback and code
 * 9; on disconnection or failed setup it tells the callback billing is unavailable, a failed setup
 * also recording a tracking event.
 */
package app.billing

import app.relay.ProductDetailsRelay
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.welrovex.novelvideos.app.util.common.EventTracker

class ProductQueryTask(
    private val manager: BillingManager,
    private val productDetailsParams: ArrayList<QueryProductDetailsParams.Product>,
    private val callback: BillingStateListener?
) : ProductQueryStep {

    override fun onConnected() {
        val billingManager = manager
        val products = productDetailsParams
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        billingManager.billingClient!!.queryProductDetailsAsync(
            params,
            ProductDetailsRelay(callback, 9)
        )
    }

    override fun onDisconnected() {
        callback?.onBillingUnavailable()
    }

    override fun onSetupFailed(billingResult: BillingResult) {
        EventTracker.trackEvent("", "g8rq9x")
        callback?.onBillingUnavailable()
    }
}
