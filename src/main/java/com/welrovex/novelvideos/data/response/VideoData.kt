/*
 * Holds one video's catalog details, such as episode counts, thumbnails and tag labels, as a
 * Serializable value; only label is non-null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class VideoData(
    var vid : String?,
    var name : String?,
    var thumb : String?,
    var thumb_horizontal : String?,
    var total_episode_number : Int?,
    var publishCount : Int?,
    var publish_at : String?,
    var videoDetails : String?,
    var videoHotNum : String?,
    var praiseCnt : Int?,
    var label : MutableList<TheaterTagBean>
): Serializable
