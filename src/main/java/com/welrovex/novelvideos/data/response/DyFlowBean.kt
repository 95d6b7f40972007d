/*
 * Serializable feed section holding display settings, an EpisodeInfoBean list and a string list.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class DyFlowBean(
    var title: String?,
    var display_count: Int?,
    var sort: Int?,
    var ui_type: String?,
    var type: Int,
    var list: ArrayList<EpisodeInfoBean>?,
    var male_list: ArrayList<String>?
) : Serializable
