package calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.rallevo.ui2.DateWindow
import app.rallevo.ui3.DateRange
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

// The period a report (and the categories tab) covers, from..to with both ends included: count
// units of the chosen length ending with the unit that holds the anchor date, or custom bounds.
// Each part is a state, so the screens that read it recompose when it changes. Saved and restored
// by MainActivity under <prefix>Range, <prefix>Anchor, <prefix>From and <prefix>To.
class DateState(today: LocalDate) {
    private val todayState = mutableStateOf(today)
    private val anchorState = mutableStateOf(today)

    var unit: DateRange by mutableStateOf(DateRange.MONTH)
    var count: Int by mutableStateOf(1)

    // The covered days; startState is the same state as from.
    @JvmField val from: MutableState<LocalDate> = mutableStateOf(today.withDayOfMonth(1))
    @JvmField val to: MutableState<LocalDate> = mutableStateOf(today.withDayOfMonth(1).plusMonths(1).minusDays(1))
    @JvmField val startState: MutableState<LocalDate> = from
    /** The same start state, under the name the saved-state restore writes. */
    @JvmField val fromState: MutableState<LocalDate> = from

    // The first day of the week for week periods; the screens set it from the settings.
    var weekStart: DayOfWeek = DayOfWeek.MONDAY
        private set

    // Setting today also moves a period that is not custom to the one holding it.
    var today: LocalDate
        get() = todayState.value
        set(date) {
            todayState.value = date
            setAnchor(date)
        }

    fun getAnchor(): LocalDate = anchorState.value

    // Moves a period that is not custom to the one holding date.
    fun setAnchor(date: LocalDate) {
        anchorState.value = date
        if (unit != DateRange.CUSTOM) place(date)
    }

    fun getFrom(): LocalDate = from.value

    fun getTo(): LocalDate = to.value

    fun setTo(date: LocalDate) {
        to.value = date
    }

    fun setEnd(date: LocalDate) = setTo(date)

    fun getMode(): DateRange = unit

    // A new length starts again at one unit, around the anchor; custom keeps the current days.
    fun setRange(range: DateRange) {
        unit = range
        count = 1
        if (range != DateRange.CUSTOM) place(getAnchor())
    }

    // The last units periods of the given length up to today, such as the last 7 days.
    fun setLast(range: DateRange, units: Int) {
        unit = range
        count = units
        setAnchor(today)
    }

    // Custom bounds; an end before the start swaps them.
    fun setCustom(start: LocalDate, end: LocalDate) {
        unit = DateRange.CUSTOM
        from.value = minOf(start, end)
        to.value = maxOf(start, end)
    }

    fun useWeekStart(day: DayOfWeek) {
        if (day == weekStart) return
        weekStart = day
        if (unit == DateRange.WEEK) place(getAnchor())
    }

    private fun unitStart(date: LocalDate): LocalDate = when (unit) {
        DateRange.WEEK -> date.with(TemporalAdjusters.previousOrSame(weekStart))
        DateRange.MONTH -> date.withDayOfMonth(1)
        DateRange.YEAR -> date.withDayOfYear(1)
        else -> date
    }

    private fun shift(date: LocalDate, units: Long): LocalDate = when (unit) {
        DateRange.WEEK -> date.plusWeeks(units)
        DateRange.MONTH -> date.plusMonths(units)
        DateRange.YEAR -> date.plusYears(units)
        else -> date.plusDays(units)
    }

    private fun place(date: LocalDate) {
        val last = unitStart(date)
        from.value = shift(last, -(count - 1).toLong())
        to.value = shift(last, 1).minusDays(1)
    }

    fun window(): DateWindow = DateWindow(from.value, to.value)

    // The period just before: the same number of units, or for custom bounds as many days.
    fun previous(): DateWindow {
        val start = from.value
        if (unit != DateRange.CUSTOM) return DateWindow(shift(start, -count.toLong()), start.minusDays(1))
        val days = ChronoUnit.DAYS.between(start, to.value) + 1
        return DateWindow(start.minusDays(days), start.minusDays(1))
    }

    // The previous (-1) or next (1) period of the same length.
    fun step(direction: Int) {
        if (unit == DateRange.CUSTOM) {
            val days = (ChronoUnit.DAYS.between(from.value, to.value) + 1) * direction
            from.value = from.value.plusDays(days)
            to.value = to.value.plusDays(days)
        } else {
            setAnchor(shift(getAnchor(), direction.toLong() * count))
        }
    }

    fun savedEntries(prefix: String): Map<String, String?> = mapOf(
        prefix + "Range" to unit.name + (if (count > 1) ":$count" else ""),
        prefix + "Anchor" to getAnchor().toString(),
        prefix + "From" to from.value.toString(),
        prefix + "To" to to.value.toString(),
    )

    // Restores one saved entry as it was, bounds included.
    fun restoreEntry(key: String, value: String?) {
        if (value == null) return
        when {
            key.endsWith("Range") -> {
                unit = DateRange.valueOf(value.substringBefore(':'))
                count = value.substringAfter(':', "1").toInt()
            }
            key.endsWith("Anchor") -> anchorState.value = LocalDate.parse(value)
            key.endsWith("From") -> from.value = LocalDate.parse(value)
            key.endsWith("To") -> to.value = LocalDate.parse(value)
        }
    }
}
