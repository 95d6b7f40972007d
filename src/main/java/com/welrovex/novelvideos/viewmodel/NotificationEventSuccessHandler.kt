/*
 * Success callback for the notification-event report whose invoke ignores whatever response
 * arrives.
 */
package com.welrovex.novelvideos.viewmodel

/**
 * 忽略返回数据
 */
object NotificationEventSuccessHandler : (Any?) -> Unit {

    override fun invoke(saveBean: Any?) {

    }
}
