@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hex

val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Accepts upper and lower case digits.
 */
internal fun Char.hexValue(): Int = when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
}

// okio's segmented string keeps segments and directory internal, so they are passed in.
internal fun segmentIndex(segments: Array<ByteArray>, directory: IntArray, pos: Int): Int {
    // The directory holds segment end offsets, so search for pos + 1.
    val target = pos + 1
    var low = 0
    var high = segments.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        // directory holds cumulative segment end offsets. Example: sizes 3 and 5 give [3, 8], and
        // pos 3 searches for 4, landing on segment 1.
        val value = directory[mid]
        when {
            value < target -> low = mid + 1
            value > target -> high = mid - 1
            else -> return mid
        }
    }
    // Not found: the insertion point.
    return low
}
