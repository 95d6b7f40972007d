/*
 * Serializable geolocation record whose four fields are all non-null Strings.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Geo(
    var src: String,
    var country_code: String,
    var name: String,
    var region: String,
) : Serializable
