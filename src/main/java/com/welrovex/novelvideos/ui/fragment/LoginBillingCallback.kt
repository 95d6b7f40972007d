package com.welrovex.novelvideos.ui.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import appcontext.AppContextHolder
import app.billing.BillingStateListener
import app.billing.PriceUtils
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import com.android.billingclient.api.ProductDetails
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.FacebookCallback
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.DialogActionListener
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.NewVipConfigItemBean
import com.welrovex.novelvideos.data.response.NewVipItemBean
import com.welrovex.novelvideos.data.response.PayConfBean
import session.SessionManager
import app.startup.InitTask

class LoginBillingCallback(private val fragment: MainFragment01) : BillingStateListener, FacebookCallback<LoginResult>, PayCallback, DialogActionListener {
    fun onPurchaseIdle() {
    }

    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
        val fragment = this.fragment
        // accountId is the app order (trade no) the purchase was launched with; orderId is
        // Google's.
        fragment.getPayPlayViewModel().verifyPayment(accountId, productId, orderId, purchaseToken)
    }

    override fun onConfirm() {
        fragment.redDotView?.let { redDot ->
            redDot.visibility = View.GONE
        }
        // The flag is stored even when redDotView is null, so the hidden state outlasts this view.
        DynamicHolder.getInstance().saveBoolean("red_dot_is_showing", false)
    }

    override fun onCancel2() {
        val fragment = this.fragment
        LoginManager.getInstance().logInWithReadPermissions(fragment, CommonUtils.getPermissions("public_profile"))
    }

    override fun onPurchasesReceived() {
        val fragment = this.fragment
        // The task is posted only while the fragment is attached, and it runs later on the main
        // thread.
        if (fragment.isAdded) {
            Handler(Looper.getMainLooper()).post(MainFragmentTask(fragment, 4))
        }

    }

    override fun onError(facebookException: FacebookException) {
        val cause: Throwable? = facebookException.cause
        val message: String? = facebookException.message
        Log.e("Facebook", cause.toString() + message)
        Handler(Looper.getMainLooper()).post(InitTask(10))
    }

    override fun onFailure() {
    }

    override fun onCancel() {
        Handler(Looper.getMainLooper()).post(InitTask(11))
    }

    override fun onBillingUnavailable() {
        ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_bg_disconnect_from_gp))
        Handler(Looper.getMainLooper()).post(InitTask(9))
    }

    override fun onSuccess(loginResult: LoginResult) {
        SessionManager.instance.onLoginSuccess()
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
        val fragment = this.fragment
        if (fragment.isAdded) {
            Handler(Looper.getMainLooper()).post(MainFragmentTask(fragment, 6))
            // The authentication token may be null and is passed on as is.
            fragment.fbLoginViewModelHolder.getLoginFB_Geo(loginResult.authenticationToken?.token, loginResult.accessToken.token)
        }

    }

    override fun onProductsLoaded(productDetailsList: List<ProductDetails>) {
        // An empty result leaves payStatus, vipConfigList and the selection unchanged.
        if (productDetailsList.size > 0) {
            NetworkConfig.payStatus = 1
            val fragment = this.fragment
            // Double-checked creation, so only one shared merger is created even under concurrent
            // callbacks.
            if (ProductDetailsMerger.instance == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (ProductDetailsMerger.instance == null) {
                        ProductDetailsMerger.instance = ProductDetailsMerger()
                    }
                }
            }
            val newVipConfigList = ArrayList<NewVipConfigItemBean>()
            val payConfIndex: ArrayList<PayConfBean> = UserInfoManager.payConfIndex ?: arrayListOf()
            // The result follows the order of payConfIndex, not of productDetailsList. A null
            // payConfIndex gives an empty list.
            for (payItem in payConfIndex) {
                for (productItem in productDetailsList) {
                    Log.e("productDetails", "==>>$productItem")
                    if (payItem.id == productItem.productId) {
                        // A matched product with no subscription offers adds nothing, but it still
                        // ends the inner loop.
                        productItem.subscriptionOfferDetails?.let {
                            val index: NewVipItemBean = PriceUtils.lowestPriceItem(it)
                            // A missing formatted price becomes an empty string. The same string
                            // fills both price fields.
                            val price = index.formattedPrice ?: ""
                            // The amount is converted from micros: 4_990_000 micros gives 4.99. A
                            // missing amount gives 0.0.
                            newVipConfigList.add(
                                NewVipConfigItemBean(
                                    payItem.id,
                                    price,
                                    payItem.subs_iden ?: "",
                                    productItem.name,
                                    price,
                                    index.priceAmountMicros?.div(1_000_000.0) ?: 0.0,
                                    index.priceCurrencyCode!!,
                                    index,
                                    PriceUtils.highestPriceItem(it),
                                    null,
                                    productItem,
                                    false))
                        }
                        // 只取第一个匹配的商品
                        break
                    }
                }
            }
            // The previous list is replaced even when no product matched.
            fragment.vipConfigList = newVipConfigList
            fragment.vipConfigList?.let {
                if (it.size > 0) {
                    fragment.vipConfigList?.size?.let { size ->
                        for (index in 0 until size) {
                            // Only the first entry ends up selected and all others are cleared. An
                            // empty list leaves selectedVipConfig as it was.
                            if (index==0) {
                                fragment.selectedVipConfig = fragment.vipConfigList?.get(index)
                                fragment.selectedVipConfig?.isSelect = true
                            } else {
                                fragment.vipConfigList?.get(index)?.isSelect=false
                            }
                        }
                    }
                }
            }
        }
    }
}
