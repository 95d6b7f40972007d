package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.FindVideoInfo

/**
 * Returns the selection video info, or null, straight from the api.
 */
class SelectionVideoFetcher : suspend () -> FindVideoInfo? {
    override suspend fun invoke(): FindVideoInfo? {
        return NetworkApi.getApiService().getSelectionVideo()
    }
}
