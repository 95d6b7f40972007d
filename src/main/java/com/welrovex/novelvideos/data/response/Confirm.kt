/*
 * Holds one redirect URL from a response, serializable for passing whole.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Confirm(
    var redirect_url: String
):Serializable
