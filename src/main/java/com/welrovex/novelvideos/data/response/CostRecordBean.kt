/*
 * One cost record entry, with every field a nullable string; Java-serializable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class CostRecordBean(
    val decr: String?,
    val source: String?,
    val videoName: String?,
    val dramaNum: String?,
    val time: String?,
):Serializable
