package app.rallevo.ui2.dates

import app.rallevo.ui2.DateWindow
import app.rallevo.ui2.DeadlineSignal
import app.rallevo.ui2.PhaseKind
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object DateUtils {
    /** Whole days from from to to; negative when to comes first. */
    @JvmStatic
    fun daysBetween(from: LocalDate, to: LocalDate): Int = ChronoUnit.DAYS.between(from, to).toInt()

    /** Each day from from to to, both included, produced as it is asked for; none when to comes first. */
    @JvmStatic
    fun datesBetween(from: LocalDate, to: LocalDate): Sequence<LocalDate> =
        generateSequence(from.takeIf { !it.isAfter(to) }) { day -> day.plusDays(1).takeIf { !it.isAfter(to) } }

    @JvmStatic
    fun dateRange(from: LocalDate, to: LocalDate): Iterable<LocalDate> = datesBetween(from, to).asIterable()
    @JvmStatic
    fun range(from: LocalDate, to: LocalDate): Iterable<LocalDate> = datesBetween(from, to).asIterable()

    /** The minute of the day a time falls on. */
    @JvmStatic
    fun toMinutes(time: LocalTime): Int = time.hour * 60 + time.minute

    /** The time of a minute of the day; minutes past midnight wrap into the next day's clock. */
    @JvmStatic
    fun timeOfMinutes(minutes: Int): LocalTime = Math.floorMod(minutes, 24 * 60).let { LocalTime.of(it / 60, it % 60) }
    @JvmStatic
    fun timeOfDay(minutes: Int): LocalTime = timeOfMinutes(minutes)
    @JvmStatic
    fun minutesToTime(minutes: Int): LocalTime = timeOfMinutes(minutes)

    /** The first day of the week that holds date, weeks starting on first. */
    @JvmStatic
    fun startOfWeek(date: LocalDate, first: DayOfWeek): LocalDate = date.with(TemporalAdjusters.previousOrSame(first))
    @JvmStatic
    fun alignToDayOfWeek(date: LocalDate, weekStart: DayOfWeek): LocalDate = startOfWeek(date, weekStart)

    /**
     * Whether a deadline is near or past at minute of the day: late after the due minute, soon from the
     * warning minute on until then. With neither minute it is neither.
     */
    @JvmStatic
    fun deadlineSignal(minute: Int, dueMinute: Int?, warnMinute: Int?): DeadlineSignal {
        val late = dueMinute != null && minute > dueMinute
        val soon = !late && warnMinute != null && minute >= warnMinute
        return DeadlineSignal(soon, late)
    }

    /**
     * The period of length units (days, weeks, months or years, by the constant's name) that holds date,
     * counted in whole periods from the one that holds from; weeks start on weekStart. A period counted
     * in entries has no date window, so it gives null.
     */
    @JvmStatic
    fun windowFor(period: Enum<*>?, date: LocalDate, weekStart: DayOfWeek, from: LocalDate, length: Int): DateWindow? {
        val n = maxOf(1, length).toLong()
        val start = when (period?.name?.removeSuffix("S")) {
            "DAY" -> from.plusDays(Math.floorDiv(ChronoUnit.DAYS.between(from, date), n) * n)
            "WEEK" -> startOfWeek(from, weekStart).let { base ->
                base.plusWeeks(Math.floorDiv(ChronoUnit.WEEKS.between(base, startOfWeek(date, weekStart)), n) * n)
            }
            "MONTH" -> from.withDayOfMonth(1).let { base ->
                base.plusMonths(Math.floorDiv(ChronoUnit.MONTHS.between(YearMonth.from(base), YearMonth.from(date)), n) * n)
            }
            "YEAR" -> from.withDayOfYear(1).let { base ->
                base.plusYears(Math.floorDiv((date.year - base.year).toLong(), n) * n)
            }
            else -> return null
        }
        val end = when (period.name.removeSuffix("S")) {
            "DAY" -> start.plusDays(n)
            "WEEK" -> start.plusWeeks(n)
            "MONTH" -> start.plusMonths(n)
            else -> start.plusYears(n)
        }.minusDays(1)
        return DateWindow(start, end)
    }

    @JvmStatic
    fun periodWindow(period: Enum<*>?, date: LocalDate, weekStart: DayOfWeek, from: LocalDate, length: Int): DateWindow? =
        windowFor(period, date, weekStart, from, length)

    /** The descriptor of a value serialized as a string under name. */
    @JvmStatic
    fun createDescriptor(name: String): SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    /**
     * Where now stands towards the days from..to: before them, within them, or past them. The last
     * day's last instant, where a past day's context stands ([app.rallevo.ui2.DayContext.atDate]),
     * is past them, as in [app.rallevo.ui2.TimingRule.phaseAt].
     */
    @JvmStatic
    fun phaseOf(now: LocalDateTime, from: LocalDate, to: LocalDate): PhaseKind {
        val today = now.toLocalDate()
        return when {
            today.isBefore(from) -> PhaseKind.FUTURE
            today.isAfter(to) || now == to.atTime(LocalTime.MAX) -> PhaseKind.ENDED
            else -> PhaseKind.OPEN
        }
    }
}
