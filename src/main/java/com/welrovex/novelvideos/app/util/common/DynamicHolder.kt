package com.welrovex.novelvideos.app.util.common

import com.welrovex.novelvideos.app.util.WatchTime
import analytics.AnalyticsEventReceiver
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import barcode.Bounds
import app.billing.BillingStateListener
import app.billing.ProductDetailsMerger
import bitmap.BitmapHolder
import codec.AsyncCodecAdapter
import codec.BufferEnqueuer
import codec.CallbackHandler
import codec.CodecConfiguration
import codec.CodecFactory
import codec.HandlerThreadSupplier
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.o0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialog
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.app.view.dialog.DialogRunnable
import com.welrovex.novelvideos.app.view.dialog.LogoutDialog
import com.welrovex.novelvideos.app.view.dialog.SubsQueryCallback
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import encoder.EncodeOptions
import encoder.FileEncoder
import extractor.ExtractorOutput
import extractor.TrackOutput
import functions.BinaryFunction
import galois.GaloisField
import galois.GaloisPoly
import gift.GiftTaskRef
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import jvmclass.ClassMapping
import kotlinx.serialization.internal.q_2
import kotlinx.serialization.internal.s0_2
import kotlinx.serialization.internal.t0_2
import manifest.FilterableManifest
import modulus.ModulusField
import playback.EventTime
import playerutil.ArraySearch
import playerutil.Checks
import playerutil.EventFlags
import pool.BitmapStore
import reflection.KotlinClassRef
import reports.ReportTask
import resource.ResourceHolder
import runnables.IndexedRunnable
import subtitle.SeekableSource
import subtitle.SubtitleCue
import symbol.CodewordCell
import ts.TrackIdGenerator
import upstream.LoadableInputStream
import upstream.StreamParser

/**
 * The meaning of primary and secondary depends on type. 27 holds a GaloisField and its generator
 * cache. 15 holds caption formats and their outputs. 16 holds a ModulusField and coefficients. 14
 * holds bounds and one cell per row. 17 holds thread suppliers. 11 holds a fragment. 18 holds a
 * serializer cache. 25 holds flags and event times. 10 holds a context. 0 holds preferences and an
 * editor. Casts in each method assume the matching type.
 */
class DynamicHolder(
    marker: Char,
    @JvmField val type: Int
) : BillingStateListener, CountdownListener, CloseListener, SeekableSource, SuccessContinuation<Any?, Any?>,
    CodecFactory, t0_2<Any?>, FileEncoder, StreamParser {

    /**
     * The list starts with the constant polynomial 1, so index i holds the generator of degree i.
     * encodeReedSolomon relies on this.
     */
    constructor(field: GaloisField) : this('\u0000', 27) {
        this.primary = field
        val list = ArrayList<GaloisPoly>()
        this.secondary = list
        list.add(GaloisPoly(field, intArrayOf(1)))
    }

    constructor(formats: List<*>) : this('\u0000', 15) {
        this.primary = formats
        this.secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    constructor(type: Int, secondValue: Any?, firstValue: Any?) : this('\u0000', type) {
        this.secondary = secondValue
        this.primary = firstValue
    }

    constructor(type: Int, firstValue: Any?, secondValue: Any?, flag: Boolean) : this('\u0000', type) {
        this.primary = firstValue
        this.secondary = secondValue
    }

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(type: Int, marker: Byte) : this('\u0000', type) {
        when (type) {
            2 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = null
            }

            21 -> this.primary = HashMap<Any?, Any?>()

            22 -> {
                val stream = ByteArrayOutputStream(512)
                this.primary = stream
                this.secondary = DataOutputStream(stream)
            }

            28 -> this.primary = HashSet<Any?>()

            else -> {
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
     * Coefficients are stored highest degree first. Leading zeros are stripped so that index 0 is
     * the leading coefficient, which isZero depends on. For example, [0, 0, 3, 5] becomes [3, 5]
     * and [0, 0] becomes [0]. An empty array throws.
     */
    constructor(field: ModulusField, coefficients: IntArray) : this('\u0000', 16) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        this.primary = field
        val length = coefficients.size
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
            this.secondary = coefficients
        }
    }

    /**
     * There is one slot per row from minY to maxY inclusive. For example, minY 2 and maxY 5 give 4
     * slots. The bounds are copied, so later changes to the argument do not shift indexes.
     */
    constructor(bounds: Bounds) : this('\u0000', 14) {
        this.primary = Bounds(bounds)
        this.secondary = arrayOfNulls<CodewordCell>(bounds.maxY - bounds.minY + 1)
    }

    constructor(trackType: Int) : this('\u0000', 17) {
        val callbackSupplier = HandlerThreadSupplier(trackType, 0)
        val queueingSupplier = HandlerThreadSupplier(trackType, 1)
        this.primary = callbackSupplier
        this.secondary = queueingSupplier
    }

    constructor(fragment: Fragment) : this('\u0000', 11) {
        this.primary = fragment
    }

    constructor(fragment: android.app.Fragment) : this('\u0000', 11) {
        this.secondary = fragment
    }

    constructor(compute: BinaryFunction) : this('\u0000', 18) {
        this.primary = compute
        this.secondary = q_2()
    }

    /**
     * Every key set in flags must have an entry in array, otherwise the cast fails. Only flagged
     * keys are copied, in flag order.
     */
    constructor(flags: EventFlags, array: SparseArray<*>) : this('\u0000', 25) {
        this.primary = flags
        val flagArray = flags.flags
        val eventTimes = SparseArray<EventTime>(flagArray.size())
        for (index in 0 until flagArray.size()) {
            val key = flags.keyAt(index)
            val eventTime = array.get(key) as EventTime
            eventTimes.append(key, eventTime)
        }
        this.secondary = eventTimes
    }

    companion object {
        @JvmField
        var instance: DynamicHolder? = null

        /**
         * The holder is created lazily under a class lock, so concurrent first calls build it only
         * once. Mode 4 is Context.MODE_MULTI_PROCESS. A single editor is kept and reused by every
         * save method.
         */
        @JvmStatic
        fun getInstance(): DynamicHolder {
            if (instance == null) {
                synchronized(DynamicHolder::class.java) {
                    if (instance == null) {
                        val holder = DynamicHolder('\u0000', 0)
                        val sharedPreferences = App.instance.getSharedPreferences("tikshorst_config", 4)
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
        // Messages without a name are dropped, and missing params become an empty bundle. Events
        // whose origin is "clx" go to primary, all others go to secondary. A null receiver drops
        // the event.
        val name = extra.getString("name") ?: return
        val bundle = extra.getBundle("params") ?: Bundle()
        val receiver = if ("clx" == bundle.getString("_o")) {
            primary as AnalyticsEventReceiver?
        } else {
            secondary as AnalyticsEventReceiver?
        }
        receiver?.onEvent(name, bundle)
    }

    override fun size2(): Int {
        return (secondary as LongArray).size
    }

    override fun postDismiss() {
        Handler(Looper.getMainLooper()).post(IndexedRunnable(6))
    }

    /**
     * The sessions are copied and the set is cleared before anyone is notified. This lets
     * callbacks modify the set without disturbing iteration. A DRM error is reported with code 1,
     * anything else with code 3.
     */
    fun notifyListenersError(exception: Exception, fromDrm: Boolean) {
        secondary = null
        val sessions = primary as HashSet<com.google.android.exoplayer2.drm.a_2>
        val snapshot = ImmutableList.copyOf(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next()
            session.i(if (fromDrm) 1 else 3, exception)
        }
    }

    /**
     * commit writes synchronously on the calling thread and returns only after the write.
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

    fun saveLong(value: Long, str: String?) {
        val editor = secondary as SharedPreferences.Editor
        editor.putLong(str, value)
        editor.commit()
    }

    /**
     * Results are cached first per class and then per type-argument list. runCatching stores a
     * failure as a Result, so a failing lookup is cached and not retried.
     */
    override fun H(key: KotlinClassRef, types: ArrayList<*>): Result<kotlinx.serialization.c_2<Any?>?> {
        val javaClass = ClassMapping.javaClassOf(key)
        val serializers = ((secondary as q_2).get(javaClass) as s0_2).a as ConcurrentHashMap<Any?, Any?>
        var cached = serializers.get(types)
        if (cached == null) {
            val computed = runCatching {
                (primary as BinaryFunction).invoke(key, types) as kotlinx.serialization.c_2<Any?>?
            }
            // When two threads compute at once, putIfAbsent keeps the first stored result, and
            // both callers return that same one.
            cached = serializers.putIfAbsent(types, computed) ?: computed
        }
        return cached as Result<kotlinx.serialization.c_2<Any?>?>
    }

    /**
     * A null value is stored as an empty string, so reads never see a stored null for this key.
     */
    fun saveString(str: String?, value: String?) {
        val str3 = value ?: ""
        val editor = secondary as SharedPreferences.Editor
        editor.putString(str, str3)
        editor.commit()
    }

    /**
     * Subtraction is addition of the negated polynomial. Both operands must share the same field.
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

    override fun onTick(millisUntilFinished: Long) {
        val dialog: Fragment = primary as LogoutDialog
        // Updates are posted only while the dialog is attached, so ticks after it is removed never
        // touch its views.
        if (dialog.isAdded) {
            Handler(Looper.getMainLooper()).post(f0_2(2, dialog, secondary as TextView))
        }
    }

    @Throws(IOException::class)
    override fun openWithFilters(uri: Uri, input: LoadableInputStream): FilterableManifest {
        val manifest = (primary as StreamParser).openWithFilters(uri, input) as FilterableManifest
        val list = secondary as List<*>?
        return if (list.isNullOrEmpty()) {
            manifest
        } else {
            manifest.copy(list) as FilterableManifest
        }
    }

    /**
     * Both arrays are highest degree first, so they are aligned at the low-degree end. The extra
     * high-order terms of the longer one are copied unchanged. For example, [1, 2, 3] + [4, 5]
     * gives [1, 6, 8] before reduction.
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
            var larger = secondary as IntArray
            var smaller = other.secondary as IntArray
            if (larger.size <= smaller.size) {
                val swap = larger
                larger = smaller
                smaller = swap
            }
            val sum = IntArray(larger.size)
            val lengthDiff = larger.size - smaller.size
            System.arraycopy(larger, 0, sum, 0, lengthDiff)
            var index = lengthDiff
            while (index < larger.size) {
                sum[index] = field.add(smaller[index - lengthDiff], larger[index])
                index++
            }
            // The constructor strips leading zeros again, in case the top terms cancel.
            return DynamicHolder(field, sum)
        }
    }

    /**
     * An index at or past the end is reported as -1, meaning there is no later event.
     */
    override fun findIndexFor(timeUs: Long): Int {
        val times = secondary as LongArray
        var index: Int = ArraySearch.ceilIndex(times, timeUs, false)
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

    fun isBitSet(index: Int): Boolean {
        return (primary as EventFlags).flags.get(index)
    }

    /**
     * The adapter is recorded before configure. A failure during configure releases the adapter,
     * which owns the codec. An earlier failure releases the bare codec. The exception is always
     * rethrown.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = configuration.codecInfo.name
        var mediaCodec: MediaCodec? = null
        var adapter: AsyncCodecAdapter? = null
        try {
            Checks.beginTrace("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val callbackThread = (primary as Supplier<HandlerThread>).get()
            val queueingThread = (secondary as Supplier<HandlerThread>).get()
            val created = AsyncCodecAdapter()
            created.codec = mediaCodec
            created.callback = CallbackHandler(callbackThread)
            created.bufferEnqueuer = BufferEnqueuer(mediaCodec, queueingThread)
            created.synchronizeWithQueueing = false
            created.state = 0
            adapter = created
            // The trace covers only codec creation, not configuration.
            Checks.endTrace()
            AsyncCodecAdapter.configure(created, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return created
        } catch (e: Exception) {
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val holder = data as ResourceHolder
        val bitmapHolder = BitmapHolder((holder.get() as BitmapDrawable).bitmap, primary as BitmapStore)
        val encoder = secondary as FileEncoder
        return encoder.encode(bitmapHolder, file, options)
    }

    /**
     * Create output caption tracks using the parsed captions data.
     */
    fun createCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val formats = primary as List<*>
        val outputs = secondary as Array<TrackOutput?>
        for (index in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = formats[index] as o0_2
            val sampleMimeType = format.n
            val isCaption = "application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType
            Checks.checkArgument("Invalid closed caption mime type provided: $sampleMimeType", isCaption)
            var id = format.b
            // A format without its own id falls back to the generator's current format id.
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId
            }
            val builder = n0()
            builder.a = id
            builder.k = sampleMimeType
            builder.d = format.f
            builder.c = format.d
            builder.C = format.F
            builder.m = format.p
            trackOutput.format(o0_2(builder))
            outputs[index] = trackOutput
        }
    }

    /**
     * Appends Reed-Solomon error correction codewords in place after the data codewords.
     */
    fun encodeReedSolomon(codewords: IntArray, ecCount: Int) {
        if (ecCount == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataCount = codewords.size - ecCount
        if (dataCount <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = secondary as ArrayList<GaloisPoly>
        val field = primary as GaloisField
        // generators[d] must be the generator of degree d. Any missing degrees up to ecCount are
        // appended in order, so one call can extend the cache by several entries.
        if (ecCount >= generators.size) {
            // Build the missing generator polynomials up to the requested degree
            var last = generators[generators.size - 1] as GaloisPoly
            for (degree in generators.size..ecCount) {
                val factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                last = last.multiply(GaloisPoly(field, factor))
                generators.add(last)
            }
        }
        val generator = generators[ecCount]
        var infoCoefficients = IntArray(dataCount)
        System.arraycopy(codewords, 0, infoCoefficients, 0, dataCount)
        if (dataCount == 0) {
            throw IllegalArgumentException()
        }
        if (dataCount > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataCount && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataCount) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataCount - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (ecCount < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Placing the data at the front of a longer array multiplies it by x^ecCount, which leaves
        // room for the remainder.
        val shifted = IntArray(infoLength + ecCount)
        for (index in 0 until infoLength) {
            shifted[index] = field.multiply(infoCoefficients[index], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        val inverseLeading = field.inverse(generator.getCoefficient(generator.getDegree()))
        var quotient = field.zero
        // This is polynomial long division, and only the remainder is kept. Its degree is below
        // ecCount, so it always fits in the check area.
        while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
            val degreeDifference = remainder.getDegree() - generator.getDegree()
            val scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        val ecCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder shorter than ecCount is right-aligned and padded with zeros. For example,
        // ecCount 4 and remainder [7, 9] write 0, 0, 7, 9.
        val zeroCount = ecCount - ecCoefficients.size
        for (index in 0 until zeroCount) {
            codewords[dataCount + index] = 0
        }
        System.arraycopy(ecCoefficients, 0, codewords, dataCount + zeroCount, ecCoefficients.size)
    }

    /**
     * Evaluate a polynomial at the given point.
     *
     * @return The evaluated value at the given point.
     */
    fun evaluateAt(x: Int): Int {
        // At 0 this returns the constant term, and at 1 it returns the sum of the coefficients.
        // Any other point uses Horner's rule. For example, [2, 3, 4] at 5 gives ((2·5)+3)·5+4 =
        // 69, reduced in the field.
        return when (x) {
            0 -> {
                getCoefficient(0)
            }

            1 -> {
                val field = primary as ModulusField
                val coefficients = secondary as IntArray
                var result = 0
                for (coefficient in coefficients) {
                    result = field.add(result, coefficient)
                }
                result
            }

            else -> {
                val field = primary as ModulusField
                val coefficients = secondary as IntArray
                var result = coefficients[0]
                for (index in 1 until coefficients.size) {
                    result = field.add(field.multiply(x, result), coefficients[index])
                }
                result
            }
        }
    }

    /**
     * Returns the Activity of the held support or platform Fragment.
     */
    fun getHostActivity(): Activity? {
        // The support fragment is checked before the platform fragment.
        if (primary != null) {
            val fragment = primary as Fragment?
            return fragment?.activity
        } else if (secondary != null) {
            val fragment = secondary as android.app.Fragment?
            return fragment?.activity
        }
        return null
    }

    override fun getCues(timeUs: Long): List<*> {
        // The cue shown is the last one starting at or before timeUs. SubtitleCue.EMPTY marks a
        // gap and yields an empty list.
        val index = ArraySearch.floorIndex(secondary as LongArray, timeUs, false)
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
    fun findNearestCue(row: Int): CodewordCell? {
        // A row outside the bounds fails on this lookup. For example, with minY 10, row 12 maps to
        // index 2. The search then tries 1, 3, 0, 4 and so on, so the earlier row wins a tie.
        val relativeIndex = toRelativeIndex(row)
        val cells = secondary as Array<CodewordCell?>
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
     * Degree 0 is the last element. For [3, 5], degree 0 returns 5 and degree 1 returns 3.
     */
    fun getCoefficient(degree: Int): Int {
        val coefficients = secondary as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    fun getDegree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * Only the first task whose id matches the reference is replaced.
     */
    override fun onClose() {
        val tabGiftFragment = primary as TabGiftFragment
        val size = tabGiftFragment.getTaskAdapter().tasks.size
        var index = 0
        while (index < size) {
            val id = (tabGiftFragment.getTaskAdapter().tasks[index] as GiftTaskBean).id
            val taskRef = secondary as GiftTaskRef
            if (id != (taskRef.task!! as GiftTaskBean).id) {
                index++
                continue
            }
            val refTaskBonusIdx = (taskRef.task!! as GiftTaskBean).ref_task_bonus_idx
            val bonusIdx = refTaskBonusIdx ?: 0
            val taskBonus = (taskRef.task!! as GiftTaskBean).task_bonus
            // A bonus index past the end is clamped to the last bonus, or to -1 when the task has
            // no bonuses.
            if (bonusIdx >= (taskBonus?.size ?: 0)) {
                val bean = taskRef.task!! as GiftTaskBean
                val bonuses = (taskRef.task!! as GiftTaskBean).task_bonus
                bean.ref_task_bonus_idx = (bonuses?.size ?: 0) - 1
            }
            // The task duration is deducted from the running total, and the total is persisted
            // under "constatTaskTime".
            WatchTime.taskSeconds -= tabGiftFragment.getTaskAdapter().taskDuration.toLong()
            getInstance().saveLong(WatchTime.taskSeconds, "constatTaskTime")
            val tasks = tabGiftFragment.getTaskAdapter().tasks as MutableList<Any?>
            tasks[index] = taskRef.task!!
            // Only the replaced row is refreshed.
            tabGiftFragment.getTaskAdapter().notifyItemRangeChanged(index, 1)
            break
        }
    }

    override fun onEmpty() {
    }

    fun getLongPref(defaultValue: Int, key: String?): Long {
        return (primary as SharedPreferences).getLong(key, defaultValue.toLong())
    }

    /**
     * The snapshot is built once. Later changes to the backing map are not visible until secondary
     * is reset. Synchronization keeps two threads from building separate copies.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if ((secondary as Map<*, *>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    override fun onFinish() {
        val button = secondary as TextView
        button.isEnabled = true
        button.text = ContextHolder.getContext().getString(R.string.fragment_setting_tx_sign_out)
        button.setBackgroundDrawable((primary as LogoutDialog).resources.getDrawable(R.drawable.bg_login_out_abled_btn))
    }

    /**
     * A missing key returns "". A read that throws, such as a key holding a non-string value,
     * returns null.
     */
    fun getStringPref(key: String?): String? {
        return try {
            (primary as SharedPreferences).getString(key, "")
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean?
        return (secondary as com.google.firebase.crashlytics.internal.common.a_2).e_3
            .B(ReportTask(0, this, enabled)) as Task<Any?>
    }

    override fun toString(): String {
        return when (type) {
            14 -> {
                val sb = Formatter()
                try {
                    var pos = 0
                    val cells = secondary as Array<CodewordCell?>
                    for (cell in cells) {
                        if (cell == null) {
                            sb.format("%3d:    |   %n", pos)
                        } else {
                            sb.format("%3d: %3d|%3d%n", pos, cell.rowNumber, cell.value)
                        }
                        pos++
                    }
                    return sb.toString()
                } finally {
                    sb.close()
                }
            }

            16 -> {
                // Terms print from the highest degree down, and a coefficient of 1 is omitted
                // except on the constant term. For example, [3, 0, 1] prints as "3x^2 + 1".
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

    fun toRelativeIndex(row: Int): Int {
        return row - (primary as Bounds).minY
    }

    /**
     * The index must be within 0 until the number of event times.
     */
    override fun getLongAt(index: Int): Long {
        Checks.checkArgument(index >= 0)
        val times = secondary as LongArray
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Whether this is the zero polynomial; the leading coefficient is only zero then.
     */
    fun isZero(): Boolean {
        // This is valid only because the constructor strips leading zeros, so a zero leading
        // coefficient means the whole polynomial is [0].
        return (secondary as IntArray)[0] == 0
    }

    /**
     * A scalar of 0 returns the field's zero, and a scalar of 1 returns this same instance rather
     * than a copy.
     */
    fun multiplyScalar(scalar: Int): DynamicHolder {
        val field = primary as ModulusField
        if (scalar == 0) {
            return field.zero
        } else if (scalar == 1) {
            return this
        } else {
            val coefficients = secondary as IntArray
            val length = coefficients.size
            val product = IntArray(length)
            var index = 0
            while (index < length) {
                product[index] = field.multiply(coefficients[index], scalar)
                index++
            }
            return DynamicHolder(field, product)
        }
    }

    /**
     * Non-empty details are merged into the dialog's product list, and the refresh is posted to
     * the main thread. The subscription query on the stored product ids runs in every case.
     * productList must be non-null here.
     */
    override fun onSubtitlesChanged(productDetails: List<*>) {
        if (productDetails.size > 0) {
            val dialog = primary as ChristmasDialog
            if (ProductDetailsMerger.instance == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (ProductDetailsMerger.instance == null) {
                        ProductDetailsMerger.instance = ProductDetailsMerger()
                    }
                }
            }
            val merger = ProductDetailsMerger.instance!!
            val products = (primary as ChristmasDialog).productList!!
            dialog.productList = merger.merge(products, productDetails)
            val handler = Handler(Looper.getMainLooper())
            val targetDialog = primary as ChristmasDialog
            handler.post(DialogRunnable(targetDialog, 3))
        }
        val dialog = primary as ChristmasDialog
        val productIds = secondary as ArrayList<*>
        val viewModel: CommonViewModel = dialog.viewModelLazy.value
        val callback = SubsQueryCallback(dialog)
        viewModel.queryProducts(productIds, "subs", callback)
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy? {
        val encoder = secondary as FileEncoder
        return encoder.getEncodeStrategy(options)
    }

    /**
     * This is schoolbook multiplication, giving a result of length m + n - 1. For example, [1,
     * 2]·[1, 3] gives [1, 5, 6] before reduction. A zero factor short-circuits to the field's
     * zero.
     */
    fun multiply(other: DynamicHolder): DynamicHolder {
        val otherField = other.primary as ModulusField
        val field = primary as ModulusField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZero() || other.isZero()) {
            return field.zero
        } else {
            val coefficients = secondary as IntArray
            val otherCoefficients = other.secondary as IntArray
            val product = IntArray(coefficients.size + otherCoefficients.size - 1)
            for (index in coefficients.indices) {
                val coefficient = coefficients[index]
                for (otherIndex in otherCoefficients.indices) {
                    val target = index + otherIndex
                    product[target] = field.add(product[target], field.multiply(coefficient, otherCoefficients[otherIndex]))
                }
            }
            return DynamicHolder(field, product)
        }
    }
}
