/*
 * Sets up process-wide state when the application starts: the request language from the locale,
 * shared handlers and context, an application-scoped event ViewModel, and the toast, player,
 * page-state and attribution libraries. It also chooses how AppLovin is initialized. A GlobalScope
 * coroutine sends a region request while a timeout task waits on mainHandler for 3000 ms.
 * recursionRequest and cancelGdprJob both take initMutex and test isFirst, so only the first of
 * them to get there initializes AppLovin. A later locale change that no longer matches
 * NetworkConfig.language finishes every activity, kills the listed processes and exits.
 */
package com.welrovex.novelvideos.app

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.multidex.MultiDex
import androidx.room.Room
import appcontext.AppContextHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.free.baselib.R as BaseLibR
import com.free.baselib.base.BaseApp
import com.free.baselib.util.ActivityPageManager
import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.js.player.exo.ExoMediaPlayerFactory
import com.js.player.player.player.VideoViewConfig
import com.js.player.player.player.VideoViewManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.database.MyDatabase
import com.welrovex.novelvideos.app.event.EventViewModel
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback1
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback2
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.data.manager.ConsDataManager
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

class App : BaseApp() {

    /**
     * This Runnable is posted on mainHandler as the request timeout. recursionRequest removes it
     * once a reply or a final error arrives, so it must be assigned before that coroutine can
     * finish.
     */
    var timeoutTask: AppInitTask? = null

    /**
     * One-shot guard for AppLovin initialization, read and cleared only while initMutex is held;
     * onCreate sets it back to true before launching the request.
     */
    var isFirst: Boolean = true

    companion object {
        /**
         * Assigned as the first step after super.onCreate; instance() uses !!, so calling it
         * before then throws NullPointerException.
         */
        var instance: App? = null

        // The running application, for callers that read it as a call.
        fun instance(): App = instance!!

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException, and the same holds for appContext.
         */
        @JvmStatic
        lateinit var appHandler: Handler
        @JvmStatic
        var appTag = ""
        lateinit var appContext: Context

        var isInitialized = false
        var isReady = false
        var isConfigured = false

        var environment: String = ""

        /**
         * Filled in onCreate from this App's own viewModelStore, so one EventViewModel serves the
         * whole process; the top-level eventViewModel reads it lazily.
         */
        lateinit var eventViewModelInstance: EventViewModel

        var isForeground = false
        var billingProxyFlag = false
        var startedActivities = 0
        var inBackground = false
        var isMainAlive = false
        var isDirectLink = false
        var launchUri = ""
        var isLqdUser = false
        var launchCount: Int = 0
        var isAppCreated = false

        // Initialize a semaphore with one permit
        val initSemaphore = Semaphore(1, 0)

        /**
         * A Handler built with no looper argument binds to the looper of the thread that first
         * loads this companion; the timeout task is posted and removed through it.
         */
        val mainHandler = Handler()
        /**
         * Serializes the isFirst check between the region request coroutine and cancelGdprJob,
         * which can run on different threads.
         */
        val initMutex = Mutex()
        // True until MainFragment01 has counted this process start.
        var isColdLaunch = true
        // The start path MainFragment01 takes; reset to false when its view goes.
        var isWarmStart = false
        var guidePayShown = false
        // The launch link MainActivity stores, under the name MainFragment01 reads and clears.
        var deeplinkUrl: String
            get() = launchUri
            set(value) { launchUri = value }

        /**
         * When british is true, AppLovin's terms and privacy-policy flow is turned on, with both
         * links read from string resources. Callers pass true for an EU answer or a non-retried
         * error, and false for a non-EU answer. The SDK is built with these settings, given the
         * max mediation provider and initialized with an empty completion callback.
         */
        fun initAppLovin(british: Boolean) {
            var mData = AppLovinSdkSettings(AppContextHolder.getAppContext())
            mData.termsAndPrivacyPolicyFlowSettings.isEnabled = british
            mData.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri =
                Uri.parse(AppContextHolder.getAppContext().resources.getString(R.string.URL_PRIVACY_POLICY))
            mData.termsAndPrivacyPolicyFlowSettings.termsOfServiceUri =
                Uri.parse(AppContextHolder.getAppContext().resources.getString(R.string.URL_SERVE_AGREEMENT))
            var sdk = AppLovinSdk.getInstance(
                mData, AppContextHolder.getAppContext()
            )
            sdk.setMediationProvider("max")

            AppLovinSdk.getInstance(AppContextHolder.getAppContext()).settings.isCreativeDebuggerEnabled =
                false
            // Disabling verbose logging
            mData.setVerboseLogging(false)
            sdk.initializeSdk {
            }
        }

    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Runs right after super, so classes kept in secondary dex files can load before onCreate
        // uses them.
        MultiDex.install(this)
    }

    /**
     * Asks the server whether the user is in the EU and initializes AppLovin accordingly,
     * retrying after connection errors.
     */
    suspend fun recursionRequest() {
        // runCatching turns any failure of the isEu call into a Result, so the branch below can
        // read the error message instead of throwing.
        val result = runCatching {
            val apiService = NetworkApi.getApiService()
            apiService.isEu()
        }
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val response = result.getOrThrow()
            // Under the lock only the first completion acts: it clears isFirst and removes the
            // timeout task if that task is still pending.
            initMutex.withLock {
                if (isFirst) {
                    isFirst = false
                    mainHandler.removeCallbacks(timeoutTask!!)
                    // A missing is_eu counts as non-EU. For example, data == null or is_eu == null
                    // leads to the else branch, which sets the GDPR area to false and initializes
                    // without the consent flow.
                    val isEu = response.data?.is_eu
                    if (isEu != null && isEu) {
                        initAppLovin(true)
                    } else {
                        ConsDataManager.getInstance()?.setGdprArea(false)
                        try {
                            // The Semaphore release throws IllegalStateException when no permit is
                            // held; the catch absorbs that.
                            initSemaphore.release()
                        } catch (_: Exception) {
                            // Exception when calling initSemaphore.release()
                        }
                        initAppLovin(false)
                    }
                }
            }
        } else {
            val errorMsg = exception.message
            // Only these two messages count as transient. An error whose message contains "resolve
            // host" waits 400 ms and calls this method again, and this repeats for as long as the
            // message keeps matching. The timeout task can still fire meanwhile.
            if (errorMsg == "connection closed" || errorMsg?.contains("resolve host") == true) {
                delay(400)
                recursionRequest()
            } else {
                // Any other error also settles the choice. The timeout task is removed even when
                // isFirst is already false, and a first arrival initializes AppLovin with the
                // consent flow on.
                initMutex.withLock {
                    mainHandler.removeCallbacks(timeoutTask!!)
                    if (isFirst) {
                        isFirst = false
                        initAppLovin(true)
                    }
                }
            }
        }
    }

    /**
     * Backs ViewModelProvider(this, ...) in onCreate, which makes the ViewModels it creates
     * application-scoped.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Builds a tag such as "ja-JP" from the default locale. Nothing happens while that tag
        // still contains the current NetworkConfig.language, so "en-US" against "en" leaves
        // everything as it is.
        val language = Locale.getDefault().language.plus("-").plus(Locale.getDefault().country)
        if (!language.contains(NetworkConfig.language)) {
            Log.e("onConfigurationChanged", "getDefault()")
            // Mapping: zh with CN keeps the full tag, e.g. "zh-CN"; any other zh becomes "zh-TW";
            // en, ja and ko map to those two letters; anything else falls back to "en", unlike
            // onCreate, which keeps the locale's own language.
            if (language.contains("zh")) {
                if (language.contains("CN")) {
                    NetworkConfig.language = language.toString()
                } else {
                    NetworkConfig.language = "zh-TW"
                }
            } else if (language.contains("en")) {
                NetworkConfig.language = "en"
            } else if (language.contains("ja")) {
                NetworkConfig.language = "ja"
            } else if (language.contains("ko")) {
                NetworkConfig.language = "ko"
            } else {
                NetworkConfig.language = "en"
            }
            // Acts only when activities are open. It finishes them, clears the page manager, kills
            // every process ActivityManager lists other than this one, then kills this process and
            // calls exitProcess(0).
            if (ActivityPageManager.getInstance()
                    .getActivityStack() != null && ActivityPageManager.getInstance()
                    .getActivityStack().size > 0
            ) {
                ActivityPageManager.getInstance().finishActivity()
                ActivityPageManager.getInstance().destory()

                val activityManager =
                    this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = activityManager.runningAppProcesses
                for (runningAppProcessInfo in runningAppProcesses) {
                    if (runningAppProcessInfo.pid != Process.myPid()) {
                        Process.killProcess(runningAppProcessInfo.pid)
                    }
                }
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so instance() works for everything started later in this method, including
        // the coroutine.
        instance = this
        // Example: locale zh_HK gives "zh-HK" and request language "zh-TW"; fr_FR gives "fr-FR"
        // and, through the last branch, "fr".
        val language = Locale.getDefault().language.plus("-").plus(Locale.getDefault().country)

        if (language.contains("zh")) {
            if (language.contains("CN")) {
                val previousLanguage = NetworkConfig.language
                NetworkConfig.language = language.toString()
            } else {
                NetworkConfig.language = "zh-TW"
            }
        } else if (language.contains("en")) {
            NetworkConfig.language = "en"
        } else if (language.contains("ja")) {
            NetworkConfig.language = "ja"
        } else if (language.contains("ko")) {
            NetworkConfig.language = "ko"
        } else {
            val previousLanguage = NetworkConfig.language
            NetworkConfig.language = Locale.getDefault().language

        }
        Log.e("Locale", "==>>" + language)

        // These must be set before the coroutine below runs, because initAppLovin reads the
        // context through AppContextHolder.
        appHandler = Handler()
        appContext = applicationContext
        AppContextHolder.init(this)
        isReady = true
        isAppCreated = true

        // The factory is created only if none exists yet; EventViewModel is taken from this App's
        // store.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        eventViewModelInstance = ViewModelProvider(
            this,
            viewModelFactory!!
        ).get(EventViewModel::class.java)

        //Toast
        ToastBox.init(
            0,
            100,
            700,
            ToastTextStyle.Black,
            Location.BOTTOM,
            textPadding = 0,
            backgroundDimAmount = 1.0f,
            BaseLibR.style.ToastAnim_ALPHA,
            0,
            BaseLibR.style.NormalStyle_textAppreance_white
        )

        try {
            // The semaphore starts with its one permit free, so this release throws and is caught,
            // and the acquire in the coroutine below still succeeds at once.
            initSemaphore.release()
        } catch (_: Exception) {
            // Exception when calling initSemaphore.release()
        }
        // A holder instead of a Job, because the timeout task is built before launch returns;
        // job.element is filled right after, and cancelGdprJob cancels through the same holder.
        val job = Ref.ObjectRef<Job>()

        timeoutTask = AppInitTask(this, job)
        mainHandler.removeCallbacks(timeoutTask!!)
        // Re-armed before the launch, so the first of the request's outcomes or cancelGdprJob can
        // claim initialization.
        isFirst = true
        job.element = GlobalScope.launch {
            var appr = instance
            initSemaphore.acquire()
            recursionRequest()
        }
        // Posted after the launch; if no reply or final error removes it within 3000 ms, it runs
        // on mainHandler.
        mainHandler.postDelayed(timeoutTask!!, 3000)

        //init player
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setScreenScaleType(3)
                .setAdaptCutout(true)
                .build()
        )
        //LoadSir callbacks
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(ErrorCallback2())
            .addCallback(EmptyCallback())
            .addCallback(EmptyCallback1())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        //DB
        Room.inMemoryDatabaseBuilder(
            applicationContext,
            MyDatabase::class.java,
        )
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        // Adjust runs in the production environment; the fourth constructor argument allows
        // LogLevel.SUPRESS to silence the SDK's logs.
        environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, appToken, environment, true)
        config.setLogLevel(LogLevel.SUPRESS);
        // Returning false tells Adjust not to open the deferred deep link itself.
        config.setOnDeeplinkResponseListener { deeplink ->
            return@setOnDeeplinkResponseListener false
        };
        Adjust.onCreate(config)

        registerActivityLifecycleCallbacks(ActivityLifecycleWatcher(0))

    }

}
