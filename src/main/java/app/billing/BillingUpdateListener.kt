/*
 * Receives Play Billing results for a BillingManager and acts on them through the manager's fields
 * and methods. As a PurchasesUpdatedListener it takes new purchases from a purchase flow, notifies
 * paymentCallback and sends each purchase to consumePurchase or handlePurchase. As a
 * PurchasesResponseListener it takes queried purchases and consumes them, acknowledges them or
 * reports them to subscriptionCallback. Consume and acknowledge results go to a PurchaseReporter
 * built for the purchase. The type field picks the branch in both callbacks, which read the
 * manager's productDetails, paymentCallback, billingClient and subscriptionCallback at call time
 * rather than holding copies.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.Gson
import com.welrovex.novelvideos.data.enity.OrginPayBean

/**
 * onPurchasesUpdated separates type 0 from all others, while onQueryPurchasesResponse separates
 * type 2 from all others, so type 2 takes the else branch of the first and type 0 the else branch
 * of the second.
 */
class BillingUpdateListener(
    private val manager: BillingManager,
    private val type: Int
) : PurchasesUpdatedListener,PurchasesResponseListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when(type){
            0->{
                // OK with a null purchase list fails this test and, as OK is not USER_CANCELED, is
                // logged as an error below; a user cancel is not logged at all.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    //收到新订单
                    if (manager.productDetails != null) {
                        // Purchases arriving while manager.productDetails is null get no callback
                        // and are neither consumed nor handled here.
                        manager.paymentCallback?.onPurchasesReceived()
                        // The type of manager.productDetails, not of each purchase, picks the
                        // path, so the whole batch is consumed if it is INAPP and handed to
                        // handlePurchase otherwise.
                        purchases.forEach { purchase ->
                            if (manager.productDetails!!.productType == BillingClient.ProductType.INAPP) {
                                manager.consumePurchase(purchase,manager.paymentCallback)
                            } else {
                                manager.handlePurchase(purchase, manager.paymentCallback)
                            }
                        }
                    }
                } else if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    //支付异常
                    Log.e("startGoolgePayConnect", "billingResult.responseCode" + billingResult.responseCode)
                    if (billingResult.responseCode == 7) {
                        Log.e("purchasesErrorListener", "here==productId:${manager.productId}")
                        if (manager.productStore != null) {
                            billingResult.responseCode
                        }
                    }
                }

            }
            else->{
                // Same handling as type 0, except that code 7 adds no productId log.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    //收到新订单
                    if (manager.productDetails != null) {
                        manager.paymentCallback?.onPurchasesReceived()
                        purchases.forEach { purchase ->
                            if (manager.productDetails!!.productType == BillingClient.ProductType.INAPP) {
                                manager.consumePurchase(purchase,manager.paymentCallback)
                            } else {
                                manager.handlePurchase(purchase, manager.paymentCallback)
                            }
                        }
                    }
                } else if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    //支付异常
                    Log.e("startGoolgePayConnect", "billingResult.responseCode" + billingResult.responseCode)
                    if (billingResult.responseCode == 7) {
                        if (manager.productStore != null) {
                            billingResult.responseCode
                        }
                    }
                }
            }
        }
    }
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: MutableList<Purchase>
    ) {
        when(type){
            // Type 2 consumes every completed purchase, whether acknowledged or not.
            2->{
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in list) {
                        // Purchases still pending are skipped and can be picked up by a later
                        // query once completed.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { // 验证购买状态
                            val consumeParams: ConsumeParams =
                                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            val consumeListener = PurchaseReporter(purchase,manager)
                            // With billingClient null the consume is skipped without any report.
                            manager.billingClient?.consumeAsync(consumeParams,consumeListener)
                        }
                    }
                }
            }
            else->{
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 处理已购买的商品
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { // 验证购买状态
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { // 验证购买状态
                                // An unacknowledged purchase is only acknowledged here, with no
                                // subscriptionCallback call from this branch.
                                if (!purchase.isAcknowledged) {
                                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    val acknowledgeListener = PurchaseReporter(purchase,manager)
                                    manager.billingClient?.acknowledgePurchase(acknowledgeParams,acknowledgeListener)
                                }else{
                                    // The product id comes from the raw purchase JSON parsed into
                                    // OrginPayBean.
                                    val purchaseBean = Gson().fromJson(purchase.originalJson, OrginPayBean::class.java)
                                    Log.e("onGooglePaBDyListener", "has ock")
                                    manager.subscriptionCallback?.onPurchase(
                                        purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                                        purchase.orderId!!,
                                        purchaseBean.productId,
                                        purchase.purchaseToken,
                                        BillingClient.ProductType.SUBS
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
