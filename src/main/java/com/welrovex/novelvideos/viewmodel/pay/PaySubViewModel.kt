/*
 * Carries a store purchase through server-side confirmation. handlePurchase asks the server
 * whether the transaction is already settled. If it is not, createOrderFromServer either verifies
 * it under the given pay ID or first requests a new trade number for the product. verifyPayment
 * posts the purchase token and order data; on success getOrderState polls the order until it
 * reports paid, and then getUserInfo refreshes the cached account and configuration data. The
 * three public ids and the two retry counters live on the instance and are shared by every step,
 * so retries and later calls read whatever the last call stored.
 */
package com.welrovex.novelvideos.viewmodel.pay

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.Geo
import com.welrovex.novelvideos.data.response.OrderInfo
import com.welrovex.novelvideos.data.response.OrderPayRetBean
import com.welrovex.novelvideos.data.response.PayParamsBean
import com.welrovex.novelvideos.data.response.PaymentResultBean
import com.welrovex.novelvideos.data.response.PromotionSkuConf
import com.welrovex.novelvideos.data.response.SubOrderBean
import com.welrovex.novelvideos.data.response.UserInfoBean
import com.welrovex.novelvideos.data.response.UserInfoDataBean
import app.database.DatabaseManager
import app.playsession.AndroidUtils
import java.util.HashMap
import java.util.LinkedHashMap

class PaySubViewModel : BaseViewModel() {
    /**
     * Counts verification responses whose status is not 1. It is cleared only when
     * createOrderFromServer has just obtained a fresh trade number.
     */
    private var verifyRetries: Int = 0
    /**
     * Counts order-state polls that did not report status "1". It is reset at the same point as
     * verifyRetries.
     */
    private var orderRetries: Int = 0
    private val successLiveData = MutableLiveData<Any>()

    /**
     * Sent as is_wait_alert while non-empty. It starts as "1", and handlePurchase blanks it, so
     * verifications started from there omit the field.
     */
    private var isWaitAlert = "1"
    /**
     * Set only by handlePurchase. "subs" makes verifyPayment send type "2"; any other value,
     * including the initial empty one, sends "1".
     */
    private var productType = ""
    var transactionId = ""
    var purchaseToken = ""
    var tradeNo = ""

    /**
     * Reports a purchase to the server for checking. An empty tradeNo falls back to the
     * transactionId stored by the previous call, so the fallback must be read before transactionId
     * is overwritten with orderId below. A response whose status is not 1 is retried after 150 ms
     * with the stored values. Because verifyRetries starts at 0, the checks at 0 through 4 each
     * schedule a retry, so at most five retries run before giving up.
     */
    fun verifyPayment(tradeNo: String, productId: String, orderId: String, purchaseToken: String) {
        this.tradeNo = tradeNo
        if (tradeNo == "") {
            this.tradeNo = transactionId
        }
        transactionId = orderId
        this.purchaseToken = purchaseToken
        // Package name and signature live in the companion object, so they are computed once per
        // process and reused by every instance.
        if (packageName.isEmpty()) {
            packageName = AppContextHolder.context().packageName
        }
        if (appSignature.isEmpty()) {
            appSignature = PayViewModel.getRawSignatureStr(AppContextHolder.context(), AppContextHolder.context().packageName)
        }
        val map: HashMap<String, String> = HashMap<String, String>()
        map["package_name"] = packageName
        map["token"] = purchaseToken
        map["product_id"] = productId
        map["trade_no"] = this.tradeNo
        map["transaction_id"] = orderId
        map["type"] = if ("subs" == productType) "2" else "1"
        // sandbox is "1" only when the app signature equals this fixed value, otherwise "0".
        map["sandbox"] =
            if (!TextUtils.equals("caa2a614046c4d80964fae3677b6cead", appSignature)) {
                "0"
            } else {
                "1"
            }
        if (!TextUtils.isEmpty(isWaitAlert)) {
            map["is_wait_alert"] = isWaitAlert
        }
        // The ipv6 field is added only when an address is available and non-empty.
        val ipv6Address: String? = AndroidUtils.getIpv6Address()
        if (ipv6Address != null && ipv6Address.isNotEmpty()) {
            map["ipv6"] = ipv6Address
        }
        requestWithLoading(
            { NetworkApi.getApiService().notifyGooglePayment(map) },
            { paymentResultBean: PaymentResultBean? ->
                if (paymentResultBean == null) {
                    LoadingDialogHelper.loadingPopup?.b()
                } else if (paymentResultBean.status == 1) {
                    // Status 1 means the server accepted the purchase. Polling continues with the
                    // trade number returned in the response, not the one that was sent.
                    getOrderState(paymentResultBean.trade_no!!)
                } else {
                    var h = verifyRetries
                    if (h > 4) {
                        LoadingDialogHelper.loadingPopup?.b()
                    } else {
                        h++
                        verifyRetries = h
                        // retry with the order data stored on this view model
                        Handler().postDelayed(
                            { verifyPayment(this.tradeNo, productId, this.transactionId, this.purchaseToken) },
                            150
                        )
                    }
                }
            },
            {
                LoadingDialogHelper.loadingPopup?.b()
                if (it.errCode == "1008" || it.errCode == "1506") {
                }
            }
        )
    }

    /**
     * Polls the payment result of an order until it reports status "1". On success it refreshes
     * user info and updates the local records: the entry keyed by the stored tradeNo is deleted,
     * while the entry looked up by orderId gets payStatus "5" and is saved back. Any other result
     * is retried 10 ms later. The checks at 0 through 10 each schedule one retry, so up to eleven
     * retries run unless createOrderFromServer resets the counter.
     */
    fun getOrderState(orderId: String) {
        requestWithLoading(
            {
                val map2: MutableMap<String, String> = LinkedHashMap<String, String>()
                map2["order_id"] = orderId
                NetworkApi.getApiService().getOrderPayResult(map2)
            },
            { orderPayRetBean: OrderPayRetBean? ->
                if (orderPayRetBean?.status == "1") {
                    getUserInfo()
                    // The deletion uses the stored tradeNo, which can differ from orderId when the
                    // server returned a different trade number.
                    DatabaseManager.getInstance().deleteOrderByTradeNo(tradeNo)
                    val order = DatabaseManager.getInstance().getOrder(orderId)
                    order.payStatus = "5"
                    DatabaseManager.getInstance().handleEntities(order)
                } else {
                    var h = orderRetries
                    if (h > 10) {
                        LoadingDialogHelper.loadingPopup?.b()
                    } else {
                        h++
                        orderRetries = h
                        Handler().postDelayed({ getOrderState(orderId) }, 10)
                    }
                }
            },
            { LoadingDialogHelper.loadingPopup?.b() }
        )

    }

    /**
     * Fetches the account and copies every non-null section into UserInfoManager. A missing
     * section leaves the previously stored copy untouched.
     */
    private fun getUserInfo() {
        requestWithLoading(
            { NetworkApi.getApiService().getUserInfo() },
            { userInfoDataBean: UserInfoDataBean? ->
                if (userInfoDataBean != null) {
                    if (userInfoDataBean.signIn != null) {
                        UserInfoManager.saveUserSignInfo(
                            userInfoDataBean.signIn
                        )
                    }
                    val userInfoBean: UserInfoBean? = userInfoDataBean.userInfo
                    if (userInfoBean != null) {
                        val networkConfig =  NetworkConfig
                        val userInfoBean2 = userInfoDataBean.userInfo
                        // The gold balance is mirrored into NetworkConfig and defaults to 0 when
                        // absent.
                        networkConfig.gold = userInfoBean2?.gold ?: 0

                        UserInfoManager.saveUserInfo(userInfoBean)
                        // The message is posted after saveUserInfo, so any subscriber that reads
                        // UserInfoManager sees the new data.
                        AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                    }
                    val payConfIndexBean = userInfoDataBean.payConfIndex
                    if (payConfIndexBean != null) {
                        UserInfoManager.savePayConfIndex(payConfIndexBean.list)
                    }

                    if (userInfoDataBean.switcher != null) {
                        UserInfoManager.saveSwitcher(userInfoDataBean.switcher)
                    }

                    val hallowmas2023SkuConf = userInfoDataBean.hallowmas2023SkuConf
                    if (hallowmas2023SkuConf != null) {
                        UserInfoManager.saveHallowmas2023SkuConf(
                            hallowmas2023SkuConf.list
                        )
                    }
                    val vipConfInfoBean = userInfoDataBean.vipConf
                    if (vipConfInfoBean != null) {
                        UserInfoManager.saveVipConf(vipConfInfoBean.list)
                    }
                    val payInfoBean = userInfoDataBean.payConf
                    if (payInfoBean != null) {
                        UserInfoManager.savePayConf(payInfoBean.list)
                    }
                    val feedbackBeanList = userInfoDataBean.feed_back_type
                    if (feedbackBeanList != null) {
                        UserInfoManager.saveFeedbackConf(feedbackBeanList)
                    }
                    val geo: Geo? = userInfoDataBean.geo
                    if (geo != null) {
                        UserInfoManager.saveGeo(geo)
                    }
                    val promotionSkuConf: PromotionSkuConf? = userInfoDataBean.promotionSkuConf
                    if (promotionSkuConf != null) {
                        UserInfoManager.savePromotionSkuConf(promotionSkuConf.list)
                    }

                    LoadingDialogHelper.loadingPopup?.b()
                }
            },
            { LoadingDialogHelper.loadingPopup?.b() }
        )
    }

    /**
     * Entry point for a completed store purchase. It asks the server about transaction orderId
     * with status "1". If the returned order_info status is "1", the purchase is already settled
     * and only the local record keyed by that transaction id is removed. Any other status, or a
     * failed request, goes on to createOrderFromServer. A null body or null order_info ends the
     * flow with nothing done.
     */
    fun handlePurchase(payID: String, productId: String, orderId: String, purchaseToken: String, productType: String) {
        // Blanking the flag means verifications reached through this path send no is_wait_alert.
        isWaitAlert = ""
        this.productType = productType

        requestWithLoading(
            {
                val map: MutableMap<String, String> = LinkedHashMap<String, String>()
                map["transaction_id"] = orderId
                map["status"] = "1"
                NetworkApi.getApiService().queryAppPurchase(map)
            },
            { subOrderBean: SubOrderBean? ->
                subOrderBean?.let {
                    val orderInfo: OrderInfo? = it.order_info
                    if (orderInfo != null) {
                        if ("1" == orderInfo.status) {
                            Log.e("appQueryPurchase", "1111")
                            DatabaseManager.getInstance().deleteOrderByTransactionId(orderId)
                        } else {
                            Log.e("appQueryPurchase", "2222")
                            createOrderFromServer(payID, productId, orderId, purchaseToken)
                        }
                    }
                }
            },
            {
                Log.e("appQueryPurchase", "createOrderFromServer==code=" + it.errCode)

                createOrderFromServer(payID, productId, orderId, purchaseToken)
            }
        )

    }

    /**
     * Chooses how to verify the purchase. With a pay ID, the purchase is verified directly, using
     * that ID as its trade number. Without one, a new order is first created for productId, and
     * its returned trade number is then verified.
     */
    private fun createOrderFromServer(payID: String, productId: String, transactionId: String, purchaseToken: String) {
        if (payID.isEmpty()) {
            //2.根据productId 重新发起请求 生成订单id 去做轮训
            Log.e("appQueryPurchase","补单1")

            val payMap: MutableMap<String, String> = LinkedHashMap<String, String>()
            //productId
            payMap["pay_id"] = productId
            // payment_vid is sent as the literal text "null" rather than being left out.
            payMap["payment_vid"] = "null"
            payMap["payment_location"] = "Supplementary"  //补单
            requestWithLoading(
                {
                    val map = payMap
                    NetworkApi.getApiService().getWechatPrePayId(map)
                },
                { payParamsBean: PayParamsBean? ->
                    if (TextUtils.isEmpty(payParamsBean?.trade_no)) {
                        ToastBox.showToast(AppContextHolder.context().getString(R.string.fragment_bg_check_try_again))
                    } else {
                        // The counters are cleared so the new trade number gets the full
                        // verification and polling retry budget.
                        orderRetries = 0
                        verifyRetries = 0
                        verifyPayment(payParamsBean?.trade_no!!, productId, transactionId, purchaseToken)
                    }
                },
                { LoadingDialogHelper.loadingPopup?.b() }
            )
        } else {
            Log.e("appQueryPurchase","补单2")
            //1.调用验证接口
            verifyPayment(payID, productId, transactionId, purchaseToken)
        }
    }

    /**
     * Shared by all instances and filled lazily by verifyPayment; an empty value means it has not
     * been computed yet.
     */
    companion object {
        var appSignature = ""
        var packageName = ""
    }

}
