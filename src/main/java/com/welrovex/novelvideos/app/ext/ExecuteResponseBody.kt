/*
 * Unwraps a BaseResponse: a successful one passes responseData to the success block, and any other
 * one ends in an AppException built from its code and message. For codes 1221 and 1105 it first
 * calls UserInfoManager.loginOut1221_1105 and posts an EventMessage(-1, 9) on the default event
 * bus.
 */
package com.welrovex.novelvideos.app.ext

import android.util.Log
import com.free.baselib.network.AppException
import com.free.baselib.network.BaseResponse
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 解析服务器返回的数据
 * @param response 服务器返回的数据
 * @param success 成功回调
 */
suspend fun executeResponse(
    response: BaseResponse<Any?>,
    success: suspend CoroutineScope.(Any?) -> Unit,
) {
    coroutineScope {
        if (response.isSucces()) {
            success(response.responseData)
        } else {
            when (response.responseCode) {
                "1221", "1105" -> {
                    UserInfoManager.loginOut1221_1105()
                    AppInfoHelper.getDefault().post(EventMessage(-1, 9))
                    Log.e("getResponseCode", "1221")
                }
            }
            // Thrown for every non-success code, including 1221 and 1105, so callers always see
            // the failure in their error path after the logout side effects.
            throw AppException(response.responseCode, response.responseMsg, response.responseMsg)
        }
    }
}
