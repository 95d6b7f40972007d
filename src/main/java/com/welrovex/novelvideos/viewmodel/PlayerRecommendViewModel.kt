/*
 * Fetches recommended dramas for a video from the recent-update endpoint and publishes them
 * through recommendLiveData as a ResultUiState. getRecommend is an alias that forwards the same
 * three arguments. Every outcome, success or failure, sets a non-null list, so observers never
 * need to null-check data.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.HotDrama
import net.sydalor.ResultUiState

/**
 * 推荐视频ViewModel
 */
class PlayerRecommendViewModel : BaseViewModel() {

    /** 推荐视频列表结果 */
    val recommendLiveData = MutableLiveData<ResultUiState<ArrayList<HotDrama>>>()
    /**
     * This returns the same MutableLiveData instance rather than a read-only view, so holders of
     * recommendResult can still set values.
     */
    val recommendResult: MutableLiveData<ResultUiState<ArrayList<HotDrama>>> get() = recommendLiveData

    /** The name the review player uses for getRecentUpdateVideo. */
    fun getRecommend(vid: String?, drama_num: String, id: String?) = getRecentUpdateVideo(vid, drama_num, id)

    /**
     * 获取推荐视频列表
     */
    fun getRecentUpdateVideo(vid: String?, drama_num: String, id: String?) {
        requestWithLoading(
            block = {
                val params = mutableMapOf<String, String?>()
                params["vid"] = vid
                params["drama_num"] = drama_num
                params["id"] = id
                NetworkApi.getApiService().getRecentUpdateVideos(params)
            },
            success = { data ->
                if (data.isNullOrEmpty()) {
                    // A null or empty response becomes an empty list with isSuccess true, which
                    // keeps "nothing to recommend" apart from a failed request that also carries
                    // an empty list.
                    recommendLiveData.value = ResultUiState(isSuccess = true, data = arrayListOf())
                } else {
                    recommendLiveData.value = ResultUiState(isSuccess = true, data = data)
                }
            },
            error = {
                recommendLiveData.value = ResultUiState(isSuccess = false, data = arrayListOf())
            }
        )
    }
}
