/*
 * Shows the home feed as a two-column grid list fed by HomeViewModel2's uiState. Each successful
 * load is saved as JSON through DatabaseManager; a failed load, or the first view setup, rebuilds
 * the list from the last saved JSON through HomeFeedBuilder so content shows without the network.
 * initView wires the load-sir retry, the toolbar fade on scroll and the banner tracking flag, and
 * initView must run before createObserver renders anything because loadService is set there.
 * EventBus is registered in onStart and unregistered in onDestroy; onMessageEvent refetches data,
 * restarts the countdown, or swaps labels in the adapter items and the cached data, then saves the
 * cache again. onResume drives notification permission prompts from flags stored in preferences.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.free.baselib.util.toast.ToastBox
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.handleSmartListResult
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.common.HomeFeedBuilder
import app.codec.CodecHelper
import com.welrovex.novelvideos.app.view.dialog.PerDialog
import com.welrovex.novelvideos.app.view.itemanimators.FadeInDownAnimator
import com.welrovex.novelvideos.app.view.recycler.MyGridLayoutManager
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.enity.RefreshObj
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.BottomDyUiDelegate
import com.welrovex.novelvideos.data.response.MutiCtDyUiDelegate
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate
import com.welrovex.novelvideos.data.response.TheaterTagBean
import com.welrovex.novelvideos.databinding.FragmentHome1Binding
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter01
import com.welrovex.novelvideos.ui.adapter.MixedItemTypeProvider
import com.welrovex.novelvideos.ui.fragment.find.FunctionObserver
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import com.welrovex.novelvideos.viewmodel.HomeViewModel2
import com.welrovex.novelvideos.app.util.ViewExt
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.ActionRunnable
import appcontext.AppContextHolder
import app.database.DatabaseManager
import recycler.ItemOffsets
import entity.CacheEntry
import event.EventMessage
import net.sydalor.ListDataUiState
import app.playsession.AndroidUtils

class HomeFragment1 : BaseFragment<HomeViewModel2, FragmentHome1Binding>() {

    /**
     * Built lazily so initView, createObserver and onMessageEvent all share one adapter. Each
     * integer item type is mapped to a layout, and -1 and 2 share the same empty layout. Items are
     * later cast to BaseDyUiBean, and type 7 also decides the span size and spacing set up in
     * initView.
     */
    val homeRecyclerAdapter by lazy {
        val adapter = HomeRecyclerAdapter01(0, ArrayList())
        val typeDelegate = MixedItemTypeProvider<BaseDyUiBean>(1)
        adapter.setMultiTypeDelegate(typeDelegate)
        typeDelegate.addItemType(-1, R.layout.none)
        typeDelegate.addItemType(2, R.layout.none)
        typeDelegate.addItemType(1, R.layout.home_recy_recent_history)
        typeDelegate.addItemType(3, R.layout.home_recy_new_hot_dramas_title)
        typeDelegate.addItemType(4, R.layout.home_recy_new_hot_dramas)
        typeDelegate.addItemType(5, R.layout.home_recy_kinds_such_revenge_dramas)
        typeDelegate.addItemType(6, R.layout.home_recy_kinds_such_overbearing_ceo_dramas_title)
        typeDelegate.addItemType(7, R.layout.home_recy_kinds_such_overbearing_ceo_dramas)
        typeDelegate.addItemType(8, R.layout.home_recy_kinds_ranking_dramas_title)
        typeDelegate.addItemType(9, R.layout.home_recy_kinds_ranking_3_dramas)
        typeDelegate.addItemType(10, R.layout.home_recy_kinds_ranking_dramas_bottom)
        adapter
    }

    /**
     * Set in initView by registerLoadSir. createObserver renders nothing while it is null, and the
     * cache path in initView unwraps it with !!, so registration must come first.
     */
    var loadService: LoadService<*>? = null


    /**
     * Height of tabTop, read once the view has been laid out; it is the scroll distance over which
     * the toolbar background fades from transparent to opaque.
     */
    var tabTopHeight: Int = 0
    /**
     * Scroll distance gathered since the list last sat at its top; it is reset to 0 whenever the
     * top is reached.
     */
    var scrollOffset = 0
    /**
     * Alpha of the tabTop background, from 0 to 255: 0 at the top of the list and 255 once
     * scrollOffset passes tabTopHeight.
     */
    var topBarAlpha: Int = 0x37
    /**
     * Set to false when initView has already shown a cached feed, so a reloadEvent refetches
     * without covering that list with the loading page.
     */
    var shouldShowLoading = true

    /**
     * While true, restartCountDown does not start the timer, and a -9 message that arrives in the
     * foreground refetches banners and clears the flag.
     */
    var hasPendingRefresh: Boolean = false //有新数据需要更新

    /**
     * Replaced in restartCountDown, and cancelled on a -9 message and in onDestroy.
     */
    var countDownTimer: CountDownHelper? = null //定时器


    override fun initData() {
    }

    override fun createObserver() {
        // On success the view model's cacheData is saved; on failure, if saved JSON exists, a
        // toast is shown, the list is rebuilt from that JSON, and resultState is switched to
        // success in place, so the stale feed shows instead of the error page. With nothing saved,
        // the failed state is passed on unchanged.
        viewModel.uiState.observeInFragment(this, FunctionObserver({ resultState ->
            if (resultState.isSuccess) {
                val cacheData = viewModel.cacheData
                // Only non-empty JSON is stored, and each success adds a new CacheEntry stamped
                // with the current time in milliseconds as a string.
                val json = CodecHelper.toJson(cacheData)
                if (json != null && json.isNotEmpty()) {
                    DatabaseManager.getInstance().insertRecords(
                        CacheEntry(
                            0,
                            json,
                            java.lang.String.valueOf(
                                System.currentTimeMillis()
                            )
                        )
                    )
                }
            } else {
                // Reads the json of the entry returned by getDao, which is null when no entry
                // exists.
                val lastEntry = DatabaseManager.getInstance().getDao()
                val findLastJsonData = lastEntry?.json
                if (findLastJsonData != null) {
                    ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_bg_net_error))
                    val fromJson =
                        CodecHelper.fromJson(
                            HomeCacheData::class.java,
                            findLastJsonData
                        ) as HomeCacheData?
                    val itemList =
                        HomeFeedBuilder.instance.buildHomeItems(fromJson)

                    // The delivered state object is changed in place, so handleSmartListResult
                    // below sees the rebuilt list as a success.
                    resultState.listData = itemList
                    resultState.isSuccess = true
                }
            }

            // Runs only while the fragment is attached, so mBinding and the adapter are not
            // touched after it has been detached.
            if (isAdded) {
                loadService?.let {
                    handleSmartListResult(
                        resultState,
                        homeRecyclerAdapter,
                        loadService!!,
                        mBinding.crv,
                        mBinding.smartRefresh
                    )
                }
            }
        }, 4, false))



        // homeEvent values are handled by a HomeDataObserver that holds this fragment.
        AppEventHub.getInstance().homeEvent.observeInFragment(this, HomeDataObserver(this, 0))
    }

    /**
     * Light status bar icons on the NetworkConfig color with a transparent navigation bar; the
     * settings take effect only when init is called last.
     */
    override fun onResumeVisible() {
        //调整状态栏
        val with = ImmersionBar.with(this)
        with.statusBarDarkFont(false)
        val statusBarColor = NetworkConfig.immersionBarColor
        with.statusBarColor(statusBarColor)
        with.transparentNavigationBar()
        with.init()
    }

    override fun initView() {
        // The block is the retry action of the load-sir page that wraps cll: it clears
        // isFirstLoad, shows loading, refetches banners, and fetches the AB test only when none is
        // stored yet.
        loadService = registerLoadSir(mBinding.cll) {
            NetworkConfig.isFirstLoad = false
            loadService?.let {
                showLoadingState(it)
            }
            viewModel.fetchBannerDatas()

            if (UserInfoManager.getAbTest() == null) viewModel.fetchAbTest()
        }
        // Same refetch as the retry action, but the loading page is shown only when no cached feed
        // is already on screen.
        AppEventHub.getInstance().reloadEvent.observeInFragment(this, FunctionObserver({
            if (shouldShowLoading) {
                loadService?.let {
                    showLoadingState(it)
                }
            }
            viewModel.fetchBannerDatas()

            if (UserInfoManager.getAbTest() == null) viewModel.fetchAbTest()
        }, 4, false))


        //礼物icon
        Glide.with(AppContextHolder.getContext())
            .asGif()
            .load(R.drawable.gift)
            .placeholder(com.free.baselib.R.color.transparent)
            .into(mBinding.imgGift)

        // The gift screen opens only when sign info is stored; canNavigate is set to false before
        // navigating, as with search below.
        ViewExt.clickWithFilter(mBinding.imgGift) {
            if (UserInfoManager.getUserSignInfo() != null) {
                EventTracker.trackEvent("a_MainPage_Gift_Click", "wmn6qa")
                NetworkConfig.canNavigate.set(false)
                it.findNavControllerByView().navigateAction(R.id.action_mainfragment_to_giftFragment)
            }
        }

        //搜索icon
        ViewExt.clickWithFilter(mBinding.imgSearch) {
            NetworkConfig.canNavigate.set(false)
            it.findNavControllerByView().navigateAction(R.id.action_to_searchFragment)
        }

        // HomeFragmentCallbacks handles pull-to-refresh here and also the FCM token result in
        // fetchFcmToken.
        mBinding.smartRefresh.refreshListener = HomeFragmentCallbacks(this)

        // Load-more is left to manual control and then disabled, so the list only refreshes from
        // the top.
        mBinding.smartRefresh.manualLoadMore = true
        //不允许上拉刷新
        mBinding.smartRefresh.setEnableLoadMore(false)

        // Type 7 items take one span so two sit side by side, and every other type fills both
        // columns. Example: types [1, 3, 7, 7, 7] give the rows 1 | 3 | 7+7 | 7.
        val layoutManager = MyGridLayoutManager(context, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((homeRecyclerAdapter.data[position] as BaseDyUiBean).type == 7) 1 else 2
            }
        })

        layoutManager.generateLayoutParams(RecyclerView.LayoutParams(-1, -2))

        mBinding.crv.layoutManager = layoutManager

        //动画
        mBinding.crv.itemAnimator = FadeInDownAnimator()

        // tabTop starts with a fully transparent background; the scroll listener below raises its
        // alpha.
        val baseBackgroundColor00 = AppContextHolder.getContext().resources.getColor(R.color.A5black)
        mBinding.tabTop.setBackgroundColor(baseBackgroundColor00)
        mBinding.tabTop.background.alpha = 0

        // Type 7 cards use their index parity: even gives 19dp left and 4.5dp right, odd mirrors
        // it, which gives 19dp outer margins and a 9dp gutter. The last two cards (size - 1 -
        // index < 2) get no bottom gap and the rest get 20dp. For size 5, index 3 gives 1, so no
        // gap; index 2 gives 2, so 20dp. Any other type gets 20dp only when it is the last adapter
        // item.
        mBinding.crv.addItemDecoration(object : UniversalItemDecoration() {
            override fun getDecorationAt(position: Int): ItemOffsets {
                val itemOffsets = ItemOffsets()

                if ((homeRecyclerAdapter.data[position] as BaseDyUiBean).type == 7) {
                    // Assumes every type 7 item is a SingleCtDyUiDelegate; any other class there
                    // would throw on this cast.
                    val index = (homeRecyclerAdapter.data[position] as SingleCtDyUiDelegate).index
                    if (index % 2 == 0) {
                        itemOffsets.left = (ViewExt.dp2px(context, 19.0))
                        itemOffsets.right = (ViewExt.dp2px(context, 4.5))
                    } else if (index % 2 == 1) {
                        itemOffsets.left = (ViewExt.dp2px(context, 4.5))
                        itemOffsets.right = (ViewExt.dp2px(context, 19.0))
                    }

                    if (((homeRecyclerAdapter.data[position] as SingleCtDyUiDelegate).size - 1 - index) < 2
                    ) {
                        itemOffsets.bottom = (0)
                    } else {
                        itemOffsets.bottom = (ViewExt.dp2px(context, 20.0))
                    }


                } else {
                    if (position == homeRecyclerAdapter.data.size - 1) {
                        itemOffsets.bottom = (ViewExt.dp2px(context, 20.0))
                    }
                }
                itemOffsets.decorationColor = (0)
                return itemOffsets
            }
        })
        mBinding.crv.setItemViewCacheSize(5)

        mBinding.crv.setupRecyclerView(homeRecyclerAdapter)


        // The status bar height is measured once and stored in NetworkConfig, and toolbarLayout
        // takes that height so the content starts below the status bar.
        if (NetworkConfig.statusBarHeight == 0) NetworkConfig.statusBarHeight =
            ImmersionBar.getStatusBarHeight(this)
        mBinding.toolbarLayout.layoutParams.height = NetworkConfig.statusBarHeight

        //滑动的距离
        val ref = Ref.IntRef()

        // If tabTop is already laid out, its height is read and the scroll listener is attached
        // now; otherwise a layout change listener takes over with the same counter.
        mBinding.tabTop.takeIf { ViewCompat.isLaidOut(it) && !it.isLayoutRequested }?.let {
            tabTopHeight = mBinding.tabTop.height
            mBinding.crv.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //距顶部距离
                    ref.element += dy

                    // While tracking is on and the total scroll is at most 70% of count, a banner
                    // in the first position is marked as trackable, and otherwise it is unmarked.
                    // With count 1000 this holds up to 700px.
                    val trackState = AndroidUtils.appSettings
                    if (trackState.tracked && ref.element <= trackState.count * 0.7) {
                        if (homeRecyclerAdapter.data.isNotEmpty() && homeRecyclerAdapter.data[0] is BannerDyUiDelegate) {
                            (homeRecyclerAdapter.data[0] as BannerDyUiDelegate).setCanTrackShowing(
                                true
                            )
                        }
                    } else {
                        if (mBinding.crv.adapter != null && homeRecyclerAdapter.data.isNotEmpty()
                            && homeRecyclerAdapter.data[0] is BannerDyUiDelegate
                        ) {
                            (homeRecyclerAdapter.data[0] as BannerDyUiDelegate).setCanTrackShowing(
                                false
                            )
                        }
                    }

                    //是否滚动到顶部
                    val canScrollVerticallyUp = !recyclerView.canScrollVertically(-1)

                    // The fade is linear between the top and tabTopHeight. With tabTopHeight 200
                    // and scrollOffset 50: 50 / 200 * 255 = 63.75, so the alpha is 63.
                    if (canScrollVerticallyUp) {
                        scrollOffset = 0
                        topBarAlpha = 0
                    } else {
                        scrollOffset += dy
                        if (scrollOffset > tabTopHeight) {
                            topBarAlpha = 255
                        } else {
                            topBarAlpha = (scrollOffset / (1f * tabTopHeight) * 255).toInt()
                            mBinding.tabTop.background.alpha = topBarAlpha
                        }
                    }

                    // Applied on every scroll event, so the reset to 0 and the clamp to 255 also
                    // reach the view.
                    mBinding.tabTop.background.alpha = topBarAlpha
                }
            })
        } ?: run {
            mBinding.tabTop.addOnLayoutChangeListener(HomeFragment1LayoutListener(this, ref))
        }


        // The adapter gets this fragment's lifecycle.
        homeRecyclerAdapter.lifecycle = lifecycle

        //缓存内容
        val lastEntry = DatabaseManager.getInstance().getDao()
        val findLastJsonData = lastEntry?.json
        if (findLastJsonData != null && findLastJsonData.isNotEmpty()) {
            val fromJson = CodecHelper.fromJson(HomeCacheData::class.java, findLastJsonData) as HomeCacheData?
            if (fromJson != null) {
                shouldShowLoading = false
                val itemList = HomeFeedBuilder.instance.buildHomeItems(fromJson)
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = false,
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = itemList
                )
                handleSmartListResult(
                    listDataUiState,
                    homeRecyclerAdapter,
                    loadService!!,
                    mBinding.crv,
                    mBinding.smartRefresh
                )
            }
        } else {
            shouldShowLoading = true
        }



        // The DataViewModel is scoped to the activity, so other fragments share its
        // recentlyWatchedEvent. Each value must be non-null because of the !! and is passed to
        // fetchRecentlyWatchedNotify.
        if (isAdded) {
            val dataViewModel = requireActivity().run {
                ViewModelProvider(this)[DataViewModel::class.java]
            }
            dataViewModel.recentlyWatchedEvent.observe(viewLifecycleOwner, FunctionObserver({
                viewModel.fetchRecentlyWatchedNotify(it!!)
            }, 4, false))
        }
    }

    /**
     * Asks Firebase for the messaging token; the result reaches a HomeFragmentCallbacks. Called
     * when code 17 arrives.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(HomeFragmentCallbacks(this))
    }

    /**
     * Leaves EventBus and cancels the countdown. Because registration happens in onStart, events
     * still arrive between onStop and this point.
     */
    override fun onDestroy() {
        Log.e("onMessageEvent", "unregister")
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        super.onDestroy()
    }


    /**
     * Delivered on the main thread. Code 8 restarts the countdown, -9 refetches and cancels the
     * timer, 9 refetches banners, 17 loads SKUs and the FCM token, and 27 updates labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMessage?) {
        if (msg != null && msg.code == 8) {
            restartCountDown()
        } else if (msg != null && msg.code == -9) { //前后台切换刷新

            Log.e("onMessageEvent", "PREGROUDN_REFRESH")

            // fetchAttVid01 and the timer cancel run whether or not the app is in the foreground;
            // the banner refetch needs both the foreground and a pending refresh.
            viewModel.fetchAttVid01()
            countDownTimer?.cancel()
            if (App.isForeground) {
                if (hasPendingRefresh) {
                    //有新数据的话收到后台刷新命令后直接刷新header数据
                    viewModel.fetchBannerDatas()
                    hasPendingRefresh = false
                }
            }
        } else if (msg != null && msg.code == 9) {
            viewModel.fetchBannerDatas()
        } else if (msg != null && msg.code == 16) {


        } else if (msg != null && msg.code == 17) {
            viewModel.fetchAllSku()
            fetchFcmToken()
        } else if (msg != null && msg.code == 27) {
            // Code 27 carries the new label list in extra and the target vid in text. Only entries
            // whose first label iden is TAG_VIDEO_UPDATED or TAG_VIDEO_NEW are replaced. Any
            // exception, such as an empty label list or a failed cast, ends the pass silently, and
            // rows already changed keep their new labels.
            try {
                // Unchecked cast; a payload of another type throws, and the catch below ends the
                // pass.
                val label: ArrayList<TheaterTagBean> =
                    msg.extra as ArrayList<TheaterTagBean>
                var hasVipUpdated = false
                // This return leaves the whole handler, so with an empty adapter the cache is not
                // rewritten.
                if (homeRecyclerAdapter.data.isNullOrEmpty()) {
                    return
                }

                val vidInsert: String? =
                    msg.text as String?

                for (i in 0 until homeRecyclerAdapter.data.size) {
                    //当前视频是否已刷新
                    var hasRefresh = false

                    if (i < homeRecyclerAdapter.data.size &&
                        homeRecyclerAdapter.data[i] is BannerDyUiDelegate
                    ) {
                        val delegate: BannerDyUiDelegate =
                            (homeRecyclerAdapter.data[i] as BannerDyUiDelegate)
                        // For banner rows, each entry with the target vid whose first label is one
                        // of the two idens gets the new label and the tip refresh flag. Cached
                        // banner lists with the same vid at the same index k are updated too, so
                        // the saved JSON matches. The row is then rebound in full, without a
                        // payload.
                        if (delegate.getBannerList() != null
                            && !delegate.getBannerList()!!.isEmpty()
                        ) {
                            val positionList = ArrayList<Int>()

                            for (k in delegate.getBannerList()!!.indices) {
                                if (vidInsert == delegate.getBannerList()!![k].vid) {
                                    if (delegate.getBannerList()!![k].label!![0]
                                            .iden == "TAG_VIDEO_UPDATED" ||
                                        delegate.getBannerList()!![k].label!![0]
                                            .iden == "TAG_VIDEO_NEW"
                                    ) {
                                        delegate.getBannerList()!![k].label = label
                                        delegate.setTipRefresh(true)

                                        viewModel.cacheData?.let { cacheData ->
                                                cacheData.bannerDataBean?.list?.forEachIndexed { m, item ->
                                                    item.list?.let { list ->
                                                        if (k < list.size && vidInsert == list[k].vid) {
                                                            list[k].label = label
                                                        }
                                                    }
                                                }
                                        }

                                        hasRefresh = true
                                        hasVipUpdated = true
                                    }
                                }
                            }

                            if (hasRefresh) {
                                val refreshObj = RefreshObj()
                                refreshObj.index = i
                                refreshObj.label = "label"
                                refreshObj.indexList = positionList
                                mBinding.crv.adapter?.notifyItemChanged(i)
                            }
                        }
                    }


                    //如果单纯的单卡片
                    if (i < homeRecyclerAdapter.data.size &&
                        homeRecyclerAdapter.data[i] is SingleCtDyUiDelegate
                    ) {
                        // Single cards with a matching vid and a matching first label are
                        // relabeled and rebound with a RefreshObj payload naming the row.
                        val delegate: SingleCtDyUiDelegate =
                            (homeRecyclerAdapter.data[i] as SingleCtDyUiDelegate)
                        if (vidInsert == delegate.getEpisodeInfoBean()?.vid) {
                            if (delegate.getEpisodeInfoBean()?.label!![0].iden == "TAG_VIDEO_UPDATED" ||
                                delegate.getEpisodeInfoBean()?.label!![0].iden == "TAG_VIDEO_NEW"
                            ) {
                                delegate.getEpisodeInfoBean()?.label = label
                                val refreshObj = RefreshObj()
                                refreshObj.index = i
                                refreshObj.label = "label"
                                mBinding.crv.adapter?.notifyItemChanged(i, refreshObj)
                                hasVipUpdated = true
                            }
                        }
                    }

                    //如果是横向平铺
                    if (homeRecyclerAdapter.data[i] is MutiCtDyUiDelegate) {
                        if (i < homeRecyclerAdapter.data.size) {
                            val delegate: MutiCtDyUiDelegate =
                                (homeRecyclerAdapter.data[i] as MutiCtDyUiDelegate)
                            if (delegate.list != null && !delegate.list!!.isEmpty()) {
                                var hasSingleRefresh =
                                    false // 此多卡片中是否有匹配的视频
                                val positionList = ArrayList<Int>()

                                for (k in delegate.list!!.indices) {
                                    if (vidInsert == delegate.list!![k].vid) {
                                        if (delegate.list!![k].label!![0]
                                                .iden == "TAG_VIDEO_UPDATED" ||
                                            delegate.list!![k].label!![0]
                                                .iden == "TAG_VIDEO_NEW"
                                        ) {
                                            delegate.list!![k].label = label

                                            positionList.add(k)

                                            hasVipUpdated = true
                                        }

                                        hasSingleRefresh = true
                                    }
                                }

                                if (hasSingleRefresh) {
                                    val refreshObj = RefreshObj()
                                    refreshObj.index = i
                                    refreshObj.label = "label"
                                    refreshObj.indexList = positionList
                                    mBinding.crv.adapter?.notifyItemChanged(i, refreshObj)
                                }
                            }
                        }
                    }

                    //如果是排行榜
                    if (homeRecyclerAdapter.data[i] is MutiRank3CtDyUiDelegate) {
                        if (i < homeRecyclerAdapter.data.size) {
                            val delegate: MutiRank3CtDyUiDelegate =
                                (homeRecyclerAdapter.data[i] as MutiRank3CtDyUiDelegate)
                            if (delegate.list != null && !delegate.list!!.isEmpty()) {
                                var hasSingleRefresh =
                                    false // 此多卡片中是否有匹配的视频

                                val positionList = ArrayList<Int>()

                                for (k in delegate.list!!.indices) {
                                    if (vidInsert == delegate.list!![k].vid) {
                                        if (delegate.list!![k].label!![0]
                                                .iden == "TAG_VIDEO_UPDATED" ||
                                            delegate.list!![k].label!![0]
                                                .iden == "TAG_VIDEO_NEW"
                                        ) {
                                            delegate.list!![k].label = label

                                            positionList.add(k)

                                            hasVipUpdated = true
                                        }

                                        hasSingleRefresh = true
                                    }
                                }

                                if (hasSingleRefresh) {
                                    val refreshObj = RefreshObj()
                                    refreshObj.index = i
                                    refreshObj.label = "label"
                                    refreshObj.indexList = positionList
                                    mBinding.crv.adapter?.notifyItemChanged(i, refreshObj)
                                }
                            }
                        }
                    }


                    //如果是透底卡片
                    if (homeRecyclerAdapter.data[i] is BottomDyUiDelegate) {
                        if (i < homeRecyclerAdapter.data.size) {
                            val delegate: BottomDyUiDelegate =
                                (homeRecyclerAdapter.data[i] as BottomDyUiDelegate)
                            if (delegate.mutiRank3CtDyUiList != null && !delegate.mutiRank3CtDyUiList!!.isEmpty()) {
                                for (s in delegate.mutiRank3CtDyUiList!!.indices) {
                                    if (delegate.mutiRank3CtDyUiList!![s].list != null && !delegate.mutiRank3CtDyUiList!![s].list!!.isEmpty()) {
                                        for (k in delegate.mutiRank3CtDyUiList!![s].list!!.indices) {
                                            if (vidInsert == delegate.mutiRank3CtDyUiList!![s].list!![k].vid) {
                                                if (delegate.mutiRank3CtDyUiList!![s].list!![k].label!![0]
                                                        .iden == "TAG_VIDEO_UPDATED" ||
                                                    delegate.mutiRank3CtDyUiList!![s].list!![k].label!![0]
                                                        .iden == "TAG_VIDEO_NEW"
                                                ) {
                                                    delegate.mutiRank3CtDyUiList!![s].list!![k].label =
                                                        (label)
                                                    hasVipUpdated = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // After any replacement, every videoFlowDataBean entry with the target vid gets
                // the new label whatever its current iden, and the whole cacheData is then saved
                // as a new entry, so the next cached load shows the new labels.
                if (hasVipUpdated) {
                    if (viewModel.cacheData != null &&
                        viewModel.cacheData?.videoFlowDataBean != null
                    ) {
                        for (s in viewModel.cacheData?.videoFlowDataBean!!.indices) {
                            if (viewModel.cacheData?.videoFlowDataBean!![s].list != null && !viewModel.cacheData?.videoFlowDataBean!![s].list!!
                                    .isEmpty()
                            ) {
                                for (k in viewModel.cacheData?.videoFlowDataBean!![s].list!!.indices) {
                                    if (vidInsert == viewModel.cacheData?.videoFlowDataBean!![s].list!![k].vid) {
                                        viewModel.cacheData?.videoFlowDataBean!![s].list!![k].label =
                                            label
                                    }
                                }
                            }
                        }


                        //刷新缓存
                        val cacheData = viewModel.cacheData
                        val json = CodecHelper.toJson(cacheData)
                        DatabaseManager.getInstance().insertRecords(
                            CacheEntry(
                                0,
                                json,
                                java.lang.String.valueOf(System.currentTimeMillis())
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * canPermiss is a one-shot flag that is cleared as soon as it is read. On API 33 and up, the
     * notification permission is requested when shouldShowRequestPermissionRationale is false.
     * Below 33, PerDialog is shown if notifications are off and hasshowpermiss is not set.
     */
    override fun onResume() {
        super.onResume()

        val canPermiss: Boolean =
            DynamicHolder.getInstance().getMPreferences()
                .getBoolean("canPermiss", false)
        if (canPermiss) {
            DynamicHolder.getInstance().saveBoolean("canPermiss", false)
            if (Build.VERSION.SDK_INT >= 33) {
                if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {

                    AndroidUtils.requestNotificationPermission(
                        hostActivity, AndroidUtils.notificationPermissions,
                        ActionRunnable(14)
                    )
                }
            } else {
                if (!NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled()) {
                    val hasshow: Boolean = DynamicHolder.getInstance().getMPreferences()
                        .getBoolean("hasshowpermiss", false)
                    if (!hasshow) {
                        if (isAdded) {
                            val bundle = Bundle()
                            val perDialog = PerDialog()
                            perDialog.arguments = bundle
                            perDialog.show(
                                parentFragmentManager,
                                "PerDialog"
                            )
                        }
                    }
                }
            }
        }

        // click_per_open stays set until notifications are found enabled; it is then cleared and
        // the grant is tracked once, and it is checked again on each resume until that happens.
        val clickPermiss: Boolean =
            DynamicHolder.getInstance().getMPreferences()
                .getBoolean("click_per_open", false)
        if (clickPermiss) {
            if (NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled()) {
                DynamicHolder.getInstance().saveBoolean("click_per_open", false)
                EventTracker.trackEvent("a_SysNoti_GetPermission", "ld8ds3")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e("onMessageEvent", "register")
        // onStart runs on every return to the screen, so the check keeps the fragment from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        isRemoving
        super.onStop()
    }

    /*
    * 重置定时器
    * */
    fun restartCountDown() {
        countDownTimer?.cancel()
        countDownTimer = CountDownHelper(this, 4).apply {
            if (hasPendingRefresh) {
            } else {
                this.start()
            }
        }
    }
}
