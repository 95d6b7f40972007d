package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.ApiResponse
import com.welrovex.novelvideos.data.response.UserInfoDataBean

/**
 * 获取用户信息
 */
class UserInfoFetcher : suspend () -> ApiResponse<UserInfoDataBean> {
    /**
     * Returns the user info response directly from the api.
     */
    override suspend fun invoke(): ApiResponse<UserInfoDataBean> {
        return NetworkApi.getApiService().getUserInfo()
    }
}
