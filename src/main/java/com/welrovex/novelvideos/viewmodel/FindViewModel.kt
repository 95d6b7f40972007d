package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import net.sydalor.ResultUiState

class FindViewModel : BaseViewModel() {

    /**
     * Results of getBrowseSelection; a failed request posts ResultUiState(false) with no browser
     * data.
     */
    val browseLiveData = MutableLiveData<ResultUiState>()
    /** Results of [getBrowseSelection2], tagged with the requested position. */
    val browsePosLiveData = MutableLiveData<ResultUiState>()
    /** Results of [getBrowseSelection3]. */
    val browseAltLiveData = MutableLiveData<ResultUiState>()

    /** Reset to false each time [getBrowseSelection2] is called. */
    var isSelectionPending = false

    /**
     * Requests `page` 1 with `pageSize` 10 from the browse selection endpoint;
     * results go to [browseLiveData].
     */
    fun getBrowseSelection() {
        requestWithLoading(this, {
            NetworkApi.getApiService().getBrowserSelection(
                mutableMapOf(
                    "page" to "1",
                    "pageSize" to "10"
                )
            )
        }, {
            browseLiveData.value = ResultUiState(true, browser = it)
        }, {
            browseLiveData.value = ResultUiState(false)
        })
    }

    /**
     * Same request as [getBrowseSelection], but the result carries [pos]
     * and is posted to [browsePosLiveData].
     */
    fun getBrowseSelection2(pos: Int) {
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
            browsePosLiveData.value = ResultUiState(true, browser = it, pos = pos)
        }, {
            // Failure still carries pos, so an observer can tell which position's request failed.
            browsePosLiveData.value = ResultUiState(false, pos = pos)
        })
    }

    /**
     * Same request as [getBrowseSelection], but the result is posted to
     * [browseAltLiveData].
     */
    fun getBrowseSelection3() {
        requestWithLoading(this, {
            NetworkApi.getApiService().getBrowserSelection(
                mutableMapOf(
                    "page" to "1",
                    "pageSize" to "10"
                )
            )
        }, {
            browseAltLiveData.value = ResultUiState(true, browser = it)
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
