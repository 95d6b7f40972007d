/*
 * Serializable response holding a single Hallowmas_2023 value that cannot be null.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Switcher(
    var hallowmas_2023: Hallowmas_2023
) : Serializable
