package app.billing

/**
 * Told about one purchase flow started by BillingManager.launchPurchase.
 */
interface PayCallback {
    fun onPurchasesReceived()
    fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String)
    fun onFailure()
}
