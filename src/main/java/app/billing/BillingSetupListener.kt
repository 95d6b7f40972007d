/*
 * Once the connection succeeds, asks the client for existing in-app purchases and then
 * subscriptions, giving each query its own BillingUpdateListener with code 2 or 3 so the two
 * replies are handled apart. A failed setup or a lost connection does nothing, and no reconnect is
 * tried.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

class BillingSetupListener(private val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                BillingUpdateListener(manager, 2)
            )
            manager.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                BillingUpdateListener(manager, 3)
            )
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
