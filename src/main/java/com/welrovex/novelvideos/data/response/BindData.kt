/*
 * Serializable holder for a task id, plus an optional coin count and optional user info.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class BindData(
    var task_id:String,
    var coins:Int?,
    var user_info:UserInfo?
):Serializable
