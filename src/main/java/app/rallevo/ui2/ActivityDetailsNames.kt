package app.rallevo.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Lang
import app.rallevo.core.LogEntry
import app.rallevo.core.ScheduleUtilsKt
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LogRecord
import java.time.LocalDate
import java.time.LocalTime

// The activity details' names (ActivityEditorScreen11) for what the other files hold under theirs.

/** How the entry was recorded (source, import, sync), or null for a plain entry ([ScheduleUtilsKt.describeEntry]). */
fun LogEntry.describeEntry(language: Lang): String? = ScheduleUtilsKt.describeEntry(this, language)

/** A clock time. */
fun LocalizedFormatter.formatClock(time: LocalTime): String = LocalizedFormatter.formatClock(time)

/** A timed activity's logged minute of the day as a clock time. */
fun LocalizedFormatter.formatHours(minuteOfDay: Int): String = LocalizedFormatter.formatMinutesAsTime(minuteOfDay)

/** A span of days, both ends shown ([LocalizedFormatter.formatDateSpan]). */
fun LocalizedFormatter.formatDayMonthRange(from: LocalDate, to: LocalDate): String = formatDateSpan(from, to)

/** Types whose details page is the standard one of RenderActivity (the others have their own branches). */
fun usesStandardDetails(type: ActivityType): Boolean =
    type == ActivityType.TASK || type == ActivityType.FIXED || type == ActivityType.FLEXIBLE || type == ActivityType.GOAL

/** A card around a details panel ([settingsCard]). */
@Composable
fun PanelCard(content: @Composable ColumnScope.() -> Unit) = settingsCard(Modifier, content)

/**
 * A titled section of the details page. Its body is composable content, or a compiled panel body
 * (a lambda of the column scope, the composer and its change flags) that is drawn in place.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Section(text: CharSequence?, content: @Composable ColumnScope.() -> Any?) = TitledContainer(text?.toString(), Modifier) {
    val body = content()
    if (body is Function3<*, *, *, *>) (body as (Any?, Any?, Any?) -> Any?).invoke(this, D.q_2.wrap(currentComposer), 0)
}

/** Opens the entry's sheet to edit it, closing the sheet that is open. */
fun HomeViewModel.editEntry(activity: Activity, entry: LogEntry) {
    dismissSheet()
    sheetStack.add(LogRecord(activity.id, entry.date, entry.entryId))
}

/** Asks before deleting the entry ([text] shows its value); the deletion posts a message with an undo ([ActionTask], kind 8). */
fun HomeViewModel.confirmDeleteEntry(entry: LogEntry, strings: LocalizedStrings, text: String) =
    pushConfirm(strings.getDeleteLabel(), text, strings.getDeleteLabel(), true, ActionTask(this, entry, strings, text, 8))

/** Whether the day lies within the activity's span (its start to its end, when it has one). */
fun checkDate(activity: Activity, day: LocalDate): Boolean =
    day >= activity.startDate && (activity.endDate == null || day <= activity.endDate)
