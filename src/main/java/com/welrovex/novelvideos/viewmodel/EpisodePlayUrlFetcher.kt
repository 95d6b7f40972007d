/*
 * Requests one episode's play url, sending dramaNo as "id" and vid as "vid", and returns only the
 * response data, which may be null.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData

class EpisodePlayUrlFetcher(
    private val dramaNo: String,
    private val vid: String
) : suspend () -> VideoPlayerUrlData? {
    override suspend fun invoke(): VideoPlayerUrlData? {
        val params = mapOf(
            "id" to dramaNo,
            "vid" to vid
        )
        return NetworkApi.getApiService().getVideoDramaSite(params).data
    }
}
