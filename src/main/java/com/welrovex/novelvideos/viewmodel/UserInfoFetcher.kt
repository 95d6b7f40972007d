package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.UserInfoDataBean

/**
 * 获取用户信息
 */
class UserInfoFetcher : suspend () -> UserInfoDataBean? {
    /**
     * Returns the user info response, or null, directly from the api.
     */
    override suspend fun invoke(): UserInfoDataBean? {
        return NetworkApi.getApiService().getUserInfo()
    }
}
