package app.rallevo.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.rallevo.core.MarkStatus
import app.rallevo.ui3.AppointmentKey
import app.rallevo.ui3.AttendanceSheetContent
import app.rallevo.ui3.EventEditorContent
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.PauseRequest
import app.rallevo.ui3.Reschedule
import app.rallevo.ui3.ScreenLocalReads
import java.time.LocalDate

// The sheets that the sheet stack's PauseRequest, Reschedule and AppointmentKey show: each finds
// its activity again, holds the sheet's fields as state and draws the app's own panel for it.

/** Pausing an activity from a day (today at first) until a day or until resumed ([app.rallevo.ui3.ActivityPanels] 2). */
@Composable
internal fun PauseSheet(request: PauseRequest) {
    val context = ScreenLocalReads.currentSchedule()
    val activity = context.getActivityById(request.aid) ?: return
    val from = remember(request) { mutableStateOf(context.today) }
    val until = remember(request) { mutableStateOf<LocalDate?>(null) }
    Column {
        Body(app.rallevo.ui3.ActivityPanels(ScreenLocalReads.currentSettings(), context, activity, LocalAppColors.current, ScreenLocalReads.currentUser(),
            request, from, until, ScreenLocalReads.currentSession()))
    }
}

/**
 * Turning an activity's missed work into make-up ([app.rallevo.ui3.HistorySheetContent] 2): from its
 * start to yesterday at first, the missed days of that range, and Create.
 */
@Composable
internal fun ConvertSheet(request: app.rallevo.ui3.ConvertRequest) {
    val context = ScreenLocalReads.currentSchedule()
    val activity = context.getActivityById(request.aid) ?: return
    val from = remember(request) { mutableStateOf(activity.startDate) }
    val to = remember(request) { mutableStateOf(context.today.minusDays(1)) }
    val days = remember(context, activity, from.value, to.value) {
        if (from.value > to.value) emptyList() else ActivityViews.missedEntries(context, activity, from.value, to.value).map { it.date }.distinct()
    }
    Column {
        Body(app.rallevo.ui3.HistorySheetContent(ScreenLocalReads.currentSettings(), activity, context, days, ScreenLocalReads.currentUser(), request, from, to))
    }
}

/**
 * Moving one occurrence of an appointment ([EventEditorContent] 2): its date, its time (none for
 * all day) and its length, in days when all day and in minutes otherwise.
 */
@Composable
internal fun RescheduleSheet(reschedule: Reschedule) {
    val context = ScreenLocalReads.currentSchedule()
    val activity = context.getActivityById(reschedule.aid) ?: return
    val occurrence = createAppointmentOccurrence(activity, reschedule.orig) ?: return
    val date = remember(reschedule) { reschedule.fields.getOrPut("date") { mutableStateOf(occurrence.planDate) } }
    val time = remember(reschedule) { reschedule.fields.getOrPut("time") { mutableStateOf(occurrence.planTime) } }
    val length = remember(reschedule) {
        reschedule.fields.getOrPut("length") {
            mutableStateOf((if (occurrence.planTime == null) occurrence.durationMin / 1440 else occurrence.durationMin).toString())
        }
    }
    Column {
        Body(EventEditorContent(ScreenLocalReads.currentSettings(), activity, reschedule, ScreenLocalReads.currentUser(), context, occurrence,
            date, time, length, ScreenLocalReads.currentSession()))
    }
}

/**
 * Recording how an appointment's occurrence went ([AttendanceSheetContent]): the occurrence picked
 * by its original date, its outcome, the actual times when attended and a note, first as marked.
 */
@Composable
internal fun AttendanceSheet(key: AppointmentKey) {
    val context = ScreenLocalReads.currentSchedule()
    val activity = context.getActivityById(key.appointmentId) ?: return
    val selected = remember(key) { mutableStateOf(key.originalDate) }
    val occurrences = remember(key) { mutableStateOf(listOfNotNull(createAppointmentOccurrence(activity, key.originalDate))) }
    val origin = selected.value
    val occurrence = occurrences.value.firstOrNull { it.origin == origin } ?: createAppointmentOccurrence(activity, origin) ?: return
    val mark = activity.marks[origin.toString()] as app.rallevo.core.Mark?
    val status = remember(key, origin) { mutableStateOf<MarkStatus?>(mark?.status) }
    val arrived = remember(key, origin) { mutableStateOf(mark?.attendance?.arrivedAt) }
    val started = remember(key, origin) { mutableStateOf(mark?.attendance?.startedAt) }
    val ended = remember(key, origin) { mutableStateOf(mark?.attendance?.endedAt) }
    val note = remember(key, origin) { mutableStateOf(mark?.attendance?.note ?: "") }
    val vm = ScreenLocalReads.currentUser()
    Column {
        Body(AttendanceSheetContent(ScreenLocalReads.currentSettings(), appointmentItem(context, activity, occurrence), activity, selected, vm,
            ScreenLocalReads.currentSession(), occurrence, status, arrived, started, ended, note, context, key, vm.app, occurrences))
    }
}
