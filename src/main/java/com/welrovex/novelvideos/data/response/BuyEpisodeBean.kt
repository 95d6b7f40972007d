/*
 * Serializable bundle of a VideoData with a status code, an optional url, and gold and dramaNum
 * counts.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class BuyEpisodeBean(
    var video: VideoData,
    val status: Int,
    val url: String?,
    var gold: Int,
    var dramaNum:Int
):Serializable
