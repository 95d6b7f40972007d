package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routes billing events to GiftDiscountDialog. View work is handed to GiftDiscountTask through a
 * Handler.
 */
class GiftDiscountPayCallback(private val dialog: GiftDiscountDialog) : PayCallback,
    BillingStateListener {

    override fun onPaySuccess(tradeNo: String?, payId: String?, orderId: String?,purchaseToken:String) {
        dialog.getPayCoinViewModel().verifyPayment(tradeNo,orderId,payId,purchaseToken)
    }

    override fun onPayStart() {
    }

    override fun onPayFail() {
        Log.e("payFail","支付失败")
        // payFail runs on the main dispatcher because this callback does not assume which thread
        // it is called on.
        GlobalScope.launch(Dispatchers.Main) {
            payFail(2)
        }

    }

    override fun onPayFinish() {
        if(dialog.isAdded){
            // Handler() binds to the calling thread's looper. Nothing is posted once the dialog is
            // detached.
            Handler().run{
                post(GiftDiscountTask(dialog,1))
            }
        }
    }

    override fun onPayCancel() {
    }

    override fun onProductDetails(skuList: MutableList<*>) {
        if (skuList.size > 0){
            // promotionSkus must be non-null before details arrive, and the list is assumed to
            // hold ProductDetails. An empty list leaves the skus and the load state unchanged.
            dialog.promotionSkus = ProductDetailsMerger.getInstance().bindSubscriptionDetails(dialog.promotionSkus!!,skuList as MutableList<ProductDetails>)
            val handler = Handler(Looper.getMainLooper())
            handler.post(GiftDiscountTask(dialog,0))
            dialog.loadService?.showSuccess()
        }

    }
}
