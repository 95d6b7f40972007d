/*
 * Pairs an id and title with a selection flag that defaults to false.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class FeedbackBean(
    var id: Int,
    var title: String,
    var isSelect: Boolean = false
): Serializable
