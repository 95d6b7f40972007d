package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.ApiResponse
import com.welrovex.novelvideos.data.response.FindVideoInfo

/**
 * Returns the selection video response straight from the api.
 */
class SelectionVideoFetcher : suspend () -> ApiResponse<FindVideoInfo> {
    override suspend fun invoke(): ApiResponse<FindVideoInfo> {
        return NetworkApi.getApiService().getSelectionVideo()
    }
}
