package com.welrovex.novelvideos

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginFragment
import java.time.Duration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.billing.BillingManager
import app.database.DatabaseManager
import com.welrovex.novelvideos.app.network.ApiService
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.UserInfoBean
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import com.welrovex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the screen tests share: one stand-in server per Robolectric sandbox (the app builds its
 * ApiService once per process, at NetworkConfig.baseUrl as it stands then), the app's own network
 * client for reading the server's state as the app's user, and waits that let the main looper run
 * while OkHttp and coroutine threads answer.
 *
 * Call [start] from each test class's @BeforeClass, so the base URL is set before App.onCreate.
 */
object AppTestEnv {
    val server: StubServer by lazy {
        StubServer().also {
            val url = it.start()
            System.setProperty("novelvideos.baseUrl", url)
            NetworkConfig.baseUrl = url
        }
    }

    @JvmStatic
    fun start(): StubServer = server

    /** The app's own client: its header interceptor sends the app's current token. */
    val api: ApiService get() = NetworkApi.getApiService()

    fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { api.block() }

    /** The server's view of the app's current user. */
    fun serverUser(): UserInfoBean = call { getUserInfo() }.data.userInfo!!

    /**
     * Gives the app a user of its own on the server (User/init through the app's client), so that
     * no state of an earlier test (coins, history, sign-in) is seen.
     */
    fun newUser() {
        freshProcess()
        UserInfoManager.saveToken("")
        UserInfoManager.saveToken(call { initUser() }.data.token)
    }

    /**
     * Drops the app singletons that hold on to an earlier test's process: the database opened in
     * that test's data directory (so a first open is a first open again) and the billing connection.
     */
    fun freshProcess() {
        DatabaseManager.instance?.database?.close()
        DatabaseManager.instance = null
        BillingManager.instance = null
        // and reads its preferences afresh from this test's data directory
        com.welrovex.novelvideos.app.util.common.DynamicHolder.instance = null
        // a new process starts with no navigation in flight
        com.welrovex.novelvideos.data.manager.ConsDataManager.getInstance()?.synNo = false
        NetworkConfig.isFirstOpen = null
        // nor the flags an earlier process left set (each starts false, but these two)
        for (f in NetworkConfig::class.java.fields.filter { it.type == java.util.concurrent.atomic.AtomicBoolean::class.java })
            (f.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(f.name == "canNavigate" || f.name == "findPlayEnabled")
        NetworkConfig.isLoggedIn = null
        // the a/b settings and the sku switchers are fetched once per process
        for (once in listOf("abTest", "allSku")) UserInfoManager::class.java.getDeclaredField(once).apply { isAccessible = true }.set(null, null)
        // nor the time of an earlier process's last navigation (each test's clock starts again)
        Class.forName("com.welrovex.novelvideos.app.ext.NavigationExtKtKt").getDeclaredField("lastNavigateTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    private val launched = ArrayList<ActivityController<*>>()

    /** Leaves the app as a user does, so nothing of this test keeps listening in the next one. */
    fun closeApp() {
        for (c in launched.reversed()) runCatching { c.pause().stop().destroy() }
        launched.clear()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** One step of a wait: the main looper's clock moves on as much as real time does. */
    private fun step() {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
    }

    /** Runs the main looper until [condition] holds, for up to [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            step()
        }
        idle()
        if (!runCatching(condition).getOrDefault(false)) fail("timed out waiting for: $what")
    }

    /** Lets the looper and the network threads run for a while (to see that nothing more happens). */
    fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
    }

    /**
     * What the device does at process start before any screen: the providers that the libraries'
     * manifests declare (Firebase, Facebook) initialise their SDKs. Robolectric starts no provider.
     */
    fun startProviders() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    }

    /** The device's network as the app asks for it: the active network reaches the internet. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the app as the launcher would: TempActivity, then the MainActivity it starts. */
    fun launchApp(extras: Intent.() -> Unit = {}): MainActivity {
        startProviders()
        val launch = Intent().apply(extras)
        val temp = Robolectric.buildActivity(com.welrovex.novelvideos.ui.activity.TempActivity::class.java, launch).setup()
        launched.add(temp)
        waitUntil("the launcher starts MainActivity") { shadowOf(temp.get()).peekNextStartedActivity() != null }
        val next = shadowOf(temp.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return launchMain(next)
    }

    /** Starts MainActivity itself with [intent] (a deep link or a notification's intent). */
    fun launchMain(intent: Intent): MainActivity {
        online()
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) startProviders()
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        launched.add(main)
        idle()
        return main.get()
    }

    /** A first open shows the gender page; the reader skips it and the main page goes on (the feed loads). */
    fun skipGenderPage(main: MainFragment01) {
        waitUntil("gender page on first open") { main.mBinding.sexChooseBinding.rootLayout.visibility == View.VISIBLE }
        main.mBinding.sexChooseBinding.tvSkip.performClick()
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The fragment shown for the current destination of the nav host. */
    fun currentFragment(activity: MainActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        // the app's hide/show navigator keeps earlier destinations added but hidden
        return host.childFragmentManager.primaryNavigationFragment
            ?: host.childFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden }
    }

    inline fun <reified F : Fragment> waitForFragment(activity: MainActivity): F {
        waitUntil("fragment ${F::class.java.simpleName}") { currentFragment(activity) is F && currentFragment(activity)!!.view != null }
        return currentFragment(activity) as F
    }

    inline fun <reified V : View> findView(root: View): V? = findView(root, V::class.java)

    fun <V : View> findView(root: View, type: Class<V>): V? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** A tab page of MainFragment01's ViewPager2 (its FragmentStateAdapter adds them as children). */
    inline fun <reified F : Fragment> pageOf(main: Fragment): F? =
        (main.childFragmentManager.fragments + main.requireActivity().supportFragmentManager.fragments)
            .filterIsInstance<F>().firstOrNull()

    /** Waits until the tab page [F] is the resumed one and returns it. */
    inline fun <reified F : Fragment> waitForPage(main: Fragment): F {
        waitUntil("tab page ${F::class.java.simpleName}") { pageOf<F>(main)?.let { it.isResumed && it.view != null } == true }
        return pageOf<F>(main)!!
    }

    /** Taps a tab of MainFragment01's bottom bar, as a finger would. */
    fun tapTab(main: Fragment, itemId: Int) {
        findView<BottomNavigationView>(main.requireView())!!.findViewById<View>(itemId)!!.performClick()
        idle()
    }

    /** Texts of the TextViews under [root] that are shown ([onScreen]: and within the window, not on a page aside). */
    fun shownTexts(root: View, onScreen: Boolean = false): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown || (onScreen && !v.getGlobalVisibleRect(android.graphics.Rect()))) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the nearest clickable view around the shown text [text], as a finger would. */
    fun tapText(root: View, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("\"$text\" is not shown")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("nothing around \"$text\" takes a tap")).performClick()
        idle()
    }

    /**
     * Answers the Facebook sign-in screen that [activity] started last, as the Facebook app would,
     * with a token of the account [userId].
     */
    fun answerFacebookSignIn(activity: Activity, userId: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        val request = started.intent.getBundleExtra(FacebookLoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-$userId", request.applicationId, userId, request.permissions, null, null, null, null, null, null)
        val answer = Intent().putExtra(FacebookLoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer)
    }

    /** The root views of the app's windows (activities, dialogs, popups), bottom first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun finished(v: View) = runCatching {
            val window = v.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(v) as android.view.Window
            (window.callback as? Activity)?.isFinishing == true
        }.getOrDefault(false)
        return views.filter { it.isShown && it.width > 0 && !finished(it) }
    }

    /**
     * Draws the shown windows into a PNG at [file], each at its window gravity and dimmed behind
     * where it asks for it (needs Robolectric's native graphics mode).
     */
    fun snapshot(file: java.io.File): java.io.File {
        val dm = RuntimeEnvironment.getApplication().resources.displayMetrics
        val bmp = android.graphics.Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bmp)
        canvas.drawColor(android.graphics.Color.BLACK)
        for (v in windows()) {
            val lp = v.layoutParams as? android.view.WindowManager.LayoutParams
            if (lp != null && lp.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(android.graphics.Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = android.graphics.Rect()
            android.view.Gravity.apply(lp?.gravity ?: 0, v.width, v.height, android.graphics.Rect(0, 0, bmp.width, bmp.height), lp?.x ?: 0, lp?.y ?: 0, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        java.io.FileOutputStream(file).use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Text of the latest toast, whether it is a plain toast or ToastBox's custom view. */
    fun latestToastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()
            ?: (toast.view?.let { shownTextsOf(it) }?.firstOrNull())
    }

    private fun shownTextsOf(v: View): List<String> {
        val out = ArrayList<String>()
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(shownTextsOf(v.getChildAt(i)))
        return out
    }
}
