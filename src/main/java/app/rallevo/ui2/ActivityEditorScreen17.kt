/*
 * Builds a localized CSV export of log entries and appointment marks, and provides several Compose
 * pieces for the activity editor: a tappable detail row, the sectioned activity details view, a
 * tone-coloured number badge and a report summary card. The JvmName and JvmMultifileClass
 * annotations place these top-level functions in a shared ActivityEditorScreen facade class for
 * JVM callers. The export reads AppData.summary lookups and lists. The composables read strings,
 * formatter, colours and view model from composition locals. Small generic minOf and maxOf helpers
 * return the first argument on ties.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.Lang
import app.rallevo.core.MarkStatus
import app.rallevo.core.Tone
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.LogEntry
import app.rallevo.ui3.ActivityActionsContent
import app.rallevo.ui3.ActivityInfoContent
import app.rallevo.ui3.ActivityStatusContent
import app.rallevo.ui3.AppIcon
import app.rallevo.ui3.AppText
import app.rallevo.ui3.BadgeValue
import app.rallevo.ui3.FuturePlanContent
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalAppTypography
import app.rallevo.ui3.localActivityContext
import app.rallevo.ui3.localFormatter
import app.rallevo.ui3.localStrings
import app.rallevo.ui3.localViewModel
import java.time.Instant
import java.time.LocalDate

/** Builds the CSV export of log entries and appointment marks, one row per entry or mark. */
fun exportCsv(
    data: AppData,
    lang: Lang,
    activityIds: Set<String>? = null,
    categoryIds: Set<String>? = null,
    range: DateRange? = null,
): String {
    // exportCsv is not composable, so it builds its own Strings and LocalizedFormatter from lang
    // instead of reading composition locals.
    val strings = Strings(lang)
    val formatter = LocalizedFormatter(lang)
    val activitiesById = data.summary.activitiesById
    val categoriesById = data.summary.categoriesById
    // These four headers line up with the four timingColumns built for each appointment row: goal,
    // deviation, violation and result.
    val timingHeaders = if (strings.isArabic)
        listOf(
            "\u0627\u0644\u0647\u062f\u0641 \u0627\u0644\u0632\u0645\u0646\u064a",
            "\u0641\u0631\u0642 \u0627\u0644\u062f\u0642\u0627\u0626\u0642",
            "\u062f\u0642\u0627\u0626\u0642 \u0627\u0644\u0645\u062e\u0627\u0644\u0641\u0629",
            "\u0627\u0644\u0646\u062a\u064a\u062c\u0629",
        )
    else
        listOf("Time goal", "Deviation minutes", "Violation minutes", "Result")
    // These extra headers are not localized, and the same list is passed to entryRow.
    val extraHeaders = listOf(
        "planned_start_utc", "planned_end_utc", "appointment_zone", "arrival_utc",
        "actual_start_utc", "actual_end_utc", "actual_duration_minutes", "appointment_history",
    )
    // There are 14 leading columns, then 4 timing, 8 extra and 1 external_source, for 27 in all.
    // Appointment rows fill the same positions: status in Amount, the note in Note, and the mark
    // key under original_due_date.
    val header = listOf(
        strings.dateHeader,
        strings.chooseLocalized("\u0627\u0644\u0639\u0646\u0648\u0627\u0646", "Title"),
        if (lang == Lang.AR) "\u0627\u0644\u0646\u0648\u0639" else "Type",
        strings.categoryHeader,
        strings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631", "Amount"),
        strings.chooseLocalized("\u0627\u0644\u0648\u062d\u062f\u0629", "Unit"),
        strings.chooseLocalized("\u0645\u0644\u0627\u062d\u0638\u0629", "Note"),
        if (lang == Lang.AR) "\u0642\u0636\u0627\u0621 \u0639\u0646" else "Make-up for",
        if (lang == Lang.AR)
            "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u062a\u0648\u0642\u064a\u062a \u0627\u0644\u0641\u0639\u0644\u064a"
        else
            "Actual timed date",
        "activity_id", "entry_id", "entry_time", "created_at_utc", "original_due_date",
    ) + timingHeaders + extraHeaders + "external_source"

    // Only requested ids that resolve to GOAL activities count. Unknown ids are dropped, and a
    // null activityIds gives no goals.
    val goals = (activityIds ?: emptySet()).mapNotNull { id ->
        activitiesById[id]?.takeIf { it.type == ActivityType.GOAL }
    }
    // Collects the ids of every entry that belongs to those goals, for the entry filter below.
    val goalEntryIds = goals.flatMap { data.summary.entriesFor(it) }.map { it.id }.toSet()

    // Entries are sorted by date, then time, before being turned into rows, so same-day entries
    // keep their time order through the final sort.
    val entryRows = data.logs.asSequence()
        .filter { entry -> ActionFunction(activityIds, goalEntryIds, categoryIds, range, 3).invoke(entry) as Boolean }
        .sortedWith(compareBy<LogEntry>({ it.date }, { it.time }))
        .map { entry -> entryRow(entry, activitiesById, formatter, lang, strings, data, extraHeaders, categoriesById) }
        .toList()

    // Appointments are exported only when no category filter is set.
    val appointments = data.activities.filter { activity ->
        categoryIds == null && activity.type == ActivityType.APPOINTMENT &&
            (activityIds == null || activity.id in activityIds)
    }
    // Each mark key is parsed as an ISO local date, and a malformed key throws. Marks whose date
    // yields no occurrence are skipped.
    val appointmentRows = appointments.flatMap { activity ->
        activity.marks.mapNotNull { (key, mark) ->
            val occurrence = occurrenceOn(activity, LocalDate.parse(key)) ?: return@mapNotNull null
            // Both range bounds are inclusive, so an occurrence on range.start or range.end is
            // kept.
            if (range != null) {
                val date = occurrence.date
                if (date < range.start || date > range.end) return@mapNotNull null
            }
            // An unset status exports as an empty cell, and CANCELLED uses the excused label.
            val status = when (mark.status) {
                null -> ""
                MarkStatus.ATTENDED -> strings.attended
                MarkStatus.MISSED -> strings.missed
                MarkStatus.CANCELLED -> strings.excused
            }
            // Timing is evaluated as of the occurrence's end time, not the current time.
            val timing = evaluateTiming(ActivityContext(data, occurrence.end), activity, occurrence)
            // Left empty when the activity has no category id or the id is missing from
            // categoriesById.
            val category = activity.categoryId?.let { categoriesById[it]?.name }.orEmpty()
            val attendance = mark.attendance
            val note = attendance?.note ?: ""
            val base = listOf(
                occurrence.date.toString(),
                activity.title,
                strings.typeLabel(activity.type),
                category,
                status,
                "",
                note,
                "",
                "",
                activity.id,
                "",
                "",
                "",
                key,
            )
            // The status label is repeated here in the Result column.
            val timingColumns = listOf(
                formatter.timeGoal(occurrence),
                timing.deviationMinutes?.toString() ?: "",
                timing.violation?.minutes?.toString() ?: "",
                status,
            )
            // Attendance times are blank when there is no attendance record, because formatUtc
            // turns null into an empty string.
            val extraColumns = listOf(
                formatUtc(occurrence.plannedStart),
                formatUtc(occurrence.plannedEnd),
                occurrence.zone.id,
                formatUtc(attendance?.arrivedAt),
                formatUtc(attendance?.startedAt),
                formatUtc(attendance?.endedAt),
                timing.actualDurationMinutes?.toString() ?: "",
                mark.history.joinToString(";") { it.describe() },
            )
            // Fills the final external_source column, with CALENDAR only for activities linked to
            // a calendar event.
            base + timingColumns + extraColumns + (if (activity.calendarEventId != null) "CALENDAR" else "")
        }
    }
    // Rows are ordered by their first cell only. The sort is stable, so on equal first cells entry
    // rows keep their time order and come before appointment rows. The header is added after
    // sorting, so it stays first.
    return toCsv(listOf(header) + (entryRows + appointmentRows).sortedWith(compareBy<List<String>> { it.first() }))
}

/** A full-width row with an icon, a label, an optional trailing value and a chevron when clickable. */
@Composable
fun DetailRow(
    icon: String,
    label: String,
    value: String?,
    onClick: (() -> Unit)?,
    tone: Tone? = null,
) {
    val colors = LocalAppColors.current
    // The click modifier comes before the padding, so the whole padded area responds to taps.
    val clickModifier = if (onClick != null) Modifier.tappable(onClick = onClick) else Modifier
    Row(
        Modifier.fillMaxWidth().then(clickModifier).padding(horizontal = 16.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tone overrides the default accent and text colours through colors.forTone.
        AppIcon(icon, size = 20.dp, tint = tone?.let { colors.forTone(it).accent } ?: colors.accent)
        // weight(1f) lets the label take the leftover width, which pushes the value and chevron to
        // the end.
        AppText(
            label,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.body,
            color = tone?.let { colors.forTone(it).content } ?: colors.text,
            maxLines = 1,
        )
        if (value != null) {
            AppText(value, style = LocalAppTypography.current.caption, color = colors.subtle, maxLines = 1)
        }
        if (onClick != null) {
            // The chevron is mirrored in right-to-left layouts, so it points the right way for
            // either direction.
            AppIcon("chevron-left", size = 16.dp, tint = colors.subtle, mirrorInRtl = true)
        }
    }
}

/**
 * Null gives an empty cell. Otherwise the epoch milliseconds are shown as an ISO-8601 UTC instant
 * ending in Z.
 */
fun formatUtc(millis: Long?): String = millis?.let { Instant.ofEpochMilli(it).toString() } ?: ""

@Composable
fun showActivityDetails(activity: Activity) {
    val viewModel = localViewModel()
    val ctx = localActivityContext()
    val strings = localStrings()
    val formatter = localFormatter()
    val colors = LocalAppColors.current
    val store = viewModel.store
    val categories = ctx.data.categories
    val config = activity.config
    val today = ctx.today
    // Pause state is checked against ctx.today and passed only to the status section.
    val paused = ActivityPlanKt.isPaused(activity, today)
    val type = activity.type
    // Tasks, goals and make-ups have no status section.
    val showStatus = type != ActivityType.TASK && type != ActivityType.GOAL && type != ActivityType.MAKEUP
    val editable = isEditable(activity)
    // The streak is recomputed only when ctx or activity changes.
    val streak: Int? = remember(ctx, activity) { currentStreak(ctx, activity, today) }
    showSection(strings.chooseLocalized("\u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a", "Information")) {
        ActivityInfoContent(strings, activity, viewModel, categories, store)
    }
    // A task's own panels (ActionDispatcher mode 3): its status and dates, steps, blocker and history.
    if (type == ActivityType.TASK) ActivityViews.taskDetails(activity, ActivityPlanKt.taskItem(ctx, activity))
    showSection(
        strings.chooseLocalized(
            "\u0627\u0644\u062e\u0637\u0629 \u0627\u0644\u0645\u0633\u062a\u0642\u0628\u0644\u064a\u0629",
            "Future plan",
        ),
    ) {
        FuturePlanContent(strings, activity, formatter, viewModel, config)
    }
    if (type == ActivityType.GOAL) GoalPanels(activity)
    // Its daily data connection, with the CSV file picker of a CSV source.
    SyncSection(activity)
    if (showStatus) {
        showSection(strings.chooseLocalized("\u0627\u0644\u062d\u0627\u0644\u0629", "Status")) {
            ActivityStatusContent(strings, activity, viewModel, streak, colors, paused, ctx, store)
        }
    }
    showSection(strings.chooseLocalized("\u0625\u062c\u0631\u0627\u0621\u0627\u062a", "Actions")) {
        // editable controls what the actions section offers.
        RenderSection(ActivityActionsContent(strings, viewModel, activity, editable, store, ctx))
    }
}

/**
 * On equal values compareTo returns 0, so a is returned.
 */
fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a.compareTo(b) < 0) b else a

@Composable
fun ToneBadge(
    value: Int,
    size: Dp,
    tone: Tone,
    strokeWidth: Dp,
    padding: Dp = 4.dp,
    highlighted: Boolean = false,
) {
    val colors = LocalAppColors.current
    // Draws the badge value inside a circle coloured by the tone, passing on the stroke width and
    // padding.
    TonedCircle(size, tone, strokeWidth = strokeWidth, padding = padding) {
        BadgeValue(highlighted, value, strokeWidth, colors, tone)
    }
}

/**
 * Folds three values as maxOf(a, maxOf(b, c)). When all three are equal, a is returned.
 */
fun <T : Comparable<T>> maxOf(a: T, b: T, c: T): T = maxOf(a, maxOf(b, c))

@Composable
fun ReportSummaryCard(summary: ReportSummary) {
    val strings = localStrings()
    val formatter = localFormatter()
    val colors = LocalAppColors.current
    AppCard {
        // Wraps the report summary in an AppCard, using the current strings, formatter and
        // colours.
        ReportSummaryContent(summary, strings, formatter, colors)
    }
}

/**
 * On ties a is returned, which matches the maxOf helper.
 */
fun <T : Comparable<T>> minOf(a: T, b: T): T = if (a.compareTo(b) > 0) b else a
