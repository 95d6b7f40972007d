/*
 * Groups EpisodeInfoBean entries under a title; every field is nullable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class SelectionVideo(
    var title: String?,
    var list: List<EpisodeInfoBean?>?
) : Serializable
