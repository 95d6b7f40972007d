package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

/*
{

    "is_sign": 0,
    "today_sign": 0,
    "sign_arr": [
      {
        "day": 1,
        "gold": 10,
        "give": 1,
        "status": 0,
        "is_today": 0
      },
      {
        "day": 2,
        "gold": 10,
        "give": 1,
        "status": 0,
        "is_today": 0
      }
    ]
  }
*/
data class SignBean(
    var is_sign: Int,
    var today_sign: Int,
    var sign_arr: ArrayList<SignDayBean>
) : Serializable
