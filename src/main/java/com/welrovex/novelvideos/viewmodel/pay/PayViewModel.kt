package com.welrovex.novelvideos.viewmodel.pay

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.bumptech.glide.d
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.network.getApiService
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PaymentResultBean
import app.database.DatabaseManager
import app.playsession.AndroidUtils
import net.sydalor.ResultUiState

class PayViewModel : BaseViewModel() {

    var retryCount = 0

    val tradeNoLiveData = MutableLiveData<String?>()

    companion object {
        private var appSignature = ""        //app签名

        //缓存包名，只需获取一次
        private var packageName = ""
    }


    val payResultLiveData = MutableLiveData<ResultUiState<PaymentResultBean>>()
    val userInfoLiveData = MutableLiveData<ResultUiState<Any>>()


    private var paymentLocation: String? = "1"
    var payId: String? = ""
    private var productType: String? = ""

    var orderId: String? = ""
    var purchaseToken = ""
    var tradeNo = ""

    val orderStateLiveData = MutableLiveData<String>()


    /**
     * Polls the server for this order until status is "1", retrying 10 ms apart; retryCount is
     * shared with recharge and verifyPayment, and after 11 retries (12 calls in all) it gives up
     * with a toast.
     */
    fun getOrderState(orderId: String) {
        requestWithLoading({
            val map = LinkedHashMap<String, String>()
            map["order_id"] = orderId
            getApiService().getOrderPayResult(map)
        }, {
            if (it?.status == "1") {
                Log.e("getOrderState", "getOrderState000")
                // 支付成功
                orderStateLiveData.value = ""
                val dbMgr = DatabaseManager.getInstance()
                // The lookup holds the DatabaseManager instance's lock, so it is serialised with
                // other code that synchronises on that instance.
                val order = synchronized(dbMgr) {
                    dbMgr.database.payOrderDao().findByPayId(orderId)
                }
                if (order != null) {
                    // A confirmed order is marked "5" locally; a missing local row is skipped.
                    order.status = "5"
                    DatabaseManager.getInstance().handleEntities(order)
                }
            } else {
                if (retryCount > 10) {
                    ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER)
                        .showToast(R.string.fragment_pay_successful_fail)
                    LoadingDialogHelper.loadingPopup?.b()
                } else {
                    retryCount += 1
                    // Handler() binds to the current thread's looper.
                    Handler().postDelayed({ getOrderState(orderId) }, 10)
                }
            }
        }, {
            if (retryCount > 10) {
                ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER)
                    .showToast(R.string.fragment_pay_successful_fail)
                LoadingDialogHelper.loadingPopup?.b()
            } else {
                retryCount += 1
                Handler().postDelayed({ getOrderState(orderId) }, 10)
            }
        })
    }


    fun getUserInfo() {
        requestWithLoading(
            {
                getApiService().getUserInfo()
            },
            {
                // Each section is saved only when present, so an absent one keeps its previously
                // saved value. A null body posts nothing to userInfoLiveData.
                if (it != null) {
                    if (it.signIn != null) {
                        UserInfoManager.saveUserSignInfo(it.signIn)
                    }
                    if (it.userInfo != null) {
                        NetworkConfig.gold = it?.userInfo?.gold ?: 0
                        UserInfoManager.saveUserInfo(it.userInfo)
                        AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                    }
                    if (it.payConfIndex != null) {
                        UserInfoManager.savePayConfIndex(it.payConfIndex.list)
                    }
                    if (it.switcher != null) {
                        UserInfoManager.saveSwitcher(it.switcher)
                    }
                    if (it.hallowmas2023SkuConf != null) {
                        UserInfoManager.saveHallowmas2023SkuConf(it.hallowmas2023SkuConf.list)
                    }
                    if (it.vipConf != null) {
                        UserInfoManager.saveVipConf(it.vipConf.list)
                    }
                    if (it.payConf != null) {
                        UserInfoManager.savePayConf(it.payConf.list)
                    }
                    if (it.feed_back_type != null) {
                        UserInfoManager.saveFeedbackConf(it.feed_back_type)
                    }
                    if (it.geo != null) {
                        UserInfoManager.saveGeo(it.geo)
                    }
                    if (it.promotionSkuConf != null) {
                        UserInfoManager.savePromotionSkuConf(it.promotionSkuConf.list)
                    }
                    userInfoLiveData.value = ResultUiState(isSuccess = true)
                }
            },
            {
                userInfoLiveData.value = ResultUiState(
                    isSuccess = false,
                    errorCode = it.errorCode!!,
                    errorMsg = it.errorMsg
                )
            }
        )
    }

    fun recharge(
        from: String?,
        payId: String?,
        productType: String?,
        unit: String?,
        unitNum: Double?,
        fromVid: String?,
        dramaNum: String
    ) {
        this.paymentLocation = from
        this.payId = payId
        this.productType = productType

        // Free only when unitNum is exactly 0.0; null counts as paid.
        val isFreeBuy = if (unitNum == 0.0) "1" else "0"
        val map = LinkedHashMap<String, String?>()
        map["pay_id"] = payId
        map["unit"] = unit ?: ""
        map["unit_num"] = unitNum.toString()
        map["vid"] = fromVid
        map["drama_num"] = dramaNum
        map["payment_vid"] = fromVid
        map["payment_location"] = paymentLocation
        map["is_free_buy"] = isFreeBuy
        requestWithLoading({
            getApiService().getWechatPrePayId(map)
        }, {
            val tradeNo = it?.trade_no
            if (TextUtils.isEmpty(tradeNo)) {
                ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_check_try_again))
            } else {
                // A new order restarts the polling budget used by getOrderState and verifyPayment.
                retryCount = 0
                this.orderId = tradeNo!!
                tradeNoLiveData.value = tradeNo
            }
        }, {
            LoadingDialogHelper.loadingPopup?.b()
        })
    }


    /**
     * An empty payID falls back to the trade_no kept by recharge. This must run before orderId is
     * overwritten with the store's order id below; a later call with an empty payID would
     * otherwise send the previous store id.
     */
    fun verifyPayment(payID: String, productId: String, orderId: String, purchaseToken: String) {
        tradeNo = payID
        if (payID == "") {
            tradeNo = this.orderId!!
        }
        this.orderId = orderId
        this.purchaseToken = purchaseToken
        // Both values are cached in the companion, so they are computed once per process and
        // shared by every instance.
        if (packageName.isEmpty()) {
            packageName = AppContextHolder.getAppContext().packageName
        }
        if (appSignature.isEmpty()) {
            appSignature = d.getRawSignatureStr(
                AppContextHolder.getAppContext(),
                AppContextHolder.getAppContext().packageName
            )
        }

        val params = HashMap<String, String>()
        params["package_name"] = packageName
        params["token"] = purchaseToken
        params["product_id"] = productId
        params["trade_no"] = tradeNo
        params["transaction_id"] = orderId
        // productType is the one given to the last recharge call; "subs" maps to 2, anything else
        // to 1.
        params["type"] = if ("subs" == productType) "2" else "1"
        // Sandbox is flagged only when the app signature matches this fixed value.
        params["sandbox"] = if (TextUtils.equals(
                "caa2a614046c4d80964fae3677b6cead",
                appSignature
            )
        ) "1" else "0"
        // Omitted when the purchase location is null or empty.
        if (!TextUtils.isEmpty(paymentLocation)) {
            params["is_wait_alert"] = paymentLocation!!
        }
        val ipv6 = AndroidUtils.getIpv6Address()
        if (!ipv6.isNullOrEmpty()) {
            params["ipv6"] = ipv6
        }
        requestWithLoading({
            getApiService().notifyGooglePayment(params)
        }, {
            payResultLiveData.value = ResultUiState(isSuccess = true, data = it)
        }, {
            // Only when the shared counter is exactly 10 is the purchase handed to
            // PaySubViewModel; this block never increments it.
            if (retryCount == 10) {
                PaySubViewModel().handlePurchase(
                    tradeNo,
                    productId,
                    orderId,
                    purchaseToken,
                    productType
                )
            }
            payResultLiveData.value = ResultUiState(isSuccess = false)
        })
    }


}
