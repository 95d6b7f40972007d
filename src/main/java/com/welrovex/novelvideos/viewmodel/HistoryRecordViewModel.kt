/*
 * Loads the watch history page by page and publishes each result to recordLiveData as list UI
 * state. A refresh resets page to 1, and each call sends page and pageSize through
 * requestWithLoading. On success, page advances only when records came back, and the first record
 * of page one also sets NetworkConfig.defaultValue.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import net.sydalor.ListDataUiState

class HistoryRecordViewModel : BaseViewModel() {
    /**
     * Next page to request; it stays put after an empty or failed load, so the next call asks for
     * the same page again.
     */
    var page = 1
    /**
     * hasMore is true only for a full page: 10 records gives true, 7 gives false.
     */
    val pageSize = 10
    val recordLiveData = MutableLiveData<ListDataUiState<EpisodeInfoBean>>()

    fun loadHistoryRecord(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        requestWithLoading(block = {
            val map = mutableMapOf<String, String>()
            map["page"] = page.toString()
            map["pageSize"] = pageSize.toString()
            NetworkApi.getApiService().getVideoHistory(map)
        }, success = {
            if (!it?.list.isNullOrEmpty()) {
                val size = if (it == null || it.list == null) 0 else it.list!!.size
                if (size > 0) {
                    // Set from the first record of the first page only.
                    if (page == 1) {
                        NetworkConfig.defaultValue = it.list!![0].vid
                    }
                    page++
                }
            }
            recordLiveData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it?.list.isNullOrEmpty(),
                hasMore = if (it?.list.isNullOrEmpty()) false else it?.list!!.size == pageSize,
                isFirstEmpty =  if (isRefresh) it?.list.isNullOrEmpty() else false,
                listData = if (it?.list.isNullOrEmpty()) arrayListOf() else it!!.list!!
            )
        }, {
            // Failure publishes an empty list with the error and leaves page unchanged.
            recordLiveData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                errCode = it.errCode,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        }, false)
    }
}
