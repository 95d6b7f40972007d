package appcontext

import android.app.Application
import android.content.Context

/**
 * Holds the application, set once by App.onCreate, for code that has no Context of its own. The
 * callers read it under several names; all of them return the same application.
 */
object AppContextHolder {

    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    val appContext: Context
        @JvmName("appContextValue") get() = application

    @JvmStatic fun getAppContext(): Context = application
    @JvmStatic fun appContext(): Context = application
    @JvmStatic fun getContext(): Context = application
    @JvmStatic fun context(): Context = application
    @JvmStatic fun get(): Context = application
    @JvmStatic fun applicationContext(): Context = application
    @JvmStatic fun getApp(): Application = application
    @JvmStatic fun app(): Application = application
    @JvmStatic fun getApplication(): Application = application

    /** The video cache server, built once by the player screen. */
    @JvmStatic
    var videoCacheServer: proxycache.CacheComponent? = null
}
