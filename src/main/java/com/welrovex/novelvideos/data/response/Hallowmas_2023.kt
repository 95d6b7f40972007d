/*
 * Serializable holder for a switch value, VIP tag and product id.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Hallowmas_2023(
    var switcher:Int,
    var user_vip_tag:String,//用户vip标签
    var skuId:String,//商品id
) : Serializable
