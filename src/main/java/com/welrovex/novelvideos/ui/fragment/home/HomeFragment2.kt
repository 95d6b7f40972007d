/*
 * Drives a home feed screen: a two-span grid of HomeItemBean rows with pull-to-refresh, a top tab
 * bar that fades in as the list scrolls, and gift and search shortcuts. initView builds the views
 * and reads a locally cached feed, and that result sets loadingEnabled, which decides whether
 * later reloads cover the screen with the loading state. createObserver passes each list result to
 * handleSmartListResult. On success it saves the view model's cacheData, and on failure it marks
 * the result as successful when a cached copy exists. EventBus messages, received between onStart
 * and onDestroy, drive a countdown, banner reloads and SKU and push-token fetches, while onResume
 * handles one-shot notification permission prompts.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.data.response.HomeItemBean
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ActionRunnable
import app.database.DatabaseManager
import recycler.ItemOffsets
import entity.CacheEntry
import event.EventMessage
import app.playsession.AndroidUtils
import com.free.baselib.R as BaseR
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.ext.handleSmartListResult
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.bumptech.glide.Glide
import app.codec.CodecHelper
import com.welrovex.novelvideos.app.view.dialog.PerDialog
import com.welrovex.novelvideos.app.view.itemanimators.FadeInDownAnimator
import com.welrovex.novelvideos.app.view.recycler.MyGridLayoutManager
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.databinding.FragmentHome1Binding
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter
import com.welrovex.novelvideos.ui.fragment.find.FunctionObserver
import com.welrovex.novelvideos.viewmodel.HomeViewModel2
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import com.welrovex.novelvideos.app.util.ViewExt
import net.sydalor.ListDataUiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment2 : BaseFragment<HomeViewModel2, FragmentHome1Binding>(){
    /**
     * Null until initView registers it; both the retry callback and handleSmartListResult depend
     * on it.
     */
    var loadService: LoadService<*>? = null
    /**
     * Running sum of vertical scroll deltas since the list was last at its top; together with
     * tabHeight it sets the tab bar's alpha.
     */
    var scrollY = 0
    /**
     * Height of tabTop in pixels, the scroll distance over which the bar goes from transparent to
     * opaque.
     */
    var tabHeight = 0
    var countDownTimer: CountDownHelper? = null

    val homeRecyclerAdapter: HomeRecyclerAdapter by lazy {
        HomeRecyclerAdapter(arrayListOf())
    }
    /**
     * Current 0–255 alpha of the tab bar background; each scroll event recomputes it.
     */
    var tabAlpha = 55
    /**
     * Reapplies the status bar style every time the fragment becomes visible: light icons on
     * NetworkConfig.immersionBarColor with a transparent navigation bar.
     */
    override fun onResumeVisible() {
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(false)
            statusBarColor(NetworkConfig.immersionBarColor)
            transparentNavigationBar()
            init()
        }
    }

    override  fun initView() {
        // Retry from the LoadSir error page clears the first-load flag, shows loading and
        // refetches banners, plus the AB test only while UserInfoManager has none.
        loadService = registerLoadSir(mBinding.cll, {
            NetworkConfig.isFirstLoad=false
            loadService?.showLoadingState()
            viewModel.fetchBannerDatas()
            if (UserInfoManager.abTest == null){
                viewModel.fetchAbTest()
            }
        })

        // Same reload as the retry path, but the loading cover appears only when loadingEnabled is
        // true, so a usable cached feed stays on screen while new data loads.
        AppEventHub.getInstance().homeEvents.observeInFragment(this, FunctionObserver<String>({
            if (loadingEnabled){
                loadService?.showLoadingState()
            }
            viewModel.fetchBannerDatas()
            if (UserInfoManager.abTest == null){
                viewModel.fetchAbTest()
            }
        }, 5, false)
        )
        Glide.with(App.instance!!).asGif()
            .load(R.drawable.gift).placeholder(BaseR.color.transparent)
            .into(mBinding.imgGift)
        // Clicks do nothing until sign-in info has loaded; canNavigate is cleared before
        // navigating to the gift screen.
        ViewExt.clickWithFilter(mBinding.imgGift) {
            if (UserInfoManager.userSignInfo!=null){
                EventTracker.trackEvent("a_MainPage_Gift_Click", "wmn6qa")
                NetworkConfig.canNavigate.set(false)
                it.findNavControllerByView().navigateAction(R.id.action_mainfragment_to_giftFragment)
            }
        }
        // Search opens only once rankTotal has loaded, with canNavigate cleared first as for the
        // gift button.
        ViewExt.clickWithFilter(mBinding.imgSearch) {
            if (UserInfoManager.rankTotal!=null) {
                NetworkConfig.canNavigate.set(false)
                it.findNavControllerByView()
                    .navigateAction(R.id.action_to_searchFragment)
            }

        }
        // Pull-to-refresh goes to HomeFragment2TokenListener, the same class used for the
        // push-token callback; load-more is off.
        with(mBinding.smartRefresh) {
            setOnRefreshListener (HomeFragment2TokenListener(this@HomeFragment2))
            setEnableLoadMore(false)
        }
        mBinding.crv.apply {
            val lp = MyGridLayoutManager(this@HomeFragment2.context, 2)
            // Rows of type 7 take one of the two spans so they sit in pairs, and every other type
            // spans the full width. Example: types [1,7,7,7] lay out as a full row, a pair, then a
            // lone half row.
            lp.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (homeRecyclerAdapter.data[position].type) {
                        7 -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                }
            }
            lp.generateLayoutParams(RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT))
            lp.isAutoMeasureEnabled = true
            layoutManager = lp
            itemAnimator = FadeInDownAnimator()
        }
        val color = App.instance!!.resources.getColor(R.color.A5black)
        mBinding.tabTop.setBackgroundColor(color)
        // Alpha 0 leaves the bar fully transparent until the list scrolls.
        mBinding.tabTop.background.alpha = 0

        mBinding.crv.addItemDecoration(object : UniversalItemDecoration(){
            override fun getDecorationAt(position: Int): ItemOffsets {
                val offsets = ItemOffsets()
                when (homeRecyclerAdapter.data[position].type) {
                    7 -> {
                        // An even NetworkConfig.listStyle shifts the position by one, flipping
                        // which parity gets the wide left margin. Example: listStyle 0, position 3
                        // gives 4, even, so 19dp left and 4.5dp right; listStyle 1 keeps 3, odd,
                        // so 4.5dp left and 19dp right.
                        var  position1=if (NetworkConfig.listStyle%2==0)position+1 else position
                        if (position1 % 2 == 0){
                            offsets.left = ViewExt.dp2px(context, 19.0)
                            offsets.right = ViewExt.dp2px(context, 4.5)
                        }else if ((position1 % 2 == 1)){
                            offsets.left = ViewExt.dp2px(context, 4.5)
                            offsets.right =  ViewExt.dp2px(context, 19.0)
                        }

                        offsets.bottom = ViewExt.dp2px(context, 20.0)
                        offsets.top = 0
                    }
                }
                // Rows of any other type get all-zero offsets.
                return offsets
            }
        })
        mBinding.crv.setItemViewCacheSize(5)
        mBinding.crv.setupRecyclerView(homeRecyclerAdapter)
        // Zero means the status bar height has not been measured yet; the value is cached app-wide
        // and stays 0 if no activity is attached.
        if (NetworkConfig.statusBarHeight==0){
            NetworkConfig.statusBarHeight  = activity?.let {
                ImmersionBar.getStatusBarHeight(it)
            }?:0
        }
          mBinding.toolbarLayout.layoutParams.height = NetworkConfig.statusBarHeight

        val tabTop = mBinding.tabTop

        // tabTop's height is only valid after layout, so the scroll listener is installed now only
        // if layout is done; otherwise HomeLayoutListener is attached for layout changes.
        if (ViewCompat.isLaidOut(tabTop) && !tabTop.isLayoutRequested()) {
            tabHeight = mBinding.tabTop.height
                        mBinding.crv.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
                    super.onScrolled(recyclerView, x, y)
                    // At the top of the list the bar is fully transparent again. Both the alpha
                    // and scrollY are reset here.
                    if (!recyclerView.canScrollVertically(-1)) { // 滑动到顶部--1    右滑-1   左滑1
                        tabAlpha = 0
                        scrollY = 0

                    } else {

                        scrollY += y //dy 代表竖直方向偏移量
                        if (scrollY > tabHeight) { // 滚动距离超过 tabTop 高度后完全不透明
                            tabAlpha = 255
                        } else {
                            // With tabHeight 200 and scrollY 50, alpha is 50 / 200 × 255 = 63.75,
                            // truncated to 63; past 200 it is pinned at 255.
                            tabAlpha = ((scrollY / (1.0f * tabHeight) * 255).toInt())
                            mBinding.tabTop.background.alpha = tabAlpha

                        }

                    }
                    mBinding.tabTop.background.alpha = tabAlpha
                }
            })
        } else {

            tabTop.addOnLayoutChangeListener(HomeLayoutListener(this, 0))
        }

        homeRecyclerAdapter.lifecycle =lifecycle
          // A cached non-empty JSON that parses to HomeCacheData sets loadingEnabled to false, no
          // entry or empty JSON sets it to true, and JSON that parses to null leaves it unchanged.
          val entry = DatabaseManager.getInstance().dao
          val json = entry?.json
          if (entry!=null&& json!=null&&json.isNotEmpty()){
              val data = CodecHelper.fromJson(
                  HomeCacheData::class.java, json
              ) as HomeCacheData?
              if (data!=null){
                  loadingEnabled=false
              }
          }else{
              loadingEnabled=true
          }
        // requireActivity throws when the fragment is detached, hence the isAdded check; the
        // activity-scoped DataViewModel passes each string event to fetchRecentlyWatchedNotify
        // while the view lifecycle lives.
        if (isAdded) {
            requireActivity().run {
                ViewModelProvider(this).get(DataViewModel::class.java)
                    .dataEvent
                    .observe(this@HomeFragment2.viewLifecycleOwner, FunctionObserver<String>({
                        viewModel.fetchRecentlyWatchedNotify(it)
                    }, 5, false))

            }
        }

    }

    /**
     * Initialized at construction, so it is already true when initView reads the cache above.
     */
    private  var loadingEnabled=true
    override  fun initData() {
    }

    override  fun createObserver() {
        Log.e("loadSmartListData", "111")
        AppEventHub.getInstance().listEvents.observeInFragment(this, FunctionObserver<ListDataUiState<*>>({
            // On success the view model's cacheData is stored as a CacheEntry with id 0 and the
            // current epoch milliseconds as a string.
            if (it.isSuccess){

                val data = viewModel.cacheData
                val json = CodecHelper.toJson(data)
                if (!json.isNullOrEmpty()){
                    val entry = CacheEntry(0, json, System.currentTimeMillis().toString())
                    DatabaseManager.getInstance().insertRecords(entry)
                }
            }else{
                Log.e("loadSmartListData", "222")
                // On failure, any cached JSON flips the result to success, so
                // handleSmartListResult below treats the load as successful.
                val entry = DatabaseManager.getInstance().dao
                Log.e("loadSmartListData", "333")
                val json = entry?.json
                if (json!=null){
                    val data = CodecHelper.fromJson(
                        HomeCacheData::class.java, json
                    ) as HomeCacheData?
                    it.isSuccess=true

                }
                Log.e("loadSmartListData", "444")

            }

            val homeRecyclerAdapter = homeRecyclerAdapter
            Log.e("loadSmartListData", "555")
            // loadService must already be set by registerLoadSir in initView; if it is null, the
            // !! throws.
            // No page shows HomeFragment2; its feed rows (BaseDyUiBean) are not this adapter's HomeItemBean rows.
            @Suppress("UNCHECKED_CAST")
            handleSmartListResult(it as ListDataUiState<HomeItemBean>,homeRecyclerAdapter,loadService!!,mBinding.crv,mBinding.smartRefresh)
        }, 5, false))
        AppEventHub.getInstance().refreshEvents.observeInFragment(this, HomeDataObserver(this, 1))

    }

    /**
     * Runs on the main thread; the subscription lasts from onStart to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage?) {
        when {
            eventMessage?.code==8 -> {
                // Cancelling first keeps only one CountDownHelper running when code 8 arrives
                // repeatedly.
                countDownTimer?.cancel()
                countDownTimer= CountDownHelper(this@HomeFragment2, 5)
                countDownTimer?.start()
            }
             eventMessage?.code==-9 -> {
                // Code -9 stops the countdown but keeps the helper.
                countDownTimer?.cancel()

            }
            eventMessage?.code==9 -> {
                viewModel.fetchBannerDatas()
            }

            eventMessage?.code==16 -> {
            }
            eventMessage?.code==17 -> {
                // Code 17 refetches SKUs and requests the Firebase Messaging token;
                // HomeFragment2TokenListener receives the completed task.
                viewModel.fetchAllSku()
                FirebaseMessaging.getInstance().token.addOnCompleteListener(HomeFragment2TokenListener(this))

            }



        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("homefragment1","onPause")
    }
    override  fun onResume() {
        super.onResume()
        Log.e("homefragment1","onResume")
        // canPermiss is one-shot: it is cleared before prompting, so the prompt runs once each
        // time the flag gets set.
        if ( DynamicHolder.getInstance().sP().getBoolean("canPermiss", false)){
            DynamicHolder.getInstance().saveBoolean("canPermiss", false)
            // From API 33 POST_NOTIFICATIONS is a runtime permission; the request is made only
            // when no rationale needs showing.
            if (Build.VERSION.SDK_INT >= 33) {
                val ifNeed = shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS)
                if (!ifNeed) {
                    AndroidUtils.requestNotificationPermission(
                        hostActivity,
                        AndroidUtils.notificationPermissions,
                        ActionRunnable(15)
                    )
                }
            } else {
                // Below API 33 there is no runtime permission, so PerDialog appears when
                // notifications are off and hasshowpermiss is still false.
                val areNotificationsEnabled = androidx.core.app.NotificationManagerCompat.from(
                    App.instance!!).areNotificationsEnabled()
                val boolean = DynamicHolder.getInstance().sP().getBoolean("hasshowpermiss", false)
                if (!areNotificationsEnabled&&!boolean){
                    val bundle = Bundle()

                    val perDialog = PerDialog()
                    perDialog.setArguments(bundle)
                    perDialog.show(parentFragmentManager, "PerDialog")

                }

            }
        }
        // click_per_open stays set until the user returns with notifications enabled; then it is
        // cleared and the grant is tracked once.
        if (DynamicHolder.getInstance().sP().getBoolean("click_per_open", false)){
            val areNotificationsEnabled = androidx.core.app.NotificationManagerCompat.from(App.instance!!).areNotificationsEnabled()
            if (areNotificationsEnabled){
                DynamicHolder.getInstance().saveBoolean("click_per_open",false)
                EventTracker.trackEvent("a_SysNoti_GetPermission","ld8ds3")
            }
        }

    }
    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, and onStart can run many times, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy rather than onStop keeps messages arriving while the fragment
        // is stopped but still alive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
