package app.wrapper

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import adcache.AdCache
import adcache.PendingAd
import adload.AdLoadListener
import adload.AdRequest
import adsession.SessionRegistry
import analytics.OriginEventLogger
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
import appcontext.AppContexts
import channel.ChannelProvider
import com.bumptech.glide.i_2
import com.facebook.FacebookException
import com.facebook.login.v
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.iab.omid.library.vungle.adsession.DeviceCategory
import com.iab.omid.library.vungle.adsession.OutputDeviceStatus
import com.js.player.player.player.AbstractPlayer
import com.js.player.player.render.IRenderView
import com.lxj.xpopup.core.BasePopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.nav
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.DialogCloseListener
import com.welrovex.novelvideos.app.view.dialog.RedeemListener
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.HotDrama
import com.welrovex.novelvideos.databinding.FragmentGift1Binding
import com.welrovex.novelvideos.databinding.FragmentSearchBinding
import com.welrovex.novelvideos.ui.adapter.OnHotDramaClickListener
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.home.SearchFragment
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.home.TabGiftRefreshTask
import com.welrovex.novelvideos.ui.fragment.my.MyFragment
import com.welrovex.novelvideos.ui.fragment.play.PlayRecommendFragment
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1
import com.welrovex.novelvideos.viewmodel.MyViewModel
import com.welrovex.novelvideos.viewmodel.SearchViewModel
import common.PositionTracker
import common.UiTask
import concurrent.TaskScheduler
import core.SessionManager
import core.ValueFactory
import events.BundleEventListener
import facebooklogin.LoginCallback
import json.JsonNode
import loader.Loader
import loader.LoaderFactory
import loader.LoaderSource
import loader.MultiLoaderFactory
import loader.ResourceLoader
import loader.SourceLoader
import loader.UriFetcherFactory
import loader.UriLoader
import omidutil.DeviceState
import omidutil.ViewJson
import opener.FileOpener
import openerloader.FileOpenerLoader
import org.chromium.net.c_2
import org.json.JSONException
import org.json.JSONObject
import primaryads.PrimaryCachedAd
import primaryads.PrimaryRewardedAd
import processor.ChildViewProcessor
import processor.ViewProcessor
import appcontext.AppContextHolder as ContextProvider
import secondaryads.SecondaryCachedAd
import secondaryads.SecondaryRewardedAd
import sessionview.TrackedSession
import settings.FileStore
import shared.SharedValues
import treewalk.TreeWalker
import util.CommonUtils
import zhconvert.ZhConverter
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
 * One adapter for many interfaces, and each method casts delegate to the type it needs. The kind
 * passed in must match the methods that will be called; any other delegate fails with
 * ClassCastException.
 */
class SwitchWrapper(@JvmField val delegate: Any, @JvmField val kind: Int) : AdLoadListener,
    OnUserEarnedRewardListener, RedeemListener, LoginCallback, ValueFactory, DialogCloseListener,
    OnHotDramaClickListener, BundleEventListener, Continuation<Any?, Any?>,
    ViewProcessor, IRenderView, c_2, LoaderFactory, UriFetcherFactory, ChannelProvider {
    constructor(kind: Int) : this(createDelegate(kind), kind)
    /**
     * Copies builder.a into a new HashMap and wraps it read-only, so later changes to builder.a
     * are not seen.
     */
    constructor(builder: i_2) : this(Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.a)), 3)
    /**
     * readCachedSettings reads this file, so this constructor pairs with that method.
     */
    constructor(fileStore: FileStore) : this(File((fileStore.directory as File), "com.crashlytics.settings.json"), 22)

    companion object {
        // Membuat delegate bawaan sesuai jenisnya
        private fun createDelegate(kind: Int): Any {
            // Any kind not listed gets a ConcurrentHashMap. A kind whose methods expect another
            // delegate type must use the primary constructor.
            return when (kind) {
                4 -> PositionTracker(5)
                10 -> LinkedHashMap<Any?, Any?>()
                17 -> SharedValues.DEFAULT
                19 -> CopyOnWriteArrayList<Any?>()
                23 -> okhttp3.internal.connection.k_2(TaskScheduler.shared, TimeUnit.MINUTES)
                25 -> LoaderSource(7)
                29 -> FileOpener(28)
                else -> ConcurrentHashMap<Any?, Any?>()
            }
        }

    }

    override fun collectChildren(
        view: View,
        viewRect: JSONObject,
        childProcessor: ChildViewProcessor,
        firstLevel: Boolean,
        forceCollectAll: Boolean
    ) {
        val arrayList: MutableList<View> = ArrayList<View>()
        val registry = SessionRegistry.instance
        if (registry != null) {
            val sessions: MutableCollection<TrackedSession> = registry.sessions
            // Keyed by identity, not equals(), so each root window view is walked once. The
            // capacity for 4 sessions is 4*2+3 = 11.
            val seenRoots: MutableMap<View?, View> = IdentityHashMap<View?, View>(sessions.size * 2 + 3)
            for (session in Collections.unmodifiableCollection<TrackedSession>(sessions)) {
                val sessionView: View = (session.viewRef.get() as View?) ?: continue
                if (sessionView.isAttachedToWindow && sessionView.isShown) {
                    var visible = true
                    var current: View? = sessionView
                    // Walks up through every View ancestor. An alpha of exactly 0 anywhere hides
                    // the session view. The walk stops at the first parent that is not a View.
                    while (true) {
                        if (current == null) {
                            break
                        }
                        if (current.alpha == 0.0f) {
                            visible = false
                            break
                        }
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }
                    if (visible) {
                        val rootView: View = sessionView.rootView ?: continue
                        // Sessions that share one root add it only once.
                        if (!seenRoots.containsKey(rootView)) {
                            seenRoots[rootView] = rootView
                            val elevation = rootView.z
                            var i: Int
                            i = arrayList.size
                            // Insertion sort by z, lowest first. A root with the same z goes after
                            // the roots already there. With z [0, 2], a new z 1 goes at index 1
                            // and a new z 2 at index 2.
                            while (i > 0 && arrayList[i - 1].z > elevation) {
                                i--
                            }
                            arrayList.add(i, rootView)
                        }
                    }
                }
            }
        }
        // Roots are walked in ascending z order, all with the same viewRect.
        val it = arrayList.iterator()
        while (it.hasNext()) {
            (childProcessor as TreeWalker).walk(it.next(), delegate as ViewProcessor, viewRect, forceCollectAll)
        }
    }

    override fun getViewRect(view: View?): JSONObject {
        val viewRect: JSONObject = ViewJson.create(0, 0, 0, 0)
        // A null manager gives 0, which falls through to OTHER.
        val mode = DeviceState.uiModeManager?.currentModeType ?: 0 // UI_MODE_TYPE_UNDEFINED = 0

        val deviceInfo: DeviceCategory = when (mode) {
            1 -> DeviceCategory.MOBILE
            4 -> DeviceCategory.CTV
            else -> DeviceCategory.OTHER
        }
        // Only CTV reads the real output status. Every other category counts as UNKNOWN, so
        // noOutputDevice is true.
        val outputStatus = if (deviceInfo != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else DeviceState.outputDeviceStatus
        val isNoOutputDevice = when (outputStatus) {
            OutputDeviceStatus.UNKNOWN -> true
            else -> false
        }

        // If put fails, the error is logged and the all-zero rect is returned without the key.
        try {
            viewRect.put("noOutputDevice", isNoOutputDevice)
        } catch (e: JSONException) {
            DeviceState.logError("Error with setting output device status", e)
        }

        return viewRect
    }


    override fun doScreenShot(): Bitmap? {
        return (delegate as IRenderView).doScreenShot()
    }

    override fun getView(): View? {
        return (delegate as IRenderView).view
    }

    override fun onSuccess(t: Any) {
        val loginResult = t as v
        SessionManager.instance.onLogin()
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
        val fragment = delegate as TabGiftFragment
        // Posted, so the tab refresh runs after loginFacebook below has been called.
        Handler(Looper.getMainLooper()).post(TabGiftRefreshTask(fragment, 1))
        (fragment.getViewModel() as GiftTabViewModel1).loginFacebook(loginResult.b?.b, (loginResult.a.g))
    }

    override fun onError(exception: FacebookException) {
        // A null cause or message becomes the text "null" in the log line.
        val message: String = exception.cause.toString() + exception.message
        Log.e("Facebook", message)
        Handler(Looper.getMainLooper()).post(UiTask(17))
    }

    override fun onCancel() {
        Handler(Looper.getMainLooper()).post(UiTask(16))
    }

    override fun setVideoRotation(degree: Int) {
        (delegate as IRenderView).setVideoRotation(degree)
    }

    override fun setScaleType(scaleType: Int) {

    }

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // A zero or negative dimension is ignored, and nothing reaches the delegate.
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

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Only kind 2 uses the primary ad's callback; every other kind uses the secondary one.
        when (kind) {
            2 -> (delegate as PrimaryRewardedAd).callback.onUserEarnedReward()
            else -> (delegate as SecondaryRewardedAd).callback.onUserEarnedReward()
        }
    }

    override fun onAdLoaded() {
        // Only kind 1 stores a PrimaryCachedAd. The entry is keyed by request id and replaces any
        // ad already stored under that id.
        if (kind != 1) {
            val pendingAd = delegate as PendingAd
            (pendingAd.cache as AdCache).ads[(pendingAd.request as AdRequest).id] = pendingAd.ad as SecondaryCachedAd

        } else {
            val pendingAd = delegate as PendingAd
            (pendingAd.cache as AdCache).ads[(pendingAd.request as AdRequest).id] = pendingAd.ad as PrimaryCachedAd
        }

    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        val delegate = delegate as Callable<*>
        val call = delegate.call()
        return call
    }



    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        // Kind 25 needs a LoaderSource, 26 a Resources and 27 uses this object as the fetcher
        // factory. Every other kind needs a FileOpener, which kind 29 creates by default.
        return (when (kind) {
            25 -> SourceLoader(delegate as LoaderSource, 1)
            26 -> ResourceLoader(
                delegate as Resources,
                factory.build(
                    Uri::class.java,
                    InputStream::class.java
                )
            )
            27 -> UriLoader(this)
            else -> FileOpenerLoader(delegate as FileOpener)
        })
    }

    override fun get(): Any? {
        // packageName comes from a platform type, so null is checked here and turned into this
        // exception rather than returned.
        val packageName =
            ((delegate as ContextProvider).get() as Context).packageName
                ?: throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method"
                )
        return packageName
    }

    override fun onClose() {
        val fragment = delegate as GiftFragment
        // The binding and resources are touched only while the fragment is added.
        if (fragment.isAdded) {

            // English adds "s" only when tabDays > 1, so 1 stays singular and 3 becomes plural.
            val text = String.format(
                AppContexts.getApp().getString(R.string.fragment_gift_continuous_sign_in),
                fragment.tabDays.toString()
            ) + (if ((NetworkConfig.language == "en" && fragment.tabDays > 1)
                    ) "s" else "")
            fragment.highlightText(
                (fragment.binding as FragmentGift1Binding).tv01Tip,
                text,
                fragment.tabDays.toString()
            )
            // sign_arr is passed as null when no sign-in info is loaded.
            fragment.getSignInAdapter().m(UserInfoManager.userSignInfo?.sign_arr)
            (fragment.binding as FragmentGift1Binding).tvSignImmediately.text =
                AppContexts.getApp().getString(R.string.fragment_gift_today_signed)
            (fragment.binding as FragmentGift1Binding).tvSignImmediately.background =
                AppContexts.getApp().resources.getDrawable(R.drawable.git_sign_atonice_bg1)

        }

    }
    fun setItemChecked(position: Int, isChecked: Boolean) {
        val fragment = delegate as PositionTracker
        when {
            // Only a check selects. isChecked false leaves the tracker unchanged.
            isChecked -> fragment.select(position)
        }
    }

    fun build(): kotlinx.serialization.json.c_2 {
        // Wraps the delegate map as-is, keeping insertion order.
        return kotlinx.serialization.json.c_2(delegate as LinkedHashMap<String, JsonNode>)
    }

    fun refreshSearch() {
        val fraId = delegate as SearchFragment
        val toolBar = (fraId.binding as FragmentSearchBinding).toolbarBinding.searchEdit
        val key = toolBar.text
        // Whitespace-only input counts as empty and shows the history view again.
        val toolBarStr = key.toString().trim()
        if (!TextUtils.isEmpty(toolBarStr)) {
            // The adapter keeps the typed text, while the request sends the simplified-Chinese
            // conversion.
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
            fraId.getSearchItemAdapter().i.clear()
            (fraId.getSearchItemAdapter()).notifyDataSetChanged()
        }
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel =
        (delegate as ParcelFileDescriptor).let {
            // -1 means the descriptor is not a regular file. It is closed before throwing so it is
            // not left open.
            if (it.statSize == -1L) {
                it.close()
                throw IllegalArgumentException("Not a file: $it")
            }
            // Closing the channel's stream also closes the descriptor.
            ParcelFileDescriptor.AutoCloseInputStream(it).channel
        }

    override fun onItemClick(view: View, code: String) {
        val fraId = delegate as MyFragment

        // The redeem dialog is dismissed before the loading popup is shown.
        fraId.redeemDialog?.hideKeyboardAndDismiss()
        val loading: BasePopupView? =
            LoadingDialogHelper.showLoading(fraId.hostActivity, AppContexts.getApp().getString(R.string.fragment_gift_sending_out))
        // The coupon request is sent even when no loading popup was created.
        loading?.o()
        (fraId.getViewModel() as MyViewModel).userKbCouponPrize(code)
    }

    override fun onDramaSelected(hotDrama: HotDrama) {
        val fragment = delegate as PlayRecommendFragment
        // Navigation runs only while the fragment is added.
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
     * The argument order is value, then key. Returns the value previously mapped to key, or null.
     */
    fun put(value: JsonNode, key: String): JsonNode? =
        (delegate as LinkedHashMap<String, JsonNode>).put(key, value)



    override fun createDataFetcher(p1: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(p1, delegate as ContentResolver, 0)
    }

    override fun invoke(bundle: Bundle) {
        (delegate as OriginEventLogger).logEvent("clx", "_ae", bundle)
    }

    fun readCachedSettings(): JSONObject? {
        // Returns null when the file is missing or reading or parsing fails; failures are only
        // logged.
        var jSONObject: JSONObject? = null
        // 3 is DEBUG and 2 is VERBOSE in android.util.Log.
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
            jSONObject = JSONObject(CommonUtils.streamToString(fileInputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including the early return, when the stream is still null.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
        return jSONObject
    }


}
