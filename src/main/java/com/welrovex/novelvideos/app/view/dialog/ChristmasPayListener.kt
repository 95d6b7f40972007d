package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails

/**
 * Receives billing callbacks and moves the work onto the main thread before it touches the dialog.
 */
class ChristmasPayListener constructor(

    private val dialog: ChristmasDialog

) : PayCallback, BillingStateListener {
    override fun onFailure() {
        GlobalScope.launch(Dispatchers.Main) {
        }

    }

    override fun onSuccess(
        accountId: String,
        orderId: String,
        productId: String,
        purchaseToken: String
    ) {
        // Billing callbacks may arrive off the main thread, so the dialog call is dispatched to
        // Main.
        GlobalScope.launch(Dispatchers.Main) {
            // paySuccessVer takes the product before the order, which is not the order of this
            // callback's parameters. The account id is the pay id given at launch.
            dialog.paySuccessVer(accountId, productId, orderId, purchaseToken)
        }

    }

    fun onPayCancel() {
        // A cancelled payment closes the waiting popup on the main thread.
        Handler(Looper.getMainLooper()).post { LoadingDialogHelper.loadingView?.b() }
    }

    fun onPayIdle() {}
    override fun onPurchasesReceived() {
        // The task calls requireContext(), which throws when the fragment is not attached.
        if (dialog.isAdded()) {
            // Handler() binds to the calling thread's Looper and throws if that thread has none.
            Handler().post(
                ChristmasDialogTask(dialog, 0)
            )
        }
    }

    override fun onBillingUnavailable() {
    }

    override fun onProductsLoaded(productDetails: List<ProductDetails>) {
        // An empty product list is ignored, and the prices are left as they are.
        if (productDetails.size > 0) {
            // subscriptionBeans must already be set, or !! throws.
            dialog.subscriptionBeans = ProductDetailsMerger.getInstance()
                .bindSubscriptionDetails(dialog.subscriptionBeans!!, productDetails)
            // After the merge, mode 2 redraws the subscription prices.
            Handler(Looper.getMainLooper())
                .post(
                    ChristmasDialogTask(dialog, 2)
                )
        }
    }
}
