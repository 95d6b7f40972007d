package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.DspData

/**
 * Calls the same getAttVid endpoint as AttVidFetcher; only the paired handlers differ.
 */
class AttVid01Fetcher : suspend () -> DspData? {
    override suspend fun invoke(): DspData? {
        return NetworkApi.getApiService().getAttVid()
    }
}
