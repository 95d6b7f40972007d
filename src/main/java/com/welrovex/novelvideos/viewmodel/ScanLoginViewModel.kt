/*
 * Sends three authorization requests through requestWithLoading and reports each outcome in its
 * own LiveData for the observing screen. Each method builds a string map from its nullable
 * arguments and passes a lambda that calls the NetworkApi service. Its success or error callback
 * then assigns a ResultUiState to the matching field. The methods share no other state, so they
 * can run in any order.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.Confirm
import net.sydalor.ResultUiState

class ScanLoginViewModel : BaseViewModel() {
    val checkKeyState = MutableLiveData<ResultUiState<Any>>()
    /**
     * Only confirmState carries data: the Confirm body from the success callback, which may be
     * null; the other two fields hold just the success flag.
     */
    val confirmState = MutableLiveData<ResultUiState<Confirm>>()
    val cancelLoginState = MutableLiveData<ResultUiState<Any>>()

    /**
     * A null authCode or sign is sent as an empty string, so the map never holds null values; on
     * failure only isSuccess false is stored and the exception is dropped.
     */
    fun cancelLogin(authCode: String?, sign: String?) {
        requestWithLoading(
            {
                NetworkApi.getApiService()
                    .cancelH5Login(mapOf("auth_key" to (authCode ?: ""), "sign" to (sign ?: "")))
            },
            {
                cancelLoginState.value = ResultUiState(true)
            },
            {
                cancelLoginState.value = ResultUiState(false)
            })
    }

    fun checkKey(authKey: String?, sign: String?) {
        requestWithLoading({
            NetworkApi.getApiService().verifyH5AuthKey(mapOf("auth_key" to (authKey ?: ""), "os" to "android", "sign" to (sign ?: "")))
        }, success = {
            checkKeyState.value = ResultUiState(true)
        },
            error = { _: AppException ->
                checkKeyState.value = ResultUiState(isSuccess = false)
            })
    }

    fun confirm(authCode: String?, redirectUrl: String?, action: String?, sign: String?) {
        requestWithLoading({
            NetworkApi.getApiService().confirmH5Login(mapOf("auth_key" to (authCode
                ?: ""), "redirect_url" to (redirectUrl ?: ""), "action" to (action
                ?: ""), "sign" to (sign ?: "")))
        }, { confirm: Confirm? ->
            confirmState.value = ResultUiState(isSuccess = true, data = confirm)
        },
            {
                confirmState.value = ResultUiState(isSuccess = false)
            })
    }
}
