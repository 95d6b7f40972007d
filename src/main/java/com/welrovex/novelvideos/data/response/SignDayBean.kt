package com.welrovex.novelvideos.data.response

import java.io.Serializable

/*
{
        "day": 1,
        "gold": 10,
        "give": 1,
        "status": 0,
        "is_today": 0
      },
 */
data class SignDayBean(
    var day: Int,
    var gold: Int,
    var give: Int,
    var status: Int,
    var icon: String,
    var is_today: Int,
    var today_sign: Int = 0,
) : Serializable
