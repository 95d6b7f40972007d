package com.welrovex.novelvideos.app.view.dialog.base

import com.android.billingclient.api.ProductDetails

/**
 * Base of the purchase dialogs: each one names the product it sells through getProductDetails(),
 * null until a product is picked.
 */
abstract class BaseDelegateDialogFragment : BaseDialogFragment() {
    open fun getProductDetails(): ProductDetails? = null
}
