/*
 * Serializable data holder for an id, a show flag with its TTL, price fields and unit, and integer
 * status codes.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class YearBuyBean (
    var newId: String,
    var is_show: Boolean,
    var is_show_ttl: Long,
    var formatMoney: String?,
    var countryPrice: Double,
    var countryUnit: String,
    var is_get: Int,
    val roll_status: Int,
    val vid: String
):Serializable
