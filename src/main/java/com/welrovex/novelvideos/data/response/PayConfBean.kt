/*
 * Serializable data class for one payment option: price, currency unit, amounts, subscription and
 * promotion fields, plus optional Play Billing product details and linked beans.
 */
package com.welrovex.novelvideos.data.response

import com.android.billingclient.api.ProductDetails

import java.io.Serializable

/**
 * Nullable Int counts default to 0 but may still be null; isSelect and isHalloween start false.
 */
data class PayConfBean(
    var countryPrice: Double,
    var countryUnit: String,
    var id: String,
    var money: String,
    var formatMoney: String,
    var gold: Int? = 0,
    var give: Int? = 0,
    var giveMoney: Int? = 0,
    var time: Int? = 0,
    var subs_iden: String?,
    var tag: String?,
    var promotion_num: Int?,
    var freeDay: Int?,
    var is_auto: Int?,
    var isSelect: Boolean = false,
    var products: ProductDetails?, // 商品信息
    var lowItemBean: NewVipItemBean?, // 商品信息
    var highItemBean: NewVipItemBean?, // 商品信息
    var payConf: PayConfIndex?,
    var isHalloween: Boolean = false
) : Serializable
