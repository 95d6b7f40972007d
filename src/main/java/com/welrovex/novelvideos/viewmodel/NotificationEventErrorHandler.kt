/*
 * Error callback for the notification-event report whose invoke ignores every AppException.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException

/**
 * 忽略错误信息
 */
object NotificationEventErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {

    }
}
