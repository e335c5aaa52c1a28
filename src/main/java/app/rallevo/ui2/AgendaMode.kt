package app.rallevo.ui2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** How many days the agenda shows: in the order of the "Choose display" menu (Day, Week, Month, Year, List). */
enum class AgendaMode {
    DAY, WEEK, MONTH, YEAR, LIST;

    /** The date [steps] days, weeks, months or years from [date], by this mode; the list moves by months. */
    fun shift(steps: Long, date: LocalDate): LocalDate = when (this) {
        DAY -> date.plusDays(steps)
        WEEK -> date.plusWeeks(steps)
        MONTH, LIST -> date.plusMonths(steps)
        YEAR -> date.plusYears(steps)
    }

    /** The days this mode shows around [date]: its day, its week from [weekStart], its month (the list too) or its year. */
    fun windowFor(date: LocalDate, weekStart: DayOfWeek): DateWindow = when (this) {
        DAY -> DateWindow(date, date)
        WEEK -> date.with(TemporalAdjusters.previousOrSame(weekStart)).let { DateWindow(it, it.plusDays(6)) }
        MONTH, LIST -> DateWindow(date.withDayOfMonth(1), date.with(TemporalAdjusters.lastDayOfMonth()))
        YEAR -> DateWindow(date.withDayOfYear(1), date.with(TemporalAdjusters.lastDayOfYear()))
    }
}
