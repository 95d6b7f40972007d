/*
 * Holds one episode record from a response. Nearly all fields are nullable strings that callers
 * must null-check, while request and screen_mode default to empty strings.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class EpisodeNewInfoBean(
    var vid: String?,
    var name: String?,
    var vip: String?,
    var thumb: String?,
    var drama_id: String?,
    var dramaNum: String?,
    var dramaUrl: String?,
    var publishCount: String?,
    var videoDetails: String?,
    var praiseStatus: String?,
    var praiseCnt: Int?,
    var publish_at: String?,
    var request:String = "",
    var screen_mode : String ="",
    var label: List<TheaterTagBean>?,

): Serializable
