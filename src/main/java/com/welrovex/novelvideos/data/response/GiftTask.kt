/*
 * Serializable gift-task payload with an optional task list, promotion ad and version string.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class GiftTask(
    var list: ArrayList<GiftTaskBean>?,
    var promotion_ad: PromotionAd?,
    var version: String?,
) : Serializable
