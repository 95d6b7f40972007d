/*
 * Pairs a type string with its nullable list of XBannerBean entries.
 */
package com.welrovex.novelvideos.data.response

data class BannerDataListBean(
    val type: String?,
    val list: List<XBannerBean>?
): java.io.Serializable
