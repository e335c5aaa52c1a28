/*
 * Renders the log tab for one activity as a Compose screen. It picks a date window, filters that
 * activity's entries (or the goal plan's entries) by text and, for timed activities, by day
 * result, and reverses them. It then draws a header with a filter action, an optional
 * plan-and-exclusions panel, the selection panel, an export button, a summary line, and one card
 * per day. Window and filter state live in remembered MutableStates that the filter dialog writes
 * directly, and each write recomposes the screen with a new window or list.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.Measure
import app.rallevo.core.Tone
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.ui3.AppText
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalAppTypography
import app.rallevo.ui3.ScreenLocalReads as ScreenLocals

@Composable fun showLogTabContent(activity: Activity) {
    val viewModel = ScreenLocals.currentUser()
    val context = ScreenLocals.currentSchedule()
    val labels = ScreenLocals.currentSettings()
    val formatter = ScreenLocals.currentSession()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The range, custom flag and from/to dates are remembered without a key, so they keep their
    // values when the activity changes; the states keyed by activity.id below are reset instead.
    val range = remember { mutableStateOf(DateRange.WEEK) }
    val custom = remember { mutableStateOf(true) }
    // The default custom start is 29 days before today, so a custom period that was never edited
    // spans 30 days including today.
    val from = remember { mutableStateOf(context.today.minusDays(29)) }
    val to = remember { mutableStateOf(context.today) }
    val ws = context.data.settings.weekStart
    val today = context.today
    // Rolling week: the seven days ending today.
    val window = if (range.value == DateRange.WEEK && custom.value) {
        Period(today.minusDays(6), today)
    } else {
        // Every case other than a custom WEEK is delegated to createPeriod, which also gets the
        // week start and the custom from/to values.
        createPeriod(range.value, today, ws, from.value, to.value)
    }
    // Keyed by activity.id, so the text filter, selection mode, selected ids, details toggle and
    // timed filter all reset when another activity is shown.
    val filterText = remember(activity.id) { mutableStateOf("") }
    val selecting = remember(activity.id) { mutableStateOf(false) }
    val selectedEntries = remember(activity.id) { mutableStateOf(emptySet<String>()) }
    val showDetails = remember(activity.id) { mutableStateOf(false) }
    // True only for TIMED activities; it switches amount matching to formatted durations, enables
    // the result filter and the per-day timed detail, and hides the add button.
    val selectionMode = activity.type == ActivityType.TIMED
    // 0 means no result filter; the predicate below keeps result true for 1, result false for 2,
    // and excused exclusions for any other value.
    val timedFilter = remember(activity.id) { mutableStateOf(0) }
    // True only for GOAL activities; the source list then comes from the plan and may hold entries
    // of other activities.
    val colorStyle = activity.type == ActivityType.GOAL
    val currentVersion = activity.type == ActivityType.MONITOR

    val filter = filterText.value
    val timedFilterValue = timedFilter.value
    // Recomputed only when one of these keys changes; the filter text and timed filter value are
    // read into locals first so that they act as keys.
    val entries = remember(context, activity, window, filter, timedFilterValue) {
        val source = if (colorStyle) {
            context.data.plan().forActivity(activity)
        } else {
            context.getLog(activity.id).entries
        }
        // Entries outside the window are dropped first. A blank query keeps everything else.
        // Otherwise the trimmed query must appear in the note (ignoring case), the date text, the
        // amount, or for goals the linked activity's name. For example, the query " 30 " is
        // trimmed to "30" and matches an amount of 30.0 through its text "30.0".
        source.filter { entry ->
            if (entry.date < window.from || entry.date > window.to) return@filter false
            val query = filterText.value
            val matches = query.isBlank() ||
                entry.note.contains(query.trim(), ignoreCase = true) ||
                entry.date.toString().contains(query.trim()) ||
                (if (selectionMode) formatter.formatDuration(entry.amount.toInt()) else entry.amount.toString())
                    .contains(query.trim()) ||
                (colorStyle &&
                    context.findActivity(entry.accountId)?.name?.contains(query.trim(), ignoreCase = true) == true)
            if (!matches) return@filter false
            // The day result is looked up per entry, so several entries on one day all share that
            // day's verdict.
            if (selectionMode && timedFilter.value != 0) {
                val day = timedDayOf(context, activity, entry.date)
                when (timedFilter.value) {
                    1 -> day.result == true
                    2 -> day.result == false
                    else -> day.exclusion?.excused == true
                }
            } else {
                true
            }
        }.reversed()
    }
    // Only entries that belong to this activity go to the selection panel; the count, the totals,
    // the export and the day cards use the full filtered list.
    val activityEntries = entries.filter { it.activityId == activity.id }
    val config = configOn(activity, window.to)
    if (activity.type == ActivityType.TIMED) Measure.Companion else config.measurement.kind

    Row(verticalAlignment = Alignment.CenterVertically) {
        AppText(
            formatter.formatRange(window.from, window.to),
            Modifier.weight(1f),
            LocalAppTypography.current.body
        )
        IconAction(
            "filter",
            {
                // The filter dialog receives the state holders themselves rather than their
                // values, so its edits recompute the window and the entry list on the next
                // composition.
                openLogFilter(
                    selectedEntries,
                    timedFilter,
                    filterText,
                    range,
                    from,
                    to,
                    custom,
                    context,
                    labels,
                    activity,
                    viewModel,
                    selectionMode
                )
            },
            label = if (labels.isArabic()) "تصفية" else "Filter"
        )
    }
    // The plan-changes toggle is offered only for fixed types, timed, goal and monitor activities.
    if (PlanHelpers.isFixed(activity.type) || selectionMode || colorStyle || currentVersion) {
        ClickableItem(
            label = if (labels.isArabic()) "تغييرات الخطة" else "Plan changes",
            isChecked = showDetails.value,
            onClick = { showDetails.value = !showDetails.value }
        )
        if (showDetails.value) {
            TitledContainer(
                title = if (labels.isArabic()) {
                    "سجل الخطة والاستثناءات"
                } else {
                    "Plan and exclusions"
                }
            ) {
                PlanSummaryPanel(
                    activity = activity,
                    formatter = formatter,
                    isGoal = colorStyle,
                    isTimed = selectionMode,
                    isMonitor = currentVersion,
                    labels = labels,
                    viewModel = viewModel,
                    schedule = context,
                    window = window
                )
            }
        }
    }

    CenteredContent {
        PanelRenderer(
            labels = labels,
            selecting = selecting,
            selected = selectedEntries,
            entries = activityEntries,
            schedule = context,
            activity = activity,
            viewModel = viewModel
        )
    }

    // The export covers only the entries currently visible, after the window and filters,
    // including entries linked from other activities.
    if (colorStyle || currentVersion) {
        PrimaryButton(
            text = if (labels.isArabic()) "تصدير السجل المعروض" else "Export visible records",
            onClick = { exportEntries(viewModel, activity, context, entries, labels) },
            icon = "download"
        )
    }

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Totals of kinds other than done and time join the summary line.
        val totals = sortedTotals(totalsByMeasure(activity, entries))
            .filter { (key, _) -> key.first != Measure.DONE && key.first != Measure.TIME }
            .map { (key, total) -> formatter.formatValue(key.first, key.second, total) }
        // The range, any extra totals and the entry count are joined with " · ". For example, two
        // distance totals and three entries give the range, then the two totals, then the count.
        AppText(
            (listOf(formatter.formatRange(window.from, window.to)) + totals +
                labels.plural(entries.size, "تسجيل", "تسجيلان", "تسجيلات", "تسجيلًا", "1 entry", "entries"))
                .joinToString(" · "),
            Modifier.weight(1f),
            typography.caption,
            colors.mutedText,
            2
        )
        // Fixed and timed activities get no manual add button.
        if (!PlanHelpers.isFixed(activity.type) && !selectionMode) {
            PrimaryButton(
                text = labels.chooseLocalized("إضافة تسجيل", "Add entry"),
                onClick = { openAddEntry(viewModel, activity, window, context) },
                icon = "plus",
                tone = Tone.BLUE
            )
        }
    }

    // An empty list shows a placeholder and returns early, so no day cards are drawn.
    if (entries.isEmpty()) {
        LabeledRow(
            icon = "list",
            title = labels.chooseLocalized("لا تسجيلات في هذه الفترة", "No entries in this period"),
            subtitle = ""
        )
        return
    }
    // groupBy keeps the order of first appearance, so the days follow the reversed entry order.
    for ((date, dayEntries) in entries.groupBy { it.date }) {
        Column(
            modifier = androidx.compose.foundation.layout.a_2.j(Modifier.fillMaxWidth().cardSurface(0f), 14),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only two ordinals build a day summary; every other type leaves it null, so the ring
            // falls back to blue at full progress.
            val summary: Pair<PlanItem, *>? = when (activity.type.ordinal) {
                2 -> {
                    val day = progressDayOf(context, activity, date)
                    Pair(day, summarizeDay(day, context, formatter, emptyList()))
                }
                5 -> {
                    val day = timedDayOf(context, activity, date)
                    Pair(day, summarizeDay(day, context, formatter, emptyList()))
                }
                else -> null
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val tone = summary?.first?.tone ?: Tone.BLUE
                val progress = summary?.first?.progress ?: 1.0
                ProgressIndicator(progress.toFloat(), tone, size = 30, strokeWidth = 3.5.dp)
                AppText(formatter.formatDate(date), Modifier.weight(1f), typography.body, maxLines = 1)
                // The actual/target text is shown only for progress days, and it is left blank
                // when the measure kind is DONE.
                val progressDay = summary?.first as? ProgressDay
                if (progressDay != null) {
                    val kind = progressDay.config.measurement.kind
                    val text = if (kind == Measure.DONE) {
                        ""
                    } else {
                        formatter.formatProgress(kind, progressDay.actual, progressDay.target)
                    }
                    AppText(text, style = typography.body, color = colors.tone(tone).foreground)
                }
                if (date == context.today) {
                    ToneLabel(labels.todayLabel(), Tone.BLUE)
                }
            }
            if (selectionMode) {
                TimedDayDetail(timedDayOf(context, activity, date))
            }
            if (currentVersion) {
                // The reading window is this single date, and only its first reading is shown; a
                // null value is shown as a dash.
                val current = monitorReadings(context, activity, date, date).firstOrNull()
                if (current != null) {
                    val state = current.status
                    ToneLabel(labels.statusLabel(state), statusTone(state))
                    // The config is taken for the card's own date rather than the window end, so
                    // the label and unit match the settings in force that day.
                    val dayConfig = configOn(activity, date)
                    val label = labels.readingLabel(dayConfig.monitor.mode)
                    val measured = current.value?.let {
                        formatter.formatValue(dayConfig.measureKind, dayConfig.unit, it.toDouble())
                    } ?: "—"
                    InfoRow(label, measured)
                }
            }
            for (dayEntry in dayEntries) {
                val note = dayEntry.note
                val unit = dayEntry.unit
                val measure = dayEntry.measure
                // Entries linked from another activity appear as a link row that opens that entry;
                // continue skips them, so they never become selectable.
                if (dayEntry.activityId != activity.id) {
                    val title = context.findActivity(dayEntry.activityId)?.displayName ?: ""
                    val valueText = formatter.formatValue(measure, unit, dayEntry.value)
                    ActionRow(title, valueText, { viewModel.openEntry(dayEntry) }, icon = "link")
                    if (!note.isBlank()) {
                        AppText(dayEntry.note, style = typography.muted)
                    }
                    continue
                }
                // In selection mode each own entry becomes a toggle. The set is replaced with a
                // new set rather than mutated, which lets the state change trigger recomposition.
                if (selecting.value) {
                    val text = "${formatter.formatValue(measure, unit, dayEntry.value)} · $note"
                    val checked = selectedEntries.value.contains(dayEntry.id)
                    ClickableItem(
                        label = text,
                        isChecked = checked,
                        onClick = {
                            selectedEntries.value = if (dayEntry.id in selectedEntries.value) {
                                selectedEntries.value - dayEntry.id
                            } else {
                                selectedEntries.value + dayEntry.id
                            }
                        }
                    )
                } else {
                    LogEntryRow(activity, dayEntry)
                }
            }
        }
    }
}
