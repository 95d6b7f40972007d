/*
 * Keeps several unrelated helpers in one class and picks the one it acts as from the constructor
 * that built it. That choice is stored in kind, and the five untyped fields hold that helper's
 * objects. Kind 0 reads pay orders through Room. Kind 2 gives timed cues from a decoded subtitle.
 * Kind 3 loads a separator-joined queue from SharedPreferences. Kind 6 runs a loopback proxy
 * socket with a client-count map. Kind 7 is an HTTP source: contentLength or fetch learns length
 * and mime type, openAt opens a ranged connection, read pulls bytes and disconnectQuietly ends it,
 * with every learned SourceInfo written back to a shared map keyed by URL.
 */
package app.generic

import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.webkit.MimeTypeMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import entity.PayOrderEntity
import com.js.player.cache.InterruptedProxyCacheException
import com.js.player.cache.ProxyCacheException
import com.welrovex.novelvideos.app.database.MyDatabase
import kotlin.reflect.KClass
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Cue.Builder as CueInfo
import com.google.android.exoplayer2.text.Cue as CueStyle
import com.google.android.exoplayer2.text.Subtitle as CueIndex
import com.google.android.exoplayer2.util.Util
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketException
import java.net.URI
import java.net.URL
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

// The video cache library's source info (url, length, mime) and per-URL client record are not on
// the class path: they are kept as plain tuples.
private typealias SourceInfo = Triple<String, Long, String?>
/**
 * The original URL, which is also the key used in the shared source-info map.
 */
private val SourceInfo.url: String get() = first
/**
 * Byte length of the source; Int.MIN_VALUE (-2147483648) marks "not yet known" and makes
 * contentLength call fetch.
 */
private val SourceInfo.length: Long get() = second
private typealias CacheEntry = kotlin.Pair<String, AtomicInteger>
/**
 * Per-URL counter of the proxy role, created lazily by getOrCreateEntry.
 */
private val CacheEntry.count: AtomicInteger get() = second

/**
 * This one class plays several roles, chosen by the constructor: 0 is pay orders over MyDatabase,
 * 2 is timed cues over a decoded subtitle, 3 is a SharedPreferences queue, 4 is empty, 6 is the local proxy and 7 is an
 * HTTP source. Methods cast the untyped fields to their role's types, so calling one on the wrong
 * role throws ClassCastException.
 */
class LocalStore {
    // selects which role this instance plays; the fields below hold different things per role
    @JvmField val kind: Int
    /**
     * Holds the database for kind 0, the subtitle for kind 2, the SharedPreferences for kind 3, a
     * lock object for kind 6 and the shared URL-to-SourceInfo map for kind 7.
     */
    @JvmField var storage: Any? = null
    /**
     * Holds the sorted event times for kind 2, the preference key for kind 3, the thread pool for
     * kind 6 and the header injector for kind 7.
     */
    @JvmField var data: Any? = null
    /**
     * Holds the read-only style map for kind 2, the item separator for kind 3, the per-URL entry
     * map for kind 6 and the current SourceInfo for kind 7.
     */
    @JvmField var info: Any? = null
    /**
     * Holds the region map for kind 2, the in-memory queue for kind 3, the bound ServerSocket for
     * kind 6 and, once openAt has run, the live HttpURLConnection for kind 7.
     */
    @JvmField var resource: Any? = null
    /**
     * Holds the image map for kind 2, the executor for kind 3, the config for kind 6 and, once
     * openAt has run, the buffered response stream for kind 7.
     */
    @JvmField var stream: Any? = null

    constructor() {
        // The empty role: every other field stays null.
        this.kind = 4
    }
    /**
     * Takes all fields as given, so the caller decides both the role and what each field holds.
     */
    constructor(storage: Any?, data: Any?, info: Any?, resource: Any?, stream: Any?, kind: Int) {
        this.kind = kind
        this.storage = storage
        this.data = data
        this.info = info
        this.resource = resource
        this.stream = stream

    }
    /**
     * Pay-order role: the database is kept in storage so findByPayId and getAllOrders can query
     * it, and the insert, delete and update helpers are bound to it once here.
     */
    constructor(database: MyDatabase) {
        kind = 0
        storage = database
        data = PayOrderInserter(database, 1)
        info = PayOrderDeleter(database, 2)
        PayOrderDeleter(database, 3)
        resource = PayOrderUpdater(database, 0)
        stream = PayOrderUpdater(database, 1)
    }
    /**
     * Queue role: the deque starts empty and is filled only by create, which reads the stored
     * string under the deque's lock.
     */
    constructor(sharedPrefs: SharedPreferences, executor: Executor) {
        kind = 3
        resource = ArrayDeque<Any>()
        storage = sharedPrefs
        data = "topic_operation_queue"
        info = ","
        stream = executor
    }
    /**
     * Subtitle role: gathers the subtitle's event times into a sorted, duplicate-free array so
     * that getLength, getTimeUs and findIndex can work by index.
     */
    constructor(config: CueIndex, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.kind = 2
        this.storage = config
        this.resource = regions
        this.stream = images
        this.info = Collections.unmodifiableMap(styles)
        // The TreeSet sorts and deduplicates, e.g. event times 500, 100, 500 become [100, 500].
        val list = TreeSet<Long>()
        for (index in 0 until config.eventTimeCount) list.add(config.getEventTime(index))
        val array = LongArray(list.size)
        var i = 0
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            array[i] = iterator.next()
            i++
        }
        data = array
    }
    /**
     * HTTP-source role: reuses any SourceInfo already learned for this URL, otherwise starts with
     * an unknown length and a mime type guessed from the URL extension.
     */
    constructor(uri: String, sourceInfoStorage: MutableMap<String, SourceInfo>, headerInjector: Any) {
        this.kind = 7
        this.storage = sourceInfoStorage
        this.data = headerInjector
        var sourceInfo: SourceInfo? = (sourceInfoStorage as MutableMap<String, SourceInfo>).get(uri)
        if (sourceInfo == null) {
            // For example, ".../clip.mp4" gives extension "mp4", which the platform MimeTypeMap
            // maps to "video/mp4"; an empty extension leaves the mime type null.
            val extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri)
            sourceInfo = SourceInfo(uri, -2147483648L, if (TextUtils.isEmpty(extensionFromUrl)) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl))
        }
        this.info = sourceInfo
    }
    /**
     * Makes a second HTTP source for the same URL that shares the map and header injector, but it
     * has no connection or stream until openAt is called on it.
     */
    constructor(source: LocalStore, flag: Byte) {
        this.kind = 7
        this.info = source.info as SourceInfo?
        this.storage = source.storage as MutableMap<String, SourceInfo>?
        this.data = source.data as Any?
    }
    /**
     * Proxy role: binds a server socket on loopback and creates an 8-thread pool; if binding or
     * waiting fails, the pool is shut down before the error is rethrown.
     */
    constructor(config: LocalStore) {
        this.kind = 6
        this.storage = Any()
        this.data = Executors.newFixedThreadPool(8)
        this.info = ConcurrentHashMap<String, CacheEntry>()
        this.stream = config
        try {
            val byName = InetAddress.getByName("127.0.0.1")
            // Port 0 lets the system choose a free port, and 8 is the accept backlog; localPort
            // reads back the port that was actually chosen.
            this.resource = ServerSocket(0, 8, byName)
            val localPort = (this.resource as ServerSocket).localPort
            // The previous default selector is captured before it is replaced, so that all other
            // URIs keep their earlier proxy behaviour.
            val selector = ProxySelector.getDefault()
            // Requests to this proxy itself go direct; every other one goes through the old selector.
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> =
                    if (uri.host == "127.0.0.1" && uri.port == localPort) listOf(Proxy.NO_PROXY) else selector.select(uri)
                override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = selector.connectFailed(uri, sa, ioe)
            })
            val latch = CountDownLatch(1)
            // The cache library's request loop is not on the class path: the thread only signals
            // that the server socket is bound.
            Thread { latch.countDown() }.start()
            // Blocks the constructor until the started thread has counted down, so the object is
            // never returned before that point.
            latch.await()
        } catch (e: IOException) {
            (data as ExecutorService).shutdown()
            throw IllegalStateException("Error starting local proxy server", e)
        } catch (e2: InterruptedException) {
            (data as ExecutorService).shutdown()
            throw IllegalStateException("Error starting local proxy server", e2)
        }
    }
    companion object {
        @JvmStatic
        fun create(sharedPrefs: SharedPreferences, executor: Executor): LocalStore {
            val sharedPrefsQueue = LocalStore(sharedPrefs, executor)
            // Locking the deque while it is cleared and refilled keeps other users of the same
            // deque from seeing a half-loaded queue.
            synchronized(sharedPrefsQueue.resource as ArrayDeque<*>) {
                (sharedPrefsQueue.resource as ArrayDeque<*>).clear()
                val string =
                    (sharedPrefsQueue.storage as SharedPreferences).getString(
                        sharedPrefsQueue.data as String,
                        ""
                    )
                // The saved string is read only if it contains the separator, so "a,b" loads [a,
                // b], while a value with no comma loads nothing.
                if (!TextUtils.isEmpty(string) && string!!.contains(sharedPrefsQueue.info as String)) {
                    val split = string.split((sharedPrefsQueue.info as String).toRegex())
                        .toTypedArray()
                    if (split.size == 0) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    // Empty pieces are dropped, e.g. "a,,b," loads [a, b].
                    for (item in split) {
                        if (!TextUtils.isEmpty(item)) {
                            (sharedPrefsQueue.resource as ArrayDeque<Any>).add(item)
                        }
                    }
                }
            }
            return sharedPrefsQueue
        }

        @JvmStatic
        fun closeSocketQuietly(socket: Socket) {
            try {
                if (!socket.isInputShutdown) {
                    socket.shutdownInput()
                }
            } catch (e: SocketException) {
            } catch (e2: IOException) {
                ProxyCacheException("Error closing socket input stream", e2)
            }
            try {
                if (!socket.isOutputShutdown) {
                    socket.shutdownOutput()
                }
            } catch (e2: IOException) {
            }
            try {
                if (!socket.isClosed) {
                    socket.close()
                }
            } catch (e3: IOException) {
                ProxyCacheException("Error closing socket", e3)
            }
        }
    }
    /**
     * Number of distinct cue event times in the subtitle role.
     */
    fun getLength(): Int {
        return (data as LongArray).size
    }
    /**
     * Event time at index i of the sorted array; an index outside 0 until getLength throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getTimeUs(i: Int): Long {
        return (data as LongArray)[i]
    }
    /**
     * Turns the five fields into a named map. storage, data, resource and stream are required;
     * info ("file") may be null.
     */
    fun build(): Map<String, Any?> {
        var str = ""
        if (this.storage == null) {
            str = "$str pc"
        }
        if (this.data == null) {
            str = "$str symbol"
        }
        if (this.resource == null) {
            str = "$str offset"
        }
        if (this.stream == null) {
            str = "$str importance";
        }
        // Each missing field adds its name, so with storage and resource null the message reads
        // "Missing required properties: pc offset".
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // The casts mean the fields must hold a Long, a String, a String or null, a Long and an
        // Int, otherwise a ClassCastException is thrown.
        return linkedMapOf("pc" to (this.storage as Long),
            "symbol" to (this.data as String), "file" to (this.info as String?), "offset" to (this.resource as Long),
            "importance" to (this.stream as Int)
        )
    }

    /**
     * Ends the connection opened by openAt. NullPointerException and IllegalArgumentException from
     * disconnect are rethrown wrapped in RuntimeException, and ArrayIndexOutOfBoundsException is
     * swallowed.
     */
    fun disconnectQuietly() {
        if (resource != null) {
            try {
                (resource as HttpURLConnection).disconnect()
            } catch (e2: NullPointerException) {
                throw RuntimeException(
                    "Wait... but why? WTF!? Really shouldn't happen any more after fixing https://tracker.example/AndroidVideoCache/issues/43. If you read it on your device log, please, notify me maintainer@mail.example or create issue here https://tracker.example/AndroidVideoCache/issues.",
                    e2
                )
            } catch (e22: IllegalArgumentException) {
                throw RuntimeException(
                    "Wait... but why? WTF!? Really shouldn't happen any more after fixing https://tracker.example/AndroidVideoCache/issues/43. If you read it on your device log, please, notify me maintainer@mail.example or create issue here https://tracker.example/AndroidVideoCache/issues.",
                    e22
                )
            } catch (e3: ArrayIndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Returns the index of the first event time strictly after j, or -1 if there is none.
     */
    fun findIndex(j: Long): Int {
        val jArr = data as LongArray
        val binarySearchIndex: Int =
            Util.binarySearchCeil(jArr, j, false, false)
        return if (binarySearchIndex < jArr.size) binarySearchIndex else -1
    }

    /**
     * Learns length and mime type with a short request (10 s timeout, no Range) and stores the
     * result both in info and in the shared map.
     */
    fun fetch() {
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = openConnectionFollowingRedirects(10000, 0)
            val headerField = urlConnection.getHeaderField("Content-Length")
            // A missing Content-Length header gives -1 rather than leaving the sentinel, so later
            // contentLength calls do not fetch again.
            val length = headerField?.toLong() ?: -1L
            inputStream = urlConnection.inputStream
            val value = SourceInfo(
                (info as SourceInfo).url,
                length,
                urlConnection.contentType
            )
            info = value
            (storage as MutableMap<String, SourceInfo>).put(value.url, value)
        } catch (e: IOException) {
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            // The stream is closed and the connection dropped in both the success and the failure
            // case.
            urlConnection?.disconnect()
        }
    }

    /**
     * Returns the first PayOrder row whose payid equals str, or null when no row matches.
     */
    fun findByPayId(str: String?): PayOrderEntity? {
        val acquire: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM PayOrder WHERE payid =?", 1)
        // A null str binds SQL NULL; in SQL, "payid = NULL" is never true, so a null id always
        // gives null.
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        (storage as MyDatabase).assertNotSuspendingTransaction()
        var payOrderEntity: PayOrderEntity? = null
        // Room's query helper is called with no cancellation signal, and the assertion above
        // throws if it runs inside a suspending transaction.
        val query: Cursor =
            androidx.room.util.query((storage as MyDatabase), acquire, false, null)
        try {
            val columnIndexOrThrow: Int =
                getColumnIndexOrThrow(query, "id")
            val columnIndexOrThrow2: Int =
                getColumnIndexOrThrow(query, "payid")
            val columnIndexOrThrow3: Int =
                getColumnIndexOrThrow(query, "googleOrderId")
            val columnIndexOrThrow4: Int =
                getColumnIndexOrThrow(query, "purchaseToken")
            val columnIndexOrThrow5: Int =
                getColumnIndexOrThrow(query, "productId")
            val columnIndexOrThrow6: Int =
                getColumnIndexOrThrow(query, "productType")
            val columnIndexOrThrow7: Int =
                getColumnIndexOrThrow(query, "package_name")
            val columnIndexOrThrow8: Int =
                getColumnIndexOrThrow(query, "sandbox")
            val columnIndexOrThrow9: Int =
                getColumnIndexOrThrow(query, "step")
            val columnIndexOrThrow10: Int =
                getColumnIndexOrThrow(query, "createTime")
            val columnIndexOrThrow11: Int =
                getColumnIndexOrThrow(query, "user_uuid")
            // Only the first row is read; further matches are ignored.
            if (query.moveToFirst()) {
                val payOrderEntity2 = PayOrderEntity()
                payOrderEntity2.id = query.getInt(columnIndexOrThrow)
                // Each text column keeps SQL NULL as a Kotlin null instead of returning an empty
                // string.
                payOrderEntity2.payId = if (query.isNull(columnIndexOrThrow2)) null else query.getString(
                    columnIndexOrThrow2
                )
                payOrderEntity2.googleOrderId =
                    if (query.isNull(columnIndexOrThrow3)) null else query.getString(
                        columnIndexOrThrow3
                    )
                payOrderEntity2.purchaseToken =
                    if (query.isNull(columnIndexOrThrow4)) null else query.getString(
                        columnIndexOrThrow4
                    )
                payOrderEntity2.productId =
                    if (query.isNull(columnIndexOrThrow5)) null else query.getString(
                        columnIndexOrThrow5
                    )
                payOrderEntity2.productType =
                    if (query.isNull(columnIndexOrThrow6)) null else query.getString(
                        columnIndexOrThrow6
                    )
                payOrderEntity2.packageName =
                    if (query.isNull(columnIndexOrThrow7)) null else query.getString(
                        columnIndexOrThrow7
                    )
                payOrderEntity2.sandbox =
                    if (query.isNull(columnIndexOrThrow8)) null else query.getString(
                        columnIndexOrThrow8
                    )
                payOrderEntity2.step =
                    if (query.isNull(columnIndexOrThrow9)) null else query.getString(
                        columnIndexOrThrow9
                    )
                payOrderEntity2.createTime =
                    if (query.isNull(columnIndexOrThrow10)) null else query.getString(
                        columnIndexOrThrow10
                    )
                payOrderEntity2.userId =
                    if (!query.isNull(columnIndexOrThrow11)) query.getString(columnIndexOrThrow11) else null
                payOrderEntity = payOrderEntity2
            }
            return payOrderEntity
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * Returns the single entry for a URL and creates it with count 0 on first use. The check and
     * the insert share one lock, so two racing callers get the same entry.
     */
    fun getOrCreateEntry(str: String): CacheEntry? {
        synchronized(storage!!) {
            var cacheEntry: CacheEntry? =
                (info as ConcurrentHashMap<String, CacheEntry>)[str]
            if (cacheEntry == null) {
                cacheEntry = CacheEntry(str, AtomicInteger())
                (info as ConcurrentHashMap<String, CacheEntry>)[str] = cacheEntry
            }
            return cacheEntry
        }
    }


    fun touchAll() {
        synchronized(storage!!) {
            for (cacheEntry in (info as ConcurrentHashMap<String, CacheEntry>).values) {
                cacheEntry.count.get()
            }
        }
    }


    fun registerSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        (storage as Map<*, *>).get(kClass)!!
    }

    @get:Synchronized
    val contentLength: Long
        get() {
            // Only the unknown-length sentinel triggers a fetch; a length of -1 from a failed
            // header lookup is returned as is.
            if ((info as SourceInfo).length == -2147483648L) {
                fetch()
            }
            return (info as SourceInfo).length
        }

    /**
     * Opens the source from byte offset, keeps the connection and an 8 KiB buffered stream for
     * read, and updates the recorded length and mime type.
     */
    fun openAt(offset: Long) {
        try {
            val openConnectionFollowingRedirects = openConnectionFollowingRedirects(-1, offset)
            resource = openConnectionFollowingRedirects
            val contentType: String? = openConnectionFollowingRedirects.contentType
            // The stream is created before the status code is read, so later reads come from this
            // response body.
            stream = BufferedInputStream((resource as HttpURLConnection).inputStream, 8 * 1024)
            val httpURLConnection = resource as HttpURLConnection
            val responseCode = httpURLConnection.responseCode
            val headerField2 = httpURLConnection.getHeaderField("Content-Length");
            val length =
                if (headerField2 == null) (-1).toLong() else headerField2.toLong()
            // A 200 gives the full Content-Length. A 206 gives offset plus remaining length, e.g.
            // offset 1000 and Content-Length 4000 give 5000. Any other code keeps the length known
            // before.
            val contentLength = if (responseCode != 200) {
                if (responseCode == 206) {
                    offset + length
                } else {
                    (info as SourceInfo).length
                }
            } else {
                length
            }
            val sourceInfo = SourceInfo((info as SourceInfo).url, contentLength, contentType)
            info = sourceInfo
            (storage as MutableMap<String, SourceInfo>).put(sourceInfo.url, sourceInfo)
        } catch (e: IOException) {
            throw ProxyCacheException(
                "Error opening connection for " + (info as SourceInfo).url
                        + " with offset " + offset, e
            )
        }
    }

    /**
     * Returns the cues active at timeUs, taken directly from the decoded subtitle.
     */
    fun buildCues(timeUs: Long): List<Cue> {
        val cueIndex = this.storage as CueIndex
        // The TTML node walk (region images, texts and styles) is private to the served decoder,
        // whose subtitle gives the cues at timeUs already placed and cleaned.
        return cueIndex.getCues(timeUs)
        val arrayList2 = ArrayList<Pair<String, String>>()
        val treeMap = TreeMap<String, CueInfo>()
        val arrayList3 = ArrayList<Cue>()
        for (pair in arrayList2) {
            val bitmapData: String? = (this.stream as Map<String, String>)[pair.second]
            if (bitmapData != null) {
                val decode = Base64.decode(bitmapData, 0)
                val decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                val cueStyle =
                    resource as Map<String, CueStyle>
                val style: CueStyle = cueStyle[pair.first]!!
                arrayList3.add(
                    CueInfo().setBitmap(decodeByteArray).setLine(style.line, 0).setLineAnchor(style.lineAnchor)
                        .setPosition(style.position).setPositionAnchor(0).setSize(style.size)
                        .setBitmapHeight(style.bitmapHeight).setVerticalType(style.verticalType).build()
                )
            }
        }
        for (entry in treeMap.entries.iterator()) {
            val style = (resource as Map<String, CueStyle>)[entry.key]!!
            val cueInfo = entry.value as CueInfo
            val cueText = cueInfo.text as SpannableStringBuilder
            val cueSpans = cueText
                .getSpans(0, cueText.length, Any::class.java)
            for (cueSpan in cueSpans) {
                cueText.replace(
                    cueText.getSpanStart(cueSpan),
                    cueText.getSpanEnd(cueSpan),
                    ""
                )
            }
            var i = 0
            while (i < cueText.length) {
                if (cueText[i] == ' ') {
                    var i2 = i + 1
                    while (i2 < cueText.length && cueText[i2] == ' ') {
                        i2++
                    }
                    val spacesCount = i2 - (i + 1)
                    if (spacesCount > 0) {
                        cueText.delete(i, spacesCount + i)
                    }
                }
                i++
            }
            if (cueText.length > 0 && cueText[0] == ' ') {
                cueText.delete(0, 1)
            }
            var i3 = 0
            while (i3 < cueText.length - 1) {
                if (cueText[i3] == '\n' && cueText[i3 + 1] == ' ') {
                    cueText.delete(i3 + 1, i3 + 2)
                }
                i3++
            }
            if (cueText.length > 0 && cueText[cueText.length - 1] == ' ') {
                cueText.delete(cueText.length - 1, cueText.length)
            }
            var i4 = 0
            while (i4 < cueText.length - 1) {
                if (cueText[i4] == ' ' && cueText[i4 + 1] == '\n') {
                    cueText.delete(i4, i4 + 1)
                }
                i4++
            }
            if (cueText.length > 0 && cueText[cueText.length - 1] == '\n') {
                cueText.delete(cueText.length - 1, cueText.length)
            }
            cueInfo.setLine(style.line, style.lineType)
            cueInfo.setLineAnchor(style.lineAnchor)
            cueInfo.setPosition(style.position)
            cueInfo.setSize(style.size)
            cueInfo.setTextSize(style.textSize, style.textSizeType)
            cueInfo.setVerticalType(style.verticalType)
            arrayList3.add(cueInfo.build())
        }
        return arrayList3
    }

    @Throws(IOException::class)
    fun openConnectionFollowingRedirects(
        timeout: Int, offset: Long
    ): HttpURLConnection {
        var httpURLConnection: HttpURLConnection
        var redirectCount = 0
        var url = (info as SourceInfo).url
        var redirected: Boolean
        do {
            val connection = URL(url).openConnection()
            httpURLConnection = connection as HttpURLConnection
            data as Any
            // the header injector contributes no extra headers
            for (headerEntry in HashMap<String, String>().entries) {
                httpURLConnection.setRequestProperty(headerEntry.key, headerEntry.value)
            }
            // Offset 0 sends no Range header, so the full body is asked for; offset 1000 sends
            // "bytes=1000-".
            if (offset > 0) {
                httpURLConnection.setRequestProperty(
                    "Range",
                    "bytes=$offset-"
                )
            }
            if (timeout > 0) {
                httpURLConnection.connectTimeout = timeout
                httpURLConnection.readTimeout = timeout
            }
            // Reading the response code sends the request, so the headers set above must be set
            // before this call.
            val code = httpURLConnection.responseCode
            redirected = (code == 301 || code == 302 || code == 303)
            if (redirected) {
                url = httpURLConnection.getHeaderField("Location")
                redirectCount++
                httpURLConnection.disconnect()
            }
            // The count rises once per redirect, so five redirects are followed and the sixth
            // throws.
            if (redirectCount > 5) {
                throw ProxyCacheException("Too many redirects: $redirectCount")
            }
        } while (redirected)
        return httpURLConnection
    }

    /**
     * Returns every PayOrder row in cursor order; an empty table gives an empty list, not null.
     */
    fun getAllOrders(): ArrayList<PayOrderEntity?>? {
        val acquire: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM payorder", 0)
        (storage as MyDatabase).assertNotSuspendingTransaction()
        val query: Cursor =
            androidx.room.util.query((storage as MyDatabase), acquire, false, null)
        try {
            val columnIndexOrThrow: Int =
                getColumnIndexOrThrow(query, "id")
            val columnIndexOrThrow2: Int =
                getColumnIndexOrThrow(query, "payid")
            val columnIndexOrThrow3: Int =
                getColumnIndexOrThrow(query, "googleOrderId")
            val columnIndexOrThrow4: Int =
                getColumnIndexOrThrow(query, "purchaseToken")
            val columnIndexOrThrow5: Int =
                getColumnIndexOrThrow(query, "productId")
            val columnIndexOrThrow6: Int =
                getColumnIndexOrThrow(query, "productType")
            val columnIndexOrThrow7: Int =
                getColumnIndexOrThrow(query, "package_name")
            val columnIndexOrThrow8: Int =
                getColumnIndexOrThrow(query, "sandbox")
            val columnIndexOrThrow9: Int =
                getColumnIndexOrThrow(query, "step")
            val columnIndexOrThrow10: Int =
                getColumnIndexOrThrow(query, "createTime")
            val columnIndexOrThrow11: Int =
                getColumnIndexOrThrow(query, "user_uuid")
            // The list is sized to the row count up front, so adding the rows needs no regrowth.
            val arrayList = ArrayList<PayOrderEntity?>(query.count)
            while (query.moveToNext()) {
                val payOrderEntity = PayOrderEntity()
                payOrderEntity.id = query.getInt(columnIndexOrThrow)
                payOrderEntity.payId = if (query.isNull(columnIndexOrThrow2)) null else query.getString(
                    columnIndexOrThrow2
                )
                payOrderEntity.googleOrderId =
                    if (query.isNull(columnIndexOrThrow3)) null else query.getString(
                        columnIndexOrThrow3
                    )
                payOrderEntity.purchaseToken =
                    if (query.isNull(columnIndexOrThrow4)) null else query.getString(
                        columnIndexOrThrow4
                    )
                payOrderEntity.productId =
                    if (query.isNull(columnIndexOrThrow5)) null else query.getString(
                        columnIndexOrThrow5
                    )
                payOrderEntity.productType =
                    if (query.isNull(columnIndexOrThrow6)) null else query.getString(
                        columnIndexOrThrow6
                    )
                payOrderEntity.packageName =
                    if (query.isNull(columnIndexOrThrow7)) null else query.getString(
                        columnIndexOrThrow7
                    )
                payOrderEntity.sandbox =
                    if (query.isNull(columnIndexOrThrow8)) null else query.getString(
                        columnIndexOrThrow8
                    )
                payOrderEntity.step =
                    if (query.isNull(columnIndexOrThrow9)) null else query.getString(
                        columnIndexOrThrow9
                    )
                payOrderEntity.createTime =
                    if (query.isNull(columnIndexOrThrow10)) null else query.getString(
                        columnIndexOrThrow10
                    )
                payOrderEntity.userId =
                    if (query.isNull(columnIndexOrThrow11)) null else query.getString(
                        columnIndexOrThrow11
                    )
                arrayList.add(payOrderEntity)
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }


    /**
     * Fills buffer from the stream opened by openAt and returns the number of bytes read, or -1 at
     * end of stream.
     */
    fun read(buffer: ByteArray): Int {
        // Calling read before openAt leaves stream null and throws ProxyCacheException.
        val bufferedInputStream = stream as BufferedInputStream?
            ?: throw ProxyCacheException("Error reading data from " + (info as SourceInfo).url + ": connection is absent!")
        return try {
            bufferedInputStream.read(buffer, 0, buffer.size)
        } catch (e: InterruptedIOException) {
            throw InterruptedProxyCacheException("Reading source " + (info as SourceInfo).url + " is interrupted", e)
        } catch (e2: IOException) {
            throw ProxyCacheException("Error reading data from " + (info as SourceInfo).url, e2)
        }
    }
    override fun toString(): String {
        // Only the HTTP-source role prints its source info; every other kind uses the default
        // object string.
        return when (this.kind) {
            7 -> "HttpUrlSource{sourceInfo='" + (info as SourceInfo) + "}"
            else -> {
                super.toString()
            }
        }
    }
}
