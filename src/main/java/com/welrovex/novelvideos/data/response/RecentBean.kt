/*
 * One recent short-drama entry with its tag list; every field is nullable and the whole is
 * Serializable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class RecentBean(
    var vid: String?, //短剧id
    var name: String?, //短剧名
    var thumb: String?, //封面图
    var watch_percentage: Float?, //观看百分比进度
    var label: List<TheaterTagBean>?,
    var frm: String?,
): Serializable
