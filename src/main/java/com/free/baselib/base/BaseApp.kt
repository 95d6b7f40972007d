package com.free.baselib.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.free.baselib.util.ActivityPageManager
import com.free.baselib.util.toast.ToastLifecycle

/**
 * The application context, set when the application is created.
 */
lateinit var appContext: Application
    private set

/**
 * Base application: owns an app-wide ViewModelStore, and keeps the activity stack of
 * ActivityPageManager through the activity lifecycle callbacks.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    val mAppViewModelStore = ViewModelStore()

    var viewModelFactory: ViewModelProvider.Factory? = null

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ToastLifecycle.application = this
        registerActivityLifecycleCallbacks(ActivityPageManager.getInstance())
    }
}
