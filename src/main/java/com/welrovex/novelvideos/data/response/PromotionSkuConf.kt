/*
 * A Serializable wrapper around a nullable list of PayConfBean entries.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class PromotionSkuConf(
        var list: ArrayList<PayConfBean>?
        ): Serializable
