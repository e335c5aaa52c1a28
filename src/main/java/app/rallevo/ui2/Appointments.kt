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
}
