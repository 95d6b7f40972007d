/*
 * Builds the home screen's list of typed rows from three network requests: banners, recently
 * watched, then the home video flow. Each request starts only from the previous one's success
 * callback, so rows are appended to the shared items list in that fixed order. As sections are
 * added, their positions in that list are recorded in NetworkConfig. A generation counter makes
 * callbacks from an older load return early once loadBannerDatas is called again.
 * loadRecentlyWatchedNotify refetches only the recent-watch data and reports it through
 * notifyState, leaving items untouched.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.BannerDataBean
import com.welrovex.novelvideos.data.response.BannerItemBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.NewHotItemBean
import com.welrovex.novelvideos.data.response.OverCeoItemBean
import com.welrovex.novelvideos.data.response.RankItemBean
import com.welrovex.novelvideos.data.response.RecentItemBean
import com.welrovex.novelvideos.data.response.RecentVideoBean
import com.welrovex.novelvideos.data.response.RevengeItemBean
import com.welrovex.novelvideos.data.response.VideoFlowBean
import com.welrovex.novelvideos.data.response.VideoFlowDataBean
import net.sydalor.ListDataUiState
import net.sydalor.ResultUiState
import appcontext.AppContextHolder

/**
 * Holds the home list and the cached responses across loads, so every load and every notify call
 * works on the same items list and cacheData object.
 */
class HomeViewModel : BaseViewModel() {
    /**
     * One list instance is reused by every load. A non-empty success state hands this same
     * instance to uiState as listData, so later clears and appends change what observers already
     * hold.
     */
    val items = arrayListOf<HomeItemBean>()
    /**
     * Replaced by a new object at the start of each load and filled in as each response arrives.
     * loadRecentlyWatchedNotify writes into it only when it is non-null.
     */
    var cacheData: HomeCacheData? = null

    val uiState: MutableLiveData<ListDataUiState<HomeItemBean>> = MutableLiveData()
    val notifyState: MutableLiveData<ResultUiState<RecentVideoBean>> = MutableLiveData()
    /**
     * Fixed at 1, so both paged requests in loadBannerDatas always ask for the first page of ten.
     */
    private val currentPage = 1
    /**
     * Bumped once per loadBannerDatas call. Each callback compares it with the value it captured,
     * so only the newest load may touch items or uiState.
     */
    private var loadGeneration = 0

    fun loadBannerDatas() {
        // The cache is reset before the first request is sent, so a superseded load that still
        // completes cannot write into the new cache.
        cacheData = HomeCacheData()
        // Example: load A captures 1; load B then raises the counter to 2. When A's responses come
        // back they see 1 != 2 and return without clearing, appending or posting.
        val generation = ++loadGeneration
        // 请求banner数据
        requestWithLoading({ NetworkApi.getApiService().getBannerRotation() }, { data: BannerDataBean? ->
            if (generation != loadGeneration) return@requestWithLoading
            // Old rows stay visible until the current generation's banner response arrives; only
            // then is the list emptied and rebuilt.
            items.clear()
            cacheData?.bannerDataBean = data
            // Adds one type 0 row for each banner group whose list is non-null and skips null
            // groups. A null response adds no banner rows, but the chain still goes on to the
            // recent-watch request.
            data?.let { b ->
                b.list?.forEachIndexed { index, item ->
                    if (item.list != null) {
                        var bean = BannerItemBean()
                        bean.type = 0
                        bean.bannerList = item.list
                        items.add(bean)

                    }
                }
            }

            // 最近收看
            requestWithLoading({
                // LinkedHashMap keeps the page and pageSize parameters in insertion order.
                val queryMap: LinkedHashMap<String, String> = LinkedHashMap()
                queryMap["page"] = this.currentPage.toString()
                queryMap["pageSize"] = "10"
                NetworkApi.getApiService().getRecentlyWatched(queryMap)
            }, { data: RecentVideoBean? ->
                if (generation != loadGeneration) return@requestWithLoading
                cacheData?.recentVideoBean = data
                // Taken before the recent row is appended, so it equals the number of banner rows,
                // which is the recent row's position. For example, 2 banner groups give index 2.
                NetworkConfig.recentWatchIndex = items.size

                val recentList = data?.list
                // A null response and an empty list are treated alike: a type 2 placeholder row is
                // still added, so the section always takes one position and hasRecentWatch records
                // which case occurred.
                if (data == null || recentList.isNullOrEmpty()) {
                    NetworkConfig.hasRecentWatch = false
                    var recentData = RecentItemBean()
                    recentData.type = 2
                    items.add(recentData)
                } else {
                    NetworkConfig.hasRecentWatch = true
                    var recentData = RecentItemBean()
                    recentData.title = AppContextHolder.getContext().getString(R.string.fragment_home_recent_watch_title)
                    recentData.type = 1
                    recentData.recentBean = data.list
                    items.add(recentData)
                }

                // 查询首页的其它各个视频流数据
                requestWithLoading({
                    val queryMap: LinkedHashMap<String, String> = LinkedHashMap()
                    queryMap["page"] = this.currentPage.toString()
                    queryMap["pageSize"] = "10"
                    NetworkApi.getApiService().getHomeVideoFlow(queryMap)
                }, { data2: VideoFlowDataBean? ->
                    if (generation != loadGeneration) return@requestWithLoading
                    // hit_video
                    data2?.let { flowData ->
                        if (flowData.hit_video?.list != null && flowData.hit_video?.list!!.isNotEmpty()) {
                            // The hit section is a type 3 title row followed by one type 4 row per
                            // episode, each carrying its zero-based position within the section.
                            val hitVideo = flowData.hit_video

                            val videoFlowTitle = NewHotItemBean()
                            videoFlowTitle.title = flowData.hit_video?.title
                            videoFlowTitle.type = 3
                            items.add(videoFlowTitle)

                            for (i in 0 until hitVideo?.list!!.size) {
                                val item = NewHotItemBean()
                                item.type = 4
                                item.episodeInfoBean = hitVideo.list!![i]
                                item.index = i
                                items.add(item)
                            }

                        }

                        // "avenger_video": 复仇视频区单个模块
                        if (flowData.avenger_video?.list != null && flowData.avenger_video?.list!!.isNotEmpty()) {
                            // The avenger section is a single type 5 row that carries the whole
                            // flow bean rather than one row per episode.
                            val item = RevengeItemBean()
                            item.title = flowData.avenger_video?.title
                            item.type = 5
                            item.videoFlowBean = flowData.avenger_video
                            items.add(item)
                        }

                        // Recorded even when the CEO section below is empty. In that case it
                        // points at whatever row comes next, or one past the end of the list.
                        NetworkConfig.ceoSectionIndex = items.size


                        // "dominating_ceo_video": 霸道总裁区单个模块
                        if (flowData.dominating_ceo_video?.list != null && flowData.dominating_ceo_video?.list!!.isNotEmpty()) {
                            val dominating_ceo_video = flowData.dominating_ceo_video

                            // Same layout as the hit section: a type 6 title row, then one type 7
                            // row per episode with its index.
                            val videoFlowTitle = OverCeoItemBean()
                            videoFlowTitle.title = dominating_ceo_video?.title
                            videoFlowTitle.type = 6
                            items.add(videoFlowTitle)

                            for (i in 0 until dominating_ceo_video?.list!!.size) {
                                val item = OverCeoItemBean()
                                item.type = 7
                                item.episodeInfoBean = dominating_ceo_video.list!![i]
                                item.index = i
                                items.add(item)
                            }

                        }

                        // "rank_total": 排行榜
                        // Save rank_total
                        UserInfoManager.saveRankTotal(flowData.rank_total)
                        // The rank total is saved before this check, so it is stored even when it
                        // is null or empty.
                        if (flowData.rank_total?.list != null && flowData.rank_total?.list!!.isNotEmpty()) {
                            val rank_total = flowData.rank_total

                            val videoFlowTitle = RankItemBean()
                            videoFlowTitle.title = rank_total?.title
                            videoFlowTitle.type = 8
                            items.add(videoFlowTitle)

                            val rankInfoList = rank_total?.list
                            // Splits the ranking into rows of three. Example: 8 entries give
                            // childSize 2 and remainder 2, producing rows with entries [0,1,2],
                            // [3,4,5] and [6,7].
                            val childSize = rankInfoList?.size?.div(3)
                            val childRemainer = rankInfoList?.size?.rem(3)

                            for (index in 0 until childSize!!) {
                                val childList = arrayListOf<EpisodeInfoBean>()

                                var rowIndex = 3 * index
                                val endRowIndex = rowIndex + 3
                                while (rowIndex < endRowIndex) {
                                    // rankNo is the entry's zero-based position in the whole
                                    // ranking, not within its row.
                                    var element = rank_total.list?.get(rowIndex)!!
                                    element.rankNo = rowIndex
                                    childList.add(element)
                                    rowIndex++
                                }

                                val item = RankItemBean()
                                // Only the first full row is marked visible. Its position in items
                                // is stored on the row and in rankColumnIndex before it is
                                // appended, so both equal that row's index.
                                if (index == 0) {
                                    item.canShow = true
                                    item.index = items.size
                                    NetworkConfig.rankColumnIndex = items.size
                                } else {
                                    item.canShow = false
                                }

                                var videoFlowBean = VideoFlowBean(null, -1, null, null)
                                videoFlowBean.list = childList
                                item.type = 9
                                item.videoFlowBean = videoFlowBean

                                items.add(item)
                            }

                            // The leftover one or two entries form a final type 9 row, using the
                            // same zero-based rankNo numbering.
                            if (childRemainer != null && childRemainer > 0) {
                                val childList = arrayListOf<EpisodeInfoBean>()

                                for (rowIndex in 0 until childRemainer) {
                                    var element = rank_total.list?.get(childSize * 3 + rowIndex)!!
                                    element.rankNo = childSize * 3 + rowIndex
                                    childList.add(element)
                                }

                                val item = RankItemBean()
                                // The leftover row becomes the visible first row only when the
                                // ranking has fewer than three entries. Otherwise canShow is not
                                // set here.
                                if (childSize == 0) {
                                    item.canShow = true
                                    item.index = items.size
                                    NetworkConfig.rankColumnIndex = items.size
                                }

                                var videoFlowBean = VideoFlowBean(null, -1, null, null)
                                videoFlowBean.list = childList
                                item.type = 9
                                item.videoFlowBean = videoFlowBean

                                items.add(item)
                            }

                            // A type 10 row carrying the ranking title closes the rank section
                            // after all its chunk rows.
                            val tailItem = RankItemBean()
                            tailItem.title = rank_total?.title
                            tailItem.type = 10
                            items.add(tailItem)
                        }

                        // data2 不为null的操作放在这里
                        uiState.value = ListDataUiState(
                            isSuccess = true,
                            isRefresh = true,
                            isEmpty = items.isEmpty(),
                            hasMore = false,
                            isFirstEmpty = items.isEmpty(),
                            listData = if (items.isNotEmpty()) items else arrayListOf()
                        )
                    } ?: run {
                        // data2 为null
                        uiState.value = ListDataUiState(
                            isSuccess = true,
                            isRefresh = true,
                            isEmpty = true,
                            hasMore = false,
                            isFirstEmpty = true,
                            listData = arrayListOf()
                        )
                    }

                }, { e ->
                    if (generation != loadGeneration) return@requestWithLoading
                    //系统错误处理
                    uiState.value = ListDataUiState(
                        isSuccess = false,
                        isRefresh = true,
                        errMessage = e.errorMsg,
                        listData = arrayListOf()
                    )
                })

            }, { e ->
                if (generation != loadGeneration) return@requestWithLoading
                //系统错误处理
                uiState.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = true,
                    errMessage = e.errorMsg,
                    listData = arrayListOf()
                )
            })
        }, { e ->
            if (generation != loadGeneration) return@requestWithLoading
            //系统错误处理
            uiState.value = ListDataUiState(
                isSuccess = false,
                isRefresh = true,
                errMessage = e.errorMsg,
                listData = arrayListOf()
            )
        })
    }


    /**
     * Refreshes the recent-watch data without the generation check and without changing items or
     * the recorded section positions. It always requests page 1 with ten entries.
     */
    fun loadRecentlyWatchedNotify() {
        // 最近收看
        requestWithLoading({
            val queryMap: LinkedHashMap<String, String> = LinkedHashMap()
            queryMap["page"] = "1"
            queryMap["pageSize"] = "10"
            NetworkApi.getApiService().getRecentlyWatched(queryMap)
        }, { data: RecentVideoBean? ->
            cacheData?.recentVideoBean = data
            // A null response is still reported with isSuccess true, with the null as its data.
            notifyState.value = ResultUiState(
                isSuccess = true,
                data = data
            )

        }, { e ->
            //系统错误处理
            notifyState.value = ResultUiState(
                isSuccess = false
            )
        })
    }

}
