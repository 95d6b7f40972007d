/*
 * Success callback for the push-token upload whose invoke ignores the returned map, null included.
 */
package com.welrovex.novelvideos.viewmodel

/**
 * 忽略返回数据
 */
object PushFirebaseTokenSuccessHandler : (Map<String, String>?) -> Unit {

    override fun invoke(saveBean: Map<String, String>?) {

    }
}
