/*
 * A Serializable ad setting holding an integer switch, a sku id and a user id, all nullable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class PromotionAd(

        var /** 开关*/ switcher: Int?,
        var skuId: String?,
        var user_id: String?,
        ): Serializable
