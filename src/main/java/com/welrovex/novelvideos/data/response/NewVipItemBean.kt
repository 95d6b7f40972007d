package com.welrovex.novelvideos.data.response

import java.io.Serializable

/**
 * One priced phase of a subscription offer: its offer token, price in micros, currency and the
 * store's formatted price.
 */
data class NewVipItemBean(
    var offerToken: String?,
    var priceAmountMicros: Long?,
    var priceCurrencyCode: String?,
    var formattedPrice: String?
) : Serializable
