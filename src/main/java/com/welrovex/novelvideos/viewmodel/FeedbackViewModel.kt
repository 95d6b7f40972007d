/*
 * Submits user feedback with the addFeedback call and tells observers through reportState whether
 * the request succeeded or failed.
 */
package com.welrovex.novelvideos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.PlayerUiState

class FeedbackViewModel  : BaseViewModel() {

    /**
     * Gets PlayerUiState(true) after a successful request and PlayerUiState(false) after an error;
     * the response body is not kept.
     */
    val reportState = MutableLiveData<PlayerUiState<Any?>>()

    fun report(ids : String, desc : String?, email: String) {
        requestWithLoading(
            {
                val params = mutableMapOf<String, String?>()
                // ids is added only when it is neither null nor empty, so an empty string leaves
                // the key out of the map.
                if (!TextUtils.isEmpty(ids)){
                    params["ids"] = ids
                }
                // desc may be null and is still put in the map as a null value.
                params["desc"] = desc
                params["email"] = email
                NetworkApi.getApiService().addFeedback(params)
            }, success = { result ->
                reportState.value = PlayerUiState(true)
            }, error = {
                reportState.value = PlayerUiState(false)
            },
        )
    }

}
