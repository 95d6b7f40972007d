/*
 * Base fragment for purchases. Subclasses supply ProductDetails through getProductDetails, and
 * launchPurchase hands them, with the order id and callback, to the BillingManager singleton.
 * onDestroy ends and clears that manager's billing client.
 */
package com.welrovex.novelvideos.app.base

import androidx.databinding.ViewDataBinding

import com.android.billingclient.api.ProductDetails
import com.free.baselib.base.viewmodel.BaseViewModel

import app.billing.BillingManager
import app.billing.PayCallback
import app.billing.ProductDetailsStore

abstract class DelegatePayFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    open fun getProductDetails(): ProductDetails? = null


    companion object {
        @JvmStatic
        fun bindProductStore(
            productStore: ProductDetailsStore
        ) {

            BillingManager.getInstance().productStore = productStore
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //断开链接
        val manager = BillingManager.getInstance()
        // A client that exists but is not ready is neither ended nor cleared.
        if (manager.billingClient != null && manager.billingClient!!.isReady) {
            manager.billingClient!!.endConnection()
            // The client belongs to the shared BillingManager instance, not to this fragment.
            manager.billingClient = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //调起支付
    fun launchPurchase(
        orderId: String,
        callback: PayCallback
    ) {
        // Nothing happens when getProductDetails() is null or the fragment is detached, because
        // requireActivity needs the fragment attached.
        getProductDetails()?.let {
            if (isAdded) {
                BillingManager.getInstance().launchPurchase(requireActivity(), orderId, it, callback)
            }
        }
    }


}
