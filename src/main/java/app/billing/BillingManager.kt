/*
 * Keeps one shared billing session: launchPurchase and connectBilling build the client through
 * StoreBillingClient when needed and start its connection, handing the outcome to PurchaseStarter
 * or BillingSetupListener. Product id and type, activity, payId and callbacks are kept in fields
 * that those listeners and queryProductDetails read later, so one of these entry points must run
 * first. handlePurchase and consumePurchase pass the acknowledge or consume result to
 * PurchaseCallback.
 */
package app.billing

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder as ContextProvider
import app.dispatch.PurchaseStarter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.welrovex.billingstub.StoreBillingClient

class BillingManager {

    var productId: String? = null
    var productType: String? = null
    var billingClient: BillingClient? =null

    var productStore: ProductDetailsStore? = null

    /**
     * The two listeners differ only in the integer code passed with this manager; a client stays
     * bound to whichever one was set when it was built.
     */
    val inappQueryListener = BillingUpdateListener(this, 0)

    val subsQueryListener = BillingUpdateListener(this, 1)

    var activity: Activity? = null
    var productDetails: ProductDetails? = null
    var paymentCallback: PayCallback? = null
    var subscriptionCallback: OrderReporter? = null
    var payId: String? = ""

    companion object {
        @Volatile
        @JvmField
        var instance: BillingManager? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, then checked again
         * inside synchronized so concurrent first calls create only one manager.
         */
        @JvmStatic
        fun getInstance(): BillingManager = instance ?: synchronized(BillingManager::class) { instance ?: BillingManager().also { instance = it } }
    }

    fun launchPurchase(fragmentActivity: FragmentActivity, paramPayId: String, paramProductDetails: ProductDetails?, callback: PayCallback?) {
        activity = fragmentActivity
        this.payId = paramPayId
        paymentCallback = callback
        productDetails = paramProductDetails
        // A null paramProductDetails throws here, after activity, payId and callback have already
        // been replaced.
        productId = paramProductDetails!!.productId
        productType = paramProductDetails!!.productType
        // An existing client is reused as is, so one built by connectBilling keeps
        // subsQueryListener for purchase updates.
        if (billingClient == null) {
            billingClient = StoreBillingClient.newStoreBuilder(ContextProvider.appContext()).setListener(inappQueryListener).enablePendingPurchases().build()
        }
        val starter = PurchaseStarter(this, paramProductDetails, callback, fragmentActivity)
        billingClient?.startConnection(starter)
    }

    fun connectBilling(fragmentActivity: Activity, cbillingRestoreCallback: OrderReporter?) {
        this.activity = fragmentActivity
        subscriptionCallback = cbillingRestoreCallback

        // Unlike launchPurchase, a client that exists but is not ready is replaced by a new one
        // bound to subsQueryListener.
        if (billingClient == null || !billingClient!!.isReady) {
            billingClient = StoreBillingClient.newStoreBuilder(ContextProvider.appContext()).setListener(subsQueryListener).enablePendingPurchases().build()
        }
        billingClient?.startConnection(BillingSetupListener(this))
    }

    fun handlePurchase(purchase: Purchase, callback: PayCallback?) {
        Log.e("handlePurchaseXH", "handlePurchaseFXH===>>1")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                var c = PurchaseCallback(callback, purchase, this)
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams, c)
            } else {
                // An already acknowledged purchase leads to a details query with
                // isSubscriptionUpdate true and this token as the old token; productId must have
                // been set by launchPurchase or this throws.
                queryProductDetails(activity, productId!!, true, purchase.purchaseToken)
            }
        }
    }

    fun consumePurchase(purchase: Purchase, callback: PayCallback?) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val c = PurchaseCallback(purchase = purchase, callback, manager = this)
        billingClient?.consumeAsync(consumeParams, c)
    }

    fun queryProductDetails(activity: Activity?, productId: String, isSubscriptionUpdate: Boolean, oldToken: String) {
        val params = QueryProductDetailsParams.newBuilder()
        ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType!!)
                .build()
        ).also {
            params.setProductList(it)
        }
        params.build().also {
            billingClient!!.queryProductDetailsAsync(
                it,
                ProductDetailsLauncher(this, isSubscriptionUpdate, oldToken, activity)
            )
        }
    }
}
