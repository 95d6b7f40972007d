package com.welrovex.novelvideos.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * 发放 金币
 */
@Parcelize
data class FirstLoginRewards(
    var task_id: Int,
    var send: String?,
    var coins: Int,
) : Parcelable, Serializable
