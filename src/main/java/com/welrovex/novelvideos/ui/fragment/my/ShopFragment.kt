/*
 * Shows the shop page's grid of one-time and subscription products and takes a purchase from the
 * server trade number through the store flow to a confirmed order, then offers a Facebook login
 * upgrade. Products come from UserInfoManager.payConf; when it is empty, CommonViewModel fetches
 * user info first. queryProducts then loads one-time details into shopItems and queries the
 * subscriptions with ShopBillingListener as callback. PayPlayViewModel runs a purchase in order:
 * payment yields a trade number, launchPurchase opens the store, the payment result is rechecked
 * until its status is 1, the order state is fetched, and the refreshed user info reloads the
 * products. Facebook results reach the callback manager through onActivityResult, and EventBus
 * messages with code 33 continue the login.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showErrorState
import app.billing.BillingManager
import app.billing.BillingStateListener
import app.billing.OrderReporter
import app.billing.ProductDetailsMerger
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.welrovex.novelvideos.viewmodel.pay.PaySubViewModel
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.data.response.PaymentResultBean
import com.welrovex.novelvideos.databinding.FragmentShopBinding
import com.welrovex.novelvideos.ui.adapter.ShopAdapter
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel
import com.welrovex.novelvideos.viewmodel.ShopViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayPlayViewModel
import com.facebook.login.LoginManager
import android.widget.TextView
import span.PrivacySpanHelper
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import app.generic.CallbackAdapter
import com.welrovex.novelvideos.app.view.dialog.DialogActionListener
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import event.EventMessage
import com.welrovex.novelvideos.app.util.ViewExt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class ShopFragment : DelegatePayFragment<ShopViewModel, FragmentShopBinding>() {

    /**
     * Created in initView with initData as its retry action; the user-info observer shows its
     * error state for any error code other than 1221 or 1105.
     */
    var loadService: LoadService<Any>? = null

    /**
     * getProductDetails reads its products, so both the submit button and the upgrade order id
     * depend on it; while it is null, payment is requested for "custom".
     */
    var payConf: PayConfBean? = null
    private var callbackManager: ActivityResultListener? = null

    val shopAdapter by lazy {
        ShopAdapter().also {
            it.setMultiTypeDelegate(object : BaseMultiTypeDelegate<PayConfBean>() {
                // In-app rows (subs_iden holding "IAP_PAYMENT") are type 11, subscriptions 12.
                override fun getItemType(data: List<PayConfBean>, position: Int): Int =
                    if ((data[position].subs_iden?.trim() ?: "").contains("IAP_PAYMENT")) 11 else 12
            }.apply {
                addItemType(11, R.layout.shop_item_k)
                addItemType(12, R.layout.shop_item_s)
            })
        }
    }

    val payPlayViewModel: PayPlayViewModel by viewModels()

    /**
     * The random key makes the provider build a new FBLoginViewModel for each fragment instance
     * instead of reusing one stored under a fixed key; lazy keeps that one instance for this
     * fragment's lifetime.
     */
    val fbLoginViewModel: FBLoginViewModel by lazy { ViewModelProvider(this@ShopFragment).get(UUID.randomUUID().toString(), FBLoginViewModel::class.java) }

    val commonViewModel: CommonViewModel by viewModels()

    /**
     * Cleared at the start of each queryProducts run, so reloading after a purchase or retry does
     * not duplicate rows.
     */
    val shopItems = ArrayList<PayConfBean>()

    override fun createObserver() {
        // A successful user-info fetch only continues to the product query if it left a non-empty
        // payConf; otherwise nothing further happens here.
        commonViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState.isSuccess) {
                UserInfoManager.payConf?.takeIf { it.isNotEmpty() }?.let { payConf ->
                     queryProducts()
                }
            } else {
                // These two codes retry through loadPayProducts, which queries products if payConf
                // is already filled and fetches user info again if not.
                when (uiState.errorCode) {
                    "1221", "1105" -> loadPayProducts()
                    else -> loadService?.let { showErrorState(it, "") }
                }
            }
        }

        payPlayViewModel.tradeNoLiveData.observe(this) {
            PopupHelper.loadingView?.b()
            // The trade number is required here: a null value throws before the store purchase
            // starts.
            launchPurchase(it!!, ShopBillingListener(this))
        }

        // A result without data ends the flow with a retry-later toast, status 1 moves on to the
        // order state, and any other status is rechecked below.
        payPlayViewModel.payResultLiveData.observe(this) {
            if (it.isSuccess) {
                if (it.data == null) {
                    ToastBox.showToast(R.string.fragment_pay_failed_try_later)
                    PopupHelper.loadingView?.b()
                } else {
                    val bean = it.data as PaymentResultBean
                    if (bean.status == 1) {
                        payPlayViewModel.getOrderState(bean.trade_no!!)
                    } else {
                        // retryCount grows by one per recheck, and polling stops once it exceeds
                        // 5; starting from 0, that gives six rechecks 100 ms apart before the
                        // failure toast.
                        if (payPlayViewModel.retryCount > 5) {
                            PopupHelper.loadingView?.b()
                            ToastBox.showToast(App.appContext.getString(R.string.fragment_pay_payment_failed))
                        } else {
                            payPlayViewModel.retryCount++
                            Handler().postDelayed(Runnable { payPlayViewModel.trade_no?.let { payPlayViewModel.checkOrderState(it) } }, 100)
                        }
                    }
                }
            } else {
                ToastBox.showToast(App.appContext.getString(R.string.fragment_bg_net_error))
                PopupHelper.loadingView?.b()
            }
        }

        // Any order-state result refreshes the user info, which drives the success handling below.
        payPlayViewModel.orderStateLiveData.observe(this) {
            payPlayViewModel.getUserInfo()
        }

        payPlayViewModel.userInfoLiveData.observe(this) {
            // Codes 1221 and 1105 clear the cached payConf, so the next step fetches user info
            // through CommonViewModel instead of querying stale products.
            if (!it.isSuccess) {
                when (it.errorCode) {
                    "1221", "1105" ->
                        UserInfoManager.payConfClear()
                }
            }
            UserInfoManager.payConf?.takeIf { vl -> vl.isNotEmpty() }?.let { vl -> queryProducts() } ?: run {
                    commonViewModel.getUserInfo()
                }

            // The success toast and this event follow every user-info response, including failed
            // ones.
            EventBus.getDefault().post(EventMessage(-1, 0))
            ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black, location = Location.CENTER)
                .showToast(R.string.fragment_pay_successful)
            val productId = getProductDetails()?.productId
            // The order id passed on is the first two characters of the product id, so "vip_month"
            // gives "vi"; a missing or one-character id gives an empty string.
            val orderId = if (productId != null && productId.length >= 2) productId.substring(0, 2) else ""
            ConsDataManager.getInstance()?.loginUpgrade(hostActivity, orderId, MyLoginUpdateListener(), object : DialogActionListener {
                // The login button of the guest upsell starts the Facebook login of this page.
                override fun onCancel2() {
                    LoginManager.getInstance().logInWithReadPermissions(this@ShopFragment, CommonUtils.permissions("public_profile"))
                }

                override fun onConfirm() {
                }
            })
        }


        // The dialog gets the login data with 33, the same code onMessageEvent reacts to.
        fbLoginViewModel.loginResult.observe(viewLifecycleOwner) {
            PopupHelper.loadingView?.b()
            KrRuleDialog.show(requireActivity(), it.data as LoginBean?, 33)
        }
        fbLoginViewModel.loginStatus.observe(viewLifecycleOwner) { }
    }

    override fun onResumeVisible() {
        // This runs on every visible resume, so the dark status and navigation bar styling is
        // applied again each time the page returns.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color._171819)
            transparentNavigationBar()
            init()
        }
    }

    override fun initView() {
        // Its retry reruns initData, so a failed load can be restarted from the error view.
        loadService = registerLoadSir(mBinding.nest) { initData() }
        EventTracker.trackEvent("a_ShopPage_Show", "wrmzs3")
        callbackManager = ActivityResultListener()
        // Logging out first clears any existing Facebook session, so a later login through this
        // page starts from a fresh session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
                Handler(Looper.getMainLooper()).post(ShopDelayedTask(this@ShopFragment, 4))
                // The authentication token may be null, but the access token is always sent with
                // the login request.
                fbLoginViewModel.getLoginFB_Geo(result.authenticationToken?.token, result.accessToken.token)
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
            }
        })
        mBinding.toolbar.titleView.text = App.appContext.getString(R.string.fragment_shop_title)
        mBinding.toolbar.rightText.text = App.appContext.getString(R.string.splash_sub_restore)
        mBinding.toolbar.root.setBackgroundColor(
            resources.getColor(
                R.color._171819
            )
        )
        // Restore goes through BillingManager's connection, and each purchase it reports is handed
        // to a new PaySubViewModel for handling.
        ViewExt.clickWithFilter(mBinding.toolbar.rightText) {
            // Replays the store's unfinished purchases; each one is verified with the server.
            BillingManager.getInstance().connectBilling(hostActivity, object : OrderReporter {
                override fun onPurchase(accountId: String, orderId: String, productId: String, purchaseToken: String, productType: String) {
                    PaySubViewModel().handlePurchase(accountId, productId, orderId, purchaseToken, productType)
                }
            })
            true
        }
        PrivacySpanHelper(App.appContext) { view ->
            // The membership label opens the membership terms, the other label the auto-renewal terms.
            ShopItemClickListener(this).openSubscribeWeb(
                if ((view as TextView).text == App.appContext.getString(R.string.splash_sub_membership_service))
                    App.appContext.getString(R.string.URL_HUIYUAN_01)
                else App.appContext.getString(R.string.URL_HUIYUAN_02)
            )
        }.apply {
            // The agreement text is built from the two labels, and each label is then tied to its
            // own terms link in the same order.
            setContent(
                String.format(
                    App.appContext.getString(R.string.splash_sub_agreement),
                    App.appContext.getString(R.string.splash_sub_membership_service),
                    App.appContext.getString(R.string.splash_sub_automatic_renewal)
                ),
                App.appContext.getString(R.string.splash_sub_membership_service),
                App.appContext.getString(R.string.splash_sub_automatic_renewal),
                App.appContext.getString(R.string.URL_HUIYUAN_01),
                App.appContext.getString(R.string.URL_HUIYUAN_02)
            )
            spanColor = R.color._929292
            underline = true
            attachTo(mBinding.vipTipsTv2)
        }

        mBinding.vipRv.layoutManager =
            GridLayoutManager(context, 2)
        setupRecyclerView(mBinding.vipRv, shopAdapter)
        // Posting defers ShopDelayedTask until after initView has returned.
        Handler(Looper.getMainLooper()).post(ShopDelayedTask(this, 0))
        mBinding.vipRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each cell gets a 9 dp left gap converted to pixels and truncated, so density
                // 2.625 gives 23.625, then 23 px.
                outRect.left = (9 * view.resources.displayMetrics.density).toInt()
            }
        })


        // This initial subscription query, with an empty product list, is posted to run after
        // initView returns and reports through ShopBillingListener.
        Handler(Looper.getMainLooper()).post {
            CommonViewModel.queryProductDetails(
                arrayListOf(),
                BillingClient.ProductType.SUBS,
                ShopBillingListener(this))
        }

        ViewExt.clickWithFilter(mBinding.submitTv) {
            PopupHelper.showLoading(hostActivity, "")
            // The loading popup stays open until the trade-number or result observers handle the
            // response.
            payPlayViewModel.payment(getProductDetails()?.productId ?: "custom")
            true
        }
        mBinding.vipTipsTv3.text =
            App.appContext.getString(R.string.fragment_shop_statement_01) +
            App.appContext.getString(R.string.fragment_shop_statement_02) +
            App.appContext.getString(R.string.fragment_shop_statement_03) +
            App.appContext.getString(R.string.fragment_shop_statement_04)
    }

    override fun initData() {
        // Shows the loading state before loadPayProducts picks between querying products and
        // fetching user info.
        loadService?.showLoadingState()
        loadPayProducts()
    }

    /**
     * Null until payConf is set, and also null when the selected entry has no products.
     */
    override fun getProductDetails(): ProductDetails? = payConf?.products

    // Facebook 登录回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding to the Facebook callback manager is what delivers login results to the
        // callback registered in initView.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage?) {
        if (message == null) {
            return
        }
        // isAdded guards against using hostActivity after the fragment has been detached.
        if (message.code == 33 && this.isAdded) {
            val loading = PopupHelper.showLoading(hostActivity, "")
            loading?.o()
            fbLoginViewModel.getUserInfo(message.data as String?, message.data1, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from the first onStart until onDestroy; both checks keep EventBus
        // from registering or unregistering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 按支付配置查询内购商品详情，其余商品交给回调处理
     */
    fun queryProducts() {
        val inApp = arrayListOf<String>()
        val subs = arrayListOf<String>()
        shopItems.clear()
        UserInfoManager.payConf!!.forEach {
            val subsIden = it.subs_iden?.trim() ?: ""
            // The test looks for the trimmed tag inside the literal "IAP_PAYMENT", so a tag equal
            // to "IAP_PAYMENT" counts as in-app and other tags count as subscriptions.
            if ("IAP_PAYMENT".contains(subsIden)) {
                inApp.add(it.id)
            } else {
                subs.add(it.id)
            }
        }
        CommonViewModel.queryProductDetails(
            inApp,
            BillingClient.ProductType.INAPP,
            object : BillingStateListener {
                // The priced one-time products come first; the subscriptions are then queried
                // and appended by ShopBillingListener, which shows the list.
                override fun onProductsLoaded(products: List<ProductDetails>) {
                    // One merger instance is shared through its static field and created on first
                    // use.
                    val merger = ProductDetailsMerger.instance ?: ProductDetailsMerger().also { ProductDetailsMerger.instance = it }
                    shopItems.addAll(merger.bindOneTimeDetails(UserInfoManager.payConf!!, products))
                    CommonViewModel.queryProductDetails(subs, BillingClient.ProductType.SUBS, ShopBillingListener(this@ShopFragment))
                }

                override fun onBillingUnavailable() {
                    ShopBillingListener(this@ShopFragment).onBillingUnavailable()
                }
            }
        )
    }

    fun loadPayProducts() {
        // Fetching user info ends in the uiState observer, which calls queryProducts once payConf
        // has entries.
        UserInfoManager.payConf?.takeIf { it.isNotEmpty() }?.let {
            queryProducts()
        } ?: commonViewModel.getUserInfo()
    }
}
