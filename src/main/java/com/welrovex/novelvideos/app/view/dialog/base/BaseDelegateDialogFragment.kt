package com.welrovex.novelvideos.app.view.dialog.base

import com.android.billingclient.api.ProductDetails

import app.billing.BillingManager
import app.billing.PayCallback

/**
 * Pay dialog base: the dialog form of DelegatePayFragment, launching the purchase of the product
 * its subclass picks.
 */
abstract class BaseDelegateDialogFragment : BaseDialogFragment() {

    open fun getProductDetails(): ProductDetails? = null

    //调起支付
    fun launchPurchase(orderId: String?, callback: PayCallback) {
        getProductDetails()?.let {
            if (isAdded) {
                BillingManager.getInstance().launchPurchase(requireActivity(), orderId ?: "", it, callback)
            }
        }
    }
}
