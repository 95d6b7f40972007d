/*
 * Holds one theater-list response: ranking and top episode entries, a paged list with its count,
 * three ranking lists with editable titles and two video items, all Java-serializable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class TheaterListDataBean(
        val rankInfo: List<EpisodeInfoBean>?,
        val topInfo: EpisodeInfoBean?,
        val list: ArrayList<EpisodeInfoBean>?,
        val count: Int = 0,
        val rankTotal: List<EpisodeInfoBean>?,
        val rankNew: List<EpisodeInfoBean>?,
        val rankUp: List<EpisodeInfoBean>?,
        val masterOne : VideoInfoItemBean?,
        val masterTwo : VideoInfoItemBean?,
        var rankTotalTitle: String?,
        var rankNewTitle: String?,
        var rankUpTitle: String?
) : Serializable
