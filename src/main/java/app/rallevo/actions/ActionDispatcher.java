/*
 * Runs one of many small function bodies behind a single Function1, chosen by the variant index,
 * with two captured objects (first and second) and one call argument. Most bodies that take an
 * AppData return a new AppData and leave the input unchanged; examples are applying log commands,
 * archiving or deleting activities, saving a category, clearing duration sessions, rebuilding a
 * sync schedule and guarding a backup restore. Other bodies are predicates that return Boolean,
 * for alarms, dates, activity rows and snapshot generations. The rest are callbacks that change a
 * form or a HomeViewModel and return Unit. Each caller must pair the variant with first and second
 * of the types that branch casts them to; a mismatch fails with ClassCastException inside invoke.
 */
package app.rallevo.actions;

import C2.u_2;

import androidx.compose.runtime.MutableFloatState;

import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.DurationSession;
import app.rallevo.core.GoalLink;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.GoalSpec;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Mark;
import app.rallevo.core.Obligation;
import app.rallevo.core.Revision;
import app.rallevo.core.Settings;
import app.rallevo.core.SnapshotStore;
import app.rallevo.core.SyncPreferences;
import app.rallevo.core.SyncReceipt;
import app.rallevo.core.TaskDetails;

import kotlin.Unit;

import e2.A_2;
import e2.E_2;
import e2.l_2;
import e2.n_2;
import e2.o_2;
import e2.v_2;

import locking.PendingAcquire;
import locking.Releasable;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityEdits;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRow;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.Alarm;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.CumulativeSeries;
import app.rallevo.ui2.DataIndex;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DateWindows;
import app.rallevo.ui2.DayContext;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlanItem;
import app.rallevo.ui2.ReportItem;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.core.ProjectState;
import app.rallevo.core.DailySource;
import app.rallevo.core.Tone;
import app.rallevo.ui2.StoredSnapshot;
import app.rallevo.ui2.TaskItem;

import q2.Function1;

import r2.Intrinsics;

import app.rallevo.serial2.AbstractValueDecoder;

import app.rallevo.sync.SqliteDatabase;

import app.rallevo.support.ScheduleSupport;

import app.rallevo.ui3.ActivityForm;
import app.rallevo.ui3.AppointmentKey;
import app.rallevo.ui3.ConvertRequest;
import app.rallevo.ui3.DetailRoute;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.PauseRequest;
import app.rallevo.ui3.Reschedule;

import z2.m_2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Several one-argument functions share this class; variant selects the body.
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it is fixed at construction, so one instance always runs the
     * same body.
     */
    public final int variant;
    /**
     * First captured value, cast to a different type in each branch; some branches ignore it.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch like first.
     */
    public final Object second;

    /**
     * The argument order is first, variant, second, which differs from the field order, so take
     * care when creating instances.
     */
    public ActionDispatcher(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument's type depends on the variant: a Throwable, AppData, Mark, LocalDate,
     * LocalTime, String, Boolean, database or density scope. Side-effect branches return Unit,
     * transforms return AppData or a Mark, and filters return a Boolean.
     */
    @Override
    public final Object invoke(Object arg) {
        // Declared outside the switch only so that the generation check in variant 17 can assign
        // it inside its condition.
        String storedGeneration;
        Object unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Shared false default for the Boolean results of variants 13 and 17, which set it to true
        // only when their test passes.
        boolean result = false;
        switch (this.variant) {
            case 0: {
                // The completion cause is not read; any completion, normal or failed, removes the
                // pending callback.
                Throwable cause = (Throwable) arg;
                ((DialogHostState) first).handler.removeCallbacks((ScheduledCallback) second);
                return unit;
            }
            case 1: {
                Throwable cause = (Throwable) arg;
                // Releases the exact token that the pending acquire recorded, so the lock freed is
                // the one this acquisition took.
                PendingAcquire pending = (PendingAcquire) second;
                ((Releasable) first).release(pending.token);
                return unit;
            }
            case 2: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                // The timestamp comes from the store's clock, so tests that inject a clock get
                // stable results.
                LocalDateTime now = (LocalDateTime) ((AgendaStore) first).clock.invoke();
                LogCommand command = (LogCommand) second;
                AppData applied = ActivityViews.applyCommand(data, now, command);
                // A null from applyCommand means the command could not be applied; it becomes an
                // exception rather than a silent no-op.
                if (applied == null) {
                    throw new IllegalArgumentException("Invalid log command");
                }
                Iterable sessions = applied.durationSessions;
                ArrayList keptSessions = new ArrayList();
                for (Object item : sessions) {
                    DurationSession session = (DurationSession) item;
                    // Drops the stopped session of the logged activity on the logged day
                    if (!Intrinsics.areEqual(session.aid, command.aid) || !Intrinsics.areEqual(session.day, command.date) || session.stoppedMinutes == null) {
                        keptSessions.add(item);
                    }
                }
                return AppData.copy(applied, null, null, null, null, null, null, null, null, null, keptSessions, 1023);
            }
            case 3: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "data");
                List commands = (List) first;
                AgendaStore store = (AgendaStore) second;
                // Commands are applied in list order, and each one sees the result of the previous
                // one; an empty list returns the input unchanged.
                for (LogCommand command : (List<LogCommand>) commands) {
                    // The clock is read again for each command, so commands in one batch can get
                    // different timestamps.
                    data = ActivityViews.applyCommand(data, (LocalDateTime) store.clock.invoke(), command);
                    if (data == null) {
                        // One invalid command aborts the whole batch, so no partly applied data is
                        // ever returned.
                        throw new IllegalArgumentException("Invalid batch entry");
                    }
                }
                return data;
            }
            case 4: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                Iterable activities = data.activities;
                ArrayList updatedActivities = new ArrayList(o_2.i2(activities, 10));
                for (Activity activity : (Iterable<Activity>) activities) {
                    // Only ids in the captured set are touched; other activities pass through in
                    // their original order.
                    if (((Set) first).contains(activity.id)) {
                        AgendaStore store = (AgendaStore) second;
                        Long archivedAt = activity.archivedAt;
                        // An existing archive timestamp is kept, so archiving an already archived
                        // activity does not move its archive time; only a missing value is filled
                        // with the current epoch millis.
                        Long archivedAtValue = archivedAt != null ? archivedAt.longValue() : store.nowEpochMillis();
                        LocalDate archivedOn = activity.archivedOn;
                        // archivedOn follows the same rule: it keeps the stored date or falls back
                        // to the store's today.
                        activity = Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, archivedAtValue, archivedOn == null ? store.today() : archivedOn, null, null, null, null, null, null, null, null, null, false, null, 33548287);
                    }
                    updatedActivities.add(activity);
                }
                return AppData.copy(data, null, null, updatedActivities, null, null, null, null, null, null, null, 2039);
            }
            case 5: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                Category category = (Category) first;
                List categories = data.categories;
                String categoryId = category.id;
                Category existing = AbstractValueDecoder.findCategory(categoryId, categories);
                ProjectState state = category.projectState;
                boolean project = category.project;
                ProjectState completed = ProjectState.COMPLETED;
                // This only holds when a project is saved as COMPLETED and it is new, or its
                // previous stored version was not completed; saving an already completed project
                // again skips this step.
                if (project && state == completed && (existing == null || existing.projectState != completed)) {
                    LocalDateTime now = (LocalDateTime) ((AgendaStore) second).clock.invoke();
                    AbstractValueDecoder.countTaskStatuses(new DayContext(data, now), categoryId);
                }
                String name = category.name;
                // A name that fails this check goes to the exception at the end of the branch.
                if (!m_2.M(name)) {
                    String parentId = category.parentId;
                    // The parent must be null (top level) or an existing category; otherwise the
                    // save is rejected.
                    if (parentId == null || AbstractValueDecoder.findCategory(parentId, categories) != null) {
                        // The parent is checked against the ids collected from this category in
                        // the category list; when the helper reports a match, the save is
                        // rejected.
                        if (e2.m_2.s2(AbstractValueDecoder.collectCategoryIds(categoryId, categories), parentId)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // A new category, or one whose parent changed, gets an order equal to the
                        // sibling count of the target parent; for example, moving under a parent
                        // with 3 children gives order 3. Otherwise it keeps its old order.
                        // Non-project categories lose their deadline and are forced to ACTIVE.
                        Category updated = Category.copy$default(category, m_2.c0(name).toString(), null, ((existing == null || !Intrinsics.areEqual(existing.parentId, parentId)) ? AbstractValueDecoder.findChildren(parentId, categories).size() : existing.order), false, m_2.c0(category.description).toString(), project ? category.deadline : null, project ? state : ProjectState.ACTIVE, 21);
                        Iterable allCategories = categories;
                        ArrayList others = new ArrayList();
                        for (Object item : allCategories) {
                            // The old copy is removed by id before the updated one is added, so a
                            // save replaces the entry instead of duplicating it.
                            if (!Intrinsics.areEqual(((Category) item).id, categoryId)) {
                                others.add(item);
                            }
                        }
                        // Sibling ordering is recomputed by regroupSiblings after the updated
                        // category is appended.
                        return AppData.copy(data, null, AbstractValueDecoder.regroupSiblings(e2.m_2.M2(others, updated)), null, null, null, null, null, null, null, null, 2043);
                    }
                }
                // Reached when the name check fails or the parent id does not resolve to an
                // existing category.
                throw new IllegalArgumentException("Failed requirement.");
            }
            case 6: {
                // Removes the given activities and every reference to them
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                // The captured value is a String that parseIdSet turns into the set of activity
                // ids to remove.
                Set removedIds = ActivityRules.parseIdSet((String) first);
                LocalDateTime now = (LocalDateTime) ((AgendaStore) second).clock.invoke();
                CumulativeSeries defaultOptions = ActivityEdits.DEFAULT_OPTIONS;
                Intrinsics.checkNotNullParameter(now, "now");
                // The day context uses the store's current time and is needed later to resolve
                // obligations whose source is being deleted.
                DayContext dayContext = new DayContext(data, now);
                // The removed ids are recorded together with the existing deletedActivities set.
                Set deletedIds = E_2.L0(data.deletedActivities, removedIds);
                Settings settings = data.settings;
                SyncPreferences syncPreferences = settings.sync;
                // Daily sync bindings, sync receipts and calendar import refs all drop entries
                // whose aid is among the removed ids.
                Iterable dailyBindings = syncPreferences.daily;
                ArrayList keptBindings = new ArrayList();
                for (Object item : dailyBindings) {
                    if (!removedIds.contains(((DailyBinding) item).aid)) {
                        keptBindings.add(item);
                    }
                }
                SyncPreferences currentSync = settings.sync;
                Iterable receipts = currentSync.receipts;
                ArrayList keptReceipts = new ArrayList();
                for (Object item : receipts) {
                    if (!removedIds.contains(((SyncReceipt) item).aid)) {
                        keptReceipts.add(item);
                    }
                }
                Iterable imports = currentSync.imports;
                ArrayList keptImports = new ArrayList();
                for (Object item : imports) {
                    if (!removedIds.contains(((CalendarImportRef) item).aid)) {
                        keptImports.add(item);
                    }
                }
                // The filtered lists are written back through a copy of the original sync
                // preferences, so other sync fields keep their values.
                Settings updatedSettings = Settings.copy(settings, null, null, null, null, 0.0, null, null, false, null, SyncPreferences.copy$default(syncPreferences, null, keptBindings, keptReceipts, keptImports, 1), null, 1535);
                Iterable sessions = data.durationSessions;
                ArrayList keptSessions = new ArrayList();
                for (Object item : sessions) {
                    // Duration sessions of removed activities are discarded as well.
                    if (!removedIds.contains(((DurationSession) item).aid)) {
                        keptSessions.add(item);
                    }
                }
                Iterable activities = data.activities;
                ArrayList remainingActivities = new ArrayList();
                for (Object item : activities) {
                    if (!removedIds.contains(((Activity) item).id)) {
                        remainingActivities.add(item);
                    }
                }
                ArrayList updatedActivities = new ArrayList(o_2.i2(remainingActivities, 10));
                for (Object item : remainingActivities) {
                    Activity activity = (Activity) item;
                    // A goal activity can link to other activities in every revision's plan; each
                    // revision is rebuilt without links to removed ids and keeps its from date.
                    if (activity.type == ActivityType.GOAL) {
                        Iterable revisions = activity.revisions;
                        ArrayList updatedRevisions = new ArrayList(o_2.i2(revisions, 10));
                        Iterator revisionIterator = revisions.iterator();
                        while (revisionIterator.hasNext()) {
                            Revision revision = (Revision) revisionIterator.next();
                            Config config = revision.config;
                            GoalSpec goalSpec = config.goalSpec;
                            GoalPlan goalPlan = goalSpec.plan;
                            Iterable links = goalPlan.links;
                            ArrayList keptLinks = new ArrayList();
                            for (Object link : links) {
                                if (!removedIds.contains(((GoalLink) link).activityId)) {
                                    keptLinks.add(link);
                                }
                            }
                            Config updatedConfig = Config.copy(config, null, null, null, null, null, null, GoalSpec.copy(goalSpec, null, GoalPlan.copy(goalPlan, null, keptLinks, 13), 3), null, 3583);
                            LocalDate from = revision.from;
                            Intrinsics.checkNotNullParameter(from, "from");
                            updatedRevisions.add(new Revision(updatedConfig, from));
                        }
                        activity = Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, updatedRevisions, null, null, null, null, null, null, null, null, false, null, 33546239);
                    } else if (e2.m_2.s2(removedIds, activity.task.dependsOn)) {
                        activity = Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, TaskDetails.copy(activity.task, null, null, null, null, null, 15), null, null, null, null, false, null, 33292287);
                    }
                    List obligations = activity.obligations;
                    if (obligations == null || !obligations.isEmpty()) {
                        Iterator obligationIterator = obligations.iterator();
                        boolean affected = false;
                        // A first pass only detects whether any obligation has a removed source,
                        // so activities without such obligations keep their obligation list as it
                        // is.
                        while (obligationIterator.hasNext()) {
                            if (e2.m_2.s2(removedIds, ((Obligation) obligationIterator.next()).sourceId)) {
                                affected = true;
                                break;
                            }
                        }
                        if (affected) {
                            ArrayList resolvedObligations = new ArrayList(o_2.i2(obligations, 10));
                            for (Object entry : obligations) {
                                Obligation obligation = (Obligation) entry;
                                if (e2.m_2.s2(removedIds, obligation.sourceId)) {
                                    // Each affected obligation is resolved against the day context
                                    // and then copied; obligations from other sources stay
                                    // unchanged.
                                    obligation = Obligation.copy$default(ActivityPlanKt.resolveObligation(dayContext, activity, obligation), null, null, 0.0, false, null, null, null, null, 8143);
                                }
                                resolvedObligations.add(obligation);
                            }
                            // Empty obligations survive only if a log entry refers to them
                            ArrayList keptObligations = new ArrayList();
                            for (Object entry : resolvedObligations) {
                                Obligation obligation = (Obligation) entry;
                                // An obligation with a required amount of 0 or less and no changes
                                // is a removal candidate. For example, required 0.0 with an empty
                                // changes list is dropped unless a log observation equals its id.
                                if (!(obligation.required > 0.0d) && obligation.changes.isEmpty()) {
                                    // The logs come from the summary of the data before deletion,
                                    // keyed by the surviving activity's id; a missing key is
                                    // treated as an empty list.
                                    List logs = (List) ((Map) data.getSummary().logsByActivity.getValue()).get(activity.id);
                                    if (logs == null) {
                                        logs = v_2.f;
                                    }
                                    boolean referenced = false;
                                    if (!logs.isEmpty()) {
                                        for (Object log : logs) {
                                            if (Intrinsics.areEqual(((LogEntry) log).observation, obligation.id)) {
                                                referenced = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!referenced) {
                                        continue;
                                    }
                                }
                                keptObligations.add(entry);
                            }
                            activity = Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, keptObligations, null, null, null, null, null, false, null, 33488895);
                        }
                    }
                    updatedActivities.add(activity);
                }
                // The new settings, filtered activities, recorded deleted ids and kept sessions
                // are combined into one copy before the logs are handled.
                AppData updatedData = AppData.copy(data, updatedSettings, null, updatedActivities, null, null, null, null, deletedIds, null, keptSessions, 757);
                Iterable logEntries = data.logs;
                ArrayList keptLogs = new ArrayList();
                for (Object item : logEntries) {
                    // Log entries are filtered by their accountId field against the removed ids.
                    if (!removedIds.contains(((LogEntry) item).accountId)) {
                        keptLogs.add(item);
                    }
                }
                // The kept logs are applied last, to data that already has the updated activities.
                return ActivityEdits.applyLogEntries(updatedData, keptLogs);
            }
            case 7: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                Iterable sessions = data.durationSessions;
                ArrayList keptSessions = new ArrayList();
                for (Object item : sessions) {
                    DurationSession session = (DurationSession) item;
                    // Unlike variant 2, this removes every session of the activity on that day,
                    // whether it is running or stopped.
                    if (!Intrinsics.areEqual(session.aid, (String) first) || !Intrinsics.areEqual(session.day, (LocalDate) second)) {
                        keptSessions.add(item);
                    }
                }
                return AppData.copy(data, null, null, null, null, null, null, null, null, null, keptSessions, 1023);
            }
            case 8: {
                Mark mark = (Mark) arg;
                Intrinsics.checkNotNullParameter(mark, "it");
                LocalTime time = (LocalTime) first;
                // The time is set only when first is non-null and differs from second; otherwise
                // it is cleared. For example, first 09:00 with second 09:00 gives null, and first
                // 09:15 gives 09:15.
                return Mark.copy$default(mark, null, (time != null && !time.equals((LocalTime) second)) ? time : null, null, null, 123);
            }
            case 9: {
                AppData data = (AppData) arg;
                Intrinsics.checkNotNullParameter(data, "d");
                List bindings = data.settings.sync.daily;
                DailyBinding binding = (DailyBinding) first;
                // The binding must still be in the current settings; if it was removed in the
                // meantime the data is returned unchanged.
                if (bindings.contains(binding)) {
                    SyncReceipt.Companion.getClass();
                    String aid = binding.aid;
                    AgendaStore store = (AgendaStore) second;
                    long nowMillis = store.nowEpochMillis();
                    LocalDate today = store.today();
                    // The receipt's window runs from the lookback start worked out from the
                    // binding's daysOff and today up to today, stamped with the current epoch
                    // millis.
                    LocalDate lookbackStart = DateWindows.lookbackStart(binding.daysOff, today);
                    LocalDate end = store.today();
                    DailySource source = binding.source;
                    String label = binding.originPackage;
                    data = AgendaStore.rebuildSyncSchedule(data, new SyncReceipt(aid, source, label, nowMillis, lookbackStart, end, 0, 0, 0, 0, true, 0, false, false, 15296));
                }
                return data;
            }
            case 10: {
                AppData current = (AppData) arg;
                Intrinsics.checkNotNullParameter(current, "current");
                AppData previewed = (AppData) first;
                // Restore only goes ahead when no preview snapshot was captured or nothing changed
                // since the preview; the backup data to restore is the second captured value.
                if (previewed == null || current.equals(previewed)) {
                    return (AppData) second;
                }
                // Throwing leaves the data unchanged, so changes made after the preview are not
                // silently overwritten.
                throw new IllegalArgumentException("Data changed after the backup preview; review it again before restoring");
            }
            case 11: {
                LocalDate date = (LocalDate) arg;
                Intrinsics.checkNotNullParameter(date, "it");
                // Builds the view of the given date with the captured day context and set; the
                // string argument of the next variant is only null-checked.
                return ScheduleSupport.buildDayView((DayContext) first, date, (Set) second);
            }
            case 12: {
                Intrinsics.checkNotNullParameter((String) arg, "it");
                DataIndex dataIndex = (DataIndex) first;
                // The series is looked up by the captured key; the call argument is never used
                // beyond its null check.
                CumulativeSeries series = dataIndex.seriesFor((String) second);
                LinkedHashMap byDate = ActivityScreensKt.groupByDate(series.entries);
                // LinkedHashMap keeps the date groups in the order groupByDate produced them.
                LinkedHashMap grouped = new LinkedHashMap(A_2.K1(byDate.size()));
                for (Object item : byDate.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    Object key = entry.getKey();
                    // A single group reuses the whole series
                    grouped.put(key, byDate.size() == 1 ? series : new CumulativeSeries((List) entry.getValue(), false));
                }
                return grouped;
            }
            case 13: {
                Alarm alarm = (Alarm) arg;
                Intrinsics.checkNotNullParameter(alarm, "it");
                // An alarm passes only if its key is not yet in the fired map and the display mode
                // of its kind is among the enabled modes.
                if (!((AppData) first).fired.containsKey(alarm.key) && ((Set) second).contains(ActivityEditorScreen.toDisplayMode(alarm.kind))) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 14: {
                LocalDate date = (LocalDate) arg;
                Intrinsics.checkNotNullParameter(date, "it");
                DateWindow dateWindow = (DateWindow) first;
                // The date passes when it is on or after the value minComparable picks from the
                // window start and the activity start date.
                return Boolean.valueOf(date.compareTo((ChronoLocalDate) ActivityEditorScreen.minComparable(dateWindow.from, ((Activity) second).startDate)) >= 0);
            }
            case 15: {
                // Whether a row passes the selected status filter
                ActivityRow row = (ActivityRow) arg;
                Intrinsics.checkNotNullParameter(row, "it");
                // The branch is chosen by the ordinal of the status filter, so reordering that
                // enum's constants changes which test each filter runs.
                int ordinal = ((ActivityQuery) first).status.ordinal();
                LocalDate today = ((DayContext) second).today;
                boolean paused = row.paused;
                ReportItem planItem = row.item;
                boolean matches;
                switch (ordinal) {
                    case 0:
                        matches = true;
                        break;
                    case 1:
                        // Ordinals 1 and 2 compare the item's range tone; a row without an item
                        // never matches.
                        matches = (planItem != null ? planItem.getRange() : null) == Tone.RED;
                        break;
                    case 2:
                        matches = (planItem != null ? planItem.getRange() : null) == Tone.ORANGE;
                        break;
                    case 3:
                        // Ordinal 3 needs an item that is not archived and not paused, and whose
                        // status is not DONE, CANCELLED or EXCLUDED.
                        matches = row.activity.archivedAt == null && !paused && planItem != null
                                && !n_2.c2(new ItemState[]{ItemState.DONE, ItemState.CANCELLED, ItemState.EXCLUDED}).contains(planItem.getStatus());
                        break;
                    case 4:
                        matches = (planItem != null ? planItem.getStatus() : null) == ItemState.DONE;
                        break;
                    case 5:
                        matches = paused;
                        break;
                    case 6: {
                        TaskItem taskItem = planItem instanceof TaskItem ? (TaskItem) planItem : null;
                        // Ordinal 6 matches a task whose due, planned or done date is today; rows
                        // that are not task items never match.
                        matches = taskItem != null && (Intrinsics.areEqual(taskItem.dueDate, today) || Intrinsics.areEqual(taskItem.plannedDate, today) || Intrinsics.areEqual(taskItem.doneDate, today));
                        break;
                    }
                    case 7: {
                        TaskItem taskItem = planItem instanceof TaskItem ? (TaskItem) planItem : null;
                        matches = false;
                        if (taskItem != null && !taskItem.isDone() && !taskItem.activity.task.isCancelled()) {
                            // Open task with a date after today
                            ArrayList dates = l_2.T0(new LocalDate[]{taskItem.dueDate, taskItem.plannedDate});
                            for (Object date : dates) {
                                if (((LocalDate) date).compareTo(today) > 0) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case 8: {
                        TaskItem taskItem = planItem instanceof TaskItem ? (TaskItem) planItem : null;
                        // Ordinal 8 matches open, not cancelled tasks that have neither a due date
                        // nor a planned date.
                        matches = taskItem != null && !taskItem.isDone() && !taskItem.activity.task.isCancelled() && taskItem.dueDate == null && taskItem.plannedDate == null;
                        break;
                    }
                    case 9:
                        matches = (planItem != null ? planItem.getStatus() : null) == ItemState.CANCELLED;
                        break;
                    default:
                        // Any other ordinal throws, so a new filter constant must get its own case
                        // here.
                        throw new u_2();
                }
                return Boolean.valueOf(matches);
            }
            case 16: {
                SqliteDatabase db = (SqliteDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                ((SnapshotStore) first).getClass();
                // The second value is the snapshot key passed to loadSnapshot; with no stored
                // snapshot the result is null, not JSON.
                StoredSnapshot snapshot = SnapshotStore.loadSnapshot(db, (String) second);
                return snapshot != null ? BackupValidator.toJson(snapshot.data, false) : null;
            }
            case 17: {
                // Whether the stored generation still matches the snapshot
                SqliteDatabase db = (SqliteDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                // Only the first row is read, and its first column holds the generation as text.
                List row = (List) e2.m_2.P2(db.query("SELECT generation FROM snapshots WHERE bucket=?", (String) first));
                // A missing row or a null column gives false; a non-numeric stored value makes
                // Long.parseLong throw NumberFormatException.
                if (row != null && (storedGeneration = (String) e2.m_2.O2(row)) != null && Long.parseLong(storedGeneration) == ((StoredSnapshot) second).generation) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 18: {
                LocalTime time = (LocalTime) arg;
                Intrinsics.checkNotNullParameter(time, "it");
                ActivityForm form = (ActivityForm) first;
                // When the form rejects the end time, a localized error is set (Arabic when the
                // strings report Arabic, otherwise English) and the value is not kept.
                if (!form.applyEndTime(time, null)) {
                    form.setErrorMessage(((LocalizedStrings) second).isArabic() ? "راجع وقت النهاية" : "Check end time");
                }
                return unit;
            }
            case 19: {
                LocalTime time = (LocalTime) arg;
                // A null time is ignored and the end time stays as it is.
                if (time != null) {
                    // Shifts the end time by the minutes the start moved, wrapping at midnight
                    int secondsMoved = ((time.toSecondOfDay() - ((LocalTime) first).toSecondOfDay()) + 86400) % 86400;
                    ActivityForm form = (ActivityForm) second;
                    // Integer division drops any leftover seconds of the shift.
                    LocalTime endTime = form.getEndTime().plusMinutes(secondsMoved / 60);
                    form.endTime.setValue(endTime);
                }
                return unit;
            }
            case 20: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                ((ActivityForm) first).makeupSelection.put(((Obligation) second).id, text);
                return unit;
            }
            case 21: {
                Intrinsics.checkNotNullParameter((androidx.compose.ui.unit.Density) arg, "$this$offset");
                // The two float states are rounded to whole numbers and combined into one packed
                // offset, which is then turned into the returned value.
                long offset = f0.c_2.d(ScheduleSupport.roundToInt(((MutableFloatState) first).getFloatValue()), ScheduleSupport.roundToInt(((MutableFloatState) second).getFloatValue()));
                return I0.h_2.a(offset);
            }
            case 22:
                // Only a failed export posts a message; its language follows the settings, Arabic
                // for AR and English otherwise.
                if (!((Boolean) arg).booleanValue()) {
                    HomeViewModel.postMessage$default((HomeViewModel) first, ((Settings) second).lang == Lang.AR ? "تعذر تصدير السجل" : "Could not export diagnostics", false, null, true, null, null, 54);
                }
                return unit;
            case 23: {
                String id = (String) arg;
                Intrinsics.checkNotNullParameter(id, "id");
                HomeViewModel viewModel = (HomeViewModel) first;
                // The sheet is dismissed before the callback runs, so a callback that opens
                // another sheet is not closed right away.
                viewModel.dismissSheet();
                ((kotlin.jvm.functions.Function1) second).invoke(id);
                return unit;
            }
            case 24:
                // Only a confirmed (true) result removes the appointment entry; false leaves the
                // sheet item in place.
                if (((Boolean) arg).booleanValue()) {
                    ((HomeViewModel) first).removeSheetItem((AppointmentKey) second);
                }
                return unit;
            case 25: {
                LocalTime time = (LocalTime) arg;
                Intrinsics.checkNotNullParameter(time, "t");
                // The chosen time is joined with the captured date and passed to the callback as
                // epoch millis.
                LocalDateTime atTime = ((LocalDate) second).atTime(time);
                Intrinsics.checkNotNullExpressionValue(atTime, "atTime(...)");
                ((kotlin.jvm.functions.Function1) first).invoke(PlannerKt.toEpochMillis(atTime));
                return Unit.INSTANCE;
            }
            case 26: {
                String id = (String) arg;
                // A null id means nothing was chosen; otherwise the convert request is removed and
                // a detail route for the id is pushed onto the tab stack.
                if (id != null) {
                    ConvertRequest convertRequest = (ConvertRequest) second;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    viewModel.removeSheetItem(convertRequest);
                    viewModel.tabStack.add(new DetailRoute(id));
                }
                return unit;
            }
            case 27:
                // A true result removes the pause request from the sheet.
                if (((Boolean) arg).booleanValue()) {
                    ((HomeViewModel) first).removeSheetItem((PauseRequest) second);
                }
                return unit;
            default:
                // Every variant above 27 lands here and is treated as a reschedule confirmation,
                // so the variant number must match this body.
                if (((Boolean) arg).booleanValue()) {
                    ((HomeViewModel) first).removeSheetItem((Reschedule) second);
                }
                return unit;
        }
    }
}
