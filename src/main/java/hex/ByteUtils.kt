@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hex

import okio.Buffer as SegmentBuffer
import okio.Options as SelectOptions
import okio.Segment as BufferSegment

/**
 * Reads the first [newline] bytes of [source] as a line and skips its terminator, which is
 * "\r\n" when the byte before [newline] is '\r' and a single byte otherwise.
 */
internal fun readUtf8Line(source: SegmentBuffer, newline: Long): String {
    // newline is the index of '\n'. The newline > 0 check keeps the '\r' lookup off index -1.
    // Example: "ab\r\n" with newline 3 reads "ab" and skips 2 bytes.
    return if (newline > 0 && source[newline - 1] == 13.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = source.readString(newline - 1, Charsets.UTF_8)
        source.skip(2)
        result
    } else {
        // Read everything until '\n', then skip it.
        val result = source.readString(newline, Charsets.UTF_8)
        source.skip(1)
        result
    }
}

internal val HEX_DIGITS_BYTES = "0123456789abcdef".toByteArray()

/**
 * Walks the trie of [options] over the bytes of [source] without consuming them. Returns the index
 * of the selected option, or -1 if nothing matches. If [selectTruncated] is true then this returns
 * -2 if the source is exhausted but could be a matching selection.
 */
internal fun select(source: SegmentBuffer, options: SelectOptions, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing, or counts as truncated when requested.
    val head = source.head ?: return if (selectTruncated) -2 else -1
    var segment: BufferSegment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    var result: Int = -1
    var trieIndex = 0
    loop@ while (true) {
        val trie = options.trie
        // Each node starts with a pair. A negative first value is minus the length of a scan run
        // whose bytes follow. A positive value is a branch count, followed by that many bytes and
        // then that many next steps.
        val scanOrSelect = trie[trieIndex]
        val possiblePrefixIndex = trie[trieIndex + 1]
        trieIndex += 2
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }
        if (segment == null) break

        var nextStep = 0
        if (scanOrSelect < 0) {
            // Scan: every byte of the run must match in order.
            val trieLimit = trieIndex + scanOrSelect * -1
            while (true) {
                val value = data[pos++].toInt() and 0xff
                // On a mismatch, the longest option already matched as a prefix is returned, or
                // -1.
                if (value != trie[trieIndex++]) return result
                val scanComplete = trieIndex == trieLimit
                if (pos == limit) {
                    val next = segment!!.next!!
                    segment = next
                    pos = next.pos
                    limit = next.limit
                    data = next.data
                    // Segments form a ring, so returning to head means the source is exhausted. A
                    // partial scan then stops as truncated.
                    if (next === head) {
                        if (!scanComplete) break@loop
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[trieIndex]
                    break
                }
            }
        } else {
            // Select: the byte picks one of the listed branches.
            val value = data[pos++].toInt() and 0xff
            val selectLimit = trieIndex + scanOrSelect
            while (true) {
                if (trieIndex == selectLimit) return result
                if (value == trie[trieIndex]) {
                    nextStep = trie[trieIndex + scanOrSelect]
                    if (pos == limit) {
                        val next = segment!!.next!!
                        segment = next
                        pos = next.pos
                        limit = next.limit
                        data = next.data
                        if (next === head) {
                            segment = null
                        }
                    }
                    break
                }
                trieIndex++
            }
        }
        // A non-negative step is the selected option index. A negative step is minus the trie
        // offset of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        trieIndex = -nextStep
    }
    // Reached only when the bytes ran out before a decision.
    return if (selectTruncated) -2 else result
}
