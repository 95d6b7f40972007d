/*
 * Gathers unrelated callback interfaces into one class, where the constructor value b_3 picks the
 * branch taken by create, createExtractors and fromBundle, and the other callbacks ignore it. The
 * player callbacks restore ExoPlayer Bundleable objects, supply extractors and filter ID3 frames.
 * The app callbacks log consent results, store an incoming deep link and post a bus event, and
 * release App.initSemaphore once AppLovin initializes. Shared state lives in App statics and the
 * ConsDataManager singleton, not in the instance. create, invokeCallback and onReady always throw
 * UnsupportedOperationException.
 */
package com.google.android.exoplayer2

import event.EventMessage
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdState
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.OnDeeplinkResponseListener
import com.applovin.sdk.AppLovinCmpError
import com.applovin.sdk.AppLovinCmpService
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.common.base.MoreObjects
import com.js.player.player.player.BaseVideoView
import com.kingja.loadsir.core.Transport
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.defaultValue as refreshDefaultValue
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor as ContainerExtractor
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.google.firebase.inject.Deferred.DeferredHandler as DeferredCallback
import com.google.firebase.inject.Provider as ValueProvider
import com.google.android.exoplayer2.extractor.ExtractorsFactory as ExtractorProvider
import com.google.android.exoplayer2.extractor.Extractor as StreamExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor as FormatExtractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate as FrameFilter
import com.google.firebase.components.ComponentContainer as ComponentLookup
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * b_3 is fixed at construction; a value outside a method's explicit cases falls to that method's
 * else branch.
 */
class w0_2(@JvmField val b_3: Int) :
    Bundleable.Creator<Bundleable>,
    InstanceFactory<Any?>,
    OnDeeplinkResponseListener,
    AppLovinSdk.SdkInitializationListener,
    Transport,
    OnCompleteListener<Any?>,
    AppLovinCmpService.OnCompletedListener,
    BaseVideoView.OnChangePlClickListener,
    DeferredCallback<Any?>,
    FrameFilter,
    Function<Any?, Any?>,
    ExtractorProvider {

    /** Returns the input as it is; null passes through. */
    override fun apply(input: Any?): Any? {
        return input
    }

    // Accepts the COMM and MLLT frame ids; version 2 ids have only three characters.
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Example: with version 2 and ids 67, 79, 77, the frame is accepted whatever id3 holds,
        // while version 3 with the same ids needs id3 equal to 77.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) ||
            (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))
    }

    override fun handle(provider: ValueProvider<Any?>) {
        // The provider's value is fetched and discarded, and the handler then always throws a
        // NullPointerException to its caller.
        provider.get()
        throw NullPointerException()
    }

    override fun changePlListener() {
        EventTracker.trackEvent("FullScreen_Click", "leb1rq")
    }

    /**
     * Every branch needs the session components of firebase-sessions, which is not on the class
     * path, so each throws.
     */
    override fun create(componentLookup: ComponentLookup): Any? {
        return when (b_3) {
            9 -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
            10 -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
            11 -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
            12 -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
            13 -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
            else -> throw UnsupportedOperationException("firebase-sessions is not on the class path")
        }
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Example: w0_2(28) yields a one-element array with the MP3 extractor, and w0_2(5) or any
        // other value yields one with the MP4 extractor; each call builds a new extractor.
        return when (b_3) {
            28 -> arrayOf<StreamExtractor>(FormatExtractor())
            else -> arrayOf<StreamExtractor>(ContainerExtractor())
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Values 0 through 7 each pick one ExoPlayer creator, and any other value, negative ones
        // included, restores a Tracks.Group.
        return when (b_3) {
            0 -> MediaItem.RequestMetadata.CREATOR.fromBundle(bundle)
            1 -> MediaMetadata.CREATOR.fromBundle(bundle)
            2 -> PercentageRating.CREATOR.fromBundle(bundle)
            3 -> Rating.CREATOR.fromBundle(bundle)
            4 -> StarRating.CREATOR.fromBundle(bundle)
            5 -> ThumbRating.CREATOR.fromBundle(bundle)
            6 -> Timeline.Period.CREATOR.fromBundle(bundle)
            7 -> Timeline.Window.CREATOR.fromBundle(bundle)
            else -> Tracks.Group.CREATOR.fromBundle(bundle)
        }
    }

    fun invokeCallback(invocation: Any) {
        throw UnsupportedOperationException("unity-ads is not on the class path")
    }

    override fun launchReceivedDeeplink(deepLink: Uri?): Boolean {
        App.instance
        // A null link leaves App.deeplinkUrl unchanged and posts nothing, and false is returned in
        // both cases.
        if (deepLink != null) {
            App.deeplinkUrl = deepLink.toString()
            // The link is stored before the event is posted, so subscribers reading
            // App.deeplinkUrl for that event see the new value.
            AppInfoHelper.getDefault().post(EventMessage(-1, 6))
            Log.e("launchReceivedDeeplink", "${App.deeplinkUrl}")
        }
        return false
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override fun onCompleted(error: AppLovinCmpError?) {
        // A null error is the only signal of success; otherwise both the error message and the CMP
        // message are logged.
        if (error == null) {
            Log.e("cmpService", "展示成功")
        } else {
            Log.e("cmpService", "展示失败error.message:${error.message}  trerror.cmpMessage${error.cmpMessage}")
        }
    }

    /**
     * Like invokeCallback, this throws on every call and never reads the token.
     */
    fun onReady(token: String?) {
        throw UnsupportedOperationException("unity-ads is not on the class path")
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        App.instance
        Log.e("ConsentDialogState", "初始化完成！")
        // The geography decides the GDPR flag stored in ConsDataManager, and storing it is skipped
        // when getInstance returns null.
        if (configuration.getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
            Log.e("ConsentDialogState", "gdpr了")
            val dataManager = ConsDataManager.getInstance()
            if (dataManager != null) {
                dataManager.setGdprArea(true)
            }
            if (configuration.getConsentDialogState() == configuration.getConsentDialogState()) {
                Log.e("ConsentDialogState", "同意")
                try {
                    // Releasing App.initSemaphore lets a thread waiting on it continue, and any
                    // exception from release is swallowed so it does not escape the callback.
                    App.initSemaphore.release()
                } catch (e: Exception) {
                }
            }
        } else {
            Log.e("ConsentDialogState", "不是gdpr了")
            val dataManager2 = ConsDataManager.getInstance()
            if (dataManager2 != null) {
                dataManager2.setGdprArea(false)
            }
            // Outside GDPR, the release does not depend on the consent dialog state.
            try {
                App.initSemaphore.release()
            } catch (e2: Exception) {
            }
        }
    }

    override fun order(ctx: Context?, view: View?) {
        val defaultValue = refreshDefaultValue
    }

    fun provideObjectInputStream(stream: InputStream?): ObjectInputStream {
        // The ObjectInputStream constructor reads the serialization header at once, so a stream
        // without that header throws here, and a null stream throws a NullPointerException.
        return ObjectInputStream(stream)
    }
}
