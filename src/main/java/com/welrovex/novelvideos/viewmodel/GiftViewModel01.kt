/*
 * Fetches the gift task through requestWithLoading and publishes the outcome on browserLiveData,
 * which observers read after calling browser().
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.GiftTask
import net.sydalor.ResultUiState

class GiftViewModel01 : BaseViewModel() {

    val browserLiveData = MutableLiveData<ResultUiState<GiftTask>>()

    fun browser() {
        requestWithLoading(this, {
            NetworkApi.getApiService().browseGiftTask()
        }, {
            // A successful request that returns null data posts nothing, so observers get no
            // update in that case.
            it?.let {
                browserLiveData.value = ResultUiState(true, data = it)
            }
        }, {
            browserLiveData.value =
                ResultUiState(false, errorCode = it.errCode, errorMsg = it.errorMsg)
        })
    }

}
