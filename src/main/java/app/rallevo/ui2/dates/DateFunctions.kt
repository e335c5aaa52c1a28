@file:JvmName("DateFunctions")

package app.rallevo.ui2.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

// DateUtils' conversions as the editor's parts import them.

/** The time of day a minute count stands for ([DateUtils.timeOfMinutes]). */
fun minutesToTime(minutes: Int): LocalTime = DateUtils.timeOfMinutes(minutes)

/** The first day of the week the date falls in. */
fun LocalDate.startOfWeek(first: DayOfWeek): LocalDate = DateUtils.startOfWeek(this, first)
