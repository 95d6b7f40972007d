/*
 * Serializable holder for attribution fields and a platform value, all nullable strings.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class DSP(
    var attributed: String?,
    var attribution_vid: String?,
    var attribution_id: String?,
    var attribution_name: String?,
    var attribution_url: String?,
    var platform: String?
) : Serializable
