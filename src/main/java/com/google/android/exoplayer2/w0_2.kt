package com.google.android.exoplayer2

import event.EventMessage
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdState
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import builders.RequestInfoBuilder
import com.adjust.sdk.OnDeeplinkResponseListener
import com.applovin.sdk.AppLovinCmpError
import com.applovin.sdk.AppLovinCmpService
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.common.base.MoreObjects
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.js.player.player.player.BaseVideoView
import com.kingja.loadsir.core.Transport
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.RefreshListExtKt
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import components.InstanceFactory
import container.ContainerExtractor
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import deferred.DeferredCallback
import deferred.ValueProvider
import events.EventCallback
import extract.ExtractorProvider
import extract.StreamExtractor
import formats.FormatExtractor
import formats.FormatValue
import id3.FrameFilter
import lookup.ComponentLookup
import tracks.TrackGroupData
import util.Checks
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * b_3 selects the branch taken in create (9 to 13), createExtractors (28) and fromBundle (0 to 7);
 * every other value takes each method's last branch, and the remaining callbacks ignore b_3.
 */
class w0_2(@JvmField val b_3: Int) :
    f_2<g_2>,
    InstanceFactory<Any?>,
    OnDeeplinkResponseListener,
    AppLovinSdk.SdkInitializationListener,
    Transport,
    OnCompleteListener<Any?>,
    EventCallback,
    AppLovinCmpService.OnCompletedListener,
    BaseVideoView.OnChangePlClickListener,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    com.vungle.ads.internal.util.m_2,
    DeferredCallback<Any?>,
    FrameFilter,
    Function<Any?, Any?>,
    ExtractorProvider {

    /**
     * Only casts: null passes through, and a value that is not a FormatValue throws
     * ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return input as FormatValue?
    }

    // Accepts the COMM and MLLT frame ids; version 2 ids have only three characters.
    override fun accept(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // When version is 2 the fourth id is not checked, so any id whose first three bytes match
        // passes.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) ||
            (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))
    }

    override fun handle(provider: ValueProvider<Any?>) {
        com.applovin.mediation.adapters.a_2.n(provider.get())
        throw NullPointerException()
    }

    override fun changePlListener() {
        EventTracker.trackEvent("FullScreen_Click", "leb1rq")
    }

    /**
     * Every value of b_3 outside 9 to 13, including 0, falls through to
     * FirebaseSessionsRegistrar.b.
     */
    override fun create(componentLookup: ComponentLookup): Any? {
        return when (b_3) {
            9 -> FirebaseSessionsRegistrar.f(componentLookup)
            10 -> FirebaseSessionsRegistrar.e(componentLookup)
            11 -> FirebaseSessionsRegistrar.d(componentLookup)
            12 -> FirebaseSessionsRegistrar.c(componentLookup)
            13 -> FirebaseSessionsRegistrar.a(componentLookup)
            else -> FirebaseSessionsRegistrar.b(componentLookup)
        }
    }

    /**
     * Each call builds a new one-element array with a fresh extractor; only 28 picks
     * FormatExtractor.
     */
    override fun createExtractors(): Array<StreamExtractor> {
        return when (b_3) {
            28 -> arrayOf<StreamExtractor>(FormatExtractor())
            else -> arrayOf<StreamExtractor>(ContainerExtractor())
        }
    }

    /**
     * Keys missing from the bundle fall back to the defaults passed to each getter rather than
     * failing, except the required track group bundle in the last branch.
     */
    override fun fromBundle(bundle: Bundle): g_2 {
        return when (b_3) {
            0 -> {
                val builder = RequestInfoBuilder(4, false)
                builder.uri = bundle.getParcelable<Uri>(x0_2.f)
                builder.query = bundle.getString(x0_2.g)
                bundle.getBundle(x0_2.h)
                x0_2(builder)
            }
            1 -> {
                val builder = b1_2()
                builder.a = bundle.getCharSequence(c1_2.L)
                builder.b = bundle.getCharSequence(c1_2.M)
                builder.c = bundle.getCharSequence(c1_2.N)
                builder.d = bundle.getCharSequence(c1_2.O)
                builder.e = bundle.getCharSequence(c1_2.P)
                builder.f = bundle.getCharSequence(c1_2.Q)
                builder.g = bundle.getCharSequence(c1_2.R)
                val data = bundle.getByteArray(c1_2.U)
                val dataTypeKey = c1_2.n0
                // getInt returns 0 for a missing key, so containsKey keeps "absent" (null) apart
                // from a stored 0.
                val dataType: Int? = if (bundle.containsKey(dataTypeKey)) Integer.valueOf(bundle.getInt(dataTypeKey)) else null
                // clone() gives the builder its own array, so later writes to the bundle's array
                // do not reach it.
                builder.j = data?.clone()
                builder.k = dataType
                builder.l = bundle.getParcelable<Uri>(c1_2.V)
                builder.x = bundle.getCharSequence(c1_2.g0)
                builder.y = bundle.getCharSequence(c1_2.h0)
                builder.z = bundle.getCharSequence(c1_2.i0)
                builder.C = bundle.getCharSequence(c1_2.l0)
                builder.D = bundle.getCharSequence(c1_2.m0)
                builder.E = bundle.getCharSequence(c1_2.o0)
                builder.G = bundle.getBundle(c1_2.r0)
                // A key that is present but holds a null bundle leaves the rating field unset.
                if (bundle.containsKey(c1_2.S)) {
                    val ratingBundle = bundle.getBundle(c1_2.S)
                    if (ratingBundle != null) {
                        builder.h = b2.c.fromBundle(ratingBundle) as b2
                    }
                }
                if (bundle.containsKey(c1_2.T)) {
                    val ratingBundle = bundle.getBundle(c1_2.T)
                    if (ratingBundle != null) {
                        builder.i = b2.c.fromBundle(ratingBundle) as b2
                    }
                }
                // The containsKey guards keep the builder's own defaults for absent keys instead
                // of overwriting them with 0 or false.
                if (bundle.containsKey(c1_2.W)) {
                    builder.m = bundle.getInt(c1_2.W)
                }
                if (bundle.containsKey(c1_2.X)) {
                    builder.n = bundle.getInt(c1_2.X)
                }
                if (bundle.containsKey(c1_2.Y)) {
                    builder.o = bundle.getInt(c1_2.Y)
                }
                if (bundle.containsKey(c1_2.q0)) {
                    builder.p = bundle.getBoolean(c1_2.q0)
                }
                if (bundle.containsKey(c1_2.Z)) {
                    builder.q = bundle.getBoolean(c1_2.Z)
                }
                if (bundle.containsKey(c1_2.a0)) {
                    builder.r = bundle.getInt(c1_2.a0)
                }
                if (bundle.containsKey(c1_2.b0)) {
                    builder.s = bundle.getInt(c1_2.b0)
                }
                if (bundle.containsKey(c1_2.c0)) {
                    builder.t = bundle.getInt(c1_2.c0)
                }
                if (bundle.containsKey(c1_2.d0)) {
                    builder.u = bundle.getInt(c1_2.d0)
                }
                if (bundle.containsKey(c1_2.e0)) {
                    builder.v = bundle.getInt(c1_2.e0)
                }
                if (bundle.containsKey(c1_2.f0)) {
                    builder.w = bundle.getInt(c1_2.f0)
                }
                if (bundle.containsKey(c1_2.j0)) {
                    builder.A = bundle.getInt(c1_2.j0)
                }
                if (bundle.containsKey(c1_2.k0)) {
                    builder.B = bundle.getInt(c1_2.k0)
                }
                if (bundle.containsKey(c1_2.p0)) {
                    builder.F = bundle.getInt(c1_2.p0)
                }
                c1_2(builder)
            }
            2 -> {
                // The type tag must be 1; a missing tag reads as -1 and fails the check.
                Checks.checkArgument(bundle.getInt(b2.b_3, -1) == 1)
                val value = bundle.getFloat(p1_2.f, -1.0f)
                // -1.0f marks "no value", so a missing key and a stored -1.0f both give p1_2().
                if (value == -1.0f) p1_2() else p1_2(value)
            }
            3 -> {
                val type = bundle.getInt(b2.b_3, -1)
                // Dispatches on the stored type tag 0 to 3; a missing tag reads as -1 and throws
                // IllegalArgumentException.
                val rating: b2 = when (type) {
                    0 -> p0_2.i.fromBundle(bundle) as b2
                    1 -> p1_2.g.fromBundle(bundle) as b2
                    2 -> f2_2.i.fromBundle(bundle) as b2
                    3 -> h2_2.i.fromBundle(bundle) as b2
                    else -> throw IllegalArgumentException(
                        "Unknown RatingType: " + type
                    )
                }
                rating
            }
            4 -> {
                Checks.checkArgument(bundle.getInt(b2.b_3, -1) == 2)
                // With no stored maximum, 5 is used.
                val maxValue = bundle.getInt(f2_2.g, 5)
                val value = bundle.getFloat(f2_2.h, -1.0f)
                if (value == -1.0f) f2_2(maxValue) else f2_2(maxValue, value)
            }
            5 -> {
                Checks.checkArgument(bundle.getInt(b2.b_3, -1) == 3)
                // The value at h2_2.h is read only when the h2_2.g flag is true; otherwise the
                // no-argument form is built.
                if (bundle.getBoolean(h2_2.g, false)) h2_2(bundle.getBoolean(h2_2.h, false)) else h2_2()
            }
            6 -> {
                val index = bundle.getInt(j2_2.j, 0)
                // Absent times read as -9223372036854775807, which is Long.MIN_VALUE + 1.
                val duration = bundle.getLong(j2_2.k, -9223372036854775807L)
                val offset = bundle.getLong(j2_2.l, 0L)
                val placeholder = bundle.getBoolean(j2_2.m, false)
                val adBundle = bundle.getBundle(j2_2.n)
                // A missing ad bundle gives AdState.NONE, never null.
                val adState = if (adBundle != null) AdState.CREATOR.fromBundle(adBundle) as AdState else AdState.NONE
                val period = j2_2()
                period.i(null, null, index, duration, offset, adState, placeholder)
                period
            }
            7 -> {
                val itemBundle = bundle.getBundle(k2_2.w)
                // A missing item bundle falls back to a1_2.i, while a missing config at u0_2 stays
                // null.
                val item = if (itemBundle != null) a1_2.o.fromBundle(itemBundle) as a1_2 else a1_2.i
                val firstTime = bundle.getLong(k2_2.x, -9223372036854775807L)
                val secondTime = bundle.getLong(k2_2.y, -9223372036854775807L)
                val thirdTime = bundle.getLong(k2_2.z, -9223372036854775807L)
                val firstFlag = bundle.getBoolean(k2_2.A, false)
                val secondFlag = bundle.getBoolean(k2_2.B, false)
                val configBundle = bundle.getBundle(k2_2.C)
                val config = if (configBundle != null) u0_2.n.fromBundle(configBundle) as u0_2 else null
                val placeholder = bundle.getBoolean(k2_2.D, false)
                val defaultPosition = bundle.getLong(k2_2.E, 0L)
                val duration = bundle.getLong(k2_2.F, -9223372036854775807L)
                val firstIndex = bundle.getInt(k2_2.G, 0)
                val lastIndex = bundle.getInt(k2_2.H, 0)
                val offset = bundle.getLong(k2_2.I, 0L)
                val window = k2_2()
                window.b(
                    k2_2.u, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag,
                    config, defaultPosition, duration, firstIndex, lastIndex, offset
                )
                // The placeholder flag is not among b's parameters, so it is assigned after that
                // call.
                window.n = placeholder
                window
            }
            else -> {
                val creator = TrackGroupData.CREATOR
                // The track group bundle is required: `!!` throws NullPointerException when it is
                // absent.
                val groupBundle = bundle.getBundle(m2.h)!!
                val group = creator.fromBundle(groupBundle) as TrackGroupData
                val supportArray = bundle.getIntArray(m2.i)
                val length = group.length
                // Absent arrays become zero-filled arrays of the group's length; present arrays
                // are used as stored, with no length check here.
                val support = MoreObjects.firstNonNull(supportArray, IntArray(length))
                val selected = MoreObjects.firstNonNull(bundle.getBooleanArray(m2.j), BooleanArray(length))
                val adaptive = bundle.getBoolean(m2.k, false)
                m2(group, adaptive, support, selected)
            }
        }
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    /**
     * Always returns false, so the SDK does not open the link itself; a null link leaves
     * App.deepLink unchanged.
     */
    override fun launchReceivedDeeplink(deepLink: Uri?): Boolean {
        App.instance
        if (deepLink != null) {
            App.deepLink = deepLink.toString()
            AppInfoHelper.getDefault().post(EventMessage(-1, 6))
            Log.e("launchReceivedDeeplink", "${App.deepLink}")
        }
        return false
    }

    override fun onComplete(task: Task<Any?>) {
    }

    /**
     * A null error means the flow completed; both outcomes are only logged.
     */
    override fun onCompleted(error: AppLovinCmpError?) {
        if (error == null) {
            Log.e("cmpService", "展示成功")
        } else {
            Log.e("cmpService", "展示失败error.message:${error.message}  trerror.cmpMessage${error.cmpMessage}")
        }
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    /**
     * Each branch records the GDPR area before releasing App.semaphore, so a thread acquiring it
     * sees the flag. A null ConsDataManager skips the flag but still releases.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        App.instance
        Log.e("ConsentDialogState", "初始化完成！")
        if (configuration.getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
            Log.e("ConsentDialogState", "gdpr了")
            val dataManager = ConsDataManager.getInstance()
            if (dataManager != null) {
                dataManager.setGdprArea(true)
            }
            if (configuration.getConsentDialogState() == configuration.getConsentDialogState()) {
                Log.e("ConsentDialogState", "同意")
                try {
                    // Exceptions from release are swallowed so the callback itself never throws.
                    App.semaphore.release()
                } catch (e: Exception) {
                }
            }
        } else {
            Log.e("ConsentDialogState", "不是gdpr了")
            val dataManager2 = ConsDataManager.getInstance()
            if (dataManager2 != null) {
                dataManager2.setGdprArea(false)
            }
            try {
                App.semaphore.release()
            } catch (e2: Exception) {
            }
        }
    }

    override fun order(ctx: Context?, view: View?) {
        val defaultValue = RefreshListExtKt.defaultValue
    }

    override fun provideObjectInputStream(stream: InputStream?): ObjectInputStream {
        return com.vungle.ads.internal.util.n_2.a(stream)
    }
}
