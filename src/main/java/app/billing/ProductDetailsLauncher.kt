/*
 * Holds four untyped fields whose meaning depends on the constructor. After
 * BillingManager.queryProductDetails, onProductDetailsResponse turns the first returned product
 * into flow params and launches the billing flow on the stored activity, either replacing the
 * subscription behind the old token or tagging a new purchase with the manager's payId. onComplete
 * instead settles a TaskCompletionSource. Fields are cast on use, so calling a method of the other
 * role throws ClassCastException.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves two roles depending on the constructor used: launching the billing flow once
 * product details arrive, or completing a pending task when an outcome is reported.
 */
class ProductDetailsLauncher : ProductDetailsResponseListener {

    private val owner: Any?
    private val isSubscriptionUpdate: Boolean
    /**
     * Holds the old purchase token in the first role and the TaskCompletionSource in the second.
     */
    private val payload: Any?
    private val target: Any?

    constructor(
        manager: BillingManager,
        isSubscriptionUpdate: Boolean,
        oldToken: String,
        activity: Activity?
    ) {
        owner = manager
        this.isSubscriptionUpdate = isSubscriptionUpdate
        payload = oldToken
        target = activity
    }

    constructor(
        source: Any?,
        completion: TaskCompletionSource<Any?>?,
        waitForWork: Boolean,
        result: Any?
    ) {
        owner = source
        payload = completion
        isSubscriptionUpdate = waitForWork
        target = result
    }

    /**
     * The trySet calls leave an already settled task unchanged instead of throwing.
     */
    fun onComplete(e: Exception?) {
        val source = owner
        @Suppress("UNCHECKED_CAST")
        val completion = payload as TaskCompletionSource<Any?>

        if (e != null) {
            completion.trySetException(e)
        } else {
            // With the flag set, holdLatch blocks until the helper thread counts down or two
            // seconds pass, whichever comes first.
            if (isSubscriptionUpdate) {
                val latch = CountDownLatch(1)
                // The report upload this waited for is not in the build (the role is never built).
                Thread { latch.countDown() }.start()
                holdLatch(latch, 2L, TimeUnit.SECONDS)
            }
            completion.trySetResult(target)
        }
    }

    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        val manager = owner as BillingManager
        val oldToken = payload as String

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK reply with no products launches nothing and calls no callback.
            if (details.isNotEmpty()) {
                var productParams: BillingFlowParams.ProductDetailsParams? = null
                val detail = details[0]

                // TextUtils.equals accepts a null productType, which then takes the one-time
                // branch.
                if (TextUtils.equals(manager.productType, BillingClient.ProductType.SUBS)) {
                    // A subscription without offer details leaves productParams null, so no flow
                    // starts and no callback runs.
                    if (detail.subscriptionOfferDetails != null) {
                        val lowestPriceItem =
                            PriceUtils.lowestPriceItem(detail.subscriptionOfferDetails!!)
                        productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(detail).setOfferToken(lowestPriceItem.offerToken!!)
                            .build()
                    }
                } else {
                    productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(detail).build()
                }

                if (productParams != null) {
                    val productList = ImmutableList.of(productParams)
                    val params: BillingFlowParams
                    // The replacement flow sets no account id; only the new-purchase branch uses
                    // payId.
                    if (isSubscriptionUpdate) {
                        params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productList).setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(oldToken)
                                    .setSubscriptionReplacementMode(5).build()
                            ).setIsOfferPersonalized(true).build()
                    } else {
                        Log.e("setObfuscatedAccountId", "--" + manager.payId)
                        params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productList)
                            .setObfuscatedAccountId(manager.payId!!)
                            .setIsOfferPersonalized(true)
                            .build()
                    }

                    Log.e("startGoolgePayConnect", "connectFinishSuccess===>>>8888")
                    // A null stored activity throws NullPointerException here.
                    manager.billingClient!!.launchBillingFlow((target as Activity?)!!, params)
                }
            }
        } else {
            // Only a non-OK response code reaches the payment callback.
            val callback = manager.paymentCallback
            if (callback != null) {
                callback.onFailure()
            }
        }
    }

    // Waits for the latch up to the timeout, ignoring interrupts, and restores the interrupt flag afterwards.
    private fun holdLatch(latch: CountDownLatch, timeout: Long, unit: TimeUnit) {
        var interrupted = false
        try {
            // The wait is measured against a fixed deadline, so interrupts do not extend it: with
            // 2 seconds and an interrupt after 0.5 s, the next await gets about 1.5 s, and once
            // the remainder is zero or less await returns at once.
            var remainingNanos = unit.toNanos(timeout)
            val end = System.nanoTime() + remainingNanos
            while (true) {
                try {
                    latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                    return
                } catch (ignored: InterruptedException) {
                    interrupted = true
                    remainingNanos = end - System.nanoTime()
                }
            }
        } finally {
            // Restoring the flag lets code further up still see the interrupt that was swallowed
            // above.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
