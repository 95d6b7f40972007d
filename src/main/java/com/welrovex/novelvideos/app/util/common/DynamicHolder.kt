/*
 * Holds two untyped values, primary and secondary, whose roles are fixed by the constructor that
 * built the instance, and offers methods for each role that cast them back. The roles include a
 * process-wide preferences store with a shared editor, polynomials over a ModulusGF field with
 * coefficients stored highest degree first, a per-row slot array bounded by a Rect, sorted cue
 * times, caption track setup, a codec factory, a serializer cache and Glide bitmap encoding. A
 * method must only be called on an instance built for its role, or its casts throw
 * ClassCastException. Within this class the stored type code is read only by toString, where it
 * selects row-table or polynomial formatting.
 */
package com.welrovex.novelvideos.app.util.common

import com.welrovex.novelvideos.app.util.WatchTime
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import appcontext.AppContextHolder as ContextHolder
import android.graphics.Rect as Bounds
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHolder
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.exoplayer2.Format as o0_2
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FlagSet as EventFlags
import com.google.android.exoplayer2.util.TraceUtil
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.ui.fragment.home.GiftTaskHost
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource as ResourceHolder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapStore
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.google.android.exoplayer2.offline.FilterableManifest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.text.Cue as SubtitleCue
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.zxing.common.reedsolomon.GenericGF as GaloisField
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.pdf417.decoder.ec.ModulusGF as ModulusField
import net.sydalor.ResultUiState as GiftTaskRef
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.function.BiConsumer
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Every secondary constructor delegates here with a null marker and a type code and then assigns
 * primary and secondary for one role. Implementing several listener and Glide interfaces lets a
 * single class serve whichever role an instance was built for.
 */
class DynamicHolder(
    marker: Char,
    @JvmField val type: Int
) : CountDownListener, CountDownObserver, CloseListener, SuccessContinuation<Any?, Any?>, ResourceEncoder<BitmapDrawable> {

    /**
     * The encoder keeps the generator polynomials it has built, so encodeReedSolomon reuses them.
     */
    constructor(field: GaloisField) : this('\u0000', 27) {
        this.primary = field
        this.secondary = ReedSolomonEncoder(field)
    }

    constructor(formats: List<*>) : this('\u0000', 15) {
        this.primary = formats
        // There is one empty output slot per format. createCaptionTracks fills slot i with the
        // track made for formats[i], so both lists keep the same size and order.
        this.secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * The second argument goes to secondary and the third to primary, the reverse of the
     * four-argument form below, whose flag is not stored.
     */
    constructor(type: Int, secondValue: Any?, firstValue: Any?) : this('\u0000', type) {
        this.secondary = secondValue
        this.primary = firstValue
    }

    constructor(type: Int, firstValue: Any?, secondValue: Any?, flag: Boolean) : this('\u0000', type) {
        this.primary = firstValue
        this.secondary = secondValue
    }

    /**
     * Each constructor decides what primary and secondary hold, and every method casts them to the
     * type its role expects.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(type: Int, marker: Byte) : this('\u0000', type) {
        // The byte argument only selects this overload; type alone decides which containers are
        // created.
        when (type) {
            2 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = null
            }

            21 -> this.primary = HashMap<Any?, Any?>()

            22 -> {
                // The DataOutputStream wraps the byte buffer, so typed writes through secondary
                // collect in primary. 512 is only the starting capacity, and the buffer grows as
                // needed.
                val stream = ByteArrayOutputStream(512)
                this.primary = stream
                this.secondary = DataOutputStream(stream)
            }

            28 -> this.primary = HashSet<Any?>()

            else -> {
                // Any other type code gets an empty reference and an empty ArrayMap.
                this.primary = AtomicReference<Any?>()
                this.secondary = ArrayMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context) : this('\u0000', 10) {
        this.primary = context
        this.secondary = null
    }

    /**
     * Builds a polynomial whose coefficients run from the highest degree down to the constant. An
     * empty array throws IllegalArgumentException.
     */
    constructor(field: ModulusField, coefficients: IntArray) : this('\u0000', 16) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        this.primary = field
        val length = coefficients.size
        // Leading zeros are stripped so that index 0 is the true leading coefficient, which isZero
        // and getDegree rely on. For example [0, 0, 5, 1] becomes [5, 1], and [0, 0, 0] becomes
        // [0], the single form of zero.
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                this.secondary = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
                this.secondary = trimmed
            }
        } else {
            // An array without a leading zero is kept by reference, not copied, so later writes to
            // the caller's array show up in this polynomial.
            this.secondary = coefficients
        }
    }

    constructor(bounds: Bounds) : this('\u0000', 14) {
        // The Rect is copied, so later changes to the caller's bounds do not move toRelativeIndex.
        // There is one slot per row from top to bottom inclusive; top 2 and bottom 5 give four
        // slots.
        this.primary = Bounds(bounds)
        this.secondary = arrayOfNulls<Any>(bounds.bottom - bounds.top + 1)
    }

    constructor(trackType: Int) : this('\u0000', 17) {
        // Each get on these suppliers creates a new, unstarted thread whose name carries the track
        // type. Nothing is created until createCodec asks.
        val callbackSupplier = Supplier { HandlerThread("MediaCodecCallback:$trackType") }
        val queueingSupplier = Supplier { HandlerThread("MediaCodecQueueing:$trackType") }
        this.primary = callbackSupplier
        this.secondary = queueingSupplier
    }

    constructor(fragment: Fragment) : this('\u0000', 11) {
        // Only one of the two fields is set, depending on the fragment kind; getHostActivity
        // checks primary first.
        this.primary = fragment
    }

    constructor(fragment: android.app.Fragment) : this('\u0000', 11) {
        this.secondary = fragment
    }

    constructor(compute: Function2<*, *, *>) : this('\u0000', 18) {
        // compute produces a serializer on a cache miss in H. secondary is the cache, keyed first
        // by Java class and then by the type-argument list.
        this.primary = compute
        this.secondary = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(flags: EventFlags, array: SparseArray<*>) : this('\u0000', 25) {
        this.primary = flags
        val flagArray = flags
        // For each flag present in flags, the event time with the same key is copied from array,
        // so secondary holds exactly the flagged events. flags.get(index) returns the index-th
        // flag in the set, not a bit test.
        val eventTimes = SparseArray<EventTime>(flagArray.size())
        for (index in 0 until flagArray.size()) {
            val key = flags.get(index)
            val eventTime = array.get(key) as EventTime
            eventTimes.append(key, eventTime)
        }
        this.secondary = eventTimes
    }

    companion object {
        /**
         * Volatile so that a thread taking the fast path in getInstance sees a fully built holder.
         */
        @Volatile
        @JvmField
        var instance: DynamicHolder? = null

        /**
         * Double-checked locking. The outer null check avoids locking once the holder exists, and
         * the inner check stops two threads that both saw null from building two holders. The
         * holder keeps the preferences in primary and one shared editor in secondary for the save
         * methods.
         */
        @JvmStatic
        fun getInstance(): DynamicHolder {
            if (instance == null) {
                synchronized(DynamicHolder::class.java) {
                    if (instance == null) {
                        val holder = DynamicHolder('\u0000', 0)
                        val sharedPreferences = ContextHolder.getContext().getSharedPreferences("tikshorst_config", 4)
                        holder.primary = sharedPreferences
                        holder.secondary = sharedPreferences.edit()
                        instance = holder
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Logs the message and forwards the named event to the receiver chosen by the event's origin.
     */
    fun onAnalyticsMessage(msgId: Int, extra: Bundle) {
        val message = "Analytics listener received message. ID: $msgId, Extras: $extra"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Without a name nothing is forwarded. Missing params become an empty Bundle, which has no
        // origin and so goes to secondary.
        val name = extra.getString("name") ?: return
        val bundle = extra.getBundle("params") ?: Bundle()
        // Events whose params carry origin "clx" go to primary and all others go to secondary. A
        // null receiver silently drops the event.
        val receiver = if ("clx" == bundle.getString("_o")) {
            primary as BiConsumer<String, Bundle>?
        } else {
            secondary as BiConsumer<String, Bundle>?
        }
        receiver?.accept(name, bundle)
    }

    /**
     * Counts the stored times, the same array that findIndexFor, getCues and getLongAt search.
     */
    fun size2(): Int {
        return (secondary as LongArray).size
    }

    fun postDismiss() {
        Handler(Looper.getMainLooper()).post {}
    }

    /**
     * secondary is cleared before notifying. The listeners are copied and the set emptied first,
     * so each one hears this error once, and a listener that registers again from inside accept is
     * kept for later instead of being called in this loop. The first argument is 1 when fromDrm is
     * true and 3 otherwise.
     */
    fun notifyListenersError(exception: Exception, fromDrm: Boolean) {
        secondary = null
        val sessions = primary as HashSet<BiConsumer<Int, Exception>>
        val snapshot = ImmutableList.copyOf(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next()
            session.accept(if (fromDrm) 1 else 3, exception)
        }
    }

    /**
     * Each save writes through the shared editor from getInstance and commits synchronously on the
     * calling thread, so the value is stored when the call returns. The success result of commit
     * is ignored.
     */
    fun saveBoolean(str: String?, bool: Boolean) {
        val editor = secondary as SharedPreferences.Editor
        editor.putBoolean(str, bool)
        editor.commit()
    }

    fun saveInt(str: String?, value: Int) {
        val editor = secondary as SharedPreferences.Editor
        editor.putInt(str, value)
        editor.commit()
    }

    /**
     * Here the value comes before the key, unlike saveBoolean and saveInt.
     */
    fun saveLong(value: Long, str: String?) {
        val editor = secondary as SharedPreferences.Editor
        editor.putLong(str, value)
        editor.commit()
    }

    /**
     * Returns the cached Result for the class and type-argument list and computes it with primary
     * on a miss. Failures are cached too, because runCatching turns a thrown exception into a
     * failed Result that is stored like a success. The per-class map is created the first time a
     * class is used.
     */
    fun H(key: KClass<*>, types: ArrayList<*>): Result<KSerializer<Any?>?> {
        val javaClass = key.java
        val serializers = (secondary as ConcurrentHashMap<Any?, Any?>).getOrPut(javaClass) { ConcurrentHashMap<Any?, Any?>() } as ConcurrentHashMap<Any?, Any?>
        var cached = serializers.get(types)
        // Two threads may both compute on a miss. putIfAbsent keeps the first stored Result and
        // both callers return it, so one class and argument list always yields the same Result
        // object.
        if (cached == null) {
            val computed = runCatching {
                (primary as Function2<Any?, Any?, Any?>).invoke(key, types) as KSerializer<Any?>?
            }
            cached = serializers.putIfAbsent(types, computed) ?: computed
        }
        return cached as Result<KSerializer<Any?>?>
    }

    /**
     * A null value is stored as an empty string, so a stored null can't be told apart from a
     * stored "".
     */
    fun saveString(str: String?, value: String?) {
        val str3 = value ?: ""
        val editor = secondary as SharedPreferences.Editor
        editor.putString(str, str3)
        editor.commit()
    }

    /**
     * Subtracts by adding the additive inverse of each coefficient; 5 becomes 924, and 0 stays 0
     * because (929 - 0) % 929 is 0. Subtracting zero returns this instance unchanged, and a
     * polynomial over a different field throws.
     */
    fun subtract(other: DynamicHolder): DynamicHolder {
        val otherField = other.primary as ModulusField
        if ((primary as ModulusField) != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (other.isZero()) {
            return this
        } else {
            val otherCoefficients = other.secondary as IntArray
            val negated = IntArray(otherCoefficients.size)
            for (index in negated.indices) {
                // Additive inverse modulo 929
                negated[index] = (929 - otherCoefficients[index]) % 929
            }
            return add(DynamicHolder(other.primary as ModulusField, negated))
        }
    }

    /**
     * Runs on each countdown tick and is skipped once the dialog fragment is no longer added. The
     * seconds are rounded up, so 2001 ms shows 3 and 2000 ms shows 2.
     */
    override fun onTick(millisUntilFinished: Long) {
        val dialog: Fragment = primary as Fragment
        if (dialog.isAdded) {
            val button = secondary as TextView
            Handler(Looper.getMainLooper()).post {
                // The label counts down in whole seconds, as set up by the dialog ("... (3)").
                button.text = String.format(dialog.getString(R.string.fragment_setting_tx_sign_out) + " (%s)", ((millisUntilFinished + 999) / 1000).toString())
            }
        }
    }

    /**
     * Parses with the parser in primary. When stream keys are held in secondary, it returns a copy
     * limited to those streams; a null or empty key list returns the parsed manifest itself.
     */
    @Throws(IOException::class)
    fun openWithFilters(uri: Uri, input: InputStream): FilterableManifest<*> {
        val manifest = (primary as ParsingLoadable.Parser<*>).parse(uri, input) as FilterableManifest<*>
        val list = secondary as List<StreamKey>?
        return if (list.isNullOrEmpty()) {
            manifest
        } else {
            manifest.copy(list) as FilterableManifest<*>
        }
    }

    /**
     * Adds two polynomials coefficient by coefficient modulo 929, lined up at the constant term
     * because arrays run from the highest degree. A zero operand makes it return the other operand
     * itself, not a copy.
     */
    fun add(other: DynamicHolder): DynamicHolder {
        val otherField = other.primary as ModulusField
        val field = primary as ModulusField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        } else if (other.isZero()) {
            return this
        } else {
            // larger ends up as the longer array. On equal lengths the swap makes other's array
            // larger, which gives the same sum.
            var larger = secondary as IntArray
            var smaller = other.secondary as IntArray
            if (larger.size <= smaller.size) {
                val swap = larger
                larger = smaller
                smaller = swap
            }
            val sum = IntArray(larger.size)
            val lengthDiff = larger.size - smaller.size
            // The leading lengthDiff coefficients of the longer polynomial have no partner and are
            // copied unchanged. For [1, 2, 3] plus [928, 5], lengthDiff is 1, so sum is [1, (2 +
            // 928) % 929, (3 + 5) % 929] = [1, 1, 8].
            System.arraycopy(larger, 0, sum, 0, lengthDiff)
            var index = lengthDiff
            while (index < larger.size) {
                sum[index] = (smaller[index - lengthDiff] + larger[index]) % 929
                index++
            }
            // The constructor strips leading zeros left by cancellation; [1, 2] plus [928, 3]
            // gives [0, 5], stored as [5].
            return DynamicHolder(field, sum)
        }
    }

    /**
     * Returns the index of the first stored time strictly after timeUs, or -1 when no time is
     * later. With times [0, 500, 1000], timeUs 500 gives 2 and timeUs 1000 gives -1.
     */
    fun findIndexFor(timeUs: Long): Int {
        val times = secondary as LongArray
        var index: Int = Util.binarySearchCeil(times, timeUs, false, false)
        if (index >= times.size) {
            index = -1
        }
        return index
    }

    /**
     * Clears both held values.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Tests membership of the given flag value in the flag set held in primary.
     */
    fun isBitSet(index: Int): Boolean {
        return (primary as EventFlags).contains(index)
    }

    /**
     * The codec is recorded before configure. A failure during configure releases the recorded
     * codec. An earlier failure releases the bare codec. The exception is always rethrown.
     */
    @Throws(IOException::class)
    fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
        val codecName = configuration.codecInfo.name
        var mediaCodec: MediaCodec? = null
        var adapter: MediaCodec? = null
        try {
            // The trace section spans codec creation and is ended before configure.
            TraceUtil.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val callbackThread = (primary as Supplier<HandlerThread>).get()
            val queueingThread = (secondary as Supplier<HandlerThread>).get()
            val created = mediaCodec
            adapter = created
            TraceUtil.endSection()
            // Flags 0 configures the codec as a decoder.
            created.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            return created
        } catch (e: Exception) {
            // Both branches release the same codec object; the exception is rethrown afterwards.
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in primary and passes it
     * to the bitmap encoder in secondary. The file is written as that encoder writes a plain
     * bitmap, and its result is returned.
     */
    override fun encode(data: ResourceHolder<BitmapDrawable>, file: File, options: EncodeOptions): Boolean {
        val holder = data
        val bitmapHolder = BitmapHolder((holder.get() as BitmapDrawable).bitmap, primary as BitmapStore)
        val encoder = secondary as ResourceEncoder<Bitmap>
        return encoder.encode(bitmapHolder, file, options)
    }

    /**
     * Create output caption tracks using the parsed captions data.
     */
    fun createCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val formats = primary as List<*>
        val outputs = secondary as Array<TrackOutput?>
        // Runs once per format. generateNewId is called before trackId or formatId is read, so
        // every caption track gets its own ids.
        for (index in outputs.indices) {
            idGenerator.generateNewId()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = formats[index] as o0_2
            val sampleMimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType
            // Only CEA-608 and CEA-708 formats are accepted. Any other MIME type throws
            // IllegalArgumentException after the track is created but before its format is set.
            Assertions.checkArgument(isCaption, "Invalid closed caption mime type provided: $sampleMimeType")
            // A format without its own id takes the generator's format id for this track.
            var id = format.id
            if (id == null) {
                id = idGenerator.formatId
            }
            // Only the caption fields listed below are carried into the new format; other fields
            // of the source format are left out.
            val builder = o0_2.Builder()
            builder.setId(id)
            builder.setSampleMimeType(sampleMimeType)
            builder.setSelectionFlags(format.selectionFlags)
            builder.setLanguage(format.language)
            builder.setAccessibilityChannel(format.accessibilityChannel)
            builder.setInitializationData(format.initializationData)
            trackOutput.format(builder.build())
            outputs[index] = trackOutput
        }
    }

    /**
     * Appends Reed-Solomon error correction codewords in place after the data codewords.
     */
    fun encodeReedSolomon(codewords: IntArray, ecCount: Int) {
        // At least one check codeword and one data codeword are needed. For example, 10 codewords
        // with ecCount 4 leave 6 data codewords, and the check codewords fill positions 6 to 9.
        if (ecCount == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataCount = codewords.size - ecCount
        if (dataCount <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // The encoder extends its generator cache as needed and writes the check codewords after
        // the data codewords.
        (secondary as ReedSolomonEncoder).encode(codewords, ecCount)
    }

    /**
     * Evaluate a polynomial at the given point.
     *
     * @return The evaluated value at the given point.
     */
    fun evaluateAt(x: Int): Int {
        return when (x) {
            0 -> {
                getCoefficient(0)
            }

            // At x = 1 every power is 1, so the value is the sum of the coefficients modulo 929;
            // [2, 3, 1] gives 6.
            1 -> {
                val field = primary as ModulusField
                val coefficients = secondary as IntArray
                var result = 0
                for (coefficient in coefficients) {
                    result = (result + coefficient) % 929
                }
                result
            }

            else -> {
                // Other points use Horner's rule from the leading coefficient down, reducing at
                // each step. For [2, 3, 1] at x = 2: 2, then 2*2 + 3 = 7, then 7*2 + 1 = 15.
                val field = primary as ModulusField
                val coefficients = secondary as IntArray
                var result = coefficients[0]
                for (index in 1 until coefficients.size) {
                    result = (x * result + coefficients[index]) % 929
                }
                result
            }
        }
    }

    /**
     * Returns the Activity of the held support or platform Fragment.
     */
    fun getHostActivity(): Activity? {
        // primary wins when both are set; each fragment constructor sets only one of them.
        if (primary != null) {
            val fragment = primary as Fragment?
            return fragment?.activity
        } else if (secondary != null) {
            val fragment = secondary as android.app.Fragment?
            return fragment?.activity
        }
        return null
    }

    /**
     * Finds the last cue start time at or before timeUs; a time before the first start gives -1
     * and no cues. With times [0, 500] and timeUs 300, cue 0 is returned, unless it is the EMPTY
     * cue, which also yields an empty list.
     */
    fun getCues(timeUs: Long): List<*> {
        val index = Util.binarySearchFloor(secondary as LongArray, timeUs, true, false)
        if (index != -1) {
            val cue = (primary as Array<SubtitleCue>)[index]
            if (cue !== SubtitleCue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList<SubtitleCue>()
    }

    /**
     * Returns the entry for the row, or the closest non-empty entry within four rows of it.
     */
    fun findNearestCue(row: Int): Any? {
        // The row must lie within the bounds or the first lookup throws. With top 10 and row 12
        // the slot is 2; if it is empty the search tries slots 1, 3, 0, 4, 5 and 6, skipping the
        // out-of-range slots below 0, so the earlier row wins at equal distance.
        val relativeIndex = toRelativeIndex(row)
        val cells = secondary as Array<Any?>
        val cell = cells[relativeIndex]
        if (cell != null) {
            return cell
        }

        for (offset in 1 until 5) {
            val before = toRelativeIndex(row) - offset
            if (before >= 0) {
                val found = cells[before]
                if (found != null) {
                    return found
                }
            }
            val after = toRelativeIndex(row) + offset
            if (after < cells.size) {
                val found = cells[after]
                if (found != null) {
                    return found
                }
            }
        }

        return null
    }

    /**
     * Coefficients are stored highest degree first, so degree d sits at size - 1 - d. For [3, 0,
     * 2], meaning 3x^2 + 2, degree 0 gives 2 and degree 2 gives 3, and a degree above getDegree
     * throws.
     */
    fun getCoefficient(degree: Int): Int {
        val coefficients = secondary as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * Leading zeros are stripped on construction, so this is the true degree; zero, stored as [0],
     * has degree 0.
     */
    fun getDegree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * Finds the adapter row whose task id matches the held task, clamps its bonus index to the
     * last bonus when the index runs past the end, charges the task duration against
     * WatchTime.taskSeconds and saves the new total. It then replaces the row with the held task
     * and redraws only that row. Only the first match is updated, and with no match nothing
     * changes, not even the watch time.
     */
    override fun onClose() {
        val tabGiftFragment = primary as GiftTaskHost
        val size = tabGiftFragment.getTaskAdapter().data.size
        var index = 0
        while (index < size) {
            val id = (tabGiftFragment.getTaskAdapter().data[index] as GiftTaskBean).id
            val taskRef = secondary as GiftTaskRef<*>
            if (id != (taskRef.data!! as GiftTaskBean).id) {
                index++
                continue
            }
            val refTaskBonusIdx = (taskRef.data!! as GiftTaskBean).ref_task_bonus_idx
            val bonusIdx = refTaskBonusIdx ?: 0
            val taskBonus = (taskRef.data!! as GiftTaskBean).task_bonus
            // With three bonuses, an index of 3 is set to 2. With no bonus list the size counts as
            // 0, so index 0 becomes -1.
            if (bonusIdx >= (taskBonus?.size ?: 0)) {
                val bean = taskRef.data!! as GiftTaskBean
                val bonuses = (taskRef.data!! as GiftTaskBean).task_bonus
                bean.ref_task_bonus_idx = (bonuses?.size ?: 0) - 1
            }
            WatchTime.taskSeconds -= tabGiftFragment.taskDuration.toLong()
            getInstance().saveLong(WatchTime.taskSeconds, "constatTaskTime")
            val tasks = tabGiftFragment.getTaskAdapter().data as MutableList<Any?>
            tasks[index] = taskRef.data!!
            tabGiftFragment.getTaskAdapter().notifyItemRangeChanged(index, 1)
            break
        }
    }

    fun onEmpty() {
    }

    /**
     * The Int default is widened to Long before the lookup.
     */
    fun getLongPref(defaultValue: Int, key: String?): Long {
        return (primary as SharedPreferences).getLong(key, defaultValue.toLong())
    }

    /**
     * Builds a read-only copy of the map in primary on the first call and caches it in secondary.
     * Later calls return that same copy, so changes to primary are not reflected until secondary
     * is cleared. Synchronization makes concurrent first calls build only one copy.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if ((secondary as Map<*, *>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    /**
     * At the end of the countdown the button is enabled again, gets its plain label without the
     * seconds suffix and gets its enabled background. Unlike onTick, this runs on the calling
     * thread without posting to the main looper.
     */
    override fun onFinish() {
        val button = secondary as TextView
        button.isEnabled = true
        button.text = ContextHolder.getContext().getString(R.string.fragment_setting_tx_sign_out)
        button.setBackgroundDrawable((primary as Fragment).resources.getDrawable(R.drawable.bg_login_out_abled_btn))
    }

    /**
     * A missing key yields "". A read that throws, such as on a key holding another type, is
     * printed and yields null, which getString turns back into "".
     */
    fun getStringPref(key: String?): String? {
        return try {
            (primary as SharedPreferences).getString(key, "")
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
    }

    // The preferences role under the other names its callers use (the player files import this
    // class as SpUtil/SpUtils). A missing string reads as "".
    val sharedPreferences: SharedPreferences get() = primary as SharedPreferences
    val preferences: SharedPreferences get() = primary as SharedPreferences
    val prefs: SharedPreferences get() = primary as SharedPreferences
    fun sP(): SharedPreferences = primary as SharedPreferences
    fun getMPreferences(): SharedPreferences = primary as SharedPreferences
    fun getPrimary(): SharedPreferences = primary as SharedPreferences
    fun putBoolean(key: String?, value: Boolean) = saveBoolean(key, value)
    fun putInt(key: String?, value: Int) = saveInt(key, value)
    fun putLong(value: Long, key: String?) = saveLong(value, key)
    fun putString(key: String?, value: String?) = saveString(key, value)
    fun getString(key: String?): String = getStringPref(key) ?: ""
    /**
     * This getLong takes a Long default, where getLongPref takes an Int.
     */
    fun getLong(defaultValue: Long, key: String?): Long = (primary as SharedPreferences).getLong(key, defaultValue)
    fun getInt(key: String?): Int = (primary as SharedPreferences).getInt(key, 0)
    fun getInt(defaultValue: Int, key: String?): Int = (primary as SharedPreferences).getInt(key, defaultValue)
    /**
     * Same as the other putInt with the arguments in value-then-key order.
     */
    fun putInt(value: Int, key: String?) = saveInt(key, value)
    fun contains(key: String?): Boolean = (primary as SharedPreferences).contains(key)

    /**
     * Casts the result to a nullable Boolean and wraps it in an already completed task, so a
     * chained continuation runs without waiting. A non-Boolean result throws ClassCastException.
     */
    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean?
        return Tasks.forResult<Any?>(enabled)
    }

    override fun toString(): String {
        return when (type) {
            14 -> {
                // Each slot is printed on its own line with its index right-aligned in three
                // places, and empty slots show a bar placeholder. The Formatter is closed in
                // finally, also when a cell's toString throws.
                val sb = Formatter()
                try {
                    var pos = 0
                    val cells = secondary as Array<Any?>
                    for (cell in cells) {
                        if (cell == null) {
                            sb.format("%3d:    |   %n", pos)
                        } else {
                            sb.format("%3d: %s%n", pos, cell)
                        }
                        pos++
                    }
                    return sb.toString()
                } finally {
                    sb.close()
                }
            }

            16 -> {
                // Prints terms from the highest degree down. Zero terms are left out, coefficient
                // 1 is omitted except on the constant, and the constant has no x. For [3, 1, 0, 7]
                // this gives "3x^3 + x^2 + 7", and zero prints as an empty string.
                val result = StringBuilder(getDegree() * 8)
                var degree = getDegree()
                while (degree >= 0) {
                    var coefficient = getCoefficient(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.length > 0) {
                                result.append(" + ")
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Maps an absolute row to a slot so that row top is slot 0; rows above top give negative
     * results.
     */
    fun toRelativeIndex(row: Int): Int {
        return row - (primary as Bounds).top
    }

    /**
     * Both bounds are checked with Assertions, which throw IllegalArgumentException before any
     * array access.
     */
    fun getLongAt(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = secondary as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Whether this is the zero polynomial; the leading coefficient is only zero then.
     */
    fun isZero(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    /**
     * Scalar 0 gives a fresh zero polynomial and scalar 1 returns this instance. Other scalars
     * multiply each coefficient modulo 929; [2, 500] times 3 gives [6, 571].
     */
    fun multiplyScalar(scalar: Int): DynamicHolder {
        val field = primary as ModulusField
        if (scalar == 0) {
            return DynamicHolder(field, intArrayOf(0))
        } else if (scalar == 1) {
            return this
        } else {
            val coefficients = secondary as IntArray
            val length = coefficients.size
            val product = IntArray(length)
            var index = 0
            while (index < length) {
                product[index] = (coefficients[index] * scalar) % 929
                index++
            }
            return DynamicHolder(field, product)
        }
    }

    /**
     * Delegates to the bitmap encoder, so the strategy matches the encoder that encode uses.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        val encoder = secondary as ResourceEncoder<*>
        return encoder.getEncodeStrategy(options)
    }

    /**
     * Schoolbook product: each pair of coefficients adds its product into the slot at the sum of
     * their positions, reducing modulo 929 each time. (x + 1)(x + 2), that is [1, 1] times [1, 2],
     * gives [1, 3, 2]. A zero operand gives a fresh zero polynomial.
     */
    fun multiply(other: DynamicHolder): DynamicHolder {
        val otherField = other.primary as ModulusField
        val field = primary as ModulusField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZero() || other.isZero()) {
            return DynamicHolder(field, intArrayOf(0))
        } else {
            val coefficients = secondary as IntArray
            val otherCoefficients = other.secondary as IntArray
            // The product's degree is the sum of the two degrees, so its length is the two lengths
            // minus one.
            val product = IntArray(coefficients.size + otherCoefficients.size - 1)
            for (index in coefficients.indices) {
                val coefficient = coefficients[index]
                for (otherIndex in otherCoefficients.indices) {
                    val target = index + otherIndex
                    product[target] = (product[target] + coefficient * otherCoefficients[otherIndex]) % 929
                }
            }
            return DynamicHolder(field, product)
        }
    }
}
