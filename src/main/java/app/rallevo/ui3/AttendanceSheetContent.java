/*
 * Renders the body of a sheet that records attendance for one occurrence of an appointment. It is
 * a composable lambda called with a ColumnScope, a composer and change flags. The sheet shows a
 * date field and, when the `occurrences` state lists more than one entry, an occurrence chooser.
 * Next come the occurrence's time range and either a tracked-status section or a cancel toggle,
 * then actual-time fields for attended entries and notes with a validated save button once a
 * status is set. Field values live in the MutableState holders passed in: child handlers write
 * them and this body reads them back on the next pass. Reschedule is always offered, and Clear
 * only when the appointment already carries a mark with a status.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Activity;
import app.rallevo.core.Attendance;
import app.rallevo.core.Mark;
import app.rallevo.sync.ActionTask;
import app.rallevo.ui2.ActivityAction;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.ApptOccurrence;
import app.rallevo.ui2.DayContext;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlannerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;
import kotlin.Unit;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttendanceSheetContent implements Function3 {

    /**
     * `isArabic` and `chooseLocalized` on this object pick between the paired label strings used
     * throughout the body.
     */
    public final LocalizedStrings state;

    /**
     * Supplies the date shown in the date field. `isTracked` chooses between the status section
     * and the cancel toggle, and its stored mark decides whether Clear appears.
     */
    public final ApptItem appointment;

    public final Activity activity;

    public final androidx.compose.runtime.MutableState selectedDate;

    public final HomeViewModel scheduler;

    public final LocalizedFormatter formatter;

    /**
     * The occurrence being edited. Its start and end seed the actual-time pickers, its range is
     * printed, and it is checked by `isAttendanceValid`.
     */
    public final ApptOccurrence currentAttendance;

    /**
     * The MarkStatus chosen in the sheet, or null while none is chosen. Null hides the notes, the
     * validation and the save button.
     */
    public final androidx.compose.runtime.MutableState attendanceStatus;

    /**
     * Nullable Long, like `participationStart` and `actualEnd`. The three are copied into the
     * Attendance only when the status is ATTENDED.
     */
    public final androidx.compose.runtime.MutableState actualStart;

    public final androidx.compose.runtime.MutableState participationStart;

    public final androidx.compose.runtime.MutableState actualEnd;

    /**
     * Notes text. It goes through `z2.m_2.c0(...).toString()` before being placed in the
     * Attendance for any status.
     */
    public final androidx.compose.runtime.MutableState notes;

    /**
     * Only its `now` value is used, as the reference time handed to `isAttendanceValid`.
     */
    public final DayContext attendanceRules;

    /**
     * Forwarded as is to the save and clear handlers.
     */
    public final AppointmentKey actions;

    public final AgendaStore appState;

    /**
     * List of ApptOccurrence that drives the chooser. The date handler and the occurrence selector
     * both capture this holder.
     */
    public final androidx.compose.runtime.MutableState occurrences;

    public AttendanceSheetContent(LocalizedStrings state, ApptItem appointment, Activity activity, androidx.compose.runtime.MutableState selectedDate, HomeViewModel scheduler, LocalizedFormatter formatter, ApptOccurrence currentAttendance, androidx.compose.runtime.MutableState attendanceStatus, androidx.compose.runtime.MutableState actualStart, androidx.compose.runtime.MutableState participationStart, androidx.compose.runtime.MutableState actualEnd, androidx.compose.runtime.MutableState notes, DayContext attendanceRules, AppointmentKey actions, AgendaStore appState, androidx.compose.runtime.MutableState occurrences) {
        this.state = state;
        this.appointment = appointment;
        this.activity = activity;
        this.selectedDate = selectedDate;
        this.scheduler = scheduler;
        this.formatter = formatter;
        this.currentAttendance = currentAttendance;
        this.attendanceStatus = attendanceStatus;
        this.actualStart = actualStart;
        this.participationStart = participationStart;
        this.actualEnd = actualEnd;
        this.notes = notes;
        this.attendanceRules = attendanceRules;
        this.actions = actions;
        this.appState = appState;
        this.occurrences = occurrences;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        androidx.compose.foundation.layout.ColumnScope sheetScope = (androidx.compose.foundation.layout.ColumnScope) scopeObject;
        D.q_2 composer = (D.q_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.e(sheetScope, "$this$SheetFrame");
        // The body runs unless the masked flags equal 16 and `composer.C()` is true. In that case
        // the else branch calls `composer.Q()` and nothing is emitted.
        if ((changed & 0x11) != 16 || !composer.C()) {
            String title = this.state.isArabic() ? "\u0627\u062e\u062a\u0631 \u0648\u0642\u0648\u0639 \u0627\u0644\u0645\u0648\u0639\u062f" : "Choose occurrence";
            // The date shown comes from the appointment's occurrence, not from `selectedDate`.
            LocalDate date = this.appointment.occurrence.getDate();
            composer.X(-579178552);
            // Non-short-circuit `|` makes every `composer.i`/`g` check run on each pass, not only
            // up to the first one that reports a change.
            boolean dateInputsChanged = composer.i(this.activity) | composer.g(this.selectedDate) | composer.i(this.scheduler) | composer.i(this.state);
            LocalizedStrings strings = this.state;
            // `L()` reads the stored handler. A new one is built and stored with `h0` only when a
            // captured input changed or the slot holds `D.m_2.a`. Every handler below follows this
            // same pattern.
            Object dateHandler = composer.L();
            if (dateInputsChanged || dateHandler == D.m_2.a) {
                dateHandler = new ActivityAction(this.activity, this.scheduler, strings, this.occurrences, this.selectedDate, 8);
                composer.h0(dateHandler);
            }
            composer.q(false);
            // Passes false for the enabled argument and no hint, min or max.
            ActivityRules.DateField(title, date, false, null, null, null, (Function1) dateHandler, composer, 384, 56);
            composer.X(-579169351);
            // The chooser appears only with two or more occurrences; with zero or one it is
            // skipped.
            if (((List) this.occurrences.getValue()).size() > 1) {
                Iterable<ApptOccurrence> occurrenceList = (Iterable) this.occurrences.getValue();
                ArrayList labels = new ArrayList(e2.o_2.i2(occurrenceList, 10));
                // Each label is the start clock time, a middle dot, then the short day-month of
                // the occurrence's origin date.
                for (ApptOccurrence occurrence : occurrenceList) {
                    LocalTime startTime = occurrence.getStartDateTime().toLocalTime();
                    Intrinsics.d(startTime, "toLocalTime(...)");
                    labels.add(LocalizedFormatter.formatClock(startTime) + " \u00b7 " + this.formatter.formatShortDayMonth(occurrence.origin));
                }
                // Linear search for the first occurrence whose origin equals `selectedDate`. With
                // no match the index becomes -1. For example, with origins [Mon, Tue] and Tuesday
                // selected, it stops at 1.
                Iterator it = ((List) this.occurrences.getValue()).iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    ApptOccurrence occurrence = (ApptOccurrence) it.next();
                    if (Intrinsics.a((LocalDate) this.selectedDate.getValue(), occurrence.origin)) {
                        break;
                    }
                    selectedIndex++;
                }
                composer.X(-579164919);
                boolean selectionChanged = composer.g(this.selectedDate);
                androidx.compose.runtime.MutableState occurrenceState = this.occurrences;
                androidx.compose.runtime.MutableState dateState = this.selectedDate;
                Object selectHandler = composer.L();
                if (selectionChanged || selectHandler == D.m_2.a) {
                    // Captures both the occurrences holder and the date holder, and is rebuilt
                    // only when the date holder changes.
                    selectHandler = new FieldUpdater(occurrenceState, dateState, 7);
                    composer.h0(selectHandler);
                }
                composer.q(false);
                // An index of -1 is passed through unchanged when no occurrence matches the
                // selected date.
                ActivityScreensKt.OptionList(labels, selectedIndex, (Function1) selectHandler, null, false, false, composer, 0, 56);
            }
            composer.q(false);
            // Always prints the range of `currentAttendance`, whatever date is currently selected.
            AppTheme.StyledText(this.formatter.formatOccurrenceRange(this.currentAttendance), null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, composer, 0, 58);
            if (this.appointment.isTracked()) {
                composer.X(-774112328);
                // Tracked appointments get a status section built from `attendanceStatus` inside
                // CenteredContent; untracked ones get only the cancel toggle below.
                ActivityScreensKt.CenteredContent(null, L.b_2.c(-444385404, new ScreenContentLambda(this.state, 14, this.attendanceStatus), composer), composer, 48, 1);
                composer.q(false);
            } else {
                composer.X(-579149669);
                String cancelLabel = this.state.chooseLocalized("\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0645\u0648\u0639\u062f", "Cancel appointment");
                // The toggle shows as selected only when the status is exactly CANCELLED.
                boolean cancelled = ((MarkStatus) this.attendanceStatus.getValue()) == MarkStatus.CANCELLED;
                composer.X(-579148213);
                boolean statusChanged = composer.g(this.attendanceStatus);
                androidx.compose.runtime.MutableState statusState = this.attendanceStatus;
                Object cancelAction = composer.L();
                if (statusChanged || cancelAction == D.m_2.a) {
                    // The cancel handler captures only `attendanceStatus`, so it is rebuilt only
                    // when that holder changes.
                    cancelAction = new StateResetAction(statusState, 18);
                    composer.h0(cancelAction);
                }
                composer.q(false);
                ActivityScreensKt.ClickableItem(cancelLabel, cancelled, (Function0) cancelAction, null, null, null, composer, 0, 56);
                composer.q(false);
            }
            composer.X(-579146585);
            // Actual-time fields appear only for ATTENDED. Picking another status hides them but
            // leaves their state values in place; the Attendance built below then ignores them.
            if (((MarkStatus) this.attendanceStatus.getValue()) == MarkStatus.ATTENDED) {
                String arrivalLabel = this.state.isArabic() ? "\u0627\u0644\u0648\u0635\u0648\u0644 \u0627\u0644\u0641\u0639\u0644\u064a" : "Actual arrival";
                Long arrival = (Long) this.actualStart.getValue();
                // Arrival and participation pickers are anchored to the scheduled start, and the
                // end picker to the scheduled end.
                LocalDateTime start = this.currentAttendance.getStartDateTime();
                Intrinsics.d(start, "<get-start>(...)");
                composer.X(-579142758);
                boolean arrivalChanged = composer.g(this.actualStart);
                androidx.compose.runtime.MutableState arrivalState = this.actualStart;
                Object arrivalHandler = composer.L();
                if (arrivalChanged || arrivalHandler == D.m_2.a) {
                    arrivalHandler = new StateUpdateLambda(arrivalState, 16);
                    composer.h0(arrivalHandler);
                }
                composer.q(false);
                ActivityRules.ActualTimeField(arrivalLabel, arrival, start, (Function1) arrivalHandler, composer, 0);
                String participationLabel = this.state.isArabic() ? "\u0628\u062f\u0627\u064a\u0629 \u0645\u0634\u0627\u0631\u0643\u062a\u064a \u0627\u0644\u0641\u0639\u0644\u064a\u0629" : "My actual participation start";
                Long participation = (Long) this.participationStart.getValue();
                LocalDateTime start2 = this.currentAttendance.getStartDateTime();
                Intrinsics.d(start2, "<get-start>(...)");
                composer.X(-579138306);
                boolean participationChanged = composer.g(this.participationStart);
                androidx.compose.runtime.MutableState participationState = this.participationStart;
                Object participationHandler = composer.L();
                if (participationChanged || participationHandler == D.m_2.a) {
                    participationHandler = new StateUpdateLambda(participationState, 17);
                    composer.h0(participationHandler);
                }
                composer.q(false);
                ActivityRules.ActualTimeField(participationLabel, participation, start2, (Function1) participationHandler, composer, 0);
                String endLabel = this.state.isArabic() ? "\u0627\u0644\u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0641\u0639\u0644\u064a\u0629" : "Actual end";
                Long actualEndValue = (Long) this.actualEnd.getValue();
                LocalDateTime end = this.currentAttendance.getEndDateTime();
                Intrinsics.d(end, "<get-end>(...)");
                composer.X(-579134660);
                boolean endChanged = composer.g(this.actualEnd);
                androidx.compose.runtime.MutableState endState = this.actualEnd;
                Object endHandler = composer.L();
                if (endChanged || endHandler == D.m_2.a) {
                    endHandler = new StateUpdateLambda(endState, 18);
                    composer.h0(endHandler);
                }
                composer.q(false);
                ActivityRules.ActualTimeField(endLabel, actualEndValue, end, (Function1) endHandler, composer, 0);
            }
            composer.q(false);
            composer.X(-579132940);
            // Notes, validation and save need some status to be chosen; while `attendanceStatus`
            // is null this whole block is skipped.
            if (((MarkStatus) this.attendanceStatus.getValue()) != null) {
                String noteText = (String) this.notes.getValue();
                composer.X(-579132265);
                boolean notesChanged = composer.g(this.notes);
                androidx.compose.runtime.MutableState notesState = this.notes;
                Object notesHandler = composer.L();
                if (notesChanged || notesHandler == D.m_2.a) {
                    notesHandler = new StateUpdateLambda(notesState, 19);
                    composer.h0(notesHandler);
                }
                composer.q(false);
                ActivityScreensKt.ValueTextField(noteText, (Function1) notesHandler, null, this.state.isArabic() ? "\u0645\u0644\u0627\u062d\u0638\u0627\u062a / \u0633\u0628\u0628" : "Notes / reason", 0, false, null, null, false, composer, 196608, 468);
                // Only attended entries carry actual times; other statuses keep just the trimmed notes.
                Attendance attendance = ((MarkStatus) this.attendanceStatus.getValue()) == MarkStatus.ATTENDED ? new Attendance((Long) this.actualStart.getValue(), (Long) this.participationStart.getValue(), (Long) this.actualEnd.getValue(), z2.m_2.c0((String) this.notes.getValue()).toString()) : new Attendance(null, null, null, z2.m_2.c0((String) this.notes.getValue()).toString());
                // Checks the Attendance built on this pass against the activity, the occurrence
                // and `attendanceRules.now`. When false, a warning is shown and the save button is
                // disabled.
                boolean canSave = PlannerKt.isAttendanceValid(this.activity, this.currentAttendance, (MarkStatus) this.attendanceStatus.getValue(), attendance, this.attendanceRules.now, true);
                composer.X(-579122260);
                if (!canSave) {
                    AppTheme.StyledText(this.state.isArabic() ? "\u0631\u0627\u062c\u0639 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0648\u0627\u0644\u0623\u0648\u0642\u0627\u062a\u061b \u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u063a\u064a\u0627\u0628 \u0642\u0628\u0644 \u0627\u0644\u0646\u0647\u0627\u064a\u0629." : "Check dates and times; absence cannot be recorded before the end.", null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).labelLargeStyle, 0L, 0, null, composer, 0, 58);
                }
                composer.q(false);
                String saveLabel = this.state.getSaveLabel();
                composer.X(-579115226);
                // The save handler captures the Attendance built on this pass, so that object is
                // part of the change check too.
                boolean saveInputsChanged = composer.i(this.scheduler) | composer.i(this.actions) | composer.i(this.appState) | composer.i(this.activity) | composer.g(this.selectedDate) | composer.g(this.attendanceStatus) | composer.i(attendance);
                Activity activity = this.activity;
                androidx.compose.runtime.MutableState dateState = this.selectedDate;
                androidx.compose.runtime.MutableState statusState = this.attendanceStatus;
                HomeViewModel homeViewModel = this.scheduler;
                AppointmentKey appointmentKey = this.actions;
                AgendaStore agendaStore = this.appState;
                Object saveAction = composer.L();
                if (saveInputsChanged || saveAction == D.m_2.a) {
                    // The handler receives the date and status holders themselves, plus the
                    // Attendance built on this pass.
                    saveAction = new ActivityEditActions(agendaStore, activity, attendance, dateState, statusState, homeViewModel, appointmentKey);
                    composer.h0(saveAction);
                }
                composer.q(false);
                // The button's enabled argument follows `canSave`.
                ActivityScreensKt.ActionText(saveLabel, (Function0) saveAction, androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), null, canSave, composer, 384, 8);
            }
            composer.q(false);
            // Reschedule is offered for every appointment, whatever its status.
            String rescheduleLabel = this.state.chooseLocalized("\u0625\u0639\u0627\u062f\u0629 \u062c\u062f\u0648\u0644\u0629", "Reschedule");
            composer.X(-579110225);
            boolean rescheduleInputsChanged = composer.i(this.scheduler) | composer.i(this.activity) | composer.g(this.selectedDate);
            HomeViewModel homeViewModel2 = this.scheduler;
            Activity activity2 = this.activity;
            androidx.compose.runtime.MutableState dateState2 = this.selectedDate;
            Object rescheduleAction = composer.L();
            if (rescheduleInputsChanged || rescheduleAction == D.m_2.a) {
                rescheduleAction = new CalendarActionHandler(homeViewModel2, activity2, dateState2, 7);
                composer.h0(rescheduleAction);
            }
            composer.q(false);
            ActivityRules.IconActionRow("calendar-clock", rescheduleLabel, (Function0) rescheduleAction, null, composer, 6, 8);
            // Clear appears only when a stored mark exists and has a status. A status picked in
            // this sheet but not yet saved does not count.
            Mark mark = this.appointment.mark;
            if ((mark != null ? mark.status : null) != null) {
                String clearLabel = this.state.chooseLocalized("\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0633\u062c\u064a\u0644", "Clear");
                composer.X(-579105852);
                boolean schedulerChanged = composer.i(this.scheduler);
                HomeViewModel homeViewModel3 = this.scheduler;
                boolean clearInputsChanged = schedulerChanged | composer.i(this.actions) | composer.i(this.appState) | composer.i(this.activity) | composer.g(this.selectedDate);
                AgendaStore agendaStore2 = this.appState;
                Activity activity3 = this.activity;
                androidx.compose.runtime.MutableState dateState3 = this.selectedDate;
                AppointmentKey appointmentKey2 = this.actions;
                Object clearAction = composer.L();
                if (clearInputsChanged || clearAction == D.m_2.a) {
                    clearAction = new ActionTask(agendaStore2, activity3, dateState3, homeViewModel3, appointmentKey2, 18);
                    composer.h0(clearAction);
                }
                composer.q(false);
                ActivityRules.IconActionRow("undo", clearLabel, (Function0) clearAction, null, composer, 6, 8);
            }
        } else {
            // Skip branch: nothing is emitted on this pass.
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
