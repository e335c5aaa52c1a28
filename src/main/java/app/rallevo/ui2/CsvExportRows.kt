package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.AppData
import app.rallevo.core.AppointmentChange
import app.rallevo.core.Category
import app.rallevo.core.Lang
import app.rallevo.core.LogEntry
import app.rallevo.core.Mark
import app.rallevo.core.Obligation
import java.time.LocalDate

// The CSV export's pieces (ActivityEditorScreen17.exportCsv) under the names it calls them by.

/** An inclusive span of days, as the export's range filter reads it. */
typealias DateRange = DateWindow

/** The strings of a language. */
typealias Strings = LocalizedStrings

val LocalizedStrings.dateHeader: String get() = getDateLabel()

val LocalizedStrings.categoryHeader: String get() = getCategoryLabel()

val LocalizedStrings.attended: String get() = getAttendedLabel()

val LocalizedStrings.missed: String get() = getMissedLabel()

/** A cancelled occurrence, as the export labels it. */
val LocalizedStrings.excused: String get() = getCancelledLabel()

/** The appointment's occurrence that a mark keyed by [date] belongs to. */
fun occurrenceOn(activity: Activity, date: LocalDate): ApptOccurrence? = activity.appointmentOccurrence(date)

val ApptOccurrence.plannedStart: Long get() = startMillis

val ApptOccurrence.plannedEnd: Long get() = endMillis

/** An entry's id. */
val LogEntry.id: String get() = entryId

/** When in its day the entry was made (minutes), for ordering a day's entries. */
val LogEntry.time: Int? get() = entryTimeMinutes

/** The changes recorded on an occurrence's mark, oldest first. */
@Suppress("UNCHECKED_CAST")
val Mark.history: List<AppointmentChange> get() = appointmentHistory as List<AppointmentChange>

/** One change of an occurrence as a CSV cell: when (UTC), what, and the date, time, length and status it had before. */
fun AppointmentChange.describe(): String =
    listOf(formatUtc(timestamp), action.name, previousDate?.toString() ?: "", previousTime?.toString() ?: "",
        previousDuration.toString(), previousStatus?.name ?: "").joinToString(" ")

/** The id of the calendar event the activity is linked to, if any. */
val Activity.calendarEventId: String? get() = externalStamp

/** Rows of cells as CSV text. */
fun toCsv(rows: List<List<String>>): String = toCsv(ArrayList(rows) as ArrayList<*>)

/** How an attended occurrence went against its plan. */
class AppointmentTiming(val deviationMinutes: Int?, val violation: TimingViolation?, val actualDurationMinutes: Long?)

/** Minutes outside the occurrence's allowed window (0 when inside it). */
class TimingViolation(val minutes: Int)

/** The occurrence's timing as its plan item ([appointmentItem]) assesses it: arrival delay, violation and actual length. */
fun evaluateTiming(ctx: ActivityContext, activity: Activity, occurrence: ApptOccurrence): AppointmentTiming {
    val item = appointmentItem(ctx, activity, occurrence)
    return AppointmentTiming(item.delayMinutes, item.slot?.let { TimingViolation(it.violation) }, item.durationMinutes?.toLong())
}

/** One entry's CSV row, column for column with the export's header. */
fun entryRow(entry: LogEntry, activitiesById: Map<*, *>, formatter: LocalizedFormatter, lang: Lang, strings: LocalizedStrings,
             data: AppData, extraHeaders: List<String>, categoriesById: Map<*, *>): List<String> {
    val activity = activitiesById[entry.accountId] as Activity?
    val category = (activity?.categoryId?.let { categoriesById[it] } as Category?)?.name.orEmpty()
    val amount = when (activity?.type) {
        ActivityType.TASK -> strings.chooseLocalized("تم", "Done")
        else -> formatter.formatValue(entry.recordedMeasure, entry.recordedUnit, entry.amount)
    }
    // A make-up entry names the obligation it settles.
    val madeUpFor = activity?.takeIf { it.type == ActivityType.MAKEUP }?.obligations.orEmpty()
        .filterIsInstance<Obligation>().firstOrNull { it.id == entry.observation }
        ?.let { it.date?.toString() ?: it.label }.orEmpty()
    val timedDate = if (activity?.type == ActivityType.TIMED) entry.date.plusDays(entry.actualDayOffset.toLong()).toString() else ""
    val base = listOf(
        entry.date.toString(),
        activity?.title.orEmpty(),
        activity?.let { strings.typeLabel(it.type) }.orEmpty(),
        category,
        amount,
        entry.recordedUnit.orEmpty(),
        entry.note.orEmpty(),
        madeUpFor,
        timedDate,
        entry.accountId.orEmpty(),
        entry.entryId.orEmpty(),
        entry.entryTimeMinutes?.let { "%02d:%02d".format(it / 60, it % 60) }.orEmpty(),
        formatUtc(entry.atTime),
        entry.taskDeadline?.date?.toString().orEmpty(),
    )
    val timing = timingColumns(entry, activity, data, strings)
    return base + timing + extraHeaders.map { "" } + (entry.externalOrigin ?: entry.externalDaily).orEmpty()
}

/** A timed activity's entry against the time rule of its day: the goal, the deviation, the violation and the result. */
private fun timingColumns(entry: LogEntry, activity: Activity?, data: AppData, strings: LocalizedStrings): List<String> {
    val minutes = entry.entryTimeMinutes
    if (activity?.type != ActivityType.TIMED || minutes == null) return listOf("", "", "", "")
    val rule = getTimingForDate(activity, entry.date)
    val assessed = rule.assess(entry.actualDayOffset * 1440 + minutes)
    val goal = "%02d:%02d".format(rule.target / 60 % 24, rule.target % 60)
    val result = when {
        assessed.excellent -> strings.chooseLocalized("متفوق", "Excellent")
        assessed.violation == 0 -> strings.chooseLocalized("ملتزم", "Compliant")
        else -> strings.chooseLocalized("مخالف", "Outside target")
    }
    return listOf(goal, assessed.difference.toString(), assessed.violation.toString(), result)
}
