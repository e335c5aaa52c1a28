package app.rallevo.ui2

import java.time.LocalDateTime

// Epoch milliseconds of a local date-time, under the names the day builder and the backup checks use.

object DayBuilder {
    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toEpochMillis()
}

object AppointmentRules {
    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toEpochMillis()

    @JvmStatic
    fun configValid(config: app.rallevo.core.Config): Boolean = appointmentValid(config)
}
