/*
 * Wraps a nullable list of banner groups for serialization.
 */
package com.welrovex.novelvideos.data.response

data class BannerDataBean(
    val list: List<BannerDataListBean>?
): java.io.Serializable
