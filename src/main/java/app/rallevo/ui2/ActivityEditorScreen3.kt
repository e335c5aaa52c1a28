/*
 * Draws the statistics tab of the activity editor and parses numbers typed with Western or
 * Arabic-Indic digits. StatsTab keeps the selected range, an anchor date and custom bounds in
 * Compose state, and turns them into a period on every recomposition. The period then feeds
 * loaders such as rememberLoaded, adherenceStats and timedStats. GOAL, APPOINTMENT, TIMED, MONITOR
 * and MAKEUP each get their own layout and return early. All other types fall through to the
 * shared rate, streak, volume, entry and timeline sections. parseLocalizedNumber stands alone and
 * turns ambiguous or malformed digit grouping into null.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import app.rallevo.core.ActivityType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.dates.monthEnd
import app.rallevo.ui3.AppText
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalAppTypography
import app.rallevo.ui.currentFormatter
import app.rallevo.ui.currentSchedule
import app.rallevo.ui.currentSheetHost
import app.rallevo.ui.currentStrings
import kotlin.math.max

/**
 * Shows statistics for one activity over a chosen period. Each section is computed from the same
 * period value. A branch that gets null from rememberLoaded returns at once, so nothing below it
 * is drawn in that composition.
 */
@Composable
fun StatsTab(a: Activity) {
    val schedule = currentSchedule()
    val strings = currentStrings()
    val formatter = currentFormatter()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The state object is kept as well as the delegate because DateNudgeAction needs the object
    // itself, together with anchor. The range starts at MONTH.
    val rangeState = remember { mutableStateOf(DateRange.MONTH) }
    var range by rangeState
    // The anchor is keyed on a.id, so opening another activity resets it to today. Range and the
    // custom bounds have no key, so they keep their values.
    val anchor = remember(a.id) { mutableStateOf(schedule.today()) }
    // The default custom window runs from today minus 29 days to today, which is 30 days counting
    // both ends.
    var customStart by remember { mutableStateOf(schedule.today().minusDays(29)) }
    var customEnd by remember { mutableStateOf(schedule.today()) }
    val weekStart = schedule.program.settings.weekStart
    // The period is rebuilt on every recomposition, so any change to range, anchor or the custom
    // bounds moves every section below it.
    val period = periodFor(range, anchor.value, weekStart, customStart, customEnd)
    val sheets = currentSheetHost()
    // Only GOAL and MONITOR activities are offered the DAY range. The other types start their list
    // at WEEK.
    val goalLike = a.type in arrayOf(ActivityType.GOAL, ActivityType.MONITOR)
    val modes = if (goalLike) {
        listOf(DateRange.DAY, DateRange.WEEK, DateRange.MONTH, DateRange.YEAR, DateRange.CUSTOM)
    } else {
        listOf(DateRange.WEEK, DateRange.MONTH, DateRange.YEAR, DateRange.CUSTOM)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppText(periodLabel(range, period, formatter), Modifier.weight(1f), typography.title)
        AppIconButton(
            "filter",
            onClick = {
                showRangeFilter(sheets, modes, range, customStart, customEnd, schedule, formatter, strings, a) { newRange, start, end ->
                    range = newRange
                    customStart = start
                    customEnd = end
                }
            },
            contentDescription = if (strings.isArabic) "\u062a\u0635\u0641\u064a\u0629" else "Filter",
        )
    }
    // Previous/next navigation for the period types that are browsed step by step
    if ((isCounted(a.type) || a.type in listOf(ActivityType.TIMED, ActivityType.APPOINTMENT, ActivityType.GOAL, ActivityType.MONITOR)) &&
        range != DateRange.CUSTOM
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppIconButton("chevron-right", onClick = { app.rallevo.ui3.DateNudgeAction(rangeState, anchor, 0).a() }, autoMirror = true)
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                AppText(periodLabel(range, period, formatter), style = typography.title)
            }
            // Stepping forward is only offered while the next period has already begun
            if (shiftAnchor(range, anchor.value, 1) <= schedule.today()) {
                AppIconButton("chevron-left", onClick = { app.rallevo.ui3.DateNudgeAction(rangeState, anchor, 1).a() }, autoMirror = true)
            }
        }
    }
    if (a.type == ActivityType.GOAL) {
        GoalStats(a, period)
        return
    }
    if (a.type == ActivityType.APPOINTMENT) {
        // Appointments show a summary and a weekday chart, then return before the generic
        // sections.
        val appointments = rememberLoaded(schedule, a, period) { appointmentStats(schedule, a, period) } ?: return
        AppointmentSummary(appointments)
        StatsSection(if (strings.isArabic) "\u062d\u0633\u0628 \u064a\u0648\u0645 \u0627\u0644\u0623\u0633\u0628\u0648\u0639" else "By weekday") {
            AppointmentWeekdayChart(appointments, formatter, strings)
        }
        return
    }
    if (a.type == ActivityType.TIMED) {
        val timed = rememberLoaded(schedule, a, period) { timedStats(schedule, a, period) } ?: return
        TimedSummary(timed)
        // The end date is capped at the earlier of the period end and today before the per-period
        // figures are computed.
        TimeAdherenceSection(remember(schedule, a, period) { ActivityViews.periodStats(schedule, a, period.start, earlierOf(period.end, schedule.today)) })
        // Consistency and the previous period's figures may still be null here. They are passed on
        // as nullable values rather than ending the tab.
        val consistency = rememberLoaded(schedule, a, period) { timedConsistency(schedule, a, period) }
        // Range is part of the key because previousRange depends on it as well as on the period.
        val previousTimed = rememberLoaded(schedule, a, period, range) {
            timedStats(schedule, a, previousRange(range, period, weekStart))
        }
        StatsSection(
            if (strings.isArabic) {
                "\u0627\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631\u064a\u0629 \u0648\u0627\u0644\u0645\u0642\u0627\u0631\u0646\u0629"
            } else {
                "Consistency and comparison"
            }
        ) {
            TimedConsistencyCard(consistency, strings, previousTimed, a, period, schedule, formatter, timed)
        }
        StatsSection(
            if (strings.isArabic) {
                "\u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u062d\u0633\u0628 \u064a\u0648\u0645 \u0627\u0644\u0623\u0633\u0628\u0648\u0639"
            } else {
                "Adherence by weekday"
            }
        ) {
            TimedWeekdayChart(timed, formatter, strings)
        }
        StatsSection(
            if (strings.isArabic) {
                "\u0622\u062e\u0631 14 \u062a\u0648\u0642\u064a\u062a\u064b\u0627 \u0645\u0633\u062c\u0644\u0627\u064b"
            } else {
                "Last 14 recorded times"
            }
        ) {
            RecentTimes(timed, formatter, typography)
        }
        return
    }
    if (a.type == ActivityType.MONITOR) {
        // The comparison period comes from previousRange, the same helper the TIMED and counted
        // branches use.
        MonitorStats(a, period, comparison = previousRange(range, period, weekStart))
        return
    }
    // Adherence figures for every remaining type. MAKEUP also needs them loaded before it takes
    // its own branch.
    val stats = rememberLoaded(schedule, a, period) { adherenceStats(schedule, a, period) } ?: return
    // A period counts as ended only when its last day is strictly before today. A period ending
    // today is still open.
    val periodEnded = period.end < schedule.today()
    val showsConsistency = isCounted(a.type) || a.type == ActivityType.APPOINTMENT
    // MAKEUP activities show debt progress, a chart and a calendar, then return before the
    // consistency and volume sections.
    if (a.type == ActivityType.MAKEUP) {
        val makeup = remember(schedule, a, period) { makeupStats(schedule, a, period.start, period.end) }
        StatsSection(if (strings.isArabic) "\u062a\u0642\u062f\u0645 \u0633\u062f\u0627\u062f \u0627\u0644\u062f\u064a\u0646" else "Debt repayment") {
            DebtProgress(strings, formatter, makeup)
        }
        DebtChart(makeup.chartPoints)
        MakeupCalendar(a, period.start, period.end, makeup.calendarDays)
        val planRows = makeup.planRows
        // The plan section appears only when at least one plan row exists.
        if (planRows.isNotEmpty()) {
            StatsSection(
                if (strings.isArabic) "\u0627\u0644\u0648\u0641\u0627\u0621 \u0628\u062d\u0635\u0635 \u0627\u0644\u062e\u0637\u0629" else "Plan adherence"
            ) {
                PlanAdherence(strings, makeup, planRows, a)
            }
        }
        return
    }
    val entries = stats.entries
    if (showsConsistency) {
        // The header is collapsed by default and resets when the activity changes. The thirty-day
        // and monthly loads sit inside the expanded block, so they run only while it is open.
        val expanded = remember(a.id) { mutableStateOf(false) }
        CollapsibleHeader(
            if (strings.isArabic) {
                "\u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0645 \u062e\u0644\u0627\u0644 30 \u064a\u0648\u0645\u064b\u0627"
            } else {
                "30-day consistency"
            },
            expanded.value,
            onToggle = { expanded.value = !expanded.value },
        )
        if (expanded.value) {
            val recent = rememberLoaded(schedule, a) { thirtyDayStats(schedule, a) }
            if (recent != null) {
                // With zero days there is no rate to show, so a fixed message replaces the
                // percentage.
                val summary = if (recent.dayCount == 0) {
                    strings.pick("\u0644\u0627 \u0623\u064a\u0627\u0645 \u0644\u0639\u0631\u0636\u0647\u0627 \u0628\u0639\u062f", "No days to show yet")
                } else {
                    val recentCounts = recent.counts
                    "${percentOf(recentCounts.rate)}% \u00b7 " + strings.daysOf(recentCounts.completed, recent.dayCount)
                }
                AppText(summary, style = typography.title)
            }
            val months = rememberLoaded(schedule, a) { monthlyStats(schedule, a) }
            if (months != null) {
                // There is one row per month. The bar's colour depends on the weighted rate, the
                // day count, whether the month ended before today, and the schedule thresholds.
                for ((month, monthStats) in months) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        AppText(formatter.monthName(month.month), Modifier.weight(0.8f), typography.body)
                        ProgressBar(
                            monthStats.weightedRate.toFloat(),
                            statusColorFor(monthStats.weightedRate, monthStats.dayCount, monthEnd(month) < schedule.today(), schedule.thresholds()),
                            Modifier.weight(1f),
                        )
                        AppText(
                            if (monthStats.dayCount == 0) "\u2014" else DisplayFormatter.percent(monthStats.weightedRate),
                            style = typography.body,
                        )
                    }
                }
            }
        }
        // Two rings follow: plain completion rate from counts, and the weighted rate that credits
        // partial work. Both show as empty when the period has no days.
        val counts = stats.counts
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(
                Modifier.weight(1f).statCard(20.dp).padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PercentRing(
                    percentOf(counts.rate),
                    counts.rate.toFloat(),
                    statusColorFor(counts.rate, stats.dayCount, periodEnded, schedule.thresholds()),
                    48f,
                    4.8f,
                    empty = stats.dayCount == 0,
                )
                Column {
                    AppText(strings.completionRateLabel, style = typography.body, maxLines = 2)
                    AppText(strings.daysOf(counts.completed, stats.dayCount), style = typography.caption, color = colors.muted, maxLines = 1)
                }
            }
            Row(
                Modifier.weight(1f).statCard(20.dp).padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fully completed period keeps its colour even if the weighted rate says otherwise
                PercentRing(
                    percentOf(stats.weightedRate),
                    stats.weightedRate.toFloat(),
                    statusColorFor(if (counts.rate >= 1.0) 1.0 else stats.weightedRate, stats.dayCount, periodEnded, schedule.thresholds()),
                    48f,
                    4.8f,
                    empty = stats.dayCount == 0,
                )
                Column {
                    AppText(strings.weightedRateLabel, style = typography.body, maxLines = 2)
                    AppText(
                        strings.pick("\u064a\u0634\u0645\u0644 \u0627\u0644\u062c\u0632\u0626\u064a", "Includes partial work"),
                        style = typography.caption,
                        color = colors.muted,
                        maxLines = 1,
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Day records are computed once and shared by the click handlers of all three tiles.
            val days = remember(schedule, a, period) { dayRecords(schedule, a, period.start, period.end) }
            StatTile(
                counts.completed.toString(),
                strings.pick("\u0645\u0643\u062a\u0645\u0644", "Complete"),
                Modifier.weight(1f).clickableCard(onClick = { openCompletedDays(sheets, strings, days) }),
                color = Tone.GREEN,
            )
            // Partial days are coloured orange only when there is at least one. Otherwise the tile
            // takes no colour.
            StatTile(
                counts.partial.toString(),
                strings.pick("\u062c\u0632\u0626\u064a", "Partial"),
                Modifier.weight(1f).clickableCard(onClick = { openPartialDays(sheets, strings, days) }),
                color = if (counts.partial > 0) Tone.ORANGE else null,
            )
            // Missed days are derived, not stored. With total 30, completed 20 and partial 4, the
            // tile shows 6 and is coloured red.
            StatTile(
                (counts.total - counts.completed - counts.partial).toString(),
                strings.pick("\u0641\u0627\u062a\u062a", "Missed"),
                Modifier.weight(1f).clickableCard(onClick = { openMissedDays(sheets, strings, days) }),
                color = if (counts.total - counts.completed - counts.partial > 0) Tone.RED else null,
            )
        }
        if (isCounted(a.type)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Streaks are counted in periods when the configuration at the capped end date has
                // a period length. Otherwise they are counted in days.
                val streakUnit = if (isCounted(a.type) &&
                    periodLength(a, configAt(a, earlierOf(period.end, schedule.today()))) != null
                ) {
                    if (strings.isArabic) "\u0641\u062a\u0631\u0629" else "periods"
                } else {
                    strings.daysUnit
                }
                StatTile(
                    stats.bestStreak.toString(),
                    strings.pick("\u0623\u0641\u0636\u0644 \u0633\u0644\u0633\u0644\u0629", "Best streak"),
                    Modifier.weight(1f),
                    streakUnit,
                    Tone.BLUE,
                )
                StatTile(
                    stats.currentStreak.toString(),
                    strings.pick("\u0627\u0644\u0633\u0644\u0633\u0644\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629", "Current streak"),
                    Modifier.weight(1f),
                    streakUnit,
                    Tone.TEAL,
                )
                if (a.type == ActivityType.FIXED) {
                    // Rest days are counted from the entries, and only FIXED activities show this
                    // tile.
                    StatTile(entries.count { it.kind == DayKind.REST }.toString(), strings.restDaysLabel, Modifier.weight(1f))
                }
            }
        }
    }
    if (isCounted(a.type)) {
        // These are the previous period's figures, which PracticeVolume uses alongside the current
        // stats.
        val previous = rememberLoaded(schedule, a, period, range) {
            adherenceStats(schedule, a, previousRange(range, period, weekStart))
        }
        StatsSection(if (strings.isArabic) "\u062d\u062c\u0645 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0629" else "Practice volume") {
            PracticeVolume(strings, stats, a, period, schedule, formatter, previous)
        }
        // Practice grouped by key. toSortedMap orders the sections by the keys' natural order.
        val grouped = remember(schedule, a, period) { practiceByGroup(schedule, a, period.start, period.end) }
        for ((group, items) in grouped.toSortedMap()) {
            StatsSection(strings.groupTitle(group)) {
                GroupPractice(items, strings, sheets, a, schedule, group, formatter)
            }
        }
        // The weekday distribution is skipped when no practice was recorded in the period.
        if (stats.practiceTotal > 0) {
            StatsSection(
                if (strings.isArabic) {
                    "\u062a\u0648\u0632\u064a\u0639 \u0627\u0644\u0645\u0645\u0627\u0631\u0633\u0629 \u0639\u0644\u0649 \u0623\u064a\u0627\u0645 \u0627\u0644\u0623\u0633\u0628\u0648\u0639"
                } else {
                    "Practice by weekday"
                }
            ) {
                PracticeWeekdayChart(stats, formatter, strings, weekStart)
            }
        }
        // The window's goal periods (the first commit's period history, PanelRenderer kind 6): a bar's tap opens that period's entries.
        val periods = remember(schedule, a, period) {
            // Report rows for this activity alone are flattened into their details and
            // complementary items. Only commitments whose item is a PeriodItem are kept.
            buildReport(schedule, period.start, period.end, setOf(a.id)).rows.flatMap { (it as ReportRow).details + it.complementary }.map { it as Commitment }.filter { it.item is PeriodItem }
        }
        // No section is drawn when the window contains no goal periods.
        if (periods.isNotEmpty()) StatsSection {
            // The renderer's selection state starts at null and is kept per activity.
            app.rallevo.ui3.PanelRenderer(periods, strings, sheets, a, schedule, remember(a.id) { mutableStateOf<Any?>(null) }, formatter)
                .f(null, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }
    if (a.type == ActivityType.APPOINTMENT) {
        val days = remember(schedule, a, period) { dayRecords(schedule, a, period.start, period.end) }
        StatsSection {
            AppointmentList(strings, days, sheets)
        }
    }
    // Configuration is read at the capped end date, so a period reaching into the future uses
    // today's settings.
    val config = configAt(a, earlierOf(period.end, schedule.today()))
    val mode = config.trackingMode
    // DONE and TIME keys are dropped from the breakdown, leaving only the other tracking modes.
    val breakdown = stats.breakdown.filterKeys { !listOf(TrackingMode.DONE, TrackingMode.TIME).contains(it.first) }
    // Each entry contributes the metric key of the configuration that held on its own date. This
    // lets a unit or mode change inside the period show up as more than one key.
    val metricKeys = entries.map { entry ->
        val entryConfig = configAt(a, entry.date)
        metricKey(entryConfig.trackingMode, entryConfig.unit)
    }.toSet() + breakdown.keys
    // The chart is used only when entries exist, the current mode is not DONE, and every entry and
    // breakdown key shares a single metric.
    if (entries.isNotEmpty() && mode != TrackingMode.DONE && metricKeys.size == 1) {
        // Entries are shown as a chart, seven per page, starting on the latest page
        val pages = entries.chunked(7)
        // Keying on pages.size sends the view back to the last page whenever the page count
        // changes.
        var page by remember(a.id, period, pages.size) { mutableStateOf(pages.lastIndex) }
        val pageEntries = pages[page]
        // The selected entry is cleared whenever the page changes.
        val selected = remember(a.id, period, page) { mutableStateOf<DayEntry?>(null) }
        val goalMax = pageEntries.mapNotNull { it.goal }.maxOrNull()
        // The scale is the larger of the biggest amount on the page and the largest goal, with a
        // floor of 1e-06. Amounts up to 4.0 with a goal of 5.0 give 5.0. All-zero amounts with no
        // goals give 1e-06.
        val maxValue = max(pageEntries.maxOf { it.amount }, max(goalMax ?: 0.0, 1e-06))
        StatsSection(strings.entriesTitle) {
            EntryChart(formatter, pageEntries, typography, selected, pages, maxValue, mode, a, sheets, strings, page, { page = it }, config, stats, colors)
        }
    } else if (breakdown.isEmpty() && showsConsistency) {
        // Nothing further to show for this case
    } else {
        // Every other case, including several metric keys or DONE mode with non-done metrics,
        // falls back to the per-metric breakdown.
        StatsSection {
            MetricBreakdown(breakdown, strings, formatter, stats, metricKeys, typography, colors)
        }
    }
    if (showsConsistency) {
        // The notes timeline appears only when at least one timeline item has a note.
        if (stats.timeline.any { it.note != null }) {
            StatsSection(strings.timelineTitle) {
                NotesTimeline(stats, weekStart, schedule, formatter, strings, typography, colors)
            }
        }
    }
}

/**
 * Parses a trimmed decimal string and returns null for ambiguous grouping, malformed Arabic
 * thousands separators, unparsable text, or a result that is NaN or infinite.
 */
fun parseLocalizedNumber(s: String): Double? {
    val input = s.trim()
    val commaCount = input.count { it == ',' || it == '\u060C' }
    // Exactly one comma, Latin or Arabic, is treated as a possible thousands separator. Two or
    // more commas skip this check and go on to the later steps.
    if (commaCount == 1) {
        val separator = if (input.contains(',')) ',' else '\u060C'
        val suffix = input.substringAfter(separator)
        // The test counts characters after the separator, not digits. So "1,234" is rejected as
        // ambiguous, while "1,5" passes this step.
        val grouped = suffix.length == 3
        if (grouped) {
            // A single separator followed by three digits is ambiguous unless the whole part is zero
            val wholePart = input.substringBefore(separator)
            // A whole part of zero, such as "0,500", is allowed through. A nonzero run of digits
            // in any script makes the input ambiguous and returns null.
            if (wholePart.isNotEmpty() && wholePart.all(Char::isDigit) && normalizeArabicDigits(wholePart).toIntOrNull() != 0) return null
        }
    }
    // This matches one to three digits, then one or more groups made of the Arabic thousands
    // separator and exactly three digits. An optional fraction may follow, starting with a period
    // or the Arabic decimal separator.
    val groupedPattern = Regex("[0-9\u0660-\u0669\u06F0-\u06F9]{1,3}(\u066C[0-9\u0660-\u0669\u06F0-\u06F9]{3})+(?:[.\u066B][0-9\u0660-\u0669\u06F0-\u06F9]+)?")
    // If the Arabic thousands separator appears anywhere, the whole input must match the grouping
    // pattern. For example, a separator followed by only two digits returns null.
    if ('\u066C' in input && !groupedPattern.matches(input)) return null
    // Thousands separators are removed before the digits are normalized, so a valid grouped number
    // reaches parsing as plain digits.
    val normalized = normalizeArabicDigits(input.replace("\u066C", ""))
    return normalized.toDoubleOrNull()?.takeIf { it.isFinite() }
}
