package com.welrovex.novelvideos.viewmodel.pay

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PaymentResultBean
import net.sydalor.ResultUiState

/**
 * The order flow of PayViewModel under the names the shop, the guide-pay page and the player use:
 * create the order (trade number), verify the Google purchase, poll the order, refresh the user.
 */
class PayPlayViewModel : PayViewModel() {

    // Trade number of a created order; the purchase is launched with it.
    val orderResult: MutableLiveData<String?> get() = tradeNoLiveData

    // Server answer to the purchase verification.
    val payResult: MutableLiveData<ResultUiState<PaymentResultBean>> get() = payResultLiveData
    val paymentResult: MutableLiveData<ResultUiState<PaymentResultBean>> get() = payResultLiveData

    // The order was confirmed paid by the server.
    val purchaseResult: MutableLiveData<String> get() = orderStateLiveData
    val consumeResult: MutableLiveData<String> get() = orderStateLiveData

    // User info refreshed after a paid order.
    val verifyResult: MutableLiveData<ResultUiState<Any>> get() = userInfoLiveData
    val restoreResult: MutableLiveData<ResultUiState<Any>> get() = userInfoLiveData

    val trade_no: String? get() = tradeNo

    fun createOrder(
        from: String?,
        payId: String?,
        productType: String?,
        unit: String?,
        unitNum: Double?,
        fromVid: String?,
        dramaNum: String
    ) = recharge(from, payId, productType, unit, unitNum, fromVid, dramaNum)

    fun verifyPurchase(payID: String?, productId: String?, orderId: String?, purchaseToken: String) =
        verifyPayment(payID ?: "", productId ?: "", orderId ?: "", purchaseToken)

    fun confirmOrder(orderId: String) = getOrderState(orderId)

    fun checkOrderState(orderId: String) = getOrderState(orderId)

    fun queryPayResult() = getUserInfo()

    /**
     * Shop order for one product of the pay configuration: in-app when its subs_iden is within
     * "IAP_PAYMENT" (as the shop sorts them), a subscription otherwise.
     */
    fun payment(productId: String) {
        val conf = UserInfoManager.payConf?.firstOrNull { it.id == productId }
        val type = if ("IAP_PAYMENT".contains(conf?.subs_iden?.trim() ?: "")) {
            BillingClient.ProductType.INAPP
        } else {
            BillingClient.ProductType.SUBS
        }
        recharge("shop", productId, type, conf?.countryUnit, conf?.countryPrice, "", "")
    }
}
