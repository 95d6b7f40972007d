package com.welrovex.novelvideos.app.ext

import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.network.AppException
import com.free.baselib.network.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

internal val requestMutex = Mutex()

/**
 * 在 ViewModel 作用域内发起请求
 * @param block 请求体
 * @param success 成功回调
 * @param error 失败回调
 * @param showDialog 是否显示加载弹窗
 */
fun <T> BaseViewModel.requestWithLoading(

    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showDialog: Boolean = false,

    ): Job {
    // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
    // returned Job lets the caller cancel it earlier.
    return request(
        showDialog,
        "请求网络中...",
        block,
        success,
        error
    )

}

/**
 * The same request for callers that name the ViewModel as the first argument.
 */
fun <T> requestWithLoading(
    viewModel: BaseViewModel,
    request: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = viewModel.requestWithLoading(request, success, error)
