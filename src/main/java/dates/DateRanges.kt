package dates

import java.time.LocalDate

/** Date spans as the schedule reports walk them. */
object DateRanges {
    /** Each date from start through end, both included; empty when end is before start. */
    @JvmStatic
    fun daysBetween(start: LocalDate, end: LocalDate): List<LocalDate> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }.toList()

    /** The last day of the month that date falls in. */
    @JvmStatic
    fun endOfMonth(date: LocalDate): LocalDate = date.withDayOfMonth(date.lengthOfMonth())
}
