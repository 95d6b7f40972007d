/*
 * Serializable row of display strings, where Gson's SerializedName annotation is imported under
 * the alias b.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

class ChargeRecordBean(
    val title: String,
    @b("memo")
    val money: String?,
    val incrGold:String?,
    val status: String?,
    val time: String?,
    val num_str: String?
):Serializable
