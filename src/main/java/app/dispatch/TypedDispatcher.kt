package app.dispatch

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import callbacks.FailureListener
import callbacks.ResultTransformer
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.g_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.components.ComponentFactory
import components.ComponentKey
import container.ComponentContainer
import core.ActivityResultData
import core.Request
import core.RequestBatch
import core.RequestBatchTask
import core.Sdk
import core.SdkState
import crash.CrashHandler
import crash.CrashReports
import errors.ErrorReport
import events.EventContext
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import instrument.InstrumentFiles
import instrument.InstrumentState
import instrument.ReportCallback
import json.ReportJson
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import parsing.ValueParser
import payload.EventPayload
import platform.LibraryVersion
import platform.LibraryVersionSet
import app.wrapper2.MultiTypeHolder
import priority.Priorities
import report.BinaryImage
import report.BuildIdMapping
import report.CrashReport
import report.ReportFile
import report.RolloutVariant
import report.ThreadInfo
import reports.ReportLoader
import requests.RequestFactory
import shield.CrashShield
import sort.SwitchComparator
import com.google.android.exoplayer2.source.TrackGroup
import startup.FeatureGate
import app.startup.LogoffTickListener
import startup.SwitchFileFilter
import startup.Utils
import store.RowFunction
import timing.TimestampAdjuster
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import watchdog.Watchdog
import watchdog.WatchdogStarter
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
class TypedDispatcher(val kind: Int) : Continuation<Any?, Any?>, ValueParser, FailureListener, LogoffTickListener,
    ResultTransformer, ExtractorsFactory, ComponentFactory, f_2, ActivityResultCallback<Any?>, RowFunction,
    FramePredicate {

    /**
     * The kind chosen at construction decides the input type. Kinds 3 and 22 expect an
     * EventPayload or CrashReport, and every other kind expects a Cursor. The cast throws
     * ClassCastException if the argument has a different type.
     */
    override fun apply(t: Any?): Any? {
        when (this.kind) {
            3 -> {
                val event = t as EventPayload
                val encoder = PayloadEncoding.encoder
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
            22 -> {
                val report = t as CrashReport
                // The charset is named explicitly so the encoded bytes do not depend on the
                // platform default charset.
                return ReportJson.ENCODER.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            24 -> {
                val cursor = t as Cursor
                val copyOf = ArrayList<Any?>()

                // Iteration starts from the cursor's current position, so rows already passed are
                // not read. An empty cursor gives an empty list. Columns 1 to 3 are read and
                // column 0 is not used here.
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null instead of being decoded. Flag 0 is
                    // Base64.DEFAULT.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    copyOf.add(builder.build())
                }
                return copyOf
            }
            25 -> {
                val cursor: Cursor = t as Cursor
                // Only the first remaining row's column 0 is read. The result is null when no row
                // is left.
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }

            else -> {
                val cursor: Cursor = t as Cursor
                // getCount does not move the cursor, so this is true whenever the result has at
                // least one row.
                return cursor.getCount() > 0
            }
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    override fun onFailure(e: Exception) {
    }

    override fun create(container: ComponentContainer): Any? {
        when (this.kind) {
            14 -> {
                val set = container.setOf(ComponentKey.of(LibraryVersion::class.java))
                // Double-checked locking. The first read avoids taking the lock, and the second
                // read inside the lock ensures that concurrent callers share one MultiTypeHolder.
                var instance: MultiTypeHolder? = MultiTypeHolder.instance
                if (instance == null) {
                    synchronized(MultiTypeHolder::class.java) {
                        instance = MultiTypeHolder.instance
                        if (instance == null) {
                            instance = MultiTypeHolder(0)
                            MultiTypeHolder.instance = instance
                        }
                    }
                }
                return LibraryVersionSet(set, instance)
            }

            else -> {
                return TransportRegistrar.c(container)
            }
        }
    }

    /**
     * Every call builds new extractor instances, one per returned array.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (this.kind) {
            8 -> arrayOf<Extractor>(Ac3Extractor())
            9 -> arrayOf<Extractor>(Ac4Extractor())
            10 -> arrayOf<Extractor>(AdtsExtractor())
            11 -> arrayOf<Extractor>(PsExtractor())
            12 -> arrayOf<Extractor>(
                TsExtractor(
                    1, TimestampAdjuster(0L),
                    com.google.android.flexbox.c_2(0, ImmutableList.of())
                )
            )
            else -> arrayOf<Extractor>(WavExtractor())
        }
    }

    @Throws(IOException::class)
    fun readFromJson(jsonReader: JsonReader): Any? {
        when (this.kind) {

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
                // Missing field names are collected before throwing, so one exception lists every
                // absent field. For example, with no arch and no buildId the message ends in "
                // arch buildId".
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
                    // The constructor takes arch, libraryName, buildId, which is not the order the
                    // fields are read in.
                    return BuildIdMapping(str3, str2, str)
                }
                throw IllegalStateException("Missing required properties:" + str4)
            }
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
                        // Flag 2 is Base64.NO_WRAP.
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
                    return ReportFile(filename, contents)
                }
                throw IllegalStateException("Missing required properties:" + str)
            }
            18 -> {
                // Fields may arrive in any order. A rolloutVariant missing rolloutId or variantId
                // throws before the builder is finished.
                val builder = RolloutAssignmentBuilder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "templateVersion" -> builder.templateVersion = jsonReader.nextLong()
                        "parameterValue" -> {
                            val parameterValue = jsonReader.nextString()
                            if (parameterValue == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            builder.parameterValue = parameterValue
                        }
                        "rolloutVariant" -> {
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
                            if (str.isEmpty()) {
                                builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                            } else {
                                throw IllegalStateException("Missing required properties:" + str)
                            }
                        }
                        "parameterKey" -> {
                            val parameterKey = jsonReader.nextString()
                            if (parameterKey == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            builder.parameterKey = parameterKey
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return builder.build()
            }
            19 -> {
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
                            // ReportJson.parseFrame.
                            val frameArrayTypeAdapter = ReportJson.parseArray(
                                jsonReader,
                                TypedDispatcher(21)
                            )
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
                    return ThreadInfo(str, importance, frames)
                }
                throw IllegalStateException("Missing required properties:" + str2)
            }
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
                        // bytes are turned into text with CrashReport.CHARSET.
                        val bytes = Base64.decode(jsonReader.nextString(), 2)
                        str2 = String(bytes, CrashReport.CHARSET)
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                var str3 = ""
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
                    // The constructor takes name, uuid, baseAddress, size, which is not the order
                    // of the required-field checks.
                    return BinaryImage(str, str2, l2, l)
                }
                throw IllegalStateException("Missing required properties:" + str3)
            }

            else -> {
                return ReportJson.parseFrame(jsonReader)
            }
        }
    }

    override fun fromBundle(bundle: Bundle): g_2 {
        when (this.kind) {
            15 -> {
                // The !! throws NullPointerException when the bundle lacks the track group or the
                // tracks array.
                val trackGroupBundle: Bundle = bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP)!!
                val fromBundle =
                    TrackGroup.CREATOR.fromBundle(trackGroupBundle) as TrackGroup

                val bundle2: IntArray = bundle.getIntArray(TrackSelectionOverride.FIELD_TRACKS)!!
                return TrackSelectionOverride(
                    fromBundle,
                    com.google.common.primitives.a_2.a(bundle2)
                )
            }

            else -> {
                // An absent color field defaults to -1, and absent HDR static info is passed as
                // null.
                return ColorInfo(
                    bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1),
                    bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1),
                    bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1),
                    bundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO)
                )
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (this.kind) {
            4 -> {
                if (enabled) {
                    // Holding the lock makes the check and the install of CrashHandler one step,
                    // so a second enable only logs a warning.
                    synchronized(CrashHandler.LOCK) {
                        val a = Sdk.INSTANCE
                        if (SdkState.isInitialized()) {
                            CrashReports.sendStoredReports()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("k1.b", "Already enabled!")
                        } else {
                            // The current default handler is captured before it is replaced and
                            // handed to the new CrashHandler.
                            val instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            CrashHandler.instance = instance
                            Thread.setDefaultUncaughtExceptionHandler(instance)
                        }
                    }
                    val aVar = FeatureGate.INSTANCE
                    if (FeatureGate.isEnabled(`FeatureManager$Feature`.CrashShield)) {
                        InstrumentState.enabled = true
                        if (SdkState.isInitialized() && !Utils.isRestricted()) {
                            val file = InstrumentFiles.getReportDir()
                            val listFiles: Array<File> =
                                if (file == null) arrayOf() else file.listFiles(SwitchFileFilter(7)) ?: arrayOf()
                            val arrayList: ArrayList<Request> = ArrayList()

                            val count: Int = listFiles.size
                            var index: Int = 0
                            while (index < count) {
                                val reportFile = listFiles[index]
                                index++
                                val report = ReportLoader.load(reportFile)
                                if (report.isValid()) {
                                    val `object` = JSONObject()
                                    try {
                                        `object`.put("crash_shield", report.toString())
                                        val tag = Request.TAG
                                        arrayList.add(
                                            RequestFactory.newPostRequest(
                                                null,
                                                String.format("%s/instruments", Sdk.getApplicationId()),
                                                `object`,
                                                ReportCallback(report, 0)
                                            )
                                        )
                                    } catch (unused: JSONException) {
                                    }
                                }
                            }
                            // A batch is only built and run when at least one valid report
                            // produced a request.
                            if (arrayList.isNotEmpty()) {
                                val batch = RequestBatch(arrayList)
                                val tag = Request.TAG
                                Utils.prepare(batch)
                                RequestBatchTask(batch).executeOnExecutor(
                                    Sdk.getExecutor(),
                                    *arrayOfNulls<Void>(0)
                                )
                            }
                        }
                        // This flag is set whenever the CrashShield feature is on, even when the
                        // SDK is uninitialised or restricted and nothing was uploaded.
                        CrashShield.enabled = true
                    }
                    val aVar3 = FeatureGate.INSTANCE
                    FeatureGate.isEnabled(`FeatureManager$Feature`.ThreadCheck)
                }
            }
            5 -> {
                if (enabled) {
                    val a3 = Sdk.INSTANCE
                    if (SdkState.isInitialized() && !Utils.isRestricted()) {
                        val file2 = InstrumentFiles.getReportDir()
                        val listFiles: Array<File> =
                            if (file2 == null) arrayOf() else file2.listFiles(SwitchFileFilter(8))
                        val arrayList2 = ArrayList<ErrorReport>()

                        val count = listFiles.size
                        var i2 = 0

                        while (i2 < count) {
                            val file3 = listFiles[i2]
                            i2++
                            val a2 = ErrorReport()
                            val name = file3.name
                            a2.filename = name
                            // The lookup is by file name only, not by the File from the listing.
                            val h = InstrumentFiles.readJson(name)
                            if (h != null) {
                                a2.timestamp = h.optLong("timestamp", 0L)
                                a2.message = h.optString("error_message", null)
                            }

                            // optLong defaults to 0, so timestamp is set whenever the JSON loads.
                            // A report is kept only if its JSON loads and it contains
                            // error_message.
                            if (a2.message != null && a2.timestamp != null) {
                                arrayList2.add(a2)
                            }
                        }

                        val list = arrayList2
                        // Sorting happens before the cap, so the comparator decides which reports
                        // survive when there are more than 1000.
                        list.sortWith(SwitchComparator(17))
                        // At most 1000 reports are sent.
                        val jSONArray = JSONArray()
                        for (i3 in 0 until list.size) {
                            if (i3 >= 1000) {
                                break
                            }
                            jSONArray.put(list.get(i3))
                        }
                        // The callback receives the whole sorted list, including reports beyond
                        // the first 1000 that were not put into the array.
                        InstrumentFiles.sendReports("error_reports", jSONArray, ReportCallback(list, 1))
                    }
                }
            }
            else -> {
                if (enabled) {
                    val atomicBoolean: AtomicBoolean = WatchdogStarter.started
                    val starterClass = WatchdogStarter::class.java
                    // The class lock plus getAndSet(true) means the watchdog is scheduled at most
                    // once per process, however often this is called.
                    synchronized(starterClass) {
                        if (!CrashShield.isCrashing(starterClass)) {
                            try {
                                if (!WatchdogStarter.started.getAndSet(true)) {
                                    val a3 = Sdk.INSTANCE
                                    if (SdkState.isInitialized()) {
                                        WatchdogStarter.sendPending()
                                    }
                                    val a4 = Watchdog.THRESHOLD
                                    if (!CrashShield.isCrashing(Watchdog::class.java)) {
                                        try {
                                            // The first check runs immediately. Later checks start
                                            // 500 ms after the previous one finishes, because the
                                            // delay is fixed rather than the rate.
                                            Watchdog.scheduler.scheduleWithFixedDelay(
                                                Watchdog.checkTask,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (th2: Throwable) {
                                            // A Throwable from scheduling goes to CrashShield for
                                            // Watchdog and is not rethrown to the caller.
                                            CrashShield.handle(Watchdog::class.java, th2)
                                        }
                                    }
                                }
                            } catch (th: Throwable) {
                                // Failures in the starter are recorded against WatchdogStarter.
                                // Once CrashShield reports that class as crashing, later calls
                                // skip the whole block.
                                CrashShield.handle(starterClass, th)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val data = result as ActivityResultData?
        val loginButtonValue = LoginButton.B
    }

    override fun then(task: Task<Any?>): Any? {
        return when (this.kind) {
            // Kind 0 returns 403 for any completed task, whatever its result, and all other kinds
            // return -1.
            0 -> 403
            else -> -1
        }
    }
}
