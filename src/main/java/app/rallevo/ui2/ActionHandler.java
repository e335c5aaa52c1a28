/*
 * Implements a one-argument Kotlin function as a single class: the kind fixed at construction
 * picks which of 24 numbered branches, or the default branch, runs on each invoke. The three arg
 * fields hold the values a branch captured. Each branch casts them to the types it needs, so the
 * constructor used and the order of its arguments must fit the chosen kind. Some branches compute
 * and return a value, such as an activity copy, a day status, a window, a search match or a label.
 * The others act on a HomeViewModel, a form, a collector or Compose MutableState and return Unit.
 */
package app.rallevo.ui2;

import app.rallevo.core.PeriodKind;
import app.rallevo.core.ActivityType;
import app.rallevo.core.MonitorMode;
import app.rallevo.core.Priority;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.Obligation;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.SnapshotStore;
import app.rallevo.core.Target;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.handlers.ErrorHandler;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.periods.Descriptors;
import app.rallevo.runtime.RuntimeTask;
import app.rallevo.selection.ItemCollector;
import app.rallevo.sync.SqliteDatabase;
import app.rallevo.ui3.ActionSource;
import app.rallevo.ui3.ActivityForm;
import app.rallevo.ui3.CalendarActions;
import app.rallevo.ui3.CommitmentsSection;
import app.rallevo.ui3.DateRange;
import app.rallevo.ui3.DeferredActionSwitch;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.StateUpdateLambda;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Shared callback implementation; {@code kind} selects which callback runs. */
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 23 runs the default branch, which
     * handles a sync result.
     */
    public final int kind;
    /**
     * Untyped captured values whose meaning depends on kind; a value of the wrong type fails with
     * ClassCastException only when invoke reaches the cast.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionHandler(HomeViewModel homeViewModel, AgendaStore agendaStore, Object obj, int i) {
        this.kind = i;
        this.arg1 = homeViewModel;
        this.arg2 = agendaStore;
        this.arg3 = obj;
    }

    /**
     * Stores its first argument in arg2 and its second in arg1, so callers pass values in the
     * order arg2, arg1, arg3.
     */
    public ActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg2 = obj;
        this.arg1 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Stores its arguments in reverse, the first into arg3 and the third into arg1; z is not
     * stored and only gives this constructor a distinct signature.
     */
    public ActionHandler(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.arg3 = obj;
        this.arg2 = obj2;
        this.arg1 = obj3;
    }

    /**
     * Always builds kind 1, the edit of a timed activity's time: the date goes to arg1, the new
     * time to arg3 and the store to arg2.
     */
    public ActionHandler(LocalDate localDate, LocalTime localTime, AgendaStore agendaStore) {
        this.kind = 1;
        this.arg1 = localDate;
        this.arg3 = localTime;
        this.arg2 = agendaStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Case 0 applies the label in arg3 to the set in arg1 through
                // AgendaStore.withGroupLabel and returns the resulting AppData.
                AppData appData = (AppData) obj;
                Intrinsics.checkNotNullParameter(appData, "d");
                return AgendaStore.withGroupLabel(appData, (Set) this.arg1, (String) this.arg3);
            case 1:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "a");
                // The activity must be TIMED, scheduled on the date in arg1 and not skipped that
                // day; any other activity throws IllegalArgumentException before anything is
                // built.
                if (activity.type != ActivityType.TIMED || !ActivityPlanKt.isScheduledOn(activity, (LocalDate) this.arg1) || ActivityPlanKt.findSkipOn(activity, (LocalDate) this.arg1) != null) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                Config configOn = ActivityPlanKt.configOn(activity, (LocalDate) this.arg1);
                LocalTime localTime = (LocalTime) this.arg3;
                // A non-null new time is rejected when the timing computed from it totals more
                // than 2880 minutes, two full days; a null time skips this check.
                if (localTime != null && ActivityScreensKt.computeTiming(configOn, localTime).totalMinutes > 1440 * 2) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // The default start is the per-weekday start time for that date's day of week,
                // falling back to the config's general time when that weekday has none.
                LocalTime localTime2 = (LocalTime) configOn.timing.startTimes.get(((LocalDate) this.arg1).getDayOfWeek());
                if (localTime2 == null) {
                    localTime2 = configOn.time;
                }
                // Returns a copy of the activity carrying the result of AgendaStore.edit for that
                // date, built from the new time and the default start found above.
                return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null,
                        null, null, AgendaStore.edit(activity, (LocalDate) this.arg1, new ActionDispatcher(localTime, 8, localTime2)), null, null, null, null, null,
                        null, false, null, 33521663);
            case 2:
                DateWindow dateWindow = (DateWindow) obj;
                Intrinsics.checkNotNullParameter(dateWindow, "it");
                // The day after the window ends becomes the end bound for configWindow, together
                // with the date in arg3; a window ending on day N passes day N+1.
                LocalDate plusDays = dateWindow.to.plusDays(1L);
                Intrinsics.checkNotNullExpressionValue(plusDays, "plusDays(...)");
                return ActivityPlanKt.configWindow((DayContext) this.arg2, (Config) this.arg1, (LocalDate) this.arg3, plusDays);
            case 3:
                LocalDate localDate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate, "d");
                // Case 3 builds the MonitorDay for one date: its aggregated value, the number of
                // matching entries and a status.
                Activity activity2 = (Activity) this.arg2;
                Config configOn2 = ActivityPlanKt.configOn(activity2, localDate);
                MonitorRule monitorRule = configOn2.monitor;
                // Entries are grouped by date in arg1; a date with no group uses an empty list, so
                // the day still gets a status.
                List list = (List) ((LinkedHashMap) this.arg1).get(localDate);
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    LogEntry logEntry = (LogEntry) obj2;
                    Intrinsics.checkNotNullParameter(logEntry, "<this>");
                    Pair createMeasureUnit = ActivityScreensKt.createMeasureUnit(logEntry.recordedMeasure, logEntry.recordedUnit);
                    MeasurementSpec measurementSpec = configOn2.measurement;
                    // An entry counts only when its measure and unit pair equals the measurement
                    // of the config in force that date; entries recorded in another unit are left
                    // out of both the total and the count.
                    if (createMeasureUnit.equals(ActivityScreensKt.createMeasureUnit(measurementSpec.measure, measurementSpec.unit))) {
                        if (ActivityPlanKt.isLoggableOn((DayContext) this.arg3, activity2, localDate)) {
                            arrayList.add(obj2);
                        }
                    }
                }
                // The sorted order is also the order of the amounts passed to aggregateValues; the
                // count in the result is the size of this filtered list.
                List sortedWith = CollectionsKt.sortedWith(arrayList, MonitorEvaluator.DEFAULT_LEVELS);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                Iterator it = sortedWith.iterator();
                while (it.hasNext()) {
                    arrayList2.add(Double.valueOf(((LogEntry) it.next()).amount));
                }
                // Folds the amounts with the rule's aggregate; a null result is treated below as
                // no recorded value.
                Double aggregateValues = MonitorEvaluator.aggregateValues(arrayList2, monitorRule.aggregate);
                DayContext dayContext = (DayContext) this.arg3;
                DayStatus dayStatus;
                // The checks run in order and the first match wins. An ABSTAIN rule with a
                // positive total is therefore BREACH even today, before the today-means-PENDING
                // check. For example, an abstain rule with total 2.0 logged today gives BREACH,
                // while a total of 0.0 today on a day whose phase has not ended gives PENDING.
                if (!ActivityPlanKt.isLoggableOn(dayContext, activity2, localDate)) {
                    dayStatus = DayStatus.REST;
                } else {
                    MonitorMode monitorMode = monitorRule.mode;
                    if (monitorMode == MonitorMode.ABSTAIN && aggregateValues != null && aggregateValues.doubleValue() > 0.0d) {
                        dayStatus = DayStatus.BREACH;
                    } else if (monitorMode == MonitorMode.ABSTAIN && aggregateValues != null && aggregateValues.doubleValue() == 0.0d
                            && Descriptors.phaseOf(dayContext.now, localDate, localDate) == PhaseKind.ENDED) {
                        dayStatus = DayStatus.ABSTAINED;
                    } else if (localDate.equals(dayContext.today) && (aggregateValues == null || monitorMode == MonitorMode.ABSTAIN)) {
                        dayStatus = DayStatus.PENDING;
                    } else if (aggregateValues != null && monitorMode != MonitorMode.RECORD && monitorRule.period == PeriodKind.DAY) {
                        MonitorItem monitorEvaluation = MonitorEvaluator.evaluateStatus(dayContext, activity2, localDate);
                        if (monitorEvaluation.breach) {
                            dayStatus = DayStatus.OUTSIDE;
                        } else {
                            dayStatus = Intrinsics.areEqual(monitorEvaluation.result, Boolean.TRUE) ? DayStatus.WITHIN : DayStatus.RECORDED;
                        }
                    } else {
                        // Otherwise a recorded value is just RECORDED. A day with no value is
                        // UNKNOWN only when the rule is scheduled and the activity is counted that
                        // day, and REST otherwise.
                        dayStatus = aggregateValues != null ? DayStatus.RECORDED : (monitorRule.scheduled && ActivityPlanKt.isCountedOn(activity2, localDate)) ? DayStatus.UNKNOWN : DayStatus.REST;
                    }
                }
                return new MonitorDay(localDate, aggregateValues, sortedWith.size(), dayStatus);
            case 4:
                DateWindow dateWindow2 = (DateWindow) obj;
                Intrinsics.checkNotNullParameter(dateWindow2, "p");
                // The next period starts the day after p ends; past the limit date in arg2 it
                // returns null, so no further window is produced.
                LocalDate plusDays2 = dateWindow2.to.plusDays(1L);
                if (plusDays2.compareTo((LocalDate) this.arg2) > 0) {
                    plusDays2 = null;
                }
                if (plusDays2 == null) {
                    return null;
                }
                // Builds a window of the period kind in arg1 from that day, using the week start
                // from the settings of the DayContext in arg3.
                return Descriptors.periodWindow((PeriodKind) this.arg1, plusDays2, ((DayContext) this.arg3).data.settings.weekStart, plusDays2, 1);
            case 5:
                DateWindow dateWindow3 = (DateWindow) obj;
                Intrinsics.checkNotNullParameter(dateWindow3, "p");
                // Case 5 clips a step window to the trend that starts at arg2's start and ends at
                // arg1. A weekly step from Monday to Sunday inside a trend that starts on
                // Wednesday becomes Wednesday to Sunday.
                LocalDate localDate2 = ((DateWindow) this.arg2).from;
                LocalDate localDate3 = dateWindow3.from;
                // The step's window within the trend: from the later start to the earlier end.
                DateWindow dateWindow4 = new DateWindow((LocalDate) ActivityEditorScreen.maxComparable(localDate2, localDate3), (LocalDate) ActivityEditorScreen.minComparable((LocalDate) this.arg1, dateWindow3.to));
                // Commitments are looked up by the step's own unclipped start date; a missing key
                // gives an empty list.
                List list3 = (List) ((LinkedHashMap) this.arg3).get(localDate3);
                if (list3 == null) {
                    list3 = EmptyList.INSTANCE;
                }
                return new ReportTrend(dateWindow4, list3);
            case 6:
                Activity activity3 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity3, "a");
                String str = (String) this.arg3;
                // An empty query matches every activity. Otherwise the title, notes and category
                // path are normalized and searched with ignoreCase false, so any case folding
                // comes only from normalize; the query in arg3 is not normalized here.
                if (str.length() == 0 || StringsKt.contains(ActivityRules.normalize(activity3.title), str, false) || StringsKt.contains(ActivityRules.normalize(activity3.notes), str, false) || StringsKt.contains(ActivityRules.normalize(AbstractValueDecoder.buildCategoryPath(activity3.categoryId, (List) this.arg2)), str, false)) {
                    return true;
                }
                // Without a match in the activity's own text, its log entries are searched through
                // the DayContext in arg1.
                List entries = ((DayContext) this.arg1).getLog(activity3.id).entries;
                if (entries != null && entries.isEmpty()) {
                    return false;
                }
                // The first entry that matches returns true. An entry matches on its normalized
                // note, its ISO date text (a query "-03-" matches every March entry) or its amount
                // as String.valueOf prints it (query "2" matches 12.5).
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    LogEntry logEntry2 = (LogEntry) it2.next();
                    if (!StringsKt.contains(ActivityRules.normalize(logEntry2.note), str, false)) {
                        String localDate4 = logEntry2.date.toString();
                        Intrinsics.checkNotNullExpressionValue(localDate4, "toString(...)");
                        if (!StringsKt.contains(localDate4, str, false) && !StringsKt.contains(String.valueOf(logEntry2.amount), str, false)) {
                            continue;
                        }
                    }
                    return true;
                }
                return false;
            case 7:
                SqliteDatabase sqliteDatabase = (SqliteDatabase) obj;
                Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                // Runs an ActionTask inside a database transaction, given the database, the store
                // in arg1 and the snapshots in arg2 and arg3.
                sqliteDatabase.transaction(new ActionTask(sqliteDatabase, (StoredSnapshot) this.arg2, (SnapshotStore) this.arg1, (StoredSnapshot) this.arg3));
                return Unit.INSTANCE;
            case 8:
                PeriodItem periodItem = (PeriodItem) obj;
                Intrinsics.checkNotNullParameter(periodItem, "it");
                DayContext dayContext2 = (DayContext) this.arg1;
                // The reference date is the later of the item's effective end and today; the
                // target active in the config on that date is compared with the id in arg3.
                LocalDate localDate5 = (LocalDate) ActivityEditorScreen.maxComparable(periodItem.effectiveEnd, dayContext2.today);
                Activity activity4 = (Activity) this.arg2;
                Target findActiveTarget = ActivityPlanKt.findActiveTarget(activity4, ActivityPlanKt.configOn(activity4, localDate5));
                // True when the active target's id differs from arg3; with no active target the
                // null id differs from any non-null arg3.
                return Boolean.valueOf(!Intrinsics.areEqual(findActiveTarget != null ? findActiveTarget.id : null, (String) this.arg3));
            case 9:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // The accessibility text is the full date, followed by " · " and the text in arg3
                // only when that text is not blank; u0.r_2.d receives it with the semantics
                // receiver.
                String formatFullDate = ((LocalizedFormatter) this.arg2).formatFullDate((LocalDate) this.arg1);
                String str2 = (String) this.arg3;
                u0.r_2.d(semanticsPropertyReceiver, formatFullDate + ((Object) (StringsKt.isBlank(str2) ? "" : " \u00b7 ".concat(str2))));
                return Unit.INSTANCE;
            case 10:
                int intValue = ((Integer) obj).intValue();
                ((Function1) this.arg2).invoke(ActivityQuery.copy$default((ActivityQuery) this.arg1, null, null, (ActivityType) ((ArrayList) this.arg3).get(intValue), false, 123));
                return Unit.INSTANCE;
            case 11:
                // Only a true argument posts the deletion message, which offers the undo label.
                // The message text is chosen by locale: in English it is "Deleted entry " followed
                // by the text in arg3.
                if (((Boolean) obj).booleanValue()) {
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.arg1;
                    String str8 = (String) this.arg3;
                    Intrinsics.checkNotNullParameter(str8, "text");
                    String deletedMessage = localizedStrings.pick("\u062d\u064f\u0630\u0641 \u062a\u0633\u062c\u064a\u0644 ".concat(str8),
                            "Deleted entry ".concat(str8));
                    HomeViewModel.postMessage((HomeViewModel) this.arg2, deletedMessage, true, localizedStrings.getUndoLabel(), false, null, null, 56);
                }
                return Unit.INSTANCE;
            case 12:
                int intValue2 = ((Integer) obj).intValue();
                // While the boolean state in arg2 reads true the choice is ignored; otherwise the
                // key of the calendar at that index in arg1's list goes into arg3.
                if (!ActivityScreensKt.readBoolean((MutableState) this.arg2)) {
                    ((MutableState) this.arg3).setValue(((ExternalCalendar) ((List) ((MutableState) this.arg1).getValue()).get(intValue2)).key);
                }
                return Unit.INSTANCE;
            case 13:
                String str3 = (String) obj;
                ((MutableState) this.arg1).setValue(str3);
                if (str3 == null) {
                    str3 = "";
                }
                DayContext dayContext3 = (DayContext) this.arg2;
                Activity activityById = dayContext3.getActivityById(str3);
                LocalDate localDate6 = dayContext3.today;
                // The date state becomes the activity's resolved date from today, or today itself
                // when the id is unknown or no date resolves.
                if (activityById != null) {
                    LocalDate resolveDate = ScheduleUtilsKt.resolveDate(activityById, dayContext3.today);
                    if (resolveDate != null) {
                        localDate6 = resolveDate;
                    }
                }
                ((MutableState) this.arg3).setValue(localDate6);
                return Unit.INSTANCE;
            case 14:
                LocalTime localTime3 = (LocalTime) obj;
                // A null time is ignored. A time already in the reminder list is rejected with a
                // message and the form is left unchanged.
                if (localTime3 != null) {
                    ActivityForm activityForm = (ActivityForm) this.arg2;
                    if (activityForm.reminderOffsets.contains(localTime3)) {
                        HomeViewModel homeViewModel = (HomeViewModel) this.arg1;
                        LocalizedStrings localizedStrings2 = (LocalizedStrings) this.arg3;
                        HomeViewModel.postMessage(homeViewModel, localizedStrings2.isArabic() ? "وقت التذكير موجود بالفعل." : "This reminder time already exists.", false, null, true, null, null, 54);
                    } else if (activityForm.getType() != ActivityType.TASK) {
                        activityForm.setTime(localTime3);
                    } else {
                        // For tasks a reminder must not fall after the next reminder time. With
                        // 18:00 as that bound, 18:00 is accepted and 18:05 is rejected; when there
                        // is no bound, any time is accepted.
                        LocalTime findNextReminderTime = activityForm.findNextReminderTime();
                        if (findNextReminderTime != null && localTime3.compareTo(findNextReminderTime) > 0) {
                            HomeViewModel homeViewModel2 = (HomeViewModel) this.arg1;
                            LocalizedStrings localizedStrings3 = (LocalizedStrings) this.arg3;
                            HomeViewModel.postMessage(homeViewModel2, localizedStrings3.isArabic() ? "اختر وقتًا لا يتجاوز موعد التنفيذ أو الأجل." : "Choose a time no later than the planned time or deadline.", false, null, true, null, null, 54);
                        } else {
                            activityForm.setTime(localTime3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 15:
                int intValue3 = ((Integer) obj).intValue();
                String str4 = ((Obligation) this.arg1).id;
                Priority priority = (Priority) ((List) this.arg3).get(intValue3);
                ActivityForm activityForm2 = (ActivityForm) this.arg2;
                Intrinsics.checkNotNullParameter(str4, "id");
                Intrinsics.checkNotNullParameter(priority, "p");
                // Maps the obligation's id to the priority at the chosen index; a later choice for
                // the same id replaces the earlier one.
                activityForm2.makeupAssignments.put(str4, priority);
                return Unit.INSTANCE;
            case 16:
                int intValue4 = ((Integer) obj).intValue();
                DateRange dateRange = (DateRange) ((EnumEntries) this.arg1).get(intValue4);
                ItemCollector itemCollector = (ItemCollector) this.arg2;
                // Adds the range chosen by index from the enum entries, then resets the
                // collector's date to today.
                itemCollector.addItem(dateRange);
                itemCollector.setDate(((DayContext) this.arg3).today);
                return Unit.INSTANCE;
            case 17:
                int intValue5 = ((Integer) obj).intValue();
                ReportTrend reportTrend = (ReportTrend) ((List) this.arg2).get(intValue5);
                ((HomeViewModel) this.arg1).details.add(new CommitmentsSection(((LocalizedFormatter) this.arg3).formatDateSpan(reportTrend.window.from, reportTrend.window.to), reportTrend.commitments));
                return Unit.INSTANCE;
            case 18:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                HomeViewModel homeViewModel3 = (HomeViewModel) this.arg1;
                // Runs the store action with the new flag. Only when the flag is turned on while
                // the host is not ready does it post a state update on the state in arg3.
                homeViewModel3.performAction(new ActionSource((AgendaStore) this.arg2, booleanValue, 1), new ErrorHandler(16));
                if (booleanValue) {
                    ActivityBridge activityBridge = homeViewModel3.host;
                    if (!activityBridge.isReady()) {
                        activityBridge.post(new StateUpdateLambda((MutableState) this.arg3, 6));
                    }
                }
                return Unit.INSTANCE;
            case 19:
                ChannelType displayMode = (ChannelType) obj;
                Intrinsics.checkNotNullParameter(displayMode, "g");
                List list2 = (List) this.arg2;
                // Labels are read by the enum's ordinal, so the list in arg2 must follow the
                // ChannelType declaration order; the result reads "label: allowed" or "label:
                // blocked" in the current language.
                Object label = list2.get(displayMode.ordinal());
                boolean contains = ((Set) this.arg1).contains(displayMode);
                LocalizedStrings localizedStrings4 = (LocalizedStrings) this.arg3;
                return label + ": " + (contains ? localizedStrings4.isArabic() ? "مسموح" : "allowed" : localizedStrings4.isArabic() ? "محظور" : "blocked");
            case 20:
                ((HomeViewModel) this.arg1).performAction(new RuntimeTask(((Integer) obj).intValue(), 4, (AgendaStore) this.arg2, (List) this.arg3), new ErrorHandler(16));
                return Unit.INSTANCE;
            case 21:
                ((HomeViewModel) this.arg3).performAction(new DeferredActionSwitch((AgendaStore) this.arg2, (Set) this.arg1, (String) obj, 0), new CalendarActions((HomeViewModel) this.arg3, 16));
                return Unit.INSTANCE;
            case 22:
                ((HomeViewModel) this.arg1).performAction(new DeferredActionSwitch((AgendaStore) this.arg2, (Category) this.arg3, (String) obj, 1), new ErrorHandler(16));
                return Unit.INSTANCE;
            case 23:
                LocalDate localDate7 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate7, "d");
                // The picker opens at the time part of arg1; the chosen time is forwarded with
                // date d to the callback in arg3.
                LocalTime localTime4 = ((LocalDateTime) this.arg1).toLocalTime();
                Intrinsics.checkNotNullExpressionValue(localTime4, "toLocalTime(...)");
                ((HomeViewModel) this.arg2).pushTimePicker(localTime4, new ActionDispatcher((Function1) this.arg3, 25, localDate7));
                return Unit.INSTANCE;
            default:
                SyncResult syncResult = (SyncResult) obj;
                HomeViewModel homeViewModel4 = (HomeViewModel) this.arg2;
                LocalizedStrings localizedStrings5 = (LocalizedStrings) this.arg1;
                // A null result means the file could not be read, and the invalid-file message is
                // posted.
                if (syncResult == null) {
                    HomeViewModel.postMessage(homeViewModel4, localizedStrings5.getInvalidFileMessage(), false, null, true, null, null, 54);
                } else {
                    CalendarFile calendarFile = (CalendarFile) this.arg3;
                    // Entries the file reader already skipped are added to the skipped count.
                    int fileSkipped = (0x17 & 8) != 0 ? 0 : calendarFile.skipped;
                    // Only the skipped count changes when the file's own skipped entries are
                    // added; the other counts are carried over.
                    SyncResult plus = new SyncResult(syncResult.added + 0, syncResult.updated + 0, syncResult.unchanged + 0,
                            syncResult.skipped + fileSkipped, syncResult.conflict + 0);
                    String str6 = "\u062c\u062f\u064a\u062f " + plus.added + " \u00b7 \u062a\u062d\u062f\u064a\u062b " + plus.updated
                            + " \u00b7 \u062a\u0639\u0627\u0631\u0636 " + plus.conflict + " \u00b7 \u062a\u062e\u0637\u064d "
                            + plus.skipped;
                    String str7 = "Added " + plus.added + " \u00b7 updated " + plus.updated + " \u00b7 conflicts " + plus.conflict
                            + " \u00b7 skipped " + plus.skipped;
                    // The English summary replaces the other text unless the locale is Arabic.
                    if (!localizedStrings5.isArabic()) {
                        str6 = str7;
                    }
                    // The flag that the rejection messages also set is raised when conflicts and
                    // skips total more than zero: 3 added with 1 skipped raises it, and 3 added
                    // with none skipped does not.
                    HomeViewModel.postMessage(homeViewModel4, str6, false, null, plus.conflict + plus.skipped > 0, null, null, 54);
                }
                return Unit.INSTANCE;
        }
    }
}
