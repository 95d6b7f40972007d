/*
 * Bundles many unrelated callbacks into one class whose integer kind, fixed at construction, picks
 * the branch each interface method runs. Data callbacks turn an input into an output: apply
 * encodes message or report objects to bytes or reads Cursor rows, readFromJson builds JSONObject
 * or Pair records from a JsonReader, fromBundle rebuilds a track override or colour info, and
 * createExtractors returns a single media extractor. Feature callbacks in onCompleted enable
 * crash, thread-check, error-report and ANR handling. Methods that branch read only kind, and
 * kinds a method does not match fall to its else branch. The only mutable state shared between
 * instances is the companion started flag.
 */
package app.dispatch

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.datatransport.Transformer as ResultTransformer
import com.facebook.internal.FeatureManager.Feature
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.components.ComponentContainer
import com.facebook.CallbackManager.ActivityResultParameters as ActivityResultData
import com.facebook.GraphRequest as Request
import com.facebook.GraphRequestBatch as RequestBatch
import com.facebook.GraphRequestAsyncTask as RequestBatchTask
import com.facebook.FacebookSdk as Sdk
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.facebook.internal.instrument.errorreport.ErrorReportData as ErrorReport
import com.google.android.datatransport.runtime.TransportContext as EventContext
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.facebook.internal.instrument.InstrumentUtility as InstrumentFiles
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as EventPayload
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.common.primitives.Ints
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util
import com.facebook.internal.instrument.InstrumentData.Builder as ReportLoader
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.GraphRequest as RequestFactory
import app.fensatix.FensaTixTracker as CrashShield
import sort.SwitchComparator
import com.google.android.exoplayer2.source.TrackGroup
import com.facebook.internal.FeatureManager as FeatureGate
import com.facebook.internal.Utility as Utils
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One implementation shared by several callback interfaces; kind selects the behaviour.
class TypedDispatcher(val kind: Int) : Continuation<Any?, Any?>, FailureListener,
    ResultTransformer<Any?, Any?>, ExtractorsFactory, ComponentFactory<Any?>, Bundleable.Creator<Bundleable>, ActivityResultCallback<Any?>,
    FeatureGate.Callback, FramePredicate {

    /**
     * The kind chosen at construction decides the input type. Kinds 3 and 22 expect a
     * MessagingClientEventExtension or a report object, and every other kind expects a Cursor. The cast throws
     * ClassCastException if the argument has a different type.
     */
    override fun apply(t: Any?): Any? {
        // Each branch returns a different type: kind 3 gives the message's serialized bytes, 22
        // gives UTF-8 JSON bytes, 24 a list of built contexts, 25 a Long or null, and the else
        // branch a Boolean, so a caller must know which kind it built before using the result.
        when (this.kind) {
            3 -> {
                val event = t as EventPayload
                // The message is serialized into an in-memory buffer, and the buffer's bytes
                // become the result.
                val stream = ByteArrayOutputStream()
                try {
                    // If writeTo throws IOException, the exception is dropped and whatever bytes
                    // were written up to that point are returned instead of an error.
                    event.writeTo(stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
            22 -> {
                val report = t as Any
                // Properties whose value is null are left out of the JSON, and the resulting
                // string is then encoded as UTF-8 bytes.
                return JsonDataEncoderBuilder().ignoreNullValues(true).build().encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            24 -> {
                // Columns are read by index: 1 is the backend name, 2 the priority integer and 3
                // the Base64 extras text. Column 0 is not read in this branch.
                val cursor = t as Cursor
                val copyOf = ArrayList<Any?>()

                // moveToNext walks forward from the cursor's current position, so rows already
                // passed are not included. An empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    // PriorityMapping.valueOf turns the stored integer back into a Priority value
                    // for the builder.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null column leaves extras null. Otherwise the text is Base64-decoded with
                    // flag 0, the default decoding.
                    builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                    copyOf.add(builder.build())
                }
                return copyOf
            }
            25 -> {
                val cursor: Cursor = t as Cursor
                // Only the next remaining row is used, and its column 0 is returned as a Long.
                // When no row is left the result is null.
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }

            else -> {
                val cursor: Cursor = t as Cursor
                // The row count is checked regardless of the cursor's position. For example, a
                // cursor with 3 rows gives true even after all of them were read, and an empty
                // cursor gives false.
                return cursor.getCount() > 0
            }
        }
    }

    /**
     * Every ID3 frame is rejected, whatever its version or id bytes.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    /**
     * Failures are ignored for every kind.
     */
    override fun onFailure(e: Exception) {
    }

    override fun create(container: ComponentContainer): Any? {
        // Kind 14 serves the user-agent publisher component. Every other kind serves whatever the
        // first component listed by TransportRegistrar builds from the same container.
        when (this.kind) {
            14 -> {
                // GlobalLibraryVersionRegistrar.getInstance() does the double-checked locking itself, so
                // concurrent callers share one registrar; the served component builds the publisher.
                var instance: GlobalLibraryVersionRegistrar? = GlobalLibraryVersionRegistrar.getInstance()
                if (instance == null) {
                    synchronized(GlobalLibraryVersionRegistrar::class.java) {
                        instance = GlobalLibraryVersionRegistrar.getInstance()
                        if (instance == null) {
                            instance = GlobalLibraryVersionRegistrar.getInstance()
                        }
                    }
                }
                // The result comes from the publisher component's own factory, called with the
                // container passed in. The registrar instance looked up above is not passed to
                // that factory.
                return DefaultUserAgentPublisher.component().factory.create(container)
            }

            else -> {
                // components[0] depends on the order in which TransportRegistrar lists its
                // components. If that order changes, this branch returns a different component.
                return TransportRegistrar().components[0].factory.create(container)
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        // Each kind yields a one-element array, so only that one container format is probed. Kinds
        // 8 to 12 map to AC-3, AC-4, ADTS, PS and TS, and any other kind gets a WAV extractor.
        return when (this.kind) {
            8 -> arrayOf<Extractor>(Ac3Extractor())
            9 -> arrayOf<Extractor>(Ac4Extractor())
            10 -> arrayOf<Extractor>(AdtsExtractor())
            11 -> arrayOf<Extractor>(PsExtractor())
            // The TS extractor is built with mode value 1, a TimestampAdjuster starting at offset
            // 0, and a payload reader factory with flags 0 and an empty format list.
            12 -> arrayOf<Extractor>(
                TsExtractor(
                    1, TimestampAdjuster(0L),
                    DefaultTsPayloadReaderFactory(0, ImmutableList.of())
                )
            )
            else -> arrayOf<Extractor>(WavExtractor())
        }
    }

    @Throws(IOException::class)
    fun readFromJson(jsonReader: JsonReader): Any? {
        // The reader must sit at the start of the value, and on a normal return it has moved past
        // that value's end. Kinds 16, 17, 19 and 20 check their required fields once the object
        // closes. Kind 18 checks only its nested rolloutVariant. Any other kind reads a generic
        // frame.
        when (this.kind) {

            // Unknown names are skipped, so extra fields never make parsing fail. If a field
            // appears twice, its last value wins.
            16 -> {
                jsonReader.beginObject()
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                while (jsonReader.hasNext()) {
                    val nextName: String = jsonReader.nextName()
                    if ("libraryName" == nextName) {
                        str2 = jsonReader.nextString()
                        if (str2 == null) {
                            throw NullPointerException("Null libraryName")
                        }
                    } else if ("arch" == nextName) {
                        val nextString = jsonReader.nextString()
                        if (nextString == null) {
                            throw NullPointerException("Null arch")
                        }
                        str3 = nextString
                    } else if ("buildId" == nextName) {
                        str = jsonReader.nextString()
                        if (str == null) {
                            throw NullPointerException("Null buildId")
                        }
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Missing names are appended in the order arch, libraryName, buildId, each with a
                // leading space. For example, when only arch is present the message ends with "
                // libraryName buildId".
                var str4 = ""
                if (str3 == null) {
                    str4 = str4 + " arch"
                }
                if (str2 == null) {
                    str4 = str4 + " libraryName"
                }
                if (str == null) {
                    str4 = str4 + " buildId"
                }
                if (str4.isEmpty()) {
                    // The mapping lists arch, libraryName, buildId, which is not the order the
                    // fields are read in.
                    return JSONObject().put("arch", str3).put("libraryName", str2).put("buildId", str)
                }
                // Reached only when at least one required field was absent. By this point the
                // whole object has already been consumed from the reader.
                throw IllegalStateException("Missing required properties:" + str4)
            }
            // Reads a file record: a name plus contents that are Base64-encoded in the JSON.
            17 -> {
                jsonReader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    if ("filename" == nextName) {
                        filename = jsonReader.nextString()
                        if (filename != null) {
                            continue
                        }
                        throw NullPointerException("Null filename")
                    } else if ("contents" == nextName) {
                        // Decoding uses flag 2, the no-wrap variant. Text that is not valid Base64
                        // makes decode throw IllegalArgumentException before the required-field
                        // check runs.
                        contents = Base64.decode(jsonReader.nextString(), 2)
                        if (contents != null) {
                            continue
                        }
                        throw NullPointerException("Null contents")
                    } else
                        jsonReader.skipValue()
                }
                jsonReader.endObject()
                var str = ""
                if (filename == null) {
                    str = str + " filename"
                }
                if (contents == null) {
                    str = str + " contents"
                }
                if (str.isEmpty()) {
                    // Returns a Pair of the file name and the decoded bytes, and both are non-null
                    // at this point.
                    return Pair(filename, contents)
                }
                throw IllegalStateException("Missing required properties:" + str)
            }
            // Top-level fields are copied into the JSONObject as they arrive. The absence of
            // templateVersion, parameterValue or parameterKey is not checked, so the result can
            // lack any of them.
            18 -> {
                val builder = JSONObject()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "templateVersion" -> builder.put("templateVersion", jsonReader.nextLong())
                        "parameterValue" -> {
                            val parameterValue = jsonReader.nextString()
                            if (parameterValue == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            builder.put("parameterValue", parameterValue)
                        }
                        "rolloutVariant" -> {
                            // rolloutVariant must be an object that holds both rolloutId and
                            // variantId. If either is missing, the throw below happens while the
                            // outer object is still unfinished.
                            jsonReader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (jsonReader.hasNext()) {
                                val nextName2 = jsonReader.nextName()
                                if ("rolloutId" == nextName2) {
                                    rolloutId = jsonReader.nextString()
                                    if (rolloutId == null) {
                                        throw NullPointerException("Null rolloutId")
                                    }
                                } else if ("variantId" == nextName2) {
                                    variantId = jsonReader.nextString()
                                    if (variantId == null) {
                                        throw NullPointerException("Null variantId")
                                    }
                                } else {
                                    jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            var str = ""
                            if (rolloutId == null) {
                                str = str + " rolloutId"
                            }
                            if (variantId == null) {
                                str = str + " variantId"
                            }
                            // Only a complete pair is stored under rolloutVariant. If the nested
                            // object appears twice, the later pair replaces the earlier one.
                            if (str.isEmpty()) {
                                builder.put("rolloutVariant", JSONObject().put("rolloutId", rolloutId).put("variantId", variantId))
                            } else {
                                throw IllegalStateException("Missing required properties:" + str)
                            }
                        }
                        "parameterKey" -> {
                            val parameterKey = jsonReader.nextString()
                            if (parameterKey == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            builder.put("parameterKey", parameterKey)
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Returns the JSONObject built so far, holding only the recognised fields that
                // were present.
                return builder
            }
            19 -> {
                // importance is nullable so that an absent field can be told apart from an
                // explicit 0.
                var importance: Int? = null

                jsonReader.beginObject()
                var frames: List<*>? = null
                var str: String? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "frames" -> {
                            // Each element of the frames array is parsed by a TypedDispatcher of
                            // kind 21, which falls to the else branch and calls
                            // parseFrame.
                            val frameArrayTypeAdapter = parseArray(
                                jsonReader,
                                TypedDispatcher(21)
                            )
                            // parseArray always returns a list, which is empty when the JSON holds
                            // [].
                            if (frameArrayTypeAdapter != null)
                                frames = frameArrayTypeAdapter
                            else throw NullPointerException("Null frames")
                        }
                        "name" -> {
                            str = jsonReader.nextString()
                            if (str == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "importance" -> importance = jsonReader.nextInt()
                        else -> jsonReader.skipValue()
                    }
                }

                jsonReader.endObject()
                var str2 = ""
                if (str == null) {
                    str2 = str2 + " name"
                }
                if (importance == null) {
                    str2 = str2 + " importance"
                }
                if (frames == null) {
                    str2 = str2 + " frames"
                }
                if (str2.isEmpty()) {
                    // frames is wrapped by JSONArray, so each element is the JSONObject that
                    // parseFrame produced for one frame.
                    return JSONObject().put("name", str).put("importance", importance).put("frames", JSONArray(frames))
                }
                throw IllegalStateException("Missing required properties:" + str2)
            }
            // Reads an image record. baseAddress and size are nullable Longs, so a value of 0
            // counts as present and only a field that is absent fails.
            20 -> {
                jsonReader.beginObject()
                var str2: String? = null
                var str: String? = null
                var l: Long? = null
                var l2: Long? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    if ("baseAddress" == nextName) {
                        l2 = jsonReader.nextLong()
                    } else if ("size" == nextName) {
                        l = jsonReader.nextLong()
                    } else if ("name" == nextName) {
                        str = jsonReader.nextString()
                        if (str == null) {
                            throw NullPointerException("Null name")
                        }
                    } else if ("uuid" == nextName) {
                        // uuid is not a required property and stays null when absent. The decoded
                        // bytes are turned into text with UTF-8.
                        val bytes = Base64.decode(jsonReader.nextString(), 2)
                        str2 = String(bytes, Charsets.UTF_8)
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                var str3 = ""
                // For example, an image that has only name and size fails with the message
                // "Missing required properties: baseAddress".
                if (l2 == null) {
                    str3 = str3 + " baseAddress"
                }
                if (l == null) {
                    str3 = str3 + " size"
                }
                if (str == null) {
                    str3 = str3 + " name"
                }
                if (str3.isEmpty()) {
                    // The image lists name, uuid, baseAddress, size, which is not the order
                    // of the required-field checks.
                    return JSONObject().put("name", str).put("uuid", str2).put("baseAddress", l2).put("size", l)
                }
                throw IllegalStateException("Missing required properties:" + str3)
            }

            else -> {
                // Kind 21, as used for frame arrays, and any other unmatched kind read a single
                // frame object.
                return parseFrame(jsonReader)
            }
        }
    }

    // Reads a JSON array, each element through parser.readFromJson.
    @Throws(IOException::class)
    private fun parseArray(jsonReader: JsonReader, parser: TypedDispatcher): List<Any?> {
        val list = ArrayList<Any?>()
        // The reader must be at an opening bracket. The parser has to consume exactly one value
        // per call, or hasNext and the element boundaries fall out of step.
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            list.add(parser.readFromJson(jsonReader))
        }
        jsonReader.endArray()
        return list
    }

    // Reads one frame object into a JSONObject; numbers are read as Long, nested values are skipped.
    @Throws(IOException::class)
    private fun parseFrame(jsonReader: JsonReader): JSONObject {
        val frame = JSONObject()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            // peek picks the reader call that matches the token type. NUMBER tokens are read as
            // Long, so a frame's numeric fields are stored as whole numbers.
            when (jsonReader.peek()) {
                JsonToken.STRING -> frame.put(name, jsonReader.nextString())
                JsonToken.NUMBER -> frame.put(name, jsonReader.nextLong())
                JsonToken.BOOLEAN -> frame.put(name, jsonReader.nextBoolean())
                else -> jsonReader.skipValue()
            }
        }
        // Null values, nested objects and arrays are skipped, so such fields are absent from the
        // returned frame.
        jsonReader.endObject()
        return frame
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Keys are field indices rendered by Util.intToStringMaxRadix. For example, index 1
        // becomes the key "1".
        when (this.kind) {
            15 -> {
                // Both keys must be present: the !! operator throws NullPointerException when the
                // group bundle or the index array is missing.
                val trackGroupBundle: Bundle = bundle.getBundle(Util.intToStringMaxRadix(0))!!
                val fromBundle =
                    TrackGroup.CREATOR.fromBundle(trackGroupBundle) as TrackGroup

                val bundle2: IntArray = bundle.getIntArray(Util.intToStringMaxRadix(1))!!
                // Ints.asList exposes the int array as a list of Integer, which becomes the
                // override's track indices.
                return TrackSelectionOverride(
                    fromBundle,
                    Ints.asList(*bundle2)
                )
            }

            else -> {
                // Missing int keys fall back to -1. The fourth key gives a byte array that is null
                // when absent.
                return ColorInfo(
                    bundle.getInt(Util.intToStringMaxRadix(0), -1),
                    bundle.getInt(Util.intToStringMaxRadix(1), -1),
                    bundle.getInt(Util.intToStringMaxRadix(2), -1),
                    bundle.getByteArray(Util.intToStringMaxRadix(3))
                )
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        // When enabled is false, every kind does nothing. Kind 4 installs crash handling and may
        // upload crash-shield reports, kind 5 uploads error reports, and any other kind starts ANR
        // handling at most once per process.
        when (this.kind) {
            4 -> {
                if (enabled) {
                    // Locking on CrashHandler's class makes the check and the enable step one step
                    // for all code that locks the same class, so two callers cannot both install
                    // the handler.
                    synchronized(CrashHandler::class.java) {
                        val a = Sdk
                        if (Thread.getDefaultUncaughtExceptionHandler() is CrashHandler) {
                            Log.w("k1.b", "Already enabled!")
                        } else {
                            // The current default handler is captured before it is replaced and
                            // handed to the new CrashHandler, which also sends the stored crash reports.
                            CrashHandler.enable()
                        }
                    }
                    val aVar = FeatureGate
                    // Both the upload and setting shieldEnabled depend on the crash-shield
                    // feature. The upload additionally needs auto logging turned on and data
                    // processing not restricted.
                    if (FeatureGate.isEnabled(Feature.CrashShield)) {
                        if (Sdk.getAutoLogAppEventsEnabled() && !Utils.isDataProcessingRestricted) {
                            val file = InstrumentFiles.getInstrumentReportDir()
                            val listFiles: Array<File> =
                                if (file == null) arrayOf() else InstrumentFiles.listExceptionAnalysisReportFiles()
                            val arrayList: ArrayList<Request> = ArrayList()

                            val count: Int = listFiles.size
                            var index: Int = 0
                            while (index < count) {
                                val reportFile = listFiles[index]
                                index++
                                val report = ReportLoader.load(reportFile)
                                // Reports that are not valid are neither sent nor cleared here.
                                if (report.isValid) {
                                    val `object` = JSONObject()
                                    // A JSONException skips only the current report, and the loop
                                    // goes on with the next file.
                                    try {
                                        `object`.put("crash_shield", report.toString())
                                        val tag = Request::class.java.simpleName
                                        arrayList.add(
                                            RequestFactory.newPostRequest(
                                                null,
                                                String.format("%s/instruments", Sdk.getApplicationId()),
                                                `object`,
                                                Request.Callback { response ->
                                                    // A report is deleted once the server accepted it.
                                                    if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                                                        report.clear()
                                                    }
                                                }
                                            )
                                        )
                                    } catch (unused: JSONException) {
                                    }
                                }
                            }
                            // All requests go into one batch that runs on the SDK executor.
                            // Nothing is sent when no report was valid.
                            if (arrayList.isNotEmpty()) {
                                val batch = RequestBatch(arrayList)
                                val tag = Request::class.java.simpleName
                                RequestBatchTask(batch).executeOnExecutor(
                                    Sdk.getExecutor(),
                                    *arrayOfNulls<Void>(0)
                                )
                            }
                        }
                        // shieldEnabled is set whenever the feature is enabled, even when the
                        // upload was skipped because of the logging or restriction checks.
                        CrashShield.shieldEnabled = true
                    }
                    val aVar3 = FeatureGate
                    // Thread checking is switched on independently of the crash-shield outcome,
                    // whenever its own feature is enabled.
                    if (FeatureGate.isEnabled(Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable()
                    }
                }
            }
            5 -> {
                if (enabled) {
                    val a3 = Sdk
                    // Uses the same gate as the crash-shield upload: auto logging must be on and
                    // data processing must not be restricted.
                    if (Sdk.getAutoLogAppEventsEnabled() && !Utils.isDataProcessingRestricted) {
                        val file2 = InstrumentFiles.getInstrumentReportDir()
                        val listFiles: Array<File> =
                            if (file2 == null) arrayOf() else ErrorReportHandler.listErrorReportFiles()
                        val arrayList2 = ArrayList<ErrorReport>()

                        val count = listFiles.size
                        var i2 = 0

                        while (i2 < count) {
                            val file3 = listFiles[i2]
                            i2++
                            val a2 = ErrorReport(file3)
                            // ErrorReportData reads the report by file name only, not by the File from
                            // the listing.

                            if (a2.isValid) {
                                // Only valid reports are kept for sorting and sending.
                                arrayList2.add(a2)
                            }
                        }

                        val list = arrayList2
                        // Reports are sorted with SwitchComparator(17) before the cut-off, so
                        // which reports fall within the first 1000 depends on that ordering.
                        list.sortWith(SwitchComparator(17))
                        // At most 1000 reports are sent.
                        val jSONArray = JSONArray()
                        for (i3 in 0 until list.size) {
                            if (i3 >= 1000) {
                                break
                            }
                            // The report objects themselves are placed into the JSON array.
                            jSONArray.put(list.get(i3))
                        }
                        // A successful response clears every report in list, not only the ones
                        // that were placed into the array.
                        InstrumentFiles.sendReports("error_reports", jSONArray, Request.Callback { response ->
                            if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                                list.forEach { it.clear() }
                            }
                        })
                    }
                }
            }
            else -> {
                if (enabled) {
                    val atomicBoolean: AtomicBoolean = started
                    val starterClass = ANRHandler::class.java
                    // The class lock together with started.getAndSet(true) ensures that reports
                    // are sent and the detector is started at most once per process, even when
                    // several instances or threads call this method.
                    synchronized(starterClass) {
                        // While CrashShield marks ANRHandler as shielded, the whole start is
                        // skipped and started stays unchanged.
                        if (!CrashShield.isShielded(starterClass)) {
                            try {
                                if (!started.getAndSet(true)) {
                                    val a3 = Sdk
                                    if (Sdk.getAutoLogAppEventsEnabled()) {
                                        // Pending ANR reports are sent only while auto logging is
                                        // on. The detector below is started either way.
                                        ANRHandler.sendANRReports()
                                    }
                                    val a4 = ANRDetector
                                    // The detector is started only when its own class is not
                                    // shielded, which is checked separately from the starter
                                    // class.
                                    if (!CrashShield.isShielded(ANRDetector::class.java)) {
                                        try {
                                            ANRDetector.start()
                                        } catch (th2: Throwable) {
                                            // A Throwable from scheduling goes to CrashShield for
                                            // ANRDetector and is not rethrown to the caller.
                                            CrashShield.report(ANRDetector::class.java, th2)
                                        }
                                    }
                                }
                            } catch (th: Throwable) {
                                // Failures in the starter are recorded against ANRHandler.
                                // Once CrashShield reports that class as crashing, later calls
                                // skip the whole block.
                                CrashShield.report(starterClass, th)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // A non-null result of another type throws ClassCastException. Apart from that cast,
        // nothing is done with the result.
        val data = result as ActivityResultData?
        val loginButtonValue = LoginButton.Companion
    }

    override fun then(task: Task<Any?>): Any? {
        // The task is not inspected. Kind 0 returns 403 and every other kind returns -1, boxed as
        // an Int.
        return when (this.kind) {
            0 -> 403
            else -> -1
        }
    }

    /**
     * The companion's flag is shared by every instance regardless of kind, so the ANR start guard
     * holds across all of them.
     */
    companion object {
        // Set once this process has started the ANR detector.
        private val started = AtomicBoolean()
    }
}
