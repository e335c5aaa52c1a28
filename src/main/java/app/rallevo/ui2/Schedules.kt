package app.rallevo.ui2

import java.util.Collections

/** New ids and one-element lists for the activities and skips the actions build. */
object Schedules {
    @JvmStatic
    fun newId(): String = ActivityViews.newId()

    @JvmStatic
    fun <T> listOfOne(element: T): List<T> = Collections.singletonList(element)

    /** The activity's missed commitments over from..to that no make-up has taken yet, each as what it still owes, keyed by its measurement. */
    @JvmStatic
    fun missedOccurrences(ctx: DayContext, activity: app.rallevo.core.Activity, from: java.time.LocalDate, to: java.time.LocalDate): ArrayList<DebtCandidate> {
        val result = ArrayList<DebtCandidate>()
        for (missed in ActivityViews.missedEntries(ctx, activity, from, to)) {
            val measurement = ActivityPlanKt.configAt(activity, missed.date).measurement
            val key = Pair(measurement.measure, measurement.unit)
            val candidate = when (val item = missed.item) {
                is PeriodItem -> DebtCandidate(missed.date, item.required - item.done, key, item.target.id + "@" + item.start,
                    item.start, item.end, ctx.data.settings.weekStart)
                is OccurrenceItem -> DebtCandidate(missed.date, item.required - item.done, key, null, missed.date, missed.date, null)
                else -> null
            }
            if (candidate != null && candidate.required > 0.0) result.add(candidate)
        }
        return result
    }
}
