/*
 * Serializable bonus record whose four fields (minutes, bonus, coins and url) are all nullable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class TaskBonus(
    var minutes: Int?,
    var bonus: String?,
    var coins: Int?,
    var url: String?,
) : Serializable
