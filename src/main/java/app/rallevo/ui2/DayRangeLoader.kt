/*
 * Lazily evaluates one activity's monitor statuses from the later of toDay and its start date up
 * to a limit, each against the context at fromDay.
 */
package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.ui2.MonitorEvaluator
import java.time.LocalDate

internal class DayRangeLoader(
    private val cached: DayContext,
    private val activity: Activity,
    private val fromDay: LocalDate, private val toDay: LocalDate
) : Sequence<MonitorItem> {
    override fun iterator(): Iterator<MonitorItem> = kotlin.sequences.iterator {
        val limit = CommandResultDeserializer(cached, activity, fromDay)   // last day to emit
        var cursor = maxOf(toDay, activity.startDate)
        while (cursor <= limit) {
            val status = MonitorEvaluator.evaluateStatus(cached.atDate(fromDay), activity, cursor)
            yield(status)
            // Example: cursor Jan 2 with status end Jan 4 continues at Jan 5, so a multi-day
            // status is yielded once.
            cursor = maxOf(cursor, status.end).plusDays(1)
        }
    }
}
