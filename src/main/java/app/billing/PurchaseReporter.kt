/*
 * Acknowledge and consume listeners that report success to the manager's subscriptionCallback,
 * with type "subs" after an acknowledge and "inapp" after a consume; non-OK results are dropped
 * without any report. Product ids come from parsing the purchase JSON with Gson, so these
 * listeners do not depend on launchPurchase having set manager.productId.
 */
package app.billing

import android.util.Log
import app.database.DatabaseManager
import entity.PayOrderEntity
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.welrovex.novelvideos.data.enity.OrginPayBean

class PurchaseReporter(
    private val purchase: Purchase,
    private val manager: BillingManager
) : AcknowledgePurchaseResponseListener, ConsumeResponseListener {

    /**
     * With no subscriptionCallback set, the acknowledge still succeeds but nothing is reported.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            val bean = Gson().fromJson(purchase.originalJson, OrginPayBean::class.java)
            manager.subscriptionCallback?.onPurchase(
                purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                purchase.orderId!!, bean.productId, purchase.purchaseToken, "subs"
            )
        }
    }

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            val bean = Gson().fromJson(purchase.originalJson, OrginPayBean::class.java)
            Log.e("handlePurchaseXH", "handlePurchaseXH01--->>" + purchase.orderId)
            // The record matches the one PurchaseCallback stores, with createTime as epoch
            // milliseconds in text and the type fixed to "inapp".
            var orderEntity = PayOrderEntity()
            orderEntity.createTime = System.currentTimeMillis().toString()
            orderEntity.accountId = purchase.accountIdentifiers?.obfuscatedAccountId?:""
            orderEntity.productId = bean.productId
            orderEntity.orderId = purchase.orderId
            orderEntity.productType = "inapp"
            orderEntity.purchaseToken = purchase.purchaseToken
            orderEntity.status =  "3"
            DatabaseManager.getInstance().insertItems(orderEntity)

            // orderId is read with !!, so a purchase without an order id throws after the record
            // is stored but before reporting.
            manager.subscriptionCallback?.onPurchase(
                purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                purchase.orderId!!, bean.productId, purchase.purchaseToken, "inapp"
            )
        }

    }
}
