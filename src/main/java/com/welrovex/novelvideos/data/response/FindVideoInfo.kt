/*
 * Wraps one nullable SelectionVideo in a Serializable container.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class FindVideoInfo(
    var selection_video: SelectionVideo?,
): Serializable
