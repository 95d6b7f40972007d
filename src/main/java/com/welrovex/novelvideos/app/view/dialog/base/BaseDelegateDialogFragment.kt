package com.welrovex.novelvideos.app.view.dialog.base

import app.billing.BillingManager
import app.billing.PayCallback
import com.android.billingclient.api.ProductDetails

/**
 * Base of the purchase dialogs: each one names the product it sells through getProductDetails(),
 * null until a product is picked, and launchPurchase buys it for an order.
 */
abstract class BaseDelegateDialogFragment : BaseDialogFragment() {
    open fun getProductDetails(): ProductDetails? = null

    /** Nothing happens while no product is picked or the dialog is detached. */
    fun launchPurchase(orderId: String, callback: PayCallback) {
        getProductDetails()?.let {
            if (isAdded) {
                BillingManager.getInstance().launchPurchase(requireActivity(), orderId, it, callback)
            }
        }
    }
}
