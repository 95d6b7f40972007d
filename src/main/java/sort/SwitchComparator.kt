package sort

import com.google.android.exoplayer2.o0_2
import com.google.common.collect.u_2

import app.fensatix.FensaTixTracker

import entries.KeyedEntry
import events.TimedEvent
import files.Commons
import listing.ListingKey
import queue.QueuedItem
import queue.ScheduledItem
import ranking.OptionGroup
import ranking.RankedCandidate
import ranking.RankedOption
import ranking.RankingConstants
import records.TimestampedRecord
import scoring.ScoredItem
import shield.ShieldedComparisons

import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * Picks one of several orderings by type. Each case casts both arguments to the class it expects,
 * so a mismatched pair throws ClassCastException.
 */
class SwitchComparator(val type: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        return when (type) {
            // Descending: a higher rank sorts first.
            0 -> (right as RankedEntry).rank.compareTo((left as RankedEntry).rank)
            // Most recently modified file first.
            1 -> (right as File).lastModified().compareTo((left as File).lastModified())
            2 -> (left as KeyedEntry).key.compareTo((right as KeyedEntry).key)
            3 -> {
                val first = left as TimestampedRecord
                val second = right as TimestampedRecord
                // While comparisons are shielded, every pair compares equal. A throwable raised
                // while comparing is reported and also yields equal.
                if (FensaTixTracker.isShielded(ShieldedComparisons::class.java)) {
                    0
                } else {
                    try {
                        // Records without a timestamp sort first; otherwise newest first.
                        val timestamp = first.timestamp
                        if (timestamp == null) {
                            -1
                        } else {
                            second.timestamp?.compareTo(timestamp) ?: 1
                        }
                    } catch (throwable: Throwable) {
                        FensaTixTracker.report(ShieldedComparisons::class.java, throwable)
                        0
                    }
                }
            }

            4 -> (left as QueuedItem).item.index.compareTo((right as QueuedItem).item.index)
            5 -> (left as ScheduledItem).time.compareTo((right as ScheduledItem).time)
            6 -> {
                val first = left as TimestampedRecord
                val second = right as TimestampedRecord
                val timestamp = first.timestamp
                if (timestamp == null) {
                    -1
                } else {
                    second.timestamp?.compareTo(timestamp) ?: 1
                }
            }

            // Descending by j.
            7 -> (right as o0_2).j - (left as o0_2).j
            // -1 marks a missing value and sorts first.
            8 -> Comparator { a: Int, b: Int ->
                when {
                    a == -1 && b == -1 -> 0
                    a == -1 -> -1
                    b == -1 -> 1
                    else -> a - b
                }
            }.compare((left as Int), (right as Int))

            9 -> {
                // Reads the shared order constant; every pair ranks equal.
                RankingConstants.order
                0
            }

            // Collections.max throws NoSuchElementException on an empty list, so both lists must
            // be non-empty. Here and in case 11 each list is ranked by its best member.
            10 -> {
                val l = left as List<RankedCandidate>
                val r = right as List<RankedCandidate>
                u_2.f(RankedCandidate.comparePrimary(Collections.max(l, SwitchComparator(13)), Collections.max(r, SwitchComparator(13))))
                    .a(l.size, r.size).b(Collections.max(l, SwitchComparator(14)), Collections.max(r, SwitchComparator(14)), SwitchComparator(14)).e()
            }

            11 -> {
                val l = left as List<RankedOption>
                val r = right as List<RankedOption>
                Collections.max(l).compareRank(Collections.max(r))
            }

            12 -> {
                val l = left as List<OptionGroup>
                val r = right as List<OptionGroup>
                // Only the first group of each list is compared, so an empty list throws.
                l[0].compareGroup(r[0])
            }

            13 -> RankedCandidate.comparePrimary((left as RankedCandidate), right as RankedCandidate)
            14 -> RankedCandidate.compareSecondary((left as RankedCandidate), right as RankedCandidate)
            15 -> {
                val l = left as ListingKey
                val r = right as ListingKey
                // Descending by secondaryRank. Ties fall back to label, then detail, both
                // ascending.
                var c = r.secondaryRank.compareTo(l.secondaryRank)
                if (c == 0) {
                    c = l.label.compareTo(r.label)
                    if (c == 0) c = l.detail.compareTo(r.detail)
                }
                c
            }

            16 -> {
                val l = left as ListingKey
                val r = right as ListingKey
                // Descending on all three keys: primaryRank, then label, then detail.
                var c = r.primaryRank.compareTo(l.primaryRank)
                if (c == 0) {
                    c = r.label.compareTo(l.label)
                    if (c == 0) c = r.detail.compareTo(l.detail)
                }
                c
            }

            17 -> {
                val first = left as TimedEvent
                val second = right as TimedEvent
                // An event with no time sorts first. If only the second lacks a time, it goes
                // first. Otherwise the newest is first.
                val time = first.time
                if (time == null) {
                    -1
                } else {
                    second.time?.compareTo(time) ?: 1
                }
            }

            18 -> (left as ScoredItem).position - (right as ScoredItem).position
            19 -> (left as ScoredItem).score.compareTo((right as ScoredItem).score)
            // Descending by file name.
            20 -> (right as File).name.compareTo((left as File).name)
            else -> {
                val leftName = (left as File).name
                val digitCount = Commons.DIGIT_COUNT
                // Compares only the first DIGIT_COUNT characters of each name. A shorter name
                // makes substring throw.
                leftName.substring(0, digitCount)
                    .compareTo((right as File).name.substring(0, digitCount))
            }
        }
    }
}
