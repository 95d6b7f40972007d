/*
 * Gets queried products, or word that billing is unavailable.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

interface BillingStateListener {
    fun onProductsLoaded(products: List<ProductDetails>)
    fun onBillingUnavailable()
}
