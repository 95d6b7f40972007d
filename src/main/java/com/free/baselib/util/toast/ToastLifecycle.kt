package com.free.baselib.util.toast

import android.app.Application

/**
 * The application the toasts are shown from; BaseApp sets it when it is created.
 */
object ToastLifecycle {
    lateinit var application: Application
}
