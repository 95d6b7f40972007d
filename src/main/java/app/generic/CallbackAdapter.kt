/*
 * Serves as one callback object for many libraries. Two untyped slots, host and delegate, are
 * filled by whichever constructor is used. Each method casts them to the types it needs, so a
 * method called on an instance built for another role fails on its casts. The roles are
 * Crashlytics headers and settings, Firebase installation persistence, ExoPlayer caption tracks,
 * subtitle cue lookup, program-stream timestamp search, media-source event forwarding, Glide and
 * Tasks callbacks, billing product merging, and reward dialog callbacks. Forwarding callbacks run
 * resolveMediaPeriodId before posting to a handler. getDataFile caches its file in host, and
 * writeEntry and readEntry both read through it.
 */
package app.generic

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
import app.billing.ProductDetailsMerger as BillingHelper
import app.billing.BillingStateListener
import com.android.billingclient.api.ProductDetails
import com.google.android.exoplayer2.extractor.CeaUtil as CaptionUtil
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CountDownCallback
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker as EventReporter
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.dialog.AdShowListener
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialog
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialogTask as DialogAction
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as PopupHolder
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.ChrismasReward
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.my.ShopFragment
import com.welrovex.novelvideos.ui.fragment.my.ShopBillingListener as ShopProductCallback
import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter
import androidx.lifecycle.ViewModelProvider
import com.welrovex.novelvideos.viewmodel.ChrismasViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.firebase.FirebaseApp as FirebaseAppHandle
import net.sydalor.ResultUiState as ValueHolder
import com.google.firebase.installations.local.PersistedInstallationEntry as InstallationEntry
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
import com.google.android.exoplayer2.util.Assertions as Checks
import com.google.android.exoplayer2.util.Util as MediaUtil
import com.google.android.exoplayer2.util.ParsableByteArray as ParsableBytes
import com.google.android.exoplayer2.util.HandlerWrapper as SystemHandlerWrapper
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.bumptech.glide.load.model.ModelLoader.LoadData
import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.google.android.exoplayer2.upstream.DefaultDataSource as DefaultMediaDataSource
import com.google.android.exoplayer2.upstream.DataSource as MediaDataSource
import com.google.android.exoplayer2.upstream.DataSource.Factory as MediaDataSourceFactory
import userdata.UserRecord

/**
 * Every interface method and helper reads its state only from host and delegate, so one instance
 * serves the single role its constructor set up.
 */
class CallbackAdapter : MediaSourceEventListener, Subtitle, CountDownCallback,
    BillingStateListener, DrmSessionEventListener,
    SuccessContinuation<Any?, Any?>,
    DataFetcher.DataCallback<Any?>, MediaDataSourceFactory,
    OnCompleteListener<Any?>, AdShowListener, CloseListener {

    /**
     * First slot. Depending on role it holds a Handler, a cached File, a caption format list, a
     * dialog, a fragment or a factory function. getDataFile writes it after construction.
     */
    @JvmField
    var host: Any? = null

    /**
     * Second slot, cast per method. For the media-source forwarding callbacks it must be a
     * kotlin.Pair of (SystemHandlerWrapper, AnalyticsCollector).
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stateless helpers that need no instance. readSeekPosition calls readScrValue for each header
     * it finds.
     */
    companion object {
        // Crashlytics' settings request and its header holder are not on the class path: the
        // request comes as a map of its named values and the headers as a plain map.
        @JvmStatic
        fun addAppHeaders(headers: MutableMap<String, String>, request: Map<String, Any?>) {

            // putHeader skips null values, so a request without an app id or device field just
            // omits that header. A value that is present but not a String fails the cast.
            putHeader(headers, "X-CRASHLYTICS-GOOGLE-APP-ID", request["googleAppId"] as String?)
            putHeader(headers, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(headers, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.1")
            putHeader(headers, "Accept", "application/json")
            putHeader(headers, "X-CRASHLYTICS-DEVICE-MODEL", request["deviceModel"] as String?)
            putHeader(headers, "X-CRASHLYTICS-OS-BUILD-VERSION", request["osBuildVersion"] as String?)
            putHeader(headers, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request["osDisplayVersion"] as String?)
            // Like the other headers, the installation id header is left out when the id is null.
            val installationId = request["crashlyticsInstallId"] as String?
            putHeader(headers, "X-CRASHLYTICS-INSTALLATION-ID", installationId)
        }

        /**
         * The system clock reference base of the pack header at the buffer's position (ISO 13818-1:
         * 33 bits in 90 kHz ticks between marker bits); the position is left where it was. Fewer
         * than 9 bytes, or a marker bit not set, give the unset value.
         */
        @JvmStatic
        fun readScrValue(buffer: ParsableBytes): Long {
            if (buffer.bytesLeft() < 9) return -9223372036854775807L
            // The nine bytes are copied out and the position restored, so this is a peek and
            // readSeekPosition can keep parsing from the same byte.
            val b = ByteArray(9)
            val start = buffer.position
            buffer.readBytes(b, 0, 9)
            buffer.setPosition(start)
            // Masking to 0..255 stops sign bits from spreading into the shifts below.
            val v = IntArray(9) { b[it].toInt() and 0xFF }
            // Each test checks fixed bits under a mask; for example, byte 0 must read 0x44 under
            // mask 0xC4. Any mismatch returns the unset value instead of a timestamp.
            if (v[0] and 0xC4 != 0x44 || v[2] and 0x04 != 0x04 || v[4] and 0x04 != 0x04 || v[5] and 0x01 != 0x01 || v[8] and 0x03 != 0x03) {
                return -9223372036854775807L
            }
            // Packs 33 bits. Byte 0 bits 5..3 go to 32..30 and bits 1..0 to 29..28; byte 1 goes to
            // 27..20; byte 2 bits 7..3 go to 19..15 and bits 1..0 to 14..13; byte 3 goes to 12..5;
            // byte 4 bits 7..3 go to 4..0. With every field bit set the result is 8589934591.
            val base = ((v[0].toLong() and 0x38) shr 3 shl 30) or ((v[0].toLong() and 0x03) shl 28) or
                (v[1].toLong() shl 20) or ((v[2].toLong() and 0xF8) shr 3 shl 15) or
                ((v[2].toLong() and 0x03) shl 13) or (v[3].toLong() shl 5) or (v[4].toLong() shr 3)
            // The base is returned in raw 90 kHz ticks. readSeekPosition converts it through its
            // TimestampAdjuster.
            return base
        }

        /**
         * A null value leaves the map untouched, so an existing entry under the key is kept rather
         * than removed.
         */
        @JvmStatic
        fun putHeader(headers: MutableMap<String, String>, key: String, value: String?) {
            value?.let {
                headers[key] = it
            }
        }

        @JvmStatic
        fun buildReportMap(request: Map<String, Any?>): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            // Unlike the headers, buildVersion, displayVersion and source are required, and a
            // missing or null value fails the non-null casts.
            hashMap["build_version"] = request["buildVersion"] as String
            hashMap["display_version"] = request["displayVersion"] as String
            // Source is an Int written as its decimal string, so 4 becomes "4".
            hashMap["source"] = Integer.toString(request["source"] as Int)

            val instanceId = request["instanceId"] as String?
            if (!TextUtils.isEmpty(instanceId)) {
                hashMap["instance"] = instanceId!!
            }
            return hashMap
        }
    }

    /**
     * Single-slot form, where host stays null until set. getDataFile, for example, fills host
     * lazily from a FirebaseApp held in delegate.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Two-slot form, with host first and then delegate.
     */
    constructor(a: Any?, b: Any?) {
        this.host = a
        this.delegate = b
    }

    /**
     * Takes the delegate first and the host second, the reverse of the two-slot form.
     */
    constructor(delegate: Any?, host: Any?, useHostSecond: Boolean) {
        this.delegate = delegate
        this.host = host
    }

    /**
     * Code 28 puts one counter starting at 1 in both slots. Any other code gives two independent
     * AtomicIntegers starting at zero.
     */
    constructor(i1: Int) {
        when (i1) {
            // Both slots share one counter, so an increment through either slot is seen through
            // the other.
            28 -> {
                val state = AtomicInteger(1)
                host = state
                delegate = state
            }
            else -> {
                host = AtomicInteger()
                delegate = AtomicInteger()
            }
        }
    }

    /**
     * One TrackOutput slot per caption format. createTracks fills the slots and onCaptionData
     * reads them; until then every entry is null.
     */
    constructor(formats: List<*>) {
        this.host = formats
        this.delegate = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * Serializer cache for single classes. n() fills the map lazily from the compute function held
     * in host.
     */
    constructor(compute: (KClass<*>) -> kotlinx.serialization.KSerializer<Any?>?) {
        host = compute
        delegate = ConcurrentHashMap<Class<*>, Any?>()
    }

    constructor(context: Context, factory: MediaDataSourceFactory) {
        // Holds the application context, which outlives any single activity, for later
        // createDataSource calls.
        host = context.applicationContext
        delegate = factory
    }

    // Detects the development platform (Unity or Flutter) the app was built with.
    constructor(holder: DynamicHolder) {
        // getIdentifier returns 0 when no string resource by that name exists, which is taken as
        // not Unity.
        val resId = (holder.primary as Context).resources.getIdentifier(
            "com.google.firebase.crashlytics.unity_version",
            "string",
            (holder.primary as Context).packageName
        )
        val context = holder.primary as Context
        // Unity case: host gets the platform name and delegate the version string read from the
        // resource.
        if (resId != 0) {
            host = "Unity"
            val version = context.resources.getString(resId)
            delegate = version
            val message = "Unity Editor version is: $version"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            // Flutter is detected only by whether the asset opens. Any IOException, including a
            // missing file, counts as not Flutter, and the opened stream is closed without being
            // read.
            if (context.assets != null) {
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
                // When neither platform is found, both slots are null.
                host = null
                delegate = null
            }
        }
    }

    /**
     * Serializer cache keyed first by class and then by type-argument list, filled by H().
     */
    constructor(compute: (KClass<*>, List<*>) -> kotlinx.serialization.KSerializer<Any?>?) {
        host = compute
        delegate = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Leaves both slots null, so callers must set them before any method that casts them.
     */
    constructor()

    /**
     * Subtitle role: delegate is the sorted list of event times, and host is the list of cue lists
     * at the same indices.
     */
    override fun getEventTimeCount(): Int {
        val delegate2 = delegate as List<Any?>
        return delegate2.size
    }

    override fun onBillingUnavailable() {
        (host as ShopFragment).loadService?.showCallback(ErrorCallback::class.java)
        // Posting to the main looper keeps the popup dismissal on the UI thread, whatever thread
        // calls this method.
        Handler(Looper.getMainLooper()).post { PopupHolder.current?.b() }
    }

    fun flushPayload() {
        // Resets the delegate buffer onto the shared empty array, dropping any unread bytes; both
        // position and limit become 0.
        val nextStoredEvents = MediaUtil.EMPTY_BYTE_ARRAY

        val client = delegate as ParsableBytes
        client.reset(nextStoredEvents, nextStoredEvents.size)
    }

    /**
     * Two-level cache, first by class and then by the exact type-argument list. Success and
     * failure are both cached as a Result, so a factory that throws is not called again for the
     * same key.
     */
    fun H(type: KClass<*>, types: ArrayList<*>): Result<kotlinx.serialization.KSerializer<Any?>?> {
        val delegate1 = delegate as ConcurrentHashMap<Class<*>, ConcurrentHashMap<List<*>, Result<kotlinx.serialization.KSerializer<Any?>?>>>
        val keyClass = type.java

        var innerMap = delegate1[keyClass]
        if (innerMap == null) {
            innerMap = ConcurrentHashMap()
            // putIfAbsent settles a race between threads: if another thread stored a map first,
            // that map is used and this one is discarded.
            val raced = delegate1.putIfAbsent(keyClass, innerMap)
            if (raced != null) {
                innerMap = raced
            }
        }
        val serializers = innerMap
        var got = serializers[types]
        if (got == null) {
            // runCatching turns an exception from the factory into a failed Result instead of
            // letting it escape.
            val computed = runCatching {
                (host as (KClass<*>, List<*>) -> kotlinx.serialization.KSerializer<Any?>?).invoke(type, types)
            }
            got = computed
            // Two threads may both compute a result, but putIfAbsent keeps the first one stored
            // and both callers return that one.
            val added = serializers.putIfAbsent(types, computed)
            if (added != null) {
                got = added
            }
        }
        return got
    }

    fun onCaptionData(l: Long, v: ParsableBytes) {
        if (v.bytesLeft() < 9) {
            return
        }
        // The two ints and the byte are consumed even when the checks below fail. Only when all
        // three match the fixed values are the remaining bytes handed to CaptionUtil.consume with
        // the outputs from createTracks.
        val e = v.readInt()
        val e2 = v.readInt()
        val s = v.readUnsignedByte()
        if (e != 434) {
            return
        }
        if (e2 == 0x47413934 && s == 3) {
            CaptionUtil.consume(l, v, delegate as Array<TrackOutput>)
        }
    }

    /**
     * Builds tracks in list order, one per caption format, and stores each in the delegate slot
     * with the same index. A mime type other than CEA-608 or CEA-708 throws
     * IllegalArgumentException, and the slots filled before it stay filled.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = delegate as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            // generateNewId must run first; trackId and formatId then refer to the id it has just
            // made.
            idGenerator.generateNewId()
            val track = output.track(idGenerator.trackId, 3)
            val format = (host as List<*>)[i] as Format
            val mimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Checks.checkArgument(isCaption, "Invalid closed caption mime type provided: $mimeType")
            // The new format copies the caption-related fields of the given format but takes its
            // id from the generator.
            val builder = Format.Builder()
            builder.setId(idGenerator.formatId)
            builder.setSampleMimeType(mimeType)
            builder.setSelectionFlags(format.selectionFlags)
            builder.setLanguage(format.language)
            builder.setAccessibilityChannel(format.accessibilityChannel)
            builder.setInitializationData(format.initializationData)
            track.format(builder.build())
            outputs[i] = track
            i++
        }
    }

    fun dispatchDisabled(counters: DecoderCounters) {
        // The empty synchronized blocks wait for any writer holding the counters' lock. Entering
        // them makes the writer's updates visible, once on this thread and again on the handler
        // thread.
        synchronized(counters) {}
        // With no handler nothing is dispatched.
        val handler = host as Handler?
        if (handler != null) {
            // The decoder-disabled event goes to the renderer listener held in the delegate.
            handler.post {
                synchronized(counters) {}
                when (val listener = delegate) {
                    is VideoRendererEventListener -> listener.onVideoDisabled(counters)
                    is AudioRendererEventListener -> listener.onAudioDisabled(counters)
                }
            }
        }
    }

    fun getDataFile(): File {
        // Double-checked lazy creation: the file is built once per instance and cached in host,
        // and the inner check stops two threads from both building it.
        if (host as File? == null) {
            synchronized(this) {
                if (host as File? == null) {
                    val app = delegate as FirebaseAppHandle
                    app.options // FirebaseApp's getters throw once the app is deleted
                    val filesDir = app.applicationContext.filesDir
                    // The name includes the app's persistence key, so each FirebaseApp instance
                    // gets its own file in filesDir.
                    val name = "PersistedInstallation." + (delegate as FirebaseAppHandle).getPersistenceKey() + ".json"
                    host = File(filesDir, name)
                }
            }
        }
        return host as File
    }

    /**
     * Returns null when tVar's window sequence number matches no id in the holder's id list.
     * Callers then drop the event. A null tVar passes through with a null id. The window index is
     * shifted by the holder's first window index, for example 2 with 5 gives 7. The period uid is
     * wrapped as a pair with the holder's uid. ExoPlayer's media source holder is not public, so
     * the holder comes as (uid, period ids, first window index).
     */
    fun resolveMediaPeriodId(i: Int, tVar: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = host as Triple<*, List<*>, Int>
        var resolved: MediaPeriodId? = null
        if (tVar != null) {
            var index = 0
            // The id list is scanned in order, and the first entry with the same window sequence
            // number wins.
            while (index < holder.second.size) {
                if ((holder.second[index] as MediaPeriodId).windowSequenceNumber == tVar.windowSequenceNumber) {
                    // Only the period uid changes; copyWithPeriodUid keeps the other fields of
                    // tVar.
                    resolved = tVar.copyWithPeriodUid(Pair.create(holder.first, tVar.periodUid))
                    break
                }
                index++
            }
            if (resolved == null) {
                return null
            }
        }
        return Pair.create(i + holder.third, resolved)
    }

    // The settings HTTP response comes as (status code, body).
    fun parseSettingsResponse(response: Pair<Int, String?>): JSONObject? {
        val code = response.first
        val message = "Settings response code was: $code"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // The result stays null for any code other than 200 to 203 and for a body that fails to
        // parse, so callers see null in both cases. A 204, for example, counts as a failure.
        var settings: JSONObject? = null
        // host holds the settings URL, which appears only in log messages.
        val url = host as String?
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val failure = "Settings request failed; (status: $code) from $url"
            if (Log.isLoggable("FirebaseCrashlytics", 6)) {
                Log.e("FirebaseCrashlytics", failure, null)
            }
        } else {
            val body = response.second
            try {
                // A null body makes the JSONObject constructor throw, and the catch below turns
                // that into a null result.
                settings = JSONObject(body)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to parse settings JSON from $url", e)
                Log.e("FirebaseCrashlytics", "Settings response $body", null)
            }
        }
        return settings
    }

    fun writeEntry(entry: InstallationEntry) {
        try {
            // The entry is written as JSON to a temp file in filesDir and then renamed over the
            // data file, so readEntry does not read a partly written file.
            val json = JSONObject()
            json.put("Fid", entry.firebaseInstallationId)
            // The status is stored as its enum ordinal, and readEntry maps it back by index.
            json.put("Status", entry.registrationStatus.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = delegate as FirebaseAppHandle
            app.options // FirebaseApp's getters throw once the app is deleted
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(json.toString().toByteArray(charset("UTF-8")))
                }
            } catch (e: IOException) {
                // On a write failure the temp file is deleted before the exception is rethrown.
                file.delete()
                throw e
            }
            // A failed rename throws, and the catches below absorb it like the JSON and write
            // errors. The call then returns normally and the earlier data file stays as it was.
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun onItemClick(i: Int, view: View) {
        // Converts the adapter position to a data position by subtracting the header rows, and
        // drops clicks on headers. With one header, position 3 becomes 2 and position 0 is
        // ignored.
        val position = i - (host as SwipeRecyclerView).headerCount
        if (position >= 0) {
            (delegate as CallbackAdapter).onItemClick(position, view)
        }
    }

    fun queryAllUsers(): ArrayList<UserRecord> {
        // Reads every row of the user table on the calling thread. The finally block below
        // releases the cursor and the query even if a column lookup throws.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user", 0)
        val db = host as RoomDatabase
        // Room throws here when this is called inside a suspending transaction from another
        // thread.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(db, query, false, null)
        return try {
            // Column indices are resolved once before the loop, and a missing column throws
            // IllegalArgumentException.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
            val isNewIndex = getColumnIndexOrThrow(cursor, "is_new")
            val firstInstallIndex = getColumnIndexOrThrow(cursor, "is_first_install")
            val list = ArrayList<UserRecord>(cursor.count)
            while (cursor.moveToNext()) {
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                // The flags are stored as integers, and any nonzero value reads as true.
                val isNew = cursor.getInt(isNewIndex) != 0
                val isFirstInstall = cursor.getInt(firstInstallIndex) != 0
                val record = UserRecord(userId, isNew, isFirstInstall)
                // id is not a constructor argument, so it is set on the record afterwards.
                record.id = cursor.getInt(idIndex)
                list.add(record)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        // A missing or unreadable file, or invalid JSON, yields an empty object. Every field then
        // falls back to the defaults below instead of throwing.
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    // Copies the file in 16384-byte chunks until read returns a negative count at
                    // end of file.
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
        // Missing keys give null strings and zero numbers.
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val creationTime = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val builder = InstallationEntry.builder()
        // These builder defaults are overwritten by the values read. With an empty object the
        // status becomes values()[0].
        builder.setTokenCreationEpochInSecs(0L)
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION)
        builder.setExpiresInSecs(0L)
        builder.setFirebaseInstallationId(fid)
        // A stored ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        builder.setRegistrationStatus(RegistrationStatus.values()[status])
        builder.setAuthToken(authToken)
        builder.setRefreshToken(refreshToken)
        builder.setTokenCreationEpochInSecs(creationTime)
        builder.setExpiresInSecs(expiresIn)
        builder.setFisError(fisError)
        return builder.build()
    }

    // The trimming strategies (Crashlytics', not on the class path) come as functions.
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // 1024 frames is the limit, and a trace at or below it is returned as given.
        if (elements.size <= 1024) {
            return elements
        }
        // Strategies run in array order and stop as soon as the result fits. The function in
        // delegate is applied only if the result still exceeds 1024 frames after all of them.
        val strategies = host as Array<(Array<StackTraceElement>) -> Array<StackTraceElement>>
        var trimmed = elements
        for (strategy in strategies) {
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy(elements)
        }
        return if (trimmed.size > 1024) (delegate as (Array<StackTraceElement>) -> Array<StackTraceElement>)(trimmed) else trimmed
    }

    /**
     * Each forwarding callback resolves the id first and drops the event when that returns null.
     * Otherwise it posts the event to the handler held by the delegate, so listeners run on that
     * handler's thread rather than the caller's. ExoPlayer's media source list is not public: the
     * delegate comes as (event handler, analytics collector).
     */
    private fun collector(): AnalyticsCollector = (delegate as kotlin.Pair<*, *>).second as AnalyticsCollector

    fun onMediaPeriodCreated(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            // The served listeners have no period-created event, so nothing is forwarded.
        }
    }

    /**
     * The posted lambda captures the resolved pair, so the collector receives the shifted window
     * index and the uid-wrapped period id instead of the raw arguments.
     */
    override fun onDrmSessionAcquired(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onDrmSessionAcquired(resolveMediaPeriodId.first, resolveMediaPeriodId.second) }
        }
    }

    /**
     * Load events forward the event info and media data unchanged; only the window index and
     * period id are rewritten.
     */
    override fun onLoadStarted(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onLoadStarted(resolveMediaPeriodId.first, resolveMediaPeriodId.second, jVar, oVar) }
        }
    }

    override fun onLoadCompleted(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onLoadCompleted(resolveMediaPeriodId.first, resolveMediaPeriodId.second, jVar, oVar) }
        }
    }

    /**
     * The IOException and the boolean flag are passed through as given.
     */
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
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post(
                Runnable { collector().onLoadError(resolveMediaPeriodId.first, resolveMediaPeriodId.second, jVar, oVar, iOException, z) }
            )
        }
    }

    override fun onLoadCanceled(i: Int, tVar: MediaPeriodId?, jVar: LoadEventInfo, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onLoadCanceled(resolveMediaPeriodId.first, resolveMediaPeriodId.second, jVar, oVar) }
        }
    }

    /**
     * tVar is non-null here, so resolution either returns null or a pair with a non-null id, which
     * makes the !! below hold.
     */
    override fun onUpstreamDiscarded(i: Int, tVar: MediaPeriodId, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onUpstreamDiscarded(resolveMediaPeriodId.first, resolveMediaPeriodId.second!!, oVar) }
        }
    }

    override fun onDownstreamFormatChanged(i: Int, tVar: MediaPeriodId?, oVar: MediaLoadData) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onDownstreamFormatChanged(resolveMediaPeriodId.first, resolveMediaPeriodId.second, oVar) }
        }
    }

    override fun onDrmSessionReleased(i: Int, tVar: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(i, tVar)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post { collector().onDrmSessionReleased(resolveMediaPeriodId.first, resolveMediaPeriodId.second) }
        }
    }

    fun onPaymentPending(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            // No served listener event goes by this name, so nothing is forwarded.
        }
    }

    /**
     * The exception reaches the collector unchanged, on the handler's thread.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post(
                Runnable { collector().onDrmSessionManagerError(resolveMediaPeriodId.first, resolveMediaPeriodId.second, error) }
            )
        }
    }

    override fun onProductsLoaded(p1: List<ProductDetails>) {
        // Merges one-time products into the shop list only when some details arrived. The
        // subscription query at the end runs in every case.
        if (p1.size > 0) {
            // Double-checked lazy creation of the shared product details merger.
            if (BillingHelper.instance == null) {
                synchronized(BillingHelper::class) {
                    if (BillingHelper.instance == null) {
                        BillingHelper.instance = BillingHelper()
                    }
                }
            }
            // The merger is the shared singleton created above. getPayConf must return non-null
            // here, since the !! throws otherwise.
            val billingManager = BillingHelper.instance!!
            val payConf = UserInfoManager.getPayConf()!!
            val filtered = billingManager.bindOneTimeDetails(payConf, p1)

            val actualList2 = java.util.ArrayList<PayConfBean>()
            actualList2.clear()

            val fragment = host as ShopFragment
            // Appends only the filtered entries whose id is not already in shopItems. With
            // existing ids [1, 2] and filtered [2, 3], only 3 is added. Duplicates within the
            // filtered list itself are not checked. If either list is empty, the whole filtered
            // list is appended.
            if (filtered.isNotEmpty() && fragment.shopItems.isNotEmpty()) {
                for (i in filtered.indices) {
                    // nonRepeat counts the shop items passed before a match. Reaching the full
                    // size means no existing item has this id.
                    var nonRepeat = 0
                    for (j in fragment.shopItems.indices) {
                        if ((filtered[i] as PayConfBean).id != (fragment.shopItems[j] as PayConfBean).id) {
                            nonRepeat++
                        } else {
                            break
                        }
                    }
                    if (nonRepeat >= fragment.shopItems.size) {
                        actualList2.add(filtered[i] as PayConfBean)
                    }
                }

                fragment.shopItems.addAll(actualList2)
            } else {
                fragment.shopItems.addAll(filtered)
            }
        }

        val shopFragment = host as ShopFragment
        // delegate holds the subscription product ids, and the results go to a ShopProductCallback
        // bound to the same fragment.
        CommonViewModel.queryProductDetails(
            delegate as java.util.ArrayList<String>,
            "subs",
            ShopProductCallback(shopFragment)
        )
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, i: Int) {
        val resolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (resolveMediaPeriodId != null) {
            val a2 = (delegate as kotlin.Pair<*, *>).first
            (a2 as SystemHandlerWrapper).post(
                Runnable { collector().onDrmSessionAcquired(resolveMediaPeriodId.first, resolveMediaPeriodId.second, i) }
            )
        }
    }

    override fun onDataReady(data: Any?) {
        // Glide's source generator (its current load, disk cache strategy and original key) is not
        // public: the delegate is the next data callback of this load, and the data goes to it.
        val generator = delegate as DataFetcher.DataCallback<Any?>
        val loadData = host as LoadData<*>
        generator.onDataReady(data)
    }

    override fun onLoadFailed(error: Exception) {
        val aVar = delegate as DataFetcher.DataCallback<Any?>
        val cVar = host as LoadData<*>
        // As in onDataReady, the failure goes to the next callback.
        aVar.onLoadFailed(error)
    }

    override fun then(result: Any?): Task<Any?> {
        val result1: Executor

        val appSettingsData = result
        // Null settings give an already completed task and leave the delegate's task incomplete.
        // Otherwise the delegate's task is completed with null.
        return if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            Tasks.forResult<Any?>(null)
        } else {
            // Crashlytics' report sending is not on the class path: the delegate is the source of
            // the task that waits for cached reports to be handled, and it completes here.
            result1 = host as Executor
            (delegate as TaskCompletionSource<Any?>).trySetResult(null)

            Tasks.forResult<Any?>(null)
        }
    }

    override fun createDataSource(): MediaDataSource {
        // Each call makes a fresh upstream source from the wrapped factory. DefaultDataSource uses
        // that source for the schemes it does not serve itself, such as http.
        val upstream = (delegate as MediaDataSourceFactory).createDataSource()
        val context = host as Context
        return DefaultMediaDataSource(context, upstream)
    }

    // ExoPlayer's HLS module is not on the class path: the playlist parser factory comes as a
    // function of (multivariant playlist, previous media playlist), both null for a first parse.
    fun createParser(): Any {
        // Wraps the parser built from two nulls in a DynamicHolder, together with 26, the delegate
        // list and false.
        return DynamicHolder(26, (host as (Any?, Any?) -> Any)(null, null), delegate as List<*>, false)
    }

    /**
     * Same wrapping as createParser, but the factory receives the two given arguments.
     */
    fun createSampleStream(
        indexSeekMap: Any,
        newSegmentMap: Any
    ): Any {
        return DynamicHolder(
            26,
            (host as (Any?, Any?) -> Any)(indexSeekMap, newSegmentMap),
            delegate as List<*>,
            false
        )
    }

    @Throws(IOException::class)
    fun readSeekPosition(dataSource: ExtractorInput, l: Long): TimestampSearchResult {
        // Peeks up to 20000 bytes from the current input position and reports where target time l
        // falls relative to the pack timestamps found. The result can be found, overestimated,
        // underestimated or no timestamp.
        val position = dataSource.position
        // The window is the smaller of 20000 bytes and what remains of the input, so 5000 bytes
        // left gives a 5000-byte window.
        val length = Math.min(
            20000L,
            dataSource.length - position
        ).toInt()
        val vVar = delegate as ParsableBytes
        vVar.reset(length)
        // peekFully does not advance the input, so every result position is the start position
        // plus a buffer offset.
        dataSource.peekFully(vVar.data, 0, length, false)
        // l3 is the last adjusted timestamp seen that was not above the target, and i2 is the
        // offset just after its 4-byte start code. i is where the last pack scan ended.
        var l3: Long = -9223372036854775807L
        var i = -1
        var i2 = -1
        // Slides one byte at a time until the 4-byte big-endian value equals 442. getInt reads at
        // the current position without moving it.
        while (vVar.bytesLeft() >= 4) {
            var a = ByteBuffer.wrap(vVar.data).getInt(vVar.position)
            if (a != 442) {
                vVar.skipBytes(1)
                continue
            }
            vVar.skipBytes(4)
            val a2 = readScrValue(vVar)
            // A header whose marker bits fail gives the unset value. It counts for no timing but
            // is still stepped over below.
            if (a2 != -9223372036854775807L) {
                val a3 = (host as TimestampAdjuster).adjustTsTimestamp(a2)
                if (a3 > l) {
                    // The first timestamp above l with none seen before means the target lies
                    // before this window, reported as overestimated at the window start. Otherwise
                    // the target is found at the previous header.
                    return if (l3 == -9223372036854775807L) {
                        TimestampSearchResult.overestimatedResult(
                            a3,
                            position
                        )
                    } else TimestampSearchResult.targetFoundResult(
                        position + i2
                    )
                }
                // A timestamp less than 100000 below l counts as found at once. With l = 1000000,
                // a3 = 950000 gives 1050000 > l and returns found. a3 = 850000 gives 950000, so it
                // is recorded and the scan goes on.
                if (100000L + a3 > l) {
                    return TimestampSearchResult.targetFoundResult(
                        position + vVar.position
                    )
                }
                i2 = vVar.position
                l3 = a3
            }
            // c is the buffer limit. Each early exit below jumps there, which also ends the outer
            // loop.
            val c = vVar.limit()
            // Skip the rest of the pack header, an optional system header and any following PES packets.
            run skipPack@{
                if (vVar.bytesLeft() < 10) {
                    vVar.setPosition(c)
                    return@skipPack
                }
                vVar.skipBytes(9)
                // The low 3 bits of the byte after the nine skipped give the number of bytes to
                // skip next, so 0xFA gives 2.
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
                a = ByteBuffer.wrap(vVar.data).getInt(vVar.position)
                // 443 is followed by a 2-byte length, and that many bytes are skipped.
                if (a == 443) {
                    vVar.skipBytes(4)
                    val x = vVar.readUnsignedShort()
                    if (vVar.bytesLeft() < x) {
                        vVar.setPosition(c)
                        return@skipPack
                    }
                    vVar.skipBytes(x)
                }
                // Steps over packets whose top 24 bits read 1, other than 442 and 441. Each skip
                // uses the packet's 2-byte length, clamped to the buffer limit.
                while (vVar.bytesLeft() >= 4) {
                    a = ByteBuffer.wrap(vVar.data).getInt(vVar.position)
                    if (a == 442 || a == 441 || a ushr 8 != 1) {
                        break
                    }
                    vVar.skipBytes(4)
                    if (vVar.bytesLeft() >= 2) {
                        val x2 = vVar.readUnsignedShort()
                        vVar.setPosition(Math.min(vVar.limit(), vVar.position + x2))
                    } else {
                        vVar.setPosition(c)
                        break
                    }
                }
            }
            // i records where this pack's scan ended, which is used for the underestimated result.
            i = vVar.position
        }
        // Timestamps all below the target give underestimated at the last pack end. A window with
        // no usable timestamp gives the no-timestamp result.
        return if (l3 != -9223372036854775807L) TimestampSearchResult.underestimatedResult(
            l3,
            position + i
        ) else TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    override fun getCues(l: Long): List<com.google.android.exoplayer2.text.Cue> {
        // With inclusive true this finds the last event time at or below l, or -1 when l is before
        // the first. Times [0, 500, 900] with l = 600 give index 1, so those cues show.
        val j = MediaUtil.binarySearchFloor(delegate as List<Long>, l, true, false)
        if (j == -1) {
            return Collections.emptyList()
        }
        return (host as List<List<com.google.android.exoplayer2.text.Cue>>)[j]
    }

    override fun getEventTime(i: Int): Long {
        // Both checks throw IllegalArgumentException for an index outside the list.
        Checks.checkArgument(i >= 0)
        val times = delegate as List<Long>
        Checks.checkArgument(i < times.size)
        return times[i]
    }

    override fun getNextEventTimeIndex(l: Long): Int {
        val key = l
        val times = delegate as List<Long>

        // Gives the index of the first event time strictly after l, or -1 when there is none.
        // Times [0, 500, 500, 900] with l = 500 give 3.
        var index = Collections.binarySearch(times, key)
        if (index < 0) {
            // The inverted negative result is the insertion point, which is the first element
            // greater than the key; l = 600 in the example above also gives 3.
            index = index.inv()
        } else {
            // Step past every entry equal to the key.
            val size = times.size
            while (++index < size && times[index].compareTo(key) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    fun onReleased() {
    }

    /**
     * Builds a new registry on every call from the two providers (functions giving the context
     * and the creation context factory).
     */
    fun get(): Any {
        val context = (host as () -> Any?)() as Context
        val o = (delegate as () -> Any?)()
        return com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory.newInstance(context, o)
    }

    fun n(type: KClass<*>): kotlinx.serialization.KSerializer<Any?>? {
        val keyClass = type.java
        // One entry per class, computed once; the list lets a null serializer be cached too.
        return ((delegate as ConcurrentHashMap<Class<*>, Any?>).getOrPut(keyClass) {
            // getOrPut on a ConcurrentHashMap may run this lambda more than once under contention,
            // but only one list is stored and returned.
            listOf((host as (KClass<*>) -> kotlinx.serialization.KSerializer<Any?>?).invoke(type))
        } as List<*>)[0] as kotlinx.serialization.KSerializer<Any?>?
    }

    override fun onComplete(task: Task<Any?>) {
        // When the watched task completes, its completion source is removed from the shared set
        // while holding the set's monitor.
        val tracker = host as MutableSet<Any?>
        val source = delegate as TaskCompletionSource<*>
        synchronized(tracker) {
            tracker.remove(source)
        }
    }

    fun onDialogComplete(bundle: Bundle?, e1: FacebookException?) {
        val handler: WebLoginMethodHandler = host as WebViewLoginMethodHandler
        val request = delegate as LoginClient.Request
        // Hands the web dialog's result bundle or error to the login handler, together with the
        // request the dialog was opened for.
        handler.onComplete(request, bundle, e1)
    }

    override fun onFinish() {
        // When the countdown ends, the button shows the reward amount, is re-enabled and gets its
        // finished background, and rewardState goes back to 0.
        val dialog = host as ChristmasDialog
        val textView = dialog.firstBuyView
        if (textView != null) {
            val template = AppContextHolder.context().resources.getString(R.string.fragment_play_coin)
            // The bonus is passed into the coin template as a string. A bonus of 20 shows "+"
            // followed by the template filled with "20".
            val reward = (delegate as ValueHolder<*>).data as ChrismasReward?
            textView.text = "+" + String.format(template, (reward?.bonus).toString())
        }
        dialog.firstBuyView?.setBackgroundResource(R.mipmap.chrismas_01_btn_ed)
        dialog.firstBuyView?.isEnabled = true
        NetworkConfig.rewardState = 0
    }

    override fun onCompleteCallback() {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        // Passing null removes every pending callback and message on the dialog's handler,
        // including any countdown step still queued.
        dialog.handler.removeCallbacksAndMessages(null)
        PopupHolder.current?.b()
        // After the popup is dismissed, dialog action 4 is posted on the main thread, and the view
        // model is asked to send the coin bonus.
        Handler(Looper.getMainLooper()).post(DialogAction(dialog, 4))
        ViewModelProvider(dialog)[ChrismasViewModel::class.java].sendCoinBonus()
    }

    override fun onError(e1: MaxError?) {
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)
        // Codes -1000, -1001 and -1009 show the network-unavailable message. Any other code, or a
        // null error, shows the failed-to-load message.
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
        // Same handler cleanup and popup dismissal as onError, with no toast.
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)
        PopupHolder.current?.b()
    }

    override fun showRewardFailure() {
        // Same cleanup as dismissDialog, and it also shows the cannot-get-rewards tip.
        val dialog = host as ChristmasDialog
        val element = (delegate as Ref.ObjectRef<() -> Any?>).element
        dialog.handler.removeCallbacks { element() }
        dialog.handler.removeCallbacksAndMessages(null)

        ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black)
            .showToast(AppContextHolder.context().getString(R.string.fragment_gift_cannot_get_rewards_tip))
        PopupHolder.current?.b()
    }

    /**
     * Shows whole seconds by truncating and adding one, so 4300 ms displays "5 s".
     */
    override fun onTick(millis: Long) {
        (host as ChristmasDialog).firstBuyView?.text = "${(millis / 1000).toInt() + 1} s"
    }

    override fun onClose() {
        val fragment = host as GiftFragment
        // Nothing happens once the fragment is detached, since binding and parentFragmentManager
        // are used below.
        if (fragment.isAdded) {
            val size = (fragment.binding!!.taskRecycler.adapter as GiftTaskMutiAdapter).data.size
            for (position in 0 until size) {
                val holder = delegate as ValueHolder<*>
                // Rows are matched by task id against the task held in delegate.
                if (((fragment.binding!!.taskRecycler.adapter as GiftTaskMutiAdapter).data[position] as GiftTaskBean).id == (holder.data as GiftTaskBean).id) {
                    val indexTa = (holder.data as GiftTaskBean).ref_task_bonus_idx ?: 0
                    // Clamps ref_task_bonus_idx to the last index of task_bonus. Three bonuses
                    // with index 5 give 2, and an empty or missing list gives -1.
                    if (indexTa >= ((holder.data as GiftTaskBean).task_bonus?.size ?: 0)) {
                        (holder.data as GiftTaskBean).ref_task_bonus_idx =
                            ((holder.data as GiftTaskBean).task_bonus?.size ?: 0) - 1
                    }
                    val params = LinkedHashMap<String, String>()
                    // The reported value is read from the adapter's row at this position before
                    // that row is replaced by the held task below; a null index reports "0".
                    params["value"] =
                        (((fragment.binding!!.taskRecycler.adapter as GiftTaskMutiAdapter).data[position] as GiftTaskBean).ref_task_bonus_idx ?: "0").toString()
                    EventReporter.trackEvent("a_GiftPage_ClaimAdCoin", "EVENT_TOKEN_PLACEHOLDER", params)
                    // rewardState is set to 1 here and goes back to 0 when the held task is marked
                    // completed.
                    NetworkConfig.rewardState = 1
                    Log.e("bindData", "RewardReceivedDialog")
                    if (fragment.isAdded) {
                        RewardReceivedDialog().show(fragment.parentFragmentManager, "RewardReceivedDialog")
                    }
                    if ((holder.data as GiftTaskBean).task_completed == true) {
                        Log.e("bindData", "WATCH_REWARDS_AD任务完成")
                        NetworkConfig.rewardState = 0
                    }

                    (fragment.binding!!.taskRecycler.adapter as GiftTaskMutiAdapter).data[position] = holder.data as GiftTaskBean
                    (fragment.binding!!.taskRecycler.adapter as GiftTaskMutiAdapter).notifyItemRangeChanged(position, 1)
                    // Only the first row with a matching id is replaced and redrawn.
                    return
                }
            }
        }
    }

}
