/*
 * Serializable holder for an optional display_count value.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Config(
    val display_count:Int?
):Serializable
