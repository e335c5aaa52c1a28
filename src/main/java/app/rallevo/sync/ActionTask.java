/*
 * Packs one of many deferred home-screen actions into a single no-argument callable. A kind code
 * set at construction picks the branch of invoke, and five untyped fields carry the values that
 * branch captured. Most branches build a confirm dialog, sheet, export, alarm or store action,
 * hand it to the home view model, and return Unit. Kinds 0, 12 and 17 instead return a computed
 * value: an events result, a report insight bundle, or the store's update result. Because each
 * field's meaning depends on the kind, the constructor that filled it and the casts in invoke must
 * agree.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ApptItem;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.Commitment;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.ui2.MissedInfo;
import app.rallevo.ui2.MonitorCoverage;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportCategory;
import app.rallevo.ui2.ReportComparison;
import app.rallevo.ui2.ReportGroup;
import app.rallevo.ui2.ReportInsights;
import app.rallevo.ui2.ReportRow;
import app.rallevo.ui2.TimedItem;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Attendance;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.Category;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Obligation;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Settings;

import app.rallevo.platform.ActivityBridge;
import categories.CategoryTree;
import app.rallevo.ui2.DateMath;

import app.rallevo.ui3.ActivityEditorContent;
import app.rallevo.ui3.AppointmentKey;
import home.CategoryConfirmAction;
import app.rallevo.ui3.CategoryEdit;
import app.rallevo.ui3.ConvertRequest;
import home.DateConfirmAction;
import app.rallevo.ui3.DateRange;
import home.DateSpanAction;
import app.rallevo.ui3.DeferredActionSwitch;
import app.rallevo.ui3.DelegatingAction;
import app.rallevo.ui3.Filters;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.LogCommandAction;
import app.rallevo.ui3.LogRecord;
import app.rallevo.ui3.PauseRequest;
import home.StateAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;


import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements Function0 so an instance can go anywhere a Kotlin no-argument lambda is expected, and
 * all its fields are final, so the captured values are fixed once it is built.
 */
public final class ActionTask implements Function0<Object> {
    /**
     * Selects the branch in invoke; 0 through 19 each have their own branch, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * The arg fields hold values whose type depends on kind; null is tolerated only where a branch
     * tests for it, namely arg3 in kind 2 and arg1 in kind 11.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Usually the view model or store the action runs against, but in some kinds it is a captured
     * value instead: an appointment item (2, may be null), an activity (7, 8), a callback (11), a
     * day context (12) or a date-time (15, may be null).
     */
    public final Object host;

    /**
     * Builds a kind-13 category-delete task, placing the day context, category, view model and
     * strings in arg1 to arg4 and the store in host, exactly where that branch reads them.
     */
    public ActionTask(DayContext context, Category category, HomeViewModel viewModel, LocalizedStrings strings,
            AgendaStore store) {
        this.kind = 13;
        this.arg1 = context;
        this.arg2 = category;
        this.arg3 = viewModel;
        this.arg4 = strings;
        this.host = store;
    }

    /**
     * Builds a kind-4 export task; the entry list goes to arg1 and the view model to host, which
     * is not parameter order, so the branch's casts depend on this mapping.
     */
    public ActionTask(HomeViewModel viewModel, Activity activity, DayContext context, List entries,
            LocalizedStrings strings) {
        this.kind = 4;
        this.host = viewModel;
        this.arg2 = activity;
        this.arg3 = context;
        this.arg1 = entries;
        this.arg4 = strings;
    }

    /**
     * Builds a kind-16 task; the strings land in arg3 and the date in arg4, swapped relative to
     * parameter order, matching the casts in that branch.
     */
    public ActionTask(HomeViewModel viewModel, AgendaStore store, Activity activity, LocalDate date,
            LocalizedStrings strings) {
        this.kind = 16;
        this.arg1 = viewModel;
        this.host = store;
        this.arg2 = activity;
        this.arg4 = date;
        this.arg3 = strings;
    }

    /**
     * General form: host first, then arg1 to arg4 in order, with the caller choosing kind; the
     * caller must put values in the slots the chosen branch casts, or invoke fails with
     * ClassCastException.
     */
    public ActionTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.host = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    /** The same work under the names the confirm dialog and the switch callable run it by. */
    public final Object a() {
        return invoke();
    }

    /**
     * Runs the action and drops its result, for callers that want a void method.
     */
    public final void run() {
        invoke();
    }

    // Each kind is a different deferred UI action; the fields hold its captured values.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object invoke() {
        // Each branch reads its fields by cast, so a value of the wrong type for the kind raises
        // ClassCastException only when invoke runs, not at construction.
        switch (this.kind) {
            case 0: {
                // Loads events for a window from 30 days before to 90 days after the anchor, so an
                // anchor at day 100 of a year spans days 70 to 190.
                LocalDate anchor = (LocalDate) this.arg4;
                LocalDate minusDays = anchor.minusDays(30L);
                LocalDate plusDays = anchor.plusDays(90L);
                AppData appData = (AppData) this.arg2;
                CalendarBinding binding = (CalendarBinding) this.arg3;
                return AgendaStore.computeEventsResult((AgendaStore) this.host, (List) this.arg1, appData,
                        binding, null, minusDays, plusDays, 8);
            }
            case 1: {
                // Hands the editor content the caller's own MutableState objects, so changes the
                // content makes are visible to whoever holds those states.
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg2;
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                MutableState mutableState = (MutableState) this.arg3;
                MutableState mutableState2 = (MutableState) this.arg4;
                MutableState mutableState3 = (MutableState) this.arg1;
                ActivityEditorContent content = new ActivityEditorContent(mutableState3, localizedStrings,
                        homeViewModel, mutableState, mutableState2);
                L.a_2 dialog = new L.a_2(-412398862, content, true);
                // The dialog is pushed onto the view model's sheet stack, which is this branch's
                // only change to the view model.
                homeViewModel.sheetStack.add(new Filters(dialog));
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity = (Activity) this.arg2;
                ApptItem apptItem = (ApptItem) this.host;
                HomeViewModel homeViewModel = (HomeViewModel) this.arg1;
                String activityId = activity.id;
                // With an appointment item, the sheet opens keyed by that occurrence's date;
                // without one, a log entry opens for the timed item's date when it is not after
                // today, and otherwise for today.
                if (apptItem != null) {
                    LocalDate occurrenceDate = apptItem.occurrence.date;
                    homeViewModel.sheetStack.add(new AppointmentKey(activityId, occurrenceDate));
                } else {
                    DayContext dayContext = (DayContext) this.arg4;
                    TimedItem timedItem = (TimedItem) this.arg3;
                    LocalDate date = dayContext.today;
                    if (timedItem != null) {
                        LocalDate itemDate = timedItem.date;
                        if (itemDate != null) {
                            // A future item date is discarded: with today the 10th, an item dated
                            // the 12th opens the entry on the 10th, while one dated the 8th opens
                            // on the 8th.
                            if (itemDate.compareTo(date) > 0) {
                                itemDate = null;
                            }
                            if (itemDate != null) {
                                date = itemDate;
                            }
                        }
                    }
                    homeViewModel.openLogEntry(activityId, date);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Activity activity = (Activity) this.arg1;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg2;
                // Text is picked by isArabic, Arabic when true and English otherwise; the message
                // joins the new planned date, formatted by the captured formatter, with a note
                // that the deadline is unchanged.
                String prefix = localizedStrings.isArabic() ? "موعد التنفيذ الجديد: " : "New planned date: ";
                LocalDate date = (LocalDate) this.arg4;
                String message = prefix + ((LocalizedFormatter) this.arg3).formatDate(date)
                        + (localizedStrings.isArabic() ? ". آخر أجل لا يتغير." : ". Deadline stays unchanged.");
                String confirmLabel = localizedStrings.confirmLabel();
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                // Nothing changes here beyond showing the dialog; the confirm action captures the
                // view model, activity and new date, and pushConfirm gets false as its fourth
                // argument.
                DateConfirmAction confirm = new DateConfirmAction(homeViewModel, activity, date, 0);
                homeViewModel.pushConfirm(activity.title, message, confirmLabel, false, confirm);
                return Unit.INSTANCE;
            }
            case 4: {
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                ActivityBridge activityBridge = homeViewModel.bridge;
                Activity activity = (Activity) this.arg2;
                String lowerCase = activity.type.name().toLowerCase(Locale.ROOT);
                String fileName = "agenda-" + lowerCase + ".csv";
                AppData appData = ((DayContext) this.arg3).data;
                Lang language = appData.settings.lang;
                Set activityIds = ActivityRules.setOfNotNull(activity.id);
                List<LogEntry> entries = (List<LogEntry>) this.arg1;
                // The export is scoped to this one activity's id and to exactly these entries'
                // ids; an empty list yields an empty id set, passed as it is.
                ArrayList<String> entryIds = new ArrayList<>(entries.size());
                for (LogEntry entry : entries) {
                    entryIds.add(entry.entryId);
                }
                String csv = ActivityEditorScreen.exportCsv(appData, language, activityIds,
                        CollectionsKt.toSet(entryIds), null);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg4;
                // The CSV text goes to the bridge with its MIME type, together with a callback
                // that captures the strings and view model.
                activityBridge.exportFile(fileName, "text/csv", csv,
                        new app.rallevo.ui3.ActionLambda2(1, localizedStrings, homeViewModel));
                return Unit.INSTANCE;
            }
            case 5: {
                List items = (List) this.arg1;
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                // The action and a DateShiftCallback given the int 0 go through performAction; the
                // strings and the two states are handed to the callback, not to the action.
                P2.y_2 capacityAction = new P2.y_2(homeViewModel, 10, items);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg2;
                MutableState mutableState2 = (MutableState) this.arg4;
                MutableState mutableState = (MutableState) this.arg3;
                homeViewModel.performAction(capacityAction,
                        new app.rallevo.ui3.DateShiftCallback(homeViewModel, localizedStrings, mutableState, mutableState2, 0));
                return Unit.INSTANCE;
            }
            case 6: {
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                ActivityBridge activityBridge = homeViewModel.bridge;
                AppData appData = ((DayContext) this.arg1).data;
                // The selected entry ids are read from the state at the moment invoke runs, so any
                // change to the selection made before this point is included.
                String csv = ActivityEditorScreen.exportCsv(appData, appData.settings.lang,
                        ActivityRules.setOfNotNull(((Activity) this.arg2).id),
                        (Set) ((MutableState) this.arg3).getValue(), null);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg4;
                activityBridge.exportFile("agenda-selection.csv", "text/csv", csv,
                        new app.rallevo.ui3.ActionLambda2(2, localizedStrings, homeViewModel));
                return Unit.INSTANCE;
            }
            case 7: {
                // Sets a custom range from the earlier of the activity's start date and today up
                // to today; a start date in the future therefore gives a one-day range on today.
                LocalDate startDate = ((Activity) this.host).startDate;
                DayContext dayContext = (DayContext) this.arg1;
                LocalDate from = (LocalDate) ActivityEditorScreen.minOf(startDate, dayContext.today);
                ((MutableState) this.arg2).setValue(from);
                LocalDate end = dayContext.today;
                ((MutableState) this.arg3).setValue(end);
                ((MutableState) this.arg4).setValue(DateRange.CUSTOM);
                return Unit.INSTANCE;
            }
            case 8: {
                // The date comes from the picker state and the clock time from the view model's
                // current snapshot, so the next due time is found relative to now.
                LocalDate date = (LocalDate) ((MutableState) this.arg3).getValue();
                HomeViewModel homeViewModel = (HomeViewModel) this.arg1;
                DayContext dayContext = homeViewModel.state.currentSnapshot();
                Activity activity = (Activity) this.host;
                LocalTime time = ScheduleUtilsKt.nextDueTime(activity, date, dayContext.now);
                // When no due time exists on that date, no alarm is attempted and the user sees
                // the external-app error instead.
                if (time != null) {
                    ActivityBridge activityBridge = (ActivityBridge) this.arg2;
                    String label = activity.title;
                    Context context = (MainActivity) activityBridge.activity;
                    boolean started;
                    try {
                        // Asks a clock app to create an alarm at the due hour and minute, labelled
                        // with the activity title; SKIP_UI false lets that app show its own
                        // screen.
                        Intent intent = new Intent("android.intent.action.SET_ALARM");
                        intent.putExtra("android.intent.extra.alarm.HOUR", time.getHour());
                        intent.putExtra("android.intent.extra.alarm.MINUTES", time.getMinute());
                        intent.putExtra("android.intent.extra.alarm.MESSAGE", label);
                        intent.putExtra("android.intent.extra.alarm.SKIP_UI", false);
                        context.startActivity(intent);
                        started = true;
                    } catch (Throwable e) {
                        started = false;
                    }
                    if (started) {
                        homeViewModel.dismissSheet();
                    } else {
                        ActivityScreensKt.showExternalAppError(homeViewModel, (LocalizedStrings) this.arg4);
                    }
                } else {
                    ActivityScreensKt.showExternalAppError(homeViewModel, (LocalizedStrings) this.arg4);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Same shape as kind 5, but with a DelegatingAction over the list and a
                // DateShiftCallback given the int 3.
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                ArrayList list = (ArrayList) this.arg1;
                DelegatingAction delegatingAction = new DelegatingAction(homeViewModel, list, 1);
                MutableState mutableState = (MutableState) this.arg3;
                MutableState mutableState2 = (MutableState) this.arg4;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg2;
                homeViewModel.performAction(delegatingAction,
                        new app.rallevo.ui3.DateShiftCallback(homeViewModel, localizedStrings, mutableState, mutableState2, 3));
                return Unit.INSTANCE;
            }
            case 10: {
                MutableState busy = (MutableState) this.arg1;
                // The busy flag stops a second tap from submitting the command while one is in
                // flight; it is set before the action starts, and the completion function is given
                // the same state.
                if (!(Boolean) busy.getValue()) {
                    busy.setValue(Boolean.TRUE);
                    LogCommand logCommand = (LogCommand) this.arg2;
                    HomeViewModel homeViewModel = (HomeViewModel) this.host;
                    LogCommandAction logCommandAction = new LogCommandAction(homeViewModel, logCommand, 1);
                    LogRecord logRecord = (LogRecord) this.arg3;
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.arg4;
                    homeViewModel.performAction(logCommandAction,
                            new app.rallevo.ui2.ActionFunction(homeViewModel, logRecord, localizedStrings, busy, 12));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LocalTime localTime;
                // When the toggle state is on, the preset time in arg1 is delivered if present,
                // and nothing is delivered if it is null; otherwise a time is built from the hour
                // and minute states.
                if ((Boolean) ((MutableState) this.arg2).getValue()) {
                    localTime = (LocalTime) this.arg1;
                    if (localTime != null) {
                        ((Function1) this.host).invoke(localTime);
                    }
                } else {
                    // LocalTime.of throws DateTimeException for an hour outside 0 to 23 or a
                    // minute outside 0 to 59, so the states must hold values in those ranges; 9
                    // and 5 give 09:05.
                    localTime = LocalTime.of(((Number) ((MutableState) this.arg3).getValue()).intValue(),
                            ((Number) ((MutableState) this.arg4).getValue()).intValue());
                    ((Function1) this.host).invoke(localTime);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Builds report insights for the current window, limited to the activity ids in
                // only: the report, an optional comparison, a trend series, category and type
                // breakdowns, missed counts, and goal, makeup and monitor summaries.
                DayContext dayContext = (DayContext) this.host;
                DateWindow current = (DateWindow) this.arg1;
                DateWindow previous = (DateWindow) this.arg2;
                Set only = (Set) this.arg3;
                LocalDate from = current.from;
                LocalDate to = current.to;
                // This report is built once and reused by the category, type and trend steps
                // below, and also by the comparison when the base window is the current one.
                Report report = ActivityViews.buildReport(dayContext, from, to, only);

                // Activities of the selection that overlap the window.
                ArrayList<Activity> inWindow = new ArrayList<>();
                for (Object item : dayContext.activities()) {
                    Activity activity = (Activity) item;
                    if (only.contains(activity.id)) {
                        // An activity is kept when it starts on or before its end as bounded by
                        // the window end, and that end is on or after the window start; start the
                        // 5th, end the 20th, window from the 1st gives 5 ≤ 20 and 20 ≥ 1, so it
                        // stays.
                        LocalDate end = ActivityPlanKt.endWithin(dayContext, activity, to);
                        if (activity.startDate.compareTo(end) <= 0
                                && ActivityPlanKt.endWithin(dayContext, activity, to).compareTo(from) >= 0) {
                            inWindow.add(activity);
                        }
                    }
                }
                AppData appData = dayContext.data;
                List categories = appData.categories;

                // Only tracked activities are checked for missed entries and due obligations.
                ArrayList<Activity> tracked = new ArrayList<>();
                for (Activity activity : inWindow) {
                    if (ActivityPlanKt.isTracked(activity)) {
                        tracked.add(activity);
                    }
                }
                ArrayList<MissedInfo> missed = new ArrayList<>();
                for (Activity activity : tracked) {
                    int missedCount = ActivityViews.missedEntries(dayContext, activity, from, to).size();
                    String activityId = activity.id;
                    // Obligations come from the app summary's per-activity map; an activity with
                    // no entry there is treated as having an empty list.
                    Iterable obligations = (List) ((Map) appData.getSummary().obligationsByActivity.getValue())
                            .get(activityId);
                    Iterable pairs = obligations == null ? Collections.emptyList() : obligations;
                    ArrayList<LocalDate> dueDates = new ArrayList<>();
                    for (Object item : pairs) {
                        LocalDate dueDate = ((Obligation) ((Pair) item).getSecond()).date;
                        if (dueDate != null) {
                            dueDates.add(dueDate);
                        }
                    }
                    int dueCount = 0;
                    // Due dates are deduplicated before counting, so two obligations on one day
                    // count once, and only dates from from through to inclusive are counted.
                    for (LocalDate dueDate : CollectionsKt.toSet(dueDates)) {
                        if (dueDate.compareTo(to) <= 0 && dueDate.compareTo(from) >= 0) {
                            dueCount++;
                        }
                    }
                    MissedInfo missedInfo = new MissedInfo(activity, missedCount, dueCount);
                    // An activity with neither missed entries nor due dates in the window is left
                    // out: 0 missed and 0 due gives no row, while 0 missed and 2 due gives one.
                    if (missedCount + dueCount <= 0) {
                        missedInfo = null;
                    }
                    if (missedInfo != null) {
                        missed.add(missedInfo);
                    }
                }

                // Goal, makeup and monitor activities each get their own period summary over the
                // window, in the order they appear among the overlapping activities.
                ArrayList<Activity> goals = new ArrayList<>();
                for (Activity activity : inWindow) {
                    if (activity.type == ActivityType.GOAL) {
                        goals.add(activity);
                    }
                }
                ArrayList<GoalPeriod> goalPeriods = new ArrayList<>(goals.size());
                for (Activity activity : goals) {
                    goalPeriods.add(ActivityViews.goalSummary(dayContext, activity, from, to));
                }
                ArrayList<Activity> makeups = new ArrayList<>();
                for (Activity activity : inWindow) {
                    if (activity.type == ActivityType.MAKEUP) {
                        makeups.add(activity);
                    }
                }
                ArrayList<MakeupPeriod> makeupPeriods = new ArrayList<>(makeups.size());
                for (Activity activity : makeups) {
                    makeupPeriods.add(ActivityViews.makeupSummary(dayContext, activity, from, to));
                }
                ArrayList<Activity> monitors = new ArrayList<>();
                for (Activity activity : inWindow) {
                    if (activity.type == ActivityType.MONITOR) {
                        monitors.add(activity);
                    }
                }
                ArrayList<MonitorCoverage> monitorCoverage = new ArrayList<>(monitors.size());
                for (Activity activity : monitors) {
                    // Monitor coverage is built from that monitor's entries loaded by date within
                    // from to to.
                    monitorCoverage.add(ActivityScreensKt.buildSummary(dayContext, activity,
                            MonitorEvaluator.loadEntriesByDate(dayContext, activity, from, to)));
                }

                Iterable rows = report.rows;
                // Involved activities join report-row activities, then goal, makeup and monitor
                // ones, keeping only the first occurrence of each id; an activity with both a row
                // and a goal summary appears once, at its row position.
                ArrayList<Activity> rowActivities = new ArrayList<>();
                for (Object row : rows) {
                    rowActivities.add(((ReportRow) row).activity);
                }
                ArrayList<Activity> goalActivities = new ArrayList<>(goalPeriods.size());
                for (GoalPeriod goalPeriod : goalPeriods) {
                    goalActivities.add(goalPeriod.plan.activity);
                }
                ArrayList<Activity> withGoals = new ArrayList<>(rowActivities);
                withGoals.addAll(goalActivities);
                ArrayList<Activity> makeupActivities = new ArrayList<>(makeupPeriods.size());
                for (MakeupPeriod makeupPeriod : makeupPeriods) {
                    makeupActivities.add(makeupPeriod.plan.activity);
                }
                ArrayList<Activity> withMakeups = new ArrayList<>(withGoals);
                withMakeups.addAll(makeupActivities);
                ArrayList<Activity> monitorActivities = new ArrayList<>(monitorCoverage.size());
                for (MonitorCoverage coverage : monitorCoverage) {
                    monitorActivities.add(coverage.activity);
                }
                ArrayList<Activity> allActivities = new ArrayList<>(withMakeups);
                allActivities.addAll(monitorActivities);
                HashSet<String> seenIds = new HashSet<>();
                ArrayList<Activity> involved = new ArrayList<>();
                for (Activity activity : allActivities) {
                    if (seenIds.add(activity.id)) {
                        involved.add(activity);
                    }
                }

                String selectedCategory = (String) this.arg4;
                // childrenOf receives the selected id as given, before an empty string is turned
                // into null a few lines below.
                Iterable childCategories = CategoryTree.childrenOf(selectedCategory, categories);
                ArrayList<Pair<String, ReportGroup>> categoryGroups = new ArrayList<>();
                for (Object item : childCategories) {
                    String categoryId = ((Category) item).id;
                    // Each child's group counts involved activities and report rows over the id
                    // set subtreeIds returns for that child.
                    Set subtreeIds = CategoryTree.subtreeIds(categoryId, categories, true);
                    ReportGroup group = ActivityScreensKt.countMatching(report, involved, subtreeIds);
                    categoryGroups.add(new Pair<>(categoryId, group));
                }
                // An empty id is treated as null, so the selected category's own row and its id
                // set handle an empty and a missing selection alike.
                if (selectedCategory == null || selectedCategory.equals("")) {
                    selectedCategory = null;
                }
                ArrayList<ReportCategory> categoryRows = new ArrayList<>(categoryGroups.size());
                for (Pair<String, ReportGroup> pair : categoryGroups) {
                    String categoryId = pair.getFirst();
                    ReportGroup group = pair.getSecond();
                    categoryRows.add(new ReportCategory(categoryId, false, group.report, group.activityCount));
                }
                ReportGroup selectedGroup = ActivityScreensKt.countMatching(report, involved,
                        ActivityRules.setOfNotNull(selectedCategory));
                ArrayList<ReportCategory> allCategoryRows = new ArrayList<>(categoryRows);
                // The selected category's row is appended last and marked with true; its id set
                // holds only the selected id, unlike the child rows, which use the sets from
                // subtreeIds.
                allCategoryRows.add(new ReportCategory(selectedCategory, true, selectedGroup.report,
                        selectedGroup.activityCount));
                ArrayList<ReportCategory> nonEmptyCategories = new ArrayList<>();
                for (ReportCategory reportCategory : allCategoryRows) {
                    // Rows with no activities are dropped, including the selected category's own
                    // row when its count is zero.
                    if (reportCategory.activityCount > 0) {
                        nonEmptyCategories.add(reportCategory);
                    }
                }

                LinkedHashMap<ActivityType, List<Activity>> byType = new LinkedHashMap<>();
                for (Activity activity : involved) {
                    // Activities are grouped by their normalized type, and the LinkedHashMap keeps
                    // the types in the order they first appear among involved activities.
                    ActivityType type = PlanHelpers.normalizeType(activity.type);
                    List<Activity> group = byType.get(type);
                    if (group == null) {
                        group = new ArrayList<>();
                        byType.put(type, group);
                    }
                    group.add(activity);
                }
                LinkedHashMap<ActivityType, ReportGroup> typeGroups = new LinkedHashMap<>();
                for (Map.Entry<ActivityType, List<Activity>> entry : byType.entrySet()) {
                    ActivityType key = entry.getKey();
                    List<Activity> value = entry.getValue();
                    ArrayList<String> ids = new ArrayList<>(value.size());
                    for (Activity activity : value) {
                        ids.add(activity.id);
                    }
                    Set<String> idSet = CollectionsKt.toSet(ids);
                    // Each type group holds the report rows whose activity id belongs to that
                    // type, plus the type's involved-activity count; the count can exceed the row
                    // count when a goal, makeup or monitor activity has no report row.
                    ArrayList typeRows = new ArrayList<>();
                    for (Object row : rows) {
                        if (idSet.contains(((ReportRow) row).activity.id)) {
                            typeRows.add(row);
                        }
                    }
                    typeGroups.put(key, new ReportGroup(new Report(typeRows), value.size()));
                }

                LocalDate today = dayContext.today;
                // comparisonWindows yields the pair of windows to compare, or null, in which case
                // no comparison is built.
                Pair windows = ActivityScreensKt.comparisonWindows(current, previous, today);
                ReportComparison comparison;
                if (windows == null) {
                    comparison = null;
                } else {
                    DateWindow baseWindow = (DateWindow) windows.getFirst();
                    DateWindow otherWindow = (DateWindow) windows.getSecond();
                    Report reusable;
                    // When the base window equals the current window, the report already built is
                    // reused; the other window always gets a fresh report.
                    if (Objects.equals(baseWindow, current)) {
                        reusable = report;
                    } else {
                        reusable = null;
                    }
                    Report baseReport = reusable == null
                            ? ActivityViews.buildReport(dayContext, baseWindow.from, baseWindow.to, only)
                            : reusable;
                    Report otherReport = ActivityViews.buildReport(dayContext, otherWindow.from, otherWindow.to,
                            only);
                    comparison = new ReportComparison(baseWindow, otherWindow, baseReport, otherReport);
                }

                // Trend runs up to today at most, in steps sized by the window length.
                LocalDate trendEnd = (LocalDate) ActivityEditorScreen.minOf(to, today);
                // The count is inclusive of both ends: from the 1st to a trend end of the 10th
                // gives 10 days. A trend end before from makes it zero or negative; negatives are
                // clamped to zero, which gives an empty trend.
                int days = DateMath.daysBetween(from, trendEnd) + 1;
                if (days < 0) {
                    days = 0;
                }
                List trend;
                if (days > 0) {
                    PeriodKind step;
                    // Step size depends on the day count: up to 14 days gives daily points, 15 to
                    // 93 weekly, 94 to 730 monthly, and anything longer yearly; a 60-day window
                    // therefore uses weeks.
                    if (days <= 14) {
                        step = PeriodKind.DAY;
                    } else if (days <= 93) {
                        step = PeriodKind.WEEK;
                    } else if (days <= 730) {
                        step = PeriodKind.MONTH;
                    } else {
                        step = PeriodKind.YEAR;
                    }
                    Iterable commitments = (List) report.commitments.getValue();
                    // Only commitments dated from the window start through the trend end feed the
                    // trend.
                    ArrayList inRange = new ArrayList<>();
                    for (Object item : commitments) {
                        LocalDate date = ((Commitment) item).date;
                        if (date.compareTo(from) >= 0 && date.compareTo(trendEnd) <= 0) {
                            inRange.add(item);
                        }
                    }
                    LinkedHashMap<LocalDate, List> byBucket = new LinkedHashMap<>();
                    Settings settings = appData.settings;
                    for (Object item : inRange) {
                        LocalDate date = ((Commitment) item).date;
                        // Each commitment is filed under the start date of the step-sized period
                        // containing it, computed with the week start from settings, so weekly
                        // buckets follow that setting.
                        DateWindow bucket = DateMath.periodWindow(step, date, settings.weekStart, date, 1);
                        LocalDate bucketStart = bucket.from;
                        List group = byBucket.get(bucketStart);
                        if (group == null) {
                            group = new ArrayList<>();
                            byBucket.put(bucketStart, group);
                        }
                        group.add(item);
                    }
                    DateWindow firstBucket = DateMath.periodWindow(step, from, settings.weekStart, from, 1);
                    // Buckets start from the period containing the window start, and each next
                    // bucket comes from a handler bound to the trend end, step and day context.
                    // Each bucket is then mapped to a point by a handler bound to the current
                    // window, the trend end and the grouped commitments.
                    Sequence buckets = SequencesKt.generateSequence(firstBucket,
                            new app.rallevo.ui2.ActionHandler(trendEnd, step, dayContext, 4));
                    app.rallevo.ui2.ActionHandler toPoint = new app.rallevo.ui2.ActionHandler(current, trendEnd, byBucket, 5);
                    trend = SequencesKt.toList(SequencesKt.map(buckets, toPoint));
                } else {
                    trend = Collections.emptyList();
                }
                // Returns the bundle rather than Unit; trend is empty when the day count is zero,
                // and comparison is null when comparisonWindows gave none.
                return new ReportInsights(current, only, report, comparison, trend, nonEmptyCategories, typeGroups,
                        missed, goalPeriods, makeupPeriods, monitorCoverage, involved);
            }
            case 13: {
                List categories = ((DayContext) this.arg1).data.categories;
                Category category = (Category) this.arg2;
                // The result of removeCategory for this category over the current list is tested
                // first. On failure, a warning about a child name clashing at the parent level is
                // posted and no confirm dialog is shown.
                boolean removable = CategoryTree.succeeded(CategoryTree.removeCategory(category.id, categories));
                HomeViewModel homeViewModel = (HomeViewModel) this.arg3;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg4;
                if (!removable) {
                    HomeViewModel.postMessage$default(homeViewModel, localizedStrings.isArabic()
                            ? "يتعارض اسم فرع مع تصنيف في المستوى الأعلى. أعد تسمية الفرع أو انقله قبل الحذف."
                            : "A child name conflicts at the parent level. Rename or move the child before deleting.",
                            false, null, true, null, null, 54);
                } else {
                    // text picks the Arabic or English string; the dialog tells the user the
                    // category's activities move to Unclassified and that nothing is deleted.
                    String title = localizedStrings.text("حذف التصنيف", "Delete category");
                    String message = localizedStrings.text("تنتقل أنشطته إلى «غير مصنفة» ولا تُحذف",
                            "Its activities move to “Unclassified”; nothing is deleted");
                    String confirmLabel = localizedStrings.deleteLabel();
                    AgendaStore agendaStore = (AgendaStore) this.host;
                    // This confirm passes true with the delete label, where kind 3 passes false;
                    // the view model, store and category are handed to the confirm action.
                    homeViewModel.pushConfirm(title, message, confirmLabel, true,
                            new CategoryConfirmAction(homeViewModel, agendaStore, category, 2));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState busy = (MutableState) this.arg1;
                // Sets busy without checking it first, unlike kind 10; the same busy state and the
                // edit state are also handed to the completion action.
                busy.setValue(Boolean.TRUE);
                MutableState mutableState = (MutableState) this.arg2;
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                StateAction stateAction = new StateAction(homeViewModel, mutableState, 3);
                CategoryEdit categoryEdit = (CategoryEdit) this.arg3;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg4;
                homeViewModel.performAction(stateAction,
                        new app.rallevo.ui2.ActivityAction(homeViewModel, categoryEdit, localizedStrings, busy, mutableState, 7));
                return Unit.INSTANCE;
            }
            case 15: {
                // Uses the captured date-time when present; otherwise it uses the earlier of arg1
                // and the current moment, so this fallback never opens on a time later than now.
                LocalDateTime localDateTime = (LocalDateTime) this.host;
                DayContext dayContext = (DayContext) this.arg2;
                if (localDateTime == null) {
                    LocalDateTime now = dayContext.now;
                    localDateTime = (LocalDateTime) ActivityEditorScreen.minOf((LocalDateTime) this.arg1, now);
                }
                LocalDate date = localDateTime.toLocalDate();
                LocalDate today = dayContext.today;
                Function1 onPicked = (Function1) this.arg4;
                HomeViewModel homeViewModel = (HomeViewModel) this.arg3;
                // Opens the date range picker at that date with today passed as well; the handler
                // captures the view model, the chosen date-time and the onPicked callback.
                HomeViewModel.pushDateRangeOrDefault$default(homeViewModel, date, null, today,
                        new app.rallevo.ui2.ActionHandler(homeViewModel, localDateTime, onPicked, 23), 2);
                return Unit.INSTANCE;
            }
            case 16: {
                AgendaStore agendaStore = (AgendaStore) this.host;
                Activity activity = (Activity) this.arg2;
                LocalDate date = (LocalDate) this.arg4;
                // Runs a store action bound to this activity and date through the view model, with
                // a callback that captures the strings and view model.
                DeferredActionSwitch action = new DeferredActionSwitch(agendaStore, activity, date, 3);
                HomeViewModel homeViewModel = (HomeViewModel) this.arg1;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.arg3;
                homeViewModel.performAction(action, new app.rallevo.ui3.ActionLambda2(17, localizedStrings, homeViewModel));
                return Unit.INSTANCE;
            }
            case 17: {
                Activity activity = (Activity) this.arg1;
                // Reads the original date and the chosen mark status at invoke time, then updates
                // the activity through the store with a function that captures them and the
                // attendance; the store's return value goes back to the caller.
                LocalDate original = (LocalDate) ((MutableState) this.arg3).getValue();
                MarkStatus choice = (MarkStatus) ((MutableState) this.arg4).getValue();
                AgendaStore agendaStore = (AgendaStore) this.host;
                Attendance attendance = (Attendance) this.arg2;
                String activityId = activity.id;
                return agendaStore.updateActivity(activityId,
                        new app.rallevo.ui2.ActionFunction(original, agendaStore, choice, attendance, 0));
            }
            case 18: {
                AgendaStore agendaStore = (AgendaStore) this.host;
                Activity activity = (Activity) this.arg1;
                MutableState mutableState = (MutableState) this.arg2;
                // The store action, bound to the activity and the state object itself, is wrapped
                // in a SwitchCallable before performAction, and the dispatcher passed alongside
                // captures the appointment key.
                DeferredActionSwitch action = new DeferredActionSwitch(agendaStore, activity, mutableState, 4);
                HomeViewModel homeViewModel = (HomeViewModel) this.arg3;
                app.rallevo.serial.SwitchCallable task = new app.rallevo.serial.SwitchCallable(5, action);
                AppointmentKey appointmentKey = (AppointmentKey) this.arg4;
                homeViewModel.performAction(task, new app.rallevo.actions.ActionDispatcher(homeViewModel, 24, appointmentKey));
                return Unit.INSTANCE;
            }
            case 19: {
                // Reads start and end from their states when invoke runs and passes them to
                // DateSpanAction in that order with the int 0; the dispatcher captures the convert
                // request.
                LocalDate start = (LocalDate) ((MutableState) this.arg1).getValue();
                LocalDate end = (LocalDate) ((MutableState) this.arg2).getValue();
                Activity activity = (Activity) this.arg3;
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                DateSpanAction action = new DateSpanAction(homeViewModel, activity, start, end, 0);
                ConvertRequest convertRequest = (ConvertRequest) this.arg4;
                homeViewModel.performAction(action, new app.rallevo.actions.ActionDispatcher(homeViewModel, 26, convertRequest));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 through 19 lands here. It reads both date states and passes
                // the arg2 value before the arg1 value to DateSpanAction with the int 1; the
                // dispatcher captures the pause request.
                LocalDate first = (LocalDate) ((MutableState) this.arg1).getValue();
                LocalDate second = (LocalDate) ((MutableState) this.arg2).getValue();
                Activity activity = (Activity) this.arg3;
                HomeViewModel homeViewModel = (HomeViewModel) this.host;
                DateSpanAction action = new DateSpanAction(homeViewModel, activity, second, first, 1);
                PauseRequest pauseRequest = (PauseRequest) this.arg4;
                homeViewModel.performAction(action, new app.rallevo.actions.ActionDispatcher(homeViewModel, 27, pauseRequest));
                return Unit.INSTANCE;
            }
        }
    }
}
