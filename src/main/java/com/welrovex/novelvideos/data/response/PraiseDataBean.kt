/*
 * A Serializable praise count and status; either may be null when absent.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class PraiseDataBean (
    val praiseCnt: Int?, //点赞数量
    val praiseStatus: String?, //点赞状态
): Serializable
