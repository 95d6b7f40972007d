/*
 * Compares two values according to the type chosen at construction, casting both to the class that
 * type expects. Types 1 and 20 order files, 3, 6 and 17 defer to the records' own compareTo, 7
 * orders formats by bitrate, 8 orders integers and 9 ranks all pairs equal. Types 0, 2, 4, 5, 10
 * to 16, 18, 19 and any other value throw UnsupportedOperationException. A wrong argument class
 * fails with ClassCastException.
 */
package sort

import com.google.android.exoplayer2.Format

import app.fensatix.FensaTixTracker

import com.facebook.internal.instrument.InstrumentData as TimestampedRecord
import com.facebook.internal.instrument.errorreport.ErrorReportData as TimedEvent

import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * The type is fixed at construction, and every compare call takes the same branch for it.
 */
class SwitchComparator(val type: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (type) {
            0 -> throw UnsupportedOperationException("no served type for this ranking")
            // The arguments are swapped so later modification times sort first: left modified at
            // 200 and right at 100 gives 100.compareTo(200) = -1, which puts left first.
            1 -> (right as File).lastModified().compareTo((left as File).lastModified())
            2 -> throw UnsupportedOperationException("no served type for this key")
            3 -> {
                val first = left as TimestampedRecord
                val second = right as TimestampedRecord
                // While the tracker reports this class as shielded, every pair ties, so a stable
                // sort leaves the input order unchanged.
                if (FensaTixTracker.isShielded(SwitchComparator::class.java)) {
                    0
                } else {
                    try {
                        // Records without a timestamp sort first; otherwise newest first.
                        first.compareTo(second)
                    } catch (throwable: Throwable) {
                        // A failure inside compareTo is reported and treated as a tie, so the sort
                        // goes on instead of aborting.
                        FensaTixTracker.report(SwitchComparator::class.java, throwable)
                        0
                    }
                }
            }

            4 -> throw UnsupportedOperationException("no served type for this queue item")
            5 -> throw UnsupportedOperationException("no served type for this scheduled item")
            // Unlike type 3, this has no shield check, and exceptions from compareTo reach the
            // caller.
            6 -> {
                val first = left as TimestampedRecord
                val second = right as TimestampedRecord
                // Records without a timestamp sort first; otherwise newest first.
                first.compareTo(second)
            }

            // Descending by bitrate.
            7 -> (right as Format).bitrate - (left as Format).bitrate
            // -1 marks a missing value and sorts first.
            8 -> Comparator { a: Int, b: Int ->
                when {
                    // For example, compare(-1, 5) returns -1, so the missing value comes first,
                    // and compare(7, 3) returns 4.
                    a == -1 && b == -1 -> 0
                    a == -1 -> -1
                    b == -1 -> 1
                    else -> a - b
                }
            }.compare((left as Int), (right as Int))

            9 -> {
                // Every pair ranks equal.
                0
            }

            10 -> {
                throw UnsupportedOperationException("the track infos of DefaultTrackSelector are private")
            }

            11 -> {
                throw UnsupportedOperationException("the track infos of DefaultTrackSelector are private")
            }

            12 -> {
                throw UnsupportedOperationException("the track infos of DefaultTrackSelector are private")
            }

            13 -> throw UnsupportedOperationException("the track infos of DefaultTrackSelector are private")
            14 -> throw UnsupportedOperationException("the track infos of DefaultTrackSelector are private")
            15 -> {
                throw UnsupportedOperationException("no served type for this listing key")
            }

            16 -> {
                throw UnsupportedOperationException("no served type for this listing key")
            }

            17 -> {
                val first = left as TimedEvent
                val second = right as TimedEvent
                first.compareTo(second)
            }

            18 -> throw UnsupportedOperationException("no served type for this scored item")
            19 -> throw UnsupportedOperationException("no served type for this scored item")
            // Names compare in reverse, so "b.txt" sorts before "a.txt".
            20 -> (right as File).name.compareTo((left as File).name)
            else -> {
                // The name prefix length this compares by is crashlytics', which is not on the
                // class path.
                throw UnsupportedOperationException("firebase-crashlytics is not on the class path")
            }
        }
    }
}
