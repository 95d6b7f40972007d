/*
 * Wraps one page of EpisodeNewInfoBean items with paging counts, and every field is nullable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class FindNewVideoInfo(
    var page: String?,
    var pageSize: String?,
    var count: Int?,
    var pages: Int?,
    var list: List<EpisodeNewInfoBean>?,
): Serializable
