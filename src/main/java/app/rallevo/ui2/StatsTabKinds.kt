package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Tone
import app.rallevo.ui.currentSchedule
import app.rallevo.ui.currentStrings
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.TextStyles
import java.time.LocalDate
import java.time.LocalTime

// The Stats tab's sections for goals, monitors, appointments, timed activities and make-ups (ActivityEditorScreen3.kt).

/** A goal at the window's end (or today, if sooner) and what was recorded toward it in the window. */
@Composable
fun GoalStats(a: Activity, period: DateWindow) {
    val schedule = currentSchedule()
    val strings = currentStrings()
    val end = earlierOf(period.end, schedule.today)
    val summary = goalSummary(schedule, a, period.start, end)
    StatsSection {
        GoalIndicators(a, summary.item)
        AppText(strings.pick("\u0627\u0644\u0645\u0633\u062c\u0644 \u0641\u064a \u0627\u0644\u0641\u062a\u0631\u0629: ", "Recorded in the period: ") + LocalizedFormatter.formatNumber(summary.doneInPeriod))
    }
}

/** A monitor's verdict at the window's end (or today), and its recorded total against the comparison window's. */
@Composable
fun MonitorStats(a: Activity, period: DateWindow, comparison: DateWindow) {
    val schedule = currentSchedule()
    val strings = currentStrings()
    val item = evaluateMonitor(schedule, a, earlierOf(period.end, schedule.today))
    val current = adherenceStats(schedule, a, period).practiceTotal
    val previous = adherenceStats(schedule, a, comparison).practiceTotal
    StatsSection {
        MonitorSummaryCard(item)
        AppText(strings.pick("\u0627\u0644\u0645\u062c\u0645\u0648\u0639: ", "Total: ") + LocalizedFormatter.formatNumber(current))
        AppText(strings.pick("\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629: ", "Previous period: ") + LocalizedFormatter.formatNumber(previous))
    }
    // An abstinence monitor's streaks, confirmed and breach days and relapses over the window (ScreenContentLambda 11).
    if (item.cfg.monitor.mode == app.rallevo.core.MonitorMode.ABSTAIN) Panel {
        app.rallevo.ui3.ScreenContentLambda(strings, 11, MonitorEvaluator.summarizeStatuses(schedule, a, period.start, earlierOf(period.end, schedule.today)))
            .invoke(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
    // Another monitor picked here is compared with this one day by day over the window (PanelRenderer's correlation picker).
    val others = ArrayList(schedule.data.activities.map { it as Activity }.filter { it.type == app.rallevo.core.ActivityType.MONITOR && it.id != a.id })
    if (others.isNotEmpty()) {
        val partner = androidx.compose.runtime.remember(a.id) { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        StatsSection(strings.pick("\u0627\u0644\u0627\u0631\u062a\u0628\u0627\u0637", "Correlation")) {
            app.rallevo.ui3.PanelRenderer(strings, others, partner, schedule, a, period, app.rallevo.ui.currentFormatter())
                .f(null, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }
}

/** An appointment's days in a window: held, partly held and missed. */
fun appointmentStats(schedule: DayContext, a: Activity, period: DateWindow): AdherenceStats = adherenceStats(schedule, a, period)

@Composable
fun AppointmentSummary(appointments: AdherenceStats) {
    val strings = currentStrings()
    val counts = appointments.counts
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StatTile(counts.completed.toString(), strings.pick("\u062d\u0636\u0648\u0631", "Attended"), Modifier.weight(1f), color = Tone.GREEN)
        StatTile(counts.partial.toString(), strings.pick("\u062c\u0632\u0626\u064a", "Partial"), Modifier.weight(1f), color = Tone.ORANGE)
        StatTile((counts.total - counts.completed - counts.partial).toString(), strings.pick("\u0641\u0627\u062a\u062a", "Missed"), Modifier.weight(1f), color = Tone.RED)
    }
}

/** The share of appointments kept on each weekday that had any. */
@Composable
fun AppointmentWeekdayChart(appointments: AdherenceStats, formatter: LocalizedFormatter, strings: LocalizedStrings) {
    val byDay = appointments.entries.filter { it.kind != DayKind.REST }.groupBy { it.date.dayOfWeek }.toSortedMap()
    BarChart(
        ArrayList(byDay.values.map { days -> Pair<Number, Tone>(days.count { it.kind == DayKind.COMPLETE }.toDouble() / days.size, Tone.GREEN) }),
        ArrayList(byDay.keys.map { formatter.formatWeekdayFull(it).take(3) }),
    )
}

/** A timed activity's recorded day: the minute of day of its entry against the target time then in force. */
class TimedRecord(val date: LocalDate, val minute: Int?, val target: LocalTime?) {
    /** Recorded by the target time (any recorded time counts when there is no target). */
    val onTime: Boolean get() = minute != null && (target == null || minute <= target.hour * 60 + target.minute)
}

class TimedStats(val records: List<TimedRecord>) {
    val recorded: List<TimedRecord> get() = records.filter { it.minute != null }
    val onTimeRate: Double get() = if (records.isEmpty()) 0.0 else records.count { it.onTime }.toDouble() / records.size
}

fun timedStats(schedule: DayContext, a: Activity, period: DateWindow): TimedStats {
    val log = schedule.logFor(a.id)
    val records = ArrayList<TimedRecord>()
    // From the activity's start; a timed entry's amount is the minute of day it was done at.
    var day = maxOf(period.start, a.startDate)
    val last = earlierOf(period.end, schedule.today)
    while (!day.isAfter(last)) {
        val entry = log.byDate[day]
        records += TimedRecord(day, entry?.amount?.toInt(), configAt(a, day).time)
        day = day.plusDays(1)
    }
    return TimedStats(records)
}

/** How far the recorded times spread: the mean distance in minutes from their average, or null with fewer than two. */
fun timedConsistency(schedule: DayContext, a: Activity, period: DateWindow): Double? {
    val minutes = timedStats(schedule, a, period).recorded.mapNotNull { it.minute }
    if (minutes.size < 2) return null
    val mean = minutes.average()
    return minutes.sumOf { Math.abs(it - mean) } / minutes.size
}

@Composable
fun TimedSummary(timed: TimedStats) {
    val strings = currentStrings()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StatTile(timed.records.count { it.onTime }.toString(), strings.pick("\u0641\u064a \u0627\u0644\u0648\u0642\u062a", "On time"), Modifier.weight(1f), color = Tone.GREEN)
        StatTile(timed.records.count { it.minute != null && !it.onTime }.toString(), strings.pick("\u0645\u062a\u0623\u062e\u0631", "Late"), Modifier.weight(1f), color = Tone.ORANGE)
        StatTile(timed.records.count { it.minute == null }.toString(), strings.pick("\u063a\u064a\u0631 \u0645\u0633\u062c\u0644", "Not recorded"), Modifier.weight(1f), color = Tone.RED)
    }
}

@Composable
fun TimedConsistencyCard(
    consistency: Double?, strings: LocalizedStrings, previousTimed: TimedStats?, a: Activity, period: DateWindow,
    schedule: DayContext, formatter: LocalizedFormatter, timed: TimedStats,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(
            strings.pick("\u0627\u0644\u062a\u0641\u0627\u0648\u062a: ", "Spread: ") +
                (consistency?.let { "\u00b1" + Math.round(it) + strings.pick(" \u062f", " min") } ?: "\u2014"),
        )
        AppText(strings.pick("\u0641\u064a \u0627\u0644\u0648\u0642\u062a: ", "On time: ") + LocalizedFormatter.formatPercent(timed.onTimeRate))
        if (previousTimed != null) {
            AppText(strings.pick("\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629: ", "Previous period: ") + LocalizedFormatter.formatPercent(previousTimed.onTimeRate))
        }
    }
}

/** The on-time share on each weekday. */
@Composable
fun TimedWeekdayChart(timed: TimedStats, formatter: LocalizedFormatter, strings: LocalizedStrings) {
    val byDay = timed.records.groupBy { it.date.dayOfWeek }.toSortedMap()
    BarChart(
        ArrayList(byDay.values.map { days -> Pair<Number, Tone>(days.count { it.onTime }.toDouble() / days.size, Tone.BLUE) }),
        ArrayList(byDay.keys.map { formatter.formatWeekdayFull(it).take(3) }),
    )
}

/** The last 14 recorded times, newest first. */
@Composable
fun RecentTimes(timed: TimedStats, formatter: LocalizedFormatter, typography: TextStyles) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (record in timed.recorded.takeLast(14).asReversed()) {
            val minute = record.minute ?: continue
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                AppText(formatter.formatShortDayMonth(record.date), style = typography.body)
                AppText(LocalizedFormatter.formatClock(LocalTime.of(minute / 60 % 24, minute % 60)), style = typography.body,
                    color = if (record.onTime) colors.text else toneColor(Tone.ORANGE))
            }
        }
    }
}

/** A make-up over a window: its balance, what remained owed at the end of each day, its days and its plan periods. */
class MakeupStats(val summary: MakeupPeriod, val chartPoints: List<Pair<LocalDate, Double>>, val calendarDays: List<DayRecord>, val planRows: List<PeriodItem>)

fun makeupStats(schedule: DayContext, a: Activity, start: LocalDate, end: LocalDate): MakeupStats {
    val last = earlierOf(end, schedule.today)
    val points = ArrayList<Pair<LocalDate, Double>>()
    var day = start
    while (!day.isAfter(last)) {
        val item = ActivityPlanKt.buildSummary(schedule.at(day), a, false)
        points += day to maxOf(0.0, item.required - item.done)
        day = day.plusDays(1)
    }
    val summary = makeupSummary(schedule, a, start, last)
    @Suppress("UNCHECKED_CAST")
    return MakeupStats(summary, points, dayRecords(schedule, a, start, last), (summary.periods as List<PeriodItem>))
}

@Composable
fun DebtProgress(strings: LocalizedStrings, formatter: LocalizedFormatter, makeup: MakeupStats) {
    val balance = makeup.summary.balance
    val owed = balance.original + balance.additions + balance.adjustments
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ProgressBar(if (owed > 0) (balance.credited / owed).toFloat().coerceIn(0f, 1f) else 1f, if (balance.remaining > 0) Tone.BLUE else Tone.GREEN)
        AppText(strings.pick("\u0627\u0644\u0645\u0633\u062f\u062f: ", "Repaid: ") + LocalizedFormatter.formatNumber(balance.credited) + " / " + LocalizedFormatter.formatNumber(owed))
        AppText(strings.pick("\u0627\u0644\u0645\u062a\u0628\u0642\u064a: ", "Remaining: ") + LocalizedFormatter.formatNumber(balance.remaining))
    }
}

/** What remained owed at the end of each day of the window. */
@Composable
fun DebtChart(points: List<Pair<LocalDate, Double>>) {
    val top = points.maxOfOrNull { it.second }?.takeIf { it > 0 } ?: 1.0
    val formatter = app.rallevo.ui.currentFormatter()
    StatsSection {
        BarChart(
            ArrayList(points.map { Pair<Number, Tone>(it.second / top, if (it.second > 0) Tone.ORANGE else Tone.GREEN) }),
            ArrayList(points.map { formatter.formatShortDayMonth(it.first) }),
        )
    }
}

/** The window's days, week by week, each in the tone of what was recorded. */
@Composable
fun MakeupCalendar(a: Activity, start: LocalDate, end: LocalDate, days: List<DayRecord>) {
    val colors = LocalAppColors.current
    StatsSection {
        for (week in days.chunked(7)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (day in week) {
                    AppText(day.date.dayOfMonth.toString(), Modifier.weight(1f), null,
                        if (day.amount > 0) toneColor(Tone.GREEN) else colors.muted)
                }
            }
        }
    }
}

/** Each plan period in the window: what it asked and what was done. */
@Composable
fun PlanAdherence(strings: LocalizedStrings, makeup: MakeupStats, planRows: List<PeriodItem>, a: Activity) {
    val formatter = app.rallevo.ui.currentFormatter()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in planRows) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppText(formatter.formatShortDayMonth(row.start) + " \u2013 " + formatter.formatShortDayMonth(row.end), Modifier.weight(1f), null)
                AppText(formatter.formatProgress(row.measure, row.unit, row.done, row.required), Modifier, null, toneColor(row.tone))
            }
        }
    }
}
