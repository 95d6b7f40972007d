/*
 * Serializable page of ChargeRecordBean rows whose list may be null and whose count defaults to 0.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class ChargeRecordDataBean(
    val list: ArrayList<ChargeRecordBean>?,
    val count:Int = 0
):Serializable
