/*
 * Shows the home feed as a RecyclerView list backed by HomeViewModel and a local JSON cache.
 * initView wires retry, swipe refresh, a two-column grid and its spacing, then clears showLoading
 * when a parsable cached HomeCacheData exists, so initData can skip the loading state before it
 * requests banner data. On each uiState result, a success saves viewModel.cacheData to the
 * database, and a failure falls back to a stored record before handleListResult updates the list.
 * notifyState results replace only the recently watched row in place. The fragment registers with
 * EventBus in onStart and unregisters in onDestroy; code 8 events restart a countdown and code -9
 * cancels it.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.bindSwipeRefresh
import com.welrovex.novelvideos.app.ext.handleListResult
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import app.codec.CodecHelper
import com.welrovex.novelvideos.app.view.itemanimators.FadeInDownAnimator
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.response.RecentItemBean
import com.welrovex.novelvideos.databinding.FragmentHomeBinding
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter
import com.welrovex.novelvideos.viewmodel.HomeViewModel
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import app.database.DatabaseManager
import appcontext.AppContextHolder
import entity.CacheEntry
import event.EventMessage
import recycler.ItemOffsets
import com.welrovex.novelvideos.app.util.ViewExt
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Starts empty; the span lookup and the item decoration index into its data list by adapter
     * position.
     */
    private val homeRecyclerAdapter by lazy { HomeRecyclerAdapter(arrayListOf()) }
    /**
     * Assigned in initView; createObserver dereferences it with !!, so a uiState emission before
     * that assignment would throw.
     */
    private var loadService: LoadService<Any>? = null
    /**
     * Defaults to true; only the cache check in initView sets it to false.
     */
    private var showLoading = true

    /**
     * Kept so that a new code 8 event, a code -9 event or onDestroy can cancel the running
     * countdown.
     */
    private var countDownTimer: CountDownHelper? = null

    override fun initView() {
        // The retry callback clears isFirstLoad, shows the loading state and reloads banners; it
        // reads loadService when it runs, after this assignment has completed.
        loadService = registerLoadSir(binding!!.cll) {
            NetworkConfig.isFirstLoad = false
            loadService?.showLoadingState()

            viewModel.loadBannerDatas()
        }


        // Pull-to-refresh reloads banners without switching to the loading state.
        bindSwipeRefresh(binding!!.swipeRefresh) {
            NetworkConfig.isFirstLoad = false
            viewModel.loadBannerDatas()
        }

        //recyclerView 控制
        binding!!.crv.layoutManager = GridLayoutManager(this@HomeFragment.context, 2).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Type 7 items take one of the two spans, so two of them share a row; every
                    // other type fills the whole row.
                    return if (homeRecyclerAdapter.data[position].type == 7) 1 else 2
                }
            }
        }

        val itemAnimator = FadeInDownAnimator()
        binding!!.crv.itemAnimator = itemAnimator
        binding!!.crv.addItemDecoration(object : UniversalItemDecoration() {
            override fun getDecorationAt(position: Int): ItemOffsets {
                val decoration = ItemOffsets()
                if (homeRecyclerAdapter.data[position].type == 7) {
                    val listStyle = NetworkConfig.listStyle
                    // An even listStyle shifts the parity by one. With listStyle 0 and position 3,
                    // (3+1)%2 = 0 gives left 19dp and right 4.5dp; with listStyle 1 and position
                    // 3, 3%2 = 1 gives left 4.5dp and right 19dp.
                    if ((if (listStyle % 2 == 0) position + 1 else position) % 2 == 0) {
                        decoration.left = ViewExt.dp2px(this@HomeFragment.context, 19.0)
                        decoration.right = ViewExt.dp2px(this@HomeFragment.context, 4.5)
                    } else if ((if (listStyle % 2 == 0) position + 1 else position) % 2 == 1) {
                        decoration.left = ViewExt.dp2px(this@HomeFragment.context, 4.5)
                        decoration.right = ViewExt.dp2px(this@HomeFragment.context, 19.0)
                    }

                    // Type 7 cells get 20dp above and nothing below; other item types return the
                    // ItemOffsets unchanged.
                    decoration.top = ViewExt.dp2px(this@HomeFragment.context, 20.0)
                    decoration.bottom = 0
                }
                return decoration
            }
        })

        // Bind the adapter to the RecyclerView.
        binding!!.crv.setupRecyclerView(
            bindAdapter = homeRecyclerAdapter
        )

        // Hands the fragment's lifecycle to the adapter.
        homeRecyclerAdapter.lifecycle = lifecycle

        // Skip the initial loading state when cached home data exists.
        val cacheEntry = DatabaseManager.getInstance().getDao()
        val cachedJson = cacheEntry?.json
        // showLoading becomes false only when the JSON is non-empty and parses to HomeCacheData.
        // Non-empty JSON that fails to parse leaves the current value, which is true by default.
        if (!cachedJson.isNullOrEmpty()) {
            if (CodecHelper.fromJson(HomeCacheData::class.java, cachedJson) != null) {
                showLoading = false
            }
        } else {
            showLoading = true
        }

        // Reload recently watched whenever the shared data trigger fires.
        ViewModelProvider(requireActivity())[DataViewModel::class.java].liveData.observe(
            viewLifecycleOwner
        ) {
            viewModel.loadRecentlyWatchedNotify()
        }
    }

    override fun initData() {
        // Show the loading state.
        if (showLoading) {
            loadService?.showLoadingState()
        }
        viewModel.loadBannerDatas()
    }

    override fun createObserver() {
        viewModel.uiState.observe(viewLifecycleOwner) { resultState ->

            if (resultState.isSuccess) {
                // Serializes the view model's current cacheData and stores it with id 0 and the
                // current epoch milliseconds as a string.
                val jsonString = CodecHelper.toJson(viewModel.cacheData)
                if (!jsonString.isNullOrEmpty()) {
                    val record =
                        CacheEntry(0, jsonString, System.currentTimeMillis().toString())
                    DatabaseManager.getInstance().insertRecords(record)
                }
            } else {
                // Read from the local cache when the request fails.
                val list = DatabaseManager.getInstance().getDao()

                // If a cached record with JSON exists, the failed result is flagged as successful
                // before it reaches handleListResult.
                if (list?.json != null) {
                    val cachedData = CodecHelper.fromJson(HomeCacheData::class.java, list.json)
                    resultState.isSuccess = true
                }
            }
            // Refresh the list UI through the encapsulated list result handler.
            handleListResult(
                resultState,
                homeRecyclerAdapter,
                loadService!!,
                binding!!.crv,
                binding!!.swipeRefresh,
            )
        }

        viewModel.notifyState.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess && !(viewModel.cacheData?.bannerDataBean == null && viewModel.cacheData?.recentVideoBean == null && viewModel.cacheData?.videoFlowDataBean == null)) {
                // Saves the refreshed cache the same way the uiState success path does.
                if (viewModel.cacheData != null) {
                    val jsonString = CodecHelper.toJson(viewModel.cacheData)
                    val record = CacheEntry(0, jsonString, System.currentTimeMillis().toString())
                    DatabaseManager.getInstance().insertRecords(record)
                }

                if (resultState.isSuccess) {
                    val listResponse = resultState.data
                    listResponse?.let {
                        if (!(listResponse.list.isNullOrEmpty())) {
                            // Update Recently Watched without showing the list loading state.
                            // Find the recently watched block and refresh only that block.
                            for (itemIndex in 0 until homeRecyclerAdapter.data.size) {
                                if (homeRecyclerAdapter.data[itemIndex].type == 2 || homeRecyclerAdapter.data[itemIndex].type == 1) {
                                    // Set only when a matching row is found and replaced.
                                    NetworkConfig.recentWatchAdded = true
                                    val bean = RecentItemBean().apply {
                                        this.title = AppContextHolder.getContext().getString(R.string.fragment_home_recent_watch_title)
                                        this.type = 1
                                        this.recentBean = listResponse.list
                                    }
                                    homeRecyclerAdapter.data[itemIndex] = bean
                                    homeRecyclerAdapter.notifyItemChanged(itemIndex)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    override fun onResumeVisible() {
        // Reapplies the status bar style each time the fragment resumes visible.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(NetworkConfig.immersionBarColor)
        immersionBar.transparentNavigationBar()
        immersionBar.init()
    }

    override fun onDestroy() {
        // Stops the countdown before the superclass teardown runs.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
        // Unregister from the event bus if registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        // A null event matches neither branch and is ignored. Code 8 cancels any running countdown
        // before starting a new one with a count of 3.
        if (event?.code == 8) {
            countDownTimer?.cancel()
            countDownTimer = CountDownHelper(this, 3)
            countDownTimer?.start()
        } else if (event?.code == -9) {
            countDownTimer?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // Register with the event bus if not already registered.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }
}
