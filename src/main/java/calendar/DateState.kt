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

// The period a report (and the categories tab) covers: count units of the chosen length, ending
// with the unit that holds the anchor date, or the custom bounds from..to. Each part is a state,
// so the screens that read it recompose when it changes. Saved and restored by MainActivity under
// <prefix>Range, <prefix>Anchor, <prefix>From and <prefix>To.
class DateState(today: LocalDate) {
    private val todayState = mutableStateOf(today)

    // Setting today also moves to the period holding it.
    var today: LocalDate
        get() = todayState.value
        set(date) {
            todayState.value = date
            anchor = date
        }
    var unit: DateRange by mutableStateOf(DateRange.MONTH)
    var anchor: LocalDate by mutableStateOf(today)
    var count: Int by mutableStateOf(1)

    // The custom bounds; startState is the same state as from.
    @JvmField val from: MutableState<LocalDate> = mutableStateOf(today.minusDays(29))
    @JvmField val to: MutableState<LocalDate> = mutableStateOf(today)
    @JvmField val startState: MutableState<LocalDate> = from

    fun getFrom(): LocalDate = from.value

    fun getTo(): LocalDate = to.value

    fun setTo(date: LocalDate) {
        to.value = date
    }

    fun setEnd(date: LocalDate) = setTo(date)

    fun getMode(): DateRange = unit

    // A new length starts again at one unit.
    fun setRange(range: DateRange) {
        unit = range
        count = 1
    }

    // The last count units of the given length up to today, such as the last 7 days.
    fun setLast(range: DateRange, units: Int) {
        unit = range
        count = units
        anchor = today
    }

    // Custom bounds; an end before the start swaps them.
    fun setCustom(start: LocalDate, end: LocalDate) {
        unit = DateRange.CUSTOM
        from.value = minOf(start, end)
        to.value = maxOf(start, end)
    }

    private fun unitStart(date: LocalDate, weekStart: DayOfWeek): LocalDate = when (unit) {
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

    // The covered days, both ends included.
    fun window(weekStart: DayOfWeek): DateWindow {
        if (unit == DateRange.CUSTOM) return DateWindow(from.value, to.value)
        val last = unitStart(anchor, weekStart)
        return DateWindow(shift(last, -(count - 1).toLong()), shift(last, 1).minusDays(1))
    }

    // The period of the same length just before the window.
    fun previous(weekStart: DayOfWeek): DateWindow {
        val current = window(weekStart)
        if (unit != DateRange.CUSTOM) {
            val start = shift(unitStart(anchor, weekStart), -(2L * count - 1))
            return DateWindow(start, current.from.minusDays(1))
        }
        val days = ChronoUnit.DAYS.between(current.from, current.to) + 1
        return DateWindow(current.from.minusDays(days), current.from.minusDays(1))
    }

    // The previous (-1) or next (1) period of the same length.
    fun step(direction: Int, weekStart: DayOfWeek) {
        if (unit == DateRange.CUSTOM) {
            val current = window(weekStart)
            val days = (ChronoUnit.DAYS.between(current.from, current.to) + 1) * direction
            from.value = current.from.plusDays(days)
            to.value = current.to.plusDays(days)
        } else {
            anchor = shift(anchor, direction.toLong() * count)
        }
    }

    fun savedEntries(prefix: String): Map<String, String?> = mapOf(
        prefix + "Range" to unit.name + (if (count > 1) ":$count" else ""),
        prefix + "Anchor" to anchor.toString(),
        prefix + "From" to from.value.toString(),
        prefix + "To" to to.value.toString(),
    )

    fun restoreEntry(key: String, value: String?) {
        if (value == null) return
        when {
            key.endsWith("Range") -> {
                unit = DateRange.valueOf(value.substringBefore(':'))
                count = value.substringAfter(':', "1").toInt()
            }
            key.endsWith("Anchor") -> anchor = LocalDate.parse(value)
            key.endsWith("From") -> from.value = LocalDate.parse(value)
            key.endsWith("To") -> to.value = LocalDate.parse(value)
        }
    }
}
