package app.rallevo.ui2

import app.rallevo.core.Activity
import java.time.LocalDate
import java.time.LocalDateTime

/** The appointment helpers the reminder planner reaches by this name, handed on to PlannerKt. */
object Appointments {
    @JvmStatic
    fun occurrencesBetween(activity: Activity, from: LocalDate, to: LocalDate): List<ApptOcc> =
        app.rallevo.ui2.occurrencesBetween(activity, from, to)

    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toEpochMillis()

    /** The occurrence a mark keyed by day belongs to, or null when the appointment has none that day. */
    @JvmStatic
    fun find(activity: Activity, day: LocalDate): ApptOccurrence? = occurrenceOn(activity, day)

    /** The occurrences that fall on day, moved ones included. */
    @JvmStatic
    fun onDay(activity: Activity, day: LocalDate): ArrayList<ApptOcc> = ArrayList(occurrencesBetween(activity, day, day))
}
