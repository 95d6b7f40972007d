/*
 * Builds the home screen feed from a chain of network calls, and also runs a few standalone
 * fetches that store settings, announce ad data or upload a push token. In fetchBannerDatas the
 * banner, recently watched and video flow requests run one after another, each started from the
 * previous one's success callback. Each stage appends typed delegate objects to the shared items
 * list and stores its raw response in cacheData. A generation counter lets a later
 * fetchBannerDatas call silence callbacks from an earlier one. Feed results reach the UI through
 * uiState, while fetchRecentlyWatchedNotify reports through the app-wide AppEventHub instead.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.callback.livedata.event.EventLiveData
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.util.BannerTrackState
import com.welrovex.novelvideos.app.util.DspDataState
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.BottomDyUiDelegate
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.MutiCtDyUiDelegate
import com.welrovex.novelvideos.data.response.MutiHistoryUiDelegate
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate
import com.welrovex.novelvideos.data.response.TitleDyUiDelegate
import com.welrovex.novelvideos.data.response.VideoFlowBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import net.sydalor.ListDataUiState
import net.sydalor.ResultUiState

class HomeViewModel2 : BaseViewModel(){

    /**
     * Null until fetchBannerDatas first runs. That call replaces it with an empty HomeCacheData,
     * and each stage writes its raw response into it only on success, so a stage that fails or is
     * never reached leaves its field unset. fetchRecentlyWatchedNotify also writes into it, but
     * only when it already exists.
     */
    var cacheData: HomeCacheData? = null
    /**
     * Always 1, so the recently watched stage of fetchBannerDatas only ever asks for the first
     * page.
     */
    private val pageNumber = 1
    /**
     * On success it receives one state per processed video-flow section. It receives a single
     * failure state with an empty list when any stage fails or the flow comes back empty.
     */
    val uiState: EventLiveData<ListDataUiState<BaseDyUiBean>> =
        EventLiveData()

    /**
     * Collects delegates in display order across the three chained requests. It is cleared only
     * when the current generation's banner response arrives, so the history and flow stages append
     * after the banners.
     */
    private val items = arrayListOf<BaseDyUiBean>()
    /**
     * Incremented at the start of each fetchBannerDatas call. Every callback compares it with the
     * value it captured and returns early when it belongs to an older call.
     */
    private var loadGeneration = 0

    /**
     * Requests ad-related video data unless a request is already running. DspDataState is a shared
     * singleton, so its status is seen by every caller in the app.
     */
    fun fetchAttVid01(){
        val dspStatus = DspDataState.getInstance().status
        // Status 1 marks a request in flight. Any other value, including null and the 2 set on
        // completion, lets a new request start, so calls made while one is pending do nothing.
        if (dspStatus == null || dspStatus != 1){
            // The previous data is cleared before the request starts, so readers see null until a
            // new response arrives.
            DspDataState.getInstance().dspData = null
            DspDataState.getInstance().status = 1
            requestWithLoading(
                viewModel = this,
                request = { NetworkApi.getApiService().getAttVid() },
                success = { data ->
                    DspDataState.getInstance().status = 2
                    if (data != null){
                        // Status becomes 2 on success even when data is null; in that case dspData
                        // stays null and no event is posted.
                        DspDataState.getInstance().dspData = data
                        // Posts an EventMessage carrying 29 on the default EventBus, which is
                        // imported under the alias AppInfoHelper. This happens only after dspData
                        // has been filled.
                        AppInfoHelper.getDefault().post(EventMessage(29))
                    }
                },
                error = {
                    DspDataState.getInstance().status = 2
                    DspDataState.getInstance().dspData = null
                }
            )
        }

    }

    /**
     * Fetches switcher settings and passes a non-null response to UserInfoManager.saveAllSkus. A
     * failed request or a null response writes nothing.
     */
    fun fetchAllSku() {
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getSwitcherSettings() },
            success = { rec ->
                if (rec != null) {
                    UserInfoManager.saveAllSkus(rec)
                }
            },
            error = {}
        )
    }

    /**
     * Uses the same pattern for the A/B test configuration: a non-null response goes to
     * UserInfoManager.saveAbTest, and a failure or null response writes nothing.
     */
    fun fetchAbTest() {
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getAbTestConfig() },
            success = { rec ->
                if (rec != null) {
                    UserInfoManager.saveAbTest(rec)
                }

            },
            error = {}
        )
    }

    /**
     * Rebuilds the whole home feed. The recently watched request starts only after the banner
     * request succeeds, and the flow request only after recently watched succeeds. A failure at
     * any stage stops the chain and publishes a failure state with an empty list rather than the
     * partial items.
     */
    fun fetchBannerDatas() {
        // A fresh cache object replaces the previous one before any response arrives, so data
        // cached by an earlier load is dropped even if this load fails.
        cacheData = HomeCacheData()
        // Example: two quick calls capture generations 1 and 2. When the first call's banner
        // response arrives, loadGeneration is already 2, so that callback returns without touching
        // items or cacheData.
        val generation = ++loadGeneration
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getBannerRotation() },
            success = { rec ->
                if (generation != loadGeneration) return@requestWithLoading
                items.clear()
                cacheData?.bannerDataBean = rec
                rec?.list?.forEach {
                    // Each banner group with a non-null inner list becomes one type-0 delegate
                    // holding that list. Groups whose list is null add nothing.
                    it.list?.let { rec ->
                        val bannerDyUiDelegate = BannerDyUiDelegate()
                        bannerDyUiDelegate.type = 0
                        bannerDyUiDelegate.bannerList = rec
                        items.add(bannerDyUiDelegate)
                    }
                }
                if (rec?.list.isNullOrEmpty()) {
                    BannerTrackState.instance.hasBannerData = false
                } else {
                    BannerTrackState.instance.hasBannerData = true
                }
                requestWithLoading(
                    viewModel = this,
                    request = {
                        val requestMap = mutableMapOf<String, String>()
                        requestMap.put("page", pageNumber.toString())
                        requestMap.put("pageSize", "10")
                        NetworkApi.getApiService().getRecentlyWatched(requestMap)
                    },
                    success = { rec2 ->
                        if (generation != loadGeneration) return@requestWithLoading
                        cacheData?.recentVideoBean = rec2
                        NetworkConfig.recentCount = items.size
                        val recentList = rec2?.list
                        if (rec2 != null && recentList?.isNotEmpty() == true) {
                            // At this point items holds only banner delegates, so the recentCount
                            // stored just above is the number of banner items. watchSize becomes
                            // the entry count of this first history page, or 0 if it is missing.
                            ConsDataManager.instance?.watchSize =
                                cacheData?.recentVideoBean?.list?.size ?: 0
                            NetworkConfig.hasRecentWatch = true
                            // When history exists, a type-1 delegate carries the localized title
                            // and the entries. App.instance is force-unwrapped, so it must be set
                            // before this callback runs.
                            val recentHistoryUiDelegate = MutiHistoryUiDelegate()
                            recentHistoryUiDelegate.title =
                                App.instance!!.getString(R.string.fragment_home_recent_watch_title)
                            recentHistoryUiDelegate.type = 1
                            recentHistoryUiDelegate.list = rec2?.list
                            items.add(recentHistoryUiDelegate)
                        } else {
                            // An empty or missing history still adds a type-2 delegate with no
                            // title or list. The history slot therefore always sits right after
                            // the banners, and items is never empty from here on.
                            NetworkConfig.hasRecentWatch = false
                            val recentHistoryUiDelegate = MutiHistoryUiDelegate()
                            recentHistoryUiDelegate.type = 2
                            items.add(recentHistoryUiDelegate)
                        }
                        requestWithLoading(
                            viewModel = this,
                            request = {
                                val requestMap = mutableMapOf<String, String>()
                                requestMap.put("page", 1.toString())
                                requestMap.put("pageSize", "20")
                                NetworkApi.getApiService().getCubeVideoFlow(requestMap)
                            },
                            success = { videoFlowDataBeanList ->
                                if (generation != loadGeneration) return@requestWithLoading
                                if (videoFlowDataBeanList.isNullOrEmpty()) {
                                    // The flow request asks for page 1 with 20 entries. A null or
                                    // empty flow publishes a failure with a blank message and an
                                    // empty list, even though banner and history items were
                                    // already built.
                                    uiState.setValue(
                                        ListDataUiState(
                                            isSuccess = false,
                                            isRefresh = true,
                                            listData = arrayListOf(),
                                            errMessage = "",
                                        )
                                    )
                                } else {
                                    cacheData?.videoFlowDataBean = videoFlowDataBeanList
                                    // These counters number the sections of each ui_type in
                                    // arrival order. The first and second sections of a kind get
                                    // the "1" and "2" tracking tags and later ones get "Other";
                                    // rank sections only distinguish "1" from "Other".
                                    var hotValue = 0
                                    var horizontalValue = 0
                                    var verticalValue = 0
                                    var rankValue = 0
                                    videoFlowDataBeanList.forEach { videoFlowDataBean ->
                                        run flowItem@{
                                        // Returning to the flowItem label leaves only the run
                                        // block, so it works like continue. A section with a null
                                        // or empty list adds nothing and advances no counter, but
                                        // the state publication after the run block still
                                        // executes.
                                        if (videoFlowDataBean.list.isNullOrEmpty()) {
                                            return@flowItem
                                        }
                                        // A ui_type that matches none of the four branches also
                                        // adds nothing.
                                        when (videoFlowDataBean?.ui_type) {
                                            "hot" -> {
                                                if (null == videoFlowDataBean.list) {
                                                    return@flowItem
                                                } else {
                                                    // A hot section becomes a type-3 title followed by
                                                    // one type-4 delegate per entry.
                                                    val titleUiDelegate = TitleDyUiDelegate()
                                                    if (hotValue == 0) {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_Hot_Show1"
                                                    } else if (hotValue == 1) {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_Hot_Show2"
                                                    } else {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_Hot_ShowOther"
                                                    }
                                                    titleUiDelegate.title = videoFlowDataBean.title
                                                    titleUiDelegate.type = 3
                                                    items.add(titleUiDelegate)
                                                    videoFlowDataBean.list?.size?.let { size ->
                                                        for (i in 0 until size) {
                                                            val singleCtDyUiDelegate =
                                                                SingleCtDyUiDelegate()
                                                            singleCtDyUiDelegate.type = 4
                                                            singleCtDyUiDelegate.episodeInfoBean =
                                                                videoFlowDataBean.list?.get(i)
                                                            // index is the entry's position within its own
                                                            // section, starting at 0.
                                                            singleCtDyUiDelegate.index = i
                                                            if (hotValue == 0) {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_Hot_Click1"
                                                            } else if (hotValue == 1) {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_Hot_Click2"
                                                            } else {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_Hot_ClickOther"
                                                            }
                                                            items.add(singleCtDyUiDelegate)
                                                        }
                                                        // hotValue advances only after the whole section is
                                                        // added, so the title and every entry of one section
                                                        // share the same tag suffix.
                                                        hotValue++
                                                    }
                                                }
                                            }

                                            "horizontal_list" -> {
                                                // A horizontal section becomes a single type-5
                                                // delegate holding the whole list, not one item per
                                                // entry.
                                                videoFlowDataBean?.list?.let { list ->
                                                    val mutiCtDyUiDelegate =
                                                        MutiCtDyUiDelegate()
                                                    mutiCtDyUiDelegate.title =
                                                        videoFlowDataBean.title
                                                    mutiCtDyUiDelegate.type = 5
                                                    mutiCtDyUiDelegate.list = list
                                                    if (horizontalValue == 0) {
                                                        mutiCtDyUiDelegate.trackTag =
                                                            "MainPage_List1_Show1"
                                                    } else if (horizontalValue == 1) {
                                                        mutiCtDyUiDelegate.trackTag =
                                                            "MainPage_List1_Show2"
                                                    } else {
                                                        mutiCtDyUiDelegate.trackTag =
                                                            "MainPage_List1_ShowOther"
                                                    }
                                                    items.add(mutiCtDyUiDelegate)
                                                    horizontalValue++
                                                } ?: return@flowItem
                                            }

                                            "vertical_list" -> {
                                                if (null == videoFlowDataBean.list) {
                                                    return@flowItem
                                                } else {
                                                    // Vertical sections follow the hot layout with types
                                                    // 6 and 7. Each type-7 entry also records the
                                                    // section's entry count in size.
                                                    val titleUiDelegate = TitleDyUiDelegate()
                                                    titleUiDelegate.title = videoFlowDataBean.title
                                                    titleUiDelegate.type = 6
                                                    if (verticalValue == 0) {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_List2_Show1"
                                                    } else if (verticalValue == 1) {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_List2_Show2"
                                                    } else {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_List2_ShowOther"
                                                    }
                                                    items.add(titleUiDelegate)
                                                    videoFlowDataBean.list?.size?.let { size ->
                                                        for (i in 0 until size) {
                                                            val singleCtDyUiDelegate =
                                                                SingleCtDyUiDelegate()
                                                            singleCtDyUiDelegate.type = 7
                                                            singleCtDyUiDelegate.episodeInfoBean =
                                                                videoFlowDataBean.list?.get(i)
                                                            singleCtDyUiDelegate.index = i
                                                            singleCtDyUiDelegate.size =
                                                                videoFlowDataBean.list?.size ?: 0
                                                            if (verticalValue == 0) {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_List2_Click1"
                                                            } else if (verticalValue == 1) {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_List2_Click2"
                                                            } else {
                                                                singleCtDyUiDelegate.trackTag =
                                                                    "MainPage_List2_ClickOther"
                                                            }
                                                            items.add(singleCtDyUiDelegate)
                                                        }
                                                        verticalValue++
                                                    }
                                                }
                                            }

                                            "rank" -> {
                                                if (null == videoFlowDataBean.list) {
                                                    return@flowItem
                                                } else {
                                                    val titleUiDelegate = TitleDyUiDelegate()
                                                    titleUiDelegate.title = videoFlowDataBean.title
                                                    titleUiDelegate.type = 8
                                                    // Only the first rank section is also passed to
                                                    // UserInfoManager.saveRankTotal. It is wrapped in a
                                                    // new VideoFlowBean built with an empty string, -1
                                                    // and nulls, then given this section's list.
                                                    if (rankValue == 0) {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_Rank_Show1"
                                                        val videoFlowBean = VideoFlowBean("", -1, null, null)
                                                        videoFlowBean.list = videoFlowDataBean.list
                                                        UserInfoManager.saveRankTotal(videoFlowBean)
                                                    } else {
                                                        titleUiDelegate.trackTag =
                                                            "MainPage_Rank_ShowOther"
                                                    }
                                                    items.add(titleUiDelegate)
                                                    // A new bottom delegate is created for every rank
                                                    // section and is appended only if it receives rows.
                                                    val bottomDyUiDelegate = BottomDyUiDelegate()
                                                    // Ranked entries go in rows of three; rows after the first are collected in the bottom section
                                                    videoFlowDataBean.list?.let { list ->
                                                        val size = list.size / 3
                                                        // Example: 8 entries give size 2 and res 2. Row 0
                                                        // (entries 0–2) goes straight into items, while row
                                                        // 1 (entries 3–5) and the remainder row (entries
                                                        // 6–7) go into the bottom section.
                                                        val res = list.size % 3
                                                        for (i in 0 until size) {
                                                            val singleCtDyUiDelegate =
                                                                MutiRank3CtDyUiDelegate()
                                                            val array = arrayListOf<EpisodeInfoBean?>()
                                                            for (j in i * 3 until i * 3 + 3) {
                                                                // rankNo is set to the entry's absolute index within
                                                                // the section, so ranks continue across rows (0 to 7
                                                                // in the example). The entry objects from the
                                                                // response are changed in place.
                                                                list[j].let { itemInfo ->
                                                                    itemInfo.rankNo = j
                                                                    array.add(itemInfo)
                                                                }
                                                            }
                                                            // single is true only when the whole section has
                                                            // three or fewer entries. For example, 3 entries
                                                            // give size 1 and res 0, producing one inline row
                                                            // with single true.
                                                            singleCtDyUiDelegate.single =
                                                                list.size <= 3
                                                            singleCtDyUiDelegate.type = 9
                                                            singleCtDyUiDelegate.list = array
                                                            // Only the first full row is placed inline; later
                                                            // rows go into the bottom section. startIndex gets
                                                            // items.size, which does not change while rows are
                                                            // collected there.
                                                            if (i > 0) {
                                                                bottomDyUiDelegate.startIndex =
                                                                    items.size
                                                                if (rankValue == 0) {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_Click1"
                                                                } else {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_ClickOther"
                                                                }
                                                                bottomDyUiDelegate.mutiRank3CtDyUiList.add(
                                                                    singleCtDyUiDelegate
                                                                )
                                                            } else {
                                                                if (rankValue == 0) {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_Click1"
                                                                } else {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_ClickOther"
                                                                }
                                                                // The inline first row sits right after the rank
                                                                // title, so a rank section shows at most three
                                                                // entries before its bottom section.
                                                                items.add(singleCtDyUiDelegate)
                                                            }

                                                        }
                                                        // The 1 or 2 leftover entries form a shorter row. It
                                                        // joins the bottom section when at least one full
                                                        // row exists and is otherwise placed inline; for
                                                        // example, 2 entries give size 0 and res 2, so the
                                                        // lone row goes into items with single true.
                                                        if (res > 0) {
                                                            val singleCtDyUiDelegate =
                                                                MutiRank3CtDyUiDelegate()
                                                            val array = arrayListOf<EpisodeInfoBean?>()
                                                            for (j in 0 until res) {
                                                                // The remainder starts right after the last full
                                                                // row, so realIndex keeps counting from size * 3.
                                                                val realIndex = size * 3 + j
                                                                list[realIndex].let { itemInfo ->
                                                                    itemInfo.rankNo = realIndex
                                                                    array.add(itemInfo)
                                                                }
                                                            }
                                                            singleCtDyUiDelegate.single =
                                                                list.size <= 3
                                                            singleCtDyUiDelegate.type = 9
                                                            singleCtDyUiDelegate.list = array
                                                            if (size >= 1) {
                                                                bottomDyUiDelegate.startIndex =
                                                                    items.size
                                                                if (rankValue == 0) {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_Click1"
                                                                } else {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_ClickOther"
                                                                }
                                                                bottomDyUiDelegate.mutiRank3CtDyUiList.add(
                                                                    singleCtDyUiDelegate
                                                                )
                                                            } else {
                                                                if (rankValue == 0) {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_Click1"
                                                                } else {
                                                                    singleCtDyUiDelegate.trackTag =
                                                                        "MainPage_Rank_ClickOther"
                                                                }
                                                                items.add(singleCtDyUiDelegate)
                                                            }
                                                        }
                                                    }
                                                    // The bottom delegate is appended only when it holds
                                                    // rows. Its endIndex is items.size at this moment,
                                                    // which equals the startIndex recorded earlier
                                                    // because items did not grow in between, so both
                                                    // point at the slot the bottom delegate takes.
                                                    if (!bottomDyUiDelegate.mutiRank3CtDyUiList.isNullOrEmpty()) {
                                                        bottomDyUiDelegate.title =
                                                            videoFlowDataBean.title
                                                        bottomDyUiDelegate.endIndex = items.size
                                                        bottomDyUiDelegate.canShow = true
                                                        bottomDyUiDelegate.type = 10
                                                        items.add(bottomDyUiDelegate)
                                                    }
                                                    // rankValue counts every rank section that reached
                                                    // this branch, including ones whose rows all went
                                                    // inline.
                                                    rankValue++
                                                }
                                            }
                                        }
                                        }
                                        // This publication sits inside the forEach, so it runs
                                        // after every flow section, including skipped ones.
                                        // Observers get one success state per section with the
                                        // items gathered so far, and the last state holds the full
                                        // feed. isEmpty and isFirstEmpty stay false because the
                                        // history stage always added a delegate.
                                        uiState.setValue(
                                            ListDataUiState(
                                                isSuccess = true,
                                                isRefresh = true,
                                                isEmpty = items.isEmpty(),
                                                hasMore = false,
                                                isFirstEmpty = items.isEmpty(),
                                                listData = if (items.isNotEmpty()) items else arrayListOf(),
                                            )
                                        )
                                    }
                                }
                            },
                            error = {
                                if (generation != loadGeneration) return@requestWithLoading
                                uiState.setValue(
                                    ListDataUiState(
                                        isSuccess = false,
                                        errMessage = it.errorMsg,
                                        isRefresh = true,
                                        listData = arrayListOf(),
                                    )
                                )
                            }
                        )
                    },
                    error = {
                        if (generation != loadGeneration) return@requestWithLoading
                        uiState.setValue(
                            ListDataUiState(
                                isSuccess = false,
                                errMessage = it.errorMsg,
                                isRefresh = true,
                                listData = arrayListOf(),
                            )
                        )
                    }
                )
            },
            error = {
                if (generation != loadGeneration) return@requestWithLoading
                uiState.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = true,
                        listData = arrayListOf(),
                    )
                )
            }
        )
    }

    /**
     * status is echoed back as type so listeners on the shared resultLiveData can tell which caller
     * a result belongs to. cacheData is updated only if fetchBannerDatas has already created it.
     */
    fun fetchRecentlyWatchedNotify(status:String){
        // Requests the same first page of 10 entries as the history stage of fetchBannerDatas. It
        // ignores loadGeneration and touches neither items nor uiState, so the home list is not
        // rebuilt. Success and failure are both reported only through AppEventHub's
        // resultLiveData.
        requestWithLoading(
            viewModel = this,
            request = {
                val requestMap = mutableMapOf<String, String>()
                requestMap.put("page", "1")
                requestMap.put("pageSize", "10")
                NetworkApi.getApiService().getRecentlyWatched(requestMap)
            },
            success = { data ->
                cacheData?.recentVideoBean = data
                AppEventHub.getInstance().resultLiveData.setValue(ResultUiState(
                    isSuccess = true,
                    type = status,
                    data = data
                ))
            },
            error = {
                AppEventHub.getInstance().resultLiveData.setValue(ResultUiState<Any>(
                    isSuccess = false,
                    type = status,
                ))
            }
        )
    }

    /**
     * Sends the token under the key fcm_token. Both callbacks are empty, so a failed upload is not
     * retried or reported by this method.
     */
    fun pushFirebaseToken(token:String) {
        requestWithLoading(
            viewModel = this,
            request = {
                val requestMap = mutableMapOf<String, String>()
                requestMap.put("fcm_token", token)
                NetworkApi.getApiService().saveNotificationToken(requestMap)
            },
            success = { data ->

            },
            error = {

            }
        )
    }
}
