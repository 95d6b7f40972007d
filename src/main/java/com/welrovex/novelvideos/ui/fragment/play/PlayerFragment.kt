package com.welrovex.novelvideos.ui.fragment.play

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.view.AdViewUtils
import appcontext.AppContextHolder as AppHolder
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.exoplayer2.w0_2
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeTextView
import com.js.player.player.player.VideoView
import com.js.player.player.util.PlayerUtils
import com.js.player.player.util.Utils
import com.js.player.ui.component.CompleteView
import com.js.player.ui.component.ErrorView
import com.js.player.ui.component.PrepareView
import com.js.player.ui.component.TitleView
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.setupRecyclerView as bindAdapter
import com.welrovex.novelvideos.app.ext.createLoadService
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment as findNavigation
import com.welrovex.novelvideos.app.network.NetworkConfig as NetworkConstants
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.common.DynamicHolder as SpUtils
import com.welrovex.novelvideos.app.util.common.TickCountDownTimer
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.videoview.StandardVideoController
import com.welrovex.novelvideos.app.view.videoview.VodControlView
import com.welrovex.novelvideos.data.enity.BaseGooglePaySKUListener
import com.welrovex.novelvideos.data.manager.ConditionalControl
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.data.response.PraiseDataBean
import com.welrovex.novelvideos.databinding.FragmentPlayerBinding
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder as EpisodeViewHolder
import com.welrovex.novelvideos.ui.adapter.PlayPayAdapter
import com.welrovex.novelvideos.ui.adapter.Tiktok2Adapter
import com.welrovex.novelvideos.ui.fragment.my.BaseLandSpaceFragment
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel
import com.welrovex.novelvideos.viewmodel.PlayerRecommendViewModel
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import com.welrovex.novelvideos.viewmodel.pay.CommonPlayViewModel
import com.welrovex.novelvideos.viewmodel.pay.PayViewModel as PayPlayViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import event.EventMessage as PlayerEvent
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.WatchTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import naming.CacheKeyGenerator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.playsession.EpisodeManager as PlayDataManager
import com.android.billingclient.api.ProductDetails
import app.playsession.AndroidUtils
import orientation.OrientationState as PlayerStateHolder
import app.subscription.SubscriptionTexts
import proxy.ProxyHelper
import proxycache.CacheComponent
import storage.CacheDatabaseHelper
import span.PrivacySpanHelper
import support.DiskUsagePolicy
import videorender.RenderFactory
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class PlayerFragment : BaseLandSpaceFragment<PlayerViewModel, FragmentPlayerBinding>() {
    /**
     * Static helpers marked JvmStatic, called with the fragment passed in explicitly, so page
     * callbacks can start playback or slide a panel in without holding a PlayerFragment reference
     * of their own.
     */
    companion object {
        @JvmStatic
        fun startPlay(position: Int, fragment: PlayerFragment) {

            // Cancelling the previous job means that when pages change quickly, only the last
            // selected position is played; a job still waiting for the main thread is dropped.
            fragment.playJob?.cancel()

            // The coroutine runs on the main thread but is not tied to the fragment's lifecycle,
            // so the isAdded check below and the cancel in onDestroyView keep it from touching a
            // detached fragment.
            fragment.playJob = GlobalScope.launch(Dispatchers.Main) {

                if (!fragment.isAdded) return@launch

                // Pages reached by swiping are always started with autoPlay false.
                fragment.playEpisode(position, false)
            }
        }

        /**
         * @param layout 需要显示的布局
         * @param duration 动画时长
         */
        @JvmStatic
        fun slideIn(layout: ConstraintLayout, duration: Long) {
            // Only the recommend panel records a show event when it slides in; every other layout
            // animates without tracking.
            when (layout.id) {
                R.id.cst_recommend -> {
                    EventTracker.trackEvent(
                        "a_EndRec_Show", "q5jykf"
                    )
                }
                else -> {}
            }
            // Clearing first stops an unfinished slide on the same view before the new one starts
            // from the bottom.
            layout.clearAnimation()
            // Y goes from one full own height below to the laid-out position while X stays put: a
            // 600 px tall panel starts 600 px lower and rises into place over duration
            // milliseconds.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            animation.duration = duration
            // With fillAfter false the view returns to its layout position after the animation,
            // which is the same place as the last frame because the slide ends at offset 0.
            animation.fillAfter = false
            animation.setAnimationListener(ViewAnimationListener(layout, 2))
            layout.startAnimation(animation)
        }
    }

    /**
     * These view models are made with a plain constructor rather than through ViewModelProvider,
     * so each fragment object has its own copies and they live exactly as long as that object.
     */
    var commonViewModel: CommonViewModel = CommonViewModel()

    private val mDataList = ArrayList<Any>()
    private val niceDataList = ArrayList<Any>()

    var payPlayViewModel: PayPlayViewModel = PayPlayViewModel()

    var commonPlayViewModel: CommonPlayViewModel = CommonPlayViewModel()

    /**
     * The random UUID key gives each fragment instance its own FBLoginViewModel entry in the store
     * instead of a shared one; lazy fixes the key on first access, so later reads get the same
     * model.
     */
    val fbLoginViewModel by lazy {
        ViewModelProvider(this).get(UUID.randomUUID().toString(), FBLoginViewModel::class.java)
    }

    /**
     * The one episode list behind the pages: initData1 hands this same object to Tiktok2Adapter as
     * episodes, and episodeList and mEpisodeList return it, so any change here is what the adapter
     * reads.
     */
    private val payConfList = ArrayList<EpisodeInfoBean>()

    var dramaName: String? = null
    val vidKey = "vid"
    private var vid: String? = null
    /**
     * -999 marks "not yet read"; initData parses the "dramaNum" argument only while the field
     * still holds it, and falls back to -999 when parsing fails.
     */
    private var dramaId = -999
    private var from: String? = ""

    /**
     * Store listeners keyed by their owner; clearSkuListeners finishes each listener's
     * PaymentCallback parts and empties the map, and runs on every initData1 and onStop.
     */
    val skuListeners = ConcurrentHashMap<Any, BaseGooglePaySKUListener>()

    /**
     * Exposed to other code only through pageLimit.
     */
    private var ePr = 4

    private var episodePrefix = ""
    private var find = ""
    private var popWindows = ""
    private var web2app = ""
    /**
     * Filled from the "syfh" argument; when true and episodes are loaded, onStop reports the
     * current episode's play flag instead of "1".
     */
    private var reportPlayState = false

    /**
     * Read and written through currentPage.
     */
    private var pendingIndex = 0

    /**
     * Read and written through preparedPage.
     */
    private var pendingCount = 0

    /**
     * Set by onPause when the player's state is 4, so that the following onResume leaves playback
     * paused; onResume clears it again in both branches.
     */
    private var keepPaused = false

    private var callbackManager: CallbackManagerImpl? = null
    /**
     * Reset to true by each initData1 and exposed as isFirstShow.
     */
    private var firstLoad: Boolean = true

    private val playerCallback = PlayerCallbacks(this)

    private var savedVid = ""
    private var savedName = ""
    private var savedFrom = ""

    /**
     * The single player shared by all pages. initData1 creates it only while the fragment is
     * added, and startPlay and playEpisode move it between page containers.
     */
    var videoView: VideoView? = null
    private var controller: StandardVideoController? = null

    /**
     * Created once per fragment object in initData1, with a 3000 ms span and 1000 ms ticks, and
     * cancelled in onStop when the fragment is removed.
     */
    var countDownTimer: TickCountDownTimer? = null

    var navController: NavController? = null

    private var tiktok2Adapter: Tiktok2Adapter? = null
    /**
     * Exposed as delayedPlayTask.
     */
    private var backupRunnable: PlayerTask? = null

    /**
     * Points into the page that last showed the pay panel (holder.nextContainer); showNextAutoEp
     * does nothing while it is null.
     */
    var nextEpLayout: ConstraintLayout? = null

    private var tips: LinearLayout? = null

    /**
     * These hold views of the page holder that last called stopScrollingWork, so they always refer
     * to the most recently shown page, not necessarily the current one.
     */
    private var payCoverLayout: ConstraintLayout? = null
    private var unlockedLayout: ConstraintLayout? = null
    private var payLayout: ConstraintLayout? = null
    private var cuarrvewpagermp: ConstraintLayout? = null
    private var unlockButton: LangTextView? = null

    private var nextCheckIcon: ImageView? = null
    private var autoUnlockIcon: ImageView? = null
    private var adVideoContainer: ImageView? = null

    /**
     * Covers clLoading. It is nulled in onDestroyView, so initData1 builds a new one for the next
     * view.
     */
    var loadService: LoadService<*>? = null
    private var recommendLoadService: LoadService<*>? = null

    private var eventRunnable: PlayerTask? = null
    var pendingRunnable: Runnable? = null
    /**
     * nextRunnable and scrollRunnable both read and write this one field, so setting either
     * replaces the other.
     */
    private var delayRunnable: Runnable? = null

    /**
     * The pack or plan that the pay button orders and getProductDetails returns: first the first
     * subscription, then the first coin pack if there is one, then whatever the user taps.
     */
    private var selectedPayConf: PayConfBean? = null

    /**
     * Held so that startPlay can cancel a superseded start and onDestroyView can cancel one still
     * pending.
     */
    private var playJob: Job? = null

    private var home_excitation_gift_layout: LinearLayout? = null

    val playRecommendAdapterHolder = lazy(PlayRecommendAdapterProvider.instance)

    /**
     * This is the Lazy returned by viewModels; recommendViewModel delegates to it, so both names
     * resolve to the same fragment-scoped instance.
     */
    val playerRecommendViewModel = viewModels<PlayerRecommendViewModel>()
    private val recommendViewModel by playerRecommendViewModel

    val playPayAdapter by lazy(PlayPayAdapterFactory)

    /**
     * Handles page changes of the episode pager; it is attached once per fragment object, guarded
     * by isPageListenerSet.
     */
    private val onPageChangeCallback = object : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Both swipe directions are blocked the moment a page is selected, until
            // updateScrollable reopens them from the episodes' play flags.
            mDataBinding.viewPager.setPreIsCanScrollble(false)
            mDataBinding.viewPager.setNextIsCanScrollble(false)

            // Posting lets the pager finish settling and laying out the new page before startPlay
            // looks for it among the attached children.
            mDataBinding.viewPager.post {
                startPlay(
                    position = position, fragment =
                        this@PlayerFragment
                )
            }
        }

        // PlayerStateHolder.isScrolling is true from drag start until the pager is idle again; the
        // settling state leaves it unchanged.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> PlayerStateHolder.isScrolling.set(false)
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    PlayerStateHolder.isScrolling.set(true)
                    mDataBinding.viewPager.currentItem
                }
                ViewPager.SCROLL_STATE_SETTLING -> {

                }
            }
        }
    }

    /**
     * Keeps initData1 from attaching the page listener a second time on the same fragment object.
     */
    private var isPageListenerSet = false

    /** Coin packs and subscriptions of the pay panel, as the store last priced them. */
    val tempList = ArrayList<PayConfBean>()
    val tempList2 = ArrayList<PayConfBean>()

    // The names the page tasks, callbacks and observers use for the fields above.
    var videoId: String?
        get() = vid
        set(value) { vid = value }
    /**
     * Both names return payConfList itself, not a copy, so callers mutate the same list the pages
     * read.
     */
    val episodeList: ArrayList<EpisodeInfoBean> get() = payConfList
    val mEpisodeList: ArrayList<EpisodeInfoBean> get() = payConfList
    var findValue: String
        get() = find
        set(value) { find = value }
    /**
     * Alias of reportPlayState, the "syfh" argument flag.
     */
    var syfhEnabled: Boolean
        get() = reportPlayState
        set(value) { reportPlayState = value }
    var web2appValue: String
        get() = web2app
        set(value) { web2app = value }
    /**
     * fromSource and enterFrom are two names for the same from field.
     */
    var fromSource: String?
        get() = from
        set(value) { from = value }
    var enterFrom: String?
        get() = from
        set(value) { from = value }
    var preparedPage: Int
        get() = pendingCount
        set(value) { pendingCount = value }
    var currentPage: Int
        get() = pendingIndex
        set(value) { pendingIndex = value }
    var isFirstShow: Boolean
        get() = firstLoad
        set(value) { firstLoad = value }
    /**
     * The alias names differ from their fields: contentLayout is the unlocked layout and
     * episodeLayout is the page's pay cover.
     */
    var contentLayout: ConstraintLayout?
        get() = unlockedLayout
        set(value) { unlockedLayout = value }
    var episodeLayout: ConstraintLayout?
        get() = payCoverLayout
        set(value) { payCoverLayout = value }
    /**
     * flagView is adVideoContainer, whose right margin the landscape and portrait layouts adjust.
     */
    var flagView: ImageView?
        get() = adVideoContainer
        set(value) { adVideoContainer = value }
    /**
     * recommendLayout is the page's pay panel (payLayout), the one stopScrollingWork slides in.
     */
    var recommendLayout: ConstraintLayout?
        get() = payLayout
        set(value) { payLayout = value }
    /**
     * Hides the pay panel and, for a VIP user, the gift layout.
     */
    fun hideNextView() = hidePayLayout()
    var pageLimit: Int
        get() = ePr
        set(value) { ePr = value }
    /**
     * Besides setting the landscape flag, this also hides the pay panel and dismisses the loading
     * popup.
     */
    fun updateOrientationLock() = updateScreenMode()
    /**
     * Null whenever binding is null, so callers must handle a missing view.
     */
    val bottomLayout: View? get() = binding?.llChoose
    var nextRunnable: Runnable?
        get() = delayRunnable
        set(value) { delayRunnable = value }
    var title: String?
        get() = dramaName
        set(value) { dramaName = value }
    var episodeLabel: String
        get() = episodePrefix
        set(value) { episodePrefix = value }
    var dramaNum: Int
        get() = dramaId
        set(value) { dramaId = value }
    val recyclerLoadService: LoadService<*>? get() = recommendLoadService
    var adapter: Tiktok2Adapter?
        get() = tiktok2Adapter
        set(value) { tiktok2Adapter = value }
    var playTask: PlayerTask?
        get() = eventRunnable
        set(value) { eventRunnable = value }
    var delayedPlayTask: PlayerTask?
        get() = backupRunnable
        set(value) { backupRunnable = value }
    var pageListenerAdded: Boolean
        get() = isPageListenerSet
        set(value) { isPageListenerSet = value }

    /** Arguments of the last "recently updated" request, for its retry. */
    var lastVid: String? = null
    var lastSource: String? = null
    var lastTag: String? = null
    val videoController: StandardVideoController? get() = controller
    val mainHandler: Handler get() = App.mainHandler
    var sideLayout: ConstraintLayout?
        get() = cuarrvewpagermp
        set(value) { cuarrvewpagermp = value }
    var nextButton: ImageView?
        get() = nextCheckIcon
        set(value) { nextCheckIcon = value }
    var nextIcon: ImageView?
        get() = autoUnlockIcon
        set(value) { autoUnlockIcon = value }
    var vipLayout: LinearLayout?
        get() = home_excitation_gift_layout
        set(value) { home_excitation_gift_layout = value }
    var isPaused: Boolean
        get() = keepPaused
        set(value) { keepPaused = value }
    /**
     * Same field as nextRunnable.
     */
    var scrollRunnable: Runnable?
        get() = delayRunnable
        set(value) { delayRunnable = value }

    fun handleBackPress() = handleBack()
    fun initPlayerViews() = initData1()
    /**
     * Entry point for pages asking to show the pay panel; see stopScrollingWork.
     */
    fun showPayPopup(
        holder: EpisodeViewHolder, view: View, list: ArrayList<PayConfBean>?, list1: ArrayList<PayConfBean>?, bean: EpisodeInfoBean
    ) = stopScrollingWork(holder, view, list, list1, bean)

    /**
     * One instance, so the remove in startPlay always matches the add and the shared player never
     * holds two copies of it.
     */
    private val stateChangeListener = PlayerStateChangeListener(this)

    /**
     * Mounts the shared player in the attached page of position and starts that episode with its
     * subtitles and speed. Nothing plays when no attached page holds position.
     */
    fun startPlay(position: Int) {
        val pager = mDataBinding.viewPager
        for (i in 0 until pager.childCount) {
            // Removing before the add below means the listener is attached at most once, whichever
            // page ends up holding the player.
            videoView?.removeOnStateChangeListener(stateChangeListener)
            // Every child of the pager is cast to an EpisodeViewHolder tag; a child with any other
            // tag throws ClassCastException.
            val holder = pager.getChildAt(i).tag as EpisodeViewHolder
            // Only attached pages are searched. With the offscreen limit of 2 set in initData1,
            // that is the selected page plus up to two on each side, five in all.
            if (holder.position != position) continue
            // The player is released and detached from its previous page first, because addView
            // below throws IllegalStateException for a view that still has a parent.
            videoView?.release()
            Utils.removeViewFormParent(videoView)
            val bean = payConfList[position]
            videoView?.setUrl(bean.url, bean.subtitlesUrl, holder.videoView, null)
            // The speed string is parsed as a float: "1.5" gives 1.5f, while null or a non-numeric
            // value gives normal speed 1f.
            val speed = bean.speed?.toFloatOrNull() ?: 1f
            // The page's own view is added to the shared controller as a control component, so the
            // controller drives that page's UI.
            controller?.addControlComponent(holder.videoView, true)
            // Orientation switching is disabled only for "P".
            controller?.setEnableOrientation(bean.screen_mode != "P")
            // Index 0 puts the player beneath the page's other children, so its cover and panels
            // stay on top.
            holder.container.addView(videoView, 0)
            videoView?.addOnStateChangeListener(stateChangeListener)
            videoView?.isPort = bean.screen_mode
            // The speed is applied after start, on the newly set source.
            videoView?.start()
            videoView?.setSpeed(speed)
            break
        }
    }
    fun clearListeners() = clearSkuListeners()
    fun showContent(message: String) = showUnlocked(message)
    fun restorePortraitLayout() = setPortraitUi()
    fun enterFullScreenLayout() = setLandscapeUi()
    fun updateGiftIcon(layout: LinearLayout?) = giftClick(layout)

    /**
     * Reads the arguments that identify the drama, starts config and SKU loading, and resets the
     * Facebook session and the global player flags.
     */
    override fun initData() {

        // The loading state shows only when a load service already exists; on the first call it is
        // still null, because initData1 creates it.
        loadService?.showCallback(LoadingCallback::class.java)

        try {
            // "12" parses to 12; a missing argument keeps -999, and a non-numeric value throws
            // NumberFormatException, which resets it to -999.
            if (dramaId == -999) {
                dramaId =
                    arguments?.getString("dramaNum")?.let { Integer.parseInt(it) } ?: -999
            }
        } catch (e: Exception) {
            dramaId = -999
        }
        from = arguments?.getString("from")

        // Every entry starts at the first episode.
        PlayDataManager.getInstance().showIndex = 0

        commonPlayViewModel.loadConfig()

        // The SKU list and the A/B test are fetched only when UserInfoManager has nothing cached,
        // so a later entry reuses the earlier results.
        if (UserInfoManager.getAllSku() == null) {
            mViewModel.fetchAllSku()
        }
        if (UserInfoManager.getAbTest() == null) {
            mViewModel.fetchAbTest()
        }
        // The web2app drama request is made only when a web2app value is already set.
        if (this.web2app.isNotEmpty()) {
            mViewModel.fetchWeb2AppDrama(vid ?: "")
        }
        // The session is logged out before the callback is registered, so the next Facebook login
        // starts fresh; its results reach the callback through onActivityResult.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager!!, PlayerFacebookLoginCallback(this))

        // The shared flags are reset so no state left by an earlier player affects this one.
        PlayerStateHolder.isScrolling.set(false)
        PlayerStateHolder.isLandscapeVideo.set(false)
        PlayerStateHolder.setRotationEnabled(true)
    }

    override fun initViews() {
        initImmersionBar()
        createObserver()
    }

    override fun onLoadData() {
        // The first load of each view runs once: the base calls this when the view is made and
        // again on resume.
        if (refreshPending) {
            refreshPending = false
            initData1()
        }
    }

    fun initImmersionBar() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.statusBarColor(com.free.baselib.R.color.black)
        mImmersionBar.init()
    }

    /**
     * Builds the page for the current view: load services, the arguments, the pager and its
     * adapter, the shared player with its controller, and the watch-now timer.
     */
    private fun initData1() {
        PlayDataManager.getInstance().showIndex = 0

        // Any episode chooser left open from an earlier page is closed before the pages are
        // rebuilt.
        ChooseEPWithNumDialog.dismissDialog()

        // Both load services are created once per view and reused when this runs again.
        if (loadService == null) {
            // Both load services are created only when null, which after onDestroyView is again
            // the case for the new view.
            loadService = createLoadService(
                mDataBinding.clLoading
            ) { }
        }
        if (recommendLoadService == null) {
            recommendLoadService = createLoadService(
                mDataBinding.recyclerView
            ) { }
        }

        // Watch-time counters are restored from storage here; onPause writes them back under the
        // same keys.
        WatchTime.taskSeconds =
            SpUtils.getInstance().getLong(
                0L,
                "constatTaskTime"
            )

        WatchTime.todaySeconds = SpUtils.getInstance().getInt(0, "todayTaskTimes")

        SpUtils.getInstance()
            .putBoolean("hasShowVideo", true)
        // A process-wide flag recording that the player has been entered.
        NetworkConstants.hasEnteredPlay.set(true)

        firstLoad = true

        NetworkConstants.location = arguments?.getString("location") ?: ""
        find = arguments?.getString("find") ?: ""
        // Later code reads vid; a missing argument gives the text of a null value rather than
        // null.
        vid = arguments?.getString(vidKey).toString()

        web2app = arguments?.getString("web2app", "") ?: ""

        // The "syfh" flag defaults to true when the key is absent, and is false only when it is
        // set false or there are no arguments at all.
        reportPlayState = arguments?.getBoolean("syfh", true) ?: false
        popWindows = arguments?.getString("popWindows") ?: ""

        arguments?.getString("recommend")

        // The integer tells the shared click listener which control was tapped: 0 here for back, 1
        // below for the episode chooser.
        mDataBinding.tvBack.setOnClickListener(PlayerClickListener(0, this))
        ConditionalControl.init()
        mDataBinding.root.setBackgroundColor(resources.getColor(R.color.black))

        mDataBinding.toolbar.visibility = View.GONE

        mDataBinding.llChoose.setOnClickListener(PlayerClickListener(1, this))

        mDataBinding.viewPager.setPreIsCanScrollble(true)
        mDataBinding.viewPager.setNextIsCanScrollble(true)

        // Two pages are kept on each side of the current one, which is what startPlay relies on to
        // find the selected page among the pager's children.
        mDataBinding.viewPager.setOffscreenPageLimit(2)

        // The adapter gets payConfList by reference, so episodes loaded later by the observers
        // appear through this same list.
        val adapter = Tiktok2Adapter()
        adapter.recycledViews = ArrayList<Any>()
        adapter.episodes = payConfList
        tiktok2Adapter = adapter
        adapter.listener = PlayerFacebookLoginCallback(this)

        // Setting null first makes the pager drop every page of any previous adapter before the
        // new one binds.
        mDataBinding.viewPager.setAdapter(null)
        mDataBinding.viewPager.setAdapter(tiktok2Adapter)

        mDataBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER)

        clearSkuListeners()

        // Attached once per fragment object; a second initData1 on the same object skips it.
        if (!isPageListenerSet) {
            mDataBinding.viewPager.setOnPageChangeListener(onPageChangeCallback)
            isPageListenerSet = true
        }

        // Other code reaches the pager, for example to change the current page, through this
        // shared reference.
        PlayDataManager.getInstance().mViewPager = mDataBinding.viewPager

        if (isAdded) {
            // A fresh player is made each time this runs while added; a call made while not added
            // leaves videoView as it was.
            videoView = VideoView(requireContext())

            videoView!!.setOnChangePlClickListener(w0_2(21))
            videoView?.systemBarHeight = NetworkConstants.statusBarHeight

            videoView!!.setLooping(false)
            videoView!!.setRenderViewFactory(RenderFactory(1))
            videoView!!.setScreenScaleType(1)
            controller = StandardVideoController(requireContext())
            // Double taps and control-visibility changes each get their own PlayerCallbacks
            // instance.
            controller!!.setOnDoubleTapListener(PlayerCallbacks(this))
            controller!!.setVodControlVisiableListener(PlayerCallbacks(this))

            // Stock complete, error, prepare and title components are added, then the on-demand
            // control bar, and seeking by gesture is enabled.
            controller!!.run {
                val completeView = CompleteView(context)
                val errorView = ErrorView(context)
                val prepareView = PrepareView(context)
                // Tapping the prepare view starts playback through the controller's wrapper.
                prepareView.setOnClickListener { prepareView.controlWrapper?.start() }
                val titleView = TitleView(context)
                titleView.setTitle("custom exo")

                addControlComponent(completeView, errorView, prepareView, titleView)

                addControlComponent(VodControlView(context, controlOptions))
                setCanChangePosition(true)
            }

            videoView!!.setVideoController(controller)
        }

        // The watch-now click handler and the 3 s countdown are installed once per fragment
        // object; later runs reuse them.
        if (countDownTimer == null) {
            ViewExt.clickWithFilter(mDataBinding.root.findViewById(R.id.lstv_watch_immediately)) {
                // The button asks the server to unlock the current episode only while its play
                // flag is 0; other flags make the tap do nothing.
                if (payConfList[PlayDataManager.getInstance().showIndex].play == 0) {
                    mViewModel.checkEpisode(
                        payConfList[PlayDataManager.getInstance().showIndex].dramaNum,
                        payConfList[PlayDataManager.getInstance().showIndex].vid!!
                    )
                }
            }
            // 3000 ms in total with a 1000 ms tick, so the listener sees about three ticks before
            // the finish.
            countDownTimer = TickCountDownTimer(3000L, 1000L)
            countDownTimer!!.listener = PlayerTimerCallback(this)
        }

        // The chooser bar stays hidden here; setPortraitUi makes it visible.
        mDataBinding.llChoose.visibility = View.INVISIBLE
    }

    /**
     * Observers bound to viewLifecycleOwner end with the view, while the four pay observers use
     * the fragment as owner and last until the fragment is destroyed or removeAllObservers runs.
     */
    override fun createObserver() {
        mViewModel.unlockLiveData.observe(viewLifecycleOwner, PlayerFragmentCreateObserver5(this))

        commonPlayViewModel.configLiveData.observe(viewLifecycleOwner, PlayerFragmentObserver2(this))

        mViewModel.episodeLiveData.observe(viewLifecycleOwner, PlayerFragmentObserver3(this))

        mViewModel.playUrlState.observe(viewLifecycleOwner, PlayerFragmentCreateObserver4(this))

        mViewModel.recommendState.observe(viewLifecycleOwner, PlayerFragmentObserver13(this))

        mViewModel.abTestLiveData.observe(viewLifecycleOwner) { }

        mViewModel.allSkuLiveData.observe(viewLifecycleOwner) { }

        // A method reference to invoke on a new UserCoinCheckCallback, so each state change goes
        // through that callback.
        commonViewModel.uiState.observe(viewLifecycleOwner, UserCoinCheckCallback(this)::invoke)

        payPlayViewModel.payResultLiveData.observe(this, PayResultCallback(this))

        payPlayViewModel.tradeNoLiveData.observe(this, PurchaseLaunchCallback(this))

        payPlayViewModel.orderStateLiveData.observe(this, PayRefreshCallback(this))

        payPlayViewModel.userInfoLiveData.observe(this, PlayerFragmentObserver10(this))

        fbLoginViewModel.loginResult.observe(viewLifecycleOwner, PlayerFragmentObserver11(this))

        fbLoginViewModel.loginStatus.observe(viewLifecycleOwner, PlayerFragmentObserver12(this))

        mViewModel.praiseLiveData.observe(viewLifecycleOwner) { }

        recommendViewModel.recommendLiveData.observe(viewLifecycleOwner, PlayerFragmentObserver14(this))
    }

    /**
     * For a VIP user, marks every published episode as playable in both episode lists and
     * refreshes any open chooser pages.
     */
    fun initVipData() {
        Log.e("doiiiii", "initVipData====${UserInfoManager.getUserInfo()?.isVip()}")

        // isVip() returns a string, and "1" means VIP.
        if (UserInfoManager.getUserInfo()?.isVip() == "1") {

            if (PlayDataManager.getInstance()?.mDataList?.videoInfo != null) {
                val publishCount = PlayDataManager.getInstance()?.mDataList?.videoInfo?.publishCount ?: 0
                val totalEpisodeNumber =
                    PlayDataManager.getInstance()?.mDataList?.videoInfo?.total_episode_number ?: 0
                // Only when the published count does not exceed the total and the total is
                // positive; with publishCount 20 and total 30, indices 0 to 19 get play = 1.
                if (publishCount <= totalEpisodeNumber) {
                    if ((PlayDataManager.getInstance()?.mDataList?.videoInfo?.total_episode_number ?: 0) > 0) {
                        val count = PlayDataManager.getInstance()?.mDataList?.videoInfo?.publishCount ?: 0
                        for (i in 0 until count) {
                            payConfList[i].play = 1
                            PlayDataManager.getInstance().mDataList?.list!![i].play = 1
                        }
                    }
                }
            }

            // Each added page of the chooser dialog redraws its adapter so the new unlock state
            // shows.
            val dialog = ChooseEPWithNumDialog.instance
            if (dialog != null) {
                val fragments: Collection<*>? = dialog.fragments
                if (!fragments.isNullOrEmpty()) {
                    for (fragment in dialog.fragments as ArrayList<Fragment>) {
                        if (fragment.isAdded) {
                            (fragment as ChooseEpWithNumFragment).adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the next-episode unlock layout of the last page that built a pay panel, with the price
     * of episode currImmediatelyIndex and the current balance.
     */
    fun showNextAutoEp(currImmediatelyIndex: Int) {
        nextEpLayout?.let {

            payCoverLayout?.visibility = View.INVISIBLE

            loadService?.showSuccess()

            it.visibility = View.VISIBLE

            giftClick(home_excitation_gift_layout)

            slideIn(it, 300L)

            // The line reads as the price text, a space, then the balance text; here the balance
            // comes from NetworkConstants.coinBalance.
            nextEpLayout?.findViewById<LangTextView>(R.id.tv_balance)?.apply {

                text = String.format(
                    AppHolder.getApp().getString(R.string.fragment_play_coin_for_watch),
                    payConfList[currImmediatelyIndex].price.toString()
                ) + " " +
                        String.format(
                            AppHolder.getApp().getString(R.string.fragment_play_current_balance),
                            NetworkConstants.coinBalance.toString()
                        )
            }

            // 设置打勾
            nextCheckIcon?.setImageResource(R.mipmap.play_next_checked)
            // The tag records the checked state alongside the image, so code reading the tag sees
            // the same state.
            nextCheckIcon?.tag = "play_next_checked"

            // Tapping unlock immediately asks the server to unlock that episode by its drama
            // number and vid.
            nextEpLayout?.findViewById<ShapeTextView>(R.id.tv_immid_unlock)?.let { button ->
                ViewExt.clickWithFilter(button) {
                    mViewModel.checkEpisode(
                        payConfList[currImmediatelyIndex].dramaNum,
                        payConfList[currImmediatelyIndex].vid!!
                    )
                }
            }
        }
    }

    /** The store product of the pack or plan chosen in the pay panel (what launchPurchase buys). */
    override fun getProductDetails(): ProductDetails? = selectedPayConf?.products

    /**
     * Builds the pay panel on a page: it records that page's views in the fragment fields,
     * requests an unlock check, and fills the subscription, coin pack grid, agreement text and pay
     * button, stopping early when the episode is already playable.
     */
    fun stopScrollingWork(
        holder: EpisodeViewHolder,
        view: View,
        list: ArrayList<PayConfBean>?,
        list1: ArrayList<PayConfBean>?,
        bean: EpisodeInfoBean
    ) {
        // Tracked on every call, including for episodes that turn out to be unlocked.
        EventTracker.trackEvent("a_PlayPage_Pay_Show", "84c0ao")
        val episodeVid = bean.vid!!
        // The unlock check is requested before the play flag is tested below, so unlocked pages
        // request it too.
        mViewModel.checkEpisode(bean.dramaNum, episodeVid)

        // From here on, the fragment's panel fields refer to this holder's views.
        autoUnlockIcon = holder.nextEpIcon
        nextCheckIcon = holder.playNextIcon
        payCoverLayout = holder.coverLayout
        home_excitation_gift_layout = holder.giftLayout
        giftClick(home_excitation_gift_layout)

        payCoverLayout?.visibility = View.INVISIBLE

        loadService?.showSuccess()

        cuarrvewpagermp = holder.controlLayout
        unlockButton = holder.unlockButton

        holder.nextEpIcon.setImageResource(R.mipmap.play_next_checked)
        holder.nextEpIcon.tag = "play_next_checked"

        // Swiping is recomputed for the current index, not for this holder's position.
        updateScrollable(PlayDataManager.getInstance().showIndex)

        // When the title bar is hidden, the title and the side control layout are shown at once
        // (zero duration).
        if (mDataBinding.llTitle.visibility != View.VISIBLE) {
            AdViewUtils.slideAndShow(mDataBinding.llTitle, 0L, 0f, 0f, 0)
            cuarrvewpagermp?.let { AdViewUtils.slideAndShow(it, 0L, 0f, 0f, 0) }
        }

        // Nothing more happens when the current index is out of range.
        if (PlayDataManager.getInstance().showIndex >= payConfList.size) return

        // An unlocked page (play == 1) gets no pay panel.
        if (payConfList[holder.position].play == 1) return

        unlockButton?.let { ViewExt.clickWithFilter(it) { } }

        val layout = holder.payLayout
        payLayout = layout
        nextEpLayout = holder.nextContainer
        // layout and payLayout are the same view, so it ends VISIBLE and then slides in over 200
        // ms.
        layout?.visibility = View.GONE
        payLayout?.visibility = View.VISIBLE

        slideIn(payLayout!!, 200L)

        // The balance here comes from the user's gold, 0 when there is no user info.
        val balanceText = view.findViewById<LangTextView>(R.id.tv_title_balance)
        balanceText.text = String.format(
            AppHolder.getApp().getString(R.string.fragment_play_coin_for_watch),
            bean.price.toString()
        ) + " " + String.format(
            AppHolder.getApp().getString(R.string.fragment_play_current_balance),
            (UserInfoManager.getUserInfo()?.gold ?: 0).toString()
        )

        // The first subscription is preselected and its box shown; a coin pack preselected below
        // replaces it as the selection.
        if (!list1.isNullOrEmpty()) {
            selectedPayConf = list1[0]
            view.findViewById<ConstraintLayout>(R.id.clt_sub).visibility = View.VISIBLE
            if (list1[0].lowItemBean != null) {
                val sumPrice = view.findViewById<LangTextView>(R.id.tv_sum_price)
                val formattedPrice = list1[0].lowItemBean?.formattedPrice
                // The trimmed subscription id selects a period label; the call throws when
                // subs_iden is null.
                val tip = list1[0].subs_iden!!.trim().toString()
                var daySuffix = AppHolder.getApp().getString(R.string.fragment_gift_sign_day)
                // The label is tested against four fixed markers in turn, and the first match
                // fills the day template with "/365", "/30", "/90" or "/7"; with no match the
                // template is used unformatted after the formatted price.
                if (SubscriptionTexts.getSubsPeriodLabel(tip).contains("\u5e74")) {
                    daySuffix = String.format(daySuffix, "/365")
                } else if (SubscriptionTexts.getSubsPeriodLabel(tip).contains("\u6708")) {
                    daySuffix = String.format(daySuffix, "/30")
                } else if (SubscriptionTexts.getSubsPeriodLabel(tip).contains("\u5b63")) {
                    daySuffix = String.format(daySuffix, "/90")
                } else if (SubscriptionTexts.getSubsPeriodLabel(tip).contains("\u5468")) {
                    daySuffix = String.format(daySuffix, "/7")
                }
                sumPrice.text = formattedPrice + daySuffix
            } else {
                // Without a low-price item, the box shows "$" followed by the plan's money value.
                val sumPrice = view.findViewById<LangTextView>(R.id.tv_sum_price)
                val payConf: PayConfBean? = list1[0]
                sumPrice.text = "\$" + payConf?.money
            }
            ViewExt.clickWithFilter(view.findViewById(R.id.clt_sub)) { }
        }

        val recyclerView = view.findViewById<SwipeRecyclerView>(R.id.kb_crv)
        // The coin packs are laid out two per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        bindAdapter(recyclerView, playPayAdapter)
        val universalItemDecoration = object : RecyclerView.ItemDecoration() {}
        // The decoration is added only to a list that has none, so building the panel again on the
        // same view does not stack them.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(universalItemDecoration)
        }

        // The first coin pack is marked selected and becomes the item ordered.
        if (!list.isNullOrEmpty()) {
            selectedPayConf = list[0]
            list[0].isSelect = true
            val vipConf = UserInfoManager.getVipConf()
            if (!vipConf.isNullOrEmpty() && UserInfoManager.getAllSkus() != null) {
                // When VIP config and the SKU list are both present and the christmas_2023
                // switcher is on, the last pack is flagged isHalloween.
                val halloween = UserInfoManager.getAllSkus()?.christmas_2023?.switcher == true
                if (halloween) {
                    list[list.size - 1].isHalloween = true
                }
            }
        }

        playPayAdapter.setList(list)
        playPayAdapter.setOnItemClickListener { _, _, position ->
            // The tapped option becomes the only selected one and the one bought.
            list?.forEachIndexed { i, conf -> conf.isSelect = i == position }
            // Taps outside the list's range give null, so the pay button then orders an empty id.
            selectedPayConf = list?.getOrNull(position)
            playPayAdapter.notifyDataSetChanged()
        }

        val tipsText = view.findViewById<TextView>(R.id.vip_tips_tv2)
        // The click callback receives the tapped span view, whose text tells which agreement to
        // open.
        val spanBuilder = PrivacySpanHelper(AppHolder.getApp()) { link ->
            // The tapped label tells which of the two agreement pages to open.
            val membership = AppHolder.getApp().getString(R.string.splash_sub_membership_service)
            PlayerCallbacks(this).openPayWebPage(
                AppHolder.getApp().getString(
                    if ((link as TextView).text == membership) R.string.URL_HUIYUAN_01 else R.string.URL_HUIYUAN_02
                )
            )
        }
        // The agreement sentence is built from two labels, and setContent then turns those labels
        // into links to the two agreement URLs.
        val agreement = String.format(
            AppHolder.getApp().getString(R.string.splash_sub_agreement),
            AppHolder.getApp().getString(R.string.splash_sub_membership_service),
            AppHolder.getApp().getString(R.string.splash_sub_automatic_renewal)
        )
        spanBuilder.setContent(
            agreement,
            AppHolder.getApp().getString(R.string.splash_sub_membership_service),
            AppHolder.getApp().getString(R.string.splash_sub_automatic_renewal),
            AppHolder.getApp().getString(R.string.URL_HUIYUAN_01),
            AppHolder.getApp().getString(R.string.URL_HUIYUAN_02)
        )
        spanBuilder.spanColor = R.color._929292
        spanBuilder.underline = true
        spanBuilder.attachTo(tipsText)

        view.findViewById<ShapeTextView>(R.id.tijiao_tv)?.let { ViewExt.clickWithFilter(it) {
            // The chosen pack or plan is ordered for this episode ("playing"), as the explore
            // player orders it; the order's trade number then starts the store purchase.
            EventTracker.trackEvent("a_PlayPage_Pay_Click", "6gcbu9")
            // A subs_iden containing "IAP_PAYMENT" is bought as "inapp", anything else as "subs";
            // with nothing selected the order uses "subs" and an empty id.
            val inApp = selectedPayConf?.subs_iden?.trim()?.contains("IAP_PAYMENT") == true
            payPlayViewModel.recharge("playing", selectedPayConf?.id ?: "", if (inApp) "inapp" else "subs",
                selectedPayConf?.countryUnit, selectedPayConf?.countryPrice, episodeVid, bean.dramaNum.toString())
        } }
    }

    /**
     * Supplied to the base class as a 150 ms delay.
     */
    override fun getDelayMillis(): Long {
        return 150
    }

    /**
     * Each observer is removed with the same owner it was registered with in createObserver.
     */
    fun removeAllObservers() {
        mViewModel.unlockLiveData.removeObservers(viewLifecycleOwner)

        commonPlayViewModel.configLiveData.removeObservers(viewLifecycleOwner)

        mViewModel.episodeLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.playUrlState.removeObservers(viewLifecycleOwner)
        mViewModel.recommendState.removeObservers(viewLifecycleOwner)
        mViewModel.abTestLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.allSkuLiveData.removeObservers(viewLifecycleOwner)
        commonViewModel.uiState.removeObservers(viewLifecycleOwner)

        payPlayViewModel.payResultLiveData.removeObservers(this)
        payPlayViewModel.tradeNoLiveData.removeObservers(this)
        payPlayViewModel.orderStateLiveData.removeObservers(this)
        payPlayViewModel.userInfoLiveData.removeObservers(this)

        mViewModel.praiseLiveData.removeObservers(viewLifecycleOwner)

        recommendViewModel.recommendLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Forwarding to the Facebook callback manager is how login results reach the callback
     * registered in initData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both orientation branches re-enable rotation and hold the same lock that handleBack uses, so
     * an orientation change and a back press are never handled at the same time.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        synchronized(PlayerStateHolder.lock) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                PlayerStateHolder.setRotationEnabled(true)
                EventTracker.trackEvent("TransToFullScreen", "8h7qt3")
                Log.e("onConfigurationChanged", "ORIENTATION_LANDSCAPE")
                setLandscapeUi()
            } else {
                Log.e("onConfigurationChanged", "ORIENTATION_PORT")
                PlayerStateHolder.setRotationEnabled(true)
                setPortraitUi()
            }
        }
    }

    /**
     * Hides the chooser, gift and switch controls and moves the title and side controls in from
     * the screen edges by amounts derived from the status bar height.
     */
    private fun setLandscapeUi() {
        videoView?.changePL?.visibility = View.GONE

        mDataBinding.llTitle.setBackgroundResource(0)
        mDataBinding.llChoose.visibility = View.GONE
        home_excitation_gift_layout?.visibility = View.GONE
        // 15 dp in pixels: at density 3 this is 45 px of top margin.
        val _px = (15 * resources.displayMetrics.density).toInt()
        val statusBarHeight = NetworkConstants.statusBarHeight
        val exOrSiLp = mDataBinding.llTitle.layoutParams
                as ConstraintLayout.LayoutParams
        exOrSiLp.topMargin = _px
        // The title inset is 0.857 of the status bar height and the side insets below are 0.571 of
        // it: a 84 px bar gives a 72 px left margin and 48 px right margins.
        exOrSiLp.leftMargin = (statusBarHeight * 0.85714287f).toInt()
        mDataBinding.llTitle.layoutParams = exOrSiLp
        cuarrvewpagermp?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).run {
                rightMargin = (statusBarHeight * 0.5714286f).toInt()
                it.layoutParams = this
            }
        }
        adVideoContainer?.let {
            (it.layoutParams as FrameLayout.LayoutParams).run {
                rightMargin = (statusBarHeight * 0.5714286f).toInt()
                it.layoutParams = this
            }
        }

        videoView?.startFullScreenUi()
    }

    /**
     * Undoes setLandscapeUi: it restores the chooser, the switch control, the title background and
     * zero margins, and leaves the ad image 10 dp from the right (30 px at density 3).
     */
    private fun setPortraitUi() {
        videoView?.changePL?.visibility = View.VISIBLE
        mDataBinding.llTitle.setBackgroundResource(R.drawable.fragment_play_mc_bg)
        mDataBinding.llChoose.visibility = View.VISIBLE

        giftClick(home_excitation_gift_layout)

        val exOrSiLp = mDataBinding.llTitle.layoutParams
                as ConstraintLayout.LayoutParams
        // Margins return to 0 so the title again sits flush with the top-left corner.
        exOrSiLp.topMargin = 0
        exOrSiLp.leftMargin = 0
        mDataBinding.llTitle.layoutParams = exOrSiLp
        cuarrvewpagermp?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).run {
                rightMargin = 0
                it.layoutParams = this
            }
        }
        adVideoContainer?.let {
            (it.layoutParams as FrameLayout.LayoutParams).run {
                rightMargin = (10 * resources.displayMetrics.density).toInt()
                it.layoutParams = this
            }
        }

        videoView?.stopFullScreenUi()
    }

    /**
     * 显示已解锁状态
     * @param from the request from.
     */
    private fun showUnlocked(from: String) {

        // The title bar is disabled and shown through a zero-length, zero-distance animation, so
        // the listener with mode 0 still receives its start and end.
        mDataBinding.llTitle.run {
            isEnabled = false
            val ts_windows = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            );//移动动画

            ts_windows.duration = 0
            ts_windows.fillAfter = false
            ts_windows.setAnimationListener(ViewAnimationListener(this, 0))
            startAnimation(ts_windows)
            visibility = View.VISIBLE
        }

        // The pay cover is hidden, the unlocked layout shown, and the loading state replaced by
        // content.
        payCoverLayout?.visibility = View.INVISIBLE

        unlockedLayout?.visibility = View.VISIBLE

        loadService?.showSuccess()
    }

    /**
     * Returns true only when it navigated up in portrait; in landscape it leaves fullscreen and
     * returns false, and it does nothing while backEnabled is off.
     */
    fun handleBack(): Boolean {
        synchronized(PlayerStateHolder.lock) {

            if (PlayerStateHolder.backEnabled.get()) {

                if (AndroidUtils.isPortrait(context)) {

                    EventTracker.trackEvent(
                        "a_PlayPageBack_Click", "jjtw8c"
                    )

                    // backEnabled is cleared before navigating, so a second back press during
                    // navigation does nothing here.
                    PlayerStateHolder.backEnabled.set(false)
                    findNavigation(this).navigateUp()
                    return true
                }

                val activity: Activity? = PlayerUtils.scanForActivity(context)
                if (activity != null) {
                    val wrapper = controller?.getmControlWrapper()
                    // Only a player that is fullscreen is reset: its container goes to full width
                    // and wrap height, the activity is forced to portrait, and fullscreen stops.
                    if (wrapper != null && wrapper.isFullScreen) {
                        videoView?.container?.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        videoView?.stopFullScreen()
                    }
                }

                return false
            }
        }
        return false
    }

    /**
     * Play flags of 1 and 0 open a direction depending on the neighbour, and 2 blocks both. For
     * flags [1, 1, 0, 2], index 1 allows both ways (its next flag 0 is not 2), and index 2 allows
     * back (previous is 1) but not forward (next is 2).
     */
    fun updateScrollable(desIndex: Int) {

        // An index at or past the end of a non-empty list returns without changing scrolling.
        val dataList = PlayDataManager.getInstance().mDataList.list
        if (!dataList.isNullOrEmpty()) {
            if (desIndex >= (PlayDataManager.getInstance().mDataList.list?.size ?: 0)) return
        }

        val episodes = PlayDataManager.getInstance().mDataList.list!!

        if (episodes[desIndex].play == 1) {

            mDataBinding.viewPager.setPreIsCanScrollble(true)

            // With one episode, only the backward direction is set.
            if (episodes.size <= 1) return

            // On the last unlocked episode, forward stays open.
            if (desIndex == episodes.size - 1) {
                mDataBinding.viewPager.setNextIsCanScrollble(true)
            } else if (episodes[desIndex + 1].play == 2) {
                mDataBinding.viewPager.setNextIsCanScrollble(false)
            } else {
                mDataBinding.viewPager.setNextIsCanScrollble(true)
            }
        } else if (episodes[desIndex].play == 0) {
            // A flag-0 first episode can always go back, and goes forward only when episode 1 has
            // flag 1.
            if (desIndex == 0) {
                mDataBinding.viewPager.setPreIsCanScrollble(true)
                if (episodes.size > 1) if (episodes[1].play == 1) {
                    mDataBinding.viewPager.setNextIsCanScrollble(true)
                } else {
                    mDataBinding.viewPager.setNextIsCanScrollble(false)
                }
            } else if (desIndex == episodes.size - 1) {
                mDataBinding.viewPager.setNextIsCanScrollble(true)
                if (episodes.size > 1) if (episodes[desIndex - 1].play == 1) {
                    mDataBinding.viewPager.setPreIsCanScrollble(true)
                } else {
                    mDataBinding.viewPager.setPreIsCanScrollble(false)
                }
            } else if (desIndex > 0 && desIndex < episodes.size - 1 && episodes.size > 2) {
                if (episodes[desIndex - 1].play == 1) {
                    mDataBinding.viewPager.setPreIsCanScrollble(true)
                } else {
                    mDataBinding.viewPager.setPreIsCanScrollble(false)
                }
                if (episodes[desIndex + 1].play == 1) {
                    mDataBinding.viewPager.setNextIsCanScrollble(true)
                } else {
                    mDataBinding.viewPager.setNextIsCanScrollble(false)
                }
            }
        } else if (episodes[desIndex].play == 2) {
            mDataBinding.viewPager.setPreIsCanScrollble(false)
            mDataBinding.viewPager.setNextIsCanScrollble(false)
        }
    }

    /**
     * EventBus registration is guarded, so a repeated onStart does not register twice; it is
     * undone in onStop only when the fragment is being removed.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Event types: 1 jumps to an episode index, 5 refreshes the screen mode and VIP unlocks and
     * replays, 30 posts a PlayerTask with the event, and 34 starts a Facebook geo login behind a
     * loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(playerEvent: PlayerEvent?) {
        //根据EventBus携带的消息Id更新对应UI
        if (playerEvent != null && playerEvent.type == 1) {
            // The data must be an Int index; the jump is made without a smooth scroll, and page
            // selection then starts playback.
            PlayDataManager.getInstance().showIndex = playerEvent.data as Int
            mDataBinding.viewPager.setCurrentItem(PlayDataManager.getInstance().showIndex, false)

            ChooseEPWithNumDialog.instance?.dismiss()
        } else if (playerEvent != null && playerEvent.type == 5) {
            if (isAdded) {
                updateScreenMode()
                initVipData()

                playEpisode(PlayDataManager.getInstance().showIndex, false)
            }
        } else if (playerEvent != null && playerEvent.type == 30) {
            // A zero delay still defers the task until after this event has been handled.
            Handler().postDelayed(PlayerTask(this, playerEvent, 0), 0L)
        } else if (playerEvent != null && playerEvent.type == 34 && isAdded) {
            val dialog = LoadingDialogHelper.create(mActivity, "")
            dialog?.show()

            fbLoginViewModel.getLoginFB_Geo(playerEvent.data as String?, playerEvent.extra as String?)
        }
    }

    override fun onStop() {

        // Full teardown runs only when the fragment is leaving its host; a plain stop, such as
        // going to the background, skips it.
        if (isRemoving) {
            // The current episode's flag as text (play 0 gives "0") when episodes exist and
            // reportPlayState is on; otherwise "1".
            val videoCount = if (payConfList.isNotEmpty() && reportPlayState) {
                payConfList[PlayDataManager.getInstance().showIndex].play.toString()
            } else {
                "1"
            }

            videoView!!.release()

            Utils.removeViewFormParent(videoView)

            // Pending play, delayed and scroll tasks are removed so none of them runs after the
            // player is released.
            eventRunnable?.let { PlayerTask.handler.removeCallbacks(it) }
            pendingRunnable?.let { Handler().removeCallbacks(it) }
            delayRunnable?.let { handler.removeCallbacks(it) }

            // Written to the activity-scoped DataViewModel, so another screen of the same activity
            // can read it.
            ViewModelProvider(requireActivity())[DataViewModel::class.java].playState.value =
                videoCount

            EventBus.getDefault().post(PlayerEvent(-1, 22))

            videoView?.mVideoController?.getmOrientationHelper()?.disable()
            // The manager's count is reset and this fragment leaves EventBus.
            PlayDataManager.getInstance().count = 0
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

            countDownTimer?.cancel()
            removeAllObservers()
            PlayerStateHolder.isScrolling.set(false)
            PlayerStateHolder.isLandscapeVideo.set(false)
            // Rotation is disabled again as the player leaves.
            PlayerStateHolder.setRotationEnabled(false)
        }

        // 点赞数据传递
        if (find.isNotEmpty()) {
            if (payConfList.isNotEmpty()) {
                // The first episode's praise count and status are passed back when the screen was
                // opened with a find value.
                ViewModelProvider(requireActivity())[DataViewModel::class.java].praiseData.value = PraiseDataBean(
                    payConfList[0].praiseCnt,
                    payConfList[0].praiseStatus
                )
            }
        }

        // This event is posted on every stop, not only when the fragment is removed.
        EventBus.getDefault().post(
            PlayerEvent(
                -1, -1
            )
        )

        // SKU listeners are finished and dropped on every stop.
        clearSkuListeners()
        super.onStop()
    }

    override fun onResume() {

        Log.e("playfragment", "onResume")

        // Playback resumes only when it was not kept paused and no gift dialog is showing.
        if (videoView != null && !keepPaused) {
            keepPaused = false
            val instance = ConsDataManager.getInstance()
            if (instance != null && !instance.isGiftDialogShowing()) videoView!!.resume()
        } else {
            keepPaused = false
        }

        // The notification button is shown only while the recommend panel is visible and
        // notifications are off for the app.
        if (mDataBinding.cstRecommend.visibility == View.VISIBLE) {
            if (NotificationManagerCompat.from(AppHolder.getApp())
                    .areNotificationsEnabled()
            ) {
                mDataBinding.tvBtnNotify.visibility = View.GONE
            } else {
                mDataBinding.tvBtnNotify.visibility = View.VISIBLE
                ViewExt.clickWithFilter(mDataBinding.tvBtnNotify) {

                    EventTracker.trackEvent(
                        "a_NotificPermis_Click", "f3t7ga"
                    )

                    // The system dialog (request code 1001) is requested only when the rationale
                    // check returns true; the preference below is written whichever way the check
                    // goes.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        Log.e("askfordenied", "shouldShowRequestPermissionRationale true")

                        // 系统显示提示窗口
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1001
                        )
                    } else {
                        Log.e("askfordenied", "shouldShowRequestPermissionRationale false")
                    }

                    SpUtils.getInstance().putBoolean("ShowNotifPermis", true)
                }
            }
        }

        super.onResume()
    }

    /**
     * A player in state 4 is marked kept-paused; any other player is paused now, so the following
     * onResume resumes it.
     */
    override fun onPause() {
        Log.e("playfragment", "onPause")
        if (videoView != null && videoView!!.currentPlayState == 4) {
            keepPaused = true
        } else if (videoView != null && !keepPaused) {
            keepPaused = false
            videoView!!.pause()
        }
        super.onPause()

        // Watch-time counters are saved on every pause, under the keys initData1 reads them from.
        SpUtils.getInstance()
            .putLong(
                WatchTime.taskSeconds,
                "constatTaskTime"
            )

        SpUtils.getInstance().putInt(WatchTime.todaySeconds, "todayTaskTimes")
    }

    /**
     * Marks the app as out of the player, makes sure the video cache server exists, then deletes
     * the plain files in its cache directory.
     */
    override fun onDestroy() {
        ChooseEPWithNumDialog.dismissDialog()
        NetworkConstants.isInPlayer.set(false)
        super.onDestroy()
        val context = context
        if (context != null) {
            // The server is built here only when none exists yet, with the same cache layout it
            // would have elsewhere.
            if (AppHolder.videoCacheServer == null) {
                var file: File? = null
                val databaseHelper = CacheDatabaseHelper(context, "AndroidVideoCache.db", null, 1)
                // "mounted" is the value of Environment.MEDIA_MOUNTED; without external storage,
                // or without an external cache dir, the internal cache dir is used.
                if ("mounted" == Environment.getExternalStorageState()) {
                    file = context.externalCacheDir
                }
                if (file == null) {
                    file = context.cacheDir
                }
                if (file == null) {
                    file = File("/data/data/" + context.packageName + "/cache/")
                }
                // Cached videos live in a "video-cache" folder under the chosen cache dir.
                val cacheRoot = File(file, "video-cache")
                Executors.newSingleThreadExecutor()
                val nameGenerator = CacheKeyGenerator(12)
                val headerProvider = ProxyHelper(14)
                val diskUsage = DiskUsagePolicy()
                diskUsage.executor = Executors.newSingleThreadExecutor()
                // 536870912 bytes is 512 × 1024 × 1024, a 512 MiB limit.
                diskUsage.maxSize = 536870912L
                val config = CacheComponent(cacheRoot, nameGenerator, diskUsage, databaseHelper, headerProvider, 5)
                AppHolder.videoCacheServer = CacheComponent(config)
            }
            // 清理视频缓存目录中的文件
            val files = ((AppHolder.videoCacheServer!!.config as CacheComponent).cacheRoot as File).listFiles()
            // Only plain files are deleted, and the loop stops at the first one that cannot be
            // deleted; subfolders are left in place.
            if (files != null) {
                for (file in files) {
                    if (!file.isDirectory && file.exists() && !file.delete()) {
                        return
                    }
                }
                return
            }
        }
    }

    override fun onDestroyView() {
        videoView?.release()
        // The pending start is cancelled so it cannot run against the destroyed view.
        playJob?.cancel()
        // Nulling both load services makes initData1 create new ones for the next view.
        loadService = null
        recommendLoadService = null

        ConsDataManager.getInstance()?.synNo = false

        super.onDestroyView()
    }

    /**
     * Sets the landscape flag from the current episode's mode, true for any non-null mode other
     * than "P", then hides the pay panel and the loading popup.
     */
    private fun updateScreenMode() {
        if (PlayDataManager.getInstance().showIndex < payConfList.size) {
            if (payConfList[PlayDataManager.getInstance().showIndex].screen_mode != null &&
                payConfList[PlayDataManager.getInstance().showIndex].screen_mode != "P"
            ) {
                PlayerStateHolder.isLandscapeVideo.set(true)
            } else {
                PlayerStateHolder.isLandscapeVideo.set(false)
            }
        }

        hidePayLayout()

        LoadingDialogHelper.popupView?.dismiss()
    }

    private fun hidePayLayout() {
        payLayout?.visibility = View.INVISIBLE

        // A VIP user also loses the gift layout along with the panel.
        if (UserInfoManager.getUserInfo()?.isVip() == "1") {
            home_excitation_gift_layout?.visibility = View.GONE
        }
    }

    /**
     * The shared VideoView is paused, released and detached from its old page before anything
     * else. If showIndex is out of range, the method returns with the player released. Actual
     * playback is posted through EpisodeSwitchTask2.
     */
    fun playEpisode(index: Int, autoPlay: Boolean) {
        // Pausing, releasing and detaching come first, so even an out-of-range index leaves the
        // player stopped and off every page.
        videoView!!.pause()
        videoView!!.release()
        Utils.removeViewFormParent(videoView)

        if (PlayDataManager.getInstance().showIndex >= payConfList.size) return

        Log.e("doiiiii", UserInfoManager.getUserInfo()?.isVip().toString())

        // For a VIP user, only event 18 is posted and the title is not updated here.
        if (UserInfoManager.getUserInfo()?.isVip() == "1") {
            if (isAdded) {
                EventBus.getDefault().post(PlayerEvent("1", 18))
            }
        } else {
            mDataBinding.tvTitle.text = dramaName

            val bean: EpisodeInfoBean? = payConfList[PlayDataManager.getInstance().showIndex]
            // With episodePrefix "EP" and drama number 5, the label reads " EP5".
            mDataBinding.tvEp.text = " $episodePrefix${bean?.dramaNum}"

            if (UserInfoManager.getUserInfo()?.isVip() != "1" && payConfList[index].play == 1) {
                val pendingVid = NetworkConstants.currentVideoId
                if (pendingVid != null && pendingVid.length == 0) {
                    val model = mViewModel
                }
            }
        }

        // Posting on the title view defers the switch until the detached player and the new labels
        // have been handled.
        mDataBinding.tvTitle.post(EpisodeSwitchTask2(index, this, autoPlay))
    }

    /**
     * Shows the gift layout with its click handler only when the page may show the pre-show icon,
     * and always hides it in fullscreen.
     */
    fun giftClick(layout: LinearLayout?) {
        val instance = ConsDataManager.getInstance()
        if (instance != null && instance.canPagePreShowIcon()) {
            layout?.visibility = View.VISIBLE
            if (layout != null) {
                ViewExt.clickWithFilter(layout, GiftClickListener(this, layout))
            }
        } else {
            layout?.visibility = View.GONE
        }
        // The fullscreen check comes last, so it overrides the visibility set above.
        if (videoView?.isFullScreen == true && layout != null) {
            layout.visibility = View.GONE
        }
    }

    /**
     * For each stored listener, the subscription and coin-pack parts are told they are finished
     * when they are PaymentCallbacks; then the map is cleared.
     */
    private fun clearSkuListeners() {
        for ((_, listener) in skuListeners) {
            (listener.subListener as? PaymentCallback)?.onFinished()
            (listener.kbListener as? PaymentCallback)?.onFinished()
        }
        skuListeners.clear()
    }

}
