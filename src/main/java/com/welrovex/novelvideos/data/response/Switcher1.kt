/*
 * Serializable response carrying a watch_promotion_sku string that may be null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Switcher1(
    var watch_promotion_sku: String?,
) : Serializable
