/*
 * Serializable response holding one subscription's sku_id, which may be null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Subscription(
    var sku_id: String?,
) : Serializable
