/*
 * Holds a string status, nullable SignItemBean list and integer roll_status.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class SignInDataBean(
    val status: String,
    val roll_arr: List<SignItemBean>?,
    val roll_status: Int
) : Serializable
