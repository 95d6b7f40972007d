package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import net.sydalor.ResultUiState
import com.welrovex.novelvideos.data.response.FindNewVideoInfo

class FindViewModel : BaseViewModel() {

    /**
     * Results of fetchBrowseSelection; a failed request posts ResultUiState(false) with no browser
     * data.
     */
    val browseLiveData = MutableLiveData<ResultUiState<FindNewVideoInfo>>()
    /** Results of [fetchBrowseSelectionAt], tagged with the requested position. */
    val browsePosLiveData = MutableLiveData<ResultUiState<FindNewVideoInfo>>()
    /** Results of [fetchBrowseSelectionAlt]. */
    val browseAltLiveData = MutableLiveData<ResultUiState<FindNewVideoInfo>>()

    /** Reset to false each time [fetchBrowseSelectionAt] is called. */
    var isSelectionPending = false

    /**
     * Requests `page` 1 with `pageSize` 10 from the browse selection endpoint;
     * results go to [browseLiveData].
     */
    fun fetchBrowseSelection() {
        requestWithLoading(this, {
            NetworkApi.getApiService().getBrowserSelection(
                mutableMapOf(
                    "page" to "1",
                    "pageSize" to "10"
                )
            )
        }, {
            browseLiveData.value = ResultUiState(true, data = it)
        }, {
            browseLiveData.value = ResultUiState(false)
        })
    }

    /**
     * Same request as [fetchBrowseSelection], but the result carries [pos]
     * and is posted to [browsePosLiveData].
     */
    fun fetchBrowseSelectionAt(pos: Int) {
        // Cleared before the request is issued, so it stays false whether the request succeeds or
        // fails.
        isSelectionPending = false
        requestWithLoading(this, {
            NetworkApi.getApiService().getBrowserSelection(
                mutableMapOf(
                    "page" to "1",
                    "pageSize" to "10"
                )
            )
        }, {
            browsePosLiveData.value = ResultUiState(true, data = it, pos = pos)
        }, {
            // Failure still carries pos, so an observer can tell which position's request failed.
            browsePosLiveData.value = ResultUiState(false, pos = pos)
        })
    }

    /**
     * Same request as [fetchBrowseSelection], but the result is posted to
     * [browseAltLiveData].
     */
    fun fetchBrowseSelectionAlt() {
        requestWithLoading(this, {
            NetworkApi.getApiService().getBrowserSelection(
                mutableMapOf(
                    "page" to "1",
                    "pageSize" to "10"
                )
            )
        }, {
            browseAltLiveData.value = ResultUiState(true, data = it)
        }, {
            // Failure posts ResultUiState(false) to browseAltLiveData only; the other LiveData are
            // untouched.
            browseAltLiveData.value = ResultUiState(false)
        })
    }

    /**
     * Null vid or id is sent as an empty string. Both callbacks are empty: nothing is posted on
     * success or failure.
     */
    fun saveUserVideoLogs(vid: String?, id: String?) {
        requestWithLoading(this, {
            NetworkApi.getApiService().watchDiscoveryVideo(
                mutableMapOf(
                    "vid" to (vid ?: ""),
                    "id" to (id ?: "")
                )
            )
        }, {

        }, {

        })
    }

}
