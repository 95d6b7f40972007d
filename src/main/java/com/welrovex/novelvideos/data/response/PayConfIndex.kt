/*
 * Serializable plan fields, all non-null; only is_auto and id can be reassigned.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class PayConfIndex(
    var is_auto: Int,
    val time: Int,
    var id: Int,
    val freeDay: Int,
    val tag: String,
    val promotion_num: Int,
    val money: String
): Serializable
