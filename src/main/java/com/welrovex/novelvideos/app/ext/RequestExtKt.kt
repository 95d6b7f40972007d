package com.welrovex.novelvideos.app.ext

import androidx.lifecycle.viewModelScope
import com.free.baselib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

private val requestMutex = Mutex()

/**
 * 在 ViewModel 作用域内发起请求
 * @param requestBlock 请求体
 * @param success 成功回调
 * @param error 失败回调
 * @param showLoading 是否显示加载弹窗
 */
fun BaseViewModel.requestWithLoading(

    requestBlock: suspend () -> Unit,
    success: (Unit) -> Unit,
    error: (msg: String) -> Unit,
    showLoading: Boolean = false,

    ): Job {
    // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
    // returned Job lets the caller cancel it earlier.
    return viewModelScope.launch {
        request(
            showLoading,
            this@requestWithLoading,
            "请求网络中...",
            requestBlock,
            success,
            error
        )
    }

}
