package app.billing

/**
 * Told about purchases found again on connectBilling, so the server can verify them.
 */
interface OrderReporter {
    fun onPurchase(accountId: String, orderId: String, productId: String, purchaseToken: String, productType: String)
}
