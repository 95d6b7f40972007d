/*
 * Adapts a Play Billing product query callback to BillingStateListener, choosing between its two
 * methods by response code.
 */
package app.relay

import app.billing.BillingStateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Hands a product query result to the listener: the products on OK, unavailability otherwise.
 */
class ProductDetailsRelay(private val listener: BillingStateListener?, private val kind: Int) :
    ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            listener?.onProductsLoaded(details)
        } else {
            // Every code other than OK lands here and the product list is not passed on; a null
            // listener drops the result.
            listener?.onBillingUnavailable()
        }
    }
}
