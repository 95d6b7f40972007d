/*
 * Wraps a server reply as a code, a message, a server time and a typed payload, and exposes them
 * through the BaseResponse accessors.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class ApiResponse<T>(
    val code: String,
    val message: String,
    val servertime: Long,
    val data: T
) :
    com.free.baselib.network.BaseResponse<T>(), Serializable {
    override fun getResponseData(): T {
        return data
    }

    override fun getResponseCode(): String {
        return code
    }

    override fun getResponseMsg(): String {
        return message
    }

    fun getsServertime(): Long {
        return servertime
    }

    /**
     * A reply counts as successful only when code is exactly the string "0".
     */
    override fun isSucces(): Boolean {
        return code == "0"
    }

}
