/*
 * Writes debug and error log lines under the shared tag LogExt.
 */
package com.free.baselib.ext.util

import android.util.Log

private const val TAG = "LogExt"

object LogExt {
    fun logD(msg: String) {
        Log.d(TAG, msg)
    }
}

fun String.loge() {
    Log.e(TAG, this)
}
