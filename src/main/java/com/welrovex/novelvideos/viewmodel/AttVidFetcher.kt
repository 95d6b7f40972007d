package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.DspData

/**
 * Suspend call that hands back the api's DspData as is; a null result is passed through.
 */
class AttVidFetcher : suspend () -> DspData? {
    override suspend fun invoke(): DspData? {
        return NetworkApi.getApiService().getAttVid()
    }
}
