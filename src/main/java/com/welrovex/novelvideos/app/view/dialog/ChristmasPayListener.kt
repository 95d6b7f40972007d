package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tasks.MainThreadTask

/**
 * Receives billing callbacks and moves the work onto the main thread before it touches the dialog.
 */
class ChristmasPayListener constructor(

    private val dialog: ChristmasDialog

) : PayCallback, BillingStateListener {
    override fun onPayFail() {
        GlobalScope.launch(Dispatchers.Main) {
        }

    }

    override fun onPaySuccess(
        tradeNo: String?,
        orderId: String?,
        payId: String?,
        purchaseToken: String
    ) {
        // Billing callbacks may arrive off the main thread, so the dialog call is dispatched to
        // Main.
        GlobalScope.launch(Dispatchers.Main) {
            // paySuccessVer takes payId before orderId, which is not the order of this callback's
            // parameters.
            dialog.paySuccessVer(dialog, tradeNo, payId, orderId, purchaseToken)
        }

    }

    override fun onPayCancel() {
        Handler(Looper.getMainLooper()).post(MainThreadTask(5))
    }

    override fun onPayIdle() {}
    override fun showPayingPopup() {
        // The task calls requireContext(), which throws when the fragment is not attached.
        if (dialog.isAdded()) {
            // Handler() binds to the calling thread's Looper and throws if that thread has none.
            Handler().post(
                ChristmasDialogTask(dialog, 0)
            )
        }
    }

    override fun onProductsLoaded(productDetails: List<*>) {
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
