/*
 * Shows a vertical, full-screen feed of video episodes and plays one page at a time, using a
 * single VideoView that is moved into whichever page is current. The first page of data comes from
 * fetchBrowseSelection through browseLiveData, which replaces the list. Reaching the
 * third-from-last page calls fetchBrowseSelectionAt, whose answer arrives on browsePosLiveData and
 * is appended. playAt finds the attached ViewHolder for a position among the RecyclerView's
 * children and re-parents the player into it. Lifecycle callbacks and EventBus messages switch
 * NetworkConfig.findPlayEnabled on and off, and playback only starts while it is set.
 */
package com.welrovex.novelvideos.ui.fragment.find

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextHolder
import com.gyf.immersionbar.ImmersionBar
import com.js.player.player.player.VideoView
import com.js.player.player.render.MeasureHelper
import com.js.player.ui.component.CompleteView
import com.js.player.ui.component.ErrorView
import com.js.player.ui.component.PrepareView
import com.js.player.ui.component.TitleView
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.showErrorState
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.videoview.StandardVideoController
import com.welrovex.novelvideos.app.view.videoview.VodControlView1
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.EpisodeNewInfoBean
import com.welrovex.novelvideos.data.response.TheaterTagBean
import com.welrovex.novelvideos.databinding.FragmentFindBinding
import com.welrovex.novelvideos.ui.adapter.FindNewsVideoAdapter1
import com.welrovex.novelvideos.viewmodel.FindViewModel
import com.welrovex.novelvideos.viewmodel.common.DataViewModel
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import com.welrovex.novelvideos.app.util.ViewExt
import listener.PrepareClickListener
import org.greenrobot.eventbus.ThreadMode
import render.RenderViewFactory
import java.time.Instant
import java.util.ArrayList

/**
 * The episodes list is handed to the adapter as its items, so the two share one list. Every change
 * to episodes is therefore paired with a matching adapter notify call.
 */
class FindVerFragment : BaseFragment<FindViewModel, FragmentFindBinding>() {

    /**
     * Index of the page that last received the player, also written by onPageSelected. It starts
     * at 0, which makes the first load take the FindPageTask path instead of restoring a page.
     */
    var currentPosition = 0


    var adapter: FindNewsVideoAdapter1? = null
    var recyclerView: RecyclerView? = null
    var controller: StandardVideoController? = null
    var loadService: LoadService<*>? = null
    /**
     * Praise views are cached from the holder bound to currentPosition whenever a praise update
     * arrives.
     */
    var praiseCountView: LangTextView? = null
    var praiseIcon: ImageView? = null
    /**
     * Stops a second page callback from being registered when initViews runs again from
     * onMessageEvent.
     */
    var pageCallbackRegistered = false
    /**
     * Error layout of the holder that playAt last matched. It doubles as the retry button.
     */
    var coverLayout: ConstraintLayout? = null


    /**
     * Wires the three ViewModel streams: one replaces the whole feed, and two append more episodes
     * to its end.
     */
    @SuppressLint("SetTextI18n")

    override fun initListeners() {
        // A non-empty success replaces the list and starts playback. A successful but empty result
        // shows the empty state. A failure clears the list, releases the player and shows the
        // error state.
        viewModel.browseLiveData.observe(
            viewLifecycleOwner, Observer { it ->
                mBinding.swipeRefresh.finishRefresh()
                if (it.isSuccess) {
                    val list = it.data?.list
                    if (!list.isNullOrEmpty()) {
                        val newList = it.data?.list
                        // Removal is notified before clearing, so the adapter sees the old count.
                        // The new items are then reported as inserted.
                        adapter?.notifyItemRangeRemoved(0, episodes.size)
                        episodes.clear()
                        episodes.addAll(newList ?: ArrayList())
                        adapter?.notifyItemRangeInserted(0, episodes.size)
                        loadService?.showSuccess()
                        // A restored position is set without animation, and playAt is posted so
                        // the ViewPager can lay out that page's holder before playAt searches the
                        // attached children.
                        if (currentPosition == 0) {
                            mBinding.viewPager.post(FindPageTask(this, 0))
                        } else {
                            mBinding.viewPager.setCurrentItem(currentPosition, false)
                            mBinding.viewPager.post { playAt(currentPosition) }
                        }
                    } else {
                        loadService?.run {
                            showCallback(EmptyCallback::class.java)
                        }
                    }

                } else {
                    adapter?.notifyItemRangeRemoved(0, episodes.size)
                    episodes.clear()
                    videoView?.release()
                    loadService?.run { showErrorState(this, "") }
                }
            }
        )

        // This answers fetchBrowseSelectionAt(pos). The bounds check covers the list having been
        // replaced or shrunk while the request was in flight.
        viewModel.browsePosLiveData.observe(
            viewLifecycleOwner, Observer {
                mBinding.swipeRefresh.finishRefresh()
                mBinding.swipeRefresh.finishLoadMore(true)
                if (it.pos < episodes.size) {
                    // The request is marked "2" once a successful response arrives. On failure it is
                    // cleared, so onPageSelected, which fetches when request is null or empty, can
                    // request this index again.
                    episodes[it.pos].request = if (it.isSuccess) "2" else ""
                    if (it.isSuccess) {
                        if (!it.data?.list.isNullOrEmpty()) {
                            val newList = it.data?.list!!
                            // total is read before appending, so the insert range starts at the
                            // old end. Example: 10 episodes whose last two vids are A and B, and a
                            // response of [B, C, D]. B is dropped, and C and D are inserted at
                            // index 10 with a count of 2.
                            val total = episodes.size
                            val newDataList = ArrayList<EpisodeNewInfoBean>()
                            // Only the first two new items are checked, and each is dropped when
                            // it repeats the vid of one of the last two loaded episodes; items from
                            // index 2 on are always kept.
                            // the first two new items are compared with the last two loaded ones
                            val lastVids = episodes.takeLast(2).map { e -> e.vid }
                            newList.forEachIndexed { index, update ->
                                if (index > 1 || update.vid !in lastVids)
                                    newDataList.add(update)
                            }
                            episodes.addAll(newDataList)
                            adapter?.notifyItemRangeInserted(total, newDataList.size)
                            // If the user is already on the last old page, the pager advances with
                            // animation to the first appended item.
                            if (currentPosition == total - 1) {
                                mBinding.viewPager.setCurrentItem(currentPosition + 1, true)
                            }
                        }
                    }
                }
                // Set after every response on this stream, whether it succeeded or failed, and
                // whether or not pos was in range.
                viewModel.isSelectionPending = true
            })

        // Appends with the same duplicate filter as browsePosLiveData. This stream carries no
        // index, so no episode's request marker changes and isSelectionPending is not touched.
        viewModel.browseAltLiveData.observe(
            viewLifecycleOwner, Observer { it ->
                mBinding.swipeRefresh.finishRefresh()
                mBinding.swipeRefresh.finishLoadMore(true)
                if (it.isSuccess) {
                    val list = it.data?.list
                    if (!list.isNullOrEmpty()) {
                        val newList = it.data?.list as ArrayList<EpisodeNewInfoBean>
                        val total = episodes.size
                        val newDataList = ArrayList<EpisodeNewInfoBean>()
                        // the first two new items are compared with the last two loaded ones
                        val lastVids = episodes.takeLast(2).map { e -> e.vid }
                        newList.forEachIndexed { index, update ->
                            if (index > 1 || update.vid !in lastVids)
                                newDataList.add(update)
                        }
                        episodes.addAll(newDataList)
                        adapter?.notifyItemRangeInserted(total, newDataList.size)
                        if (currentPosition == total - 1) {
                            mBinding.viewPager.setCurrentItem(currentPosition + 1, true)
                        }
                    }
                }
            }
        )
    }

    /**
     * Light status-bar text on a dark status-bar colour, with a transparent navigation bar. init()
     * applies the settings.
     */
    override fun onResumeVisible() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(com.free.baselib.R.color._212121)
            transparentNavigationBar()
            init()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The LoadSir retry action shows the loading state again and re-fetches the first page.
        loadService = registerLoadSir(mBinding.swipeRefresh) {
            loadService?.run { showLoadingState(this) }
            viewModel.fetchBrowseSelection()
        }
        // One listener class handles both refresh and load-more. Load-more is disabled, so extra
        // pages come only from onPageSelected.
        mBinding.swipeRefresh.setOnRefreshListener(FindFragmentRefreshListener(this))
        mBinding.swipeRefresh.setOnLoadMoreListener(FindFragmentRefreshListener(this))
        mBinding.swipeRefresh.setEnableLoadMore(false)
        currentPosition = 0
        // Keeps neighbouring pages' holders attached, so playAt and the praise update can find
        // them among the RecyclerView's children.
        mBinding.viewPager.offscreenPageLimit = 3
        // The measured size is computed once from the screen dimensions. Assigning episodes as
        // items shares the list instead of copying it.
        adapter = FindNewsVideoAdapter1().apply {
            measureHelper = MeasureHelper()
            measureSize =
                measureHelper!!.doMeasureFind(NetworkConfig.screenWidth, NetworkConfig.screenHeight)

            items = episodes
        }
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER)
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        if (!pageCallbackRegistered) {
            mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            pageCallbackRegistered = true
        }

        // A new VideoView is built on every initViews call, including the rebuild triggered by
        // onMessageEvent. Looping is off.
        videoView = VideoView(requireContext())
        videoView?.run {
            setLooping(!true)
            setPlayerBackgroundColor(this@FindVerFragment.resources.getColor(com.welrovex.novelvideos.R.color._171819))
            setRenderViewFactory(RenderViewFactory(0))
            setScreenScaleType(1)
            // The controller stacks the complete, error, prepare and title components, then a
            // VodControlView1 whose bottom container is hidden. setCanChangePosition(false) turns
            // off position changes through the controller.
            controller = StandardVideoController(requireContext()).apply {
                val completeView = CompleteView(context)
                val errorView = ErrorView(context)
                val prepareView = PrepareView(context).apply {
                    setOnClickListener(PrepareClickListener(this, 1))
                }
                val titleView = TitleView(context)
                titleView.setTitle("custom exo")
                addControlComponent(completeView, errorView, prepareView, titleView)
                addControlComponent(
                    VodControlView1(context, null).apply {
                        findViewById<View>(com.js.player.R.id.bottom_container).visibility =
                            View.GONE
                        // The explore page has no bars to show or hide with the control bar.
                        visibilityListener = null
                    })
                setCanChangePosition(false)
            }
            setVideoController(controller)
        }
        // ViewPager2's first child is its internal RecyclerView. Holders are found through each
        // child's tag, and later code depends on that tag being a
        // FindNewsVideoAdapter1.ViewHolder.
        recyclerView = mBinding.viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * Loads the first page. It is also called from the cover's retry when the play URL has
     * expired.
     */
    override fun initData() {
        loadService?.run { showLoadingState(this) }
        viewModel.fetchBrowseSelection()
    }


    /**
     * playAt removes and re-adds this listener each time, so the player holds it at most once.
     */
    val stateListener: FindPlayStateListener = FindPlayStateListener(this)

    var videoView: VideoView? = null

    override fun getDelayMillis(): Long = 0

    @SuppressLint("SetTextI18n", "UseKtx")
    override fun onAfterSetup() {
        // DataViewModel is scoped to the activity, so praise changes made on other screens reach
        // this observer.
        val dataViewModel =
            ViewModelProvider(requireActivity())[DataViewModel::class.java]
        dataViewModel.praiseLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Writes the new praise fields into the current episode, then looks among the
                // attached children for the holder bound to currentPosition to reach its icon and
                // count views.
                if (episodes.isNotEmpty()) {
                    if (currentPosition < episodes.size) {
                        episodes[currentPosition].praiseCnt = it.praiseCnt
                        episodes[currentPosition].praiseStatus = it.praiseStatus
                        for (j in 0 until (recyclerView as RecyclerView).childCount) {
                            val holder =
                                (recyclerView as RecyclerView).getChildAt(j).tag as FindNewsVideoAdapter1.ViewHolder
                            if (holder.bindPosition == currentPosition) {
                                praiseIcon = holder.loveImage
                                praiseCountView = holder.countText
                            }
                        }
                        // A praiseStatus of "0" shows the unselected icon. Any other value,
                        // including null, shows the selected one.
                        if (episodes[currentPosition].praiseStatus == "0") {
                            praiseIcon?.setImageResource(com.welrovex.novelvideos.R.mipmap.find_love_unselect)
                        } else {
                            praiseIcon?.setImageResource(com.welrovex.novelvideos.R.mipmap.find_love_selected)
                        }
                        // A null count is treated as 0. Examples: 9999 shows "9999", 12345 becomes
                        // "12.3k", 250000 becomes "25.0w", and anything from 99990000 upward shows
                        // the raw number.
                        var spanValue = (it.praiseCnt ?: 0).toString()
                        if ((it.praiseCnt ?: 0) >= 10000 && (it.praiseCnt
                                ?: 0) < 100000
                        ) {
                            spanValue =
                                "${
                                    String.format(
                                        "%.1f",
                                        (it.praiseCnt ?: 0) * 1f / 1000
                                    )
                                }k"
                        } else if ((it.praiseCnt
                                ?: 0) >= 100000 && (it.praiseCnt
                                ?: 0) < 99990000
                        ) {
                            spanValue =
                                "${
                                    String.format(
                                        "%.1f",
                                        (it.praiseCnt ?: 0) * 1f / 10000
                                    )
                                }w"
                        }
                        praiseCountView?.text = spanValue
                    }

                    // Runs after every praise update while the list is non-empty, even when
                    // currentPosition is out of range. The Handler uses the looper of the
                    // observer's thread.
                    Handler().postDelayed(FindPageTask(this, 1), 300)
                }
            }
        )
    }

    /**
     * Does nothing unless a holder bound to position is currently attached, in which case
     * currentPosition is also left unchanged. For a matching holder it sets up the retry, hides
     * the cover, detaches and resets the player, points it at the episode URL, inserts it beneath
     * the holder's other views and starts it only if playback is enabled.
     */
    fun playAt(position: Int) {
        if (episodes.isNotEmpty())
            for (j in 0 until (recyclerView as RecyclerView).childCount) {
                val holder =
                    (recyclerView as RecyclerView).getChildAt(j).tag as FindNewsVideoAdapter1.ViewHolder

                if (holder.bindPosition == position) {
                    coverLayout = holder.errorLayout
                    coverLayout?.let { layout ->
                        ViewExt.clickWithFilter(layout) {
                            // The retry acts only when the active network reports itself
                            // available. "connectivity" is the system connectivity service name.
                            val activeNetworkInfo =
                                (AppContextHolder.getAppContext()
                                    .getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                            if (activeNetworkInfo?.isAvailable ?: false) {
                                if (episodes.isNotEmpty() && position < episodes.size) {
                                    val url = episodes[position].dramaUrl
                                    val curTime = Instant.now().epochSecond
                                    if (TextUtils.isEmpty(url)) return@clickWithFilter
                                    val uri = Uri.parse(url)
                                    // the play url carries its expiry time in seconds
                                    val expires = if (uri.queryParameterNames.size != 0) {
                                        val text = uri.getQueryParameter("Expires").orEmpty()
                                        if (text.isEmpty()) -1 else {
                                            try {
                                                Integer.parseInt(text)
                                            } catch (e: Exception) {
                                                -1
                                            }
                                        }
                                    } else {
                                        -1
                                    }
                                    if (expires > curTime && expires != -1) {
                                        playAt(position)
                                    } else {
                                        coverLayout?.visibility = View.GONE
                                        initData()
                                    }
                                }
                            }
                        }
                    }
                    // The cover is hidden whenever it was visible, so a new attempt starts without
                    // the error overlay.
                    coverLayout?.isVisible?.let {
                        if (it)
                            coverLayout?.visibility = View.GONE
                    }
                    // The player is muted, unhooked and released before reuse. A View can have
                    // only one parent, so it must leave its old FrameLayout before addView, which
                    // would otherwise throw.
                    videoView!!.setMute(true)
                    videoView!!.removeOnStateChangeListener(stateListener)
                    videoView!!.release()
                    if (videoView?.parent != null && videoView?.parent is FrameLayout) {
                        (videoView?.parent as FrameLayout).removeView(videoView)
                    }
                    videoView!!.setUrl(episodes[position].dramaUrl)
                    (controller as StandardVideoController).addControlComponent(holder.videoView, true)
                    holder.container.addView(videoView, 0)
                    videoView!!.addOnStateChangeListener(stateListener)
                    currentPosition = position
                    // Without this flag the player is prepared with the URL but not started.
                    // onPause and type-13 messages clear the flag, while onResume and type-14
                    // messages set it.
                    if (NetworkConfig.findPlayEnabled.get()) {
                        controller?.setEnableOrientation(false)
                        videoView?.isPort = episodes[currentPosition].screen_mode
                        videoView?.from = "find"
                        videoView!!.start() //开始播放，不调用则不自动播放
                    }
                    break
                }
            }
    }

    /**
     * Backing list shared with the adapter. Only the three observers and the type-27 label update
     * change it.
     */
    val episodes = ArrayList<EpisodeNewInfoBean>()
    /**
     * Unregistering in onDestroy, with registration in onStart, keeps the fragment subscribed
     * through onStop. AppInfoHelper is an alias for EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().unregister(this)
        }
    }


    /**
     * Only the player is released here. The VideoView object is replaced on the next initViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.release()
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        if (event?.type == 9) {
            // Tears the player down, rebuilds the views (the callback guard prevents a second
            // registration), clears the saved "find_videos_key" string, shows loading and
            // re-fetches the first page.
            if (event.data == -1) {
                videoView?.pause()
                videoView?.release()
                if (videoView?.parent != null)
                    if (videoView?.parent is FrameLayout) {
                        (videoView?.parent as FrameLayout).removeView(videoView)
                    }
                initViews()
                DynamicHolder.getInstance().saveString("find_videos_key", null)
                loadService?.run { showCallback(LoadingCallback::class.java) }
                viewModel.fetchBrowseSelection()
            }
        } else if (event?.type == 13) {
            // Playback is disabled in both branches. The player is paused only when pages are
            // attached.
            if (recyclerView?.childCount == 0) {
                NetworkConfig.findPlayEnabled.set(false)
                return
            }
            if (recyclerView?.childCount != 0) {
                NetworkConfig.findPlayEnabled.set(false)
                videoView?.pause()
            }
        } else if (event?.type == 14) {
            // Replays only when the fragment is added, the current destination is not
            // giftDiscountDialog, pages are attached and the source names this class.
            if (isAdded) {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                if (navController.currentDestination!!.id != R.id.giftDiscountDialog) {
                    if (recyclerView!!.childCount != 0 && event.source == "com.welrovex.novelvideos.ui.fragment.find.FindVerFragment") {
                        Log.e("mVideoView", "REFRESH_GIFT_DIALOG_DISMISS")
                        NetworkConfig.findPlayEnabled.set(true)
                        playAt(currentPosition)
                    }
                }
            }
        } else if (event?.type == 27) {
            // extra holds the new label list and source holds a vid. A matching episode's label is
            // replaced only when its first existing label has one of the two iden values, and any
            // visible holder for it is redrawn. Any exception, such as a failed cast or an empty
            // or null label list, is swallowed.
            try {
                val labelList = event.extra as ArrayList<TheaterTagBean>
                adapter?.let {
                    if (!it.items.isNullOrEmpty()) {
                        val vid = event.source
                        for (index in 0 until it.items!!.size) {
                            if (vid == it.items!![index].vid) {
                                if (index < it.items!!.size) {
                                    if (it.items!![index].label!![0].iden == "TAG_VIDEO_UPDATED"
                                        || it.items!![index].label!![0].iden == "TAG_VIDEO_NEW"
                                    ) {
                                        episodes[index].label = labelList
                                        for (j in 0 until (recyclerView as RecyclerView).childCount) {
                                            val holder =
                                                (recyclerView as RecyclerView).getChildAt(j).tag as FindNewsVideoAdapter1.ViewHolder
                                            if (holder.bindPosition == index) {
                                                bindLabel(holder.labelText, labelList)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Disables playback before pausing, so a playAt that runs while paused will not start the
     * video.
     */
    override fun onPause() {
        super.onPause()
        NetworkConfig.findPlayEnabled.set(false)
        if (videoView != null)
            videoView?.pause()
    }

    /**
     * If the player is in state 4, it resumes unless the gift discount dialog exists and is
     * showing or has no answer, or no pages are attached. In any other state, when pages are
     * attached and that dialog is absent or not showing, playback is re-enabled and rebuilt with
     * playAt. pendingResume is cleared on every path that gets past the Log and the tracking call.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        Log.e("onResume", "find-onResume")
        NetworkConfig.findPlayEnabled.set(true)
        EventTracker.trackEvent("a_ExplorePage_Show", "9lvdlr")
        if (videoView != null && videoView?.currentPlayState == 4) {
            if (isAdded) {
                if (ConsDataManager.instance?.giftDiscountDialog != null && (ConsDataManager.instance?.giftDiscountDialog
                        ?.dialog != null) && (ConsDataManager.instance?.giftDiscountDialog
                        ?.dialog?.isShowing != false || recyclerView!!.childCount == 0)
                ) {
                    NetworkConfig.pendingResume.set(false)
                    return
                }
                videoView?.resume()
            }
        } else {
            if (recyclerView!!.childCount != 0 && recyclerView!!.childCount != 0) {
                if (ConsDataManager.instance?.giftDiscountDialog != null && (ConsDataManager.instance?.giftDiscountDialog
                        ?.dialog != null)
                ) {
                    if (ConsDataManager.instance?.giftDiscountDialog?.dialog?.isShowing == false) {
                        NetworkConfig.findPlayEnabled.set(true)
                        playAt(currentPosition)
                    }
                } else {
                    NetworkConfig.findPlayEnabled.set(true)
                    playAt(currentPosition)
                }
            }
        }
        NetworkConfig.pendingResume.set(false)
    }

    override fun onStart() {
        super.onStart()
        // Registration is checked first because onStart repeats while the fragment stays alive
        // until onDestroy.
        if (!AppInfoHelper.getDefault().isRegistered(this)) AppInfoHelper.getDefault().register(this)
    }

    /**
     * Drives both playback and paging from page selection. The other two callbacks only call their
     * super methods and, in one case, read currentItem.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                mBinding.viewPager.currentItem
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reselecting the current page does nothing, which also skips the restore that
            // setCurrentItem performs in the replace observer.
            if (position == currentPosition) {
                return
            }
            currentPosition = position
            // Fires only at exactly the third-from-last index. Example: with 10 episodes,
            // selecting index 7 requests more data. Marking the episode "1" before fetching stops
            // repeat selections from requesting again until a failure clears the marker.
            if (currentPosition == episodes.size - 3) {
                Log.e("mCurPos", "mCurPos$currentPosition")
                if (episodes[position].request.isNullOrEmpty()) {
                    episodes[position].request = "1"
                    viewModel.fetchBrowseSelectionAt(position)
                }
            }
            // Posting lets the newly selected page's holder attach before playAt searches for it.
            mBinding.viewPager.post { playAt(position) }
        }
    }

    companion object {
        /**
         * Shows the first tag's name. Its gradient is applied only when both colours are set, and
         * Color.parseColor throws on an unparseable colour. An empty list hides the label.
         */
        fun bindLabel(stvLabel: LShapeTextView, list: ArrayList<TheaterTagBean>) {
            if (list.isNotEmpty()) {
                stvLabel.visibility = View.VISIBLE
                stvLabel.text = list[0].name
                if (!list[0].color1.isNullOrEmpty() && !list[0].color2.isNullOrEmpty()) {
                    stvLabel.shapeDrawableBuilder?.run {
                        setGradientColors(
                            intArrayOf(Color.parseColor(list[0].color1), Color.parseColor(list[0].color2)))
                        intoBackground()
                    }
                }
            } else {
                stvLabel.visibility = View.GONE
            }
        }
    }
}
