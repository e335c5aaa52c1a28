package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.LogEntry
import app.rallevo.core.Measure
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LogRecord
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.time.LocalDate

// The log tab's names (ActivityEditorScreen16) for what the other files hold under theirs.

/** The window of days from [from] to [to], both included. */
fun Period(from: LocalDate, to: LocalDate): DateWindow = DateWindow(from, to)

/** The data's index of entries by activity and goal. */
fun AppData.plan(): DataIndex = summary

/** The entries a goal counts (its own and those of the activities it links), as the index gives them. */
fun DataIndex.forActivity(activity: Activity): List<LogEntry> = entriesFor(activity)

/** The id of the activity an entry was logged on. */
val LogEntry.activityId: String get() = accountId

/** The unit text, measure and amount the entry was recorded with. */
val LogEntry.unit: String get() = recordedUnit

val LogEntry.measure: Measure get() = recordedMeasure

val LogEntry.value: Double get() = amount

/** An activity's name as lists show it. */
val Activity.name: String get() = title

val Activity.displayName: String get() = title

/** A card's surface with the given corner radius ([cardContainer]). */
@androidx.compose.runtime.Composable
fun androidx.compose.ui.Modifier.cardSurface(radius: Float): androidx.compose.ui.Modifier = cardContainer(radius)

@androidx.compose.runtime.Composable
fun androidx.compose.ui.Modifier.cardSurface(radius: Int): androidx.compose.ui.Modifier = cardContainer(radius.toFloat())

/** A day's progress ring of the tone ([ToneRing]). */
@androidx.compose.runtime.Composable
fun ProgressIndicator(progress: Float, tone: app.rallevo.core.Tone, size: Int, strokeWidth: androidx.compose.ui.unit.Dp) =
    ToneRing(progress, tone, androidx.compose.ui.Modifier, size.toFloat(), strokeWidth.value)

/** A label and its value on one line ([ActivityViews.InfoRow]). */
@androidx.compose.runtime.Composable
fun InfoRow(label: String, value: String) = ActivityViews.InfoRow(label, value)

/** A tappable row with an icon, a title and a value ([DetailRow]). */
@androidx.compose.runtime.Composable
fun ActionRow(title: String, value: String?, onClick: () -> Unit, icon: String) = DetailRow(icon, title, value, onClick)

/** Opens the entry's sheet (the activity it was logged on, its day, the entry itself). */
fun HomeViewModel.openEntry(entry: LogEntry) {
    sheetStack.add(LogRecord(entry.accountId, entry.date, entry.entryId))
}

/**
 * A count with its noun: in Arabic the singular, the dual, the plural of three to ten and the
 * form for eleven and more; in English the singular phrase for one and the plural noun otherwise.
 */
fun LocalizedStrings.plural(count: Int, one: String, two: String, few: String, many: String, englishOne: String, englishMany: String): String =
    if (isArabic) {
        when {
            count == 1 -> one
            count == 2 -> two
            count % 100 in 3..10 -> "$count $few"
            else -> "$count $many"
        }
    } else if (count == 1) englishOne else "$count $englishMany"

/** The main (filled) action of a panel, in the tone's colour (blue when none is given). */
@androidx.compose.runtime.Composable
fun PrimaryButton(text: String, onClick: () -> Unit, icon: String? = null, tone: app.rallevo.core.Tone? = null) {
    val fill = toneColor(tone ?: app.rallevo.core.Tone.BLUE)
    androidx.compose.foundation.layout.Row(
        androidx.compose.ui.Modifier.pressScaleClickable(onClick = onClick)
            .clip(androidx.compose.foundation.shape.CircleShape)
            .background(fill, androidx.compose.foundation.shape.CircleShape)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp, androidx.compose.ui.Alignment.CenterHorizontally),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (icon != null) app.rallevo.ui3.AppIcon(icon, null, 16.dp, androidx.compose.ui.graphics.Color.White)
        androidx.compose.material3.Text(text, style = app.rallevo.ui3.LocalTextStyles.current.body, color = androidx.compose.ui.graphics.Color.White, maxLines = 1)
    }
}

/** The log's plan history and exclusions ([app.rallevo.ui3.PlanSummaryPanel], the compiled panel body). */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.layout.ColumnScope.PlanSummaryPanel(
    activity: Activity, formatter: LocalizedFormatter, isGoal: Boolean, isTimed: Boolean, isMonitor: Boolean,
    labels: LocalizedStrings, viewModel: HomeViewModel, schedule: DayContext, window: DateWindow,
) {
    app.rallevo.ui3.PlanSummaryPanel(activity, formatter, isGoal, isTimed, isMonitor, labels, viewModel, schedule, window)
        .f(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/** The log's selection pills ([app.rallevo.ui3.PanelRenderer], kind 4). */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.layout.RowScope.PanelRenderer(
    labels: LocalizedStrings, selecting: androidx.compose.runtime.MutableState<Boolean>,
    selected: androidx.compose.runtime.MutableState<Set<String>>, entries: List<LogEntry>, schedule: DayContext,
    activity: Activity, viewModel: HomeViewModel,
) {
    app.rallevo.ui3.PanelRenderer(labels, selecting as androidx.compose.runtime.MutableState<Any?>,
        selected as androidx.compose.runtime.MutableState<Any?>, ArrayList(entries), schedule, activity, viewModel)
        .f(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/** Exports the shown entries of the activity as CSV ([app.rallevo.sync.ActionTask], kind 4). */
fun exportEntries(viewModel: HomeViewModel, activity: Activity, context: DayContext, entries: List<LogEntry>, labels: LocalizedStrings) {
    app.rallevo.sync.ActionTask(viewModel, activity, context, entries, labels).invoke()
}

/** The entries' amounts added up per measure and unit text, in the order first met. */
fun totalsByMeasure(activity: Activity, entries: List<LogEntry>): LinkedHashMap<Pair<Measure, String>, Double> {
    val totals = LinkedHashMap<Pair<Measure, String>, Double>()
    for (entry in entries) {
        val key = entry.recordedMeasure to entry.recordedUnit.orEmpty()
        totals[key] = (totals[key] ?: 0.0) + entry.amount
    }
    return totals
}

/** Totals in the measures' order, then by unit text. */
fun sortedTotals(totals: Map<Pair<Measure, String>, Double>): List<Pair<Pair<Measure, String>, Double>> =
    totals.entries.map { it.key to it.value }.sortedWith(compareBy({ it.first.first.ordinal }, { it.first.second }))

fun LocalizedStrings.todayLabel(): String = getTodayLabel()

/** A config's measure and unit text. */
val app.rallevo.core.Config.measureKind: Measure get() = measurement.measure

val app.rallevo.core.Config.unit: String get() = measurement.unit

/**
 * Opens the log sheet on today, or on the window's last day when today lies outside it, as logging
 * does elsewhere ([HomeViewModel.openLogEntry]: a task waiting on its blocker is refused).
 */
fun openAddEntry(viewModel: HomeViewModel, activity: Activity, window: DateWindow, context: DayContext) {
    val today = context.today
    val day = if (today >= window.from && today <= window.to) today else window.to
    viewModel.openLogEntry(activity.id, day)
}

/** A day of an activity as the log's day cards read it: its tone and how far it got (0 to 1). */
val PlanItem.tone: app.rallevo.core.Tone get() = range

val PlanItem.progress: Double get() = score

/** A day of a fixed activity: what it required and what was done. */
typealias ProgressDay = OccurrenceItem

val OccurrenceItem.actual: Double get() = done

val OccurrenceItem.target: Double get() = required

/** A day of a fixed activity ([ActivityPlanKt.dayItem]). */
fun progressDayOf(context: DayContext, activity: Activity, date: LocalDate): OccurrenceItem = ActivityPlanKt.dayItem(context, activity, date)

/** A day of a timed activity ([ActivityPlanKt.timedItem]). */
fun timedDayOf(context: DayContext, activity: Activity, date: LocalDate): TimedItem = ActivityPlanKt.timedItem(context, activity, date)

/** Whether the timed day's logged time met its goal; null with nothing logged. */
val TimedItem.result: Boolean? get() = isOnTime()

/** The exclusion that covers the timed day, if any. */
val TimedItem.exclusion: app.rallevo.core.Skip? get() = skip

/** An exclusion that excuses the day (not a pause). */
val app.rallevo.core.Skip.excused: Boolean get() = kind == app.rallevo.core.SkipKind.EXCLUDE

/** Progress of a measure without a unit text. */
fun LocalizedFormatter.formatProgress(measure: Measure, actual: Double, target: Double): String = formatProgress(measure, "", actual, target)

/** A day's one-line summary: the timed day's status, or what was done of what was required, then [extra]. */
fun summarizeDay(day: PlanItem, context: DayContext, formatter: LocalizedFormatter, extra: List<String>): String {
    val head = when (day) {
        is TimedItem -> formatter.formatStatus(day)
        is OccurrenceItem -> formatter.formatProgress(day.config.measurement.measure, day.config.measurement.unit, day.done, day.required)
        else -> formatter.percent(day.score)
    }
    return (listOf(head) + extra).joinToString(" · ")
}

/** A timed day's detail line: the logged time against the goal, and the status. */
@androidx.compose.runtime.Composable
fun TimedDayDetail(day: TimedItem) {
    val formatter = app.rallevo.ui3.localizedFormatter()
    val goal = LocalizedFormatter.formatMinutesAsTime(day.rule.target)
    val logged = day.actual?.let { LocalizedFormatter.formatMinutesAsTime(it) } ?: "—"
    app.rallevo.ui3.AppText("$logged / $goal · " + formatter.formatStatus(day), style = app.rallevo.ui3.LocalTextStyles.current.small,
        color = app.rallevo.ui3.LocalAppColors.current.forTone(day.tone).main)
}

/** A monitor's day readings within [from, to] ([MonitorEvaluator.loadEntriesByDate] starts at the activity's start). */
fun monitorReadings(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): List<MonitorDay> =
    MonitorEvaluator.loadEntriesByDate(context, activity, from, to).filterIsInstance<MonitorDay>().filter { it.date >= from && it.date <= to }

/** The tone a monitored day's status shows in ([ActivityRules.toneFor]). */
fun statusTone(status: DayStatus): app.rallevo.core.Tone = ActivityRules.toneFor(status)

/** The label of a monitor's reading: its mode ([LocalizedStrings.getGoalModeLabel]). */
fun LocalizedStrings.readingLabel(mode: app.rallevo.core.MonitorMode): String = getGoalModeLabel(mode)

/** Opens the log's filter sheet over the tab's states ([app.rallevo.ui3.ContentRegistrar]). */
fun openLogFilter(
    selected: androidx.compose.runtime.MutableState<*>, timedFilter: androidx.compose.runtime.MutableState<*>,
    filterText: androidx.compose.runtime.MutableState<*>, range: androidx.compose.runtime.MutableState<*>,
    from: androidx.compose.runtime.MutableState<*>, to: androidx.compose.runtime.MutableState<*>,
    custom: androidx.compose.runtime.MutableState<*>, context: DayContext, labels: LocalizedStrings, activity: Activity,
    viewModel: HomeViewModel, timed: Boolean,
) {
    app.rallevo.ui3.ContentRegistrar(selected, timedFilter, filterText, range, from, to, custom, context, labels, activity, viewModel, timed).invoke()
}
