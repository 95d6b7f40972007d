/*
 * Bundles a video's playback fields into one Serializable value; every field except url stays
 * mutable after construction.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class VideoPlayerUrlData(
    var video: VideoData?,
    val url: String?,
    var vid: String?,
    var id: Int,
    var name: String,
    var thumb: String,
    var pageFrom: String?,
    var web2App:Boolean?,
) : Serializable {

}
