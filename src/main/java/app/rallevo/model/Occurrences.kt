/*
 * Hands Java callers a static lookup of a schedule's next date, delegated to
 * ActivityViews.findNextOccurrence.
 */
package app.rallevo.model

import app.rallevo.core.Schedule
import app.rallevo.ui2.ActivityViews
import java.time.LocalDate

object Occurrences {
    @JvmStatic
    fun next(schedule: Schedule, from: LocalDate, anchor: LocalDate): LocalDate? = ActivityViews.findNextOccurrence(schedule, from, anchor)
}
