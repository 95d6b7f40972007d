package app.generic

import adreward.AdCloseListener
import adreward.RewardReceivedPopup
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import appcontext.AppContextHolder
import com.google.android.datatransport.runtime.backends.CreationContextFactory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry
import billing.BillingHelper
import billing.ProductQueryListener
import callbacks.StateCallback
import captions.CaptionUtil
import com.applovin.impl.dw
import com.applovin.mediation.MaxError
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.google.android.exoplayer2.i1_2
import com.google.android.exoplayer2.j1_2
import com.google.android.exoplayer2.k1_2
import com.google.android.exoplayer2.m1_2
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.o1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.RewardFlags
import com.welrovex.novelvideos.app.util.common.CountDownCallback
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventReporter
import com.welrovex.novelvideos.app.view.dialog.AdShowListener
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialog
import com.welrovex.novelvideos.app.view.dialog.DialogAction
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as PopupHolder
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.ChrismasReward
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.my.ShopFragment
import com.welrovex.novelvideos.ui.fragment.my.ShopProductCallback
import com.welrovex.novelvideos.viewmodel.ChrismasViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import container.PsPacketUtil
import counters.CounterState
import crashcommon.CommonUtils
import crashcommon.IdManager
import crashcommon.StartupTask
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker
import com.google.android.exoplayer2.extractor.TrackOutput
import firebaseapp.FirebaseAppHandle
import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.PlaylistParserFactory
import holders.ValueHolder
import inject.Factory
import installstore.InstallationEntry
import installstore.InstallationEntryBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.serialization.internal.e1_2
import kotlinx.serialization.internal.t0_2
import loadengine.SourceGenerator
import logging.CrashLogger
import mediautil.Checks
import mediautil.MediaUtil
import mediautil.ParsableBytes
import mediautil.SystemHandlerWrapper
import mediautil.TimestampAdjuster
import modelload.LoadData
import network.HttpGetRequest
import network.PostedTask
import org.json.JSONException
import org.json.JSONObject
import providers.Provider
import render.DispatchTask
import settings.AppSettings
import settings.SettingsRequest
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import source.MediaPeriodId
import com.google.android.exoplayer2.source.MediaSourceEventListener
import stacktrace.StackTraceTrimmingStrategy
import swipe.ItemClickCallback
import taskqueue.CompletionTracker
import com.google.android.exoplayer2.text.Subtitle
import trimming.MiddleOutStrategy
import ts.ScrReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import upstream.DefaultMediaDataSource
import upstream.ManifestParser
import upstream.MediaDataSource
import upstream.MediaDataSourceFactory
import userdata.UserRecord
import webdialog.OnDialogCompleteListener

/**
 * One adapter for many callback roles. What host and delegate hold depends on which constructor
 * built the instance, and each method casts them to the types its role expects. Calling a method
 * built for one role on an instance built for another throws ClassCastException.
 */
class CallbackAdapter : OnDialogCompleteListener, MediaSourceEventListener, Subtitle, CountDownCallback,
    AdCloseListener, AdShowListener, ProductQueryListener, DrmSessionEventListener,
    SuccessContinuation<Any?, Any?>, TimestampSeeker, Factory<Any>, e1_2<Any?>, t0_2<Any?>,
    DataFetcher.DataCallback<Any?>, MediaDataSourceFactory, StackTraceTrimmingStrategy,
    OnCompleteListener<Any?>, ItemClickCallback, PlaylistParserFactory {

    @JvmField
    var host: Any? = null

    @JvmField
    var delegate: Any? = null

    companion object {
        @JvmStatic
        fun addAppHeaders(headers: HttpGetRequest, request: SettingsRequest) {

            putHeader(headers, "X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId)
            putHeader(headers, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(headers, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.1")
            putHeader(headers, "Accept", "application/json")
            putHeader(headers, "X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel)
            putHeader(headers, "X-CRASHLYTICS-OS-BUILD-VERSION", request.osBuildVersion)
            putHeader(headers, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion)
            val installationId = (request.installIdProvider as IdManager).getInstallIds().crashlyticsInstallId
            putHeader(headers, "X-CRASHLYTICS-INSTALLATION-ID", installationId)
        }

        @JvmStatic
        fun putHeader(headers: HttpGetRequest, key: String, value: String?) {
            value?.let {
                (headers.headerMap as HashMap<String, String>)[key] = it
            }
        }

        @JvmStatic
        fun buildReportMap(request: SettingsRequest): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            hashMap["build_version"] = request.buildVersion
            hashMap["display_version"] = request.displayVersion
            hashMap["source"] = Integer.toString(request.source)

            val instanceId = request.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                hashMap["instance"] = instanceId
            }
            return hashMap
        }
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(a: Any?, b: Any?) {
        this.host = a
        this.delegate = b
    }

    constructor(delegate: Any?, host: Any?, useHostSecond: Boolean) {
        this.delegate = delegate
        this.host = host
    }

    /**
     * Code 28 pairs a CounterState with a StateCallback over that same state. Any other code gives
     * two independent AtomicIntegers starting at zero.
     */
    constructor(i1: Int) {
        when (i1) {
            28 -> {
                val state = CounterState(1)
                host = state
                delegate = StateCallback(state, 4)
            }
            else -> {
                host = AtomicInteger()
                delegate = AtomicInteger()
            }
        }
    }

    /**
     * The delegate gets one TrackOutput slot per format. The slots stay null until createTracks
     * fills them, so both sizes always match.
     */
    constructor(formats: List<*>) {
        this.host = formats
        this.delegate = arrayOfNulls<TrackOutput>(formats.size)
    }

    constructor(compute: (KClass<*>) -> kotlinx.serialization.c_2<Any?>?) {
        host = compute
        delegate = kotlinx.serialization.internal.p_2(this)
    }

    /**
     * Only the application context is kept, so a short-lived Context such as an Activity is not
     * held by the factory.
     */
    constructor(context: Context, factory: MediaDataSourceFactory) {
        host = context.applicationContext
        delegate = factory
    }

    // Detects the development platform (Unity or Flutter) the app was built with.
    constructor(holder: DynamicHolder) {
        val resId = CommonUtils.getResourceId(
            holder.first as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = holder.first as Context
        // A resource id of 0 means the lookup found nothing.
        if (resId != 0) {
            host = "Unity"
            val version = context.resources.getString(resId)
            delegate = version
            val message = "Unity Editor version is: $version"
            // Level 2 is Log.VERBOSE.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            if (context.assets != null) {
                // Only whether the asset opens matters, so the stream is closed at once. Any
                // IOException, including a missing file, counts as not Flutter.
                isFlutter = try {
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (isFlutter) {
                host = "Flutter"
                delegate = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // If neither platform is detected, both slots are null.
                host = null
                delegate = null
            }
        }
    }

    /**
     * The delegate maps each class to a per-class cache keyed by the list of type arguments.
     */
    constructor(compute: (KClass<*>, List<*>) -> kotlinx.serialization.c_2<Any?>?) {
        host = compute
        delegate = ConcurrentHashMap<Any?, Any?>()
    }

    constructor()

    override fun getCount(): Int {
        val delegate2 = delegate as List<Any?>
        return delegate2.size
    }

    override fun showErrorState() {
        (host as ShopFragment).loadService?.showCallback(ErrorCallback::class.java)
        Handler(Looper.getMainLooper()).post(PostedTask(23))
    }

    override fun flushPayload() {
        // Resetting to the shared empty array leaves the buffer with zero readable bytes.
        val nextStoredEvents = MediaUtil.EMPTY_BYTES

        val client = delegate as ParsableBytes
        client.resetData(nextStoredEvents.size, nextStoredEvents)
    }

    /**
     * Two-level cache: class, then type-argument list. putIfAbsent makes concurrent callers
     * converge on one stored inner map and one stored Result. A loser's freshly computed value is
     * dropped, so compute may run more than once. A failure is cached as a failed Result, so the
     * same arguments are not recomputed.
     */
    override fun H(type: KClass<*>, types: ArrayList<*>): Result<kotlinx.serialization.c_2<Any?>?> {
        val delegate1 = delegate as ConcurrentHashMap<Class<*>, kotlinx.serialization.internal.s0_2<Any?>>
        val keyClass = type.java

        var innerMap = delegate1[keyClass]
        if (innerMap == null) {
            innerMap = kotlinx.serialization.internal.s0_2()
            val raced = delegate1.putIfAbsent(keyClass, innerMap)
            if (raced != null) {
                innerMap = raced
            }
        }
        val serializers = innerMap.a as ConcurrentHashMap<List<*>, Result<kotlinx.serialization.c_2<Any?>?>>
        var got = serializers[types]
        if (got == null) {
            val computed = runCatching {
                (host as (KClass<*>, List<*>) -> kotlinx.serialization.c_2<Any?>?).invoke(type, types)
            }
            got = computed
            val added = serializers.putIfAbsent(types, computed)
            if (added != null) {
                got = added
            }
        }
        return got
    }

    fun onCaptionData(l: Long, v: ParsableBytes) {
        // The header needs 9 bytes: two 4-byte ints and one byte. A shorter payload is ignored
        // untouched.
        if (v.bytesLeft() < 9) {
            return
        }
        val e = v.readInt()
        val e2 = v.readInt()
        val s = v.readUnsignedByte()
        // If a header field does not match, the payload is dropped after its 9 header bytes are
        // read. Only a full match reaches CaptionUtil.
        if (e != 434) {
            return
        }
        if (e2 == 0x47413934 && s == 3) {
            CaptionUtil.consume(l, v, delegate as Array<TrackOutput?>)
        }
    }

    /**
     * Creates one caption track per format, in list order. Any format whose mime type is not
     * CEA-608 or CEA-708 makes checkMessageArgument throw.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = delegate as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            // A new id must be generated before trackId and formatId are read for this track.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (host as List<*>)[i] as o0_2
            val mimeType = format.n
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Checks.checkMessageArgument("Invalid closed caption mime type provided: $mimeType", isCaption)
            val builder = n0()
            idGenerator.checkInitialized()
            builder.a = idGenerator.formatId
            builder.k = mimeType
            builder.d = format.f
            builder.c = format.d
            builder.C = format.F
            builder.m = format.p
            track.format(o0_2(builder))
            outputs[i] = track
            i++
        }
    }

    /**
     * Entering and leaving the counters' monitor waits for any thread holding it, so values
     * written under that lock are visible before the task runs. A null handler means nothing is
     * dispatched.
     */
    fun dispatchDisabled(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = host as Handler?
        if (handler != null) {
            handler.post(DispatchTask(this, counters, 1))
        }
    }

    /**
     * Double-checked lazy init: the file is resolved once and then reused. The name includes the
     * persistence key, so each app instance has its own file.
     */
    fun getDataFile(): File {
        if (host as File? == null) {
            synchronized(this) {
                if (host as File? == null) {
                    val app = delegate as FirebaseAppHandle
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val name = "PersistedInstallation." + (delegate as FirebaseAppHandle).getPersistenceKey() + ".json"
                    host = File(filesDir, name)
                }
            }
        }
        return host as File
    }

    /**
     * Returns null when tVar's window sequence number matches no id in holder.c. Callers then drop
     * the event. A null tVar passes through with a null id. The window index is shifted by
     * holder.d, for example 2 with d = 5 gives 7. The period uid is wrapped as a pair with
     * holder.b.
     */
    fun resolveMediaPeriodId(i: Int, tVar: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = host as m1_2
        var resolved: MediaPeriodId? = null
        if (tVar != null) {
            var index = 0
            while (index < holder.c.size) {
                if ((holder.c[index] as MediaPeriodId).windowSequenceNumber == tVar.windowSequenceNumber) {
                    resolved = tVar.copyWithPeriodUid(Pair.create(holder.b, tVar.periodUid))
                    break
                }
                index++
            }
            if (resolved == null) {
                return null
            }
        }
        return Pair.create(i + holder.d, resolved)
    }

    fun parseSettingsResponse(response: com.unity3d.scar.adapter.common.a_2): JSONObject? {
        val code = response.c
        val message = "Settings response code was: $code"
        val logger = CrashLogger.instance
        logger.verbose(message)
        var settings: JSONObject? = null
        val url = host as String?
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val failure = "Settings request failed; (status: $code) from $url"
            // Level 6 is Log.ERROR.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", failure, null)
            }
        } else {
            val body = response.d_3 as String?
            try {
                settings = JSONObject(body)
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from $url", e)
                logger.error("Settings response $body", null)
            }
        }
        return settings
    }

    /**
     * The JSON is written to a temp file in the same directory and then renamed over the data
     * file. Readers therefore see either the old file or the complete new one. JSON and IO
     * failures are swallowed: the entry is simply not saved and the caller gets no exception.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // The status is stored as its enum ordinal, so reordering RegistrationStatus would
            // change the meaning of saved files.
            json.put("Status", entry.registrationStatus.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = delegate as FirebaseAppHandle
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun onItemClick(i: Int, view: View) {
        // Header rows come first, so subtracting their count gives the data position. With 2
        // headers, raw position 3 becomes 1. Clicks on headers come out negative and are ignored.
        val position = i - (host as SwipeRecyclerView).headerCount
        if (position >= 0) {
            (delegate as CallbackAdapter).onItemClick(position, view)
        }
    }

    /**
     * getColumnIndexOrThrow throws if the table lacks a column. The cursor and query are released
     * in finally even on a throw.
     */
    fun queryAllUsers(): ArrayList<UserRecord> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user", 0)
        val db = host as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(db, query, false, null)
        return try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
            val isNewIndex = getColumnIndexOrThrow(cursor, "is_new")
            val firstInstallIndex = getColumnIndexOrThrow(cursor, "is_first_install")
            val list = ArrayList<UserRecord>(cursor.count)
            while (cursor.moveToNext()) {
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                // Booleans are stored as ints: any non-zero value is true.
                val isNew = cursor.getInt(isNewIndex) != 0
                val isFirstInstall = cursor.getInt(firstInstallIndex) != 0
                val record = UserRecord(userId, isNew, isFirstInstall)
                record.id = cursor.getInt(idIndex)
                list.add(record)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * A missing or unparsable file gives an empty object. That yields null ids and tokens, status
     * ordinal 0 and zero times. A stored status outside the enum's range makes values()[status]
     * throw.
     */
    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val creationTime = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val builder = InstallationEntryBuilder()
        builder.tokenCreationEpochInSecs = 0L
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION)
        builder.expiresInSecs = 0L
        builder.fid = fid
        builder.setRegistrationStatus(RegistrationStatus.values()[status])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = creationTime
        builder.expiresInSecs = expiresIn
        builder.fisError = fisError
        return builder.build()
    }

    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = host as Array<StackTraceTrimmingStrategy>
        var trimmed = elements
        // Strategies run in order until one result fits in 1024 frames. Anything still too long is
        // cut by the middle-out strategy.
        for (strategy in strategies) {
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trimStackTrace(elements)
        }
        return if (trimmed.size > 1024) (delegate as MiddleOutStrategy).trimStackTrace(trimmed) else trimmed
    }

    /**
     * Each forwarding callback resolves the id first and drops the event when that returns null.
     * Otherwise it posts the event to the handler held by the delegate, so listeners run on that
     * handler's thread rather than the caller's.
     */
    override fun onMediaPeriodCreated(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(j1_2(this, resolveMediaPeriodId, 3))
        }
    }

    override fun onDrmSessionAcquired(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(j1_2(this, resolveMediaPeriodId, 2))
        }
    }

    override fun onLoadStarted(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(i1_2(this, resolveMediaPeriodId, jVar, oVar, 0))
        }
    }

    override fun onLoadCompleted(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(i1_2(this, resolveMediaPeriodId, jVar, oVar, 1))
        }
    }

    override fun onLoadError(
        i: Int,
        tVar: MediaPeriodId?,
        jVar: LoadEventInfo,
        oVar: MediaLoadData,
        iOException: IOException,
        z: Boolean
    ) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(
                dw(this, resolveMediaPeriodId, jVar, oVar, iOException, z, 1)
            )
        }
    }

    override fun onLoadCanceled(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(i1_2(this, resolveMediaPeriodId, jVar, oVar, 2))
        }
    }

    override fun onUpstreamDiscarded(i: Int, tVar: MediaPeriodId?, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(k1_2(this, resolveMediaPeriodId, oVar, 1))
        }
    }

    override fun onDownstreamFormatChanged(i: Int, tVar: MediaPeriodId?, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(k1_2(this, resolveMediaPeriodId, oVar, 0))
        }
    }

    override fun onDrmSessionReleased(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(j1_2(this, resolveMediaPeriodId, 1))
        }
    }

    override fun onPaymentPending(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(j1_2(this, resolveMediaPeriodId, 0))
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(
                androidx.camera.core.processing.e(this, resolveMediaPeriodId, 6, error)
            )
        }
    }

    override fun onPaymentConfigLoaded(p1: List<*>) {
        // An empty list skips the merge, but product details are still queried below.
        if (p1.size > 0) {
            // Double-checked lazy creation of the shared BillingHelper.
            if (BillingHelper.instance == null) {
                synchronized(BillingHelper::class) {
                    if (BillingHelper.instance == null) {
                        BillingHelper.instance = BillingHelper()
                    }
                }
            }
            val billingManager = BillingHelper.instance!!
            // Throws if no pay config is stored.
            val payConf = UserInfoManager.getPayConf()!!
            val filtered = billingManager.filterPayConf(payConf, p1)

            val actualList2 = java.util.ArrayList<PayConfBean>()
            actualList2.clear()

            val fragment = host as ShopFragment
            // Appends only the filtered entries whose id is not already in payConfList. With
            // existing ids [1, 2] and filtered [2, 3], only 3 is added. Duplicates within the
            // filtered list itself are not checked. If either list is empty, the whole filtered
            // list is appended.
            if (filtered.isNotEmpty() && fragment.payConfList.isNotEmpty()) {
                for (i in filtered.indices) {
                    var nonRepeat = 0
                    for (j in fragment.payConfList.indices) {
                        if ((filtered[i] as PayConfBean).id != (fragment.payConfList[j] as PayConfBean).id) {
                            nonRepeat++
                        } else {
                            break
                        }
                    }
                    if (nonRepeat >= fragment.payConfList.size) {
                        actualList2.add(filtered[i] as PayConfBean)
                    }
                }

                fragment.payConfList.addAll(actualList2)
            } else {
                fragment.payConfList.addAll(filtered)
            }
        }

        // The delegate must be the list of product ids. "subs" asks for subscription products.
        val shopFragment = host as ShopFragment
        (shopFragment.commonViewModelLazy.value as CommonViewModel).queryProductDetails(
            delegate as java.util.ArrayList<*>,
            "subs",
            ShopProductCallback(shopFragment)
        )
    }

    override fun onProductsLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, i: Int) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as o1_2).i
            (a2 as SystemHandlerWrapper).post(
                androidx.profileinstaller.a_2(this, resolveMediaPeriodId, i, 2)
            )
        }
    }

    override fun onDataReady(data: Any?) {
        val generator = delegate as SourceGenerator
        val loadData = host as LoadData<*>
        val current = generator.loadData
        // The identity check discards a callback from a load the generator has already moved past.
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            // Cacheable data is parked on the generator and the work is rescheduled so it gets
            // written to the cache. Null or non-cacheable data goes straight to the callback.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val sourceKey = loadData.sourceKey
                val fetcher = loadData.fetcher
                val source: DataSource = fetcher.dataSource
                generator.callback.onDataFetcherReady(sourceKey, data, fetcher, source, generator.originalKey)
            }
        }
    }

    override fun onLoadFailed(error: Exception) {
        val aVar = delegate as SourceGenerator
        val cVar = host as LoadData<*>
        val current = aVar.loadData
        // As in onDataReady, failures from a stale load are ignored.
        if (current != null && current === cVar) {
            val fetcher = cVar.fetcher
            val source: DataSource = fetcher.dataSource
            aVar.callback.onDataFetcherFailed(aVar.originalKey, error, fetcher, source)
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val result1: Executor

        val appSettingsData = result as AppSettings?
        return if (appSettingsData == null) {
            // With no settings, the task completes with null and cached reports are not sent.
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            Tasks.forResult<Any?>(null)
        } else {
            val delegate = delegate as StartupTask
            com.google.firebase.crashlytics.internal.common.a_2.b(
                (delegate.holder as DynamicHolder).second as com.google.firebase.crashlytics.internal.common.a_2
            )
            val holder = delegate.holder as DynamicHolder
            result1 = host as Executor
            (holder.second as com.google.firebase.crashlytics.internal.common.a_2).m.F(null, result1)
            (holder.second as com.google.firebase.crashlytics.internal.common.a_2).q.trySetResult(null)

            // Both branches return an already-completed task with a null result.
            Tasks.forResult<Any?>(null)
        }
    }

    override fun createDataSource(): MediaDataSource {
        // Each call creates a fresh upstream source from the delegate factory.
        val upstream = (delegate as MediaDataSourceFactory).createDataSource()
        val context = host as Context
        return DefaultMediaDataSource(context, upstream)
    }

    override fun createParser(): ManifestParser {
        return DynamicHolder(26, (host as PlaylistParserFactory).createParser(), delegate as List<*>, false)
    }

    override fun createSampleStream(
        indexSeekMap: MultivariantPlaylist,
        newSegmentMap: MediaPlaylist
    ): ManifestParser {
        return DynamicHolder(
            26,
            (host as PlaylistParserFactory).createSampleStream(indexSeekMap, newSegmentMap),
            delegate as List<*>,
            false
        )
    }

    @Throws(IOException::class)
    override fun readSeekPosition(dataSource: ExtractorInput, l: Long): TimestampSearchResult {
        val position = dataSource.position
        val length = Math.min(
            20000L,
            dataSource.length - position
        ).toInt()
        val vVar = delegate as ParsableBytes
        vVar.resetLimit(length)
        // Peeking leaves the input position unchanged, so the caller decides where to seek.
        dataSource.peekFully(vVar.data, 0, length, false)
        // This sentinel means no timestamp has been seen yet.
        var l3: Long = -9223372036854775807L
        var i = -1
        var i2 = -1
        while (vVar.bytesLeft() >= 4) {
            var a = PsPacketUtil.peekIntAt(vVar.position, vVar.data)
            // Not at a pack start: advance one byte and retry, so a pack is found at any byte
            // alignment.
            if (a != 442) {
                vVar.skipBytes(1)
                continue
            }
            vVar.skipBytes(4)
            val a2 = ScrReader.readScrValue(vVar)
            // A pack whose clock value reads as the sentinel is walked past without updating the
            // best candidate.
            if (a2 != -9223372036854775807L) {
                val a3 = (host as TimestampAdjuster).adjustTimestamp(a2)
                if (a3 > l) {
                    return if (l3 == -9223372036854775807L) {
                        TimestampSearchResult(
                            -1,
                            a3,
                            position
                        )
                    } else TimestampSearchResult(
                        0,
                        -9223372036854775807L,
                        position + i2
                    )
                }
                // Close enough: with target 1000000, a pack at 950000 matches because 950000 +
                // 100000 is greater than 1000000.
                if (100000L + a3 > l) {
                    return TimestampSearchResult(
                        0,
                        -9223372036854775807L,
                        position + vVar.position
                    )
                }
                i2 = vVar.position
                l3 = a3
            }
            // On any truncated structure the position jumps to the limit, which ends the outer
            // scan.
            val c = vVar.limit
            // Skip the rest of the pack header, an optional system header and any following PES packets.
            run skipPack@{
                if (vVar.bytesLeft() < 10) {
                    vVar.setPosition(c)
                    return@skipPack
                }
                vVar.skipBytes(9)
                // The low three bits give the stuffing length that follows.
                val s = vVar.readUnsignedByte() and 7
                if (vVar.bytesLeft() < s) {
                    vVar.setPosition(c)
                    return@skipPack
                }
                vVar.skipBytes(s)
                if (vVar.bytesLeft() < 4) {
                    vVar.setPosition(c)
                    return@skipPack
                }
                a = PsPacketUtil.peekIntAt(vVar.position, vVar.data)
                if (a == 443) {
                    vVar.skipBytes(4)
                    val x = vVar.readUnsignedShort()
                    if (vVar.bytesLeft() < x) {
                        vVar.setPosition(c)
                        return@skipPack
                    }
                    vVar.skipBytes(x)
                }
                while (vVar.bytesLeft() >= 4) {
                    a = PsPacketUtil.peekIntAt(vVar.position, vVar.data)
                    // Stop at the next pack, at an end code, or at anything whose first three
                    // bytes are not 00 00 01.
                    if (a == 442 || a == 441 || a ushr 8 != 1) {
                        break
                    }
                    vVar.skipBytes(4)
                    if (vVar.bytesLeft() >= 2) {
                        val x2 = vVar.readUnsignedShort()
                        // The length is clamped to the limit, so a length running past the buffer
                        // ends the scan instead of overrunning it.
                        vVar.setPosition(Math.min(vVar.limit, vVar.position + x2))
                    } else {
                        vVar.setPosition(c)
                        break
                    }
                }
            }
            // Remembers where the last fully walked pack ended. This becomes the position for the
            // -2 result.
            i = vVar.position
        }
        return if (l3 != -9223372036854775807L) TimestampSearchResult(
            -2,
            l3,
            position + i
        ) else TimestampSearchResult.NO_TIMESTAMP_IN_RANGE
    }

    override fun getEntriesAt(l: Long): List<*> {
        // Floor search over sorted times: with times [0, 5, 10] and l = 7, index 1 is chosen. -1
        // means l is before the first time, and an empty list is returned.
        val j = MediaUtil.binarySearchFloor(delegate as List<Long>, l, false)
        if (j == -1) {
            return Collections.emptyList<Any>()
        }
        return (host as List<List<*>>)[j]
    }

    override fun getTimeUs(i: Int): Long {
        // The index must be within [0, size), or checkArgument throws.
        Checks.checkArgument(i >= 0)
        val times = delegate as List<Long>
        Checks.checkArgument(i < times.size)
        return times[i]
    }

    /**
     * Returns the first index whose time is strictly greater than l, or -1 if there is none. For
     * [0, 5, 5, 10]: l = 5 gives 3, l = 3 gives 1, l = 12 gives -1.
     */
    override fun findIndexForTime(l: Long): Int {
        val key = l
        val times = delegate as List<Long>

        // With duplicates, binarySearch may land on any equal entry. Stepping forward still
        // reaches the first greater one.
        var index = Collections.binarySearch(times, key)
        if (index < 0) {
            index = index.inv()
        } else {
            // Step past every entry equal to the key.
            val size = times.size
            while (++index < size && times[index].compareTo(key) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    override fun onReleased() {
    }

    /**
     * Builds a new registry on every call from the two providers.
     */
    override fun get(): Any {
        val context = (host as Provider<*>).get() as Context
        val o = (delegate as Provider<*>).get()
        return MetadataBackendRegistry(context, o as CreationContextFactory)
    }

    override fun n(type: KClass<*>): kotlinx.serialization.c_2<Any?>? {
        val keyClass = type.java
        return ((delegate as kotlinx.serialization.internal.p_2).get(keyClass) as kotlinx.serialization.internal.j_2<*>).a
            as kotlinx.serialization.c_2<Any?>?
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = host as CompletionTracker
        val source = delegate as TaskCompletionSource<*>
        // Removal happens under the tracker's lock so it cannot interleave with other changes to
        // the pending set.
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }

    override fun onDialogComplete(bundle: Bundle?, e1: FacebookException?) {
        val handler: WebLoginMethodHandler = host as WebViewLoginMethodHandler
        val request = delegate as LoginClient.Request
        handler.G(request, bundle, e1)
    }

    override fun onFinish() {
        // When the countdown ends, the button shows the bonus and becomes clickable again. A null
        // reward shows the text "null" after the plus sign.
        val dialog = host as ChristmasDialog
        val textView = dialog.claimButton
        if (textView != null) {
            val template = AppContextHolder.context().resources.getString(R.string.fragment_play_coin)
            val reward = (delegate as ValueHolder).value as ChrismasReward?
            textView.text = "+" + String.format(template, (reward?.bonus).toString())
        }
        dialog.claimButton?.setBackgroundResource(R.mipmap.chrismas_01_btn_ed)
        dialog.claimButton?.isEnabled = true
        RewardFlags.christmasState = 0
    }

    override fun onDialogDismissed() {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        // Clears every pending callback and message on the dialog's handler.
        dialog.handler.removeCallbacksAndMessages(null)
        // The popup is hidden before the dialog action is posted and the reward is requested.
        PopupHolder.current?.b()
        Handler(Looper.getMainLooper()).post(DialogAction(dialog, 4))
        (dialog.viewModelLazy.value as ChrismasViewModel).requestReward()
    }

    override fun onAdLoadFailed(e1: MaxError?) {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)
        // These three codes get the network-unavailable toast. Any other code, or a null error,
        // gets the generic load-failure toast.
        if (e1?.code == -1000 || e1?.code == -1001 || e1?.code == -1009) {
            ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black)
                .showToast(AppContextHolder.context().getString(R.string.fragment_gift_network_not_available))
        } else {
            ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black)
                .showToast(AppContextHolder.context().getString(R.string.fragment_gift_adv_failed_to_load))
        }
        PopupHolder.current?.b()
    }

    override fun dismissDialog() {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)
        PopupHolder.current?.b()
    }

    override fun showRewardError() {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)

        ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black)
            .showToast(AppContextHolder.context().getString(R.string.fragment_gift_cannot_get_rewards_tip))
        PopupHolder.current?.b()
    }

    override fun onTick(millis: Long) {
        (host as ChristmasDialog).claimButton?.text = "${(millis / 1000).toInt() + 1} s"
    }

    override fun onClose() {
        // Runs only while the fragment is attached. It stops at the first task whose id matches
        // the held bean.
        val fragment = host as GiftFragment
        if (fragment.isAdded) {
            val size = fragment.taskAdapter().items.size
            for (position in 0 until size) {
                val holder = delegate as ValueHolder
                if ((fragment.taskAdapter().items[position] as GiftTaskBean).id == (holder.value as GiftTaskBean).id) {
                    val indexTa = (holder.value as GiftTaskBean).ref_task_bonus_idx ?: 0
                    // Clamps the bonus index to the last bonus. With 3 bonuses, an index of 5
                    // becomes 2. A null or empty bonus list makes it -1.
                    if (indexTa >= ((holder.value as GiftTaskBean).task_bonus?.size ?: 0)) {
                        (holder.value as GiftTaskBean).ref_task_bonus_idx =
                            ((holder.value as GiftTaskBean).task_bonus?.size ?: 0) - 1
                    }
                    val params = LinkedHashMap<String, String>()
                    // The reported value is read from the adapter's current item, before that item
                    // is replaced below.
                    params["value"] =
                        ((fragment.taskAdapter().items[position] as GiftTaskBean).ref_task_bonus_idx ?: "0").toString()
                    EventReporter.report("a_GiftPage_ClaimAdCoin", "EVENT_TOKEN_PLACEHOLDER", params)
                    RewardFlags.giftAdState = 1
                    Log.e("bindData", "RewardReceivedDialog")
                    if (fragment.isAdded) {
                        RewardReceivedPopup.show(fragment.hostActivity())
                    }
                    // A completed task resets the flag set to 1 just above back to 0.
                    if ((holder.value as GiftTaskBean).task_completed == true) {
                        Log.e("bindData", "WATCH_REWARDS_AD任务完成")
                        RewardFlags.giftAdState = 0
                    }

                    // The held bean replaces the row, and only that one row is refreshed.
                    fragment.taskAdapter().items[position] = holder.value as GiftTaskBean
                    fragment.taskAdapter().notifyItemRangeChanged(position, 1)
                    return
                }
            }
        }
    }

}
