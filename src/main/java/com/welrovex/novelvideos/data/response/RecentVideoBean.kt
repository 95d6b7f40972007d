/*
 * A Serializable wrapper holding a nullable list of RecentBean entries.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class RecentVideoBean(
    var list: List<RecentBean>?,
): Serializable
