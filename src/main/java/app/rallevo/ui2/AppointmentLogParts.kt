@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.Attendance
import app.rallevo.core.Mark
import app.rallevo.core.MarkStatus
import app.rallevo.ui3.AddItemAction
import app.rallevo.ui3.AppText
import app.rallevo.ui3.AppointmentLogContent
import app.rallevo.ui3.AttendanceSummaryPanel
import app.rallevo.ui3.Filters
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.InsightsPanel
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.ScreenContentLambda
import java.time.LocalDate
import app.rallevo.ui2.log.attendance

// The pieces of an appointment series' log (renderActivityLog, OccurrenceTask, renderSummary):
// its occurrences between two dates, each occurrence's card, its filter sheet, the change
// histories and the series' summary, through the app's own panels where it has them.

/** The appointment occurrences of a series, with their summary counts. */
typealias AppointmentSeries = AppointmentStats

/** The card of one appointment occurrence ([OccurrenceTask]). */
@Composable
fun renderEntry(item: ApptItem) = OccurrenceTask(item)

/** A card section without a title. */
@Composable
fun showSection(content: @Composable () -> Unit) {
    Column(cardContainer(Modifier.fillMaxWidth(), radius = 20.dp)) { content() }
}

/** The centred message of an empty list ([EmptyState]). */
@Composable
fun showEmptyState(icon: String, title: String, subtitle: String) = EmptyState(icon, title, subtitle)

/** The series' occurrences from [from] to [to], as the day's items, with their counts. */
fun collectOccurrences(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): AppointmentStats =
    AppointmentStats(occurrencesBetween(activity, from, to).mapTo(ArrayList()) { appointmentItem(context, activity, it) })

/** Where the log of an activity starts: its start date. */
fun defaultStartDate(activity: Activity): LocalDate = activity.startDate

/** The value kept within [min]..[max]. */
fun <T : Comparable<T>> coerceBetween(value: T, min: T, max: T): T = value.coerceIn(min, max)

/** The date span from [from] to [to]. */
fun LocalizedFormatter.formatRange(from: LocalDate, to: LocalDate): String = formatDateSpan(from, to)

/** Opens the log's filter sheet: from and to dates, outcome and search text ([AppointmentLogContent]). */
fun showLogFilter(
    from: MutableState<LocalDate>,
    to: MutableState<LocalDate>,
    outcome: MutableState<MarkStatus?>,
    query: MutableState<String>,
    formatter: LocalizedFormatter,
    strings: LocalizedStrings,
    screen: HomeViewModel,
) {
    screen.sheetStack.add(Filters(L.a_2(LOG_FILTER_KEY, AppointmentLogContent(from, to, outcome, query, formatter, strings, screen), true)))
}

private const val LOG_FILTER_KEY = 1_190_347_512

/**
 * One occurrence's card: its day and time with its outcome, the recorded attendance and note; a
 * tap opens the occurrence's sheet to record or correct it ([AddItemAction]).
 */
@Composable
fun OccurrenceDetails(formatter: LocalizedFormatter, item: ApptItem, strings: LocalizedStrings, screen: HomeViewModel) {
    val occurrence = item.occurrence
    val outcome = when (item.mark?.status) {
        MarkStatus.ATTENDED -> strings.attendedLabel
        MarkStatus.MISSED -> strings.didNotAttendLabel
        MarkStatus.CANCELLED -> strings.cancelledLabel
        null -> if (item.state == ItemState.REST) strings.restLabel else strings.chooseLocalized("ينتظر التسجيل", "Awaiting entry")
    }
    Row(
        Modifier.fillMaxWidth().tappable { AddItemAction(screen, item, 0).a() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(formatter.formatDate(occurrence.date) + " · " + formatter.formatSlot(occurrence, occurrence.date), Modifier.weight(1f), LocalTextStyles.current.body)
        ToneLabel(outcome, item.tone)
    }
    val attendance = item.attendance() ?: return
    attendance.arrivedAt?.let { ActivityViews.showLabeledValue(strings.chooseLocalized("الوصول", "Arrived"), formatTimestamp(formatter, it)) }
    attendance.startedAt?.let { ActivityViews.showLabeledValue(strings.chooseLocalized("البدء", "Started"), formatTimestamp(formatter, it)) }
    attendance.endedAt?.let { ActivityViews.showLabeledValue(strings.chooseLocalized("الانتهاء", "Ended"), formatTimestamp(formatter, it)) }
    val note = attendance.note
    if (!note.isNullOrBlank()) ActivityViews.showLabeledValue(strings.noteLabel, note)
}

/** An occurrence's changes, newest first ([InsightsPanel] 2). */
@Composable
fun ChangeHistoryList(history: Collection<*>, strings: LocalizedStrings, formatter: LocalizedFormatter) {
    Column { InsightsPanel(history, strings, formatter, 2).invoke(this, D.q_2.wrap(currentComposer), 0) }
}

/** The series' revisions, newest first, each with its frequency and time ([ScreenContentLambda] 3). */
@Composable
fun SeriesChangeList(activity: Activity, formatter: LocalizedFormatter) {
    Column { ScreenContentLambda(activity, 3, formatter).invoke(this, D.q_2.wrap(currentComposer), 0) }
}

/** The series' counts, attendance and timing ([AttendanceSummaryPanel]'s overall summary). */
@Composable
fun AppointmentSummaryContent(strings: LocalizedStrings, series: AppointmentStats, formatter: LocalizedFormatter) {
    Column { AttendanceSummaryPanel(strings, series, formatter).f(this, D.q_2.wrap(currentComposer), 0) }
}

/** One CSV row: its cells escaped and joined by commas. */
fun csvLine(row: Any?): String = FieldExtractor(20).invoke(row).toString()
