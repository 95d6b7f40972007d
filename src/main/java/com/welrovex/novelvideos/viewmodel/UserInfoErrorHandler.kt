/*
 * On a failed user info request, sets the app-wide loginStateLiveData to "0". The check always
 * passes because type is fixed.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.AppEventHub

/**
 * 错误处理器
 */
class UserInfoErrorHandler : (AppException) -> Unit {

    private val type = "public_new"

    override fun invoke(exception: AppException) {
        if (type == "public_new") {
            AppEventHub.getInstance().loginStateLiveData.value = "0"
        }
    }
}
