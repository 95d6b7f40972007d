/*
 * Suspend function object that calls getAttVid on the api service and hands back the full
 * ApiResponse, leaving unwrapping to the caller.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.DspData
import com.welrovex.novelvideos.data.response.ApiResponse

class AttVidFetcher : suspend () -> ApiResponse<DspData> {
    override suspend fun invoke(): ApiResponse<DspData> {
        return NetworkApi.getApiService().getAttVid()
    }
}
