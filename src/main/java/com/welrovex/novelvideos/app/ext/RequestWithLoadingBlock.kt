/*
 * Launches a request in viewModelScope, optionally posting a loading message first. Under
 * requestMutex it fetches a token through initUser when none is stored, and runs a version check
 * while NetworkConfig.updateChecked is false. Only then does it run the caller's block. An
 * exception from any of these steps becomes an AppException for error. A returned response goes
 * through executeResponse, which either hands its data to success or throws into error. The
 * dismiss signal is posted on both paths, even when no dialog was shown.
 */
package com.welrovex.novelvideos.app.ext

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.ext.util.loge
import com.free.baselib.network.AppException
import com.free.baselib.network.BaseResponse
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 发起请求，并且自动管理 loading 加载状态
 */
internal fun <T> BaseViewModel.request(
    isShowDialog: Boolean,
    loadingMessage: String,
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit
): Job = viewModelScope.launch {
    if (isShowDialog) {
        this@request.loadingChange.showDialog.postValue(
            loadingMessage
        )
    }
    runCatching {
        // The lock serialises only this setup, not block(), so concurrent requests do not each
        // call initUser or the version check.
        requestMutex.withLock {
            if (TextUtils.isEmpty(UserInfoManager.token)) {
                val response = withContext(Dispatchers.Default) {
                    NetworkApi.getApiService().initUser()
                }
                if (response.isSucces()) {
                    // The token is checked again before saving, so a token already stored by then
                    // is not overwritten.
                    response.data?.let { init ->
                        if (TextUtils.isEmpty(UserInfoManager.token)) {
                            // 仅进行 token 的存储及基础配置更新
                            UserInfoManager.saveToken(init.token)
                            // isLoggedIn and isNewUser are set only when a token is actually saved
                            // here.
                            NetworkConfig.isLoggedIn = true
                            init.userInfo?.let { user ->
                                user.userId
                                NetworkConfig.isNewUser = user.is_new()
                            }
                        }
                    }
                } else when (response.responseCode) {
                    "1221", "1105" -> {
                    }
                }
            }
            // 尚未检查过版本更新时执行一次升级检查
            if (!NetworkConfig.updateChecked) {
                // A failed or data-less response leaves updateChecked false, so the next request
                // retries the check.
                val response = withContext(Dispatchers.Default) {
                    NetworkApi.getApiService().getUpdateVersion()
                }
                if (response.isSucces()) {
                    response.data?.let { uv ->
                        if (!NetworkConfig.updateChecked) {
                            NetworkConfig.updateChecked = true
                            // The update info is published only with the first successful check.
                            AppEventHub.getInstance().updateVersion.setValue(uv)
                        }
                    }
                } else when (response.responseCode) {
                    "1221", "1105" -> {
                    }
                }
            }
        }
        // An exception from initUser or the version check skips block() and goes straight to
        // onFailure.
        block()
    }.onFailure { e ->
        this@request.loadingChange.dismissDialog.postValue(false)
        e.message?.loge()
        e.printStackTrace()
        // handleException keeps an AppException as it is and wraps anything else with code "-1".
        error.invoke(e.handleException())
    }.onSuccess {
        this@request.loadingChange.dismissDialog.postValue(false)
        // Catches the AppException that executeResponse throws for a non-success code, as well as
        // anything thrown inside success, and routes both to error.
        runCatching {
            executeResponse(it as BaseResponse<Any?>) { t -> success(t as T) }
        }.onFailure { e ->
            e.message?.loge()
            e.printStackTrace()
            error.invoke(e.handleException())
        }
    }
}

/**
 * The failure as the callers' error type: an AppException as it is, anything else (an IOException
 * from the connection, a parse error) with code "-1" and its message.
 */
internal fun Throwable.handleException(): AppException =
    this as? AppException ?: AppException("-1", message ?: toString(), stackTraceToString())
