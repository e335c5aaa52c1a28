package app.rallevo.ui2

import java.time.LocalDate
import java.time.LocalDateTime

// Epoch milliseconds of a local date-time, under the names the day builder and the backup checks use.

object DayBuilder {
    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toEpochMillis()

    /** The day's view over the given activities (the planner's [buildDaySchedule] with its default mask). */
    @JvmStatic
    fun buildDay(ctx: DayContext, date: LocalDate, filter: Set<String>?, mask: Int): DayView =
        buildDaySchedule(ctx, date, filter, mask)
}

object AppointmentRules {
    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toEpochMillis()

    @JvmStatic
    fun configValid(config: app.rallevo.core.Config): Boolean = appointmentValid(config)

    /** The occurrence a mark keyed by date belongs to. */
    @JvmStatic
    fun occurrenceOn(activity: app.rallevo.core.Activity, date: LocalDate): ApptOccurrence? = app.rallevo.ui2.occurrenceOn(activity, date)

    /** A mark may stand only on a day within the appointment's life span. */
    @JvmStatic
    fun markAllowed(activity: app.rallevo.core.Activity, date: LocalDate, mark: app.rallevo.core.Mark): Boolean =
        ActivityPlanKt.isWithinRange(activity, date)

    /** A status other than cancelled can only be given to an occurrence that has begun by later; attendance goes with attended only. */
    @JvmStatic
    fun statusAllowed(activity: app.rallevo.core.Activity, occurrence: ApptOccurrence, status: app.rallevo.core.MarkStatus?,
                      attendance: app.rallevo.core.Attendance?, later: LocalDateTime, strict: Boolean): Boolean {
        if (status != null && status != app.rallevo.core.MarkStatus.CANCELLED && occurrence.startDateTime > later) return false
        return !strict || attendance == null || status == app.rallevo.core.MarkStatus.ATTENDED
    }

    /** Attendance times are not negative, not after atMost, and arrival and start come before the end. */
    @JvmStatic
    fun attendanceValid(attendance: app.rallevo.core.Attendance?, atMost: Long): Boolean {
        if (attendance == null) return true
        val times = listOfNotNull(attendance.arrivedAt, attendance.startedAt, attendance.endedAt)
        if (times.any { it < 0L || it > atMost }) return false
        val end = attendance.endedAt ?: return true
        return (attendance.arrivedAt ?: end) <= end && (attendance.startedAt ?: end) <= end
    }
}
