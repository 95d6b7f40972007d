/*
 * Pages through gold usage history and publishes each page as a ListDataUiState. The page counter
 * persists between calls: a refresh resets it to 1, and each non-empty response advances it, so
 * the next load-more asks for the following page. hasMore is true only when exactly 10 records
 * come back. isFirstEmpty marks a refresh that returned nothing.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.CostRecordBean
import net.sydalor.ListDataUiState

/**
 * 购买记录ViewModel
 */
class PurchaseViewModel : BaseViewModel() {

    /** 当前页码 */
    var page = 1

    /** 每页大小 */
    val pageSize = 10

    /** 购买记录列表结果 */
    val costRecordLiveData = MutableLiveData<ListDataUiState<CostRecordBean>>()

    /**
     * 获取金币使用记录
     * @param isRefresh true=刷新, false=加载更多
     */
    fun getCostRecordList(isRefresh: Boolean) {
        if (isRefresh) {
            // The reset happens before the request is built, so the block sends page 1. Load-more
            // leaves the counter at the next page not yet fetched.
            page = 1
        }
        requestWithLoading(
            block = {
                val params = mutableMapOf<String, String>()
                params["page"] = page.toString()
                params["pageSize"] = pageSize.toString()
                NetworkApi.getApiService().getGoldHistory(params)
            },
            success = { data ->
                if (data?.list.isNullOrEmpty().not()) {
                    // An empty page does not advance the counter, so the next call asks for the
                    // same page again. For example, pages 1 and 2 each return 10 records and leave
                    // page at 3; a third call that returns 4 records moves it to 4 with hasMore
                    // false.
                    page++
                }
                val isEmpty = data?.list.isNullOrEmpty()
                val hasMore = data?.list?.isNotEmpty() == true && data.list?.size == 10
                val isFirstEmpty = isRefresh && isEmpty
                val list = if (data?.list.isNullOrEmpty().not()) data?.list else ArrayList()
                costRecordLiveData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    listData = list ?: ArrayList(),
                    isEmpty = isEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = isFirstEmpty
                )
            },
            error = {
                costRecordLiveData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    errCode = it.errCode!!,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }
}
