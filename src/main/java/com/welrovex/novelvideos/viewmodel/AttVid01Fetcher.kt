/*
 * Suspend function object that calls getAttVid on the api service and returns the whole
 * ApiResponse wrapper unchanged.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.DspData
import com.welrovex.novelvideos.data.response.ApiResponse

class AttVid01Fetcher : suspend () -> ApiResponse<DspData> {
    override suspend fun invoke(): ApiResponse<DspData> {
        return NetworkApi.getApiService().getAttVid()
    }
}
