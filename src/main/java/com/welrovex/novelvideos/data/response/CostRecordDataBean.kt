/*
 * Nullable list of cost records plus a count that defaults to zero.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class CostRecordDataBean(
    val list: ArrayList<CostRecordBean>?,
    val count : Int = 0
): Serializable
