package com.free.baselib.util

import android.util.Log

/**
 * Debug logging, written only while showLog is on.
 */
object LogUtils {

    var showLog = false

    fun debugInfo(tag: String, msg: String) {
        if (showLog) {
            Log.d(tag, msg)
        }
    }
}
