package com.welrovex.novelvideos.data.response

import java.io.Serializable

/**
 * The state of an order: status "1" once it is paid.
 */
data class OrderPayRetBean(
    val status: String?,
    val trade_no: String?
) : Serializable
