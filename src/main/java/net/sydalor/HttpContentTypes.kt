/*
 * Helpers used by response logging: one pulls a charset name out of a Charset's string form, the
 * other decides whether a media type counts as text.
 */
package net.sydalor

import kotlin.text.e
import okhttp3.MediaType
import java.nio.charset.Charset
import java.util.Locale

object HttpContentTypes {
    @JvmStatic
    fun getCharsetName(charset: Charset?): String {
        val charsetString = charset.toString()
        // Takes what lies between the first '[' and the last character, so "x[UTF-8]" yields
        // "UTF-8"; with no bracket the whole string is returned, and a null charset gives "null".
        val idx = charsetString.indexOf("[", 0, false)
        return if (idx == -1) {
            charsetString
        } else {
            charsetString.substring(idx + 1, charsetString.length - 1)
        }
    }

    // Whether the content type describes a body that can be read as text
    @JvmStatic
    fun isTextContent(contentType: MediaType?): Boolean {
        // A null media type counts as not text.
        val type: String = contentType?.type ?: return false
        // Any top-level text type passes whatever its subtype; other types are judged by their
        // lowercased subtype against five names.
        if (type == "text") {
            return true
        }
        val subtype: String = contentType?.subtype ?: return false
        return e.B("plain", subtype.lowercase(Locale.getDefault()))
                || e.B("json", subtype.lowercase(Locale.getDefault()))
                || e.B("x-www-form-urlencoded", subtype.lowercase(Locale.getDefault()))
                || e.B("html", subtype.lowercase(Locale.getDefault()))
                || e.B("xml", subtype.lowercase(Locale.getDefault()))
    }
}
