package app.rallevo.ui2

import app.rallevo.core.AppData
import app.rallevo.core.DurationSession
import app.rallevo.core.LogEntry
import app.rallevo.ui3.HomeViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import app.rallevo.ui3.LogCommandAction
import app.rallevo.ui3.postMessage
import java.time.LocalDate

// The names the log sheet (ActivityEditorScreen15) reads the data by: a snapshot of the data at
// one moment is the DayContext, the store's kept draft is the view model's restored lookup, a
// duration session and a log entry under the sheet's field names.

typealias AppSnapshot = DayContext

/** The snapshot as it stands on date ([DayContext.atDate]: at that day's end when it is past). */
fun DayContext.onDate(date: LocalDate): DayContext = atDate(date)

/** Minutes since midnight of the snapshot's moment. */
val DayContext.nowMinutes: Int get() = minuteOfDay

/** The log sheet's field values as the saved state brought them back ("logRaw", SavedStateRestorer 13). */
@Suppress("UNCHECKED_CAST")
var HomeViewModel.savedLogDraft: Map<String, String>?
    get() = lookup as Map<String, String>?
    set(value) {
        lookup = value
    }

/** The data's log entries by their id. */
val List<LogEntry>.entriesById: Lazy<Map<String, LogEntry>> get() = lazy { associateBy { it.entryId } }

@Suppress("UNCHECKED_CAST")
val AppData.sessions: List<DurationSession> get() = durationSessions as List<DurationSession>

val DurationSession.activityId: String get() = aid
val DurationSession.date: LocalDate get() = day
/** The session's result in minutes; null while it still runs. */
val DurationSession.minutes: Double? get() = stoppedMinutes
/** When the session started, in epoch milliseconds. */
val DurationSession.startedAt: Long get() = started

/** The obligation a make-up entry settles. */
val LogEntry.ob: String? get() = observation
/** The day the timed work really ended on, relative to the entry's date (-1, 0, +1). */
val LogEntry.offset: Int get() = actualDayOffset
/** The entry's time of day in minutes, when one was given. */
val LogEntry.entryTime: Int? get() = entryTimeMinutes

// The log sheet's reads of the activity, its entries and the data.

/** The config an entry is read under: the one in force on the entry's own date, else on date. */
fun resolveConfig(activity: app.rallevo.core.Activity, date: LocalDate, entry: LogEntry?): app.rallevo.core.Config =
    ActivityPlanKt.configAt(activity, entry?.date ?: date)

/** What a measure records. */
val app.rallevo.core.MeasurementSpec.type: app.rallevo.core.Measure get() = measure

/** The entry already logged for the activity on date, which a new log on that day edits. */
fun autoEntry(logs: List<LogEntry>, activity: app.rallevo.core.Activity, date: LocalDate): LogEntry? =
    logs.lastOrNull { it.accountId == activity.id && it.date == date }

/** Whether an amount can be logged as the day's total: numeric measures of activities that are neither monitors nor make-ups. */
fun supportsTotal(activity: app.rallevo.core.Activity, config: app.rallevo.core.Config): Boolean =
    activity.type != app.rallevo.core.ActivityType.MONITOR && activity.type != app.rallevo.core.ActivityType.MAKEUP &&
        config.measurement.measure != app.rallevo.core.Measure.DONE && config.measurement.measure != app.rallevo.core.Measure.TIME

/** What the activity's entries on date under config's measure add up to. */
fun dayTotal(logs: List<LogEntry>, activity: app.rallevo.core.Activity, config: app.rallevo.core.Config, date: LocalDate): Double =
    logs.filter { it.accountId == activity.id && it.date == date && it.recordedMeasure == config.measurement.measure }
        .sumOf { it.amount }

/** The activity's settings as they stand now: its latest revision's config. */
fun app.rallevo.core.Activity.settings(): app.rallevo.core.Config = revisions.last().config

/** How a make-up's entries are set against its obligations (null for other activities). */
val app.rallevo.core.Config.tracking: app.rallevo.core.MakeupSpec? get() = makeupSpec
val app.rallevo.core.MakeupSpec?.source: app.rallevo.core.MakeupPlan? get() = this?.plan
val app.rallevo.core.MakeupPlan?.mode: app.rallevo.core.MakeupOrder? get() = this?.order

/**
 * The goal that an entry of activity counts towards: a goal in force on the entry's day (date, or
 * the edited entry's date when that is earlier, never after today) whose links let activity
 * contribute; null when there is none.
 */
@androidx.compose.runtime.Composable
fun linkedActivity(activity: app.rallevo.core.Activity, date: LocalDate, today: LocalDate, entryDate: LocalDate?): app.rallevo.core.Activity? {
    val context = app.rallevo.ui3.ScreenLocalReads.currentSchedule()
    val day = minOf(entryDate?.let { minOf(it, date) } ?: date, today)
    return context.activities().firstOrNull { goal ->
        goal.type == app.rallevo.core.ActivityType.GOAL && goal.id != activity.id &&
            ActivityPlanKt.configAt(goal, day).goalSpec?.plan?.links.orEmpty()
                .any { (it as app.rallevo.core.GoalLink).activityId == activity.id && it.contributes } &&
            linkFits(ActivityPlanKt.configAt(goal, day), activity, day)
    }
}

/** data with only activity and the entries that count towards it (its own and its linked sources'). */
fun isolate(data: AppData, activity: app.rallevo.core.Activity): AppData {
    val sources = activity.settings().goalSpec?.plan?.links.orEmpty()
        .map { (it as app.rallevo.core.GoalLink).activityId }.toSet()
    val ids = sources + activity.id
    val activities = data.activities.filter { it.id in ids }
    val logs = data.logs.filter { it.accountId in ids }
    return AppData.copy(data, null, null, activities, logs, null, null, null, null, null, null, 0x7E6)
}

/** data without the entries of ids. */
fun withoutEntries(data: AppData, ids: Set<String>): AppData =
    AppData.copy(data, null, null, null, data.logs.filter { it.entryId !in ids }, null, null, null, null, null, null, 0x7EE)

/** The activity's main period on date as context reads it (ActivityPlanKt.mainPeriod), if it has one. */
fun periodStatus(context: DayContext, activity: app.rallevo.core.Activity, date: LocalDate): ScheduledItem? =
    ActivityPlanKt.mainPeriod(context, activity, date)

/** Why command can't be applied to data at now ([validateLogCommand]), or null when it can. */
fun previewCommand(data: AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): String? =
    validateLogCommand(data, now, command)

/** block's value, remembered for keys; null when it throws. */
@androidx.compose.runtime.Composable
fun <T> rememberCatching(vararg keys: Any?, block: () -> T): T? =
    androidx.compose.runtime.remember(*keys) { runCatching(block).getOrNull() }

/**
 * Commits the sheet's command through the store and closes the sheet when it is in; a problem
 * (previewCommand's) is shown instead and the sheet stays.
 */
fun HomeViewModel.submit(command: app.rallevo.core.LogCommand, problem: String?) {
    if (problem != null) {
        postMessage(problem, true)
        return
    }
    runAction(LogCommandAction(this, command, 0)) { closeSheet() }
}

/** A sheet: its title with a back control that dismisses it, over its content. */
@androidx.compose.runtime.Composable
fun SanctuarySheet(title: String, onDismiss: () -> Unit, content: @androidx.compose.runtime.Composable () -> Unit) {
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
        ScreenHeader(title, onBack = onDismiss)
        content()
    }
}

/** The strings' name of a period kind ([LocalizedStrings.getPeriodUnitLabel]). */
fun LocalizedStrings.unitLabel(kind: app.rallevo.core.PeriodKind): String = getPeriodUnitLabel(kind)
