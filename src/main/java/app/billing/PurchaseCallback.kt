package app.billing

import app.database.DatabaseManager
import entity.PayOrderEntity
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.welrovex.novelvideos.data.enity.OrginPayBean

class PurchaseCallback(val purchase: Purchase, private val callback: PayCallback?, val manager: BillingManager): AcknowledgePurchaseResponseListener,
    ConsumeResponseListener {

    /**
     * Same parameters in another order, so callers can use either; it only delegates.
     */
    constructor(callback: PayCallback?, purchase: Purchase, manager: BillingManager) : this(purchase, callback, manager)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if(callback != null) {
                // orderId and manager.productId are read with !!, so a null in either throws
                // instead of reporting.
                callback.onSuccess(purchase.accountIdentifiers?.obfuscatedAccountId ?: "", purchase.orderId!!, manager.productId!!,
                    purchase.purchaseToken)
            }
        } else {
            if(callback != null) {
                callback.onFailure()
            }
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The stored record takes its product id from the purchase's own JSON, while the
            // callback still reports manager.productId.
            val orderBean = Gson().fromJson(purchase.originalJson, OrginPayBean::class.java)
            var orderEntity = PayOrderEntity()
            orderEntity.createTime = System.currentTimeMillis().toString()
            orderEntity.accountId = purchase.accountIdentifiers?.obfuscatedAccountId?:""
            orderEntity.productId = orderBean.productId
            orderEntity.orderId = purchase.orderId
            orderEntity.productType = "inapp"
            orderEntity.purchaseToken = purchase.purchaseToken
            orderEntity.status =  "3"
            DatabaseManager.getInstance().insertItems(orderEntity)

            if(callback != null){
                // Reports the token handed back by the consume response rather than the purchase's
                // own field.
                callback.onSuccess(purchase.accountIdentifiers?.obfuscatedAccountId ?: "", purchase.orderId!!, manager.productId!!,
                    purchaseToken)
            }
        } else {
            if(callback != null) {
                callback.onFailure()
            }
        }
    }
}
