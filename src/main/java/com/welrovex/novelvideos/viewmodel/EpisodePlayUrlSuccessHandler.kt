/*
 * Publishes a fetched play url to the player by tagging the data with the page source and web2App
 * flag given at construction. It then sets a successful PlayerUiState on playUrlState.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData

class EpisodePlayUrlSuccessHandler(
    private val pageFrom: String?,
    private val web2App: Boolean,
    private val model: PlayerViewModel
) : (VideoPlayerUrlData?) -> Unit {
    override fun invoke(data: VideoPlayerUrlData?) {
        data?.apply {
            this.pageFrom = this@EpisodePlayUrlSuccessHandler.pageFrom
            this.web2App = this@EpisodePlayUrlSuccessHandler.web2App
        }
        // This runs even when data is null, so the state reports success with no data.
        model.playUrlState.value = PlayerUiState(
            isSuccess = true,
            data = data
        )
    }
}
