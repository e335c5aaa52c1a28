/*
 * Holds the app's agenda data in state flows and runs every data-changing method here through
 * commitChange. commitChange applies a transform under the instance monitor, validates the result,
 * prunes fired and snoozed entries of deleted or changed activities, saves it, records undo
 * history and then publishes data, time and a day snapshot. Static helpers build new AppData
 * values. applyDraft checks an editor draft and builds the activity, rebuildSyncSchedule trims
 * sync receipts, and mergeKeyed merges keyed lists three ways. Commits return false until
 * readyFlow turns true. Failures reach the user through errorFlow and the diagnostics log rather
 * than as exceptions.
 */
package app.rallevo.core;

import outline.CollectionUtils;

import kotlinx.coroutines.Job;
import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import coroutines.ErrorHandler;
import coroutines.DispatcherKeys;
import kotlinx.coroutines.CompletableDeferredKt;

import channels.ChannelClosed;
import channels.EventChannel;
import channels.ArrayUtils;

import flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import flow.ReadOnlyStateFlow;

import callbacks.ScopeCallback;

import app.rallevo.ui2.SyncLoop;
import app.rallevo.ui2.LoadAppDataCoroutine;
import app.rallevo.ui2.PendingWrite;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.CommandHandler;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.DataUpdateHandler;
import app.rallevo.ui2.SyncResult;
import app.rallevo.ui2.SortComparator;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.PlannerKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityMapper;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.MappingFunction;
import app.rallevo.ui2.DataLookupFunction;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.SyncBatchLambda;
import app.rallevo.ui2.SyncJob;
import app.rallevo.ui2.ActivityEdits;
import app.rallevo.ui2.ActivityUpdate;
import app.rallevo.ui2.ActivityAction;
import app.rallevo.ui2.SkipApplier;
import app.rallevo.ui2.SkipFilter;
import app.rallevo.ui2.UndoRecord;

import app.rallevo.actions.ActionDispatcher;

import app.rallevo.serial2.AbstractValueDecoder;

import app.rallevo.support.ScheduleSupport;

import collections.CapacityUtils;
import collections.SetUtils;
import collections.ArrayUtils2;
import collections.ListOps;
import collections.CollectionUtils2;
import collections.CollectionSizes;
import collections.ListOps2;
import collections.EmptyLists;
import kotlin.collections.ArrayDeque;

import kotlin.text.Charsets;
import text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AgendaStore {
    /**
     * Receives each committed AppData through save, whose second argument is the commit's heavy
     * flag; its backupFailed flag is read right after a successful save.
     */
    public final SnapshotStore storage;
    public final CoroutineScope scope;
    /**
     * Source of the current time for today(), nowEpochMillis, log stamps and the now flow, so it
     * also decides which config configOn yields in commitChange.
     */
    public final Function0 clock;
    /**
     * Volatile, so a reassignment from another thread is seen without locking; the methods here
     * read clock, not this field.
     */
    public volatile Function0 lazyClock;
    /**
     * The current AppData; among this class's methods only commitChange sets it, and only after
     * storage accepted the save.
     */
    public final MutableStateFlow dataFlow;
    public final ReadOnlyStateFlow<AppData> data;
    /**
     * While this holds false, commitChange returns false without running its transform.
     */
    public final MutableStateFlow readyFlow;
    public final ReadOnlyStateFlow<Boolean> ready;
    /**
     * The time paired with data in snapshots; commitChange and refreshNow refresh it.
     */
    public final MutableStateFlow nowFlow;
    public final ReadOnlyStateFlow now;
    /**
     * Holds the DayContext for the latest data; publishSnapshot replaces it directly when only the
     * time moves and otherwise leaves it to the launched DataUpdateHandler.
     */
    public final MutableStateFlow snapshotFlow;
    public final ReadOnlyStateFlow snapshot;
    public final MutableSharedFlow<Object> result;
    /**
     * Receives CommandHandler items from launchCommand; it is created with Integer.MAX_VALUE as
     * its capacity argument.
     */
    public final EventChannel commandQueue;
    /**
     * The last job launched by publishSnapshot; it is cancelled when newer data arrives, so only
     * the newest build keeps running.
     */
    public Job snapshotJob;
    /**
     * The latest user-facing message, either a localized failure from commitChange or the backup
     * warning; null at start.
     */
    public final MutableStateFlow errorFlow;
    public final ReadOnlyStateFlow error;
    /**
     * Lines of the form "time code", at most 100, oldest dropped first; logError and
     * exportDiagnostics reach it under the monitor.
     */
    public final ArrayDeque diagnosticsLog;
    /**
     * UndoRecord entries, newest last, at most 20; a heavy commit clears it before adding its own
     * record.
     */
    public final ArrayDeque undoStack;
    /**
     * Set when storage.save throws, holding the current and rejected data with both flags; the
     * next successful save clears it.
     */
    public PendingWrite pendingSave;
    /**
     * Grows by one for each pushed UndoRecord and is never reset here, so clearing undoStack does
     * not reuse numbers.
     */
    public long revisionCounter;

    public AgendaStore(SnapshotStore storage, CoroutineScope scope) {
        ScopeCallback clockFn = new ScopeCallback(6);
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.storage = storage;
        this.scope = scope;
        clock = clockFn;
        lazyClock = new ScopeCallback(7);
        // Starts from an empty AppData with ready false, so the store shows nothing and refuses
        // commits until readyFlow is set true.
        dataFlow = FlowCollector.stateOf(new AppData(null, null, null, null, null, null, null, null, null, null, 2047));
        data = new ReadOnlyStateFlow(dataFlow);
        readyFlow = FlowCollector.stateOf(Boolean.FALSE);
        ready = new ReadOnlyStateFlow(readyFlow);
        nowFlow = FlowCollector.stateOf(LocalDateTime.now());
        now = new ReadOnlyStateFlow(nowFlow);
        // Seeded directly rather than through publishSnapshot, so the snapshot flow has a value
        // before any coroutine runs.
        snapshotFlow = FlowCollector.stateOf(new DayContext((AppData) dataFlow.getValue(), LocalDateTime.now()));
        snapshot = new ReadOnlyStateFlow(snapshotFlow);
        // Sync requests: startSync emits one, and MainActivity runs a foreground sync for it when it
        // resumes; the last request is replayed because permission results arrive before onResume.
        result = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        commandQueue = ArrayUtils.channel(Integer.MAX_VALUE, 6, null);
        // Launches SyncLoop in scope at construction; ActivityUpdate(this, 1) runs when that job
        // completes, whether normally, by failure or by cancellation.
        CoroutineBuildersKt.launch(scope, null, null, new SyncLoop(this, null), 3).invokeOnCompletion(new ActivityUpdate(this, 1));
        errorFlow = FlowCollector.stateOf(null);
        error = new ReadOnlyStateFlow(errorFlow);
        diagnosticsLog = new ArrayDeque();
        undoStack = new ArrayDeque();
    }

    // Starts from before; where stored and current differ and the result still holds current's value,
    // stored's value wins (a key missing from stored is removed).
    public static final List mergeKeyed(List before, List stored, List current, Function1 keyOf) {
        // Each list is indexed by keyOf into an insertion-ordered map presized from the list's
        // size, never below 16; a later element with the same key replaces an earlier one.
        int storedCapacity = CapacityUtils.mapCapacity(CollectionSizes.sizeOrDefault(stored, 10));
        LinkedHashMap storedMap = new LinkedHashMap(storedCapacity < 16 ? 16 : storedCapacity);
        for (Object element : stored) {
            storedMap.put(keyOf.invoke(element), element);
        }
        int currentCapacity = CapacityUtils.mapCapacity(CollectionSizes.sizeOrDefault(current, 10));
        LinkedHashMap currentMap = new LinkedHashMap(currentCapacity < 16 ? 16 : currentCapacity);
        for (Object element : current) {
            currentMap.put(keyOf.invoke(element), element);
        }
        int baseCapacity = CapacityUtils.mapCapacity(CollectionSizes.sizeOrDefault(before, 10));
        Map baseMap = new LinkedHashMap(baseCapacity < 16 ? 16 : baseCapacity);
        for (Object element : before) {
            baseMap.put(keyOf.invoke(element), element);
        }
        // Starting from a copy of before keeps before's order, and keys taken from stored are
        // appended at the end.
        LinkedHashMap result = CapacityUtils.toMutableMap(baseMap);
        // Worked case keyed by id: before [a1, b1], stored [a2, b1], current [a1, b1, c1]. For a,
        // stored and current differ and the result still holds current's a1, so a2 replaces it. b
        // is equal and skipped. c is missing from stored, but the result has no c to match
        // current's c1, so c stays out. Result [a2, b1]. keyOf must return String, because the
        // loop casts the key set.
        for (String key : (LinkedHashSet<String>) SetUtils.union(storedMap.keySet(), (Iterable) currentMap.keySet())) {
            if (!Intrinsics.areEqual(storedMap.get(key), currentMap.get(key)) && Intrinsics.areEqual(result.get(key), currentMap.get(key))) {
                Object value = storedMap.get(key);
                if (value == null) {
                    result.remove(key);
                    continue;
                }
                result.put(key, value);
            }
        }
        return ListOps.toList((Iterable) result.values());
    }

    /**
     * Inserts a receipt into settings.sync.receipts and trims each activity's receipt history,
     * returning a copied AppData with the new receipts list.
     */
    public static AppData rebuildSyncSchedule(AppData data, SyncReceipt inserted) {
        Iterable collection = data.settings.sync.receipts;
        ArrayList list = new ArrayList();
        // Any receipt matching inserted on all six compared fields is dropped, so inserting the
        // same receipt twice does not duplicate it.
        for (Object object : collection) {
            SyncReceipt existing = (SyncReceipt) object;
            if (Intrinsics.areEqual(existing.aid, inserted.aid) && existing.sequence == inserted.sequence
                    && Intrinsics.areEqual(existing.reference, inserted.reference)
                    && existing.superseded == inserted.superseded && existing.accepted == inserted.accepted
                    && existing.stamp == inserted.stamp) {
                continue;
            }
            list.add(object);
        }
        // Putting inserted first also puts its activity's group first in the result, because
        // groups keep first-seen order.
        List merged = ListOps.plus(ActivityViews.listOf(inserted), list);
        LinkedHashMap byActivity = new LinkedHashMap();
        for (Object element : merged) {
            String key = ((SyncReceipt) element).aid;
            Object group = byActivity.get(key);
            if (group == null) {
                group = CollectionUtils.getOrPutList(byActivity, key);
            }
            ((List) group).add(element);
        }
        ArrayList receipts = new ArrayList();
        for (List group : (Iterable<List>) byActivity.values()) {
            List sorted = ListOps.sortedWith(group, new SortComparator(0));
            Object locked = null;
            // kept is the first receipt in sorted order that is accepted and not superseded, or
            // null when the group has none.
            for (Object element : sorted) {
                SyncReceipt candidate = (SyncReceipt) element;
                if (candidate.accepted && !candidate.superseded) {
                    locked = element;
                    break;
                }
            }
            // Worked: with 15 receipts and the first such receipt at position 14, the list is
            // positions 1 to 11, then 14, then 12, and the cap of 12 leaves 1 to 11 and 14. If it
            // is at position 5, distinct removes the repeat and positions 1 to 12 remain.
            SyncReceipt kept = (SyncReceipt) locked;
            // Keeps the first 11, the first accepted receipt, and one more, capped at 12.
            ListOps2.addAll(receipts,
                    ListOps.take(ListOps.distinct(ListOps.plus(ListOps.plus(ListOps.take(sorted, 11), CollectionUtils2.listOfNotNull(kept)),
                            ListOps.take(ListOps.drop(11, sorted), 1))), 12));
        }
        Settings b = data.settings;
        return AppData.copy(data,
                Settings.copy(b, null, null, null, null, 0.0, null, null, false, null,
                        SyncPreferences.copy$default(b.sync, null, null, receipts, null, 11), null, 1535),
                null, null, null, null, null, null, null, null, null, 2045);
    }

    /**
     * Applies SkipApplier to the activity through updateActivity, so the change is undoable and
     * gated by readiness like other commits; false means the commit did not happen.
     */
    public static boolean addActivityRange(AgendaStore store, String id, LocalDate from, LocalDate to, SkipKind kind, boolean resume) {
        // getClass() throws NullPointerException for a null store before anything else runs.
        store.getClass();
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(from, "from");
        return store.updateActivity(id, new SkipApplier(resume, store, id, from, to, kind, ""));
    }

    /**
     * Moves the deadline by as many days as start lies after activity.startDate: starting 3 days
     * later turns a deadline 10 days out into 13, and an earlier start gives a negative shift. A
     * null deadline stays null.
     */
    public static final LocalDate shiftDeadline(Activity activity, LocalDate start, LocalDate deadline) {
        if (deadline == null) {
            return null;
        }
        long days = ChronoUnit.DAYS.between(activity.startDate, start);
        return deadline.plusDays(days);
    }

    /**
     * Suspends until the queued command finishes. The deferred is a child of the scope's Job, so
     * cancelling the scope cancels the wait. A closed queue completes it with
     * IllegalStateException, which await then throws.
     */
    public static Object awaitCommand(AgendaStore receiver, Function0 command, Continuation completion) {
        ErrorHandler handler = new ErrorHandler(16);
        Job launchDispatcher = (Job) receiver.scope.getCoroutineContext().get(DispatcherKeys.job);
        CompletableDeferred result = CompletableDeferredKt.CompletableDeferred(launchDispatcher);
        receiver.launchCommand(command, handler, result);
        return result.await(completion);
    }

    /**
     * Sets label on every activity whose id is in activityIds and leaves the rest as they were. A
     * null label skips the category check, while a label with no matching category throws
     * IllegalArgumentException before anything changes.
     */
    public static AppData withGroupLabel(AppData data, Set activityIds, String label) {
        if (label != null && AbstractValueDecoder.findCategory(label, data.categories) == null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Iterable collection = data.activities;
        ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(collection, 10));
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            boolean z = activityIds.contains(activity.id);
            Activity copy = z ? Activity.copy$default(activity, null, null, null, label, false, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, false, null, 33554415) : activity;
            list.add(copy);
        }
        return AppData.copy(data, null, null, list, null, null, null, null, null, null, null, 2039);
    }

    /**
     * Applies defaults by bit: bit 0 forces undoable to true and bit 1 forces heavy to false,
     * whatever was passed. So i = 3 yields an undoable, non-heavy commit, and i = 2 keeps the
     * given undoable with heavy false.
     */
    public static boolean commitWithDefaults(AgendaStore store, boolean undoable, boolean heavy, Function1 operation, int i) {
        if ((i & 1) != 0) {
            undoable = true;
        }
        if ((i & 2) != 0) {
            heavy = false;
        }
        return store.commitChange(undoable, heavy, operation);
    }

    /**
     * Collects eleven Config parts into a list, so two configs compare equal here exactly when
     * these parts are equal. Other Config fields, such as measurement, do not count, and timing
     * and appointmentSpec contribute only their windows and plan.
     */
    public static final List configFingerprint(Config config) {
        Object[] values = new Object[11];
        values[0] = config.periodic;
        Map windows = config.timing.windows;
        AppointmentPlan plan = config.appointmentSpec.plan;
        values[1] = config.taskSpec;
        values[2] = config.schedule;
        values[3] = config.taskDeadline;
        values[4] = config.time;
        values[5] = config.taskStartDate;
        values[6] = windows;
        values[7] = config.reminder;
        values[8] = plan;
        values[9] = config.deadline;
        values[10] = config.makeupDate;
        return CollectionUtils2.listOf(values);
    }

    /**
     * Keys the mark by date.toString(), the ISO yyyy-MM-dd text. transform sees a default Mark
     * when none exists. A result equal to a default Mark removes the key, so default marks are
     * never kept and clearing a mark deletes its entry.
     */
    public static Map updateMarkForDate(Activity activity, LocalDate date, Function1 transform) {
        String key = date.toString();
        Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        Mark existing = (Mark) activity.marks.get(key);
        if (existing == null) {
            existing = new Mark();
        }
        Mark updated = (Mark) transform.invoke(existing);
        Map marks = activity.marks;
        return Intrinsics.areEqual(updated, new Mark()) ? CapacityUtils.withoutKey(key, marks) : CapacityUtils.withEntry(marks, new Pair(key, updated));
    }

    public static SyncResult computeResult(AgendaStore receiver, String id, DailySource source, List log, MeasurementSpec appendMeasure, AppData baseline, DailyBinding todayBinding, LocalDate from, LocalDate to, boolean dryRun, boolean stopOnConflict, int i) {
        // Default bits: 8 clears appendMeasure, 0x40 clears from, 0x80 clears to, 0x100 clears
        // dryRun and 0x200 clears stopOnConflict.
        if ((i & 8) != 0) {
            appendMeasure = null;
        }
        if ((i & 0x40) != 0) {
            from = null;
        }
        if ((i & 0x80) != 0) {
            to = null;
        }
        if ((i & 0x100) != 0) {
            dryRun = false;
        }
        if ((i & 0x200) != 0) {
            stopOnConflict = false;
        }
        receiver.getClass();
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(source, "source");
        // SyncJob writes its counts into resultHolder while the commit's transform runs; if it
        // writes nothing, the zeroed SyncResult remains.
        ObjectRef resultHolder = new ObjectRef();
        resultHolder.element = new SyncResult(0, 0, 0, 0, 0, 31);
        // A binding with autoMaintain set makes the sync non-undoable, which keeps automatic runs
        // off the undo stack; otherwise the sync is undoable.
        boolean undoable = !(todayBinding != null && todayBinding.autoMaintain);
        boolean ok = commitWithDefaults(receiver, undoable, false, new SyncJob(todayBinding, id, source, receiver, log, appendMeasure, baseline, resultHolder, from, to, dryRun, stopOnConflict), 2);
        Object instance = resultHolder.element;
        // null tells the caller the commit failed: not ready, a thrown or invalid transform, or a
        // failed save. An unchanged result still counts as success.
        SyncResult result = ok ? (SyncResult) instance : null;
        return result;
    }

    public static SyncResult computeEventsResult(AgendaStore receiver, List events, AppData baseline, CalendarBinding todayBinding, CalendarBinding flushBinding, LocalDate from, LocalDate to, int i) {
        if ((i & 4) != 0) {
            todayBinding = null;
        }
        // Bit 4 is handled before bit 8, so when both are set flushBinding copies the
        // already-cleared todayBinding and is null.
        if ((i & 8) != 0) {
            flushBinding = todayBinding;
        }
        if ((i & 0x10) != 0) {
            from = null;
        }
        if ((i & 0x20) != 0) {
            to = null;
        }
        CalendarBinding todayBinding2 = todayBinding;
        CalendarBinding flushBinding2 = flushBinding;
        LocalDate startDate = from;
        LocalDate endDate = to;
        receiver.getClass();
        Intrinsics.checkNotNullParameter(events, "events");
        ObjectRef resultHolder = new ObjectRef();
        resultHolder.element = new SyncResult(0, 0, 0, 0, 0, 31);
        // Mask 3 overrides the false arguments, so the event sync is undoable and not heavy.
        boolean ok = commitWithDefaults(receiver, false, false, new SyncBatchLambda(todayBinding2, events, resultHolder, flushBinding2, baseline, receiver, startDate, endDate), 3);
        Object instance = resultHolder.element;
        SyncResult result = ok ? (SyncResult) instance : null;
        return result;
    }

    public final boolean updateActivity(String id, Function1 update) {
        // Mask 3 makes each per-activity update undoable and not heavy.
        return commitWithDefaults(this, false, false, new DataLookupFunction(id, update), 3);
    }

    public final boolean update(Function1 transform) {
        // Mask 2 keeps undoable false, so whole-data transforms through update do not enter the
        // undo stack.
        return commitWithDefaults(this, false, false, new MappingFunction(0, transform), 2);
    }

    /**
     * Validates an editor draft against data and returns the data with the created or edited
     * activity put in, plus an initial log entry for a new one. A broken rule throws
     * IllegalArgumentException with a user message, which commitChange turns into an error
     * message. All checks run before the activity is built, except the recorded-unit checks, which
     * need the rebuilt activity.
     */
    public final AppData applyDraft(AppData data, Draft draft, String id, LocalDate start, boolean fromEditor) {
        try {
            Activity existing = (Activity) data.getSummary().activityMap().get(id);
            Activity expectedActivity = draft.expectedActivity;
            LogCommand achievement = null;
            String baseFingerprint;
            if (expectedActivity == null) {
                // A new activity's fingerprint is the SHA-256 of the compactly serialized draft,
                // so submitting the identical draft again yields the same fingerprint.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                String backup = BackupValidator.compactFormat.encodeToString(Draft.Companion.serializer(), draft);
                byte[] bytes = backup.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] bs = digest.digest(bytes);
                Intrinsics.checkNotNullExpressionValue(bs, "digest(...)");
                baseFingerprint = ArrayUtils2.joinToString(bs, new ErrorHandler(20));
            } else {
                baseFingerprint = null;
            }
            if (data.deletedActivities.contains(id)) {
                throw new IllegalArgumentException("Activity was deleted; reopen its form".toString());
            }
            // Creating over an existing id succeeds only when that activity came from this same
            // draft, and then returns data unchanged, so a repeated create does nothing.
            if (existing != null && expectedActivity == null) {
                if (!Intrinsics.areEqual(existing.creationFingerprint, baseFingerprint)) {
                    throw new IllegalArgumentException("Existing activity requires its original edit snapshot".toString());
                }
                return data;
            }
            List emptyList = EmptyLists.EMPTY;
            // An edit requires the stored activity to equal the draft's expected copy; both a
            // changed activity and a deleted one (existing null) fail this test.
            if (expectedActivity != null && !Intrinsics.areEqual(existing, Activity.copy$default(expectedActivity, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, false, emptyList, 16777215))) {
                throw new IllegalArgumentException("Activity changed or was deleted; reopen its form".toString());
            }
            ActivityType type = draft.type;
            if (existing != null && existing.type != type) {
                throw new IllegalArgumentException("Activity type cannot be changed".toString());
            }
            List records = data.getSummary().logFor(id).entries;
            LocalDate effectiveFrom = draft.effectiveFrom;
            LocalDate actualStart = draft.startDate;
            Config cfg = draft.cfg;
            if (type == ActivityType.GOAL) {
                if (!ActivityRules.isValidGoal(cfg, actualStart)) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                if (existing != null) {
                    LocalDate currentDeadline = existing.getConfig().deadline;
                    LocalDate nextDeadline = cfg.deadline;
                    // A changed deadline may not fall before effectiveFrom, or before start when
                    // effectiveFrom is null; keeping the current deadline skips the check even
                    // when it is past.
                    if (!Intrinsics.areEqual(nextDeadline, currentDeadline) && nextDeadline != null && nextDeadline.compareTo(effectiveFrom == null ? start : effectiveFrom) < 0) {
                        throw new IllegalArgumentException("Choose a future deadline or correct the earlier definition".toString());
                    }
                }
                MeasurementSpec target = cfg.measurement;
                // Units are compared through unitKey of measure and unit, and a unit change is
                // refused only when the goal already has records.
                if (existing != null && !data.getSummary().recordsFor(existing).isEmpty()
                        && !ActivityScreensKt.unitKey(existing.getConfig().measurement.measure, existing.getConfig().measurement.unit).equals(ActivityScreensKt.unitKey(target.measure, target.unit))) {
                    throw new IllegalArgumentException("A recorded goal cannot change its unit".toString());
                }
                // Each linked activity must exist, must not be this goal and must not be a goal
                // itself; a missing one throws as a null requirement.
                for (GoalLink link : (List<GoalLink>) cfg.goalSpec.goalPlan.links) {
                    Object found = data.getSummary().activityMap().get(link.activityId);
                    if (found == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    Activity source = (Activity) found;
                    if (Intrinsics.areEqual(source.id, id) || source.type == ActivityType.GOAL) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    Config existingConfig = existing != null ? existing.getConfig() : null;
                    boolean sameInput = existingConfig != null
                            && ActivityScreensKt.unitKey(existingConfig.measurement.measure, existingConfig.measurement.unit).equals(ActivityScreensKt.unitKey(target.measure, target.unit));
                    if (link.contributes) {
                        // A contributing link already on the existing goal, with the unit
                        // unchanged, skips the compatibility check; new links and a new unit must
                        // pass linkCompatible.
                        if (sameInput) {
                            Config linkedConfig;
                            GoalPlan goalPlan;
                            List orEmpty;
                            if (existing != null && (linkedConfig = existing.getConfig()) != null && (goalPlan = linkedConfig.goalSpec.goalPlan) != null) {
                                orEmpty = goalPlan.links;
                            } else {
                                orEmpty = null;
                            }
                            if (orEmpty == null) {
                                orEmpty = emptyList;
                            }
                            if (orEmpty.contains(link)) {
                                continue;
                            }
                        }
                        if (!ActivityRules.linkCompatible(cfg, source, start)) {
                            throw new IllegalArgumentException("Resolve the incompatible contributing goal link before changing measurement".toString());
                        }
                    }
                }
            }
            if ((existing != null ? existing.type : null) == ActivityType.MAKEUP && !records.isEmpty() && (existing.getConfig().measurement.measure != cfg.measurement.measure || !Intrinsics.areEqual(existing.getConfig().measurement.unit, cfg.measurement.unit))) {
                throw new IllegalArgumentException("A settled debt cannot change its unit".toString());
            }
            Function0 clockFn = this.clock;
            LocalDate completedOn = draft.taskCompletedOn;
            if (type == ActivityType.TASK) {
                if (completedOn != null && completedOn.compareTo(start) > 0) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                // Outside the editor, fitsBeforeDeadline is checked against the clock's time,
                // unless this is an existing task whose taskSpec and schedule are both unchanged.
                if (!fromEditor) {
                    Config existingConfig = existing != null ? existing.getConfig() : null;
                    boolean canPreserveExisting = existingConfig != null && Intrinsics.areEqual(existingConfig.taskSpec, cfg.taskSpec) && Intrinsics.areEqual(existingConfig.schedule, cfg.schedule);
                    if (!canPreserveExisting && !ScheduleSupport.fitsBeforeDeadline(cfg, existing, start, (LocalDateTime) clockFn.invoke())) {
                        throw new IllegalArgumentException("Planned work must fit before the deadline".toString());
                    }
                }
                // When the draft start is after start, each planned start, deadline or completion
                // date that is set must be on or after the draft start.
                if (actualStart.compareTo(start) > 0) {
                    ArrayList values = (ArrayList) ArrayUtils2.filterNotNull(new LocalDate[]{cfg.taskStartDate, cfg.taskDeadline, completedOn});
                    for (LocalDate date : (ArrayList<LocalDate>) values) {
                        if (date.compareTo(actualStart) < 0) {
                            throw new IllegalArgumentException("Task starts after its planned date or deadline".toString());
                        }
                    }
                }
            }
            if (type == ActivityType.TIMED) {
                Config config;
                TimingSpec preserve = existing != null && (config = existing.getConfig()) != null ? config.timing : null;
                // Unchanged timing is accepted even if its cutoff would now fail cutoffValid.
                if (!Intrinsics.areEqual(preserve, cfg.timing) && !ActivityScreensKt.cutoffValid(cfg)) {
                    throw new IllegalArgumentException("Next-day cutoff precedes the last permitted minute".toString());
                }
            }
            List rows = draft.obligations;
            if (type == ActivityType.MAKEUP) {
                if (existing == null && rows.isEmpty()) {
                    throw new IllegalArgumentException("A makeup plan needs an obligation".toString());
                }
                // The start check runs only for a new plan or when the makeup date or anchor would
                // move, so an existing plan whose dates stay put remains editable.
                if (existing == null || !Intrinsics.areEqual(existing.getConfig().makeupDate, cfg.makeupDate)
                        || !Intrinsics.areEqual(existing.anchorDate, actualStart)) {
                    LocalDate makeupDate = cfg.makeupDate;
                    if (makeupDate != null && makeupDate.compareTo(actualStart) < 0) {
                        throw new IllegalArgumentException("Settlement plan starts before the activity".toString());
                    }
                }
            }
            if (type == ActivityType.TASK) {
                // A task starts on its earliest known date: with a draft start on day 10 and a
                // deadline on day 5, actualStart becomes day 5. checkNotNull fails only if all
                // four dates are null.
                Comparable earliestPlanned = ListOps.minOrNull(ArrayUtils2.filterNotNull(new LocalDate[]{actualStart, cfg.taskStartDate, cfg.taskDeadline, completedOn}));
                Intrinsics.checkNotNull(earliestPlanned);
                actualStart = (LocalDate) earliestPlanned;
            }
            // anchor is the date of the first record in log order, or actualStart when there are
            // no records.
            LogEntry backdated = (LogEntry) ListOps.firstOrNull(records);
            LocalDate anchor;
            if (backdated == null || (anchor = backdated.date) == null) {
                anchor = actualStart;
            }
            LocalDate earliestEntry;
            // earliestEntry is the smallest date among the existing activity's summary entries, so
            // the minimum taken below makes rebaseDate no later than any entry, the first record
            // or actualStart.
            if (existing != null) {
                Iterator iterator = data.getSummary().entriesFor(existing).iterator();
                if (!iterator.hasNext()) {
                    earliestEntry = null;
                } else {
                    earliestEntry = ((LogEntry) iterator.next()).date;
                    while (iterator.hasNext()) {
                        LocalDate candidate = ((LogEntry) iterator.next()).date;
                        if (earliestEntry.compareTo(candidate) > 0) {
                            earliestEntry = candidate;
                        }
                    }
                }
                if (earliestEntry == null) {
                    earliestEntry = actualStart;
                }
            } else {
                earliestEntry = actualStart;
            }
            LocalDate rebaseDate = (LocalDate) ActivityEditorScreen.minOf(actualStart, anchor, earliestEntry);
            String notes = draft.notes;
            String title = draft.title;
            Activity updated;
            // A new activity gets trimmed text, a creation time from the clock, the draft
            // fingerprint and one revision starting at actualStart.
            if (existing == null) {
                String trimmedTitle = StringsKt.trim(title).toString();
                String trimmedNotes = StringsKt.trim(notes).toString();
                long createdAt = nowEpochMillis();
                List revisions = ActivityViews.listOf(new Revision(cfg, actualStart));
                updated = new Activity(id, draft.type, trimmedTitle, trimmedNotes, draft.categoryId, draft.important, actualStart, draft.endDate, createdAt, baseFingerprint, revisions, null, draft.obligations, draft.task, draft.appearanceIcon, draft.automaticStart, 23779456);
            } else {
                String trimmedTitle = StringsKt.trim(title).toString();
                String trimmedNotes = StringsKt.trim(notes).toString();
                TaskDetails task = existing.task;
                if (type == ActivityType.TASK) {
                    List events = task.events;
                    List added = emptyList;
                    Object plannedStart = cfg.taskStartDate;
                    // A change to deadline, planned start, schedule or time appends one
                    // PLAN_CHANGED event whose detail reads old deadline / old start → new
                    // deadline / new start, with empty text for a missing date.
                    if (!Intrinsics.areEqual(existing.getConfig().taskDeadline, cfg.taskDeadline) || !Intrinsics.areEqual(existing.getConfig().taskStartDate, plannedStart)
                            || !Intrinsics.areEqual(existing.getConfig().schedule, cfg.schedule) || !Intrinsics.areEqual(existing.getConfig().time, cfg.time)) {
                        long changedAt = nowEpochMillis();
                        Object oldDeadline = existing.getConfig().taskDeadline;
                        Object oldStart = existing.getConfig().taskStartDate;
                        Object newDeadline = cfg.taskDeadline;
                        String detail = (oldDeadline == null ? "" : oldDeadline) + " / " + (oldStart == null ? "" : oldStart) + " \u2192 "
                                + (newDeadline == null ? "" : newDeadline) + " / " + (plannedStart == null ? "" : plannedStart);
                        added = ActivityViews.listOf(new TaskEvent(changedAt, TaskAction.PLAN_CHANGED, detail, null, null, 56));
                    }
                    ArrayList allEvents = ListOps.plus(events, added);
                    // The task takes the draft's details but the existing event history plus any
                    // new event; non-task types keep existing.task.
                    task = TaskDetails.copy(draft.task, null, null, allEvents, null, null, 27);
                }
                List revisions = PlannerKt.reviseHistory(existing, cfg, start, effectiveFrom);
                List obligations = existing.obligations;
                if (existing.type == ActivityType.MAKEUP) {
                    // previousById indexes the stored obligations so each draft row can be matched
                    // to its earlier version.
                    int capacity = CapacityUtils.mapCapacity(CollectionSizes.sizeOrDefault(obligations, 10));
                    LinkedHashMap previousById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object element : obligations) {
                        previousById.put(((Obligation) element).id, element);
                    }
                    // Obligations no longer among the draft rows are kept, with their amounts cleared.
                    ArrayList dropped = new ArrayList();
                    previous:
                    for (Object element : obligations) {
                        Obligation obligation = (Obligation) element;
                        for (Object row : rows) {
                            if (Intrinsics.areEqual(((Obligation) row).id, obligation.id)) {
                                continue previous;
                            }
                        }
                        dropped.add(element);
                    }
                    ArrayList cleared = new ArrayList(CollectionSizes.sizeOrDefault(dropped, 10));
                    for (Object element : dropped) {
                        cleared.add(Obligation.copy$default((Obligation) element, null, null, 0.0, false, null, null, null, null, 8167));
                    }
                    ArrayList combined = ListOps.plus(rows, cleared);
                    ArrayList merged = new ArrayList(CollectionSizes.sizeOrDefault(combined, 10));
                    for (Object element : combined) {
                        Obligation obligation = (Obligation) element;
                        Obligation previous = (Obligation) previousById.get(obligation.id);
                        if (previous == null) {
                            // A row with no earlier version is stamped with start, in the copy
                            // position where changed rows keep previous.addedOn.
                            obligation = Obligation.copy$default(obligation, null, null, 0.0, false, null, null, start, null, 8063);
                        } else if (previous.required != obligation.required || !Intrinsics.areEqual(previous.date, obligation.date)
                                || !Intrinsics.areEqual(previous.label, obligation.label) || previous.sourceDerived != obligation.sourceDerived) {
                            // A change to required, date, label or sourceDerived appends a
                            // DebtChange holding the previous values, dated start, so the
                            // obligation keeps its history; an unchanged row passes through as
                            // drafted.
                            DebtChange change = new DebtChange(start, previous.required, previous.date, previous.label, previous.sourceDerived);
                            ArrayList changes = ListOps.plusElement(previous.changes, change);
                            obligation = Obligation.copy$default(obligation, null, null, 0.0, false, null, null, previous.addedOn, changes, 7791);
                        }
                        merged.add(obligation);
                    }
                    obligations = merged;
                }
                boolean automaticStart = draft.automaticStart;
                // The copied activity is then rebased to rebaseDate.
                updated = ActivityPlanKt.rebase(Activity.copy$default(existing, null, trimmedTitle, trimmedNotes, draft.categoryId, draft.important, null, actualStart, draft.endDate, 0L, null, null, revisions, null, null, obligations, task, null, draft.appearanceIcon, existing.appearanceColor, null, automaticStart, null, 21683779), rebaseDate);
            }
            // For entries on or after effectiveFrom whose unit no longer matches the updated
            // config, the edit is refused only if it changed that day's unit; entries that already
            // differed from an unchanged unit pass.
            if (effectiveFrom != null && !records.isEmpty()) {
                for (Object element : records) {
                    LogEntry entry = (LogEntry) element;
                    if (entry.date.compareTo(effectiveFrom) >= 0) {
                        LocalDate day = entry.date;
                        if (!ActivityScreensKt.unitKey(ActivityPlanKt.configOn(updated, day).measurement.kind, ActivityPlanKt.configOn(updated, day).measurement.unit)
                                .equals(ActivityScreensKt.unitKey(entry.recordedMeasure, entry.recordedUnit))) {
                            Intrinsics.checkNotNull(existing);
                            if (!ActivityScreensKt.unitKey(ActivityPlanKt.configOn(existing, day).measurement.kind, ActivityPlanKt.configOn(existing, day).measurement.unit)
                                    .equals(ActivityScreensKt.unitKey(ActivityPlanKt.configOn(updated, day).measurement.kind, ActivityPlanKt.configOn(updated, day).measurement.unit))) {
                                throw new IllegalArgumentException("Historical correction would change the unit of recorded work".toString());
                            }
                        }
                    }
                }
            }
            // Every record's unit must appear in at least one revision's measurement; with an
            // empty revision list, any record fails.
            if (!records.isEmpty()) {
                recorded:
                for (Object element : records) {
                    LogEntry entry = (LogEntry) element;
                    List revisions = updated.revisions;
                    if (revisions == null || !revisions.isEmpty()) {
                        for (Object item : revisions) {
                            MeasurementSpec past = ((Revision) item).config.measurement;
                            if (ActivityScreensKt.unitKey(past.measure, past.unit).equals(ActivityScreensKt.unitKey(entry.recordedMeasure, entry.recordedUnit))) {
                                continue recorded;
                            }
                        }
                    }
                    throw new IllegalArgumentException("A historical unit with recorded entries cannot be replaced; apply from a new date".toString());
                }
            }
            AppData result = ActivityEdits.putActivity(data, updated);
            // Only a new activity gets an initial log. A task created as completed logs 1.0 on
            // completedOn. Otherwise a positive finite initialAmount is logged on the draft's
            // startDate, which for a task may differ from the moved actualStart.
            if (existing == null) {
                if (type == ActivityType.TASK && completedOn != null) {
                    achievement = ActivityViews.logCommand(updated, completedOn, 1.0, null, null, null, 0, 2024);
                } else {
                    double amount = draft.initialAmount;
                    if (amount > 0.0 && !Double.isInfinite(amount) && !Double.isNaN(amount)) {
                        achievement = ActivityViews.logCommand(updated, draft.startDate, draft.initialAmount, null, null, null, 0, 2040);
                    }
                }
            }
            if (achievement != null) {
                // applyLog returns null when it rejects the entry, and that fails the whole draft.
                result = ActivityViews.applyLog(result, (LocalDateTime) clockFn.invoke(), achievement);
                if (result == null) {
                    throw new IllegalArgumentException("Invalid initial achievement".toString());
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Passes the throwable up unchanged through rethrow, so checked exceptions from the
            // digest lookup or serializer are not wrapped.
            throw rethrow(thrown);
        }
    }

    public final String exportRange(String id, LocalDate from, LocalDate to) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "");
        ObjectRef exported = new ObjectRef();
        // ActivityAction writes the exported text into exported during the commit, and mask 3
        // makes that commit undoable; the result is null when the commit fails.
        boolean ok = commitWithDefaults(this, false, false, new ActivityAction(this, id, from, to, exported, 0), 3);
        Object stored = exported.element;
        String text = ok ? (String) stored : null;
        return text;
    }

    public final DayContext currentSnapshot() {
        // Builds a fresh DayContext from the data and now flows instead of reading snapshotFlow,
        // which may still be waiting for publishSnapshot's job.
        return new DayContext((AppData) dataFlow.getValue(), (LocalDateTime) nowFlow.getValue());
    }

    public final synchronized String exportDiagnostics() {
        // The header line comes first, then one line per log entry; with an empty log the text is
        // just the header.
        return ListOps.joinToString(diagnosticsLog, "\n", "Agenda schema 1\n", null, null, 60);
    }

    public final void launchCommand(Function0 operation, Function1 onSuccess, CompletableDeferred deferred) {
        // trySend does not suspend: it either enqueues the CommandHandler or reports the channel
        // closed. On closure, a waiting caller's deferred fails with IllegalStateException;
        // without a deferred the lost command is only logged as command:closed.
        boolean sendFailed = commandQueue.trySend(new CommandHandler(onSuccess, deferred, this, operation, null)) instanceof ChannelClosed;
        if (sendFailed) {
            IllegalStateException cause = new IllegalStateException("Controller command queue closed");
            if (deferred != null) {
                deferred.completeExceptionally(cause);
            } else {
                logError("command:closed");
            }
        }
    }

    public final Settings currentSettings() {
        return ((AppData) dataFlow.getValue()).settings;
    }

    public final boolean applyCommands(List commands) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        // Mask 3 makes the batch of commands one undoable commit.
        return commitWithDefaults(this, false, false, new ActionDispatcher(commands, 3, this), 3);
    }

    public final long nowEpochMillis() {
        // Reads the clock's local time in the system default zone; for a local time inside a
        // daylight-saving gap, atZone shifts it forward.
        return ((LocalDateTime) clock.invoke()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Applies transform to the current data as one commit. Returns true when the new data was
     * stored or equalled the current data, and false when not ready, when the transform throws or
     * fails validation, or when the save fails.
     */
    public final boolean commitChange(boolean recordUndo, boolean mayDeleteActivities, Function1 transform) {
        // The monitor serializes commits with command, logError and exportDiagnostics, so two
        // transforms never start from the same data.
        synchronized (this) {
            AppData current = (AppData) dataFlow.getValue();
            // Before readiness the transform does not run at all, so its side effects, such as
            // filling a result holder, do not happen.
            if (!((Boolean) readyFlow.getValue()).booleanValue()) {
                return false;
            }
            AppData next;
            try {
                next = (AppData) transform.invoke(current);
                Map currentActivities = current.getSummary().activityMap();
                // deletedActivities holds the ids gone from the activity map plus the keys gone
                // from the auxiliary map.
                Set deletedActivities = SetUtils.union(SetUtils.subtract(currentActivities.keySet(), (Iterable) next.getSummary().activityMap().keySet()),
                        (Iterable) SetUtils.subtract(current.getSummary().auxiliaryMap().keySet(), (Iterable) next.getSummary().auxiliaryMap().keySet()));
                // Existing activities whose configuration, marks or archive state changed.
                ArrayList changed = new ArrayList();
                for (Object element : (Iterable) next.activities) {
                    Activity value = (Activity) element;
                    Activity previous = (Activity) currentActivities.get(value.id);
                    if (previous != null) {
                        // Config is compared as it applies today, so a revision affecting only
                        // other days counts as unchanged.
                        if (configFingerprint(ActivityPlanKt.configOn(previous, today())).equals(configFingerprint(ActivityPlanKt.configOn(value, today())))) {
                            Map previousMarks = previous.marks;
                            Map strippedPrevious = new LinkedHashMap(CapacityUtils.mapCapacity(previousMarks.size()));
                            for (Object item : previousMarks.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                // Marks are compared with one list field emptied on both sides, so
                                // a change limited to that list does not count the activity as
                                // changed.
                                strippedPrevious.put(entry.getKey(), Mark.copy$default((Mark) entry.getValue(), null, null, null, EmptyLists.EMPTY, 30));
                            }
                            Map nextMarks = value.marks;
                            Map strippedNext = new LinkedHashMap(CapacityUtils.mapCapacity(nextMarks.size()));
                            for (Object item : nextMarks.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                strippedNext.put(entry.getKey(), Mark.copy$default((Mark) entry.getValue(), null, null, null, EmptyLists.EMPTY, 30));
                            }
                            if (strippedPrevious.equals(strippedNext) && Intrinsics.areEqual(previous.archivedAt, value.archivedAt)) {
                                continue;
                            }
                        }
                        changed.add(element);
                    }
                }
                ArrayList changedIds = new ArrayList(CollectionSizes.sizeOrDefault(changed, 10));
                for (Activity activity : (ArrayList<Activity>) changed) {
                    changedIds.add(activity.id);
                }
                Set disabledActivities = SetUtils.union(deletedActivities, changedIds);
                // Unless heavy, fired and snoozed entries tied to a disabled activity are dropped.
                // The key's second ':'-separated part is taken as the id, so a key like n:act7:x
                // goes when act7 is disabled, and a key with no ':' has no such part.
                if (!mayDeleteActivities && !disabledActivities.isEmpty()) {
                    Map data = next.fired;
                    AbstractMap filteredData = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                        if (!ListOps.contains(disabledActivities, ListOps.getOrNull(1, StringsKt.split((String) entry.getKey(), new char[]{':'})))) {
                            filteredData.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map snap = next.snoozed;
                    AbstractMap filteredSnapshot = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) snap.entrySet()) {
                        if (!ListOps.contains(disabledActivities, ListOps.getOrNull(1, StringsKt.split((String) entry.getKey(), new char[]{':'})))) {
                            filteredSnapshot.put(entry.getKey(), entry.getValue());
                        }
                    }
                    next = AppData.copy(next, null, null, null, null, filteredData, filteredSnapshot, null, null, null, null, 1951);
                }
                // Validation runs on the pruned data, and its failure is reported like any thrown
                // transform.
                if (!BackupValidator.isValid(next, null)) {
                    throw new IllegalArgumentException("Invalid activity or linked records".toString());
                }
            } catch (CancellationException th) {
                throw th;
            } catch (Throwable th2) {
                // Other failures leave data untouched: the error is logged by class name and shown
                // through errorFlow in the current language, using the class name when there is no
                // message.
                logError("operation:" + th2.getClass().getSimpleName());
                MutableStateFlow errors = errorFlow;
                LocalizedStrings localizedStrings = new LocalizedStrings(current.settings.lang);
                String message = th2.getMessage();
                errors.setValue(localizedStrings.failure(message == null ? th2.getClass().getSimpleName() : message));
                return false;
            }
            // An equal result counts as success without saving or publishing; a heavy commit
            // always saves.
            if (next.equals(current) && !mayDeleteActivities) {
                return true;
            }
            try {
                if (mayDeleteActivities) {
                    storage.save(next, true);
                } else {
                    storage.save(next, false);
                }
            } catch (Exception e) {
                // On a failed save nothing is published and the undo stack stays as it was;
                // pendingSave keeps both versions and the flags, and the user message is picked by
                // language.
                logError("save:" + e.getClass().getSimpleName());
                pendingSave = new PendingWrite(current, next, recordUndo, mayDeleteActivities);
                MutableStateFlow errors = errorFlow;
                LocalizedStrings localizedStrings = new LocalizedStrings(current.settings.lang);
                String message = e.getMessage();
                if (message == null) {
                    message = e.getClass().getSimpleName();
                }
                errors.setValue(localizedStrings.pick("\u062a\u0639\u0630\u0651\u0631 \u0627\u0644\u062d\u0641\u0638: " + localizedStrings.isolate(message) + " \u2014 \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0645\u0627 \u0632\u0627\u0644\u062a \u0641\u064a \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u060c \u0623\u0639\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629.",
                        "Couldn't save: " + message + " \u2014 your data is still in the app, try again."));
                return false;
            }
            // A successful save discards any earlier pendingSave, including one for different
            // data.
            pendingSave = null;
            // The backup warning is shown right after the save, in the language of the data being
            // replaced, and the commit still succeeds.
            if (storage.backupFailed) {
                String warning = current.settings.lang == Lang.AR
                        ? "\u062d\u064f\u0641\u0638\u062a \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a\u060c \u0644\u0643\u0646 \u062a\u0639\u0630\u0631 \u0625\u0646\u0634\u0627\u0621 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0627\u0644\u064a\u0648\u0645\u064a\u0629."
                        : "Data saved, but the daily backup failed.";
                errorFlow.setValue(warning);
            }
            if (mayDeleteActivities) {
                // When recordUndo is also set, only this commit's record remains afterwards.
                undoStack.clear();
            }
            // Worked: with 20 records stored, the 21st push removes the oldest and the size stays
            // 20, while revisionCounter keeps counting.
            if (recordUndo && !next.equals(current)) {
                revisionCounter += 1L;
                undoStack.addLast(new UndoRecord(revisionCounter, current, next, mayDeleteActivities));
                if (undoStack.size() > 20) {
                    undoStack.removeFirst();
                }
            }
            // data is published before now, and publishSnapshot reads both flows, so the snapshot
            // pairs the new data with the fresh time.
            dataFlow.setValue(next);
            nowFlow.setValue(clock.invoke());
            publishSnapshot();
            return true;
        }
    }

    public final void publishSnapshot() {
        AppData requested = (AppData) dataFlow.getValue();
        // Identity, not equals, decides. When snapshotFlow already holds this very AppData
        // instance, only the time is replaced at once. Otherwise the pending job is cancelled and
        // DataUpdateHandler is launched for the new data, so a burst of commits leaves only the
        // last build running.
        if (requested == ((DayContext) snapshotFlow.getValue()).data) {
            DayContext context = new DayContext(requested, (LocalDateTime) nowFlow.getValue());
            snapshotFlow.setValue(context);
            return;
        }
        Job job = snapshotJob;
        if (job != null) {
            job.cancel(null);
        }
        snapshotJob = CoroutineBuildersKt.launch(scope, null, null, new DataUpdateHandler(this, requested, null), 3);
    }

    public final synchronized void logError(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        ArrayDeque log = diagnosticsLog;
        Object time = clock.invoke();
        // Codes are cut to 100 characters and stamped with the clock's time; past 100 entries the
        // oldest is dropped, so the log holds the latest 100.
        String trimmed = StringsKt.take(code, 100);
        log.addLast(time + " " + trimmed);
        if (diagnosticsLog.getSize() > 100) {
            diagnosticsLog.removeFirst();
        }
    }

    public final boolean applyDailyBinding(DailyBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Mask 2 keeps the passed undoable false, so applying a binding is not undoable.
        return commitWithDefaults(this, false, false, new ActionDispatcher(binding, 9, this), 2);
    }

    public final boolean deleteWithSkip(String id, String day) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(day, "skipId");
        // Applies ActivityMapper with the skip id through updateActivity, an undoable commit.
        return updateActivity(id, new ActivityMapper(day, 0));
    }

    public final void clearActivityDay(String day) {
        Intrinsics.checkNotNullParameter(day, "");
        LocalDate today = today();
        // day is passed to updateActivity as the activity id, with a SkipFilter built from today's
        // date; the commit's result is discarded.
        updateActivity(day, new SkipFilter(today, 0));
    }

    public final boolean removeActivityById(String id, boolean permanent) {
        Intrinsics.checkNotNullParameter(id, "");
        // permanent selects ActionDispatcher kind 4 on a one-id set; otherwise
        // ActivityUpdate(this, 2) is applied through updateActivity. Both are undoable commits.
        if (permanent) {
            Set activityIds = ActivityRules.setOf(id);
            return commitWithDefaults(this, false, false, new ActionDispatcher(activityIds, 4, this), 3);
        }
        return updateActivity(id, new ActivityUpdate(this, 2));
    }

    public final void refreshNow() {
        // Advances time without changing data; when the snapshot already holds the current data,
        // this only swaps its time.
        Object now = this.clock.invoke();
        nowFlow.setValue(now);
        publishSnapshot();
    }

    public final LocalDate today() {
        // The date part of the clock's local time, with no zone conversion.
        LocalDate date = ((LocalDateTime) clock.invoke()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
        return date;
    }

    public final AppData currentData() {
        return (AppData) dataFlow.getValue();
    }

    public final void startSync() {
        // With replay 1, no extra buffer and DROP_OLDEST, tryEmit always succeeds, and a newer
        // request replaces one not yet collected.
        result.tryEmit(kotlin.Unit.INSTANCE);
    }

    // Runs one queued command; the monitor keeps it apart from commits made outside the queue.
    public final synchronized Object command(Function0 operation) {
        // Returns whatever operation returns, and its exceptions pass to the caller.
        return operation.invoke();
    }

    public final Object loadAppData(Continuation completion) {
        // Runs LoadAppDataCoroutine on the IO dispatcher and suspends the caller until it
        // finishes.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadAppDataCoroutine(this, null), completion);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(t), so Java treats the
        // catch block as ending there; the cast to T is unchecked, so the throwable is thrown as
        // it is.
        throw (T) thrown;
    }

    /** The marks of activity with the one on date replaced by transform (updateMarkForDate). */
    public static Map edit(Activity activity, LocalDate date, Function1 transform) {
        return updateMarkForDate(activity, date, transform);
    }

    /** The marks of activity with the one on day moved by transform (updateMarkForDate). */
    public static Map reschedule(Activity activity, LocalDate day, Function1 transform) {
        return updateMarkForDate(activity, day, transform);
    }

    /** commitWithDefaults under the name of its defaults bridge: bit 0 of i makes it undoable, bit 1 light. */
    public static boolean commitWithDefaults$default(AgendaStore store, boolean undoable, boolean heavy, Function1 operation, int i) {
        return commitWithDefaults(store, undoable, heavy, operation, i);
    }

    // The activity menu's store calls under the names they use.

    /** Archives the activity (archived true, as ActionDispatcher kind 4) or brings it back from the archive. */
    public final boolean setEnabled(String id, boolean archived) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (archived) {
            return commitWithDefaults(this, false, false, new ActionDispatcher(ActivityRules.setOf(id), 4, this), 3);
        }
        // Restoring goes through updateActivity, so it is undoable just as archiving is.
        return updateActivity(id, activity -> Activity.copy$default((Activity) activity, null, null, null, null, false, null, null, null,
                0L, null, null, null, null, null, null, null, null, null, null, null, false, null, 33554431 & ~(2048 | 4096)));
    }

    /** Removes the activity and every reference to it, as one undoable change. */
    public final boolean deleteActivity(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Mask 3 makes the deletion undoable and not heavy, so fired and snoozed entries of the
        // removed activity are pruned.
        return commitWithDefaults(this, false, false, new ActionDispatcher(id, 6, this), 3);
    }

    /** Drops the skip (pause or exclusion) skipId from the activity. */
    public final boolean removeSkip(String id, String skipId) {
        return deleteWithSkip(id, skipId);
    }

    /** commitChange with both flags given, as the undo path calls it. */
    public final boolean commitWithDefaults(boolean undoable, boolean heavy, Function1 operation) {
        return commitChange(undoable, heavy, operation);
    }

    /** The diagnostics text that the menu saves to a file. */
    public final String buildReport() {
        return exportDiagnostics();
    }

    /** computeEventsResult under the name of its defaults bridge. */
    public static SyncResult computeEventsResult$default(AgendaStore receiver, List events, AppData baseline, CalendarBinding todayBinding, CalendarBinding flushBinding, LocalDate from, LocalDate to, int i) {
        return computeEventsResult(receiver, events, baseline, todayBinding, flushBinding, from, to, i);
    }
}
