/*
 * Renders the Stats tab's practice sections from an activity's adherence statistics: window totals
 * with a comparison to the previous window, per-observation groups, weekday totals, appointment
 * outcomes, a paged bar chart, per-unit amounts and a weekly notes timeline. Most sections take an
 * AdherenceStats plus the shared formatter, strings and styles, and look up the activity's config
 * to pick the tracking mode and unit. Rows that open an entry call the HomeViewModel's
 * openLogEntry with the activity id and the day.
 */
package app.rallevo.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.LogEntry
import app.rallevo.core.Tone
import app.rallevo.ui3.AppColors
import app.rallevo.ui3.AppText
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.TextStyles
import java.time.DayOfWeek
import java.time.LocalDate

// The Stats tab's practice sections (ActivityEditorScreen3.kt) for the counted types and appointments.

/** The window's practice against the previous window's: total, practice days and average a day. */
@Composable
fun PracticeVolume(
    strings: LocalizedStrings, stats: AdherenceStats, a: Activity, period: DateWindow, schedule: DayContext,
    formatter: LocalizedFormatter, previous: AdherenceStats?,
) {
    // The config is taken at the window's end, or at today when the window reaches past today, so
    // totals use the mode and unit in force on the last day that can have practice.
    val config = configAt(a, earlierOf(period.end, schedule.today))
    // Only days with an amount above zero count as practice days; days recorded as zero are still
    // entries.
    val practiceDays = stats.entries.count { it.amount > 0 }
    // The average divides by every entry in the window, not by practice days: a total of 30 over
    // 10 entries gives 3.0 even if only 5 days had practice. The empty check avoids a division by
    // zero.
    val average = if (stats.entries.isEmpty()) 0.0 else stats.practiceTotal / stats.entries.size
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        StatLine(strings.pick("\u0627\u0644\u0645\u062c\u0645\u0648\u0639", "Total"), formatter.formatAmount(config.trackingMode, config.unit, stats.practiceTotal))
        StatLine(strings.pick("\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0629", "Practice days"), practiceDays.toString())
        StatLine(strings.pick("\u0627\u0644\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u064a\u0648\u0645\u064a", "Daily average"), formatter.formatAmount(config.trackingMode, config.unit, average))
        if (previous != null) {
            // A signed change, for example 40 now against 55 before gives −15. The sign is written
            // separately and only the magnitude is formatted, so a drop shows as "−15" and no
            // change shows as "+0".
            val change = stats.practiceTotal - previous.practiceTotal
            StatLine(
                strings.pick("\u0645\u0642\u0627\u0631\u0646\u0629 \u0628\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629", "Compared with the previous period"),
                (if (change >= 0) "+" else "\u2212") + formatter.formatAmount(config.trackingMode, config.unit, Math.abs(change)),
            )
        }
    }
}

/**
 * Puts the label at the start and the value at the end of one full-width row.
 */
@Composable
private fun StatLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(label)
        AppText(value)
    }
}

/** The window's recorded entries that carry an observation, by that observation. */
fun practiceByGroup(schedule: DayContext, a: Activity, start: LocalDate, end: LocalDate): Map<String, List<LogEntry>> =
    schedule.logFor(a.id).entries
        .filter { !it.date.isBefore(start) && !it.date.isAfter(end) && !it.observation.isNullOrEmpty() }
        .groupBy { it.observation!! }

/** One group's entries, newest first; tapping one opens it in the log. */
@Composable
fun GroupPractice(
    items: List<LogEntry>, strings: LocalizedStrings, sheets: HomeViewModel, a: Activity, schedule: DayContext,
    group: String, formatter: LocalizedFormatter,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The header sums the raw amounts of the group's entries and formats them as a plain
        // number without a unit, even if entries were recorded in different units.
        AppText(strings.pick("\u0627\u0644\u0645\u062c\u0645\u0648\u0639: ", "Total: ") + LocalizedFormatter.formatNumber(items.sumOf { it.amount }) + " \u00b7 " + group)
        for (entry in items.sortedByDescending { it.date }) {
            // Each row uses the config in force on that entry's own day. The entry's recorded
            // measure and unit override it when present.
            val config = configAt(a, entry.date)
            Row(Modifier.fillMaxWidth().clickable { sheets.openLogEntry(a.id, entry.date) }, horizontalArrangement = Arrangement.SpaceBetween) {
                AppText(formatter.formatDate(entry.date, schedule.today))
                AppText(formatter.formatAmount(entry.recordedMeasure ?: config.trackingMode, entry.recordedUnit ?: config.unit, entry.amount))
            }
        }
    }
}

/** The practice recorded on each weekday of the window, from the week's first day. */
@Composable
fun PracticeWeekdayChart(stats: AdherenceStats, formatter: LocalizedFormatter, strings: LocalizedStrings, weekStart: DayOfWeek) {
    // The seven weekdays starting at weekStart. DayOfWeek.plus wraps around, so SUNDAY gives
    // SUNDAY through SATURDAY.
    val days = (0L until 7L).map { weekStart.plus(it) }
    // Each weekday's total adds the entries of all weeks in the window that fall on that weekday.
    val totals = days.map { day -> stats.entries.filter { it.date.dayOfWeek == day }.sumOf { it.amount } }
    val best = totals.maxOrNull() ?: 0.0
    // Every bar equal to the highest total is green, so ties are all green. When all totals are
    // zero, every bar stays blue. Labels are the first three characters of the full weekday name.
    BarChart(
        ArrayList(totals.map { Pair<Number, Tone>(it, if (it > 0 && it == best) Tone.GREEN else Tone.BLUE) }),
        ArrayList(days.map { formatter.formatWeekdayFull(it).take(3) }),
    )
}

/** An appointment's days in the window, newest first, with what was recorded; tapping one opens it. */
@Composable
fun AppointmentList(strings: LocalizedStrings, days: List<DayRecord>, sheets: HomeViewModel) {
    // The formatter is read from currentFormatter here rather than passed in like in the other
    // sections.
    val formatter = app.rallevo.ui.currentFormatter()
    // Rest days are dropped, both from the count in the header and from the list.
    val held = days.filter { it.kind != DayKind.REST }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(strings.pick("\u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f", "Appointments") + " (${held.size})")
        // A reversed view of the held days, so the list runs newest first when the days come
        // oldest first.
        for (day in held.asReversed()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                AppText(formatter.formatDate(day.date))
                AppText(
                    when (day.kind) {
                        DayKind.COMPLETE -> strings.pick("\u062d\u0636\u0631", "Attended")
                        DayKind.PARTIAL -> strings.pick("\u062c\u0632\u0626\u064a", "Partial")
                        else -> strings.pick("\u0641\u0627\u062a", "Missed")
                    },
                )
            }
        }
    }
}

/**
 * A page of entries as bars against the page's scale, the goal of each day as a marker; the
 * arrows page through the entries, and tapping a bar opens that day in the log.
 */
@Composable
fun EntryChart(
    formatter: LocalizedFormatter, pageEntries: List<DayRecord>, typography: TextStyles, selected: MutableState<DayEntry?>,
    pages: List<List<DayRecord>>, maxValue: Double, mode: TrackingMode, a: Activity, sheets: HomeViewModel,
    strings: LocalizedStrings, page: Int, onPage: (Int) -> Unit, config: Config, stats: AdherenceStats, colors: AppColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Bar heights and goal markers are fractions of maxValue. An amount of 15 against a
        // maxValue of 20 draws a bar at 0.75. A day without a goal gets a marker at 0. Tapping a
        // bar clears the selected entry before opening that day in the log.
        BarChart(
            ArrayList(pageEntries.map { Pair<Number, Tone>(it.amount / maxValue, toneOf(it.kind)) }),
            ArrayList(pageEntries.map { formatter.formatShortDayMonth(it.date) }),
            markers = pageEntries.map { ((it.goal ?: 0.0) / maxValue).toFloat() },
            onBarClick = { index ->
                selected.value = null
                sheets.openLogEntry(a.id, pageEntries[index].date)
            },
        )
        // When there is no previous or next page, an empty text takes the arrow's place, so
        // SpaceBetween keeps the page label in the middle.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (page > 0) AppIconButton("chevron-left", onClick = { onPage(page - 1) }, autoMirror = true) else AppText("")
            // The page label is 1-based: page 0 of 3 reads "1 / 3".
            AppText("${page + 1} / ${pages.size}", style = typography.caption, color = colors.muted)
            if (page < pages.lastIndex) AppIconButton("chevron-right", onClick = { onPage(page + 1) }, autoMirror = true) else AppText("")
        }
        // The total is the whole window's practiceTotal, not just the current page, formatted in
        // the given mode with the config's unit.
        AppText(
            strings.pick("\u0627\u0644\u0645\u062c\u0645\u0648\u0639: ", "Total: ") + formatter.formatAmount(mode, config.unit, stats.practiceTotal),
            style = typography.caption,
            color = colors.muted,
        )
    }
}

/**
 * An exhaustive when with no else branch, so adding a DayKind requires a tone here.
 */
private fun toneOf(kind: DayKind): Tone = when (kind) {
    DayKind.COMPLETE -> Tone.GREEN
    DayKind.PARTIAL -> Tone.ORANGE
    DayKind.MISSED -> Tone.RED
    DayKind.REST -> Tone.BLUE
}

/** What was recorded in each measure and unit. */
@Composable
fun MetricBreakdown(
    breakdown: Map<Pair<TrackingMode, String?>, Double>, strings: LocalizedStrings, formatter: LocalizedFormatter,
    stats: AdherenceStats, metricKeys: Set<Pair<TrackingMode, String?>>, typography: TextStyles, colors: AppColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(strings.pick("\u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0627\u0644\u0645\u0633\u062c\u0644\u0629", "Recorded amounts"), style = typography.title)
        // A dash stands in when nothing was recorded.
        if (breakdown.isEmpty()) AppText("\u2014", style = typography.body, color = colors.muted)
        for ((key, amount) in breakdown) {
            // The label is the unit, or the lowercased mode name when the key has no unit. In that
            // case an empty unit is passed to the formatter.
            StatLine(key.second ?: key.first.name.lowercase(), formatter.formatAmount(key.first, key.second ?: "", amount))
        }
        // The note appears only when more than one mode and unit pair was recorded.
        if (metricKeys.size > 1) {
            AppText(strings.pick("\u0628\u0623\u0643\u062b\u0631 \u0645\u0646 \u0648\u062d\u062f\u0629", "Recorded in several units"), style = typography.caption, color = colors.muted)
        }
    }
}

/** The days with a note, newest first, each under its week. */
@Composable
fun NotesTimeline(
    stats: AdherenceStats, weekStart: DayOfWeek, schedule: DayContext, formatter: LocalizedFormatter,
    strings: LocalizedStrings, typography: TextStyles, colors: AppColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Holds the week start of the last header shown, so a header is emitted only when the week
        // changes.
        var week: LocalDate? = null
        for (day in stats.timeline.filter { it.note != null }) {
            // A day is mapped to the weekStart on or before it: with a Monday start, a Wednesday
            // maps to the Monday two days earlier.
            val start = day.date.with(java.time.temporal.TemporalAdjusters.previousOrSame(weekStart))
            // Headers follow the timeline's order. If days of one week are not next to each other,
            // that week's header appears again.
            if (start != week) {
                week = start
                AppText(strings.pick("\u0623\u0633\u0628\u0648\u0639 ", "Week of ") + formatter.formatShortDayMonth(start), style = typography.caption, color = colors.muted)
            }
            AppText(formatter.formatDate(day.date, schedule.today), style = typography.body)
            // The note is non-null here because of the filter above.
            AppText(day.note!!, style = typography.body)
        }
    }
}
