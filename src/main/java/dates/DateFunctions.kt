@file:JvmName("DateFunctions")

package dates

import app.rallevo.ui2.dates.DateUtils
import java.time.DayOfWeek
import java.time.LocalDate

// DateUtils' date walks under the names the calendar part imports.

/** Each date from [from] through [to]. */
fun datesBetween(from: LocalDate, to: LocalDate): Sequence<LocalDate> = DateUtils.datesBetween(from, to)

/** The first day of the week the date falls in. */
fun startOfWeek(date: LocalDate, first: DayOfWeek): LocalDate = DateUtils.startOfWeek(date, first)
