/*
 * Holds currency and subscription PayConfBean lists; either list may be null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class Skus(
    var currency_skus: ArrayList<PayConfBean>?,
    var subscription_skus: ArrayList<PayConfBean>?
) : Serializable
