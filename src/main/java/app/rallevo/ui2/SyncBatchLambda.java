/*
 * Implements one Kotlin-style callback whose kind field picks one of five behaviours, each reading
 * its captured values from the eight positional slots. Kind 0 merges a batch of calendar events
 * into an AppData snapshot and returns the new snapshot with rebuilt import references. While it
 * does so, it adds per-event counts into a shared ObjectRef holding a SyncResult. Kinds 1 to 3 and
 * the default branch are UI handlers: they write to captured MutableState cells, launch a confirm
 * task, react to a form save, or reset a quick-entry row. Each of these returns Unit.
 */
package app.rallevo.ui2;

import app.rallevo.core.TaskAction;
import app.rallevo.core.ActivityType;
import app.rallevo.core.Measure;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.ExternalEvent;
import app.rallevo.core.DailySource;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Settings;
import app.rallevo.core.SyncPreferences;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskEvent;

import app.rallevo.ui3.ActivityForm;
import app.rallevo.ui3.ConfirmTask;
import app.rallevo.ui3.GrantCallback;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.DateRange;
import app.rallevo.ui3.Form;

import collections.EmptyListValue;
import collections.EmptyMapValue;
import collections.IterableUtils;
import collections.ListUtils;
import collections.MapUtils;
import collections.SizeUtils;
import coroutines.Launcher;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import app.rallevo.platform.ActivityBridge;
import kotlin.Unit;
import runtime.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import snapshot.StateList;
import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback; {@code kind} selects which behaviour runs and how the captured values are read.
 */
public final class SyncBatchLambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 merges a calendar batch, 1 handles a period choice, 2 launches
     * the confirm task, 3 handles a save result, and any other value runs the quick-entry reset.
     */
    public final int kind;
    /**
     * Slot names follow no single order: the kind 0 constructor stores the events in third, the
     * result holder in fourth and the target binding in second, so always check which slot a
     * branch casts.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Fixes kind to 0. Here requiredBinding must still be connected, targetBinding receives the
     * import refs, baseline is the snapshot used for conflict checks, and from/to bound the window
     * used to mark missing imports.
     */
    public SyncBatchLambda(CalendarBinding requiredBinding, List events, ObjectRef result, CalendarBinding targetBinding,
            AppData baseline, AgendaStore store, LocalDate from, LocalDate to) {
        kind = 0;
        this.first = requiredBinding;
        this.third = events;
        this.fourth = result;
        this.second = targetBinding;
        this.fifth = baseline;
        this.sixth = store;
        this.seventh = from;
        this.eighth = to;
    }

    /**
     * Generic constructor used by kinds other than 0; kind comes last, and each branch casts the
     * slots it needs to its own types.
     */
    public SyncBatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * The argument's type depends on kind: AppData for 0, an Integer option for 1, a Boolean for 2
     * and the default branch, and a nullable saved id for 3. Only kind 0 returns something other
     * than Unit.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // Imports a batch of calendar events into the app data
                    AppData data = (AppData) value;
                    Checks.checkParameter(data, "initial");
                    CalendarBinding requiredBinding = (CalendarBinding) this.first;
                    Settings settings = data.settings;
                    // A null required binding skips this check. Otherwise a binding that is no
                    // longer in the connected calendars rejects the whole batch before anything is
                    // counted or changed.
                    if (requiredBinding != null && !settings.sync.calendars.contains(requiredBinding)) {
                        throw new IllegalArgumentException("Sync disconnected");
                    }
                    List events = (List) this.third;
                    // Batches with more than 5000 events, or with repeated keys, fall through to
                    // the exception at the end of this case. For example, 5001 events, or keys a,
                    // b, a, are both rejected.
                    if (events.size() <= 5000) {
                        HashSet seenKeys = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        Iterator iterator = events.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // HashSet.add returns false for a key already seen, so distinct keeps
                            // only first occurrences. Keys a, b, a give 2 distinct against 3
                            // events, and the size test below then fails.
                            if (seenKeys.add(((DraftSource) next).getKey())) {
                                distinct.add(next);
                            }
                        }
                        if (distinct.size() == events.size()) {
                            Iterable imports = settings.sync.imports;
                            // Sizes the map from the existing import list and never goes below 16
                            // buckets.
                            int capacity = MapUtils.capacityFor(SizeUtils.sizeOrDefault(imports, 10));
                            int initialCapacity = capacity < 16 ? 16 : capacity;
                            Map byKey = new LinkedHashMap<>(initialCapacity);
                            // Indexes the existing import refs by aid. A later ref with the same
                            // aid replaces the earlier value but keeps the earlier position in the
                            // linked order.
                            for (Object entry : imports) {
                                byKey.put(((CalendarImportRef) entry).aid, entry);
                            }
                            // refs is the map that this case updates and whose values become the
                            // new import list in the returned settings.
                            LinkedHashMap refs = MapUtils.toLinkedMap(byKey);
                            Iterator eventIterator = events.iterator();
                            ObjectRef result;
                            AgendaStore store;
                            CalendarBinding targetBinding;
                            // The loop re-reads the captured slots on each pass. That way result,
                            // store and targetBinding are still set after the break, where the
                            // missing-window step and the return use them.
                            while (true) {
                                boolean hasNext = eventIterator.hasNext();
                                result = (ObjectRef) this.fourth;
                                // conflict is cleared for every event, so a pending source is only
                                // attached to the ref of the event that produced it.
                                DraftSource conflict = null;
                                int increment = 1;
                                targetBinding = (CalendarBinding) this.second;
                                store = (AgendaStore) this.sixth;
                                if (!hasNext) {
                                    break;
                                }
                                DraftSource source = (DraftSource) eventIterator.next();
                                // activity is the stored activity for the event's key, or null
                                // when the event has never been imported.
                                Activity activity = (Activity) data.getSummary().activitiesById().get(source.getKey());
                                CalendarImportRef ref = (CalendarImportRef) refs.get(source.getKey());
                                // An ignored ref counts as unchanged and skips draft building and
                                // ref updates. Since 0x1b & 4 is 0, increment stays 1.
                                if (ref != null && ref.ignored) {
                                    SyncResult current = (SyncResult) result.element;
                                    if ((0x1b & 4) != 0) {
                                        increment = 0;
                                    }
                                    result.element = new SyncResult(current.created + 0, current.updated + 0,
                                            current.unchanged + increment, current.invalid + 0, current.conflicts + 0);
                                    continue;
                                }
                                // A ref bound to another calendar than the target counts as one
                                // conflict, because 0xf & 0x10 is 0. It is only checked when both
                                // the ref and the target binding exist.
                                if (ref != null && targetBinding != null && !Checks.same(ref.calendar, targetBinding)) {
                                    SyncResult current = (SyncResult) result.element;
                                    if ((0xf & 0x10) != 0) {
                                        increment = 0;
                                    }
                                    result.element = new SyncResult(current.created + 0, current.updated + 0,
                                            current.unchanged + 0, current.invalid + 0, current.conflicts + increment);
                                    continue;
                                }
                                Draft draft = source.toDraft(activity);
                                // This hash is the fingerprint later compared with
                                // activity.externalStamp and stored through ActivityMapper.
                                String hash = ScheduleUtilsKt.hashDraft(draft);
                                SyncResult outcome;
                                // The checks run in order and the first match wins: an invalid
                                // source, a deleted key, or a baseline mismatch, then an unchanged
                                // stamp, and only then the overwrite attempt.
                                decide: {
                                    if (!source.isValid()) {
                                        outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                    } else {
                                        String key = source.getKey();
                                        if (data.deletedActivities.contains(key)) {
                                            outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                                        } else {
                                            AppData baseline = (AppData) this.fifth;
                                            // With a baseline, an activity that Checks.same
                                            // reports as different from the baseline's activity
                                            // under the same key counts as a conflict rather than
                                            // being overwritten.
                                            if (baseline != null && !Checks.same(
                                                    baseline.getSummary().activitiesById().get(source.getKey()), activity)) {
                                                outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                                            } else if (activity != null && Checks.same(activity.externalStamp, hash)) {
                                                outcome = new SyncResult(0, 0, 1, 0, 0, 27);
                                            } else {
                                                apply: {
                                                    // A null activity jumps straight to the apply step.
                                                    // An existing one reaches it only through one of the
                                                    // break apply statements below, and every other path
                                                    // ends in the conflict outcome.
                                                    if (activity != null) {
                                                        // Only an untouched imported activity may be overwritten
                                                        String stamp = activity.externalStamp;
                                                        if (stamp != null) {
                                                            Object companion = Draft.Companion;
                                                            Config config = activity.getConfig();
                                                            ActivityType type = activity.type;
                                                            String title = activity.title;
                                                            String notes = activity.notes;
                                                            LocalDate declaredStart = activity.anchorDate;
                                                            LocalDate endDate = activity.endDate;
                                                            // Rebuilding a draft from the activity's current
                                                            // fields and matching its hash to the stamp shows
                                                            // those fields still equal the imported ones. No
                                                            // marks, no skips, no archiving and an empty log are
                                                            // also required.
                                                            if (stamp.equals(ScheduleUtilsKt.hashDraft(new Draft(null, type,
                                                                    title, notes, null, false, declaredStart, endDate,
                                                                    config, null, 0.0, null, null, null, null, null, null,
                                                                    false, 523825)))
                                                                    && activity.marks.isEmpty() && activity.skips.isEmpty()
                                                                    && activity.archivedAt == null
                                                                    && data.getSummary().logFor(source.getKey()).entries
                                                                            .isEmpty()) {
                                                                TaskDetails task = activity.task;
                                                                // With no latest task event type, an empty event
                                                                // list passes. A list passes only if every event is
                                                                // PLAN_CHANGED: the loop stops at the first other
                                                                // action and falls through to the conflict.
                                                                if (task.getLatestEventType() == null) {
                                                                    List taskEvents = task.events;
                                                                    if (taskEvents != null && taskEvents.isEmpty()) {
                                                                        break apply;
                                                                    }
                                                                    Iterator taskEventIterator = taskEvents.iterator();
                                                                    do {
                                                                        if (!taskEventIterator.hasNext()) {
                                                                            break apply;
                                                                        }
                                                                    } while (((TaskEvent) taskEventIterator.next()).action
                                                                            == TaskAction.PLAN_CHANGED);
                                                                }
                                                            }
                                                        }
                                                        // Any failed condition above leaves data untouched
                                                        // and counts a conflict.
                                                        outcome = new SyncResult(0, 0, 0, 0, 1, 15);
                                                        break decide;
                                                    }
                                                }
                                                // Applies the draft under the event's key using the
                                                // store's today, then rewrites that activity through
                                                // an ActivityMapper built with the new hash.
                                                AppData updated = ActivityEdits.replaceActivityById(
                                                        store.applyDraft(data, draft, source.getKey(), store.today(), true),
                                                        source.getKey(), new ActivityMapper(hash, 3));
                                                // A candidate that fails BackupValidator is
                                                // discarded and counts as invalid, so data keeps its
                                                // previous value.
                                                if (!BackupValidator.isValid(updated, null)) {
                                                    outcome = new SyncResult(0, 0, 0, 1, 0, 23);
                                                } else {
                                                    // A new key counts as created and an existing one as
                                                    // updated. data is replaced only here, so later
                                                    // events in the batch see this change.
                                                    if (activity == null) {
                                                        outcome = new SyncResult(1, 0, 0, 0, 0, 30);
                                                    } else {
                                                        outcome = new SyncResult(0, 1, 0, 0, 0, 29);
                                                    }
                                                    data = updated;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Adds this event's outcome to the running totals held in the
                                // shared ObjectRef.
                                result.element = ((SyncResult) result.element).plus(outcome);
                                // A ref is written only for a valid ExternalEvent with a target
                                // binding, and only when the stored activity now carries a stamp.
                                // That covers an event just imported or one already imported.
                                if (targetBinding != null && source instanceof ExternalEvent) {
                                    ExternalEvent event = (ExternalEvent) source;
                                    if (event.isValid()) {
                                        Activity stored = (Activity) data.getSummary().activitiesById().get(event.getKey());
                                        if ((stored != null ? stored.externalStamp : null) != null) {
                                            String refKey = event.getKey();
                                            String eventKey = event.getKey();
                                            // When this event ended as a conflict, the new ref
                                            // keeps the source as its pending event; otherwise the
                                            // pending value is null.
                                            if (outcome.conflicts > 0) {
                                                conflict = source;
                                            }
                                            ExternalEvent pending = (ExternalEvent) conflict;
                                            // The store's clock is read twice, so both timestamps
                                            // on the rewritten ref are reset to the current time,
                                            // including the creation time.
                                            long createdAt = store.nowEpochMillis();
                                            long updatedAt = store.nowEpochMillis();
                                            LocalDate date = event.date;
                                            refs.put(refKey, new CalendarImportRef(eventKey, targetBinding, date, false,
                                                    false, pending, createdAt, updatedAt));
                                        }
                                    }
                                }
                            }
                            // Missing detection runs only when a target binding and both window
                            // dates are given.
                            if (targetBinding != null) {
                                LocalDate from = (LocalDate) this.seventh;
                                if (from != null) {
                                    LocalDate to = (LocalDate) this.eighth;
                                    if (to != null) {
                                        // Imports in the window that the batch no longer contains are marked missing
                                        ArrayList keys = new ArrayList<>(SizeUtils.sizeOrDefault(events, 10));
                                        Iterator keyIterator = events.iterator();
                                        while (keyIterator.hasNext()) {
                                            keys.add(((DraftSource) keyIterator.next()).getKey());
                                        }
                                        // batchKeys holds every key in this batch; it was already
                                        // checked to have no duplicates.
                                        Set batchKeys = IterableUtils.toSet(keys);
                                        int size = refs.size();
                                        for (Iterator entries = (size != 0
                                                ? size != 1 ? MapUtils.toLinkedMap(refs) : MapUtils.toSingletonMap(refs)
                                                : EmptyMapValue.INSTANCE).entrySet().iterator(); entries.hasNext();) {
                                            Map.Entry entry = (Map.Entry) entries.next();
                                            String key = (String) entry.getKey();
                                            CalendarImportRef ref = (CalendarImportRef) entry.getValue();
                                            // A ref qualifies when it is for the target calendar,
                                            // not ignored, dated within from..to inclusive, and
                                            // absent from the batch. With from the 1st and to the
                                            // 7th, a ref dated the 7th that is not in the batch
                                            // qualifies.
                                            if (Checks.same(ref.calendar, targetBinding) && !ref.ignored) {
                                                LocalDate date = ref.date;
                                                if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                                                        && !batchKeys.contains(key)) {
                                                    Activity activity = (Activity) data.getSummary().activitiesById()
                                                            .get(key);
                                                    // Refs whose activity is archived are left alone; a
                                                    // ref with no stored activity still qualifies.
                                                    if ((activity != null ? activity.archivedAt : null) == null) {
                                                        // The conflict is counted only when the ref is not
                                                        // yet flagged missing, so repeated syncs do not
                                                        // count it again. The ref is still rewritten with a
                                                        // fresh time.
                                                        if (!ref.missing) {
                                                            SyncResult current = (SyncResult) result.element;
                                                            int increment = (0xf & 0x10) != 0 ? 0 : 1;
                                                            result.element = new SyncResult(current.created + 0,
                                                                    current.updated + 0, current.unchanged + 0,
                                                                    current.invalid + 0, current.conflicts + increment);
                                                        }
                                                        // Replaces the entry with a copy of the ref that
                                                        // carries a true flag and the store's current time.
                                                        refs.put(key, CalendarImportRef.copy$default(ref, true, false,
                                                                store.nowEpochMillis(), 151));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Returns the updated data with only the sync import list replaced by
                            // the refs' values in map order.
                            Settings currentSettings = data.settings;
                            return AppData.copy(data,
                                    Settings.copy(currentSettings, null, null, null, null, 0.0, null, null, false,
                                    null, SyncPreferences.copy$default(currentSettings.sync, null, null, null,
                                    IterableUtils.toList((Iterable) refs.values()), 7),
                                    null, 1535), null, null, null, null, null, null, null, null, null, 2045);
                        }
                    }
                    // Reached only for a batch with repeated keys or more than 5000 events.
                    throw new IllegalArgumentException("Duplicate or oversized calendar batch");
                }
            case 1:
                {
                    // Log tab period selection
                    int option = (Integer) value;
                    // Option 0 picks WEEK and also sets the fifth state to true. Option 1 picks
                    // MONTH, 2 picks YEAR and 3 picks CUSTOM; any higher value opens a date
                    // picker.
                    MutableState period = (MutableState) this.fourth;
                    if (option != 0) {
                        DateRange selected;
                        if (option != 1) {
                            if (option != 2) {
                                DayContext dates = (DayContext) this.second;
                                MutableState fromDate = (MutableState) this.sixth;
                                MutableState toDate = (MutableState) this.seventh;
                                // For options above 3, the period is not set here; the
                                // ActivityAction handler receives the period and both date states
                                // to update after a pick.
                                if (option != 3) {
                                    LocalDate current = (LocalDate) fromDate.getValue();
                                    Checks.checkValue(current, "access$LogTab$lambda$196(...)");
                                    HomeViewModel viewModel = (HomeViewModel) this.third;
                                    ActivityAction handler = new ActivityAction(viewModel, dates, toDate, fromDate,
                                            period, 4);
                                    // The picker starts at the current from date and receives
                                    // dates.today.
                                    HomeViewModel.pickDate(viewModel, current, null, dates.today, handler, 2);
                                } else {
                                    // CUSTOM runs from UiHelpers.rangeStart of the activity's
                                    // anchor date and today, up to today.
                                    LocalDate start = ((Activity) this.first).anchorDate;
                                    LocalDate today = dates.today;
                                    fromDate.setValue((LocalDate) UiHelpers.rangeStart(start, today));
                                    toDate.setValue(today);
                                    period.setValue(DateRange.CUSTOM);
                                }
                            } else {
                                selected = DateRange.YEAR;
                                period.setValue(selected);
                            }
                        } else {
                            selected = DateRange.MONTH;
                            period.setValue(selected);
                        }
                    } else {
                        period.setValue(DateRange.WEEK);
                        Boolean enabled = Boolean.TRUE;
                        ((MutableState) this.fifth).setValue(enabled);
                    }
                    // Every option, including the one that only opens the picker, clears the list
                    // held in the eighth state.
                    java.util.List empty = EmptyListValue.INSTANCE;
                    ((MutableState) this.eighth).setValue(empty);
                    return Unit.INSTANCE;
                }
            case 2:
                // A false value does nothing. A true value marks the form busy before launching
                // ConfirmTask in the captured scope, and the task also receives the busy state.
                if ((Boolean) value) {
                    MutableState busy = (MutableState) this.second;
                    busy.setValue(Boolean.TRUE);
                    ActivityBridge host = (ActivityBridge) this.third;
                    DailySource integration = (DailySource) this.fourth;
                    ActivityForm form = (ActivityForm) this.fifth;
                    HomeViewModel viewModel = (HomeViewModel) this.sixth;
                    MutableState state = (MutableState) this.seventh;
                    LocalizedStrings strings = (LocalizedStrings) this.eighth;
                    ConfirmTask task = new ConfirmTask(host, integration, form, viewModel, state, strings, busy, null);
                    Launcher.launch((CoroutineScope) this.first, null, null, task, 3);
                }
                return Unit.INSTANCE;
            case 3:
                {
                    // Result of saving the activity form; null means the save failed
                    String savedId = (String) value;
                    // On success, the steps run in order: pop the form, select the saved item,
                    // warn about export, then handle the daily binding.
                    HomeViewModel viewModel = (HomeViewModel) this.first;
                    ActivityForm form = (ActivityForm) this.fourth;
                    LocalizedStrings strings = (LocalizedStrings) this.sixth;
                    if (savedId != null) {
                        // The back stack is popped only when its top entry is this form, so a
                        // screen opened on top of it stays in place.
                        if (Checks.same(IterableUtils.lastOrNull(viewModel.backStack), (Form) this.second)) {
                            StateList backStack = viewModel.backStack;
                            backStack.remove(ListUtils.lastIndex(backStack));
                        }
                        Integer position = (Integer) this.third;
                        if (position != null) {
                            SaveHelpers.selectSaved(viewModel, savedId, position);
                        }
                        // When the draft cannot be exported, the activity is kept and a localized
                        // notice says its connection was not changed.
                        if (!form.canExport((Draft) this.fifth)) {
                            HomeViewModel.showMessage(viewModel, strings.isArabic()
                                    ? "\u062d\u064f\u0641\u0638 \u0627\u0644\u0646\u0634\u0627\u0637 \u0645\u062d\u0644\u064a\u064b\u0627\u061b \u0644\u0645 \u064a\u064f\u063a\u064a\u0651\u0631 \u0627\u0644\u0631\u0628\u0637 \u0644\u0639\u062f\u0645 \u0627\u0643\u062a\u0645\u0627\u0644 \u0634\u0631\u0648\u0637\u0647."
                                    : "Activity saved locally; connection unchanged because its requirements are incomplete.",
                                    false, null, false, null, null, 62);
                        }
                        BindingChange change = (BindingChange) this.seventh;
                        DailyBinding binding = change.current;
                        // Binding follow-up runs only for a current binding whose provider is
                        // auto-syncable; changed means it differs from the previous binding.
                        if (binding != null) {
                            DailySource integration = binding.source;
                            if (integration.provider.autoSyncable) {
                                boolean unchanged = binding.equals(change.previous);
                                boolean changed = !unchanged;
                                // With a grant, the binding is finished with true. Without one, a
                                // grant is requested only when the binding changed and the form's
                                // selected option is not this integration; otherwise it is
                                // finished with false.
                                if (viewModel.grants.isGranted(integration, false)) {
                                    UiHelpers.finishDailyBinding(viewModel, strings, changed, binding, savedId, true);
                                } else if (!unchanged && form.getSelectedOption() != integration) {
                                    viewModel.requestGrant(integration, false,
                                            new GrantCallback(strings, binding, viewModel, savedId, changed));
                                } else {
                                    UiHelpers.finishDailyBinding(viewModel, strings, changed, binding, savedId, false);
                                }
                            }
                        }
                    } else {
                        // On failure, clears the saving flag and shows the repository's error, or
                        // a localized fallback message when there is none.
                        Boolean saving = Boolean.FALSE;
                        ((MutableState) this.eighth).setValue(saving);
                        String error = (String) ((StateFlow) viewModel.repository.error.state).getValue();
                        form.setErrorMessage(error == null
                                ? strings.pick("\u062a\u0639\u0630\u0651\u0631 \u0627\u0644\u062d\u0641\u0638. \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0645\u062d\u0641\u0648\u0638\u0629 \u0641\u064a \u0627\u0644\u0646\u0645\u0648\u0630\u062c\u060c \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649.",
                                "Couldn't save. Your data is kept in the form; try again.") : error);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A true value resets the entry row: the time becomes now, the amount becomes
                    // 1 for a COUNT measure on a non-MONITOR activity and empty otherwise, and the
                    // seventh field is cleared. A saved message with an undo action is then shown.
                    if ((Boolean) value) {
                        String now = TimeFormat.currentTime();
                        ((MutableState) this.fifth).setValue(now);
                        Measure count = Measure.COUNT;
                        String amount;
                        if ((Measure) this.first == count) {
                            Activity activity = (Activity) this.second;
                            ActivityType monitor = ActivityType.MONITOR;
                            if (activity.type != monitor) {
                                amount = "1";
                            } else {
                                amount = "";
                            }
                        } else {
                            amount = "";
                        }
                        ((MutableState) this.sixth).setValue(amount);
                        ((MutableState) this.seventh).setValue("");
                        LocalizedStrings strings = (LocalizedStrings) this.fourth;
                        String message = strings.getSavedMessage();
                        String action = strings.undoLabel();
                        HomeViewModel.showMessage((HomeViewModel) this.third, message, true, action, false, null, null, 56);
                    }
                    // The eighth state is set to false whether or not the value was true.
                    Boolean open = Boolean.FALSE;
                    ((MutableState) this.eighth).setValue(open);
                    return Unit.INSTANCE;
                }
        }
    }
}
