/*
 * Loads charge history one page at a time and publishes each page as a ListDataUiState. The page
 * counter persists between calls: a refresh resets it to 1, and it advances only after a non-empty
 * page.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.ChargeRecordBean
import net.sydalor.ListDataUiState

class TradeViewModel : BaseViewModel() {
    /**
     * Next page number to request, starting at 1.
     */
    var page = 1
    val pageSize = 10
    val chargeRecords = MutableLiveData<ListDataUiState<ChargeRecordBean>>()
    fun getChargeRecordList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        requestWithLoading({
            val map = mutableMapOf<String, String>()
            map.put("page", page.toString())
            map.put("pageSize", pageSize.toString())
            NetworkApi.getApiService().getPayHistory(map)
        }, success = {
            if (!it?.list.isNullOrEmpty()) {
                // An empty page does not advance the counter, so the next load asks for the same
                // page again.
                page++
            }
            chargeRecords.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it?.list.isNullOrEmpty(),
                hasMore = !it?.list.isNullOrEmpty() && it != null && it.list?.size == pageSize,
                isFirstEmpty = isRefresh && it?.list.isNullOrEmpty(),
                listData = if (it?.list.isNullOrEmpty()) arrayListOf() else it!!.list!!
            )
        }, error = {
            chargeRecords.value = ListDataUiState(
                isSuccess = false, errCode = it.errCode, errMessage = it.errorMsg, isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }
}
