/*
 * Renders the detail view of one activity and the rows of its history, and turns one day's row
 * into a short summary line. ActivityDetails handles makeup activities itself, around a 30-day
 * window whose end the history panel moves, and hands every other supported type to
 * RenderActivity. LogEntryRow formats one stored entry and sends its delete and edit actions to
 * the ui object. statusBadge and describeRow are plain functions that turn statuses and rows into
 * localized text. All labels come in Arabic and English and are picked through the current
 * settings.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.Tone
import app.rallevo.core.ActivityType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.LogEntry
import app.rallevo.core.ScheduleUtilsKt.describeEntry
import app.rallevo.plan.milestonesOn
import app.rallevo.ui3.AppText
import app.rallevo.ui3.HistorySheetContent
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.localizedFormatter as currentSchedule
import app.rallevo.ui3.activityContext as currentSession
import app.rallevo.ui3.currentSettings
import app.rallevo.ui3.currentUi
import app.rallevo.util.minutesToTime

// Detail view of one activity: a makeup activity gets its history panel, summary,
// edit action and sections; timed, appointment, monitor and standard types go to RenderActivity.
@Composable fun ActivityDetails(a: Activity) {
    // Each screen object is read from the surrounding composition, so changing settings or the
    // formatter there changes every label and format below.
    val ui = currentUi(); val session = currentSession(); val l = currentSettings(); val f = currentSchedule()
    val c = LocalAppColors.current; val t = LocalTextStyles.current
    if (a.type == ActivityType.MAKEUP) {
        // Keying on a.id resets the window end to today when a different activity is shown. The
        // window is inclusive, so an end of day 30 gives a start of day 1, which is 30 days.
        var date by remember(a.id) { mutableStateOf(session.today) }; val from = date.minusDays(29)
        // The panel's callback moves only the window end. The range text, payments and work dates
        // below are all recomputed from the new date.
        PanelCard { HistoryPanel(l, date, session) { date = it } }
        AppText(f.formatDayMonthRange(from, date), style = t.small)
        SummaryBlock(buildSummary(session, a, false))
        ActionButton(l.choose("تعديل", "Edit"), onClick = { ActivityViews.addActivityItem(a, ui) }, icon = "pencil")
        // Payments are rebuilt only when the session, activity or window changes. The commitments
        // section is skipped when the list is empty.
        val payments = remember(session, a, from, date) { buildSettlementPayments(session, a, from, date, false) }
        if (payments.isNotEmpty()) Section(text = if (l.isArabic) "استحقاقات خطة القضاء" else "Settlement commitments") { ObligationList(payments, a) }
        Section(text = if (l.isArabic) "أيام العمل القادمة" else "Upcoming workdays") { UpcomingWorkdays(session, f, a, l) }
        // Days inside the shown 30-day window that have recorded work, oldest first.
        val workDates = remember(session, a, from, date) {
            session.history(a.id).byDate.keys.filter { it >= from && it <= date }.sortedWith(naturalOrder())
        }
        Section(text = if (l.isArabic) "أيام الإنجاز الفعلي" else "Actual work dates") { HistorySheetContent(workDates, l, t, c, a, session, f, ui) }
        // Returning here keeps a makeup activity out of the generic type check below.
        return
    }
    // Any type that is not makeup, is not accepted by usesStandardDetails and is not timed,
    // appointment or monitor renders nothing.
    if (usesStandardDetails(a.type) || a.type in listOf(ActivityType.TIMED, ActivityType.APPOINTMENT, ActivityType.MONITOR)) { RenderActivity(a); return }
}

// A localized human label plus a color bucket for one day-row status.
fun LocalizedStrings.statusBadge(s: RowStatus, partialPct: Int? = null): Pair<String, Tone> = when (s) {
    RowStatus.RECORDED -> choose("مكتمل", "Done") to Tone.GREEN
    // With partialPct 40 the label reads "Partial 40%". A null percentage gives the bare "Partial"
    // with no number.
    RowStatus.PARTIAL -> (partialPct?.let { choose("جزئي $it%", "Partial $it%") } ?: if (isArabic) "جزئي" else "Partial") to Tone.ORANGE
    // The missed text comes from the receiver's missedLabel rather than a fixed pair of strings.
    RowStatus.MISSED -> missedLabel to Tone.RED
    RowStatus.ATTENDED -> choose("حضرت", "Attended") to Tone.GREEN
    RowStatus.NO_ATTEND -> choose("لم أحضر", "Didn't attend") to Tone.RED
    RowStatus.PENDING_MARK -> choose("سجّل الحضور", "Mark attendance") to Tone.ORANGE
    RowStatus.EXCLUDED -> choose("مستثنى", "Excluded") to Tone.GRAY
    RowStatus.MADE_UP -> (if (isArabic) "قُضي لاحقًا" else "Made up later") to Tone.TEAL
    RowStatus.REST -> choose("راحة", "Rest") to Tone.GRAY
    RowStatus.LOGGED_PLAN -> (if (isArabic) "متابعة / خطة" else "Record / plan") to Tone.BLUE
    RowStatus.UNRECORDED -> (if (isArabic) "غير مسجل" else "Unrecorded") to Tone.GRAY
}

/** One past log entry inside the editable history list: the logged value (+
 *  when it happened, for a time record) with delete and edit actions. */
@Composable
fun LogEntryRow(a: Activity, e: LogEntry) {
    val ui = currentUi(); val l = currentSettings(); val f = currentSchedule()
    val c = LocalAppColors.current
    val d = e.date
    checkDate(a, d)
    val amt = when {
        // Timed entries show the amount truncated to a whole number and formatted as hours. A
        // nonzero actualDayOffset appends the shifted day, so offset 1 on day d adds " · " and the
        // short form of d plus one day.
        a.type == ActivityType.TIMED -> { val s = f.formatHours(e.amount.toInt()); s + if (e.actualDayOffset == 0) "" else " · " + f.formatShortDayMonth(d.plusDays(e.actualDayOffset.toLong())) }
        // Task entries always show "Done", whatever their amount.
        a.type == ActivityType.TASK -> l.choose("تم", "Done")
        else -> f.formatValue(e.recordedMeasure, e.recordedUnit, e.amount)
    }
    // An entry with no stored time gets no clock label.
    val at = e.entryTimeMinutes?.let { minutesToTime(it) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The formatted value goes along with the entry, so the delete confirmation gets the same
        // text the row shows.
        IconAction("trash", onClick = { ui.confirmDeleteEntry(e, l, amt) }, size = 32.dp, tint = c.danger.main, outlined = false)
        IconAction("pencil", onClick = { ui.editEntry(a, e) }, size = 32.dp, outlined = false)
        // Logged value, how it was recorded, the linked obligation of a makeup
        // activity and the note: tiny muted second lines.
        Column(Modifier.weight(1f)) {
            AppText(amt, style = LocalTextStyles.current.body, maxLines = 1)
            e.describeEntry(l.language)?.let { AppText(it, style = LocalTextStyles.current.small, color = c.muted) }
            if (a.type == ActivityType.MAKEUP) {
                // The entry is linked to an obligation through its observation id. When nothing
                // matches, no obligation line is drawn.
                val ob = a.obligations.firstOrNull { it.id == e.observation }
                if (ob != null) AppText(
                    listOfNotNull(ob.date?.let { f.formatFullDate(it) }, ob.label.takeIf { it.isNotBlank() }).joinToString(" · "),
                    style = LocalTextStyles.current.small,
                )
            }
            if (e.note.isNotBlank()) AppText(e.note, style = LocalTextStyles.current.small, color = c.muted, maxLines = 1)
        }
        // Timed activities never show this clock column, even when the entry has a time.
        if (at != null && a.type != ActivityType.TIMED) AppText(f.formatClock(at), style = LocalTextStyles.current.small, color = c.muted)
    }
}

// Plain-language summary of one day's row: steps, pace due, goal milestones,
// recorded progress and plan margin. Only non-empty facts are listed.
fun describeRow(row: DayRow, f: LocalizedFormatter): String =
    with(f.labels) {
        // Parts are collected in order and joined with " · ". A row that adds nothing gives an
        // empty string.
        buildList {
            when (val it = row.item) {
                is TaskItem -> {
                    // A task row always starts with its start label, even when nothing else is
                    // added.
                    add(startDateTime(it.activity.task.id))
                    if (it.activity.task.steps.isNotEmpty()) {
                        val done = it.activity.task.steps.count { s -> s.done }
                        // Counts finished steps against all steps, for example 2 of 5, and adds
                        // the word for steps.
                        add("${describeProgress(done, it.activity.task.steps.size)}${if (isArabic) " خطوات" else " steps"}")
                    }
                    // The planned day is shown only when it is set and differs from the due day.
                    if (it.plannedDate != null && it.plannedDate != it.due) add((if (isArabic) "التنفيذ: " else "Planned: ") + f.formatDayMonth(it.plannedDate))
                }
                is PeriodItem -> {
                    // The remaining amount is worked out from the progress and the priority, then
                    // formatted in the item's own measure and unit.
                    add((if (isArabic) "المتبقي: " else "Remaining: ") + f.formatValue(it.measure, it.unit, remaining(it.progress, it.priority)))
                    it.pace?.let { per -> add((if (isArabic) "الوتيرة اللازمة: " else "Required pace: ") + f.formatValue(it.measure, it.unit, per) + "/" + choose("يوم", "day")) }
                }
                is GoalItem -> {
                    // Each milestone that falls on the row's action date adds its own title as a
                    // separate part.
                    it.config.milestonesOn(row.actionDate).forEach { add(it.title) }
                    it.config.deadline?.let { d -> add((if (isArabic) "آخر أجل: " else "Deadline: ") + f.formatDayMonth(d)) }
                    it.perDayNeeded?.let { per -> add((if (isArabic) "الوتيرة اللازمة: " else "Required pace: ") + f.formatValue(it.measure, it.unit, per) + "/" + choose("يوم", "day")) }
                }
                is MakeupItem -> it.currentPlanPeriod?.let { period -> add("${describePeriodUnit(period.cfg.unitType)} · ${f.formatRatio(period.measure, period.unit, period.achieved, period.required)}") }
                is MonitorItem -> if (row.expected || row.recorded) {
                    add(
                        if (row.recorded) {
                            if (isArabic) "قيد مسجل في هذا اليوم" else "Recorded on this day"
                        } else if (isArabic) "لا يوجد قيد لهذا اليوم" else "No entry on this day"
                    )
                }
                else -> {}
            }
            // Only period, goal and makeup items that are also ScheduledItem get the day's amount.
            // A null amountToday adds nothing.
            if (row.item is ScheduledItem && (row.item is PeriodItem || row.item is GoalItem || row.item is MakeupItem)) {
                row.amountToday?.let { add((if (isArabic) "منجز هذا اليوم: " else "Recorded this day: ") + f.formatValue(row.item.measure, row.item.unit, it)) }
            }
            row.restMargin?.let {
                add(when {
                    // Zero or more reads as a rest margin, so 0 shows "0 days". A negative value
                    // flips its sign, so -3 reads "Plan short by 3 days at current pace".
                    it >= 0 -> (if (isArabic) "هامش الراحة: " else "Rest margin: ") + "$it" + (if (isArabic) " يوم" else " days")
                    isArabic -> "يفتقد الخطة ${-it} يوم بالوتيرة الحالية"
                    else -> "Plan short by ${-it} days at current pace"
                })
            }
        }.joinToString(" · ")
    }
