/*
 * Fetches banner carousel data and paged video search results over the network, then publishes
 * each outcome as a ListDataUiState through LiveData for the UI to observe. getBannerDatas
 * flattens nested banner groups into one list. requestData keeps its own page counter, which a
 * refresh resets to 1 and each successful response advances. Both requests go through
 * requestWithLoading, whose success and error callbacks set the LiveData values.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.BannerItemBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.XBannerBean
import net.sydalor.ListDataUiState

class SearchViewModel : BaseViewModel() {

    val bannerState = MutableLiveData<ListDataUiState<XBannerBean>>()
    /**
     * Rebuilt on each banner success, with one type-0 entry per response group whose inner list is
     * non-null.
     */
    val bannerItems = ArrayList<BannerItemBean>()

    /**
     * Holds every banner from bannerItems, flattened in group order. It is the same list object
     * handed to bannerState, so each fetch clears and refills it in place.
     */
    val bannerBeans = ArrayList<XBannerBean>()

    fun getBannerDatas() {
        requestWithLoading(
            this,
            {
                NetworkApi.getApiService().getBannerRotation()
            },
            { bannerDataBean ->
                bannerItems.clear()
                bannerDataBean?.list?.forEach {
                    it.list.let { list ->
                        if (list != null) {
                            val bannerItemBean = BannerItemBean()
                            bannerItemBean.type = 0
                            bannerItemBean.bannerList = list
                            bannerItems.add(bannerItemBean)
                        }
                    }


                }

                bannerBeans.clear()
                for (bean in bannerItems) {
                    bean.bannerList?.let {
                        for (banner in it) {
                            bannerBeans.add(banner)
                        }
                    }
                }

                // Success needs at least one actual banner, so groups whose lists are all empty
                // still end in a failure state. For example, groups [[], []] give two items but
                // zero banners, so isSuccess is false.
                if (bannerItems.size > 0 && bannerBeans.size > 0) {
                    bannerState.value = ListDataUiState(
                        isSuccess = true,
                        listData = bannerBeans
                    )
                } else {
                    bannerState.value = ListDataUiState(
                        isSuccess = false,
                        listData = ArrayList()
                    )
                }
            },
            { error ->
                bannerState.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = true,
                    errMessage = error.errorMsg,
                    listData = ArrayList()
                )
            }
        )
    }


    val searchState = MutableLiveData<ListDataUiState<EpisodeInfoBean>>()

    /**
     * Next page to request; it starts at 1.
     */
    private var page = 1

    /**
     * Copied onto each search result item before the list is published.
     */
    var showStyle: Int = 0

    fun requestData(keywork: String, isRefresh: Boolean) {
        if (isRefresh) page = 1

        requestWithLoading(
            this,
            {
                NetworkApi.getApiService().searchVideos(
                    mapOf(
                        "name" to keywork,
                        "page" to page.toString(),
                        "pageSize" to "20"
                    )
                )
            },
            { searchResultBean ->
                searchResultBean?.let { bean ->
                    bean.list?.let { list ->
                        if (list.isNotEmpty()) {
                            list.forEach { item ->
                                item.showStyle = showStyle
                            }
                        }
                    }
                }

                // Advanced on every success, even for an empty page, so the next non-refresh call
                // asks for the following page.
                page++
                val responseList = searchResultBean?.list
                val isEmpty = responseList.isNullOrEmpty()
                // a full page of 20 means more results may follow
                val hasMore = !responseList.isNullOrEmpty() && responseList.size == 20
                // Tells an empty first page apart from running out of results while paging. A
                // refresh with 0 results sets both isEmpty and isFirstEmpty, while page 3 with 0
                // results sets only isEmpty.
                val isFirstEmpty = isRefresh && (searchResultBean?.list.isNullOrEmpty())
                searchState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = isEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isFirstEmpty,
                    listData = if (responseList.isNullOrEmpty()) ArrayList() else responseList
                )
            },
            { error ->
                searchState.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = error.errorMsg,
                    listData = ArrayList()
                )
            }
        )
    }
}
