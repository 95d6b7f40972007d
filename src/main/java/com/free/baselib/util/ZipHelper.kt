/*
 * Both methods read the whole stream into memory and decode it with the named charset, and an
 * unknown charset name throws. The first expects gzip framing and the second expects zlib framing,
 * which is InflaterInputStream's default.
 */
package com.free.baselib.util

import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * Turns compressed response bodies back into text.
 */
object ZipHelper {

    fun decompressForGzip(compressed: ByteArray, charsetName: String): String =
        GZIPInputStream(ByteArrayInputStream(compressed)).use { String(it.readBytes(), Charset.forName(charsetName)) }

    fun decompressToStringForZlib(compressed: ByteArray, charsetName: String): String =
        InflaterInputStream(ByteArrayInputStream(compressed)).use { String(it.readBytes(), Charset.forName(charsetName)) }
}
