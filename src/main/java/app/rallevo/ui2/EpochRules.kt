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
}
