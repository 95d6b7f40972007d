/*
 * One SignItemBean entry; every field is non-null and only id is an Int.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class SignItemBean(
    var id: Int,
    val vid: String,
    var name: String,
    var num: String, //数量
    val detail: String,
    var coupon_code: String, //优惠卷code
    val type: String
) : Serializable
