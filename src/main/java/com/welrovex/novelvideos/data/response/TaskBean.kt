/*
 * Serializable pair of an optional GiftTaskBean and a gold count that cannot be null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class TaskBean(
    var task: GiftTaskBean?,
    var gold: Int
) : Serializable
