/*
 * Draws one activity's screen as a single composable: a header names the period kind and opens a
 * filter dialog, chevrons and a tappable range label move or pick the anchor date, and a settings
 * panel follows. Below it come a period view and a day view, both chosen by kind and activity
 * type. All screen state lives in remembered MutableState objects keyed on activity.id, so opening
 * another activity resets it. Several of those state objects, not their values, go to child
 * composables so the children can change them. The anchor date drives both the computed period and
 * the day section.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.Measure
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import app.rallevo.core.Config
import app.rallevo.core.Reminder
import app.rallevo.core.Skip
import dates.datesBetween
import dates.startOfWeek
import java.time.LocalDate
import kotlin.coroutines.coroutineContext
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors as LocalPalette
import app.rallevo.ui3.LocalSpacing
import app.rallevo.ui3.DateRange as PeriodKind
import app.rallevo.ui2.ApptOccurrence as Appointment
import ui.currentDialogs
import ui.currentFormats
import ui.currentStore
import ui.currentStrings
import app.rallevo.ui2.reminders.*
import app.rallevo.ui2.view.*
import app.rallevo.ui2.ActivityPlanKt.skipOn

// Main view of one activity: the period header, the period breakdown and the
// section for the selected day.
@Composable
fun RenderActivity(activity: Activity) {
    val dialogs = currentDialogs()
    val store = currentStore()
    val strings = currentStrings()
    val formats = currentFormats()
    val spacing = LocalSpacing.current
    val palette = LocalPalette.current

    // The anchor starts at the store's today. It is the one date that both the period and the day
    // section come from, and children receive anchorState itself so they can move it.
    val anchorState = remember(activity.id) { mutableStateOf(store.today) }
    var anchor by anchorState
    // Month is the starting kind for every activity type, even though Day is offered only to
    // appointments and monitors.
    val kindState = remember(activity.id) { mutableStateOf(PeriodKind.MONTH) }
    var kind by kindState
    val batchLogModeState = remember(activity.id) { mutableStateOf(false) }
    var batchLogMode by batchLogModeState
    // The filter's callback clears this set, so dates picked under one kind or mode never carry
    // over into the next.
    val selectedDatesState = remember(activity.id) { mutableStateOf(emptySet<LocalDate>()) }
    var selectedDates by selectedDatesState
    // Done measures and toggle entries log one unit; the others start from the activity's usual amount.
    val quickLogInputState = remember(activity.id) {
        mutableStateOf(
            if (activity.currentConfig().measure.kind != Measure.DONE && !activity.currentConfig().entry.isToggle) {
                // If no usual amount is found, the field falls back to 1.0 before formatting.
                formatAmount(defaultAmount(activity, activity.config) ?: 1.0)
            } else {
                "1"
            }
        )
    }
    val type = activity.type
    val isMonitor = type == ActivityType.MONITOR
    val isTimed = type == ActivityType.TIMED
    val isAppointment = type == ActivityType.APPOINTMENT
    // Only the filter dialog's third result sets this. For appointments it switches the screen to
    // the all-days list and nothing else.
    var showDate by remember(activity.id) { mutableStateOf(false) }
    // This state and batchCountState go only to BatchLogging, which decides how they change.
    val selectedDateForIsmcState = remember(activity.id) { mutableStateOf<LocalDate?>(null) }
    val batchCountState = remember(activity.id) { mutableStateOf(0) }

    val weekStart = store.settings.calendar.firstDayOfWeek
    // The anchor is passed three times; the period's start and end are read back from the result
    // further down.
    val period = createPeriod(kind, anchor, weekStart, anchor, anchor)
    // Day is added in front only for appointments and monitors, so a timed activity sees three
    // kinds and a monitor sees four.
    val kinds = (if (!isAppointment && !isMonitor) emptyList() else listOf(PeriodKind.DAY)) +
            listOf(PeriodKind.WEEK, PeriodKind.MONTH, PeriodKind.YEAR)

    // Period header
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppText(kindLabel(kind, strings), Modifier.weight(1f), palette.onSurface)
        IconAction(
            "filter",
            onClick = {
                dialogs.showFilter(strings, kinds, kind, batchLogMode, isAppointment, showDate) { pickedKind, batch, allDays ->
                    kind = pickedKind
                    batchLogMode = batch
                    selectedDates = emptySet()
                    showDate = allDays
                }
            },
            contentDescription = if (strings.isArabic()) "تصفية" else "Filter"
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The right chevron shifts the anchor one period of the current kind forward, through
        // kind.shift with +1.
        IconAction("chevron-right", onClick = { anchor = kind.shift(anchor, 1) }, isIconOnly = true)
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            AppText(
                formatRangeLabel(kind, period, formats),
                tappable(Modifier, onClick = { dialogs.pickDate(anchor) { anchor = it } }),
                palette.onSurface
            )
        }
        // The left chevron shifts the anchor one period back, with -1.
        IconAction("chevron-left", onClick = { anchor = kind.shift(anchor, -1) }, isIconOnly = true)
    }
    Panel {
        // PeriodSettings gets the state objects, so it can change anchor, kind, batch mode and
        // selection directly.
        PeriodSettings(strings, store, anchorState, isAppointment, isMonitor, batchLogModeState, selectedDatesState, kindState)
    }

    val end = period.end
    val start = period.start
    if (isAppointment && showDate) {
        // Every appointment day of the period, each day once; nothing else is shown.
        val days = remember(store, activity, period) {
            (appointmentsOn(activity, start) + appointmentsBetween(activity, start, end))
                .distinctBy { it.id }
                .sortedWith(compareBy<Appointment> { it.startsAt })
                .map { appointmentRow(store, activity, it) }
        }
        if (days.isEmpty()) {
            EmptyState("calendar", strings.pick("لا أيام لعرضها بعد", "No days to show yet"), "")
        }
        days.forEach { day -> renderEntry(day) }
        // Returning early skips the year or week view and the whole day section.
        return
    }

    if (kind == PeriodKind.YEAR) {
        // The value stays null until yearProgressOf finishes. It is keyed on the year, so moving
        // the anchor within one year does not start a new computation.
        val yearProgress: YearProgress? = rememberAsync(store, activity.id, anchor.year) {
            yearProgressOf(store, activity, anchor)
        }
        if (yearProgress == null) {
            AppText(
                if (strings.isArabic()) "جارٍ حساب نسب الإنجاز…" else "Calculating progress…",
                color = palette.onSurfaceVariant
            )
        } else {
            // Months are placed two per row with equal weight. With twelve months that gives six
            // rows, and an odd count leaves the last row with one wider cell.
            yearProgress.months.chunked(2).forEach { pair ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping a month sets the anchor to its first day and switches to Month,
                    // drilling down from the year view.
                    pair.forEach { month ->
                        MonthCell(month, anchor, Modifier.weight(1f), onClick = {
                            anchor = month.firstDay
                            kind = PeriodKind.MONTH
                        })
                    }
                }
            }
        }
    } else if (kind != PeriodKind.DAY) {
        // Whole weeks covering the period.
        val days = remember(period, weekStart) {
            val firstWeekStart = startOfWeek(start, weekStart)
            // The end is the week start of the period's last day plus six days, so the last row
            // always has seven days.
            val lastWeekEnd = startOfWeek(end, weekStart).plusDays(6L)
            y2.l_2.y(datesBetween(firstWeekStart, lastWeekEnd))
        }
        // This is keyed on start and end, so moving to any other range reloads it. PeriodBreakdown
        // receives null while loading.
        val progress: PeriodProgress? = rememberAsync(store, activity.id, start, end) {
            periodProgressOf(store, period, activity)
        }
        Section {
            PeriodBreakdown(
                progress, strings, palette, store, activity, period, days, spacing, formats,
                batchLogModeState, isTimed, selectedDatesState, anchorState, dialogs
            )
        }
    }

    // Exactly one day section follows, in this order: appointments, then batch logging, monitor,
    // timed, and otherwise the day details. Batch mode therefore wins over the monitor and timed
    // views.
    if (isAppointment) {
        // Only the anchor day's appointments are listed here, without the de-duplication used for
        // the all-days list.
        val appointments = remember(store, activity, anchor) {
            appointmentsOn(activity, anchor).map { appointmentRow(store, activity, it) }
        }
        AppText(formats.formatDay(anchor), color = palette.onSurface)
        if (appointments.isEmpty()) {
            EmptyState("calendar", strings.pick("لا أيام لعرضها بعد", "No days to show yet"), "")
        }
        appointments.forEach { entry -> renderEntry(entry) }
    } else if (batchLogMode) {
        Section(if (strings.isArabic()) "التسجيل الجماعي" else "Batch logging") {
            BatchLogging(
                strings, formats, palette, isTimed, dialogs, selectedDateForIsmcState, activity,
                batchCountState, quickLogInputState, selectedDatesState, batchLogModeState, store
            )
        }
    } else if (isMonitor) {
        MonitorDay(activity, anchor)
    } else if (isTimed) {
        // This is not wrapped in remember, so the summary is recomputed on every recomposition.
        val summary = timedSummary(store, activity, anchor)
        Section(formats.formatDay(anchor)) {
            TimedSessions(summary, activity)
        }
    } else {
        val log = remember(store, activity, anchor) { dayLog(store, activity, anchor) }
        // Config and skip are looked up for the anchor date, not taken from activity.config.
        val config: Config = configOn(activity, anchor)
        val skip: Skip? = skipOn(activity, anchor)
        Section(formats.formatDay(anchor)) {
            DayDetails(skip, strings, log, formats, config, store, activity, dialogs, anchorState)
        }
        val entries = remember(store, activity, anchor) {
            // For flexible activities the flexible entry comes first when there is one;
            // listOfNotNull drops a null. Both lookups read the store snapshot for the anchor
            // date.
            listOfNotNull(if (type == ActivityType.FLEXIBLE) flexibleEntry(store.snapshot(anchor), activity, anchor) else null) +
                    dayEntries(store.snapshot(anchor), activity, anchor)
        }
        entries.forEach { showActivityScreen(it) }
    }
}

// Runs the gesture block inside the scope, together with the caller's coroutine context.
suspend fun runGestureLoop(scope: h0.D_2, block: q2.e_2<Any?, Any?, Any?>) {
    // coroutineContext is the suspending caller's context, read at the moment runGestureLoop runs;
    // the third argument is always null.
    scope.y0(q.N_2(coroutineContext, block, null))
}

// The reminder's offsets that lie before the event.
fun reminderOffsets(reminder: Reminder): List<Int> =
    e2.m_2.t2((listOf(reminder.offset) + reminder.extraOffsets).filter { it > 0 })
