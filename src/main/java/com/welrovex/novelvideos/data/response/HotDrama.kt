package com.welrovex.novelvideos.data.response

import java.io.Serializable

/**
 * Only vid is non-null; every other field may be absent.
 */
data class HotDrama(
    var vid:String,
    var name:String?,//名称
    var thumb:String?,//封面图
    var thumb_horizontal:String?,//横屏封面图
    var total_episode_number:Int?,//视频总集数
    var publishCount:Int?,//更新至集数
    var publish_at: String?,//上一集更新时间
    var videoDetails: String?,//剧详情
    var videoHotNum:Long?, //热度
) : Serializable
