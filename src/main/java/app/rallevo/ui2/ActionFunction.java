/*
 * Bundles many small callbacks into one Function1: invoke switches on variant and runs one of
 * sixteen bodies (cases 0 to 14 plus default), each reading the four untyped slots through its own
 * casts. Some bodies validate input and return a new Activity or AppData, a filter result or a
 * date window. The others write Compose MutableState values or drive HomeViewModel (messages,
 * sheets, confirmations, actions) and return Unit. Whoever builds an instance must put into each
 * slot the type its variant casts to, or invoke fails with a ClassCastException.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.AppointmentAction;
import app.rallevo.core.MarkStatus;
import app.rallevo.core.TaskAction;
import app.rallevo.android.MainActivity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Attendance;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.Config;
import app.rallevo.core.DayPreferences;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Settings;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskEvent;
import app.rallevo.core.TaskStep;
import app.rallevo.sync.ActionTask;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.ui3.ActionRunnable;
import app.rallevo.ui3.ActivityActionRunner;
import app.rallevo.ui3.DateRange;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.LogRecord;

import app.rallevo.platform.ActivityBridge;
import java.util.List;
import collections.CollectionUtils;
import collections.ColorDefaults;
import collections.SequenceUtils;
import kotlinx.coroutines.flow.StateFlow;
import handlers.ErrorHandler;
import handlers.NoMatchingBranchException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/* Several callbacks share this class; {@code variant} selects which body runs. */
public final class ActionFunction implements Function1 {
    /**
     * Picks the body in invoke; 0 to 14 have their own case, and every other value runs the
     * default body, the exclude-day confirmation.
     */
    public final int variant;
    /**
     * The four slots carry per-variant arguments whose types are fixed only by the cast in the
     * matching case, so a slot's name says nothing about its content.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes variant 5, whose body reads second as the DayContext, third as the Activity, and first
     * and fourth as the date bounds passed on to resolveOccurrence.
     */
    public ActionFunction(DayContext dayContext, Activity activity, LocalDate startDate, LocalDate endDate) {
        this.variant = 5;
        this.second = dayContext;
        this.third = activity;
        this.first = startDate;
        this.fourth = endDate;
    }

    /**
     * Stores the AgendaStore in second wherever it sits in the parameter list; this overload and
     * the next differ only in that placement.
     */
    public ActionFunction(Object first, Object third, AgendaStore second, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Same field layout as the overload above, with the AgendaStore taken just before variant.
     */
    public ActionFunction(Object first, Object third, Object fourth, AgendaStore second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * General form: each argument goes to the slot of the same name.
     */
    public ActionFunction(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 records a mark for one appointment date: first is the date, second the
                // AgendaStore, third the chosen MarkStatus (null clears) and fourth the
                // Attendance. A date with no occurrence, or one for which shouldShowReminder is
                // false, throws IllegalArgumentException.
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "a");
                LocalDate localDate = (LocalDate) this.first;
                ApptOccurrence createAppointmentOccurrence = PlannerKt.createAppointmentOccurrence(activity, localDate);
                if (createAppointmentOccurrence == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AgendaStore agendaStore = (AgendaStore) this.second;
                // The clock is read twice, once for the timestamp stored with the mark and once
                // for the reminder check, so the two values can differ by the time between the
                // calls.
                long epochMillis = PlannerKt.toEpochMillis((LocalDateTime) agendaStore.clock.invoke());
                LocalDateTime now = (LocalDateTime) agendaStore.clock.invoke();
                MarkStatus itemModel = (MarkStatus) this.third;
                Attendance attendance = (Attendance) this.fourth;
                if (!PlannerKt.shouldShowReminder(activity, createAppointmentOccurrence, itemModel, attendance, now, true)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A null status maps to -1 and so to CLEAR; mapped values 1, 2 and 3 give ATTEND,
                // MISS and CANCEL, and any other value throws NoMatchingBranchException.
                int mapped = itemModel == null ? -1 : ItemModelMappings.ORDINALS[itemModel.ordinal()];
                AppointmentAction createAppointmentAction;
                if (mapped == -1) {
                    createAppointmentAction = AppointmentAction.CLEAR;
                } else if (mapped == 1) {
                    createAppointmentAction = AppointmentAction.ATTEND;
                } else if (mapped == 2) {
                    createAppointmentAction = AppointmentAction.MISS;
                } else if (mapped == 3) {
                    createAppointmentAction = AppointmentAction.CANCEL;
                } else {
                    throw new NoMatchingBranchException();
                }
                // Only the activity's marks are replaced, by updateMarkForDate applying a
                // MarkAppointmentUpdater for the date.
                return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, null, null, AgendaStore.updateMarkForDate(activity, localDate, new MarkAppointmentUpdater(itemModel, attendance, createAppointmentOccurrence, createAppointmentAction, epochMillis)), null, null, null, null, null, null, false, null, 33521663);
            case 1:
                // Variant 1 applies the TaskAction in third to the task whose id is in first,
                // optionally for the step whose id is in fourth, taking timestamps from the
                // AgendaStore in second. The activity must exist and be a TASK, or
                // IllegalArgumentException is thrown.
                AppData appData = (AppData) obj;
                Intrinsics.checkNotNullParameter(appData, "data");
                String activityId = (String) this.first;
                Object found = appData.getSummary().activities().get(activityId);
                if (found == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity activity2 = (Activity) found;
                if (activity2.type != ActivityType.TASK) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // z is true while the task has no history entries; most actions require it, while
                // the ordinal-2 action requires history or a cancelled task.
                boolean z = appData.getSummary().history(activityId).entries.isEmpty();
                TaskDetails taskDetails = activity2.task;
                String stepId = (String) this.fourth;
                // Linear search for the step; obj is reused as the loop variable and ends as the
                // match or null, so an unknown step id leaves taskStep null rather than throwing
                // here.
                Iterator it = taskDetails.steps.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((TaskStep) obj).id, stepId)) {
                        break;
                    }
                }
                TaskStep taskStep = (TaskStep) obj;
                TaskAction eventType = (TaskAction) this.third;
                int ordinal = eventType.ordinal();
                List<TaskStep> list = taskDetails.steps;
                // Ordinal 0 is allowed only with no history, no cancellation, a latest event other
                // than START and isTaskReady false; ordinal 1 needs only no history and no
                // cancellation.
                if (ordinal == 0) {
                    if (!z || taskDetails.isCancelled() || taskDetails.getLatestEventType() == TaskAction.START || ScheduleSupport.isTaskReady(appData, activity2)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (ordinal == 1) {
                    if (!z || taskDetails.isCancelled()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (ordinal != 2) {
                    // Ordinals 3 and 4 are the step actions: the step must exist and its done flag
                    // must differ from the target, so marking a done step STEP_DONE again throws.
                    // Example: a step with done false plus STEP_DONE passes and is rebuilt with
                    // done true, while every other step is kept as it was.
                    if (ordinal != 3 && ordinal != 4) {
                        throw new IllegalStateException("Invalid task action");
                    }
                    if (!z || taskDetails.isCancelled() || taskStep == null || taskStep.done == (eventType == TaskAction.STEP_DONE)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    List<TaskStep> list2 = list;
                    ArrayList arrayList = new ArrayList(SequenceUtils.sizeOrDefault(list2, 10));
                    for (TaskStep taskStep2 : list2) {
                        if (Intrinsics.areEqual(taskStep2.id, stepId)) {
                            taskStep2 = TaskStep.copy(taskStep2, null, null, eventType == TaskAction.STEP_DONE, 3);
                        }
                        arrayList.add(taskStep2);
                    }
                    list = arrayList;
                } else if (z && !taskDetails.isCancelled()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Events are rebuilt in order: the existing events; then, for REOPEN with history,
                // a PREVIOUS_COMPLETION event pointing at the last history entry's id; then the
                // event for this action with the step's title (empty when no step) and id.
                List defaultBuffer = ActivityViews.defaultBuffer();
                defaultBuffer.addAll(taskDetails.events);
                TaskAction eventType2 = TaskAction.REOPEN;
                AgendaStore agendaStore2 = (AgendaStore) this.second;
                if (eventType == eventType2 && !z) {
                    defaultBuffer.add(new TaskEvent(agendaStore2.nowEpochMillis(), TaskAction.PREVIOUS_COMPLETION, null, ((LogEntry) CollectionUtils.last(appData.getSummary().history(activityId).entries)).entryId, null, 52));
                }
                String stepTitle = taskStep != null ? taskStep.title : null;
                defaultBuffer.add(new TaskEvent(agendaStore2.nowEpochMillis(), eventType, stepTitle == null ? "" : stepTitle, null, taskStep != null ? taskStep.id : null, 24));
                // The task copy carries the possibly updated step list and the new event list, and
                // upsertActivity puts that activity into the AppData.
                AppData upsertActivity = ActivityEdits.upsertActivity(appData, Activity.copy$default(activity2, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, TaskDetails.copy(taskDetails, null, list, ActivityViews.buildOrEmpty(defaultBuffer), null, null, 25), null, null, null, null, false, null, 33292287));
                // Only REOPEN reapplies the existing logs to the upserted data; every other action
                // returns it directly.
                return eventType == eventType2 ? ActivityEdits.applyLogEntries(upsertActivity, appData.logs) : upsertActivity;
            case 2:
                // Variant 2 builds the window after w: only while w ends before the limit in first
                // and the Config has a planRate does it return a window starting the day after
                // w.to; otherwise it returns null.
                DateWindow dateWindow = (DateWindow) obj;
                Intrinsics.checkNotNullParameter(dateWindow, "w");
                if (dateWindow.to.compareTo((LocalDate) this.first) < 0 && ((Config) this.second).planRate != null) {
                    return ActivityPlanKt.configWindow((DayContext) this.third, (Config) this.second, (LocalDate) this.fourth, dateWindow.to.plusDays(1L));
                }
                return null;
            case 3:
                // Variant 3 is a LogEntry filter. A null account set (first) admits every account;
                // otherwise the entry passes on its account or on its id being in second, which
                // must then be non-null. A null id set (third) and a null window (fourth) impose
                // no limit.
                LogEntry logEntry = (LogEntry) obj;
                Intrinsics.checkNotNullParameter(logEntry, "it");
                boolean z2 = false;
                if (((Set) this.first) == null || ((Set) this.first).contains(logEntry.accountId) || ((Set) this.second).contains(logEntry.entryId)) {
                    if (((Set) this.third) == null || ((Set) this.third).contains(logEntry.entryId)) {
                        DateWindow dateWindow2 = (DateWindow) this.fourth;
                        // The window is inclusive at both ends: an entry dated exactly w.from or
                        // w.to passes.
                        if (dateWindow2 == null || (logEntry.date.compareTo(dateWindow2.from) >= 0 && logEntry.date.compareTo(dateWindow2.to) <= 0)) {
                            z2 = true;
                        }
                    }
                }
                return Boolean.valueOf(z2);
            case 4:
                // Variant 4 searches for the next alarm around d: for d as day N the range runs
                // from day N-366 at 00:00 up to day N+1 at LocalTime.MAX.
                LocalDate localDate2 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate2, "d");
                LocalDateTime atStartOfDay = localDate2.minusDays(366L).atStartOfDay();
                Intrinsics.checkNotNullExpressionValue(atStartOfDay, "atStartOfDay(...)");
                LocalDateTime atTime = localDate2.plusDays(1L).atTime(LocalTime.MAX);
                Intrinsics.checkNotNullExpressionValue(atTime, "atTime(...)");
                return ActivityEditorScreen.nextAlarm((AppData) this.first, (DayContext) this.second, (Set) this.third, (LocalDateTime) this.fourth, atStartOfDay, atTime);
            case 5:
                // Variant 5 resolves one PeriodItem against the activity and the date bounds given
                // to the fixed-variant constructor.
                PeriodItem periodItem = (PeriodItem) obj;
                Intrinsics.checkNotNullParameter(periodItem, "it");
                return ActivityViews.resolveOccurrence((DayContext) this.second, (Activity) this.third, periodItem, (LocalDate) this.first, (LocalDate) this.fourth);
            case 6:
                // Variant 6 selects the date range at index obj in the list in first; an index
                // outside the list throws from ArrayList.get. Choosing YEAR also resets the flag
                // in third to false and the color in fourth to the default.
                int intValue = ((Integer) obj).intValue();
                DateRange dateRange = (DateRange) ((ArrayList) this.first).get(intValue);
                ((MutableState) this.second).setValue(dateRange);
                if (((DateRange) ((MutableState) this.second).getValue()) == DateRange.YEAR) {
                    ((MutableState) this.third).setValue(Boolean.FALSE);
                    ((MutableState) this.fourth).setValue(ColorDefaults.DEFAULT);
                }
                return Unit.INSTANCE;
            case 7:
                // Variant 7 stores a custom range: the fixed date in first becomes the start in
                // second, obj the end in third, and the range kind in fourth becomes CUSTOM.
                LocalDate localDate6 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate6, "t0");
                ((MutableState) this.second).setValue((LocalDate) this.first);
                ((MutableState) this.third).setValue(localDate6);
                ((MutableState) this.fourth).setValue(DateRange.CUSTOM);
                return Unit.INSTANCE;
            case 8:
                // Variant 8 opens a log sheet for the period at index obj; getOrNull turns an
                // out-of-range or null index into a no-op.
                PeriodItem periodItem2 = (PeriodItem) CollectionUtils.getOrNull((Integer) obj, (ArrayList) this.first);
                if (periodItem2 != null) {
                    String str = ((Activity) this.third).id;
                    // The end is capped at today, so a period running into the future opens only
                    // up to the current day; the start is used unchanged.
                    LocalDate localDate3 = (LocalDate) ActivityEditorScreen.minOf(periodItem2.effectiveEnd, ((DayContext) this.fourth).today);
                    LocalDate localDate4 = periodItem2.effectiveStart;
                    ((HomeViewModel) this.second).addLogSheet(str, localDate4, localDate3);
                }
                return Unit.INSTANCE;
            case 9:
                // Variant 9 handles a permission result: the dialog flag in third is cleared first
                // either way, then a grant runs the callback in first and a denial posts the
                // localized message.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((MutableState) this.third).setValue(Boolean.FALSE);
                if (booleanValue) {
                    ((Function0) this.first).invoke();
                }
                if (!booleanValue) {
                    HomeViewModel.postMessage$default((HomeViewModel) this.second, ActivityScreensKt.pickLocalized((LocalizedStrings) this.fourth, "\u0644\u0645 \u064a\u064f\u0645\u0646\u062d \u0627\u0644\u0625\u0630\u0646\u061b \u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064b\u0627 \u0645\u0646 \u0647\u0646\u0627 \u0623\u0648 \u0645\u0646 \u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u0646\u0638\u0627\u0645.", "Access not granted; retry here or in system settings."), false, null, true, null, null, 54);
                }
                return Unit.INSTANCE;
            case 10:
                // Variant 10 refreshes the view model before anything else, so the refresh happens
                // on grant and denial alike; a grant then runs the callback in second and posts
                // Unit to the host MainActivity's event channel.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                homeViewModel.bumpRefresh();
                Unit unit = Unit.INSTANCE;
                if (booleanValue2) {
                    ((Function0) this.second).invoke();
                    MainActivity mainActivity = (MainActivity) ((ActivityBridge) this.third).host;
                    mainActivity.eventChannel.post(unit);
                } else {
                    HomeViewModel.postMessage$default(homeViewModel, ((LocalizedStrings) this.fourth).isArabic() ? "\u0644\u0645 \u064a\u064f\u0645\u0646\u062d \u0625\u0630\u0646 \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u062a\u0627\u0631\u064a\u062e\u064a." : "Historical access not granted.", false, null, true, null, null, 54);
                }
                return unit;
            case 11:
                // Variant 11 starts the calendar action only while the flag in third reads false;
                // otherwise the toggle is ignored.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                if (!ActivityScreensKt.readFlag((MutableState) this.third)) {
                    ((HomeViewModel) this.first).performAction(new ActivityActionRunner((AgendaStore) this.second, booleanValue3, (CalendarBinding) this.fourth), new ErrorHandler(16));
                }
                return Unit.INSTANCE;
            case 12:
                // Variant 12: true removes the record from the sheet and posts a done message with
                // an undo label; false only clears the flag in fourth.
                if (((Boolean) obj).booleanValue()) {
                    LogRecord logRecord = (LogRecord) this.second;
                    HomeViewModel homeViewModel2 = (HomeViewModel) this.first;
                    homeViewModel2.removeSheetItem(logRecord);
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.third;
                    HomeViewModel.postMessage$default(homeViewModel2, localizedStrings.doneMessage(), true, localizedStrings.undoLabel(), false, null, null, 56);
                } else {
                    ((MutableState) this.fourth).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 13:
                // Variant 13 dismisses only when the record is still the top of sheetStack and the
                // current data already holds entries for its commandId, so a sheet that was
                // replaced, or whose command left no entries, stays open.
                if (((Boolean) obj).booleanValue() && this.first != null) {
                    LogRecord logRecord2 = (LogRecord) this.first;
                    HomeViewModel homeViewModel3 = (HomeViewModel) this.third;
                    if (Intrinsics.areEqual(CollectionUtils.lastOrNull(homeViewModel3.sheetStack), logRecord2) && !((AppData) ((StateFlow) ((AgendaStore) this.second).data.state).getValue()).getSummary().entriesFor(logRecord2.commandId).isEmpty()) {
                        homeViewModel3.dismissSheet();
                        HomeViewModel.postMessage$default(homeViewModel3, ((LocalizedStrings) this.fourth).doneMessage(), false, null, false, null, null, 62);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Variant 14 dispatches the section toggle only when the requested state differs
                // from the current one, so asking for the state a section already has queues no
                // action.
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                DayPreferences dayPreferences = ((Settings) this.first).day;
                DashboardSection entryVisibility = (DashboardSection) this.third;
                if (booleanValue4 != ScheduleSupport.isSectionEnabled(dayPreferences, entryVisibility)) {
                    ((HomeViewModel) this.fourth).performAction(new ActionRunnable((AgendaStore) this.second, 7, entryVisibility), new ErrorHandler(16));
                }
                return Unit.INSTANCE;
            default:
                // Default variant: for a date the activity is scheduled on, it asks for
                // confirmation and hands the exclusion to an ActionTask run on confirm; for any
                // other date it posts a no-occurrence message.
                LocalDate localDate5 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate5, "date");
                Activity activity3 = (Activity) this.first;
                boolean scheduled = ActivityPlanKt.isScheduledOn(activity3, localDate5);
                HomeViewModel homeViewModel4 = (HomeViewModel) this.third;
                LocalizedStrings localizedStrings2 = (LocalizedStrings) this.fourth;
                if (scheduled) {
                    homeViewModel4.confirm(localizedStrings2.excludeDayTitle(), localizedStrings2.localized("\u0633\u064a\u0638\u0644 \u0633\u062c\u0644 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0641\u0639\u0644\u064a \u0645\u062d\u0641\u0648\u0638\u064b\u0627\u060c \u0648\u0644\u0643\u0646 \u0633\u064a\u0639\u0627\u062f \u062d\u0633\u0627\u0628 \u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0648\u0627\u0644\u062a\u0642\u0627\u0631\u064a\u0631 \u0644\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0633\u062a\u062b\u0646\u0627\u0629.", "Actual entries are retained, but commitment evaluations and reports for excluded days are recalculated."), localizedStrings2.confirmLabel(), true, new ActionTask(homeViewModel4, (AgendaStore) this.second, activity3, localDate5, localizedStrings2));
                } else {
                    HomeViewModel.postMessage$default(homeViewModel4, localizedStrings2.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u0633\u062a\u062d\u0642\u0627\u0642 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645" : "No occurrence on this day", false, null, true, null, null, 54);
                }
                return Unit.INSTANCE;
        }
    }
}
