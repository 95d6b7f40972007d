/*
 * Serializable user record that defaults user_id to 0 and the nullable gold to an empty String.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class GetKBean(
    val user_id: Int = 0,
    val gold: String? = "",
) : Serializable
