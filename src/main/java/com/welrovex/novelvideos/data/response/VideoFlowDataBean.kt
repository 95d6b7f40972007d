/*
 * Groups a feed's sections, each a nullable VideoFlowBean, so a response may leave out any section
 * and still serialize as one value.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class VideoFlowDataBean(
    var hit_video: VideoFlowBean?, // 爆款剧场版块
    var avenger_video: VideoFlowBean?, // 复仇爽剧版块
    var dominating_ceo_video: VideoFlowBean?, // 霸总至宠版块
    var rank_total: VideoFlowBean?, // 热榜榜单
    var bannerList: VideoFlowBean?, // banner版块
    var recentHistoryList: VideoFlowBean?, // 历史记录版块
): Serializable
