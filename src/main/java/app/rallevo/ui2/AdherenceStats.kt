package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.LogEntry
import java.time.LocalDate
import java.time.YearMonth

// The Stats tab's adherence figures (ActivityEditorScreen3.kt): one row per day of a window, up to today.

/** A day of the window: a REST day has no daily goal and nothing recorded. */
enum class DayKind { COMPLETE, PARTIAL, MISSED, REST }

/** One day's row: what was recorded against the day's goal, and the day's note. */
class DayRecord(val date: LocalDate, val amount: Double, val goal: Double?, val kind: DayKind, val note: String?)

class AdherenceStats(
    val entries: List<DayRecord>,
    /** Recorded amounts by measure and unit. */
    val breakdown: Map<Pair<TrackingMode, String?>, Double>,
) {
    private val counted = entries.filter { it.kind != DayKind.REST }
    val dayCount: Int get() = counted.size
    val counts: CompletionTotals = CompletionTotals(
        counted.size,
        counted.count { it.kind == DayKind.COMPLETE },
        counted.count { it.kind == DayKind.PARTIAL },
        weighted(counted),
    )
    /** Each counted day weighs its share of the goal, at most one. */
    val weightedRate: Double get() = if (counted.isEmpty()) 0.0 else weighted(counted) / counted.size
    val bestStreak: Int = counted.fold(0 to 0) { (best, run), day ->
        val next = if (day.kind == DayKind.COMPLETE) run + 1 else 0
        maxOf(best, next) to next
    }.first
    /** Complete days back from the last counted one; an open last day that isn't complete yet doesn't break it. */
    val currentStreak: Int = counted.asReversed().dropWhile { it.kind != DayKind.COMPLETE && it === counted.lastOrNull() }
        .takeWhile { it.kind == DayKind.COMPLETE }.size
    val practiceTotal: Double get() = entries.sumOf { it.amount }
    /** The days that carry something, newest first. */
    val timeline: List<DayRecord> get() = entries.filter { it.amount > 0 || it.note != null }.asReversed()

    private fun weighted(days: List<DayRecord>): Double =
        days.sumOf { day -> day.goal?.takeIf { it > 0 }?.let { minOf(day.amount / it, 1.0) } ?: if (day.amount > 0) 1.0 else 0.0 }
}

val CompletionTotals.rate: Double get() = rate()

/** The activity's days from start to end (not past today), each against its daily goal under the config then in force. */
fun adherenceStats(schedule: DayContext, a: Activity, start: LocalDate, end: LocalDate): AdherenceStats {
    val log = schedule.logFor(a.id)
    val last = earlierOf(end, schedule.today)
    val days = ArrayList<DayRecord>()
    val breakdown = LinkedHashMap<Pair<TrackingMode, String?>, Double>()
    // Days before the activity began are none of its days.
    var day = maxOf(start, a.startDate)
    while (!day.isAfter(last)) {
        val config = configAt(a, day)
        val entry: LogEntry? = log.byDate[day]
        val amount = if (entry == null) 0.0 else log.entriesBetween(day, day).sumOf { (it as LogEntry).amount }
        val goal = dailyGoal(a, config)
        val kind = when {
            (goal == null || goal <= 0.0) && entry == null -> DayKind.REST
            goal != null && goal > 0.0 && amount >= goal -> DayKind.COMPLETE
            goal == null || goal <= 0.0 -> DayKind.COMPLETE
            amount > 0.0 -> DayKind.PARTIAL
            else -> DayKind.MISSED
        }
        if (entry != null) {
            val key = metricKey(entry.recordedMeasure ?: config.trackingMode, entry.recordedUnit ?: config.unit)
            breakdown[key] = (breakdown[key] ?: 0.0) + amount
        }
        days += DayRecord(day, amount, goal, kind, entry?.note)
        day = day.plusDays(1)
    }
    return AdherenceStats(days, breakdown)
}

fun adherenceStats(schedule: DayContext, a: Activity, period: DateWindow): AdherenceStats =
    adherenceStats(schedule, a, period.start, period.end)

/** The last 30 days, today included. */
fun thirtyDayStats(schedule: DayContext, a: Activity): AdherenceStats =
    adherenceStats(schedule, a, schedule.today.minusDays(29), schedule.today)

/** Each month from the activity's first recorded day up to this one, newest first. */
fun monthlyStats(schedule: DayContext, a: Activity): List<Pair<YearMonth, AdherenceStats>> {
    val first = schedule.logFor(a.id).entries.minOfOrNull { it.date } ?: return emptyList()
    val months = ArrayList<Pair<YearMonth, AdherenceStats>>()
    var month = YearMonth.from(schedule.today)
    while (!month.isBefore(YearMonth.from(first))) {
        months += month to adherenceStats(schedule, a, month.atDay(1), month.atEndOfMonth())
        month = month.minusMonths(1)
    }
    return months
}
