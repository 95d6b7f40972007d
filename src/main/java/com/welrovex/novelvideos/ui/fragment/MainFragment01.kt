/*
 * Runs the app's launch screen and main tab host, and routes incoming deeplinks. initViews records
 * first-open state, resets daily counters when the date changes, replays pending orders and starts
 * checkGdprConsent. That check reaches initConsentSdk once, which calls initSplash. initSplash
 * picks the returning-user path or the first-install path (gender page, then subWork with a
 * subscription offer or the main tabs). Deeplinks come from App.deeplinkUrl, DspDataState
 * attribution data and EventBus messages, and all end in parseDeeplink. isFirstFlow is guarded by
 * flowLock, deeplink handling by lock, and every delayed task goes through the shared companion
 * handler, which onDestroyView and onDestroy clear.
 */
package com.welrovex.novelvideos.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder as ContextProvider
import app.billing.BillingManager
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.facebook.login.LoginManager
import com.free.baselib.util.ActivityPageManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.ext.initMain
import com.welrovex.novelvideos.app.ext.nav
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.ext.navigateAction1
import com.welrovex.novelvideos.app.ext.navigating
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.app.view.banner.transformers.Transformer
import com.welrovex.novelvideos.app.view.dialog.DeeplinkDialog
import com.welrovex.novelvideos.app.view.dialog.KCoinDialog
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.app.view.banner.XBanner
import com.welrovex.novelvideos.app.view.dialog.TipLoginDialog
import com.welrovex.novelvideos.data.enity.DSPBean
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.viewmodel.UserInfoSuccessHandler
import com.welrovex.novelvideos.data.response.UserInfoDataBean
import net.sydalor.ResultUiState
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData
import com.welrovex.novelvideos.data.response.IsGDPR
import com.welrovex.novelvideos.data.response.NewVipConfigItemBean
import com.welrovex.novelvideos.data.response.SubBannerBean
import com.welrovex.novelvideos.data.response.VIDBean
import com.welrovex.novelvideos.databinding.FragmentMain01Binding
import com.welrovex.novelvideos.ui.activity.WebActivity
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel
import com.welrovex.novelvideos.viewmodel.MainFragmentViewModel01
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.pay.PaySubViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel
import app.database.DatabaseManager
import userdata.UserRecord
import event.EventMessage
import app.codec.CodecHelper
import keyboard.KeyboardUtils
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.WatchTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.welrovex.novelvideos.app.util.DspDataState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import z8.j_2 as PopupOptions
import spans.LinkTextBuilder
import app.subscription.SubscriptionTexts
import webapp.TaskRunnable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

/**
 * Built on DelegatePayFragment with MainFragmentViewModel01 and the main binding.
 * getProductDetails hands the delegate the products of selectedVipConfig, so payments started from
 * the offer page use whichever tier selectVipConfig last marked.
 */
class MainFragment01 : DelegatePayFragment<MainFragmentViewModel01, FragmentMain01Binding>() {

    /**
     * Set by parseDeeplink when a web2app link arrives while no player is open. It is kept so
     * onDestroyView can remove it from handler before it runs on a destroyed view.
     */
    var deeplinkRunnable: TaskRunnable? = null

    /**
     * Index of the shown tab. Message code 19 resumes the child fragment of this page, and message
     * code 0 skips the badge update while it equals 2, the tab that carries unreadView.
     */
    var currentPage = 0

    /**
     * Inflated and added to the fourth bottom item (index 3). Its visibility is mirrored in the
     * "red_dot_is_showing" preference, so initViews can restore it on the next launch.
     */
    var redDotView: View? = null

    /**
     * Badge added to the third bottom item (index 2). Its visibility is set only by initViews and
     * updateUnreadBadge, from today's sign-in state.
     */
    var unreadView: View? = null

    var bottomNavItem: BottomNavigationItemView? = null

    /**
     * Replaced by a new dialog on every showTipLoginDialog call; only the latest instance is held.
     */
    var loginTipDialog: TipLoginDialog? = null

    /**
     * Created in initSplash and registered with the Facebook LoginManager. onActivityResult
     * forwards results to it, so a login result that arrives before initSplash has run is dropped.
     */
    var activityResultListener: ActivityResultListener? = null

    /**
     * Row inserted into the local user table on first install. A non-empty table is what sends
     * later launches down the returning-user path.
     */
    var launchRecord: UserRecord? = null

    /**
     * Set only by selectVipConfig. submitPayOrder sends its id, unit and price, and while it is
     * null those arguments become empty strings or null.
     */
    var selectedVipConfig: NewVipConfigItemBean? = null

    /**
     * subWork fills the three tier rows only when it holds at least three items, and
     * selectVipConfig indexes into it by tab position.
     */
    var vipConfigList: ArrayList<NewVipConfigItemBean>? = null

    /**
     * User rows read once in initViews. initSplash treats null or empty as a first install.
     */
    var localRecords: ArrayList<UserRecord>? = null

    var delayedRunnable: Runnable? = null

    /**
     * Posted 2 seconds after handlePendingDeeplink on a cold start, and removed in onDestroyView.
     */
    var pendingRunnable: MainFragmentTask2? = null

    /**
     * Monitor for message codes 6, 28 and 29, so checking deeplinkConsumed and consuming
     * App.deeplinkUrl from one message cannot interleave with another.
     */
    val lock: Any = Any()

    /**
     * requestSubscriptionList shows the gender page only when tryLock succeeds. No code in this
     * class unlocks it, so at most one call per fragment instance gets through.
     */
    val viewLock = Mutex()

    val payLock = Mutex()

    /**
     * Guards isFirstFlow inside checkGdprConsent, so the success branch, the failure branch and
     * retries together start initConsentSdk at most once.
     */
    val flowLock = Mutex()

    val commonViewModel: CommonViewModel by viewModels()

    /**
     * Source of the trade number, pay result, order state and user info LiveData observed in
     * initListeners. submitPayOrder also reaches it through getPayPlayViewModel.
     */
    val payPlayViewModelHolder: PayViewModel by viewModels()

    /**
     * Stored under a random UUID key, so this fragment gets its own instance instead of the one
     * kept under the class's default key. Being lazy, it is first created when initListeners
     * observes loginStatus.
     */
    val fbLoginViewModelHolder: FBLoginViewModel by lazy {
        val factory = ViewModelProvider(this)
        val uuid = UUID.randomUUID()
        factory.get(uuid.toString(), FBLoginViewModel::class.java)
    }

    var source = "appopen"

    //是否是首次流程的标志 默认需要执行
    var isFirstFlow = true

    /**
     * initSplash sets it back to true on each run, and requestSubscriptionList clears it when it
     * shows the gender page.
     */
    var needShowGender = true

    val refreshTask = MainFragmentTask2(this, 2)

    var deeplinkId: Int? = 1

    /**
     * Runs once per view. The order matters: the first-open flag must be set before
     * checkGdprConsent is launched, because initSplash and subWork read NetworkConfig.isFirstOpen
     * and localRecords later.
     */
    override fun initViews() {
        // The user agent is read once from a throwaway WebView and cached in NetworkConfig. The
        // view is destroyed at once because only the settings string is needed.
        if (NetworkConfig.userAgent.isNullOrEmpty()) {
            val webView = WebView(hostActivity)
            val webSettings = webView.settings
            NetworkConfig.userAgent = webSettings.userAgentString!!
            webView.destroy()
        }

        ConsDataManager.getInstance()?.setHasShowDeepDialog(false)

        // Each of these listeners returns true and so consumes every touch. The bottom bar and the
        // splash, subscribe and gender overlays ignore taps until showMainView replaces the bar's
        // listener with one that returns false.
        mBinding.bottomNavigationBar.setOnTouchListener { _, _ -> true }
        mBinding.splashBinding.rootLayout.setOnTouchListener { _, _ -> true }
        mBinding.subscribeBinding.rootLayout.setOnTouchListener { _, _ -> true }
        mBinding.sexChooseBinding.rootLayout.setOnTouchListener { _, _ -> true }

        // isFirstOpen starts as false and becomes true only when the user table is empty. Reads
        // and writes lock on the DatabaseManager instance, the same monitor initSplash uses for
        // its insert.
        NetworkConfig.isFirstOpen = false
        val databaseManager = DatabaseManager.getInstance()
        val records = synchronized(databaseManager) {
            databaseManager.database.userDao().queryAllUsers()
        }
        localRecords = records
        if (records.isEmpty()) {
            NetworkConfig.isFirstOpen = true
        }

        PopupHelper.loadingView = null

        //默认隐藏了那些控件
        mBinding.sexChooseBinding.rootLayout.visibility = View.GONE
        // Per-launch flags. Clearing deeplinkConsumed lets this launch's deeplink be handled once
        // by the message handlers, which return early once it is set.
        DynamicHolder.getInstance().putBoolean("hasShowVideo", false)
        NetworkConfig.deeplinkConsumed.set(false)
        NetworkConfig.nextAutoPlay =
            DynamicHolder.getInstance().getString("next_auto_play")
        mBinding.mainViewPager.initMain(this)

        //取消图标默认染色
        mBinding.bottomNavigationBar.itemIconTintList = null
        if (isAdded) {
            val bottomNavigationView = mBinding.bottomNavigationBar

            // Child 0 of the navigation view is its menu view, and items are fetched by position.
            // Index 2 gets the unread badge and index 3 the red dot, so reordering the menu moves
            // both.
            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

            bottomNavItem = menuView.getChildAt(2) as BottomNavigationItemView

            unreadView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.activity_unread, bottomNavItem, false)
            bottomNavItem?.addView(unreadView)
            // The badge text is the currency format string filled with "+15".
            unreadView?.findViewById<TextView>(R.id.tv_msg_count)
                ?.setText(
                    String.format(
                        ContextProvider.getContext().getString(R.string.fragment_my_t_currency),
                        "+15"
                    )
                )

            // The badge is hidden first. updateUnreadBadge(0) then shows it only when sign-in info
            // is already loaded and today_sign is not 1.
            unreadView?.visibility = View.GONE
            updateUnreadBadge(0)

            val redDotItem = menuView.getChildAt(3) as BottomNavigationItemView
            redDotView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.activity_meunread, bottomNavItem, false)
            redDotItem.addView(redDotView)

            val shouldShowRedDot =
                (DynamicHolder.getInstance().preferences as SharedPreferences)
                    .getBoolean("red_dot_is_showing", false)
            if (shouldShowRedDot) {
                redDotView?.visibility = View.VISIBLE
            } else {
                redDotView?.visibility = View.GONE
            }
        }

        // A new MainFragmentCallbacks handles tab selection here. Other new instances of the same
        // class serve as the banner click, link text, AppLovin init and push token listeners.
        mBinding.bottomNavigationBar.setOnNavigationItemSelectedListener(MainFragmentCallbacks(this))

        // Each of the four tabs gets its own MainFragmentLongClickListener.
        mBinding.bottomNavigationBar.findViewById<View>(R.id.home).setOnLongClickListener(MainFragmentLongClickListener())
        mBinding.bottomNavigationBar.findViewById<View>(R.id.find).setOnLongClickListener(MainFragmentLongClickListener())
        mBinding.bottomNavigationBar.findViewById<View>(R.id.gift)
            .setOnLongClickListener(MainFragmentLongClickListener())
        mBinding.bottomNavigationBar.findViewById<View>(R.id.my).setOnLongClickListener(MainFragmentLongClickListener())

        // Only when last_login_platform is "2". If the stored purchase time plus 600000 ms is
        // still ahead, the countdown resumes with the remaining time: stored at T and now T+4
        // minutes leaves 360000 ms. Otherwise, if today's purchase flag is set and the dot has not
        // been shown today, the dot is shown once and both flags are saved.
        if (DynamicHolder.getInstance().getString("last_login_platform") == "2") {
            val timeCountDown =
                DynamicHolder.getInstance().getLong(-1L, "today_first_88buy_success_times")
            if (timeCountDown != -1L && timeCountDown + 600000L > System.currentTimeMillis()) {
                val endTime = timeCountDown + 600000L
                ConsDataManager.getInstance()
                    ?.setCountDownTimer(endTime - System.currentTimeMillis())
                ConsDataManager.getInstance()?.mPfCountDownTimer?.timerStart(false)
            } else if ((DynamicHolder.getInstance().preferences as SharedPreferences).getBoolean(
                    "today_first_88buy_success",
                    false
                ) &&
                !(DynamicHolder.getInstance().preferences as SharedPreferences)
                    .getBoolean("today_has_show_red_dot", false)
            ) {
                DynamicHolder.getInstance().putBoolean("today_has_show_red_dot", true)
                DynamicHolder.getInstance().putBoolean("red_dot_is_showing", true)
                redDotView?.visibility = View.VISIBLE
            }
        }

        // Runs in viewModelScope. In this class initSplash is called only from initConsentSdk, and
        // only checkGdprConsent calls that, so this launch is what starts the whole splash flow.
        viewModel.viewModelScope.launch {
            checkGdprConsent()
        }

        // Counts cold opens per day in todayLqdTimes and reports the new count as "value".
        // Clearing App.isColdLaunch stops a recreated fragment in the same process from counting
        // again.
        if (App.isColdLaunch) {
            val countLiQiDongTimes =
                (DynamicHolder.getInstance().preferences as SharedPreferences).getInt("todayLqdTimes", 0) + 1

            DynamicHolder.getInstance().putInt("todayLqdTimes", countLiQiDongTimes)

            val params = LinkedHashMap<String, String>()
            params["value"] = countLiQiDongTimes.toString()
            EventTracker.trackEvent("a_app_open", "yn50sz", params)
            EventTracker.trackEvent("a_Splash_Show", "guqcs6")
            App.isColdLaunch = false
        }

        // Both times are formatted as yyyy-MM-dd in the default time zone. Daily counters reset
        // only when the dates differ and the clock moved forward: last open 23:50 on day 1 and now
        // 00:10 on day 2 resets them. On the first ever run open_time is 0, so the 1970 date
        // differs and the reset runs.
        val lastLaunchDateInms = DynamicHolder.getInstance().getLong(0L, "open_time")
        val currentTimeMillis = System.currentTimeMillis()

        val lastLaunchTime = Date(lastLaunchDateInms)
        val currentTime = Date(currentTimeMillis)

        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

        val format11 = dateFormat.format(lastLaunchTime)
        val format2 = dateFormat.format(currentTime)

        //同一天  不做处理
        if (!format11.equals(format2)) {
            if (currentTimeMillis > lastLaunchDateInms) {
                NetworkConfig.todayTaskTimes = 0
                DynamicHolder.getInstance().putLong(0L, "constatTaskTime")
                DynamicHolder.getInstance().putInt("todayTaskTimes", 0)
                DynamicHolder.getInstance().putInt("todayChangeTimes", 0)
                DynamicHolder.getInstance().putInt("watched_today_counts", 0)
                DynamicHolder.getInstance().putInt("watchCounts", 0)
                DynamicHolder.getInstance().putBoolean("hasShowGiftDialog", false)
                DynamicHolder.getInstance().putBoolean("hasReportOnceToady", false)
                DynamicHolder.getInstance().putBoolean("hasShowHalloweenDialog", false)
                DynamicHolder.getInstance().putBoolean("hasShowChrismasDialog", false)
                DynamicHolder.getInstance().putBoolean("today_has_show_red_dot", false)
                DynamicHolder.getInstance().putBoolean("today_first_88buy_success", false)
                WatchTime.todaySeconds = 0
                WatchTime.taskSeconds = 0L
                NetworkConfig.todayShowTimes = 0
            }
        }

        // Saved only after the comparison, so the next launch compares against this one.
        DynamicHolder.getInstance().putLong(System.currentTimeMillis(), "open_time")

        // Written only while empty, so it keeps the first launch date.
        if (DynamicHolder.getInstance().getString("install_day_format").isNullOrEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = simpleDateFormat.format(Date())
            DynamicHolder.getInstance().putString("install_day_format", format)
        }

        // Each order with status "3" is replayed through handlePurchase on its own new
        // PaySubViewModel. Orders with other statuses are left as they are.
        val orderManager = DatabaseManager.getInstance()
        val payOrderList = synchronized(orderManager) {
            orderManager.allOrders
        }
        for (payOrder in payOrderList) {
            if (payOrder.status == "3") {
                val subViewModel = PaySubViewModel()
                subViewModel.handlePurchase(
                    payOrder.payid,
                    payOrder.productId,
                    payOrder.googleOrderId,
                    payOrder.purchaseToken,
                    payOrder.productType
                )
            }
        }

        BillingManager.getInstance().connectBilling(requireActivity(), CodecHelper(25))
    }

    /**
     * Returns null until selectVipConfig has picked a tier.
     */
    override fun getProductDetails(): ProductDetails? {
        return selectedVipConfig?.products
    }

    /**
     * Subscribes the app-wide events, the pay flow LiveData, the Facebook login results and the
     * view model's event stream. Each LiveData callback builds a fresh observer object for every
     * emission.
     */
    override fun initListeners() {
        // The same MainFragmentObserver2 class is used with modes 1, 2 and 0 for the unread, login
        // and user data events.
        AppEventHub.getInstance().unreadEvent.observeInFragment(this, MainFragmentObserver2(this, 1))
        AppEventHub.getInstance().loginEvent.observeInFragment(this, MainFragmentObserver2(this, 2))
        AppEventHub.getInstance().signEvent.observeInFragment(this, MainFragmentObserver())

        // A null trade number is skipped, while a null order state is passed on as an empty
        // string.
        getPayPlayViewModel().tradeNoLiveData.observe(viewLifecycleOwner) {
            it?.let { tradeNo -> MainFragment01CreateObserver4(this).invoke(tradeNo) }
        }
        getPayPlayViewModel().payResultLiveData.observe(viewLifecycleOwner) {
            MainFragment01CreateObserver5(this).invoke(it as ResultUiState<Any>)
        }
        getPayPlayViewModel().orderStateLiveData.observe(viewLifecycleOwner) {
            MainFragment01CreateObserver6(this).invoke(it ?: "")
        }
        getPayPlayViewModel().userInfoLiveData.observe(viewLifecycleOwner) {
            MainFragment01CreateObserver7(this).invoke(it)
        }

        AppEventHub.getInstance().userDataEvent.observeInFragment(this, MainFragmentObserver2(this, 0))

        AppEventHub.getInstance().isConfigLatestAlt.observe(viewLifecycleOwner) {
        }

        fbLoginViewModelHolder.loginStatus.observe(viewLifecycleOwner) {
            MainFragment01CreateObserver11(this).invoke(it)
        }
        fbLoginViewModelHolder.loginResult.observe(viewLifecycleOwner) {
            MainFragment01CreateObserver10(this).invoke(it)
        }
        // a first open's link: its play data (getEpisodePlayUrl) opens the link's DeeplinkDialog,
        viewModel.eventLiveData.observeInFragment(this) {
            if (it is VideoPlayerUrlData) MainFragment01CreateObserver9(this).invoke(PlayerUiState(data = it))
            // and the user info it loads is kept (sign-in days, configs) by its success handler
            if (it is UserInfoDataBean) UserInfoSuccessHandler(viewModel).invoke(it)
        }
    }

    /**
     * Warm start with a stored link: parse it and clear it. Cold start: when DspDataState.status
     * is 2, valid attribution data builds a link, otherwise a stored link is parsed. The 2-second
     * pendingRunnable is posted on every cold start, whatever the status. Finally the app config
     * is fetched again if no region vid is known yet.
     */
    fun handlePendingDeeplink() {
        // An empty string and the literal text "null" both count as no stored link.
        if (App.deeplinkUrl != "" && App.deeplinkUrl != "null" && App.isWarmStart) {
            parseDeeplink(App.deeplinkUrl)
            App.deeplinkUrl = ""
        } else if (!App.isWarmStart) {
            if (DspDataState.getInstance().status == 2) {
                // All five checks are needed: dsp present, attributed exactly "1", and non-empty
                // vid, id and platform.
                if (DspDataState.getInstance().dspData?.dsp != null &&
                    DspDataState.getInstance().dspData?.dsp?.attributed == "1" &&
                    !DspDataState.getInstance().dspData?.dsp?.attribution_vid.isNullOrEmpty() &&
                    !DspDataState.getInstance().dspData?.dsp?.attribution_id.isNullOrEmpty() &&
                    !DspDataState.getInstance().dspData?.dsp?.platform.isNullOrEmpty()
                ) {
                    val vid = DspDataState.getInstance().dspData?.dsp?.attribution_vid
                    val did = DspDataState.getInstance().dspData?.dsp?.attribution_id
                    val platform = DspDataState.getInstance().dspData?.dsp?.platform
                    //构建DeepLink
                    val deepLink =
                        "videoapp://deeplink/?fullpath=theater_play&vid=${vid}&id=${did}&channel=gg&pagefrom=${platform}&web2app=web2app"
                    App.deeplinkUrl = deepLink
                    parseDeeplink(deepLink)
                    App.deeplinkUrl = ""
                } else if (App.deeplinkUrl != "" && App.deeplinkUrl != "null" && !App.isWarmStart) {
                    parseDeeplink(App.deeplinkUrl)
                    App.deeplinkUrl = ""
                }
            }
            pendingRunnable = MainFragmentTask2(this, 0)
            handler.postDelayed(pendingRunnable!!, 2000L)
        }

        if (getVidByRegion() == null) {
            viewModel.getAppConfig1()
        }
    }

    /**
     * Forwards results to the Facebook callback manager so login completes through
     * LoginBillingCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultListener?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Removes delayedRunnable from the shared handler. The handler is static and outlives the
     * fragment, so posted tasks would otherwise still run.
     */
    override fun onDestroy() {
        if (delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable!!)
        }
        super.onDestroy()
    }

    /**
     * Undoes onStart's EventBus registration and removes the tasks this view posted. isWarmStart
     * is reset to false and the DSP status to 0, so the status-2 branches stay skipped until the
     * status is set to 2 again.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        navigating = false
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        if (deeplinkRunnable != null) {
            handler.removeCallbacks(deeplinkRunnable!!)
        }

        App.isWarmStart = false
        DspDataState.getInstance().status = 0
        super.onDestroyView()
    }

    /**
     * Called on the main thread from initConsentSdk. It requests config and user info, and
     * requests the AB test and SKUs only when they are not cached. Logging out of Facebook before
     * registering a new callback manager clears any earlier session for this launch.
     */
    fun initSplash() {
        needShowGender = true
        viewModel.getAppConfig()
        viewModel.getUserInfo()
        if (UserInfoManager.abTest == null) {
            viewModel.getABTest()
        }
        if (UserInfoManager.allSku == null) {
            viewModel.getAllSku()
        }
        activityResultListener = ActivityResultListener()
        LoginManager.getInstance().logOut()
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(activityResultListener!!, LoginBillingCallback(this))
        Log.e("initSplash", "==>>initSplash==这里")
        val records = localRecords
        // Returning user: the attribution vid is fetched only on a cold start. MainFragmentTask
        // mode 1 is posted to App.mainHandler with no delay, so it runs after the current message
        // finishes.
        if (records != null && records.isNotEmpty()) {
            if (!App.isWarmStart) {
                viewModel.getAttVid()
            }
            NetworkConfig.newInstallFlag.set(false)
            NetworkConfig.statusBarColor = R.color.black
            App.mainHandler?.postDelayed(MainFragmentTask(this, 1), 0L)
        } else {
            NetworkConfig.statusBarColor = R.color.black
            if (isAdded) {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarDarkFont(false)
                immersionBar.statusBarColor(R.color.black)
                immersionBar.transparentNavigationBar()
                immersionBar.init()
            }
            EventTracker.trackEvent("a_first_open", "u6ywjp")
            NetworkConfig.isFirstOpen = true
            NetworkConfig.newInstallFlag.set(true)
            launchRecord = UserRecord("0", false, false)
            val databaseManager = DatabaseManager.getInstance()
            synchronized(databaseManager) {
                databaseManager.insertUsers(launchRecord!!)
            }
            viewModel.getAppConfig1()
            viewModel.getAttVid01()
            viewModel.getUserInfo("public_new")
            handler.postDelayed(MainFragmentTask(this, 0), 3000L)
            ViewExt.clickWithFilter(mBinding.sexChooseBinding.llMale, InitSplashGenderFirstClick(this))
            ViewExt.clickWithFilter(mBinding.sexChooseBinding.llFemale, InitSplashGenderSecondClick(this))
            ViewExt.clickWithFilter(mBinding.sexChooseBinding.tvSkip, InitSplashConfirmClick(this))
        }
    }

    /**
     * Leaves the gender page. It sets up the offer banner with five local images and slides the
     * gender page out, then shows either the guided subscription offer or the main tabs.
     */
    fun subWork() {
        mBinding.sexChooseBinding.rootLayout.visibility = View.GONE
        // In these beans imgUrl holds a drawable resource id (the R.mipmap banners added below),
        // so the loader sets it as the view's background instead of loading a URL.
        mBinding.subscribeBinding.banner.imageLoader = XBanner.XBannerAdapter { _, model, view, _ -> (model as SubBannerBean).imgUrl?.let { view.setBackgroundResource(it) } }
        val bannerList = ArrayList<SubBannerBean>()
        bannerList.add(SubBannerBean("", R.mipmap.banner_001))
        bannerList.add(SubBannerBean("", R.mipmap.banner_002))
        bannerList.add(SubBannerBean("", R.mipmap.banner_003))
        bannerList.add(SubBannerBean("", R.mipmap.banner_004))
        bannerList.add(SubBannerBean("", R.mipmap.banner_005))
        mBinding.subscribeBinding.banner.setBannerData(R.layout.home_recy_banner_item1, bannerList)
        val banner = mBinding.subscribeBinding.banner
        banner.transformer = Transformer.Default
        if (banner.viewPager != null) {
            banner.initViewPager()
        }
        mBinding.subscribeBinding.banner.itemClickListener = MainFragmentCallbacks(this)

        val sexChoose = mBinding.sexChooseBinding.rootLayout
        sexChoose.clearAnimation()
        // Type 1 is Animation.RELATIVE_TO_SELF: x stays at 0 while y goes from 0 to -1 of the
        // view's own height, sliding the page up over 250 ms. fillAfter is false, so the view does
        // not keep the end position once the animation ends.
        val hideAnimation: Animation = TranslateAnimation(1, 0.0f, 1, -1.0f, 1, 0.0f, 1, 0.0f)
        hideAnimation.duration = 250L
        hideAnimation.fillAfter = false
        hideAnimation.setAnimationListener(ViewAnimationListener(sexChoose, 1))
        sexChoose.startAnimation(hideAnimation)

        // True only on a first open whose geo country code is "JP". Such users skip the offer even
        // when it is switched on.
        val isJapan = NetworkConfig.isFirstOpen == true &&
            UserInfoManager.geo?.country_code != null &&
            UserInfoManager.geo?.country_code == "JP"

        // The offer appears only when guidePayMode is 1, guidePaySwitch is "1" and isJapan is
        // false. Every other case takes the main-page branch.
        if (NetworkConfig.guidePayMode == 1 && NetworkConfig.guidePaySwitch == "1" && !isJapan) {
            NetworkConfig.statusBarColor = R.color.black
            if (isAdded) {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarDarkFont(false)
                immersionBar.statusBarColor(R.color.black)
                immersionBar.transparentNavigationBar()
                immersionBar.init()
            }
            // Tiers are filled only when there are at least three. The discount tag goes to the
            // first tier, checked in order, whose period label contains "月", so at most one tag
            // shows. A price uses lowItemBean's formatted price when present, else "$" plus money,
            // e.g. money "9.99" shows "$9.99".
            if (!vipConfigList.isNullOrEmpty()) {
                if (vipConfigList?.size!! >= 3) {
                    val title1 = SubscriptionTexts.getSplashTitle(vipConfigList!![0].subs_iden.trim())
                    val title2 = SubscriptionTexts.getSplashTitle(vipConfigList!![1].subs_iden.trim())
                    val title3 = SubscriptionTexts.getSplashTitle(vipConfigList!![2].subs_iden.trim())
                    mBinding.subscribeBinding.tv01Title.text = title1
                    mBinding.subscribeBinding.tv02Title.text = title2
                    mBinding.subscribeBinding.tv03Title.text = title3
                    if (SubscriptionTexts.getSubsPeriodLabel(vipConfigList!![0].subs_iden.trim()).contains("月")) {
                        mBinding.subscribeBinding.tv01Discount.visibility = View.VISIBLE
                    } else if (SubscriptionTexts.getSubsPeriodLabel(vipConfigList!![1].subs_iden.trim()).contains("月")) {
                        mBinding.subscribeBinding.tv02Discount.visibility = View.VISIBLE
                    } else if (SubscriptionTexts.getSubsPeriodLabel(vipConfigList!![2].subs_iden.trim()).contains("月")) {
                        mBinding.subscribeBinding.tv03Discount.visibility = View.VISIBLE
                    }
                    if (vipConfigList!![0].lowItemBean != null) {
                        mBinding.subscribeBinding.tv01Price.text = vipConfigList!![0].lowItemBean?.formattedPrice
                    } else {
                        mBinding.subscribeBinding.tv01Price.text = "\$" + vipConfigList!![0].money
                    }
                    if (vipConfigList!![1].lowItemBean != null) {
                        mBinding.subscribeBinding.tv02Price.text = vipConfigList!![1].lowItemBean?.formattedPrice
                    } else {
                        mBinding.subscribeBinding.tv02Price.text = "\$" + vipConfigList!![1].money
                    }
                    if (vipConfigList!![2].lowItemBean != null) {
                        mBinding.subscribeBinding.tv03Price.text = vipConfigList!![2].lowItemBean?.formattedPrice
                    } else {
                        mBinding.subscribeBinding.tv03Price.text = "\$" + vipConfigList!![2].money
                    }
                    mBinding.subscribeBinding.tv01Unit.text = SubscriptionTexts.formatPrice(vipConfigList!![0])
                    mBinding.subscribeBinding.tv02Unit.text = SubscriptionTexts.formatPrice(vipConfigList!![1])
                    mBinding.subscribeBinding.tv03Unit.text = SubscriptionTexts.formatPrice(vipConfigList!![2])
                }
            }
            App.guidePayShown = true
            mBinding.subscribeBinding.rootLayout.visibility = View.VISIBLE
            EventTracker.trackEvent("a_GuidePay_Show", "s4v104")
            NetworkConfig.guidePayShowing = true
            val cltSub = mBinding.subscribeBinding.rootLayout
            cltSub.clearAnimation()
            // Slides the offer in from the right: x goes from one width (1.0) to 0 over 200 ms.
            val showAnimation: Animation = TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f)
            showAnimation.duration = 200L
            showAnimation.fillAfter = false
            showAnimation.setAnimationListener(ViewAnimationListener(cltSub, 1))
            cltSub.startAnimation(showAnimation)
            mBinding.subscribeBinding.banner.viewTreeObserver.addOnPreDrawListener(LayoutPreDrawListener(this, 1))
            // Closing the offer runs the main-page steps but not handleLaunchArguments or the
            // a_MainPage_Show event, which the branch without the offer does run.
            ViewExt.clickWithFilter(mBinding.subscribeBinding.imgClose) {
                mBinding.subscribeBinding.rootLayout.visibility = View.GONE
                // the main page is shown: its feed loads, as on the exit without the offer
                AppEventHub.getInstance().mainPageEvent.setValue("")
                showMainView()
                handlePendingDeeplink()
            }
            // Rows 1 to 3 pass indexes 0, 1 and 2, the same positions selectVipConfig expects in
            // vipConfigList.
            mBinding.subscribeBinding.rootLl1.setOnClickListener(TabClickListener(this, 0))
            mBinding.subscribeBinding.rootLl2.setOnClickListener(TabClickListener(this, 1))
            mBinding.subscribeBinding.rootLl3.setOnClickListener(TabClickListener(this, 2))
            // Opens the login tip dialog with "splash" as its from value.
            ViewExt.clickWithFilter(mBinding.subscribeBinding.tvSplashHf) { showTipLoginDialog("splash") }
            // The agreement template is filled with the two link labels. setLinks then pairs each
            // label with its URL string resource, in that order, and colour and clickability are
            // set before into() applies them to tipsTv.
            val linkTextBuilder = LinkTextBuilder(ContextProvider.getContext(), MainFragmentCallbacks(this))
            val agreementTemplate = ContextProvider.getContext().getString(R.string.splash_sub_agreement)
            val agreementText = String.format(
                agreementTemplate,
                ContextProvider.getContext().getString(R.string.splash_sub_membership_service),
                ContextProvider.getContext().getString(R.string.splash_sub_automatic_renewal)
            )
            val membershipService = ContextProvider.getContext().getString(R.string.splash_sub_membership_service)
            val automaticRenewal = ContextProvider.getContext().getString(R.string.splash_sub_automatic_renewal)
            linkTextBuilder.setLinks(
                agreementText,
                membershipService,
                automaticRenewal,
                ContextProvider.getContext().getString(R.string.URL_HUIYUAN_01),
                ContextProvider.getContext().getString(R.string.URL_HUIYUAN_02)
            )
            linkTextBuilder.linkColor = R.color._929292
            linkTextBuilder.clickable = true
            linkTextBuilder.into(mBinding.subscribeBinding.tipsTv)
            // Starts a subscription order for the tier in selectedVipConfig, which may still be
            // null if no row was tapped.
            ViewExt.clickWithFilter(mBinding.subscribeBinding.startPayTv) { submitPayOrder() }
        } else {
            // Push or notification launch arguments are handled before the main page event, so a
            // play or gift launch navigates first. handlePendingDeeplink then skips playback
            // because isPlayOrGiftEntry is true.
            handleLaunchArguments()
            AppEventHub.getInstance().mainPageEvent.setValue("")
            EventTracker.trackEvent("a_MainPage_Show", "8nv5qb")
            NetworkConfig.statusBarColor = R.color._212121
            if (isAdded) {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarDarkFont(false)
                immersionBar.statusBarColor(R.color._212121)
                immersionBar.transparentNavigationBar()
                immersionBar.init()
            }
            showMainView()
            handlePendingDeeplink()
        }
    }

    /**
     * Adds a new pre-draw listener in mode 0 on every resume.
     */
    override fun onResume() {
        super.onResume()
        Log.e("MainFragment01", "onResume")
        mBinding.mainViewPager.viewTreeObserver.addOnPreDrawListener(LayoutPreDrawListener(this, 0))
    }

    /**
     * Receives EventBus messages on the main thread and dispatches on code. Codes 6 and 28 both
     * skip while any overlay is visible, stop once deeplinkConsumed is set, and show the
     * default-vid dialog when this is not a new install. They differ in the rest: 6 requires
     * DspDataState status 2 and parses the stored link only when dsp is null, while 28 ignores the
     * status and parses the stored link only when it is neither empty nor "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(InterruptedException::class)
    fun onMessageEvent(messageEvent: EventMessage?) {
        if (messageEvent != null && messageEvent.code == 6) {
            Log.e("MainActivity", "延迟链接")
            // runBlocking runs the block on the calling main thread. return@runBlocking only
            // leaves that block, which ends handling of this message.
            runBlocking {
                if (mBinding.splashBinding.rootLayout.isVisible) return@runBlocking
                if (mBinding.sexChooseBinding.rootLayout.isVisible) return@runBlocking
                if (mBinding.subscribeBinding.rootLayout.isVisible) return@runBlocking

                synchronized(lock) {
                    if (NetworkConfig.deeplinkConsumed.get()) {
                        // return@synchronized leaves only the monitor block. Nothing follows it
                        // inside runBlocking, so handling of the message ends.
                        return@synchronized
                    }

                    // On a new install, hasInVideo being false is required before any link is
                    // parsed.
                    if (NetworkConfig.newInstallFlag.get()) {
                        if (!(DynamicHolder.getInstance().preferences as SharedPreferences)
                                .getBoolean("hasInVideo", false)
                        ) {
                            if (DspDataState.getInstance().status == 2) {
                                if (DspDataState.getInstance().dspData?.dsp != null &&
                                    DspDataState.getInstance().dspData?.dsp?.attributed == "1" &&
                                    !DspDataState.getInstance().dspData?.dsp?.attribution_vid.isNullOrEmpty() &&
                                    !DspDataState.getInstance().dspData?.dsp?.attribution_id.isNullOrEmpty() &&
                                    !DspDataState.getInstance().dspData?.dsp?.platform.isNullOrEmpty()
                                ) {
                                    val vid = DspDataState.getInstance().dspData?.dsp?.attribution_vid
                                    val did = DspDataState.getInstance().dspData?.dsp?.attribution_id
                                    val platform = DspDataState.getInstance().dspData?.dsp?.platform
                                    //构建DeepLink
                                    val deepLink =
                                        "videoapp://deeplink/?fullpath=theater_play&vid=${vid}&id=${did}&channel=gg&pagefrom=${platform}&web2app=web2app"
                                    App.deeplinkUrl = deepLink
                                    parseDeeplink(deepLink)
                                    App.deeplinkUrl = ""
                                    return@synchronized
                                }

                                if (DspDataState.getInstance().dspData?.dsp == null) {
                                    // parseDeeplink returns at once for an empty string. For the
                                    // text "null" it finds no query parameters and returns as
                                    // well, so neither value navigates.
                                    parseDeeplink(App.deeplinkUrl)
                                    App.deeplinkUrl = ""
                                }
                            }
                        }
                    } else {
                        showDeeplinkDialog()
                    }
                }
            }
        } else if (messageEvent != null && messageEvent.code == 28) {
            runBlocking {
                if (!mBinding.splashBinding.rootLayout.isVisible) {
                    if (!mBinding.sexChooseBinding.rootLayout.isVisible) {
                        if (!mBinding.subscribeBinding.rootLayout.isVisible) {
                            synchronized(lock) {
                                if (NetworkConfig.deeplinkConsumed.get()) {
                                    return@synchronized
                                }

                                if (NetworkConfig.newInstallFlag.get()) {
                                    if (!(DynamicHolder.getInstance().preferences as SharedPreferences)
                                            .getBoolean("hasInVideo", false)
                                    ) {
                                        if (DspDataState.getInstance().dspData?.dsp != null &&
                                            DspDataState.getInstance().dspData?.dsp?.attributed == "1" &&
                                            !DspDataState.getInstance().dspData?.dsp?.attribution_vid.isNullOrEmpty() &&
                                            !DspDataState.getInstance().dspData?.dsp?.attribution_id.isNullOrEmpty() &&
                                            !DspDataState.getInstance().dspData?.dsp?.platform.isNullOrEmpty()
                                        ) {
                                            val vid = DspDataState.getInstance().dspData?.dsp?.attribution_vid
                                            val did = DspDataState.getInstance().dspData?.dsp?.attribution_id
                                            val platform = DspDataState.getInstance().dspData?.dsp?.platform
                                            //构建DeepLink
                                            val deepLink =
                                                "videoapp://deeplink/?fullpath=theater_play&vid=${vid}&id=${did}&channel=gg&pagefrom=${platform}&web2app=web2app"
                                            App.deeplinkUrl = deepLink
                                            parseDeeplink(deepLink)
                                            App.deeplinkUrl = ""
                                            return@synchronized
                                        }

                                        if (App.deeplinkUrl != "" && App.deeplinkUrl != "null") {
                                            parseDeeplink(App.deeplinkUrl)
                                            App.deeplinkUrl = ""
                                        }
                                    }
                                } else {
                                    showDeeplinkDialog()
                                }
                            }
                        }
                    }
                }
            }
        } else if (messageEvent != null && messageEvent.code == 29) {
            // Code 29 applies only when this is not a first open. It builds the attribution link
            // without checking overlays, deeplinkConsumed or the DSP status.
            runBlocking {
                if (NetworkConfig.isFirstOpen == false) {
                    synchronized(lock) {
                        if (DspDataState.getInstance().dspData?.dsp != null &&
                            DspDataState.getInstance().dspData?.dsp?.attributed == "1" &&
                            !DspDataState.getInstance().dspData?.dsp?.attribution_vid.isNullOrEmpty() &&
                            !DspDataState.getInstance().dspData?.dsp?.attribution_id.isNullOrEmpty() &&
                            !DspDataState.getInstance().dspData?.dsp?.platform.isNullOrEmpty()
                        ) {
                            val vid = DspDataState.getInstance().dspData?.dsp?.attribution_vid
                            val did = DspDataState.getInstance().dspData?.dsp?.attribution_id
                            val platform = DspDataState.getInstance().dspData?.dsp?.platform
                            //构建DeepLink
                            val deepLink =
                                "videoapp://deeplink/?fullpath=theater_play&vid=${vid}&id=${did}&channel=gg&pagefrom=${platform}&web2app=web2app"
                            App.deeplinkUrl = deepLink
                            parseDeeplink(deepLink)
                            App.deeplinkUrl = ""
                        }
                    }
                }
            }
        } else if (messageEvent != null && messageEvent.code == 10) {
            // Code 10 fetches user info again.
            viewModel.getUserInfo()
        } else if (messageEvent != null && messageEvent.code == 15) {
            // Code 15 shows the Christmas dialog only with no overlay visible, no play or gift
            // entry, and the home fragment current, compared by class name.
            if (!mBinding.splashBinding.rootLayout.isVisible) {
                if (!mBinding.sexChooseBinding.rootLayout.isVisible) {
                    if (!mBinding.subscribeBinding.rootLayout.isVisible && !isPlayOrGiftEntry()) {
                        if ("com.welrovex.novelvideos.ui.fragment.home.HomeFragment1" == ConsDataManager.getInstance()
                                ?.currentDensFragment
                        ) {
                            ConsDataManager.getInstance()?.showChrismasDialog(ChristmasDialogOpener(this))
                        }
                    }
                }
            }
        } else if (messageEvent != null && messageEvent.code == 19) {
            // Code 19 finds the page fragment by the tag "f" plus the adapter's item id for
            // currentPage and calls its onResume directly. It does nothing while detached.
            if (isAdded) {
                val fragment =
                    childFragmentManager.findFragmentByTag("f" + mBinding.mainViewPager.adapter?.getItemId(currentPage))
                fragment?.onResume()
            }
        } else if (messageEvent != null && messageEvent.code == 0) {
            // Any type other than 2 makes updateUnreadBadge re-evaluate from sign-in info. This is
            // skipped while tab 2, which carries the badge, is the current page.
            if (currentPage != 2) {
                updateUnreadBadge(-1)
            }
        } else if (messageEvent != null && messageEvent.code == 21) {
            // Code 21 checks the home item and selects it, which also calls the selection
            // listener.
            mBinding.bottomNavigationBar.menu.findItem(R.id.home).isChecked = true
            mBinding.bottomNavigationBar.selectedItemId = R.id.home
        } else if (messageEvent != null && messageEvent.code == 21) {
        } else if (messageEvent != null && messageEvent.code == 31) {
            // Code 31 shows the red dot only if it exists and is hidden, and saves both flags so
            // initViews restores it.
            if (redDotView != null && redDotView?.isVisible == false) {
                DynamicHolder.getInstance().putBoolean("today_has_show_red_dot", true)
                DynamicHolder.getInstance().putBoolean("red_dot_is_showing", true)
                redDotView?.visibility = View.VISIBLE
            }
        } else if (messageEvent != null && messageEvent.code == 32) {
            // Codes 32 and 35 run the same steps. The message data is cast to a nullable String
            // and sent with extra and true to the login view model's user info request.
            if (isAdded) {
                LoadingDialogHelper.getLoading(hostActivity, "")?.o()
                fbLoginViewModelHolder.getUserInfo(messageEvent.data as String?, messageEvent.extra, true)
            }
        } else if (messageEvent != null && messageEvent.code == 35) {
            if (isAdded) {
                LoadingDialogHelper.getLoading(hostActivity, "")?.o()
                fbLoginViewModelHolder.getUserInfo(messageEvent.data as String?, messageEvent.extra, true)
            }
        } else if (messageEvent != null && messageEvent.code == 37 && isAdded) {
            if (redDotView != null && redDotView?.isVisible == true) {
                DynamicHolder.getInstance().putBoolean("red_dot_is_showing", false)
                redDotView?.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the bottom bar visible. It may offer the Christmas dialog under the same conditions as
     * code 15, and it ends by swapping the bar's touch listener for one returning false, so taps
     * reach the tabs from then on.
     */
    fun showMainView() {
        mBinding.bottomNavigationBar.visibility = View.VISIBLE

        if (!mBinding.splashBinding.rootLayout.isVisible) {
            if (!mBinding.sexChooseBinding.rootLayout.isVisible) {
                if (!mBinding.subscribeBinding.rootLayout.isVisible && !isPlayOrGiftEntry()) {
                    if ("com.welrovex.novelvideos.ui.fragment.home.HomeFragment1" == ConsDataManager.getInstance()
                            ?.currentDensFragment
                    ) {
                        ConsDataManager.getInstance()?.showChrismasDialog(ChristmasDialogShower(this))
                    }
                }
            }
        }
        mBinding.bottomNavigationBar.setOnTouchListener { _, _ -> false }
    }

    /**
     * Push launch data in NetworkConfig takes precedence over fragment arguments. "play" navigates
     * only when both vid and episode number are non-empty, "find" selects the tab and "gift"
     * navigates. The notification event is reported for every push launch and every non-empty
     * "where" argument, with nulls sent as empty strings.
     */
    fun handleLaunchArguments() {
        if (NetworkConfig.hasPushLaunch) {
            val vid = NetworkConfig.pushVid
            val num = NetworkConfig.pushDramaNum
            val where = NetworkConfig.pushWhere
            val event_id = NetworkConfig.pushEventId
            val event_name = NetworkConfig.pushEventName

            when (where) {
                "main" -> {
                    Log.e("arguments", "main")
                }

                "play" -> {
                    if (!vid.isNullOrEmpty() && !num.isNullOrEmpty()) {
                        nav().navigateAction(
                            R.id.action_to_playerFragment,
                            bundleOf("vid" to vid, "dramaNum" to num, "location" to "push")
                        )
                    }
                    Log.e("arguments", "play")
                }

                "find" -> {
                    Log.e("arguments", "find")
                    mBinding.bottomNavigationBar.selectedItemId = R.id.find
                }

                "gift" -> {
                    Log.e("arguments", "gift")
                    nav().navigateAction(R.id.action_mainfragment_to_giftFragment)
                }
            }
            viewModel.notificationEvent(
                event_id ?: "",
                event_name ?: "",
                where ?: "",
                vid ?: "",
                num ?: ""
            )
        } else {
            //点击 开屏通知
            if (arguments?.getString("where").isNullOrEmpty()) {
                Log.e("isNotification", "未点击通知")
            } else {
                val vid = arguments?.getString("vid")
                val num = arguments?.getString("dramaNum")
                val where = arguments?.getString("where")
                val event_id = arguments?.getString("event_id")
                val event_name = arguments?.getString("event_name")
                if (arguments?.getString("where") == "play") {
                    if (!vid.isNullOrEmpty() && !num.isNullOrEmpty()) {
                        nav().navigateAction(
                            R.id.action_to_playerFragment,
                            bundleOf("vid" to vid, "dramaNum" to num, "location" to "push")
                        )
                    }
                    Log.e("arguments", "play")
                } else if (arguments?.getString("where") == "main") {
                    Log.e("arguments", "main")
                } else if (arguments?.getString("where") == "find") {
                    Log.e("arguments", "find")
                    mBinding.bottomNavigationBar.selectedItemId = R.id.find
                } else if (arguments?.getString("where") == "gift") {
                    Log.e("arguments", "gift")
                    nav().navigateAction(R.id.action_mainfragment_to_giftFragment)
                }
                viewModel.notificationEvent(
                    event_id ?: "",
                    event_name ?: "",
                    where ?: "",
                    vid ?: "",
                    num ?: ""
                )
            }
        }
    }

    /**
     * Only the part before '?' is logged. Empty input or a URI without query parameters does
     * nothing. A login action with auth_key opens login or scan login. A theater_play path without
     * action records attribution and routes playback. Any other link is ignored.
     */
    fun parseDeeplink(uriString: String?) {
        Log.e("parseAdjustDeeplink", "uriString==>>" + uriString?.substringBefore('?'))
        if (TextUtils.isEmpty(uriString)) return
        val uri = Uri.parse(uriString)
        if (uri.queryParameterNames.size == 0) return

        val fixedPath = uri.getQueryParameter("fullpath")

        val action = uri.getQueryParameter("action")

        val encryptedAuthKey = uri.getQueryParameter("auth_key")

        val redirectUrl = uri.getQueryParameter("redirect_url")

        val sign = uri.getQueryParameter("sign")

        //扫码登陆
        if (!action.isNullOrEmpty() && (!encryptedAuthKey.isNullOrEmpty()) && action == "login") {
            val bundle = Bundle()
            bundle.putString("from", "link")
            bundle.putString("auth_key", encryptedAuthKey)
            bundle.putString("action", action)
            bundle.putString("redirect_url", redirectUrl)
            bundle.putString("sign", sign)

            if (!(DynamicHolder.getInstance().preferences as SharedPreferences).getBoolean("hasLogin", false)) {
                nav().navigateAction(R.id.action_to_loginFragment, bundle)
            } else {
                nav().navigateAction(R.id.action_to_scanLoginFragment, bundle)
            }
            mBinding.bottomNavigationBar.selectedItemId = R.id.my
        } else if (fixedPath != null && fixedPath == "theater_play" && action.isNullOrEmpty()) {
            // Adjust is told about the opened URI before the parameters are read.
            Adjust.appWillOpenUrl(uri, ContextProvider.getApplication())

            val adchannel = uri.getQueryParameter("channel")
            val adjustSource = uri.getQueryParameter("source")
            // Channel and source are stored only while nothing is stored yet, so the first link's
            // values are kept.
            if (!TextUtils.isEmpty(adchannel)) {
                if (!TextUtils.isEmpty(adchannel) &&
                    TextUtils.isEmpty(DynamicHolder.getInstance().getString("adjustChannel"))
                ) {
                    DynamicHolder.getInstance().putString("adjustChannel", adchannel)
                }
            }

            if (!TextUtils.isEmpty(adjustSource)) {
                if (!TextUtils.isEmpty(adjustSource) &&
                    TextUtils.isEmpty(DynamicHolder.getInstance().getString("adjustSource"))
                ) {
                    DynamicHolder.getInstance().putString("adjustSource", adjustSource)
                }
            }

            val didString: String? = uri.getQueryParameter("id")
            // A missing or non-integer id becomes -999, which skips playback at the check below.
            // deeplinkId starts at 1 before any link is parsed.
            deeplinkId = didString?.toIntOrNull() ?: -999

            val vid: String? = uri.getQueryParameter("vid")
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Parts are joined without separators: channel gg, vid 12 and id 3 give
            // "channel=ggvid=12num=3".
            val vchannel = "channel=${adchannel}" + "vid=" + vid + "num=" + deeplinkId
            Log.e("vchannel", vchannel)
            viewModel.saveInstallReferrer(
                vchannel,
                vid ?: "",
                sdf.format(System.currentTimeMillis())
            )

            // Held in a Ref so the TaskRunnable receives the same holder after an empty value has
            // been replaced by "scheme".
            val where = Ref.ObjectRef<String?>()
            where.element = uri.getQueryParameter("pagefrom")

            val web2App = uri.getQueryParameter("web2app")

            // No playback for play or gift entries or when vid is missing. On a first open the
            // play URL is fetched for the dialog. Without pagefrom the player opens with location
            // "dpdefault". With pagefrom, web2app links either go to an open player over EventBus
            // or are posted as a task, and other links open the player through navigateAction1.
            if (!isPlayOrGiftEntry() && vid != null) {
                if (deeplinkId != -999) {
                    if (NetworkConfig.isFirstOpen == true) {
                        EventTracker.trackEvent("a_FirstAotoPlayDL", "1ls6m6")
                        if (where.element == "") {
                            where.element = "scheme"
                        }
                        // An empty pagefrom was replaced by "scheme" just above. The final flag is
                        // true only when web2app is non-empty.
                        viewModel.getEpisodePlayUrl(
                            deeplinkId.toString(),
                            vid,
                            where.element,
                            !web2App.isNullOrEmpty()
                        )
                    } else {
                        if (where.element == null) {
                            Log.e("parseAdjustDeeplink", "action_to_playerFragment00")
                            nav().navigateAction(
                                R.id.action_to_playerFragment,
                                bundleOf(
                                    "vid" to vid,
                                    "dramaNum" to deeplinkId.toString(),
                                    "from" to "devil",
                                    "location" to "dpdefault"
                                )
                            )
                        } else {
                            if (where.element == "") {
                                where.element = "scheme"
                            }
                            if (!web2App.isNullOrEmpty()) {
                                if (NetworkConfig.isInPlayer.get()) {
                                    // The posted message reuses this message's data and code and
                                    // adds the DSPBean, so an open player receives the new vid,
                                    // episode and location without a new navigation.
                                    val eventMessage = EventMessage(-1, 30)
                                    val dspBean = DSPBean()
                                    dspBean.vid = vid
                                    dspBean.dramaNum = deeplinkId.toString()
                                    dspBean.location = where.element
                                    dspBean.web2App = "web2app"
                                    val dspMessage = EventMessage(eventMessage.data, eventMessage.code, dspBean)
                                    EventBus.getDefault().post(dspMessage)
                                } else {
                                    // Before the deferred navigation, the keyboard is hidden and
                                    // the top activity is finished only if it is a WebActivity.
                                    // Open gift, coin and rule dialogs are closed so the player is
                                    // not left under them.
                                    KeyboardUtils.hideSoftInput(hostActivity)
                                    if (ActivityPageManager.getInstance()
                                            .activityStack != null && ActivityPageManager.getInstance()
                                            .activityStack!!.size > 0
                                    ) {
                                        val pos: Int =
                                            ActivityPageManager.getInstance().activityStack!!
                                                .size - 1
                                        if (ActivityPageManager.getInstance().activityStack!!
                                                .get(pos) is WebActivity
                                        ) {
                                            (ActivityPageManager.getInstance().activityStack!!
                                                .get(pos) as Activity).finish()
                                        }
                                    }

                                    ConsDataManager.getInstance()?.giftDiscountDialog?.dismiss()
                                    KCoinDialog.instance?.dismiss()
                                    KrRuleDialog.currentInstance?.b()
                                    // The cast to a non-null element holds because this branch is
                                    // reached only when pagefrom was present, and an empty value
                                    // was already replaced.
                                    deeplinkRunnable = TaskRunnable(this, vid, where as Ref.ObjectRef<String>)
                                    handler.postDelayed(
                                        deeplinkRunnable!!,
                                        0L
                                    )
                                }
                            } else {
                                nav().navigateAction1(
                                    R.id.action_to_playerFragment,
                                    bundleOf(
                                        "vid" to vid,
                                        "dramaNum" to deeplinkId.toString(),
                                        "location" to where.element
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the API whether the user is in the EU. Under flowLock the first result to arrive clears
     * isFirstFlow and calls initConsentSdk: true for an EU response, false for any other success,
     * with null data treated as non-EU. "connection closed" or a "resolve host" error waits 400 ms
     * and tries again, with no limit on attempts. Any other error starts the flow with consent
     * enabled.
     */
    suspend fun checkGdprConsent() {
        val result = runCatching {
            NetworkApi.getApiService().isEu()
        }
        result.onSuccess { response ->
            flowLock.withLock {
                if (isFirstFlow) {
                    isFirstFlow = false
                    val ret = response.data as IsGDPR?
                    if (ret != null && ret.is_eu) {
                        Log.e("flowWithId", "热启动这里")
                        initConsentSdk(true)
                    } else {
                        ConsDataManager.getInstance()?.setGdprArea(false)
                        initConsentSdk(false)
                    }
                }
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val errorMessage = error.message
            if (errorMessage == "connection closed" ||
                (errorMessage != null && errorMessage.contains("resolve host"))
            ) {
                delay(400L) // 延迟 400 毫秒
                checkGdprConsent() // 递归调用自身
                return
            }
            // Cleared before calling, so a later success or error cannot start initConsentSdk a
            // second time.
            flowLock.withLock {
                if (isFirstFlow) {
                    isFirstFlow = false
                    initConsentSdk(true)
                }
            }
        }
    }

    /**
     * Logs the Google ad id. It fetches the push token now if Adjust already has an adid, else
     * posts MainFragmentTask mode 2 after 1 second. setGdprArea(false) runs whatever isGdpr is.
     * initSplash runs before AppLovin setup, and the consent flow is enabled only when isGdpr is
     * true.
     */
    suspend fun initConsentSdk(isGdpr: Boolean) {
        getGoogleAdid()
        val adid = Adjust.getAdid()
        if (!adid.isNullOrEmpty()) {
            fetchPushToken()
        } else {
            handler.postDelayed(MainFragmentTask(this, 2), 1000L)
        }
        ConsDataManager.getInstance()?.setGdprArea(false)
        if (isAdded) {
            // initSplash touches views, so it runs on the main dispatcher. When the fragment is
            // detached it is skipped and the splash flow does not start, though the AppLovin setup
            // below still runs.
            withContext(Dispatchers.Main) {
                initSplash()
            }
        }
        Log.e("ConsentDialogState", "开始初始化！")
        val settings = AppLovinSdkSettings(ContextProvider.getContext())
        settings.termsAndPrivacyPolicyFlowSettings.setEnabled(isGdpr)
        settings.termsAndPrivacyPolicyFlowSettings
            .setPrivacyPolicyUri(Uri.parse("https://www.app.example/agreement/privacypolicy.html"))
        settings.termsAndPrivacyPolicyFlowSettings
            .setTermsOfServiceUri(Uri.parse("https://www.app.example/agreement/serviceagreement2.html"))
        val sdk = AppLovinSdk.getInstance(settings, ContextProvider.getContext())
        // Uses "max" as the mediation provider. Initialization completion goes to a new
        // MainFragmentCallbacks.
        sdk.setMediationProvider("max")
        AppLovinSdk.getInstance(ContextProvider.getContext()).settings.setCreativeDebuggerEnabled(false)
        settings.setVerboseLogging(false)
        sdk.initializeSdk(MainFragmentCallbacks(this))
    }

    /**
     * Only logs the Google ad id. It is launched in GlobalScope, so it is not cancelled with the
     * fragment.
     */
    fun getGoogleAdid() {
        GlobalScope.launch {
            Adjust.getGoogleAdId(ContextProvider.getContext()) { googleAdId ->
                Log.e("getGoogleAdid", "googleAdId==>>$googleAdId")
            }
        }
    }

    /**
     * True for a push launch whose target is play or gift, or for an argument "where" of play or
     * gift. Deeplink playback and the Christmas dialog are skipped in that case so they do not
     * compete with the launch target.
     */
    fun isPlayOrGiftEntry(): Boolean {
        if (NetworkConfig.hasPushLaunch &&
            (NetworkConfig.pushWhere == "play" || NetworkConfig.pushWhere == "gift")
        ) {
            return true
        }
        if (!arguments?.getString("where").isNullOrEmpty()) {
            if (arguments?.getString("where") == "play") {
                return true
            }
            if (arguments?.getString("where") == "gift") {
                return true
            }
        }
        return false
    }

    /**
     * Synchronized on the fragment. Type 2 always hides the badge. Any other type shows it unless
     * today_sign is 1, e.g. today_sign 0 shows it. With no sign-in info loaded the visibility is
     * left unchanged.
     */
    @Synchronized
    fun updateUnreadBadge(type: Int) {
        if (type == 2) {
            unreadView?.visibility = View.GONE
            return
        }
        val userSignInfo = UserInfoManager.userSignInfo
        if (userSignInfo != null) {
            if (userSignInfo.today_sign == 1) {
                unreadView?.visibility = View.GONE
            } else {
                unreadView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the default-vid DeeplinkDialog for the user's region with vid, default episode, name
     * and video URL. First opens are tracked, and it does nothing while detached or when no region
     * entry is loaded.
     */
    fun showDeeplinkDialog() {
        if (getVidByRegion() != null) {
            val bean = getVidByRegion()
            if (bean != null) {
                if (NetworkConfig.isFirstOpen == true) {
                    EventTracker.trackEvent("a_FirstAutoPlayDefaultVid", "1ab7w8")
                }
                if (isAdded) {
                    val bundle = Bundle()
                    bundle.putString("vid", bean.vid)
                    bundle.putString("dramaNum", bean.default_id)
                    bundle.putString("from", "devil")
                    bundle.putString("title", bean.name)
                    bundle.putString("video_url", bean.url)
                    val dialog = DeeplinkDialog()
                    dialog.arguments = bundle
                    dialog.showDialog(parentFragmentManager, "DeeplinkDialog")
                }
            }
        }
    }

    /**
     * Precondition: UserInfoManager.payConfIndex must be non-null. Every id in it is queried as a
     * subscription product, with results sent to LoginBillingCallback. The gender page then
     * replaces the splash, once per instance, gated by viewLock and needShowGender.
     */
    fun requestSubscriptionList() {
        val ret = ArrayList<String>()
        for (item in UserInfoManager.payConfIndex!!) {
            ret.add(item.id)
        }
        CommonViewModel.queryProductDetails(ret, BillingClient.ProductType.SUBS, LoginBillingCallback(this@MainFragment01))
        if (viewLock.tryLock() && needShowGender) {
            needShowGender = false
            NetworkConfig.statusBarColor = R.color._212121
            mBinding.sexChooseBinding.rootLayout.visibility = View.VISIBLE
            EventTracker.trackEvent("a_GenderPage_Show", "tbxicy")
            mBinding.splashBinding.rootLayout.visibility = View.GONE
            if (isAdded) {
                val immersionBar = ImmersionBar.with(this@MainFragment01)
                immersionBar.statusBarDarkFont(false)
                immersionBar.statusBarColor(R.color._212121)
                immersionBar.transparentNavigationBar()
                immersionBar.init()
            }
        }
    }

    fun getPayPlayViewModel(): PayViewModel {
        return payPlayViewModelHolder
    }

    /**
     * The tapped row gets play_bg3, and the other two rows get resource 0, which clears their
     * background.
     */
    fun highlightSelectedOption(selectedLayout: LinearLayout) {
        mBinding.subscribeBinding.rootLl1.setBackgroundResource(if (selectedLayout.id == R.id.root_ll1) R.drawable.play_bg3 else 0)
        mBinding.subscribeBinding.rootLl2.setBackgroundResource(if (selectedLayout.id == R.id.root_ll2) R.drawable.play_bg3 else 0)
        mBinding.subscribeBinding.rootLl3.setBackgroundResource(if (selectedLayout.id == R.id.root_ll3) R.drawable.play_bg3 else 0)
    }

    /**
     * Posting to the splash root runs MainFragmentTask mode 3 on the main thread after the
     * messages already queued.
     */
    fun refreshBanner() {
        mBinding.splashBinding.rootLayout.post(MainFragmentTask(this, 3))
    }

    /**
     * Returns at once for a null or empty list. The item at position which is marked selected,
     * reported by id and given its tip text for 0 to 2, while every other item is unmarked. With
     * three items and which 1, items 0 and 2 are cleared and item 1 becomes selectedVipConfig. An
     * out-of-range which clears all items and leaves selectedVipConfig unchanged.
     */
    fun selectVipConfig(which: Int) {
        if (vipConfigList == null || (vipConfigList?.size ?: 0) <= 0) return
        val size = vipConfigList?.size!!
        for (i in 0..<size) {
            if (i == which) {
                val params = LinkedHashMap<String, String>()
                params["value"] = vipConfigList?.get(i)?.id.toString()
                EventTracker.trackEvent("a_GuidePay_SKU_Click", "rfn2r4", params)
                if (isAdded) {
                    when (which) {
                        0 -> mBinding.subscribeBinding.messTv.text =
                            ContextProvider.getContext().getString(R.string.splash_sub_choose_tip01)

                        1 -> mBinding.subscribeBinding.messTv.text =
                            ContextProvider.getContext().getString(R.string.splash_sub_choose_tip02)

                        2 -> mBinding.subscribeBinding.messTv.text =
                            ContextProvider.getContext().getString(R.string.splash_sub_choose_tip03)
                    }
                }

                selectedVipConfig = vipConfigList?.get(i)
                selectedVipConfig?.isSelect = true
            } else {
                vipConfigList?.get(i)?.isSelect = false
            }
        }
    }

    /**
     * Completion of the Firebase token request is handled by a new MainFragmentCallbacks.
     */
    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(MainFragmentCallbacks(this))
    }

    /**
     * The from value, e.g. "splash" from the offer page, goes into the dialog's bundle. Login
     * results come back through LoginBillingCallback.
     */
    fun showTipLoginDialog(from: String?) {
        loginTipDialog = TipLoginDialog(hostActivity)

        //封装extra 用于登陆之前使用。
        val bundle = Bundle()
        bundle.putString("from", from)

        loginTipDialog?.setBundle(bundle)

        loginTipDialog?.loginListener = LoginBillingCallback(this@MainFragment01)

        // Options for a shadowed popup that back press or outside taps cannot dismiss, with no
        // soft input, no focus request and no offset.
        val popupOptions = PopupOptions()
        popupOptions.animator = null
        popupOptions.hasShadowBg = true
        popupOptions.offsetX = 0
        popupOptions.offsetY = 0
        popupOptions.autoOpenSoftInput = false
        popupOptions.dismissOnBackPressed = false
        popupOptions.dismissOnTouchOutside = false
        popupOptions.animationDuration = 1000
        popupOptions.isRequestFocus = false
        val popupView: BasePopupView = loginTipDialog!!
        popupView.b_3 = popupOptions
        popupView.o()
    }

    fun submitPayOrder() {
        if (isAdded) {
            LoadingDialogHelper.getLoading(
                requireContext(),
                ContextProvider.getContext().getString(R.string.fragment_pay_create_order)
            )?.o()
        }

        val cargoShopViewModel: PayViewModel = getPayPlayViewModel()

        //值为-1 或者是null 则不传参。
        val s3 = if (NetworkConfig.payScene == "-1") {
            ""
        } else {
            NetworkConfig.payScene ?: ""
        }

        // "appopen" is the source, and the selected tier supplies id, country unit and price; with
        // no selection they are empty or null. The trade number and result come back through the
        // LiveData observed in initListeners.
        cargoShopViewModel.recharge(
            "appopen",
            selectedVipConfig?.id ?: "",
            BillingClient.ProductType.SUBS,
            selectedVipConfig?.countryUnit ?: "",
            selectedVipConfig?.countryPrice,
            s3,
            ""
        )
    }

    /**
     * Registers only when not yet registered. onDestroyView unregisters, so a recreated view
     * registers again here on its next start.
     */
    override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (isRemoving) {
            Log.e("messageevent", "isRemoving main")
        }
        super.onStop()
    }

    /**
     * Shared by all instances. The no-argument Handler binds to the looper of the thread that
     * first loads this class, and every delayed task in this fragment is posted to it.
     */
    companion object {
        @JvmField
        val handler = Handler()

        /**
         * TW, MO and HK get their own entries. Any other country, or unknown geo while areaVid is
         * loaded, gets DEFAULT. The result is null while areaVid is not loaded. For example,
         * country "HK" returns areaVid.HK and "US" returns DEFAULT.
         */
        @JvmStatic
        fun getVidByRegion(): VIDBean? {
            var bean: VIDBean? = null
            if (UserInfoManager.geo?.country_code != null) {
                if (NetworkConfig.areaVid != null) {
                    when (UserInfoManager.geo?.country_code) {
                        "TW" -> return NetworkConfig.areaVid?.TW!!
                        "MO" -> return NetworkConfig.areaVid?.MO!!
                        "HK" -> return NetworkConfig.areaVid?.HK!!
                    }
                    bean = NetworkConfig.areaVid?.DEFAULT
                    bean!!
                }
            } else {
                val areaVid = NetworkConfig.areaVid
                if (areaVid != null) {
                    bean = areaVid.DEFAULT
                    bean!!
                }
            }
            return bean
        }
    }
}
