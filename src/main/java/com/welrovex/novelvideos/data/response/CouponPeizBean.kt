/*
 * Pairs exchange_num with num, both non-null strings; Java-serializable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class CouponPeizBean(
    val exchange_num: String,
    val num: String
):Serializable
