/*
 * Shows a single promotional coin pack, picked by the "skuid" argument from
 * UserInfoManager.promotionSkuConf, with its coin counts, price, doubled struck-through price and
 * a percentage. A pay click calls recharge on the pay view model, and the trade number that comes
 * back in tradeNoLiveData starts launchPurchase. A reported purchase goes to verifyPayment, and
 * payResultLiveData then either fetches the order state or retries. The order state triggers
 * getUserInfo, whose uiState posts EventBus messages through the AppInfoHelper alias. A Facebook
 * login callback is also registered, and its outcome is observed through FBLoginViewModel to store
 * tokens and show reward toasts.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDelegateDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayCoinViewModel
import app.playsession.EpisodeManager
import app.billing.BillingStateListener
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import event.EventMessage
import login.LoginRewardDialogs
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.welrovex.novelvideos.app.util.ViewExt
import app.billing.PayCallback
import app.billing.BillingManager

/**
 * onCreateView sets isCancelable to false, so the dialog closes only through the close button or
 * an explicit dismiss.
 */
class KCoinDialog : BaseDelegateDialogFragment() {
    /**
     * Read from the "skuid" argument in onCreateView. Only promotion confs whose id equals it are
     * copied into payConfs, so a null skuId matches only entries whose id is null.
     */
    var skuId: String? = null
    /**
     * Gets either a formatted percentage or a bare number from showPercent, depending on
     * NetworkConfig.language.
     */
    private var tvNum: LangTextView? = null
    private var tvNumTip: LangTextView? = null
    /**
     * Hidden by showPercent when the language is "ko".
     */
    private var tvTitle: LangTextView? = null

    /**
     * K币
     */
    var tvKIcon01: LangTextView? = null

    /**
     * 赠送K币
     */
    var tvKIcon02: LangTextView? = null

    /**
     * 价格
     */
    var tvPrice: LangTextView? = null
    /**
     * Shows twice the pack price, and the end of onCreateView gives it a strike-through paint
     * flag.
     */
    var tvOrg: LangTextView? = null

    /**
     * Wraps the rlt_bottom layout, and its reload callback runs queryProducts again.
     */
    var loadService: LoadService<*>? = null

    /**
     * Set only by the pay click, to payConfs[0]. While it is null, getProductDetails returns null
     * and the purchase callbacks return early without verifying.
     */
    private var selectedConf: PayConfBean? = null

    /**
     * Created in onCreateView and registered with LoginManager. onActivityResult forwards results
     * to it so the Facebook callback can fire.
     */
    private var activityResultListener: ActivityResultListener? = null
    /**
     * Cleared and refilled in onCreateView. Every display and the pay click read only index 0.
     */
    var payConfs: ArrayList<PayConfBean>? = ArrayList()

    /**
     * viewModels delegates are scoped to this fragment and are resolved lazily on first access to
     * value.
     */
    private val commonViewModelDelegate = viewModels<CommonViewModel>()
    private val payViewModelDelegate = viewModels<PayCoinViewModel>()
    private val fbLoginViewModelDelegate = viewModels<FBLoginViewModel>()

    /**
     * Becomes 100 for "en" and 10 otherwise. It multiplies the one-decimal gold share in
     * updatePercent.
     */
    private var percentScale = 10

    val fbLoginViewModel: FBLoginViewModel get() = fbLoginViewModelDelegate.value

    val payViewModel: PayCoinViewModel
        get() {
            return payViewModelDelegate.value
        }

    /**
     * Gives the ProductDetails held by the selected conf. The uiState observer takes its productId
     * after a successful payment.
     */
    override fun getProductDetails(): ProductDetails? {
        if (selectedConf == null) return null
        return selectedConf!!.products
    }

    companion object {
        var instance: KCoinDialog? = null
    }

    /**
     * Calls super only while the fragment is added and has a fragment manager, so a dismiss that
     * arrives after detachment is ignored.
     */
    override fun dismiss() {
        if (isAdded && fragmentManager != null) {
            super.dismiss()
        }
    }


    /**
     * Computes the share of gold in gold plus give, rounds it to one decimal and scales it. For
     * example, gold 300 and give 200 give 0.6, which shows 60 for "en" and 6 otherwise; with "ko",
     * showPercent turns 6 into "60%".
     */
    fun updatePercent() {
        try {
            // Reading index 0 throws on an empty or null list, and the catch below handles that
            // case.
            val gift = payConfs!![0].gold ?: 0
            val total = gift + (payConfs!![0].give ?: 0)
            // A zero total leaves tvNum unchanged.
            if (total != 0) {
                percentScale = if (NetworkConfig.language == "en") 100 else 10
                val dividePercent = gift.toFloat() / total.toFloat()
                // Locale.ROOT makes the formatter write "." as the decimal separator, so toFloat
                // can parse the result in every default locale.
                showPercent((DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(dividePercent).toFloat() * percentScale).toInt())
            }
        } catch (e: Exception) {
            // Any exception falls back to half the scale: 50 for "en", 5 otherwise.
            percentScale = if (NetworkConfig.language == "en") 100 else 10
            showPercent((percentScale.toDouble() * 0.5).toInt())
        }
    }

    /**
     * Uses FLOOR rounding with grouping and the default locale's symbols. For example, 1234.567
     * becomes "1,234.56" and 4.999 becomes "4.99".
     */
    fun formatPrice(price: Double): String {
        val df = DecimalFormat("#,###.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(price)
    }

    /**
     * Sends every conf id as an INAPP product query through CommonViewModel. It runs from onStart
     * and from the LoadSir reload. A null list returns at once, while an empty list still sends an
     * empty query.
     */
    private fun queryProducts() {
        if (payConfs == null) return
        val list: MutableList<String?> = ArrayList<String?>()
        for (conf in payConfs!!) {
            val unfetchedProductList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            list.add(conf.id)
        }
        commonViewModelDelegate.value.queryProductDetails(list, BillingClient.ProductType.INAPP, object : BillingStateListener {
            override fun onProductsLoaded(p0: List<ProductDetails>) {
            }

            // A billing outage is reported with the same failure toast as a failed purchase.
            override fun onBillingUnavailable() {
                payFail()
            }

            fun onPurchase(purchase: Purchase) {

            }

            // Returns without verifying when no pack has been selected. Only the first product id
            // of the purchase is sent, and orderId must be non-null or the assertion throws.
            fun onUnConsume(purchase: Purchase) {
                if (selectedConf == null) return
                // The purchase is sent for server verification and consumed afterwards. The server
                // pay id falls back to "" when none is held.
                paySuccessVer(
                    payid = payViewModel.payId ?: "",
                    productId = purchase.products[0],
                    orderId = purchase.orderId!!,
                    purchaseToken = purchase.purchaseToken,
                )

                // 消耗
                BillingManager.getInstance().consumePurchase(purchase, null)
                Log.d("consumePurchase", "Consumption requested. Provision item to user.")
            }


            fun onError(order_id: String?) {

            }
        })
    }

    /**
     * "en" shows the number plus "%". "ko" shows ten times the number plus "%", fills the tip and
     * hides the title. Every other language shows the bare number.
     */
    private fun showPercent(number: Int) {
        if (NetworkConfig.language == "en") {
            tvNum?.apply {
                text = String.format(App.instance!!.resources.getString(R.string.fragment_dialog_num), number.toString() + "%")
            }

        } else if (NetworkConfig.language == "ko") {
            tvNum?.apply {
                text = String.format(App.instance!!.resources.getString(R.string.fragment_dialog_num), (number * 10).toString() + "%")
            }
            tvNumTip?.apply {
                this.text = App.instance!!.resources.getString(R.string.fragment_dialog_num_title)
            }
            tvTitle?.visibility = View.GONE
        } else {
            tvNum?.apply {
                this.text = number.toString()
            }
        }
    }

    /**
     * Passes activity results on to the Facebook callback manager so LoginManager can deliver the
     * login outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultListener?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of dialog creation.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_gift_k_coins
            , container, false)
        isCancelable = false
        EventTracker.trackEvent("a_PormoAlert_Show", "m95sjy")
        skuId = arguments?.getString("skuid")
        // The rlt_bottom view must exist or the non-null assertion throws. A LoadSir retry
        // re-queries product details.
        loadService = registerLoadSir(view.findViewById<ConstraintLayout>(R.id.rlt_bottom)!!) {
            queryProducts()
        }

        activityResultListener = ActivityResultListener()
        LoginManager.getInstance().apply {
            // Any current Facebook session is logged out before the callback is registered.
            logOut()
            registerCallback(activityResultListener!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    PopupHelper.showLoading(requireContext(), getString(R.string.fragment_onsuccess))

                    val accessToken = loginResult.accessToken.token

                    // The authentication token may be null. The outcome arrives later through the
                    // loginResult and loginStatus observers below.
                    fbLoginViewModelDelegate.value.getLoginFB_Geo(
                        loginResult.authenticationToken?.token, accessToken
                    )
                }

                override fun onCancel() {
                    ToastBox.showToast(getString(R.string.fragment_cancel_update))
                    LoadingDialogHelper.popupView?.b()
                }

                override fun onError(exception: FacebookException) {
                    ToastBox.showToast(getString(R.string.fragment_onerror))
                    LoadingDialogHelper.popupView?.b()
                }

            })
        }

        // Receives the trade number created by recharge, which must be non-null here. That number
        // is also used as the pay id when the purchase is verified.
        payViewModel.tradeNoLiveData.observe(this) { tradeNO: String? ->
            LoadingDialogHelper.popupView?.b()

            launchPurchase(tradeNO!!,
                object : PayCallback {
                    fun onPrepared(p0: MutableList<ProductDetails>) {
                        for (productDetail in p0) {
                            Log.d("query1", "求orderId返回结果${productDetail.productId}")
                        }
                    }

                    // Polls the order state after 150 ms and increments retryCount. Once the count
                    // exceeds 10, a failure toast is shown instead of polling again.
                    override fun onPurchasesReceived() {
                        Log.d("retryCount", "${payViewModel.retryCount}")
                        if (payViewModel.retryCount > 10) {
                            LoadingDialogHelper.popupView?.b()
                            ToastBox.showToast(App.instance!!.getString(R.string.fragment_pay_payment_failed))
                        } else {
                            Handler().postDelayed({
                                payViewModel.getOrderState(tradeNO!!)
                            }, 150L)
                            payViewModel.retryCount++
                        }
                    }


                    // BillingManager acknowledges or consumes the purchase before it reports success.
                    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
                        // Skips verification when no pack was selected. Otherwise it verifies with
                        // the trade number as the pay id, falling back to "" if that number is
                        // null.
                        if (selectedConf == null) return
                        paySuccessVer(
                            payid = tradeNO?: "",
                            productId = productId,
                            orderId = orderId,
                            purchaseToken = purchaseToken,
                        )
                    }

                    override fun onFailure() {
                        Log.d("query1", "payifo==failure")
                        // Shows the failure toast on the main thread through payFail.
                        payFail()
                    }

                    fun onError(order_id: String?) {
                        Log.d("query1", "payifo==${order_id}")
                    }

                })
        }


        // On a successful result, status 1 fetches the order state for trade_no. Any other status
        // posts KCoinDialogTask after 150 ms, up to the same retryCount limit that the purchase
        // callback uses, so the two paths share one counter. A null payload, or a failed result,
        // shows an error toast.
        payViewModel.payResultLiveData.observe(this) {
            if (it.isSuccess) {
                val data = it.data
                if (data == null) {
                    ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                    LoadingDialogHelper.popupView?.b()
                } else {
                    if (data.status == 1) {
                        payViewModel.getOrderState(data.trade_no!!)
                    } else {
                        if (payViewModel.retryCount > 10) {
                            LoadingDialogHelper.popupView?.b()
                            ToastBox.showToast(App.instance!!.getString(R.string.fragment_pay_payment_failed))
                        } else {
                            payViewModel.retryCount++
                            Handler().postDelayed(KCoinDialogTask(this@KCoinDialog, 1), 150L)
                        }
                    }
                }
            } else {
                ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error))
                LoadingDialogHelper.popupView?.b()
            }
        }

        // Refreshing the user info leads to the uiState observer below.
        payViewModel.orderStateLiveData.observe(this) {
            // 支付成功获取用户信息
            commonViewModelDelegate.value.getUserInfo()
        }

        commonViewModelDelegate.value.apply {
            // Posts EventMessage(-1, 12) and EventMessage(-1, -1), then shows a centred success
            // toast. It takes the first two characters of the selected productId, so "abcd" gives
            // "ab", while a null or one-character id gives "". That value is passed to
            // loginUpgrade together with empty listeners.
            uiState.observe(this@KCoinDialog) {
                AppInfoHelper.getDefault().post(
                    EventMessage(-1, 12)
                )
                AppInfoHelper.getDefault().post(
                    EventMessage(-1, -1)
                )
                ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER).showToast(R.string.fragment_pay_successful)

                val gainProductDetail = this@KCoinDialog.getProductDetails()?.productId
                Log.e("gainProductDetail", gainProductDetail.toString())
                var languageType = ""
                if (gainProductDetail != null) {
                    if (gainProductDetail.length >= 2) {
                        languageType = gainProductDetail.substring(0, 2)
                    }
                }
                Log.e("gainProductDetail", languageType)
                ConsDataManager.getInstance()?.loginUpgrade(requireActivity(), languageType, object : ConsDataManager.LoginUpdateListener {
                    override fun normalAction() {

                    }

                }, object : DialogActionListener {
                    override fun onCancel2() {
                    }

                    override fun onConfirm() {
                    }

                })
            }
        }


        //登录
        fbLoginViewModelDelegate.value.loginResult.observe(viewLifecycleOwner) {//登录结果
            // The "from" argument picks the reward type: "gift" gives 23, "gift_tab" gives 24, and
            // any other value skips onLoginResult. onLoginFinished runs in every case.
            LoadingDialogHelper.popupView?.b()
            if (arguments?.getString("from") == "gift") {
                LoginRewardDialogs.onLoginResult(
                    requireActivity(),
                    loginBean = it.data as LoginBean?,
                    type = 23
                )
            } else if (arguments?.getString("from") == "gift_tab") {
                LoginRewardDialogs.onLoginResult(
                    requireActivity(),
                    loginBean = it.data as LoginBean?,
                    type = 24
                )
            }
            LoginRewardDialogs.onLoginFinished()
        }
        // On success with data, it records the login flag and tokens (an empty string when oauth
        // is null), the session token, the user id and the first-login reward state. The events
        // and the gold sync below run even when data is null.
        fbLoginViewModelDelegate.value.loginStatus.observe(viewLifecycleOwner) {//登录状态
            if (it.isSuccess) {
                val data = it.data1
                if (data != null) {
                    EventTracker.trackEvent(
                        "LoginGuide_Login_Suc",
                        "co382x",
                        mutableMapOf(Pair("value", "buy"))
                    )
                    (data as LoginBean).let { loginBean ->
                        DynamicHolder.getInstance()
                            .saveBoolean("hasLogin", true)
                        DynamicHolder.getInstance().saveString(
                            "access_token",
                            loginBean.oauth?.access_token ?: ""
                        )
                        DynamicHolder.getInstance().saveString(
                            "refresh_token",
                            loginBean.oauth?.refresh_token ?: ""
                        )
                        UserInfoManager.run {
                            saveToken(loginBean.token)
                            userInfo?.apply {
                                userId = loginBean.user_info.id
                            }
                            is_new_binding = loginBean.is_new_binding ?: false
                            firstLoginRewards = loginBean.first_login_rewards
                        }
                    }
                }
                AppInfoHelper.getDefault()
                    .post(EventMessage(-1, 17))
                AppInfoHelper.getDefault()
                    .post(EventMessage(-1, 9))
                UserInfoManager.userInfo?.let { userInfo ->
                    NetworkConfig.gold = userInfo.gold
                }
                // A new binding whose reward send is not "ok" shows no toast at all. Every other
                // success shows the plain login-success toast.
                if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                    val firstLoginRewards = UserInfoManager.firstLoginRewards
                    // `and` evaluates both sides, and the right side is already false when send is
                    // null, so the test comes down to send == "ok".
                    if ((firstLoginRewards?.send != null) and (UserInfoManager.firstLoginRewards?.send == "ok")) {
                        ToastBox.showToast(
                            java.lang.String.format(
                                App.instance!!.getString(R.string.login_reward_tip),
                                UserInfoManager.firstLoginRewards?.coins
                            )
                        )
                    }
                } else {
                    ToastBox.showToast(App.instance!!.getString(R.string.fragment_login_success))
                }
                val consData = ConsDataManager.getInstance()
                consData?.tipLoginDialogDismiss()
            } else {
                // A failure shows a toast only when its data equals "loginFB_0".
                if (it.data == "loginFB_0") {
                    ToastBox.showToast(App.instance!!.getString(R.string.fragment_login_fail))
                }
            }

            // Runs after both the success and the failure branch.
            KrRuleDialog.currentInstance?.b()
            LoadingDialogHelper.popupView?.b()
        }


        // Refilled only when UserInfoManager.payConf is non-null. promotionSkuConf must then be
        // non-null. Every entry with a matching id is added, but only the first one is displayed
        // and bought.
        payConfs?.clear()
        UserInfoManager.run {
            payConf?.let {
                for (index in promotionSkuConf!!.indices) {
                    if (promotionSkuConf?.get(index)?.id == skuId) {
                        payConfs?.add(promotionSkuConf?.get(index)!!)
                    }
                }
            }
        }

        tvNum = view.findViewById(R.id.tv_num)
        tvNumTip = view.findViewById(R.id.tv_num_tip)
        tvTitle = view.findViewById(R.id.tv_title)
        tvKIcon01 = view.findViewById(R.id.tv_k_icon01)
        tvKIcon02 = view.findViewById<LangTextView>(R.id.tv_k_icon02)
        tvPrice = view.findViewById(R.id.tv_price)
        tvOrg = view.findViewById(R.id.tv_org)

        // With no matching conf, the texts keep their layout defaults and no percentage is
        // computed.
        if (payConfs != null && payConfs!!.isNotEmpty()) {
            //K币
            tvKIcon01?.apply {
                text = String.format(
                    App.instance!!.getString(R.string.fragment_play_coin),
                    "${payConfs!![0].gold}"
                )
            }
            tvKIcon02?.apply {
                text = String.format(
                    App.instance!!.getString(R.string.fragment_play_coin),
                    "${payConfs!![0].give}"
                )
            }

            //价格
            tvPrice?.apply {
                // For example, money 4.99 shows "$4.99", and the original price below shows 9.98.
                this.text = "$" + formatPrice(payConfs!![0].money.toDouble())
            }

            tvOrg?.apply {
                text = String.format(
                    App.instance!!.getString(R.string.fragment_dialog_yj),
                    "$" + formatPrice(payConfs!![0].money.toDouble() * 2)
                )
            }

            updatePercent()
        }


        ViewExt.clickWithFilter(view.findViewById<View>(R.id.img_close)) {
            dismiss()
        }

        // Logs the click, then returns when there is no conf. It selects the first conf and, if
        // the fragment is still added, shows a loading popup and starts recharge. The trade number
        // it yields comes back through tradeNoLiveData.
        ViewExt.clickWithFilter(view.findViewById<View>(R.id.ll_pay)) {
            EventTracker.trackEvent("a_PormoAlert_BuyClick", "192s9n")
            if (payConfs == null || payConfs!!.isEmpty() || payConfs!!.size <= 0) {
                return@clickWithFilter
            }

            selectedConf = payConfs!![0]
            if (isAdded) {
                val loading = PopupHelper.showLoading(requireContext(), resources.getString(R.string.fragment_pay_create_order))
                loading?.o()
                payViewModel.recharge(
                    from = "giftbanner",
                    payId = selectedConf?.id ?: "",
                    productType = BillingClient.ProductType.INAPP,
                    unit = selectedConf?.countryUnit ?: "",
                    unitNum = selectedConf?.countryPrice,
                    fromVid = if (NetworkConfig.sourceId == "-1") "" else NetworkConfig.sourceId ?: "",
                    dramaNum = (EpisodeManager.getInstance().index + 1).toString(), // 也就是说下标需要默认加1
                )
            }
        }

        // Assigning flags replaces any existing paint flags with strike-through and anti-aliasing
        // only.
        tvOrg?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        return view
    }

    /**
     * Launched in lifecycleScope, which runs on the main dispatcher, so billing callbacks can show
     * the toast without a thread hop.
     */
    private fun payFail() {
        lifecycleScope.launch {
            ToastBox.showToast(App.instance!!.getString(R.string.fragment_pay_payment_failed))
            LoadingDialogHelper.popupView?.b()
        }
    }

    /**
     * verifyPayment runs in lifecycleScope, so it is cancelled if the dialog is destroyed first.
     * Its outcome is observed through payResultLiveData.
     */
    fun paySuccessVer(
        payid: String,
        productId: String,
        orderId: String,
        purchaseToken: String,
    ) {
        lifecycleScope.launch {
            payViewModel.verifyPayment(
                payID = payid,
                productId = productId,
                orderId = orderId,
                purchaseToken = purchaseToken
            )
        }
    }


    /**
     * The dim and wrap-content size are applied on each resume, once the dialog window exists.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setDimAmount(0.7f)
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Product details are queried every time the dialog starts, and also on a LoadSir retry.
     */
    override fun onStart() {
        super.onStart()
        queryProducts()
    }
}
