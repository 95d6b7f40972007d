/*
 * Gathers unrelated callback implementations and static codec helpers in one class, with the
 * constructor's kind value selecting what construct and then do. The companion object holds shared
 * mutable state: a Gson instance that fromJson and toJson read, the account instance that
 * replaceCachedInstance swaps, and a lazily built error classification. The byte helpers turn
 * strings into okio ByteStrings: encodeUtf8 directly, decodeHex from pairs of hex digits, and
 * decodeBase64 from standard or URL-safe base64. parseErrorSubcodes and buildErrorClassification
 * produce code-to-subcode maps of the Map<Int, Set<Int>?> shape that the Facebook SDK's error
 * classification constructor takes.
 */
package app.codec

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Log
import app.billing.OrderReporter
import app.billing.ProductDetailsStore
import app.fensatix.FensaTixTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.facebook.FacebookException
import com.facebook.LoggingBehavior
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.internal.Logger
import com.facebook.login.LoginResult as v
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor as k_2
import com.google.protobuf.Internal.ListAdapter.Converter as t3
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.view.dialog.DismissListener
import com.welrovex.novelvideos.viewmodel.pay.PaySubViewModel
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode
import hex.hexValue
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import com.facebook.internal.FacebookRequestErrorClassification as ErrorClassification
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Every interface callback runs on the same object; kind is fixed at construction and only
 * construct and then read it.
 */
class CodecHelper(val kind: Int) :
    t3<Any?, Any?>, RequestManagerFactory, k_2<Any>, FacebookCallback<v>,
    DismissListener, OrderReporter, Continuation<Any?, Any?>, ProductDetailsStore {
    /**
     * Always sets kind to 6, so construct falls to its LinkedTreeMap default and then returns
     * null.
     */
    constructor(context: Context) : this(6) {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }


    private fun noOpStart() {
        // No-op
    }

    private fun noOpStop() {

    }

    /**
     * Returns true only when a non-null instance was read before the write. A failed read is
     * reported and counts as no prior instance. Each step is skipped while this class is
     * shielded.
     */
    @Synchronized  fun replaceCachedInstance(newInstance: Any?): Boolean {
        // Stays false when the read is shielded, so a shielded call reports no prior instance even
        // if one exists.
        var replaced = false

        if (!FensaTixTracker.isShielded(CodecHelper::class.java)) {
            val cached = try {
                accountInstance
            } catch (throwable: Throwable) {
                FensaTixTracker.report(CodecHelper::class.java, throwable)
                null
            }

            if (cached != null) {
                replaced = true
            }
        }

        // The shield is queried again before the write, so the read and the write are skipped
        // independently; the write happens whether or not the read found an instance.
        if (!FensaTixTracker.isShielded(CodecHelper::class.java)) {
            try {
                accountInstance = newInstance
            } catch (throwable: Throwable) {
                FensaTixTracker.report(CodecHelper::class.java, throwable)
            }
        }

        return replaced
    }


    /**
     * Every request manager this factory builds is an AppRequestManager, with the four arguments
     * passed straight through.
     */
    override fun build(request: Glide, target: Lifecycle, requestOptions: RequestManagerTreeNode, context: Context): RequestManager {
        return AppRequestManager(request, target, requestOptions, context)
    }

    override fun convert(value: Any?): Any? {
        // value must be an Int, otherwise a ClassCastException is thrown. The event type enum is
        // not on the class path, so the number itself is returned.
        return value as Int
    }


    fun onEvent(billingResult: Long, purchaseToken: String) {
    }

    override fun onPurchase(orderId: String, productId: String, purchaseToken: String, originalJson: String, signature: String) {
        // The view model takes the second and third values in swapped order.
        PaySubViewModel().handlePurchase(orderId, purchaseToken, productId, originalJson, signature)
    }

    fun getValue(): String? {
        return null
    }

    override fun onDismiss() {
    }

    fun onAction() {
    }

    /**
     * Failures and cancellations are only logged under the callbackManager tag; onSuccess does
     * nothing with the login result.
     */
    override fun onError(error: FacebookException) {
        Log.e("callbackManager", "onError" + error.message)
    }

    fun update(suggestions: ByteArray?, buf: Any?, digest: MessageDigest) {
    }

    override fun onCancel() {
        Log.e("callbackManager", "onCancel")
    }

    override fun onSuccess(loginResult: v) {
    }

    /**
     * Creates an empty container whose type is chosen by [kind].
     */
    override fun construct(): Any {
        // Kind 7 gives a TreeSet and 10 a TreeMap, which use natural ordering, so their elements
        // or keys must be mutually comparable; 9 gives a ConcurrentSkipListMap, which rejects null
        // keys and values; 8 gives an ArrayDeque, which rejects null elements; any other kind,
        // including 6, gives a LinkedTreeMap.
        return when (kind) {
            7 -> TreeSet<Any>()
            8 -> ArrayDeque<Any>()
            9 -> ConcurrentSkipListMap<Any, Any>()
            10 -> TreeMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    /**
     * Every kind returns null, so a failed task becomes a null result rather than a thrown error;
     * kind 17 additionally logs the task's exception when the task did not succeed.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            17 -> {
                if (!task.isSuccessful) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
                }
                return null
            }
            else -> return null
        }
    }

    @Synchronized
    fun getErrorClassification(): ErrorClassification {
        // Built only on the first call; later calls return the same object.
        if (errorClassificationCache == null) {
            errorClassificationCache = buildErrorClassification()
        }

        return errorClassificationCache as ErrorClassification
    }

    fun removeAccessToken(accessToken: String) {
        // The inner synchronized block takes the same monitor that is already held, and Kotlin
        // monitors are reentrant, so it does not block.
        synchronized(this) {
            FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                Logger.registerStringToReplace(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }
    }

    companion object {
        @JvmField
        var instance: CodecHelper? = null

        /**
         * While this is null, fromJson returns null and toJson returns an empty string.
         */
        @JvmField
        var gson: com.google.gson.Gson? = null

        /** The instance replaceCachedInstance swaps. */
        @JvmStatic
        var accountInstance: Any? = null

        /** Built by getErrorClassification on its first call. */
        private var errorClassificationCache: ErrorClassification? = null

        @JvmStatic
        fun parseErrorSubcodes(response: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // A missing or empty items array yields null rather than an empty map, so a caller
            // must handle both null and an empty result.
            val batchItems = response.optJSONArray("items")
            if (batchItems == null || batchItems.length() == 0) return null
            val errorSubcodes = HashMap<Int, HashSet<Int>?>()
            for (i in 0..batchItems.length()-1) {
                val batchItem = batchItems.optJSONObject(i)
                if (batchItem == null) continue

                // optInt returns 0 for a missing or non-numeric code, so such items are skipped.
                val errorCode = batchItem.optInt("code")
                if (errorCode == 0) continue

                // Stays null when subcodes is absent or empty, so the code is stored with a null
                // set rather than an empty one.
                var errorSubcodesSet: HashSet<Int>? = null
                val errorSubcodeJsonArray = batchItem.optJSONArray("subcodes")
                if (errorSubcodeJsonArray != null && errorSubcodeJsonArray.length() > 0) {
                    errorSubcodesSet = HashSet<Int>()
                    for (j in 0..errorSubcodeJsonArray.length()-1) {
                        val errorSubcode = errorSubcodeJsonArray.optInt(j)
                        if (errorSubcode == 0) continue
                        errorSubcodesSet.add(errorSubcode)
                    }
                }
                // A later item with the same code overwrites the earlier entry. Example: items
                // [{code:5, subcodes:[0, 7]}] gives {5=[7]}, with the zero subcode dropped.
                errorSubcodes[errorCode] = errorSubcodesSet
            }

            return errorSubcodes
        }


        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, string: String) {
            logIfEnabled(behavior, tag, string)
        }

        @JvmStatic
        fun logIfEnabled(behavior: LoggingBehavior, tag: String, string: String) {
            FacebookSdk.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun fromJson(c: Class<*>?, reason: String?): Any? {
            // Returns null for a null or empty reason, while gson is unset, or when Gson throws;
            // the exception is only printed.
            var result: Any? = null
            if (!TextUtils.isEmpty(reason)) {
                val currentGson = gson
                if (currentGson != null) {
                    try {
                        result = currentGson.fromJson(reason, c)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return result
        }


        @JvmStatic
        fun toJson(isRegistered: Any?): String {
            // Returns an empty string for null input, while gson is unset, or on a serialization
            // failure, so an empty result cannot be told apart from these cases.
            var json = ""
            if (isRegistered == null) return ""
            val currentGson = gson
            if (currentGson != null) {
                try {
                    json = currentGson.toJson(isRegistered)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return json
        }

        @JvmStatic
        fun encodeUtf8(output: String): ByteString {
            // okio keeps the input string as the utf8 value alongside the encoded bytes.
            val byteString =
                output.encodeUtf8()
            return byteString
        }


        @JvmStatic
        fun decodeHex(encoded: String): ByteString {
            // An odd length throws IllegalArgumentException before any byte is decoded.
            require(encoded.length % 2 == 0) { "Unexpected hex string: $encoded" }

            val result = ByteArray(encoded.length /2)
            for (i in result.indices) {
                // Each pair of characters makes one byte, with the first digit in the high four
                // bits: for "1f", 1 shl 4 is 16, and adding 15 gives 31.
                val d1: Int = encoded[i * 2].hexValue() shl 4
                val d2: Int = encoded[i * 2 + 1].hexValue()
                // Sums above 127 wrap to negative bytes, so "ff" becomes -1.
                result[i] = (d1 + d2).toByte()
            }
            return result.toByteString()
        }

        @JvmStatic
        fun decodeBase64(suggestions: String): ByteString? {
            // Ignore padding.
            var limit: Int = suggestions.length
            // Only trailing padding and whitespace are trimmed, so an '=' left inside the input
            // reaches the else branch and returns null.
            while (limit > 0) {
                val c = suggestions[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            // Both the standard (+ and /) and URL-safe (- and _) alphabets are accepted, and
            // interior whitespace is skipped without counting toward inCount.
            for (pos in 0 until limit) {
                val c: Char = suggestions[pos]
                val bits: Int
                when (c) {
                    in 'A'..'Z' -> {
                        // char ASCII value
                        //
                        // A       65    0
                        // Z       90    25
                        bits = c.toInt() - 65
                    }
                    in 'a'..'z' -> {
                        //
                        // a       97    26
                        // z       122   51
                        bits = c.toInt() - 71
                    }
                    in '0'..'9' -> {
                        //
                        // 0       48    52
                        // 9       57    61
                        bits = c.toInt() + 4
                    }
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else ->                         // Bad base64 input character at interior index
                        return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    // Only the low 24 bits of word are emitted; bits from earlier groups shift
                    // above bit 23 and are cut off by the byte conversions.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }


            // Trace for "AAE=": the '=' is trimmed, so limit is 3 and out has size 3*6/8 = 2; the
            // bits are 0, 0 and 4, and the 3 branch shifts word from 4 to 256, emitting 0 and 1.
            var lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "====". No decodable bits.
                    return null
                }
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }
            // A copy is made only when skipped whitespace left out longer than the bytes written.
            return if (outCount == out.size) out.toByteString() else out.copyOf(outCount).toByteString()
        }


        @JvmStatic
        fun copyToByteString(state: ByteArray): ByteString {
            // copyOfRange over the full length makes a new array, so later writes to state do not
            // reach this copy.
            return state.copyOfRange(0, state.size).toByteString()
        }

        // The SDK's constructor is Kotlin-internal (public in its bytecode).
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun buildErrorClassification(): ErrorClassification {
            // Each listed code has a null subcode set; this map and the next are passed as the
            // second and third constructor arguments, and the other four arguments are null.
            val otherErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )

            return ErrorClassification(
                null,
                otherErrors,
                transientErrors,
                null,
                null,
                null
            )

        }

    }




}
