/*
 * Wraps one delegate object and an integer kind, and each method casts that delegate to the type
 * it needs, then forwards to it or reads from it. Which methods work therefore depends on what was
 * passed in, and calling one whose cast does not match throws ClassCastException. The constructors
 * pick the delegate: an explicit object, a default built from the kind, a read-only copy of a map
 * (kind 3), or a settings file inside a directory (kind 22). Callbacks from Facebook login,
 * billing, video rendering, dialogs, item clicks and Task continuations arrive through the
 * implemented interfaces and are passed on to fragments, view models or the delegate.
 */
package app.wrapper

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import appcontext.AppContextHolder as AppContexts
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.facebook.FacebookException
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.js.player.player.player.AbstractPlayer
import com.js.player.player.render.IRenderView
import com.lxj.xpopup.core.BasePopupView
import com.welrovex.novelvideos.R
import textstyle.TextHighlighter
import com.welrovex.novelvideos.app.ext.nav
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.app.view.dialog.ItemClickListener
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.HotDrama
import com.welrovex.novelvideos.databinding.FragmentGift1Binding
import com.welrovex.novelvideos.databinding.FragmentSearchBinding
import com.welrovex.novelvideos.ui.adapter.HotDramaCallback
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.home.SearchFragment
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.my.MyFragment
import com.welrovex.novelvideos.app.view.dialog.PlayRecommendDialog
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1
import com.welrovex.novelvideos.viewmodel.MyViewModel
import com.welrovex.novelvideos.viewmodel.SearchViewModel
import org.json.JSONException
import org.json.JSONObject
import appcontext.AppContextHolder as ContextProvider
import converter.ChineseConverter as ZhConverter
import com.iab.omid.library.applovin.adsession.DeviceCategory
import com.iab.omid.library.applovin.adsession.OutputDeviceStatus
import java.util.BitSet
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Both fields are fixed at construction. The kind changes results only in createDelegate and
 * buildLoader, because the other when-branches on kind run the same code.
 */
class SwitchWrapper(@JvmField val delegate: Any, @JvmField val kind: Int) :
    ItemClickListener, FacebookCallback<Any>, CloseListener,
    HotDramaCallback, Continuation<Any?, Any?>, IRenderView, BillingClientStateListener {
    /**
     * The delegate comes from createDelegate. For example, kind 19 gives an empty
     * CopyOnWriteArrayList and kind 4 a BitSet.
     */
    constructor(kind: Int) : this(createDelegate(kind), kind)
    /**
     * Copies the builder's map into a new HashMap and wraps it read-only, so later changes to it
     * are not seen.
     */
    constructor(builder: Map<Any?, Any?>) : this(Collections.unmodifiableMap(HashMap<Any?, Any?>(builder)), 3)
    /**
     * Only builds the File path and does not create the file. readCachedSettings later reads it
     * and returns null if the file is absent.
     */
    constructor(directory: File) : this(File(directory, "com.crashlytics.settings.json"), 22)

    companion object {
        // Membuat delegate bawaan sesuai jenisnya
        private fun createDelegate(kind: Int): Any {
            // Any kind not listed falls to the else branch, so kinds 17, 25 and 29 get the same
            // empty ConcurrentHashMap as the default. Kind 4 feeds setItemChecked, kind 10 feeds
            // put and build, and kind 23 is a pool keeping up to 5 idle connections for 5 minutes.
            return when (kind) {
                4 -> BitSet(5)
                10 -> LinkedHashMap<Any?, Any?>()
                17 -> ConcurrentHashMap<Any?, Any?>()
                19 -> CopyOnWriteArrayList<Any?>()
                23 -> okhttp3.ConnectionPool(5, 5, TimeUnit.MINUTES)
                25 -> ConcurrentHashMap<Any?, Any?>()
                29 -> ConcurrentHashMap<Any?, Any?>()
                else -> ConcurrentHashMap<Any?, Any?>()
            }
        }

    }

    /**
     * Gathers the distinct root views of live, attached, shown and fully non-transparent session
     * views, sorted by ascending z. Each root is then passed to childProcessor together with
     * viewRect and forceCollectAll. If the delegate is not a Collection, the list stays empty and
     * childProcessor is never called.
     */
    fun collectChildren(
        view: View,
        viewRect: JSONObject,
        childProcessor: Any,
        firstLevel: Boolean,
        forceCollectAll: Boolean
    ) {
        val arrayList: MutableList<View> = ArrayList<View>()
        // The ad-session registry is private to the measurement library: the sessions are the views
        // held weakly in the delegate collection.
        val registry = delegate as? Collection<*>
        if (registry != null) {
            val sessions = registry.filterIsInstance<java.lang.ref.WeakReference<*>>()
            // Comparing by identity means a root shared by two sessions is added only once.
            val seenRoots: MutableMap<View?, View> = IdentityHashMap<View?, View>(sessions.size * 2 + 3)
            for (session in Collections.unmodifiableCollection(sessions)) {
                // References whose view has been collected are skipped.
                val sessionView: View = (session.get() as View?) ?: continue
                if (sessionView.isAttachedToWindow && sessionView.isShown) {
                    var visible = true
                    var current: View? = sessionView
                    // Climbs from the session view through each View parent, and one ancestor with
                    // alpha 0 marks the whole view invisible.
                    while (true) {
                        if (current == null) {
                            break
                        }
                        if (current.alpha == 0.0f) {
                            visible = false
                            break
                        }
                        val parent = current.parent
                        // A parent that is not a View, such as the window root holder, ends the
                        // climb.
                        current = if (parent is View) parent else null
                    }
                    if (visible) {
                        val rootView: View = sessionView.rootView ?: continue
                        if (!seenRoots.containsKey(rootView)) {
                            seenRoots[rootView] = rootView
                            val elevation = rootView.z
                            var i: Int
                            i = arrayList.size
                            // Insertion step that keeps the list ordered by z. Roots with equal z
                            // keep arrival order, so with z values [0, 2] a root at z 1 lands at
                            // index 1 and a second root at z 2 goes after the first.
                            while (i > 0 && arrayList[i - 1].z > elevation) {
                                i--
                            }
                            arrayList.add(i, rootView)
                        }
                    }
                }
            }
        }
        val it = arrayList.iterator()
        while (it.hasNext()) {
            (childProcessor as (View, JSONObject, Boolean) -> Unit)(it.next(), viewRect, forceCollectAll)
        }
    }

    /**
     * Returns a zero-sized rect at 0,0 plus a noOutputDevice flag derived from the current UI
     * mode. Mode 1 (normal) maps to MOBILE, mode 4 (television) to CTV, and anything else to
     * OTHER.
     */
    fun getViewRect(view: View?): JSONObject {
        val viewRect = JSONObject().put("x", 0).put("y", 0).put("width", 0).put("height", 0)
        val uiModeManager = AppContexts.getContext().getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager?
        val mode = uiModeManager?.currentModeType ?: 0 // UI_MODE_TYPE_UNDEFINED = 0

        val deviceInfo: DeviceCategory = when (mode) {
            1 -> DeviceCategory.MOBILE
            4 -> DeviceCategory.CTV
            else -> DeviceCategory.OTHER
        }
        // Only CTV yields NOT_DETECTED, which gives noOutputDevice false. A phone gets UNKNOWN,
        // and therefore true.
        val outputStatus = if (deviceInfo != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else OutputDeviceStatus.NOT_DETECTED
        val isNoOutputDevice = when (outputStatus) {
            OutputDeviceStatus.UNKNOWN -> true
            else -> false
        }

        // A failure to set the flag is logged, and the rect is still returned without it.
        try {
            viewRect.put("noOutputDevice", isNoOutputDevice)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }

        return viewRect
    }


    /**
     * Every IRenderView method except setScaleType forwards to the delegate, which must be an
     * IRenderView.
     */
    override fun doScreenShot(): Bitmap? {
        return (delegate as IRenderView).doScreenShot()
    }

    override fun getView(): View? {
        return (delegate as IRenderView).view
    }

    /**
     * The argument must be a LoginResult. The authentication token may be null, while the access
     * token is read directly.
     */
    override fun onSuccess(t: Any) {
        val loginResult = t as LoginResult
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
        val fragment = delegate as TabGiftFragment
        // Posted, so the user info refresh runs after the Facebook login below has been started.
        Handler(Looper.getMainLooper()).post { (fragment.getViewModel() as GiftTabViewModel1).getUserInfo() }
        (fragment.getViewModel() as GiftTabViewModel1).getLoginFB_Geo(loginResult.authenticationToken?.token, (loginResult.accessToken.token))
    }

    override fun onError(exception: FacebookException) {
        // The message joins the cause's text with the message, so a missing cause shows up as the
        // text "null".
        val message: String = exception.cause.toString() + exception.message
        Log.e("Facebook", message)
        // Posted to the main looper so the loading dialog is touched on the UI thread whichever
        // thread the callback came from.
        Handler(Looper.getMainLooper()).post { LoadingDialogHelper.getLoadingView()?.dismiss() }
    }

    /**
     * Cancelling dismisses the loading dialog the same way as an error, but logs nothing.
     */
    override fun onCancel() {
        Handler(Looper.getMainLooper()).post { LoadingDialogHelper.getLoadingView()?.dismiss() }
    }

    // Billing connection callbacks go on to the delegate listener (kind 22 wraps the product
    // query's holder).
    override fun onBillingServiceDisconnected() {
        (delegate as BillingClientStateListener).onBillingServiceDisconnected()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        (delegate as BillingClientStateListener).onBillingSetupFinished(billingResult)
    }

    override fun setVideoRotation(degree: Int) {
        (delegate as IRenderView).setVideoRotation(degree)
    }

    /**
     * Scale requests from the player are not forwarded. setVideoSize sets the scale on the
     * delegate itself.
     */
    override fun setScaleType(scaleType: Int) {

    }

    /**
     * Zero or negative sizes are ignored entirely. Either orientation sets scale type 1, so
     * 720x1280 and 1920x1080 end up the same.
     */
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            (delegate as IRenderView).setVideoSize(videoWidth, videoHeight)
            if (videoHeight > videoWidth) {
                (delegate as IRenderView).setScaleType(1)
            } else {
                (delegate as IRenderView).setScaleType(1)
            }
        }
    }

    override fun attachToPlayer(player: AbstractPlayer) {
        (delegate as IRenderView).attachToPlayer(player)
    }

    override fun release() {
        (delegate as IRenderView).release()
    }

    fun onUserEarnedReward(rewardItem: Any) {
        // The rewarded-ad classes are not on the class path: the ad's reward callback is the
        // delegate, run as a plain Runnable for every kind.
        when (kind) {
            2 -> (delegate as Runnable).run()
            else -> (delegate as Runnable).run()
        }
    }

    fun onAdLoaded() {
        // The ad cache classes are not on the class path: the delegate is the pending load, run as
        // a plain Runnable for both kinds.
        if (kind != 1) {
            (delegate as Runnable).run()

        } else {
            (delegate as Runnable).run()
        }

    }

    /**
     * The incoming task is not read. The result is whatever the delegate Callable returns, and an
     * exception it throws propagates, which makes the continuation's task fail.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        val delegate = delegate as Callable<*>
        val call = delegate.call()
        return call
    }



    /**
     * Kind 26 needs a Resources delegate or the cast throws. Kind 27 returns the wrapper itself
     * rather than its delegate.
     */
    fun buildLoader(factory: Any): Any {
        // Glide's model-loader internals are not on the class path: kinds 25, 26 and 27 hand back
        // the delegate (or this object for 27), every other kind its FileOpener delegate.
        return (when (kind) {
            25 -> delegate
            26 -> delegate as Resources
            27 -> this
            else -> delegate
        })
    }

    /**
     * Resolves the Context through the delegate provider and returns its package name, throwing
     * NullPointerException if that name is null.
     */
    fun get(): Any? {
        val packageName =
            ((delegate as ContextProvider).get() as Context).packageName
                ?: throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
        return packageName
    }

    /**
     * The body runs only while the fragment is added, because requireContext would throw
     * otherwise. It refreshes the streak tip, the sign-in list and the sign button's text and
     * background.
     */
    override fun onClose() {
        val fragment = delegate as GiftFragment
        if (fragment.isAdded) {

            // English adds "s" only when signInCount > 1, so 1 stays singular and 3 becomes plural.
            val text = String.format(
                AppContexts.getApp().getString(R.string.fragment_gift_continuous_sign_in),
                NetworkConfig.signInCount.toString()
            ) + (if ((NetworkConfig.language == "en" && NetworkConfig.signInCount > 1)
                    ) "s" else "")
            // Highlights the count's digits inside the formatted sentence, for example "3" within
            // the streak text.
            TextHighlighter.highlight(
                fragment.requireContext(),
                (fragment.binding as FragmentGift1Binding).tv01Tip,
                text,
                NetworkConfig.signInCount.toString()
            )
            // With no sign info loaded, null is passed to the adapter.
            fragment.signInAdapter.setList(UserInfoManager.userSignInfo?.sign_arr)
            (fragment.binding as FragmentGift1Binding).tvSignImmediately.text =
                AppContexts.getApp().getString(R.string.fragment_gift_today_signed)
            (fragment.binding as FragmentGift1Binding).tvSignImmediately.background =
                AppContexts.getApp().resources.getDrawable(R.drawable.git_sign_atonice_bg1)

        }

    }
    /**
     * Only sets bits. isChecked false leaves the bit unchanged, so a position once checked stays
     * set. Positions beyond 5 grow the BitSet, and a negative position throws
     * IndexOutOfBoundsException.
     */
    fun setItemChecked(position: Int, isChecked: Boolean) {
        val fragment = delegate as BitSet
        when {
            isChecked -> fragment.set(position)
        }
    }

    /**
     * put and build share the kind-10 LinkedHashMap, so elements added with put appear here in
     * insertion order.
     */
    fun build(): kotlinx.serialization.json.JsonObject {
        return kotlinx.serialization.json.JsonObject(delegate as LinkedHashMap<String, kotlinx.serialization.json.JsonElement>)
    }

    /**
     * Reads the search box and trims it, so "  abc " searches for "abc". Non-empty text shows the
     * result container and requests data with the query converted to simplified characters.
     */
    fun refreshSearch() {
        val fraId = delegate as SearchFragment
        val toolBar = (fraId.binding as FragmentSearchBinding).toolbarBinding.searchEdit
        val key = toolBar.text
        val toolBarStr = key.toString().trim()
        // Whitespace-only input counts as empty and takes the else branch.
        if (!TextUtils.isEmpty(toolBarStr)) {
            fraId.getSearchItemAdapter().keyword = toolBarStr
            (fraId.binding as FragmentSearchBinding).relativeContainer.visibility = View.VISIBLE
            (fraId.binding as FragmentSearchBinding).scrollView.visibility = View.INVISIBLE

            (fraId.getViewModel() as SearchViewModel).requestData(
                ZhConverter.traditionalToSimple(toolBarStr),
                true
            )

        } else {
            (fraId.binding as FragmentSearchBinding).relativeContainer.visibility = View.INVISIBLE
            (fraId.binding as FragmentSearchBinding).scrollView.visibility = View.VISIBLE
            // Clears the adapter's backing list in place, then notifies so the emptied results
            // redraw.
            fraId.getSearchItemAdapter().data.clear()
            (fraId.getSearchItemAdapter()).notifyDataSetChanged()
        }
    }

    /**
     * A statSize of -1 means the descriptor is not a regular file. It is closed before throwing so
     * it is not left open.
     */
    @Throws(IOException::class)
    fun getChannel(): FileChannel =
        (delegate as ParcelFileDescriptor).let {
            if (it.statSize == -1L) {
                it.close()
                throw IllegalArgumentException("Not a file: $it")
            }
            // The auto-close stream owns the descriptor from here, so closing the returned channel
            // closes the descriptor as well.
            ParcelFileDescriptor.AutoCloseInputStream(it).channel
        }

    /**
     * Dismisses the redeem dialog, shows a loading popup, then sends the entered code to the view
     * model.
     */
    override fun onItemClick(view: View, code: String) {
        val fraId = delegate as MyFragment

        fraId.redeemDialog?.hideKeyboardAndDismiss()
        val loading: BasePopupView? =
            LoadingDialogHelper.showLoading(fraId.hostActivity, AppContexts.getApp().getString(R.string.fragment_gift_sending_out))
        loading?.o()
        (fraId.getViewModel() as MyViewModel).userKbCouponPrize(code)
    }

    /**
     * Navigates only while the dialog is added, passing the drama's vid and a fixed location tag.
     */
    override fun onDramaSelected(hotDrama: HotDrama) {
        val fragment = delegate as PlayRecommendDialog
        if (fragment.isAdded) {
            val controller = fragment.nav()
            controller.navigateAction(
                R.id.action_to_playerFragment,
                Bundle().apply {
                    putString("vid", hotDrama.vid)
                    putString("location", "update_rec")
                }
            )
        }
    }

    /**
     * Note the argument order: value first, then key. Returns the element previously stored under
     * that key, or null.
     */
    fun put(value: kotlinx.serialization.json.JsonElement, key: String): kotlinx.serialization.json.JsonElement? =
        (delegate as LinkedHashMap<String, kotlinx.serialization.json.JsonElement>).put(key, value)



    /**
     * Builds a Glide fetcher that opens the Uri as a stream through the delegate ContentResolver.
     */
    fun createDataFetcher(p1: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(delegate as ContentResolver, p1)
    }

    fun invoke(bundle: Bundle) {
        // The analytics origin logger is not on the class path: the delegate takes origin, name
        // and parameters as a plain function.
        (delegate as (String, String, Bundle) -> Unit)("clx", "_ae", bundle)
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON.
     * Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so those lines appear only when enabled for
     * the tag.
     */
    fun readCachedSettings(): JSONObject? {
        var jSONObject: JSONObject? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        try {
            val file: File = (delegate as File)
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(file)
            // Reads the whole file as text. A JSONException from bad content is caught below,
            // leaving the result null.
            jSONObject = JSONObject(fileInputStream.bufferedReader().readText())
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            try {
                // Runs on every path, including the early return for a missing file, where the
                // stream is still null.
                fileInputStream?.close()
            } catch (e: IOException) {
                Log.e("FirebaseCrashlytics", "Error while closing settings cache file.", e)
            }
        }
        return jSONObject
    }


}
