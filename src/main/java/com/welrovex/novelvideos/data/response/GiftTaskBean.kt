/*
 * Serializable record of one gift task in which every field is nullable. Only start has a default,
 * 0, so callers may leave it out.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class GiftTaskBean(
    var id: String?,
    var iden: String?,
    var name: String?,
    var task_num: Int?,
    var task_bonus: List<TaskBonus>?,
    var finish_num: Int?,
    var ref_task_bonus_idx: Int?,
    var task_completed: Boolean?,
    var max: Int?,
    var start: Int? = 0
) : Serializable
