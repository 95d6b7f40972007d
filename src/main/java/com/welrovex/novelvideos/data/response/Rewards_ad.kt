package com.welrovex.novelvideos.data.response

import java.io.Serializable

/*
   "rewards_ad": {
        "btn_disable": false,
        "total_cnt": 5,
        "received_cnt": 0,
        "bonus": 10
    }
 */
data class Rewards_ad(
    /**
     *  false 按钮能点击   true:按钮不能点击
     * */
    var btn_disable: Boolean?,
    var total_cnt: Int?,
    var received_cnt: Int?,
    var bonus: Int?
) : Serializable
