/*
 * Adds to OrderBean an orderId that Gson reads from JSON key orderid.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

data class PayParamsBean(@b("orderid") val orderId: kotlin.String): OrderBean(), Serializable
