/*
 * Plays the episodes of one series in a vertical pager that shares a single VideoView, and sells
 * locked episodes through coins, in-app products and subscriptions. Loading is a chain:
 * lazyLoadData asks for user info, a successful uiState asks for the episode list, and
 * episodeState fills episodeList and EpisodeManager.playList, pads them to the announced total and
 * picks the start page for refreshPlayer. The two episode lists change together; an episode's play
 * flag is 1 once it has a url, 0 for a published episode still locked, and 2 beyond the published
 * count. Buying runs from the pay popup through recharge, launchPurchase, server verification and
 * order polling, then a user-info refresh that unlocks and restarts the current episode. Much of
 * this state sits in shared singletons (EpisodeManager, NetworkConfig, OrientationState,
 * UserInfoManager), and episode choice and page jumps arrive as EventBus messages.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.BillingStateListener
import app.billing.ProductDetailsMerger
import cache.CacheCleaner
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.WatchTime
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.android.billingclient.api.ProductDetails
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.hjq.shape.view.ShapeTextView
import com.js.player.player.player.VideoView
import com.js.player.player.util.PlayerUtils
import com.js.player.player.util.Utils
import com.js.player.ui.component.CompleteView
import com.js.player.ui.component.ErrorView
import com.js.player.ui.component.PrepareView
import com.js.player.ui.component.TitleView
import com.welrovex.novelvideos.app.view.videoview.VodControlView
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.createLoadService
import com.welrovex.novelvideos.app.ext.nav
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showEmpty
import com.welrovex.novelvideos.app.ext.showErrorState
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.DSPDataUtil
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.CountDownListener
import com.welrovex.novelvideos.app.util.common.DynamicHolder as SpUtils
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.app.util.common.ViewAnimUtil
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.PlayNotifyDialog
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback1
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.videoview.StandardVideoController
import com.welrovex.novelvideos.data.enity.BaseGooglePaySKUListener
import com.welrovex.novelvideos.data.manager.ConditionalControl
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.data.response.PraiseDataBean
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.PlayPayAdapter
import com.welrovex.novelvideos.ui.adapter.PlayRecommendAdapter
import com.welrovex.novelvideos.ui.adapter.Tiktok2Adapter
import com.welrovex.novelvideos.ui.fragment.my.BaseLandSpaceFragment
import com.welrovex.novelvideos.viewmodel.PlayerRecommendViewModel
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import com.welrovex.novelvideos.viewmodel.pay.CommonPlayViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.billing.PayCallback
import app.playsession.AndroidUtils
import app.playsession.EpisodeManager
import event.EventMessage as MessageEvent
import com.js.player.player.controller.GestureVideoController
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import callback.ControlVisibilityListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import orientation.OrientationState
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as LoadingPopup
import render.PlayerRenderViewFactory
import span.PrivacySpanHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * PlayerViewModel is reached as mViewModel and the FragmentPlayerBinding as binding, both through
 * the base class; binding is dereferenced with !! throughout, so these methods expect a live view.
 */
class PlayerReviewFragment : BaseLandSpaceFragment<PlayerViewModel, FragmentPlayerBinding>() {

    /**
     * Set to the current item's pay layout by stopScrollingWork; showNextAutoEp and
     * showTitleMessage make it invisible.
     */
    var payLayout: ConstraintLayout? = null
    /**
     * showTitleMessage makes it visible together with the title bar.
     */
    var tipLayout: ConstraintLayout? = null
    /**
     * Made visible when an episode list with at least one entry arrives.
     */
    var listLayout: LinearLayout? = null
    var pendingRunnable: Runnable? = null
    /**
     * The pay config the buy button acts on. stopScrollingWork sets it to the first subscription
     * config and then to the first in-app config, so with both lists present the in-app one wins
     * until the user taps another choice.
     */
    var selectedPayConf: PayConfBean? = null
    /**
     * Read from the "syfh" argument; onStop uses it to decide whether the current episode's play
     * flag or the plain value "1" is posted as the episode play state.
     */
    var keepPlaying = false
    var delayRunnable: Runnable? = null
    /**
     * Same view as payLayout once the pay popup is shown; hidePayLayouts hides it and clears
     * shouldShowPay.
     */
    var payPopLayout: ConstraintLayout? = null
    /**
     * The item's next-episode container, shown by showNextAutoEp.
     */
    var autoNextLayout: ConstraintLayout? = null
    /**
     * The item's control layout; slid in with the title bar, and its right margin changes with
     * fullscreen.
     */
    var giftPanel: ConstraintLayout? = null
    /**
     * Text on the pay popup that opens the store's subscription page.
     */
    var manageSubsText: LangTextView? = null

    // Gift entry view of the current page
    var giftEntry: LinearLayout? = null
    var giftIcon: ImageView? = null
    /**
     * The item's play-next icon; showNextAutoEp sets its image and the "play_next_checked" tag.
     */
    var autoPlayIcon: ImageView? = null
    /**
     * The item's next-episode icon. After a paid unlock its tag decides whether
     * NetworkConfig.autoPlayNext becomes "1" or "0".
     */
    var checkIcon: ImageView? = null
    /**
     * onStop removes this runnable when the fragment is being removed.
     */
    var scrollRunnable: Runnable? = null
    var uiTask: Runnable? = null
    /**
     * Coroutine from startPlay; each new call cancels the previous one, and onDestroyView cancels
     * the last.
     */
    var playJob: Job? = null
    /**
     * The one VideoView shared by all pages, built in initData1 only while the fragment is added.
     * refreshPlayer pauses, releases and detaches it from its parent every time an episode is
     * (re)started.
     */
    var player: VideoView? = null
    /**
     * Controller with complete, error, prepare, title and VOD components; a double tap re-runs
     * giftClick, and its visibility callback slides the title bar.
     */
    var videoController: StandardVideoController? = null
    /**
     * Series name from the episode response, shown in tvTitle.
     */
    var title: String? = null
    var lastPage = 0
    /**
     * Load states over clLoading; created once per view in initData1 and nulled in onDestroyView
     * so the next view builds a fresh one.
     */
    var loadService: LoadService<Any>? = null
    var pageOffset = 0
    /**
     * Load states over the recommendation list; its retry asks for recent updates again with the
     * stored recommend arguments.
     */
    var recommendLoadService: LoadService<Any>? = null
    /**
     * Pager adapter holding the same ArrayList instance as episodeList, so list edits followed by
     * notifyDataSetChanged reach the pages.
     */
    var pagerAdapter: Tiktok2Adapter? = null
    /**
     * Set true when the player is in play state 4 at the moment of a pause (onPause or the gift
     * click). onResume and the gift dialog's close handler resume playback only while it is false,
     * and both reset it.
     */
    var pausedByUser = false
    /**
     * Series id from the "vid" argument, or the vid of a recommended or linked video; sent with
     * episode requests and with recharge orders.
     */
    var videoId: String? = null
    /**
     * Ten-second end-of-series countdown, built once per view in initData1 and cancelled and
     * dropped in onDestroyView.
     */
    var countdownTimer: CountDownHelper? = null
    var navController: NavController? = null
    /**
     * Guards the page-change listener so it is attached once per view; onDestroyView resets it.
     */
    var pagerInitialized = false
    /**
     * Created directly with its constructor; its uiState decides, from the gold balance, between
     * asking for products and unlocking through event type 5.
     */
    var commonViewModel = CommonViewModel()
    /**
     * Subscription configs merged with store details by SubsSkuListener; showPayPanel passes them
     * as the subscription choices.
     */
    var subsPayList: ArrayList<PayConfBean> = ArrayList()
    /**
     * One-time (coin pack) configs merged by InAppSkuListener; showPayPanel passes them as the
     * grid's choices.
     */
    var inAppPayList: ArrayList<PayConfBean> = ArrayList()
    /**
     * Drives the purchase chain: recharge, tradeNo, verification, pay result, order state and user
     * info.
     */
    var payViewModel = PayViewModel()
    /**
     * Its getUserInfo starts each load of the episode list, and its uiState result decides whether
     * episodes are requested.
     */
    var playViewModel = CommonPlayViewModel()
    /**
     * Index i holds episode number i + 1, which is why purchases write to dramaNum - 1. Each
     * unlock or padding step writes this list and EpisodeManager.playList.list in the same way.
     */
    var episodeList = ArrayList<EpisodeInfoBean>()
    /**
     * Argument key of the series id, also rewritten when a recommended or linked video takes over.
     */
    val videoIdKey = "vid"

    // Episode number passed in the arguments
    var dummyIndex = -999
    var tempTag: String? = ""

    // SKU listeners per episode
    var skuListeners = ConcurrentHashMap<Int, BaseGooglePaySKUListener>()
    var offscreenLimit = 4
    /**
     * Becomes "EP." for the "en" and "ja" languages; otherwise the episode number is shown without
     * a prefix.
     */
    var episodePrefix = ""
    /**
     * The "find" argument; when it is non-empty, onStop posts the first episode's praise count and
     * status to DataViewModel.
     */
    var findId = ""
    /**
     * A non-empty value makes lazyLoadData call postDsp with the current video id.
     */
    var web2appParam = ""
    /**
     * Attached to the pager in initData1 only while pagerInitialized is false.
     */
    var onPageChangeCallback = PlayerReviewFragmentOnPageChangeCallback(this)
    val playPayAdapter by lazy(PlayPayAdapterFactory)
    var firstLoad = true
    /**
     * Passed to the player's helpers through stateChangeListener.
     */
    var onStateChangeListener = PlayerReviewStateListener(this)
    // The name the player's helpers (startPlayAt) use for the listener above.
    val stateChangeListener: PlayerReviewStateListener get() = onStateChangeListener
    /**
     * Arguments of the recommendation request, reused by the recommend load service's retry; null
     * values are sent as empty strings.
     */
    var recommendId: String? = ""
    var recommendTag: String? = ""
    var recommendSource: String? = ""
    val playRecommendAdapter by lazy { PlayRecommendAdapter(ArrayList()) }
    val recommendViewModel: PlayerRecommendViewModel by viewModels()

    // Play counter of the new-user events, kept for PlayerReviewStateListener.
    var newUserPrepareCount = 0

    // Whether the pay layout belongs on screen when the recommendation page closes.
    var shouldShowPay = false

    // Raised when the recommendation page closes while notifications are off.
    var canGetPermission = false

    // Products of the pay config chosen last; launchPurchase buys them.
    var payProducts: ProductDetails? = null

    /**
     * Returns null until payPopup has copied the chosen config's products; the base class's
     * purchase flow reads it.
     */
    override fun getProductDetails(): ProductDetails? = payProducts

    // A finished store purchase is sent to the server for verification; a failed one closes the
    // loading popup.
    val purchaseCallback = object : PayCallback {
        // Nothing is done here; completion is handled in onSuccess.
        override fun onPurchasesReceived() {}

        // Only productId, orderId and the token go to the server; accountId is not sent and the
        // first argument is empty.
        override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
            payViewModel.verifyPayment("", productId, orderId, purchaseToken)
        }

        // b() on the current loading popup is the same call every other failure path here uses to
        // close it.
        override fun onFailure() {
            LoadingPopup.current?.b()
        }
    }

    // The base fragment knows these steps under other names: the view setup runs the bar and the
    // observers, and the first load of each view runs lazyLoadData after lazyLoadTime.
    override fun initViews() {
        // The status bar must be configured before the observers start delivering results that
        // change the title bar.
        initImmersionBar()
        createObserver()
    }

    /**
     * refreshPending is cleared before posting, so the delayed load runs once until the base class
     * sets the flag again; lazyLoadTime gives the 150 ms delay.
     */
    override fun onLoadData() {
        if (refreshPending) {
            refreshPending = false
            handler.postDelayed({ lazyLoadData() }, lazyLoadTime())
        }
    }

    /**
     * Light (not dark) status bar icons over a transparent bar, coloured with the same resource
     * the root view uses as its background.
     */
    fun initImmersionBar() {
        val barConfig = com.gyf.immersionbar.ImmersionBar.with(this)
        barConfig.statusBarDarkFont(false)
        barConfig.transparentStatusBar()
        barConfig.statusBarColor(2131099816)
        barConfig.init()
    }

    /**
     * Stops and detaches the shared player, then hands the start to PlayRunnable. The range check
     * uses EpisodeManager's currentPage, not position, and the title line also shows the current
     * page's episode number, while the lock check reads position.
     */
    fun refreshPlayer(position: Int, autoPlay: Boolean) {
        player!!.pause()
        player!!.release()
        Utils.removeViewFormParent(player)
        // Returning here leaves the player released and detached, so nothing plays until a later
        // call with a valid page.
        if (EpisodeManager.getInstance().currentPage >= episodeList.size) {
            return
        }
        // VIP users only trigger an EventBus message (type 18, posted only while added); non-VIP
        // users get the title and episode text updated.
        if (UserInfoManager.userInfo?.isVip == "1") {
            if (isAdded) {
                EventBus.getDefault().post(MessageEvent("1", 18))
            }
        } else {
            binding!!.tvTitle.text = title
            binding!!.tvEp.text =
                " " + episodePrefix + episodeList[EpisodeManager.getInstance().currentPage].dramaNum
            if (UserInfoManager.userInfo?.isVip != "1") {
                if (episodeList[position].play == 1) {
                    if (NetworkConfig.channel.isNullOrEmpty()) {
                        mViewModel
                    }
                }
            }
        }
        // Posting on the title view defers the start until after the current main-thread work; the
        // runnable gets this position and the autoPlay flag.
        binding!!.tvTitle.post(PlayRunnable(position, this, autoPlay))
    }

    /**
     * Resets the page to 0 and builds the view-bound pieces: load services, pager and adapter, the
     * player with its controller, and the countdown. Fields kept across views (load services,
     * countdown, pager listener) are only created when onDestroyView has nulled or reset them.
     */
    fun initData1() {
        EpisodeManager.getInstance().currentPage = 0

        ChooseEPWithNumDialog.current = null

        if (loadService == null) {
            // This is created once per view. Its retry action shows loading and requests init again.
            loadService = createLoadService(binding!!.clLoading) {
                // Retry shows the loading state and restarts the whole chain from user info.
                loadService?.let { showLoadingState(it) }
                playViewModel.getUserInfo()
            }
        }
        if (recommendLoadService == null) {
            recommendLoadService = createLoadService(binding!!.recyclerView) {
                recommendLoadService?.showCallback(LoadingCallback::class.java)
                recommendViewModel.getRecentUpdateVideo(recommendId ?: "", recommendTag ?: "", recommendSource ?: "")
            }
        }
        // Restores the watch-time counters that onPause saved; the preference keys must match the
        // ones used there.
        WatchTime.taskSeconds = SpUtils.getInstance().getLong(0L, "constatTaskTime")
        WatchTime.todaySeconds = SpUtils.getInstance().getInt(0, "todayTaskTimes")
        // Persistent flag and process-wide atomic marking that the play screen has been entered.
        SpUtils.getInstance().putBoolean("hasShowVideo", true)
        NetworkConfig.hasEnteredPlay.set(true)
        firstLoad = true

        // Retrieve parameters from arguments.
        NetworkConfig.location = arguments?.getString("location") ?: ""
        findId = arguments?.getString("find") ?: ""
        // A missing "vid" argument becomes the text "null" through toString, not an empty value.
        videoId = arguments?.getString(videoIdKey).toString()
        web2appParam = arguments?.getString("web2app", "") ?: ""
        EpisodeManager.getInstance()
        keepPlaying = arguments?.getBoolean("syfh", true) ?: false
        arguments?.getString("popWindows")
        arguments?.getString("recommend")
        // Back is routed through PlayerReviewFragmentBackClick with the clicked view.
        binding!!.tvBack.setOnClickListener { PlayerReviewFragmentBackClick(this).invoke(it) }
        ConditionalControl.init()

        binding!!.root.setBackgroundColor(
            resources.getColor(2131099816)
        )
        // Opens whichever chooser dialog is current; episodeState replaces it after each list
        // load.
        binding!!.llChoose.setOnClickListener { ChooseEPWithNumDialog.show() }
        binding!!.viewPager.let { pager ->
            pager.setPreIsCanScrollble(true)
            pager.setNextIsCanScrollble(true)
            pager.setOffscreenPageLimit(2)
        }
        // The adapter gets a fresh recycled-view list and the same episodeList instance the
        // observers fill.
        pagerAdapter = Tiktok2Adapter().apply { recycledViews = ArrayList<View>(); episodes = episodeList }
        binding!!.viewPager.apply {
            adapter = null
            // Clearing the adapter first makes the pager drop pages built from a previous adapter
            // before the new one is set.
            adapter = pagerAdapter
            setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
        // Cancels product queries left from an earlier run before any new pay popup asks again.
        clearSkuListeners()
        // The page listener is attached only once per view, even if initData1 runs
        // again.
        if (!pagerInitialized) {
            binding!!.viewPager.setOnPageChangeListener(onPageChangeCallback)
            pagerInitialized = true
        }
        // EpisodeManager keeps the pager so code outside this fragment can reach it.
        EpisodeManager.getInstance().viewPager = binding!!.viewPager
        if (isAdded) {
            player = VideoView(requireContext()).also { video ->
                video.setOnChangePlClickListener { videoController?.getmControlWrapper()?.toggleFullScreen(requireActivity()) }
                video.systemBarHeight = NetworkConfig.systemBarHeight
                video.setLooping(false)
                video.setRenderViewFactory(PlayerRenderViewFactory())
                video.setScreenScaleType(1)
                videoController = StandardVideoController(requireContext()).apply {
                    // A double tap re-evaluates the gift entry of the current page through
                    // giftClick.
                    setOnDoubleTapListener(GestureVideoController.OnDoubleTapListener { giftClick(giftEntry) })
                    // The title bar slides only when its visibility actually changes, so repeated
                    // callbacks with the same value do nothing.
                    setVodControlVisiableListener(object : ControlVisibilityListener {
                        override fun setControlsVisible(isVisible: Boolean) {
                            val visibility = if (isVisible) View.VISIBLE else View.GONE
                            if (binding!!.llTitle.visibility != visibility) {
                                ViewAnimUtil.slide(binding!!.llTitle, 100L, 0.0f, -2.0f, visibility)
                            }
                        }
                    })
                    addControlComponent(CompleteView(context), ErrorView(context), PrepareView(context), TitleView(context))
                    addControlComponent(VodControlView(context, controlOptions))
                }
                video.setVideoController(videoController)
            }
        }
        // The countdown and its click handler are built once per view and reused on later calls.
        countdownTimer = countdownTimer ?: run {
            // The watch-now button cancels the countdown first, so onFinish cannot send a second
            // end-recommend request after the click already sent one.
            ViewExt.clickWithFilter(binding!!.root.findViewById<View>(com.welrovex.novelvideos.R.id.lstv_watch_immediately)) {
                EventTracker.trackEvent("a_EndRec_Click", "fooaqj")
                countdownTimer?.cancel()
                if (isAdded) {
                    requireActivity().runOnUiThread { mViewModel.getVideosEndRecommend() }
                }
            }
            // Counts 10000 ms. Each tick shows whole seconds, for example 7400 ms becomes "7", and
            // keeps countdownMode at 0; finishing sets it to 1 and asks for the end
            // recommendation, whose result the recommendState observer turns into a new series.
            val timer = CountDownHelper(null, 10000L, 1)
            timer.target = object : CountDownListener {
                override fun onTick(millis: Long) {
                    Log.e("timeDown", "millis==>>$millis")
                    NetworkConfig.countdownMode = 0
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            binding?.root?.findViewById<TextView>(com.welrovex.novelvideos.R.id.lstv_watch_immediately)?.text =
                                String.format(App.appContext.getString(com.welrovex.novelvideos.R.string.fragment_play_watch_now_3s_s), (millis / 1000).toString())
                        }
                    }
                }

                override fun onFinish() {
                    Log.e("timeDown", "millis==>>onFinish")
                    EventTracker.trackEvent("a_EndRec_AutoPlay", "ktzkib")
                    NetworkConfig.countdownMode = 1
                    if (isAdded) {
                        requireActivity().runOnUiThread { mViewModel.getVideosEndRecommend() }
                    }
                }
            }
            timer
        }
    }

    /**
     * The base class's init step runs the whole setup in initData1.
     */
    override fun initData() {
        initData1()
    }

    /**
     * Shows loading, reads the start episode and source, and starts the load chain with a
     * user-info request.
     */
    fun lazyLoadData() {
        loadService?.let { showLoadingState(it) }
        // dramaNum is parsed only while dummyIndex still holds the -999 sentinel; "5" gives 5,
        // while a non-numeric value throws and the sentinel is kept.
        try {
            if (dummyIndex == -999) {
                dummyIndex = arguments?.getString("dramaNum")?.toInt() ?: -999
            }
        } catch (e: Exception) {
            dummyIndex = -999
        }
        tempTag = arguments?.getString("from")
        EpisodeManager.getInstance().currentPage = 0
        // The result arrives in playViewModel.uiState, which then requests the episode list.
        playViewModel.getUserInfo()
        // SKU and AB-test data are fetched only while the shared values are still null.
        if (UserInfoManager.allSku == null) {
            mViewModel.getAllSku()
        }
        if (UserInfoManager.abTest == null) {
            mViewModel.getABTest()
        }
        if (!web2appParam.isNullOrEmpty()) {
            mViewModel.postDsp(videoId ?: "")
        }
        // Starts in portrait, not fullscreen, with orientation changes allowed.
        OrientationState.fullScreen.set(false)
        OrientationState.landscapeVideo.set(false)
        OrientationState.setOrientationEnabled(true)
    }

    /**
     * For VIP users marks every published episode playable in both lists. With publishCount 12 and
     * total 40, indices 0 to 11 get play 1; the chooser dialog is refreshed even when no video
     * info is present.
     */
    fun unlockPublishedEpisodes() {
        val userInfo = UserInfoManager.userInfo
        if (userInfo?.isVip == "1") {
            val videoInfo = EpisodeManager.getInstance()?.playList?.videoInfo
            if (videoInfo != null) {
                val publishCount = EpisodeManager.getInstance()?.playList?.videoInfo?.publishCount ?: 0
                val totalEpisodes = EpisodeManager.getInstance()?.playList?.videoInfo?.total_episode_number ?: 0
                // Unlocking needs publishCount not above the total and a total above zero.
                if (publishCount <= totalEpisodes) {
                    val total = EpisodeManager.getInstance()?.playList?.videoInfo?.total_episode_number ?: 0
                    if (total > 0) {
                        val count = EpisodeManager.getInstance()?.playList?.videoInfo?.publishCount ?: 0
                        for (j in 0 until count) {
                            episodeList[j].play = 1
                            EpisodeManager.getInstance().playList?.list!![j].play = 1
                        }
                    }
                }
            }
            ChooseEPWithNumDialog.current?.refreshUpdateStatus()
        }
    }

    /**
     * Delay used by onLoadData before lazyLoadData runs.
     */
    fun lazyLoadTime(): Long {
        return 150
    }

    /**
     * Decides the gift entry's visibility from ConsDataManager and wires its click to the gift
     * dialog. Fullscreen always hides the entry at the end, whatever the configuration allowed.
     */
    fun giftClick(llGift: LinearLayout?) {
        val conConfig = ConsDataManager.getInstance()
        if (conConfig != null && conConfig.canPagePreShowIcon()) {
            llGift?.visibility = View.VISIBLE
            llGift?.let { entry ->
                ViewExt.clickWithFilter(entry) {
                    if (isAdded) {
                        EventTracker.trackEvent("a_PlayPage_Gift_Click", "eyb68u")
                        entry.visibility = View.GONE
                        // Play state 4 marks pausedByUser, so closing the dialog will not resume
                        // and only clears the flag; in other states the player is paused here and
                        // closing resumes it.
                        if (player?.currentPlayState == 4) {
                            pausedByUser = true
                        } else {
                            val video = player
                            if (video != null && !pausedByUser) {
                                pausedByUser = false
                                video.pause()
                            }
                        }
                        val args = Bundle().apply {
                            putString("location", "giftbox")
                        }
                        val conInst = ConsDataManager.getInstance()
                        conInst?.showDialog_888001(
                            args,
                            parentFragmentManager,
                            "showDialog_888001",
                            {
                                // Closing the dialog resumes playback unless the user had paused it.
                                if (player != null && !pausedByUser) player!!.resume() else pausedByUser = false
                            }
                        )
                    }
                }
            }
        } else {
            llGift?.visibility = View.GONE
        }
        // Checked after the configuration branch so fullscreen overrides it.
        if (player?.isFullScreen == true && llGift != null) {
            llGift.visibility = View.GONE
        }
    }

    // The name the player's helpers use for giftClick.
    fun bindGiftEntry(llGift: LinearLayout?) = giftClick(llGift)

    /**
     * Releases what belongs to the destroyed view and resets the once-per-view guards, so
     * initData1 rebuilds load services, countdown and pager listener for the next view.
     */
    override fun onDestroyView() {
        player?.release()
        playJob?.cancel()
        loadService = null
        recommendLoadService = null
        pagerInitialized = false
        countdownTimer?.cancel()
        countdownTimer = null
        ConsDataManager.getInstance()?.setSynNo(false)
        super.onDestroyView()
    }

    /**
     * Marks the player as gone process-wide and clears the chooser dialog; the cache is cleared
     * after super, only when a context is still attached.
     */
    override fun onDestroy() {
        ChooseEPWithNumDialog.current = null
        EpisodeManager.getInstance()
        NetworkConfig.playerAlive.set(false)
        super.onDestroy()
        if (context != null) {
            cache.CacheCleaner.clear(context)
        }
    }

    /**
     * The registration check keeps a repeated onStart from registering twice, which EventBus
     * rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The full teardown runs only when the fragment is being removed; on a plain stop it stays
     * registered on EventBus. Every stop still posts praise data, sends the (-1, -1) message and
     * clears the product listeners.
     */
    override fun onStop() {
        if (isRemoving) {
            // With keepPlaying and a non-empty list, the current episode's flag is reported (a
            // locked page gives "0"); otherwise "1" is reported.
            val str = if (episodeList.isNotEmpty() && keepPlaying) {
                episodeList[EpisodeManager.getInstance().currentPage].play.toString()
            } else {
                "1"
            }
            player!!.release()
            Utils.removeViewFormParent(player)
            scrollRunnable?.let { Handler().removeCallbacks(it) }
            ViewModelProvider(requireActivity()).get(DataViewModel::class.java).episodePlayState
                .setValue(str)
            EventBus.getDefault().post(MessageEvent(-1, 22))
            // After the shared player is released, its controller's orientation helper is turned
            // off and the orientation state is reset to portrait with changes disabled.
            player?.mVideoController?.getmOrientationHelper()?.disable()
            DSPDataUtil.instance.count = 0
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            countdownTimer?.cancel()
            // Observers bound to the fragment lifecycle are removed here as well, since they
            // outlive the view.
            removeObservers()
            OrientationState.fullScreen.set(false)
            OrientationState.landscapeVideo.set(false)
            OrientationState.setOrientationEnabled(false)
        }
        if (!findId.isNullOrEmpty() && episodeList.isNotEmpty()) {
            ViewModelProvider(requireActivity()).get(DataViewModel::class.java).praiseData
                .setValue(
                    PraiseDataBean(
                        episodeList[0].praiseCnt,
                        episodeList[0].praiseStatus
                    )
                )
        }
        EventBus.getDefault().post(MessageEvent(-1, -1))
        clearSkuListeners()
        super.onStop()
    }

    /**
     * Only acts once autoNextLayout has been set by stopScrollingWork. Swaps the pay layout for
     * the next-episode panel, shows the episode's price next to the coin balance, marks the
     * play-next icon checked, and makes its button buy episode index through buyEpisode.
     */
    fun showNextAutoEp(index: Int) {
        autoNextLayout?.let {
            payLayout?.visibility = View.INVISIBLE
            loadService?.showSuccess()
            it.visibility = View.VISIBLE
            giftClick(giftEntry)
            // Slide up from bottom
            slideInLayout(it, 300)
            autoNextLayout?.findViewById<LangTextView>(2131362934)?.let { tv ->
                tv.text = String.format(
                    App.appContext.getString(2131952024),
                    episodeList[index].price.toString()
                ) + " " + String.format(
                    App.appContext.getString(2131952025),
                    NetworkConfig.goldBalance.toString()
                )
            }
            autoPlayIcon?.setImageResource(2131689661)
            autoPlayIcon?.setTag("play_next_checked")
            autoNextLayout?.findViewById<ShapeTextView>(2131362976)?.let { btn ->
                ViewExt.clickWithFilter(btn) { mViewModel.buyEpisode(episodeList[index].dramaNum, episodeList[index].vid) }
            }
        }
    }

    /**
     * Slides the layout up from one full own height below its place to its place over
     * durationMillis; fillAfter is off, and the listener gets mode 1.
     */
    fun slideInLayout(layout: ConstraintLayout, durationMillis: Long) {
        // Only the layout with this id counts as an end-recommendation show.
        if (layout.id == 2131362129) {
            EventTracker.trackEvent("a_EndRec_Show", "q5jykf")
        }
        layout.clearAnimation()
        val startAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        startAnim.setDuration(durationMillis)
        startAnim.setFillAfter(false)
        startAnim.setAnimationListener(ViewAnimationListener(layout, 1))
        layout.startAnimation(startAnim)
    }

    /**
     * Called for the page that becomes current. It records the holder's views, refreshes scroll
     * limits and the title bar, and stops there for pages that are out of range or already
     * playable. For a locked page it shows the pay popup: the price line, an optional subscription
     * box, the in-app grid, the privacy links and the buy button.
     */
    fun stopScrollingWork(
        holder: TikTokViewHolder,
        itemView: View,
        playPayConfs: ArrayList<PayConfBean>?,
        subConfList: ArrayList<PayConfBean>?,
        episode: EpisodeInfoBean
    ) {
        EventTracker.trackEvent("a_PlayPage_Pay_Show", "84c0ao")
        // Reports the pay popup for this episode; vid must be present.
        mViewModel.popBuy(episode.dramaNum, episode.vid!!)
        checkIcon = holder.nextEpIcon
        autoPlayIcon = holder.playNextIcon
        payLayout = holder.payLayout
        giftEntry = holder.giftLayout
        // giftEntry has just been replaced by this holder's view, so visibility is decided for the
        // new page.
        giftClick(giftEntry)
        val view1 = payLayout
        // Hidden first; for locked episodes the same view is shown again below with a slide, after
        // the early returns.
        view1?.visibility = View.INVISIBLE
        loadService?.showSuccess()
        giftPanel = holder.controlLayout
        manageSubsText = holder.replyText
        holder.nextEpIcon.setImageResource(2131689661)
        holder.nextEpIcon.setTag("play_next_checked")
        // Limits follow EpisodeManager's current page rather than the holder's position.
        updateScrollLimits(EpisodeManager.getInstance().currentPage)
        if (binding!!.llTitle.visibility != View.VISIBLE) {
            ViewAnimUtil.slide(binding!!.llTitle, 0L, 0F, 0F, View.VISIBLE)
            if (giftPanel != null) {
                ViewAnimUtil.slide(giftPanel!!, 0L, 0F, 0F, View.VISIBLE)
            }
        }
        if (EpisodeManager.getInstance().currentPage >= episodeList.size) {
            return
        }
        // Playable episodes need no pay popup; the check reads the holder's position.
        if (episodeList[holder.position].play == 1) {
            return
        }
        // Opens the Google Play subscription management page
        if (manageSubsText != null) {
            ViewExt.clickWithFilter(manageSubsText!!) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                startActivity(intent)
            }
        }
        // payLayout, payPopLayout and popLayout all refer to the holder's pay layout, so it is
        // gone for a moment and then visible with the slide.
        val popLayout = holder.payLayout
        payPopLayout = popLayout
        autoNextLayout = holder.nextContainer
        popLayout?.visibility = View.GONE

        payPopLayout?.visibility = View.VISIBLE
        shouldShowPay = true
        payPopLayout?.let { slideInLayout(it, 200) }

        // Despite its name this is the text that shows the episode price and the user's gold.
        val playIcon = itemView.findViewById<LangTextView>(2131363025)
        val oneEpisodePriceStr = String.format(
            App.appContext.getString(2131952024),
            episode.price.toString()
        ) + " " + String.format(
            App.appContext.getString(2131952025),
            (UserInfoManager.userInfo?.gold ?: 0).toString()
        )
        playIcon.text = oneEpisodePriceStr

        // Show the subscription layout when subscription configs exist
        if (!subConfList.isNullOrEmpty()) {
            // The first subscription is preselected; the in-app block below replaces the choice
            // when it has items.
            selectedPayConf = subConfList[0]
            itemView.findViewById<ConstraintLayout>(2131362099).visibility = View.VISIBLE
            // With store details the price is the store's formatted price plus a title chosen by
            // the trimmed subs_iden; otherwise "$" and the config's money.
            if (subConfList[0].lowItemBean != null) {
                val prefix = subConfList[0].lowItemBean?.formattedPrice
                itemView.findViewById<LangTextView>(2131363013).text =
                    prefix + app.subscription.SubscriptionTexts.getBottomTitle(subConfList[0].subs_iden!!.trim())
            } else {
                itemView.findViewById<LangTextView>(2131363013).text =
                    "$" + subConfList[0]?.money
            }
            val billingLayout = itemView.findViewById<View>(2131362099)
            // Tapping the box selects the subscription, clears every grid selection and reports
            // the chosen id.
            ViewExt.clickWithFilter(billingLayout) {
                selectedPayConf = subConfList[0]
                playPayAdapter.data.forEachIndexed { _, conf ->
                    conf.isSelect = false
                }
                playPayAdapter.notifyDataSetChanged()
                itemView.findViewById<ConstraintLayout>(2131362099)
                    .setBackgroundResource(2131689666)
                val params = LinkedHashMap<String, String?>()
                params["value"] = selectedPayConf?.id
                EventTracker.trackEvent("a_PlayPage_SKU_Click", "x8xrrm", params)
            }
        }
        val rvPopOne = itemView.findViewById<SwipeRecyclerView>(2131362415)
        // Two-column grid. The view can be reused for another page, so the decoration is added
        // only while none is attached.
        rvPopOne.layoutManager = GridLayoutManager(context, 2)
        setupRecyclerView(rvPopOne, playPayAdapter)
        val universalItemDecoration = PlayerReviewFragmentItemDecoration(this)
        if (rvPopOne.itemDecorationCount == 0) {
            rvPopOne.addItemDecoration(universalItemDecoration)
        }

        // Set the pay config list
        if (!playPayConfs.isNullOrEmpty()) {
            // The first in-app config starts selected.
            selectedPayConf = playPayConfs[0]
            playPayConfs[0].isSelect = true
            // With VIP configs and SKU data present and the christmas_2023 switch on, the last
            // config is flagged isHalloween.
            if (!UserInfoManager.vipConf.isNullOrEmpty() && UserInfoManager.allSkus != null) {
                if (UserInfoManager.allSkus?.christmas_2023?.switcher == true) {
                    playPayConfs[playPayConfs.size - 1].isHalloween = true
                }
            }
        }
        playPayAdapter.setList(playPayConfs)
        playPayAdapter.setOnItemClickListener { _, _, position ->
            // Choosing a pay item selects it alone and takes the highlight off the subscription box.
            selectedPayConf = playPayAdapter.data[position]
            // Exactly one grid item is selected afterwards: the tapped one.
            playPayAdapter.data.forEachIndexed { index, conf -> conf.isSelect = index == position }
            playPayAdapter.notifyDataSetChanged()
            itemView.findViewById<ConstraintLayout>(2131362099)?.setBackgroundResource(2131689666)
        }
        val ium = itemView.findViewById<TextView>(2131363079)
        // Two labels inside one sentence link to two URLs; the callback picks the URL by the
        // tapped label's text.
        val html = PrivacySpanHelper(App.appContext) {
            // The tapped label tells the two links apart.
            if ((it as TextView).text == App.appContext.getString(2131952243)) {
                CommonUtils.openUrl(App.appContext, App.appContext.getString(2131951617))
            } else {
                CommonUtils.openUrl(App.appContext, App.appContext.getString(2131951618))
            }
        }

        // The sentence is built by formatting both labels into the template, then each label is
        // paired with its URL in the same order.
        html.setContent(
            String.format(
                App.appContext.getString(2131952236),
                App.appContext.getString(2131952243),
                App.appContext.getString(2131952237)
            ),
            App.appContext.getString(2131952243),
            App.appContext.getString(2131952237),
            App.appContext.getString(2131951617),
            App.appContext.getString(2131951618)
        )
        // Links are drawn in this colour and underlined before the helper is attached to the text
        // view.
        html.spanColor = 2131099684
        html.underline = true
        html.attachTo(ium)
        val rflBuy = itemView.findViewById<ShapeTextView>(2131362853)
        if (rflBuy != null) {
            ViewExt.clickWithFilter(rflBuy) {
                // A subs_iden containing "IAP_PAYMENT" is bought as an "inapp" product and
                // anything else as "subs"; both first show the loading popup and capture the
                // products.
                if (selectedPayConf?.subs_iden!!.trim().contains("IAP_PAYMENT")) {
                    EventTracker.trackEvent("a_PlayPage_Pay_Click", "6gcbu9")
                    payPopup()
                    payWith("inapp")
                } else {
                    EventTracker.trackEvent("a_PlayPage_Pay_Click", "6gcbu9")
                    payPopup()
                    payWith("subs")
                }
            }
        }
    }

    /**
     * Must run before payWith: the products are stored in payProducts, where getProductDetails
     * reads them once the recharge reply triggers launchPurchase.
     */
    private fun payPopup() {
        if (isAdded) {
            val pw = LoadingPopup.showLoading(requireContext(), getString(2131952014))
            pw?.show()
        }
        payProducts = selectedPayConf?.products
    }

    /**
     * payId is the product type, "inapp" or "subs"; without a selected config the id goes out
     * empty.
     */
    private fun payWith(payId: String) {
        // The order names the video on screen; the episode is sent 1-based, so currentPage 0 goes out as "1".
        payViewModel.recharge(
            "playing",
            selectedPayConf?.id ?: "",
            payId,
            selectedPayConf?.countryUnit,
            selectedPayConf?.countryPrice,
            videoId,
            (EpisodeManager.getInstance().currentPage + 1).toString()
        )
    }

    /**
     * Allows or blocks paging backward and forward from index according to play flags. Example
     * with flags [1, 1, 0, 2]: index 1 allows both ways, since its next neighbour is 0 not 2;
     * index 2 allows back (neighbour 1) and blocks forward (neighbour 2); index 3 blocks both.
     */
    fun updateScrollLimits(index: Int) {
        // An index at or past the end of a non-empty list changes nothing.
        if (!EpisodeManager.getInstance().playList.list.isNullOrEmpty()) {
            if (index >= (EpisodeManager.getInstance().playList.list?.size ?: 0)) {
                return
            }
        }
        val list = EpisodeManager.getInstance().playList.list!!
        // A playable page always allows going back; forward is blocked only when the next page is
        // unpublished (2), and a last page may go forward. With one episode only the backward rule
        // is set.
        if (list[index].play == 1) {
            binding!!.viewPager.setPreIsCanScrollble(true)
            if (list.size > 1) {
                if (index == list.size - 1) {
                    binding!!.viewPager.setNextIsCanScrollble(true)
                } else if (list[index + 1].play == 2) {
                    binding!!.viewPager.setNextIsCanScrollble(false)
                } else {
                    binding!!.viewPager.setNextIsCanScrollble(true)
                }
            }
        } else if (list[index].play == 0) {
            // A locked page may move only toward playable neighbours; the first page may always go
            // back and the last page may always go forward.
            if (index == 0) {
                binding!!.viewPager.setPreIsCanScrollble(true)
                if (list.size > 1) {
                    if (list[1].play == 1) {
                        binding!!.viewPager.setNextIsCanScrollble(true)
                    } else {
                        binding!!.viewPager.setNextIsCanScrollble(false)
                    }
                }
            } else if (index == list.size - 1) {
                binding!!.viewPager.setNextIsCanScrollble(true)
                if (list.size > 1) {
                    if (list[index - 1].play == 1) {
                        binding!!.viewPager.setPreIsCanScrollble(true)
                    } else {
                        binding!!.viewPager.setPreIsCanScrollble(false)
                    }
                }
            } else if (index > 0 && index < list.size - 1 && list.size > 2) {
                if (list[index - 1].play == 1) {
                    binding!!.viewPager.setPreIsCanScrollble(true)
                } else {
                    binding!!.viewPager.setPreIsCanScrollble(false)
                }
                if (list[index + 1].play == 1) {
                    binding!!.viewPager.setNextIsCanScrollble(true)
                } else {
                    binding!!.viewPager.setNextIsCanScrollble(false)
                }
            }
        } else if (list[index].play == 2) {
            // Unpublished pages cannot be left by swiping in either direction; play values other
            // than 0, 1 and 2 leave the limits as they were.
            binding!!.viewPager.setPreIsCanScrollble(false)
            binding!!.viewPager.setNextIsCanScrollble(false)
        }
    }

    /**
     * Sets landscapeVideo from the current episode's screen_mode (null or "P" means portrait, any
     * other value landscape), then hides the pay popup and closes any loading popup. The two logs
     * only record an empty list or page 0.
     */
    fun hideCurrentView() {
        if (EpisodeManager.getInstance().currentPage == 0) {
            Log.e("hideCurrentView", "currentPage == 0")
        }
        if (episodeList.isEmpty()) {
            Log.e("hideCurrentView", "mVideoList.isEmpty()")
        }
        val currentPage = EpisodeManager.getInstance().currentPage
        if (currentPage < episodeList.size) {
            if (episodeList[currentPage].screen_mode != null &&
                episodeList[currentPage].screen_mode != "P"
            ) {
                OrientationState.landscapeVideo.set(true)
            } else {
                OrientationState.landscapeVideo.set(false)
            }
        }
        hidePayLayouts()
        LoadingPopup.current?.b()
    }

    /**
     * Resumes only when the player exists, was not recorded as paused in state 4, and no gift
     * dialog is showing; the flag is cleared in every case.
     */
    override fun onResume() {
        Log.e("playfragment", "onResume")
        if (player != null && !pausedByUser) {
            pausedByUser = false
            val consManager = ConsDataManager.getInstance()
            if (consManager != null && !consManager.isGiftDialogShowing()) {
                player!!.resume()
            }
        } else {
            pausedByUser = false
        }
        // On the recommendation panel the notify button appears only while notifications are off,
        // and opens PlayNotifyDialog with an empty "from".
        if (binding!!.cstRecommend.visibility == View.VISIBLE) {
            if (NotificationManagerCompat.from(App.appContext)
                    .areNotificationsEnabled()
            ) {
                binding!!.tvBtnNotify.visibility = View.GONE
            } else {
                binding!!.tvBtnNotify.visibility = View.VISIBLE
                ViewExt.clickWithFilter(binding!!.tvBtnNotify) {
                    EventTracker.trackEvent("a_UpdatePage_NotiClick", "cq7q3b")
                    if (isAdded) {
                        val bundle = Bundle().apply { putString("from", "") }
                        val newPopup = PlayNotifyDialog()
                        newPopup.setArguments(bundle)
                        newPopup.show(parentFragmentManager, "PlayNotifyDialog")
                    }
                }
            }
        }
        super.onResume()
    }

    /**
     * Mirror of onResume: a player already in state 4 is only marked, any other state is paused.
     */
    override fun onPause() {
        Log.e("playfragment", "onPause")
        if (player?.currentPlayState == 4) {
            pausedByUser = true
        } else {
            val video = player
            if (video != null && !pausedByUser) {
                pausedByUser = false
                video.pause()
            }
        }
        super.onPause()
        // Saved after super so initData1 can restore both counters under the same keys.
        SpUtils.getInstance().putLong(WatchTime.taskSeconds, "constatTaskTime")
        SpUtils.getInstance().putInt(WatchTime.todaySeconds, "todayTaskTimes")
    }

    /**
     * Observers registered on the view lifecycle and those registered on the fragment (the payment
     * ones) are removed from their own owners.
     */
    fun removeObservers() {
        mViewModel.buyState.removeObservers(viewLifecycleOwner)
        playViewModel.uiState.removeObservers(viewLifecycleOwner)
        mViewModel.episodeState.removeObservers(viewLifecycleOwner)
        mViewModel.playUrlState.removeObservers(viewLifecycleOwner)
        mViewModel.buyState.removeObservers(viewLifecycleOwner)
        commonViewModel.uiState.removeObservers(viewLifecycleOwner)
        payViewModel.tradeNoLiveData.removeObservers(this)
        payViewModel.payResultLiveData.removeObservers(this)
        payViewModel.orderStateLiveData.removeObservers(this)
        payViewModel.userInfoLiveData.removeObservers(this)
        mViewModel.recommendState.removeObservers(viewLifecycleOwner)
        recommendViewModel.recommendLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Hides the portrait-only controls and moves the title and gift views clear of the system bar.
     * With density 3 the top margin is 45 px; with a system bar height of 84 the title's left
     * margin is 72 px and the gift margins are 48 px.
     */
    fun enterFullScreenUi() {
        player?.changePL?.visibility = View.GONE
        binding!!.llTitle.setBackgroundResource(0)
        binding!!.llChoose.visibility = View.GONE
        giftEntry?.visibility = View.GONE

        // Get dp to px scale.
        val dp = resources.displayMetrics.density
        val barHeight = (15 * dp).toInt()
        val systemBarHeight = NetworkConfig.systemBarHeight.toFloat()
        // Set margins of the title bar.
        (binding!!.llTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = barHeight
            leftMargin = (0.85714287f * systemBarHeight).toInt()
            binding!!.llTitle.layoutParams = this
        }
        // Set margins for landscape gift panel and icon if available
        giftPanel?.let {
            val clp = it.layoutParams as ConstraintLayout.LayoutParams
            clp.rightMargin = (systemBarHeight * 0.5714286f).toInt()
            it.layoutParams = clp
        }
        giftIcon?.let {
            (it.layoutParams as FrameLayout.LayoutParams).apply {
                rightMargin = (systemBarHeight * 0.5714286f).toInt()
                it.layoutParams = this
            }
        }
        // Configure controller to fullscreen mode.
        player?.startFullScreenUi()
    }

    // Shows the title bar and hides the pay layout
    fun showTitleMessage(itemTitle: String) {
        // The title bar is disabled, given a zero-length, zero-distance animation whose listener
        // runs with mode 0, and made visible, while the pay layout is hidden and the tip layout
        // and loaded content are shown.
        binding!!.llTitle.run {
            isEnabled = false
            val translate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 0
                fillAfter = false
                setAnimationListener(ViewAnimationListener(this@run, 0))
            }
            startAnimation(translate)
            visibility = View.VISIBLE
            payLayout?.visibility = View.INVISIBLE
            tipLayout?.visibility = View.VISIBLE
            loadService?.showSuccess()
        }
    }

    /**
     * Undoes enterFullScreenUi; the gift entry goes back through giftClick instead of being shown
     * outright, and its icon gets a 10 dp margin, 30 px at density 3.
     */
    fun exitFullScreenUi() {
        player?.changePL?.visibility = View.VISIBLE
        binding!!.llTitle.setBackgroundResource(2131231158)
        binding!!.llChoose.visibility = View.VISIBLE
        giftClick(giftEntry)
        // Reset margins of the title bar.
        (binding!!.llTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 0
            leftMargin = 0
            binding!!.llTitle.layoutParams = this
        }
        // Revert margins for landscape gift panel and icon if available
        giftPanel?.let {
            val clp = it.layoutParams as ConstraintLayout.LayoutParams
            clp.rightMargin = 0
            it.layoutParams = clp
        }
        giftIcon?.let {
            (it.layoutParams as FrameLayout.LayoutParams).apply {
                rightMargin = (10 * resources.displayMetrics.density).toInt()
                it.layoutParams = this
            }
        }
        // Restore the controller from fullscreen mode.
        player?.stopFullScreenUi()
    }

    /**
     * Runs under the same lock as handleBackPressed, so an orientation switch and the back
     * handling never run their blocks at the same time; orientation changes stay enabled either
     * way.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        synchronized(OrientationState.lock) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                OrientationState.setOrientationEnabled(true)
                EventTracker.trackEvent("TransToFullScreen", "8h7qt3")
                Log.e("onConfigurationChanged", "ORIENTATION_LANDSCAPE")
                enterFullScreenUi()
            } else {
                Log.e("onConfigurationChanged", "ORIENTATION_PORT")
                OrientationState.setOrientationEnabled(true)
                exitFullScreenUi()
            }
        }
    }

    /**
     * Observers of the load chain and of both unlock routes (coins and store purchase). Each
     * success writes the same url and play flags into episodeList and EpisodeManager's list, and
     * then goes through startPlay or refreshPlayer.
     */
    override fun createObserver() {
        // A coin purchase for the current page: its url and play flag are written and playback
        // restarts. buyState has a second observer further down, and both run for each result.
        mViewModel.buyState.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess && result.data != null) {
                val currentPage = EpisodeManager.getInstance().currentPage
                episodeList[currentPage].url = result.data?.url
                episodeList[EpisodeManager.getInstance().currentPage].play = 1
                if (isAdded) {
                    EventBus.getDefault().post(MessageEvent("", 18))
                }
                startPlay(EpisodeManager.getInstance().currentPage, this)
            } else {
                LoadingPopup.current?.b()
                var message = result.errorMsg
                // Error text is converted to traditional characters for every language except
                // "ja", "zh-CN" and "ko"; "en" is converted too.
                if (NetworkConfig.language != "ja" &&
                    NetworkConfig.language != "zh-CN" &&
                    NetworkConfig.language != "ko"
                ) {
                    message = converter.ChineseConverter.simpleToTraditional(message)
                }
                ToastBox.setParams(0, 100, 0L, 0.0f, 0, ToastTextStyle.Black, Location.CENTER)
                    .showToast(message)
            }
        }
        // A successful user-info result with a video id cancels any running episode request and
        // starts a new one. Codes "1105" and "1221" request user info again; other errors show the
        // title bar and the error state.
        playViewModel.uiState.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                if (!videoId.isNullOrEmpty()) {
                    if (UserInfoManager.userInfo?.isVip == "1") {
                        giftEntry?.visibility = View.GONE
                    }
                    mViewModel.episodeJob?.cancel()
                    mViewModel.getEpisodeAllVideo(videoId!!)
                    return@observe
                }
            }
            if (!result.isSuccess) {
                if (result.errorCode != "1105" && result.errorCode != "1221") {
                    binding!!.llTitle.visibility = View.VISIBLE
                    loadService?.let { showErrorState(it, "") }
                } else {
                    playViewModel.getUserInfo()
                }
            }
        }
        // Replaces the shared play list and picks the start page.
        mViewModel.episodeState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // Starting from an empty manager keeps pages from a previous series out of the new
                // list.
                val manager = EpisodeManager.getInstance()
                manager.clear()
                val data = state.data
                // Every episode takes the series' screen mode, "P" when none is given, and the
                // orientation state follows it.
                val screenMode = data?.videoInfo?.screen_mode ?: "P"
                if (screenMode == "P") {
                    OrientationState.fullScreen.set(false)
                    OrientationState.landscapeVideo.set(false)
                    OrientationState.setOrientationEnabled(true)
                } else {
                    OrientationState.fullScreen.set(false)
                    OrientationState.landscapeVideo.set(true)
                    OrientationState.setOrientationEnabled(true)
                }
                data?.list?.forEach { it.screen_mode = screenMode }
                manager.playList = data
                val dramaNum: Int
                // A requested episode wins when it is set and not past the list size, and the
                // sentinel is then reset; dummyIndex 3 with 10 episodes gives dramaNum 3, which
                // means page 2.
                if (dummyIndex != -999 && dummyIndex <= (data?.list?.size ?: 0)) {
                    dramaNum = dummyIndex
                    dummyIndex = -999
                } else {
                    dramaNum = data?.videoInfo?.dramaNum!!
                }
                title = data?.videoInfo?.name
                if (NetworkConfig.language == "en" || NetworkConfig.language == "ja") {
                    episodePrefix = "EP."
                }
                binding!!.tvTitle.text = title
                binding!!.tvEp.text = " " + episodePrefix + data?.videoInfo?.dramaNum
                // An empty list shows the empty state instead of a page.
                if (data?.list?.size!! > 0) {
                    listLayout?.visibility = View.VISIBLE
                    data!!.list?.let {
                        episodeList.clear()
                        episodeList.addAll(it)
                    }
                    if (!data.list.isNullOrEmpty()) {
                        val publishCount = data.videoInfo?.publishCount ?: 0
                        val totalEpisodes = data.videoInfo?.total_episode_number ?: 0
                        // Padding happens only when fewer episodes are published than announced.
                        if (publishCount < totalEpisodes) {
                            if ((data.videoInfo?.total_episode_number ?: 0) > 0) {
                                val published = data.videoInfo?.publishCount ?: 0
                                val total = data.videoInfo?.total_episode_number ?: 0
                                if (manager.playList != null) {
                                    if (!manager.playList!!.list.isNullOrEmpty()) {
                                        // Fill placeholder episodes up to the announced total
                                        if (manager.playList?.list!!.size < total) {
                                            val extra = ArrayList<EpisodeInfoBean>()
                                            // Padding copies the last entry; with 10 entries and a
                                            // total of 15, five copies numbered 11 to 15 are added
                                            // to both lists.
                                            for (size in manager.playList?.list!!.size until total) {
                                                val copy = manager.playList?.list
                                                    ?.get(manager.playList?.list!!.size - 1)?.deepCopy()
                                                copy?.dramaNum = size + 1
                                                extra.add(copy!!)
                                            }
                                            episodeList.addAll(extra)
                                            manager.playList?.list?.addAll(extra)
                                        }
                                        // Mark unpublished episodes
                                        for (i in published until total) {
                                            // With 10 published, indices 10 to 14 get play 2, and
                                            // updateScrollLimits then blocks paging into them.
                                            episodeList[i].play = 2
                                            manager.playList?.list!![i].play = 2
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter shares episodeList, so this shows the padded list.
                    pagerAdapter!!.notifyDataSetChanged()
                    firstLoad = true
                    if (isAdded) {
                        // The chooser dialog is rebuilt from the full padded play list.
                        ChooseEPWithNumDialog.current = ChooseEPWithNumDialog(requireActivity(), manager.playList!!)
                    }
                    // A page set earlier (for example by a type 1 message) is kept; when the pager
                    // already shows it, refreshPlayer runs directly.
                    if (manager.currentPage > 0) {
                        if (binding!!.viewPager.currentItem != manager.currentPage) {
                            binding!!.viewPager.setCurrentItem(manager.currentPage, false)
                        } else {
                            refreshPlayer(manager.currentPage, false)
                        }
                    } else {
                        // Otherwise dramaNum decides the page; page 0 is refreshed directly, and a
                        // dramaNum of 0 or less starts nothing.
                        manager.currentPage = dramaNum - 1
                        if (manager.currentPage > 0) {
                            binding!!.viewPager.setCurrentItem(manager.currentPage, false)
                        } else if (manager.currentPage == 0) {
                            refreshPlayer(manager.currentPage, false)
                        }
                    }
                } else {
                    loadService?.showCallback(EmptyCallback1::class.java)
                }
            } else if (state.errorCode == "3028") {
                // Code "3028" shows the area-restriction panel, whose back button leaves the
                // screen.
                binding!!.clAreaCannotPlay.visibility = View.VISIBLE
                ViewExt.clickWithFilter(binding!!.tvAreaBack) { nav().navigateUp() }
                loadService?.showSuccess()
            } else if (state.errorCode != "3002" && state.errorCode != "1603" &&
                state.errorCode != "1105" && state.errorCode != "1221"
            ) {
                // Other errors, apart from the codes that re-request user info, show the title bar
                // with a message and the empty state.
                showTitleMessage(App.appContext.getString(2131951897))
                loadService?.let { it.showEmpty() }
            } else {
                // These four codes drop product listeners and restart the chain from user info.
                clearSkuListeners()
                playViewModel.getUserInfo()
            }
        }
        // A play-url result unlocks state.pos, reapplies the published counts from the response,
        // and plays that page.
        mViewModel.playUrlState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                val data = state.data
                // Posts message type 27 with the video id and label for other subscribers.
                EventBus.getDefault().post(MessageEvent(data?.vid, 27, data?.video?.label))
                if (!data?.url.isNullOrEmpty()) {
                    val manager = EpisodeManager.getInstance()
                    if (state.pos < episodeList.size) {
                        episodeList[state.pos].url = data?.url
                        episodeList[state.pos].play = 1
                    }
                    // The response's counts overwrite the stored video info before padding and
                    // marking.
                    manager.playList!!.videoInfo?.publishCount = data?.video?.publishCount ?: 0
                    manager.playList!!.videoInfo?.total_episode_number = data?.video?.total_episode_number ?: 0
                    manager.playList?.list!![state.pos].url = data?.url
                    manager.playList?.list!![state.pos].play = 1
                    if (data?.video != null) {
                        val publishCount = data.video?.publishCount ?: 0
                        val totalEpisodes = data.video?.total_episode_number ?: 0
                        // Unlike the first load, this runs when published equals the total too;
                        // then nothing is padded or marked 2, and only the relock pass changes
                        // flags.
                        if (publishCount <= totalEpisodes) {
                            if ((data.video?.total_episode_number ?: 0) > 0) {
                                val published = data.video?.publishCount ?: 0
                                val total = data.video?.total_episode_number ?: 0
                                if (manager.playList != null) {
                                    if (!manager.playList!!.list.isNullOrEmpty()) {
                                        // Fill placeholder episodes up to the announced total
                                        if (manager.playList?.list!!.size < total) {
                                            val extra = ArrayList<EpisodeInfoBean>()
                                            for (size in manager.playList?.list!!.size until total) {
                                                val copy = manager.playList?.list
                                                    ?.get(manager.playList?.list!!.size - 1)?.deepCopy()
                                                copy?.dramaNum = size + 1
                                                extra.add(copy!!)
                                            }
                                            episodeList.addAll(extra)
                                            manager.playList?.list?.addAll(extra)
                                            Log.e("mTiktok2Adapter", "mTiktok2Adapter=====11")
                                        }
                                        for (i in published until total) {
                                            episodeList[i].play = 2
                                            manager.playList?.list!![i].play = 2
                                        }
                                        // Published episodes still marked unpublished become locked
                                        for (i in 0 until published) {
                                            // A published episode still flagged 2 becomes locked
                                            // (0). Its chooser group is index / 30, so index 45 is
                                            // in group 1.
                                            if (episodeList[i].play == 2) {
                                                val group = i / 30
                                                if (!manager.playedGroups.contains(group)) {
                                                    manager.playedGroups.add(group)
                                                }
                                                episodeList[i].play = 0
                                                manager.playList?.list!![i].play = 0
                                            }
                                        }
                                        if (!manager.playedGroups.isNullOrEmpty()) {
                                            for (group in manager.playedGroups) {
                                                // Each changed group's page of the chooser is
                                                // redrawn if added; the set is emptied afterwards.
                                                if (manager.fragments[group].isAdded) {
                                                    (manager.fragments[group] as ChooseEpWithNumFragment)
                                                        .adapter?.notifyDataSetChanged()
                                                }
                                            }
                                            manager.playedGroups.clear()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isAdded) {
                        updateScrollLimits(manager.currentPage)
                    }
                    // Posted on the pager so playback starts after the current main-thread work.
                    binding!!.viewPager.post { startPlay(state.pos, this) }
                } else {
                    // A success without a url shows the title bar and message instead of playing.
                    loadService?.showSuccess()
                    showTitleMessage(App.appContext.getString(2131951897))
                }
            } else if (state.errorCode != "3002" && state.errorCode != "1603" &&
                state.errorCode != "1105" && state.errorCode != "1221"
            ) {
                loadService?.showSuccess()
                showTitleMessage(App.appContext.getString(2131951897))
            } else {
                clearSkuListeners()
                playViewModel.getUserInfo()
            }
        }
        // Second buyState observer, run for each result as well. It takes the purchased episode,
        // for example dramaNum 7 at index 6, updates the gold balance and counts, and plays that
        // episode.
        mViewModel.buyState.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val bought = result.data
                if (bought != null) {
                    val manager = EpisodeManager.getInstance()
                    // The balance is replaced by the one returned with the purchase.
                    NetworkConfig.goldBalance = bought.gold
                    episodeList[bought.dramaNum - 1].url = bought.url
                    episodeList[bought.dramaNum - 1].play = 1
                    manager.playList?.list!![bought.dramaNum - 1].url = bought.url
                    manager.playList?.list!![bought.dramaNum - 1].play = 1
                    // The response's video info must be present here.
                    manager.playList!!.videoInfo?.publishCount = bought.video!!.publishCount ?: 0
                    manager.playList!!.videoInfo?.total_episode_number =
                        bought.video!!.total_episode_number ?: 0
                    ChooseEPWithNumDialog.current?.refreshUpdateStatus()
                    if (isAdded) {
                        EventBus.getDefault().post(MessageEvent("", 18))
                    }
                    if (result.data?.video != null) {
                        val publishCount = result.data?.video?.publishCount ?: 0
                        val totalEpisodes = result.data?.video?.total_episode_number ?: 0
                        // Same padding, placeholder marking and relock steps as the play-url
                        // observer, applied to the purchase response.
                        if (publishCount <= totalEpisodes) {
                            if ((result.data?.video?.total_episode_number ?: 0) > 0) {
                                val published = result.data?.video?.publishCount ?: 0
                                val total = result.data?.video?.total_episode_number ?: 0
                                if (manager.playList != null) {
                                    if (!manager.playList!!.list.isNullOrEmpty()) {
                                        // Fill placeholder episodes up to the announced total
                                        if (manager.playList?.list!!.size < total) {
                                            val extra = ArrayList<EpisodeInfoBean>()
                                            for (size in manager.playList?.list!!.size until total) {
                                                val copy = manager.playList?.list
                                                    ?.get(manager.playList?.list!!.size - 1)?.deepCopy()
                                                copy?.dramaNum = size + 1
                                                extra.add(copy!!)
                                            }
                                            episodeList.addAll(extra)
                                            manager.playList?.list?.addAll(extra)
                                        }
                                        for (i in published until total) {
                                            episodeList[i].play = 2
                                            manager.playList?.list!![i].play = 2
                                        }
                                        // Published episodes still marked unpublished become locked
                                        for (i in 0 until published) {
                                            if (episodeList[i].play == 2) {
                                                val group = i / 30
                                                if (!manager.playedGroups.contains(group)) {
                                                    manager.playedGroups.add(group)
                                                }
                                                episodeList[i].play = 0
                                                manager.playList?.list!![i].play = 0
                                            }
                                        }
                                        if (!manager.playedGroups.isNullOrEmpty()) {
                                            for (group in manager.playedGroups) {
                                                if (manager.fragments[group].isAdded) {
                                                    (manager.fragments[group] as ChooseEpWithNumFragment)
                                                        .adapter?.notifyDataSetChanged()
                                                }
                                            }
                                            manager.playedGroups.clear()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isAdded) {
                        updateScrollLimits(manager.currentPage)
                    }
                    // Plays the purchased episode by its own index, not by the current page.
                    startPlay(bought.dramaNum - 1, this)
                }
            } else if (result.errorCode != "3002" && result.errorCode != "1603" &&
                result.errorCode != "1105" && result.errorCode != "1221"
            ) {
                // Errors other than the four user-info codes only show the title message.
                showTitleMessage(App.appContext.getString(2131951897))
            } else {
                clearSkuListeners()
                playViewModel.getUserInfo()
            }
        }
        // Decides how to unlock the current page. A non-VIP user whose balance is below its price,
        // say 45 against 60, gets an in-app product query; otherwise event type 5 is posted and
        // onMessageEvent unlocks and refreshes the page.
        commonViewModel.uiState.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                if (UserInfoManager.userInfo?.isVip != "1" &&
                    NetworkConfig.goldBalance < episodeList[EpisodeManager.getInstance().currentPage].price
                ) {
                    // Only configs whose trimmed subs_iden contains "IAP_PAYMENT" are queried as
                    // in-app products.
                    val ids = ArrayList<String>()
                    if (!UserInfoManager.vipConf.isNullOrEmpty()) {
                        for (bean in UserInfoManager.vipConf!!) {
                            if (bean.subs_iden!!.trim().contains("IAP_PAYMENT")) {
                                ids.add(bean.id)
                            }
                        }
                    }
                    if (ids.size > 0) {
                        // The query reports to the listener stored for the current page; if none
                        // is stored, nothing is queried.
                        val listener = skuListeners[EpisodeManager.getInstance().currentPage]
                        listener?.kbListener?.let { CommonViewModel.queryProductDetails(ids, "inapp", it) }
                    } else if (UserInfoManager.isRewardBottomDialogShow()) {
                        // Without in-app ids, a toast is shown when the reward bottom dialog is
                        // enabled, otherwise the title message.
                        ToastBox.showToast(App.appContext.getString(2131952032))
                    } else {
                        showTitleMessage(App.appContext.getString(2131951897))
                    }
                } else {
                    Log.e("VideoEPManager", "\u5224\u65ad\u5e01\u7684\u903b\u8f91")
                    EventBus.getDefault().post(MessageEvent(-1, 5))
                }
            } else if (!result.isSuccess) {
                // On failure, "1221" and "1105" ask for user info again; other errors show the
                // same toast or title message.
                if (result.errorCode != "1221" && result.errorCode != "1105") {
                    if (UserInfoManager.isRewardBottomDialogShow()) {
                        ToastBox.showToast(App.appContext.getString(2131952032))
                    } else {
                        showTitleMessage(App.appContext.getString(2131951897))
                    }
                } else {
                    commonViewModel.getUserInfo()
                }
            }
        }
        // The recharge reply carries the product id; the loading popup closes and the store
        // purchase starts with purchaseCallback.
        payViewModel.tradeNoLiveData.observe(this) { productId ->
            LoadingPopup.current?.b()
            launchPurchase(productId!!, purchaseCallback)
        }
        // A verified payment with status 1 asks for the order state; other statuses poll again.
        payViewModel.payResultLiveData.observe(this) { result ->
            if (result.isSuccess) {
                val payment = result.data
                // A success without data shows a toast and closes the popup.
                if (payment == null) {
                    ToastBox.showToast(2131952015)
                    LoadingPopup.current?.b()
                } else if (payment.status == 1) {
                    payViewModel.getOrderState(result.data?.trade_no!!)
                } else {
                    val retryCount = payViewModel.retryCount
                    // Each non-1 status schedules another order check 10 ms later and raises
                    // retryCount; once it exceeds 10 the user gets a failure toast.
                    if (retryCount > 10) {
                        LoadingPopup.current?.b()
                        ToastBox.showToast(App.appContext.getString(2131952017))
                    } else {
                        payViewModel.retryCount = retryCount + 1
                        // The observer runs on the main thread, so this Handler posts to the main
                        // looper.
                        Handler().postDelayed({ payViewModel.getOrderState(payment.trade_no ?: "") }, 10L)
                    }
                }
            } else {
                ToastBox.showToast(App.appContext.getString(2131951896))
                LoadingPopup.current?.b()
            }
        }
        // Any order state refreshes user info, which finishes the purchase below.
        payViewModel.orderStateLiveData.observe(this) {
            payViewModel.getUserInfo()
        }
        // After a purchase the user info is fresh: the popup closes, a success toast shows,
        // autoPlayNext follows the next-episode icon's tag, the title and gift panel slide away to
        // GONE (8), and the current page is unlocked and restarted with autoPlay on.
        payViewModel.userInfoLiveData.observe(this) {
            LoadingPopup.current?.b()
            val box = ToastBox.setParams(0, 100, 0L, 0.0f, 0, ToastTextStyle.Black, Location.CENTER)
            box.showToast(2131952018)
            checkIcon?.let { view ->
                if (view.tag == "play_next_checked") {
                    NetworkConfig.autoPlayNext = "1"
                    EventTracker.trackEvent("AutoPlayNextEp_TuneON", "xzs1jf")
                } else {
                    NetworkConfig.autoPlayNext = "0"
                    EventTracker.trackEvent("AutoPlayNextEp_TuneOFF", "jpqyoz")
                }
            }
            if (UserInfoManager.userInfo?.isVip == "1") {
                giftEntry?.visibility = View.GONE
            }
            ViewAnimUtil.slide(binding!!.llTitle, 100L, 0.0f, -2.0f, 8)
            giftPanel?.let { ViewAnimUtil.slide(it, 100L, 2.0f, 0.0f, 8) }
            hideCurrentView()
            unlockPublishedEpisodes()
            refreshPlayer(EpisodeManager.getInstance().currentPage, true)
        }
        // A recommended series replaces the current one: the arguments are rewritten with the new
        // vid, the same find and syfh values and location "endrec", then read back and the chain
        // restarts from user info. A failed recommendation leaves the screen.
        mViewModel.recommendState.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // Clearing first drops every other argument, including "dramaNum".
                arguments?.clear()
                arguments?.putString(videoIdKey, mViewModel.currentVid)
                arguments?.putString("find", findId)
                arguments?.putString("location", "endrec")
                arguments?.putBoolean("syfh", keepPlaying)
                findId = arguments?.getString("find") ?: ""
                NetworkConfig.location = arguments?.getString("location") ?: ""
                videoId = arguments?.getString(videoIdKey).toString()
                EpisodeManager.getInstance()
                playViewModel.getUserInfo()
            } else {
                nav().navigateUp()
            }
        }
        // A non-empty list shows the header and items; an empty one hides both; a failure keeps
        // the header and shows the error state with retry.
        recommendViewModel.recommendLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                if (!result.data.isNullOrEmpty()) {
                    binding!!.tvHotDramaTitle.visibility = View.VISIBLE
                    playRecommendAdapter.setList(result.data)
                    recommendLoadService?.showSuccess()
                } else {
                    binding!!.tvHotDramaTitle.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.GONE
                    recommendLoadService?.showSuccess()
                }
            } else {
                binding!!.tvHotDramaTitle.visibility = View.VISIBLE
                recommendLoadService?.let { showErrorState(it, "") }
            }
        }
    }

    /**
     * Runs on the main thread. Only types 1, 5 and 30 are handled; the types this fragment posts
     * elsewhere (18, 22, 27, -1) are for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent?) {
        if (msg != null && msg.type == 1) {
            // Type 1 jumps to msg.index without animation and closes the chooser dialog.
            EpisodeManager.getInstance().currentPage = msg.index
            binding!!.viewPager.setCurrentItem(EpisodeManager.getInstance().currentPage, false)
            ChooseEPWithNumDialog.current?.b()
        } else if (msg != null && msg.type == 5) {
            // Type 5, posted by the commonViewModel observer, unlocks and restarts the current
            // page while added.
            if (isAdded) {
                hideCurrentView()
                unlockPublishedEpisodes()
                refreshPlayer(EpisodeManager.getInstance().currentPage, false)
            }
        } else if (msg != null && msg.type == 30) {
            // Posting with no delay runs the swap after the current event dispatch returns.
            Handler().postDelayed({
                // A linked video replaces the one on screen: its vid, episode and location go into
                // the arguments and init runs again.
                (msg.payload as? com.welrovex.novelvideos.data.enity.DSPBean)?.let { dsp ->
                    arguments?.putString(videoIdKey, dsp.vid)
                    // A dramaNum that is absent or not a number leaves the -999 sentinel, so the
                    // linked series opens at its own episode.
                    arguments?.putString("location", dsp.location)
                    NetworkConfig.location = dsp.location ?: ""
                    videoId = dsp.vid
                    dummyIndex = dsp.dramaNum?.toIntOrNull() ?: -999
                    web2appParam = dsp.web2App ?: ""
                    playViewModel.getUserInfo()
                }
            }, 0L)
        }
    }

    fun handleBackPressed(): Boolean {
        synchronized(OrientationState.lock) {
            // Acts only while canGoBack is set; otherwise every call returns false without doing
            // anything.
            if (OrientationState.canGoBack.get()) {
                // In portrait the flag is cleared before navigating up, and the press counts as
                // handled.
                if (AndroidUtils.isPortrait(context)) {
                    EventTracker.trackEvent("a_PlayPageBack_Click", "jjtw8c")
                    OrientationState.canGoBack.set(false)
                    nav().navigateUp()
                    return true
                }
                val activity = PlayerUtils.scanForActivity(context)
                if (activity != null) {
                    // In landscape fullscreen, the container gets MATCH_PARENT width and
                    // WRAP_CONTENT height, the activity asks for portrait, and fullscreen ends;
                    // false is still returned.
                    if (videoController?.getmControlWrapper()?.isFullScreen == true) {
                        val params = ConstraintLayout.LayoutParams(-1, -2)
                        player?.container?.layoutParams = params
                        activity.requestedOrientation = 1
                        player?.stopFullScreen()
                    }
                }
                return false
            }
        }
        return false
    }

    fun clearSkuListeners() {
        // Each entry's subscription and in-app listeners of these two classes are cancelled, then
        // the map is emptied.
        for (entry in skuListeners.entries) {
            (entry.value.subListener as? SubsSkuListener)?.cancel()
            (entry.value.kbListener as? InAppSkuListener)?.cancel()
        }
        skuListeners.clear()
    }

    /** Without store products the pay panel cannot open: a toast or the title message says so. */
    fun showPayUnavailable() {
        if (UserInfoManager.isRewardBottomDialogShow()) {
            ToastBox.showToast(App.appContext.getString(2131952032))
        } else {
            showTitleMessage(App.appContext.getString(2131951897))
        }
    }

    /** Opens the pay panel with the queried products on the page of the current episode. */
    fun showPayPanel() {
        // Finds the attached pager child whose holder position is the current page and opens the
        // pay popup there; each child's tag must be a TikTokViewHolder.
        val currentPage = EpisodeManager.getInstance().currentPage
        // An out-of-range page, or a page whose view is not attached, opens nothing.
        if (currentPage >= episodeList.size) return
        for (i in 0 until binding!!.viewPager.childCount) {
            val itemView = binding!!.viewPager.getChildAt(i)
            val holder = itemView.tag as TikTokViewHolder
            if (holder.position == currentPage) {
                // The in-app list feeds the grid and the subscription list feeds the subscription
                // box.
                stopScrollingWork(holder, itemView, inAppPayList, subsPayList, episodeList[currentPage])
                break
            }
        }
    }

    fun hidePayLayouts() {
        // Hidden as INVISIBLE, so the layout keeps its space.
        payPopLayout?.visibility = View.INVISIBLE
        shouldShowPay = false
        if (UserInfoManager.userInfo?.isVip == "1") {
            giftEntry?.visibility = View.GONE
        }
    }

    /** Receives subscription product details and then requests the subscription products. */
    class SubsSkuListener(
        var page: Int,
        val fragment: PlayerReviewFragment
    ) : BillingStateListener {
        /**
         * Set false by cancel, which clearSkuListeners calls for each stored listener.
         */
        var active = true

        fun cancel() {
            active = false
        }

        /**
         * The subscription list is cleared before the empty check, so an empty reply leaves it
         * empty; that case posts showPayUnavailable to the main thread.
         */
        override fun onProductsLoaded(p1: List<ProductDetails>) {
            fragment.subsPayList.clear()
            if (p1.size == 0) {
                Handler(Looper.getMainLooper()).post { fragment.showPayUnavailable() }
                return
            }
            // The shared merger is created with double-checked locking, since these callbacks
            // may run off the main thread.
            if (skuMerger == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (skuMerger == null) {
                        skuMerger = ProductDetailsMerger()
                    }
                }
            }
            val matcher = skuMerger!!
            // vipConf must be non-null here; the merged configs carry the store details used for
            // price text and purchase.
            val result = matcher.bindSubscriptionDetails(UserInfoManager.vipConf!!, p1)
            fragment.subsPayList.addAll(result)
            if (UserInfoManager.vipConf != null) {
                val ids = ArrayList<String>()
                for (item in UserInfoManager.vipConf!!) {
                    // Configs whose trimmed subs_iden lacks "IAP_PAYMENT" are the subscription
                    // ids.
                    if (!item.subs_iden!!.trim().contains("IAP_PAYMENT")) {
                        ids.add(item.id)
                    }
                }
                // The lookup uses the page current when products arrive, which may differ from
                // this listener's page.
                val listener = fragment.skuListeners[EpisodeManager.getInstance().currentPage]
                listener?.subListener?.let { CommonViewModel.queryProductDetails(ids, "subs", it) }
            }
        }

        /**
         * Runs the unavailable message on the UI thread only while the fragment is added.
         */
        override fun onBillingUnavailable() {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread { fragment.showPayUnavailable() }
            }
        }
    }

    /** Receives the coin packs' (in-app) product details for the pay popup. */
    class InAppSkuListener(
        var page: Int,
        val fragment: PlayerReviewFragment
    ) : BillingStateListener {
        /**
         * Set false by cancel from clearSkuListeners.
         */
        var active = true

        fun cancel() {
            active = false
        }

        /**
         * Reports the in-app products for the pay popup; the callback may arrive off the main
         * thread, so UI work is posted.
         */
        override fun onProductsLoaded(p1: List<ProductDetails>) {
            // Unlike the subscription listener, an empty reply returns before clearing, so the
            // previous in-app list stays.
            if (p1.size == 0) {
                Handler(Looper.getMainLooper()).post { fragment.showPayUnavailable() }
                return
            }
            fragment.inAppPayList.clear()
            if (skuMerger == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (skuMerger == null) {
                        skuMerger = ProductDetailsMerger()
                    }
                }
            }
            val matcher = skuMerger!!
            // vipConf must be non-null; the merged one-time configs become the grid's choices.
            val result = matcher.bindOneTimeDetails(UserInfoManager.vipConf!!, p1)
            fragment.inAppPayList.addAll(result)
            // Opening the pay panel is the last step of the coin-shortage path started by the
            // commonViewModel observer.
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread { fragment.showPayPanel() }
            }
        }

        override fun onBillingUnavailable() {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread { fragment.showPayUnavailable() }
            }
        }
    }

    companion object {
        // Merges store product details into the pay configs; created once, on first use.
        var skuMerger: ProductDetailsMerger? = null

        /**
         * Cancels the earlier start and launches refreshPlayer in a new main-thread dispatch, even
         * from the main thread. GlobalScope does not follow the fragment's lifecycle, so the job
         * is cancelled in onDestroyView.
         */
        @JvmStatic
        fun startPlay(position: Int, fragment: PlayerReviewFragment) {
            fragment.playJob?.cancel()
            fragment.playJob = GlobalScope.launch(Dispatchers.Main) {
                fragment.refreshPlayer(position, false)
            }
        }
    }
}
