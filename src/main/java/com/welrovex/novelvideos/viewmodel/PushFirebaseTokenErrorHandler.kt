/*
 * Error callback for the push-token upload whose invoke ignores every AppException.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException

/**
 * 忽略错误信息
 */
object PushFirebaseTokenErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
    }
}
