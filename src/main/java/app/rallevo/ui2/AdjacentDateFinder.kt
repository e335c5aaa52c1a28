/*
 * Lazily walks one activity's periods, forward from the later of from and the activity's start or
 * backward from endInclusive, yielding each period found and stopping once the cursor leaves that
 * range.
 */
package app.rallevo.ui2

import app.rallevo.core.Activity
import java.time.LocalDate

internal class AdjacentDateFinder(
    private val from: LocalDate,
    private val activity: Activity,
    private val descending: Boolean, private val endInclusive: LocalDate, private val activityId: String?,
    private val cached: DayContext
) : Sequence<PeriodItem> {
    override fun iterator(): Iterator<PeriodItem> = kotlin.sequences.iterator {
        val earliest = maxOf(from, activity.startDate)
        var cursor = if (descending) endInclusive else earliest
        if (cursor < earliest || cursor > endInclusive) return@iterator
        var item = findEntry(cursor)
        while (true) {
            if (item != null) yield(item)
            // After a hit the cursor jumps past the whole period; after a miss it moves one day.
            // Example forward: cursor Mar 3 inside Mar 1–5 gives next cursor Mar 6.
            cursor = if (descending) minOf(cursor, item?.effectiveStart ?: cursor).minusDays(1)
            else maxOf(cursor, item?.effectiveEnd ?: cursor).plusDays(1)
            if (cursor < earliest || cursor > endInclusive) return@iterator
            item = findEntry(cursor)
        }
    }

    private fun findEntry(d: LocalDate): PeriodItem? =
        if (activityId == null) buildFlexibleStatus(cached, activity, d)
        else findTargetStatus(cached, activity, activityId, d)
}
