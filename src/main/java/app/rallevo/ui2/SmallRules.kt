package app.rallevo.ui2

import androidx.compose.runtime.State
import java.io.Closeable
import java.math.BigDecimal
import java.time.LocalDate
import java.time.temporal.ChronoUnit

// Small rules the screens and checks reach through facade classes of their own.

object ActivityPrediction {
    /** Closes closeable after a block, adding a close failure to cause when there is one. */
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, cause: Throwable?) = KotlinInternals.closeFinally(closeable, cause)
}

object ValueRules {
    /**
     * Whether amount can be recorded for a measure kind: a finite number above zero (zero too when
     * allowZero), and a whole number for counted kinds (COUNT, DONE) unless allowFraction.
     * defaults has bit 2 when allowFraction was left out and bit 3 when allowZero was; both are
     * false then.
     */
    @JvmStatic
    fun isValidAmount(kind: Enum<*>?, amount: Double, allowFraction: Boolean, allowZero: Boolean, defaults: Int): Boolean {
        val fraction = allowFraction && defaults and 4 == 0
        val zero = allowZero && defaults and 8 == 0
        if (amount.isNaN() || amount.isInfinite()) return false
        if (amount < 0.0 || amount == 0.0 && !zero) return false
        val counted = kind?.name == "COUNT" || kind?.name == "DONE"
        return !counted || fraction || amount == Math.rint(amount)
    }

    /** The key amounts are grouped by: the measure kind with its unit, case and outer blanks aside. */
    @JvmStatic
    fun unitKey(kind: Enum<*>?, unit: String?): String = (kind?.name ?: "") + ":" + (unit ?: "").trim().lowercase()

    /** Whether a timed activity's config has the time its window is anchored at. */
    @JvmStatic
    fun hasTimeWindow(config: app.rallevo.core.Config): Boolean = config.time != null || config.timing.weekdayTimes.isNotEmpty()

    @JvmStatic
    fun endTime(entry: app.rallevo.core.LogEntry): java.time.LocalDateTime = entryEnd(entry)

    @JvmStatic
    fun valuesOf(activity: app.rallevo.core.Activity, entries: List<*>): Map<String, List<Double>> = amountsByUnit(activity, entries)

    /** Each group's amounts added up. */
    @JvmStatic
    fun totals(values: Map<String, List<Double>>): Map<String, Double> = values.mapValues { AmountMath.sumOfNumbers(it.value) }

    /** The timing window of a timed activity on date. */
    @JvmStatic
    fun occurrence(activity: app.rallevo.core.Activity, date: LocalDate): TimingRule = getTimingForDate(activity, date)

    /** The timing window the config gives a day anchored at time. */
    @JvmStatic
    fun windowFor(config: app.rallevo.core.Config, time: java.time.LocalTime): TimingRule = computeTiming(config, time)

    /** A time entry's minutes from its day's midnight: its start (when it has one) to its end ([entryEnd]'s minute). */
    @JvmStatic
    fun timeRange(entry: app.rallevo.core.LogEntry): IntRange {
        val end = entry.actualDayOffset * 1440 + entry.amount.toInt()
        return (entry.entryTimeMinutes ?: end)..end
    }
}

object AmountMath {
    /** Two amounts added in decimal, so 0.1 + 0.2 gives 0.3. */
    @JvmStatic
    fun addPrecise(a: Double, b: Double): Double = BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).toDouble()

    @JvmStatic
    fun sumOfNumbers(values: Iterable<Number>): Double = values.fold(0.0) { sum, value -> addPrecise(sum, value.toDouble()) }

    @JvmStatic
    fun isValidAmount(kind: Enum<*>?, amount: Double, allowFraction: Boolean, allowZero: Boolean, defaults: Int): Boolean =
        ValueRules.isValidAmount(kind, amount, allowFraction, allowZero, defaults)
}

object CompareUtils {
    @JvmStatic
    fun <T : Comparable<*>> minComparable(a: T, b: T): T = Ordering.minOf(a, b)

    @JvmStatic
    fun <T : Comparable<*>> maxComparable(a: T, b: T): T = Ordering.maxOf(a, b)

    @JvmStatic
    fun <T : Comparable<*>> minOfThree(a: T, b: T, c: T): T = Ordering.minOf(a, b, c)

    /** The order by the first key, ties broken by the next ones in turn. */
    @JvmStatic
    fun <T> combineChecks(vararg keys: (T) -> Comparable<*>?): Comparator<T> = compareBy(*keys)
}

object ComparableUtils {
    @JvmStatic
    fun <T : Comparable<*>> atMost(value: T, limit: T): T = Ordering.minOf(value, limit)

    @JvmStatic
    fun <T : Comparable<*>> atLeast(value: T, limit: T): T = Ordering.maxOf(value, limit)
}

object DateMath {
    /** The earliest of the dates that are there; null when none is. */
    @JvmStatic
    fun min(a: LocalDate?, b: LocalDate?, c: LocalDate?): LocalDate? = listOfNotNull(a, b, c).minOrNull()

    @JvmStatic
    fun daysBetween(from: LocalDate, to: LocalDate): Int = ChronoUnit.DAYS.between(from, to).toInt()

    /** The period of the given kind that holds the date, as the report trend buckets it. */
    @JvmStatic
    fun periodWindow(period: Enum<*>?, date: LocalDate, weekStart: java.time.DayOfWeek, from: LocalDate, length: Int): DateWindow? =
        app.rallevo.ui2.dates.DateUtils.periodWindow(period, date, weekStart, from, length)
}

object ScreenHelpers {
    /** actual over planned; 0 when nothing was planned. */
    @JvmStatic
    fun ratio(actual: Double, planned: Double): Double = if (planned <= 0.0) 0.0 else actual / planned

    @JvmStatic
    fun readFlag(state: State<Boolean>): Boolean = state.value

    /** [app.rallevo.serial2.AbstractValueDecoder.ContentBox] with its defaults mask (bit 0: no modifier). */
    @JvmStatic
    fun ContentBox(modifier: androidx.compose.ui.Modifier?, content: L.a_2, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.rallevo.serial2.AbstractValueDecoder.ContentBox(if (defaults and 1 != 0) androidx.compose.ui.Modifier else modifier, content, D.q_2.wrap(composer), changed)
}
