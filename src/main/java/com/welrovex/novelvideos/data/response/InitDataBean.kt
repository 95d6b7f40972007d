/*
 * Serializable result that pairs a token with optional user info.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class InitDataBean(
    val token: String,
    val userInfo: UserInfoBean?
):Serializable
