/*
 * Describes one VIP pricing option; only oriMoney has a default, so every other argument must be
 * passed.
 */
package com.welrovex.novelvideos.data.response

data class VipConfBean(
    var id: String,
    var oriMoney: Float = 0f,
    var money: String,
    var formatMoney: String,
    var give: String?,
    var time:Int,
    var less:Float?,
    var countryUnit:String,
    var countryPrice:Double
)
