/*
 * Turns cached home-page data into one flat list of typed UI items: banner items, then one
 * recent-watch row, then a group of items for each video-flow section chosen by its ui_type. Every
 * build clears and refills the list shared in the companion, so later builds replace what earlier
 * callers received. Building also sets BannerTrackState.canShow, NetworkConfig.headerNum and
 * canShowRecent, and watchSize on ConsDataManager. Small per-type counters pick a tracking tag for
 * each item that is added.
 */
package com.welrovex.novelvideos.app.util.common

import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.BannerTrackState
import com.welrovex.novelvideos.data.enity.HomeCacheData
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
import com.welrovex.novelvideos.data.response.BottomDyUiDelegate
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.MutiCtDyUiDelegate
import com.welrovex.novelvideos.data.response.MutiHistoryUiDelegate
import com.welrovex.novelvideos.data.response.MutiRank3CtDyUiDelegate
import com.welrovex.novelvideos.data.response.SingleCtDyUiDelegate
import com.welrovex.novelvideos.data.response.TitleDyUiDelegate
import com.welrovex.novelvideos.data.response.BaseDyUiBean

class HomeFeedBuilder {


    companion object {
        /**
         * This is one shared builder, and because buildHomeItems is synchronized on the object it
         * is called on, calls that all go through this instance run one at a time.
         */
        val instance = HomeFeedBuilder()
        val homeItems = ArrayList<BaseDyUiBean>()
    }

    @Synchronized
    fun buildHomeItems(homeCacheData: HomeCacheData?):ArrayList<BaseDyUiBean>{
        // When homeCacheData is null nothing below runs, so the result is an empty list and none
        // of the shared flags are updated.
        homeItems.clear()

        //banner
        homeCacheData?.let{
            // Each banner group with a non-null inner list becomes one type 0 item, and groups
            // whose inner list is null are skipped.
            it.bannerDataBean?.list?.forEachIndexed{index, bannerDataListBean ->
                bannerDataListBean.list?.let{
                    val itemBanner = BannerDyUiDelegate()
                    itemBanner.type = 0
                    itemBanner.bannerList = bannerDataListBean.list
                    homeItems.add(itemBanner)

                }
            }
            // The flag follows the outer list, so a non-empty outer list whose groups all have
            // null inner lists still sets canShow to true even though no banner item was added.
            if (it.bannerDataBean?.list.isNullOrEmpty()){
                BannerTrackState.instance.canShow = false
            } else{
                BannerTrackState.instance.canShow = true
            }

            // This is taken before the recent-watch row is added, so headerNum counts only the
            // banner items at the top.
            NetworkConfig.headerNum = homeItems.size
            // Exactly one recent-watch row always follows the banners: an untitled type 2
            // placeholder when there is no history, otherwise a titled type 1 row that carries the
            // list.
            if (it.recentVideoBean?.list.isNullOrEmpty()){
                NetworkConfig.canShowRecent = false
                val recentWatchItempty = MutiHistoryUiDelegate()
                recentWatchItempty.apply {
                    type = 2
                }
                homeItems.add(recentWatchItempty)

            }else{
                NetworkConfig.canShowRecent = true
                // The safe call skips the write when getInstance() returns null.
                ConsDataManager.getInstance()?.watchSize = it.recentVideoBean?.list?.size?:0

                val recentWatchItem = MutiHistoryUiDelegate()
                recentWatchItem.apply {
                    title = AppContextHolder.getContext().getString(R.string.fragment_home_recent_watch_title)
                    type = 1
                    list = it.recentVideoBean?.list
                }
                homeItems.add(recentWatchItem)
            }

            it.videoFlowDataBean?.let{

                // Each counter counts earlier sections of one ui_type and picks the suffix of the
                // tracking tag. The first two hot, horizontal or vertical sections get 1 and 2,
                // and later ones get Other, while only the first rank section gets 1. Sections
                // with an empty list or an unmatched ui_type add nothing and advance no counter.
                var infoIndex = 0
                var hotIndex = 0
                var multiIndex = 0      //水平排布
                var data3Index = 0
                it.forEach{videoflowdatabean->
                    if (videoflowdatabean.list.isNullOrEmpty()){
                        return@forEach
                    }

                    // A hot section becomes a type 3 title followed by one type 4 item per
                    // episode, with its position stored in index. For example, the second hot
                    // section with three episodes adds a title tagged MainPage_Hot_Show2 and three
                    // items tagged MainPage_Hot_Click2 with index 0, 1 and 2.
                    if (videoflowdatabean.ui_type == "hot"){
                        videoflowdatabean.list?.let{
                            var itemHotTitle = TitleDyUiDelegate()
                            itemHotTitle.title = videoflowdatabean.title
                            itemHotTitle.type = 3
                            when(hotIndex){
                                0 -> itemHotTitle.trackTag = "MainPage_Hot_Show1"
                                1 -> itemHotTitle.trackTag = "MainPage_Hot_Show2"
                                else -> itemHotTitle.trackTag = "MainPage_Hot_ShowOther"
                            }
                            homeItems.add(itemHotTitle)

                            for (i in 0 until videoflowdatabean.list!!.size) {
                                val itemHot = SingleCtDyUiDelegate()
                                itemHot.type = 4
                                itemHot.episodeInfoBean = videoflowdatabean.list!![i]
                                itemHot.index = i
                                when(hotIndex){
                                    0 -> itemHot.trackTag = "MainPage_Hot_Click1"
                                    1 -> itemHot.trackTag = "MainPage_Hot_Click2"
                                    else -> itemHot.trackTag = "MainPage_Hot_ClickOther"
                                }
                                homeItems.add(itemHot)
                            }
                        }
                        hotIndex ++
                    }else if (videoflowdatabean.ui_type == "horizontal_list"){
                        videoflowdatabean.list?.let{
                            // A horizontal section stays as one type 5 item that holds the whole
                            // episode list.
                            val itemMulti = MutiCtDyUiDelegate()
                            itemMulti.title = videoflowdatabean.title
                            itemMulti.type = 5
                            itemMulti.list = videoflowdatabean.list
                            when(multiIndex){
                                0 -> itemMulti.trackTag = "MainPage_List1_Show1"
                                1 -> itemMulti.trackTag = "MainPage_List1_Show2"
                                else -> itemMulti.trackTag = "MainPage_List1_ShowOther"
                            }
                            homeItems.add(itemMulti)
                        }
                        multiIndex ++
                    }else if (videoflowdatabean.ui_type == "vertical_list"){
                        videoflowdatabean.list?.let{
                            // This works like the hot case but uses types 6 and 7, and each
                            // episode item also records the section size.
                            var itemInfoTitle = TitleDyUiDelegate()
                            itemInfoTitle.title = videoflowdatabean.title
                            itemInfoTitle.type = 6
                            when(infoIndex){
                                0 -> itemInfoTitle.trackTag = "MainPage_List2_Show1"
                                1 -> itemInfoTitle.trackTag = "MainPage_List2_Show2"
                                else -> itemInfoTitle.trackTag = "MainPage_List2_ShowOther"
                            }
                            homeItems.add(itemInfoTitle)

                            for (i in 0 until videoflowdatabean.list!!.size) {
                                val itemInfo = SingleCtDyUiDelegate()
                                itemInfo.type = 7
                                itemInfo.episodeInfoBean = videoflowdatabean.list!![i]
                                itemInfo.index = i
                                itemInfo.size = videoflowdatabean.list!!.size
                                when(infoIndex){
                                    0 -> itemInfo.trackTag = "MainPage_List2_Click1"
                                    1 -> itemInfo.trackTag = "MainPage_List2_Click2"
                                    else -> itemInfo.trackTag = "MainPage_List2_ClickOther"
                                }
                                homeItems.add(itemInfo)
                            }
                        }
                        infoIndex ++
                    }else if (videoflowdatabean.ui_type == "rank"){
                        videoflowdatabean.list?.let{
                            // Inside this let, it is the section's episode list, and a rank
                            // section gets a type 8 title followed by rows of up to three
                            // episodes.
                            val itemRankTitle = TitleDyUiDelegate()
                            itemRankTitle.title = videoflowdatabean.title
                            itemRankTitle.type = 8
                            when(data3Index){
                                0 -> itemRankTitle.trackTag = "MainPage_Rank_Show1"
                                else -> itemRankTitle.trackTag = "MainPage_Rank_ShowOther"
                            }
                            homeItems.add(itemRankTitle)

                            // full rows of three go first, the remainder forms a last shorter row
                            val itemMutiRank3 = BottomDyUiDelegate()
                            // Only the first row goes into homeItems directly, and every later
                            // row, including a remainder row after at least one full row, goes
                            // into this type 10 item. For example, 8 episodes give 8/3 = 2 full
                            // rows and 8%3 = 2 left over, so episodes 0-2 go straight into
                            // homeItems and episodes 3-5 and 6-7 become two rows in the bottom
                            // item.
                            val ranksize = it.size/3
                            val rankLeftsize = it.size%3
                            itemMutiRank3.startIndex = homeItems.size
                            for (i in 0 until ranksize) {
                                val mutiRank3List: ArrayList<EpisodeInfoBean> = ArrayList()
                                var k = i * 3
                                while (k < i * 3 + 3) {
                                    val episodeInfo3 = it[k]
                                    // rankNo is written onto the episode object itself as its
                                    // 0-based position in the section, so the first row holds
                                    // ranks 0 to 2.
                                    episodeInfo3.rankNo = k
                                    mutiRank3List.add(episodeInfo3)
                                    k++
                                }
                                val itemMutiRank31: MutiRank3CtDyUiDelegate =
                                    MutiRank3CtDyUiDelegate()
                                // single is true only when the whole section fits in one row of at
                                // most three episodes.
                                itemMutiRank31.single = it.size <=3
                                itemMutiRank31.type = 9
                                itemMutiRank31.list = mutiRank3List
                                // Both branches set the same tag and differ only in where the row
                                // goes.
                                if (i > 0) {
                                    when(data3Index){
                                        0 -> itemMutiRank31.trackTag = "MainPage_Rank_Click1"
                                        else -> itemMutiRank31.trackTag = "MainPage_Rank_ClickOther"
                                    }
                                    itemMutiRank3.mutiRank3CtDyUiList.add(itemMutiRank31)
                                } else {
                                    when(data3Index){
                                        0 -> itemMutiRank31.trackTag = "MainPage_Rank_Click1"
                                        else -> itemMutiRank31.trackTag = "MainPage_Rank_ClickOther"
                                    }
                                    homeItems.add(itemMutiRank31)
                                }
                            }
                            // With fewer than three episodes there is no full row, so the
                            // remainder becomes the first row and goes straight into homeItems.
                            if (rankLeftsize > 0) {
                                val mutiRank3List: ArrayList<EpisodeInfoBean> = ArrayList()
                                for (i in 0 until rankLeftsize) {
                                    val episodeInfo3 = it[ranksize * 3 + i]
                                    episodeInfo3.rankNo = ranksize * 3 + i
                                    mutiRank3List.add(episodeInfo3)
                                }
                                val itemMutiRank31: MutiRank3CtDyUiDelegate =
                                    MutiRank3CtDyUiDelegate()
                                itemMutiRank31.single = it.size <=3
                                itemMutiRank31.type = 9
                                itemMutiRank31.list = mutiRank3List
                                if (ranksize  >= 1 ) {
                                    // At this point the first row is already in homeItems, so
                                    // startIndex moves to the position just after it. Without a
                                    // remainder, startIndex stays at the first row's position; in
                                    // the 8-episode example, a first row at position 10 gives a
                                    // startIndex of 11.
                                    itemMutiRank3.startIndex = homeItems.size
                                    when(data3Index){
                                        0 -> itemMutiRank31.trackTag = "MainPage_Rank_Click1"
                                        else -> itemMutiRank31.trackTag = "MainPage_Rank_ClickOther"
                                    }
                                    itemMutiRank3.mutiRank3CtDyUiList.add(itemMutiRank31)
                                } else {
                                    when(data3Index){
                                        0 -> itemMutiRank31.trackTag = "MainPage_Rank_Click1"
                                        else -> itemMutiRank31.trackTag = "MainPage_Rank_ClickOther"
                                    }
                                    homeItems.add(itemMutiRank31)
                                }
                            }

                            // The bottom item is added only when it holds rows, which needs more
                            // than three episodes. endIndex is the position the item is about to
                            // take, so in the 8-episode example with the first row at 10, both
                            // startIndex and endIndex are 11.
                            if (!itemMutiRank3.mutiRank3CtDyUiList.isNullOrEmpty()){
                                itemMutiRank3.title = videoflowdatabean.title
                                itemMutiRank3.canShow = true
                                itemMutiRank3.type = 10
                                itemMutiRank3.endIndex = homeItems.size
                                homeItems.add(itemMutiRank3)
                            }
                        }
                        data3Index ++
                    }
                }

            }

        }
        // The shared list itself is returned, not a copy.
        return homeItems
    }
}
