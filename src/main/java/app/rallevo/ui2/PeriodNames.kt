package app.rallevo.ui2

import app.rallevo.core.PeriodKind
import app.rallevo.ui2.dates.DateUtils
import java.time.DayOfWeek
import java.time.LocalDate

// A period's length and a date range's step under the names the editor's parts use.

/** A period's length (day, week, month, year, days) is [PeriodKind]. */
typealias Period = PeriodKind

/** The window of [length] periods that holds [date], counted from the one that holds [from] ([DateUtils.windowFor]). */
fun PeriodKind.windowFor(date: LocalDate, weekStart: DayOfWeek, from: LocalDate, length: Int): DateWindow? =
    DateUtils.windowFor(this, date, weekStart, from, length)

/** A date range that moves by days, weeks, months or years is moved as the agenda's mode of that name. */
typealias RangeShift = AgendaMode

/** The date [steps] ranges from [date]. */
fun AgendaMode.shift(steps: Int, date: LocalDate): LocalDate = shift(steps.toLong(), date)
