package com.free.baselib.network

/**
 * A failed request: the server's code and message, and a detail text for the log.
 */
class AppException(val errCode: String, val errorMsg: String, val errorLog: String?) : Exception(errorMsg) {
    val errorCode: String get() = errCode

    fun getCode(): String? = errCode

    /** The server's message under the name the view models read. */
    val errMessage: String get() = errorMsg
}
