package com.welrovex.novelvideos.data.enity

/**
 * The fields read from a purchase's original JSON.
 */
class OrginPayBean {
    var orderId: String? = null
    var productId: String = ""
    var purchaseToken: String? = null
}
