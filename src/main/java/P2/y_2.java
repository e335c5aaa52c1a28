/*
 * Bundles thirty small zero-argument actions behind one q2.a_2 implementation. The integer f picks
 * the action, and that action casts the two captured objects g and h to the types it needs. The
 * first two actions build serialization data: a descriptor listing enum constant names, and a
 * name-to-index map used to decode JSON. One action posts due reminder notifications and records
 * them both in SharedPreferences and in the agenda store. Another writes a reminder's snooze
 * deadline into the store. The rest drive screen and form state in HomeViewModel, ActivityForm and
 * Compose MutableState holders, and most of them return kotlin.Unit.
 */
package P2;

import android.content.Context;
import android.content.SharedPreferences;

import app.rallevo.android.AgendaApp;
import app.rallevo.android.ReminderReceiver;
import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Obligation;
import app.rallevo.core.Settings;
import app.rallevo.core.TaskStep;
import app.rallevo.sync.ReminderNotifier;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.Alarm;
import app.rallevo.ui2.AlarmContent;
import app.rallevo.ui2.AlarmKind;
import app.rallevo.ui2.AlarmPlanner;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.CalendarMonth;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.WindowTransform;
import app.rallevo.ui2.GoalItem;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.MakeupLine;
import app.rallevo.ui2.ObligationState;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.DailySource;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.SetAmountIfHigher;

import app.rallevo.ui3.ActivityForm;
import app.rallevo.ui3.AgendaTab;
import app.rallevo.ui3.CategoryId;
import app.rallevo.ui3.EntryRow;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.PlanningFormState;
import app.rallevo.ui3.ReportLevel;
import app.rallevo.ui3.ReportTab;

import calendar.DateState;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class y_2 implements q2.a_2 {
    /**
     * Selects the branch in a(); values 0 to 28 each have their own case, and any other value
     * falls through to the last one.
     */
    public final int f;
    /**
     * First captured object, whose type depends on f; pairing an f with objects of the wrong types
     * fails with ClassCastException only when a() runs.
     */
    public final Object g;
    /**
     * Second captured object, cast per branch in the same way as g.
     */
    public final Object h;

    /**
     * The argument order differs from the field order: the first object goes to g, the int to f
     * and the second object to h.
     */
    public y_2(Object first, int index, Object second) {
        f = index;
        g = first;
        h = second;
    }

    /**
     * Runs the action chosen by f on every call and caches nothing, so the alarm delivery branch
     * rereads the store each time it runs.
     */
    @Override
    public final Object a() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (f) {
            case 0:
                {
                    z_2 serializer = (z_2) this.g;
                    // The constants come from the serializer's field a in declaration order, so
                    // element indexes follow that order.
                    Enum[] values = serializer.a;
                    int length = values.length;
                    String serialName = (String) this.h;
                    // The element count is fixed up front. For example, an enum with 3 constants
                    // gives a descriptor sized 3, and the loop then passes each constant's name
                    // once, in order.
                    d0_2 descriptor = new x_2(serialName, length);
                    for (Enum value : values) {
                        descriptor.m(value.name(), false);
                    }
                    return descriptor;
                }
            case 1:
                {
                    // Maps every accepted element name (alternative names included) to its index;
                    // names are lower-cased when enums are decoded case-insensitively.
                    LinkedHashMap map = new LinkedHashMap<>();
                    kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) this.h;
                    boolean caseInsensitive = json.getConfiguration().getDecodeEnumsCaseInsensitive();
                    SerialDescriptor descriptor = (SerialDescriptor) this.g;
                    // Names are lowered only when case-insensitive decoding is on and
                    // the descriptor kind is ENUM; Locale.ROOT keeps the result the same under
                    // every device locale.
                    boolean lowerCase = caseInsensitive && r2.i_2.a(descriptor.getKind(), N2.j_2.f);
                    R2.l_2.k(json, descriptor);
                    int count = descriptor.getElementsCount();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = descriptor.getElementAnnotations(index);
                        ArrayList nameAnnotations = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                                nameAnnotations.add(annotation);
                            }
                        }
                        // When this is null the element adds no alternative names, and only the
                        // lowered element name below can still be added for it.
                        kotlinx.serialization.json.JsonNames names = (kotlinx.serialization.json.JsonNames) e2.m_2.P2(nameAnnotations);
                        if (names != null) {
                            String[] alternatives = names.names();
                            // The names() array is checked for null as well before it is iterated.
                            if (alternatives != null) {
                                for (String alternative : alternatives) {
                                    if (lowerCase) {
                                        // For example, when lowering applies, an alternative
                                        // "OLD_State" is registered as "old_state".
                                        alternative = alternative.toLowerCase(Locale.ROOT);
                                    }
                                    R2.l_2.c(map, descriptor, alternative, index);
                                }
                            }
                        }
                        String lowerName;
                        // Without lowering, the element's own name is not added in this loop. With
                        // lowering, an element "Active" at index 2 adds the key "active" mapped to
                        // 2.
                        if (lowerCase) {
                            lowerName = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
                        } else {
                            lowerName = null;
                        }
                        if (lowerName != null) {
                            R2.l_2.c(map, descriptor, lowerName, index);
                        }
                    }
                    // The map is returned only when something was added to it; otherwise the field
                    // e2.w_2.f is returned.
                    return map.isEmpty() ? e2.w_2.f : map;
                }
            case 2:
                {
                    // Delivers due alarms once; sent ids are kept in a retry ledger until the state is saved.
                    AgendaStore store = (AgendaStore) this.g;
                    // The current AppData snapshot and the time are read once, and every later
                    // step uses them even if the state flow changes during the loop.
                    AppData value = (AppData) ((kotlinx.coroutines.flow.MutableStateFlow) store.data.state).getValue();
                    LocalDateTime time = LocalDateTime.now();
                    Context context = (AgendaApp) this.h;
                    ArrayList alarms = AlarmPlanner.dueAlarms(value, time, ReminderNotifier.deliveryOptions(context));
                    DayContext dayContext = new DayContext(value, time);
                    Settings settings = value.settings;
                    LocalizedStrings strings = new LocalizedStrings(settings.lang);
                    LocalizedFormatter formatter = new LocalizedFormatter(settings.lang);
                    // Mode 0 is Context.MODE_PRIVATE. Keys are alarm ids and values are the
                    // epoch-millis times at which those alarms were handled.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("delivery-retry", 0);
                    // ledger entries older than one week are dropped
                    long cutoff = System.currentTimeMillis() - 604800000L;
                    Map<String, ?> all = sharedPreferences.getAll();
                    LinkedHashMap<String, Object> stale = new LinkedHashMap<>();
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        Object stamp = entry.getValue();
                        // Only Long values are compared, so an entry holding any other type is
                        // never treated as stale and stays.
                        if (stamp instanceof Long && ((Number) stamp).longValue() < cutoff) {
                            stale.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Set<String> staleKeys = stale.keySet();
                    // Turning an empty key set into null skips opening an editor when nothing has
                    // expired.
                    if (staleKeys.isEmpty()) {
                        staleKeys = null;
                    }
                    if (staleKeys != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        for (String key : staleKeys) {
                            editor.remove(key);
                        }
                        editor.apply();
                    }
                    ArrayList<Alarm> delivered = new ArrayList<>();
                    for (Object o : alarms) {
                        Alarm alarm = (Alarm) o;
                        boolean handled;
                        // An id already in the ledger counts as handled without posting again.
                        // This covers alarms posted in an earlier run whose store save failed.
                        if (sharedPreferences.contains(alarm.id)) {
                            handled = true;
                        } else {
                            AlarmContent content = AlarmPlanner.contentFor(dayContext, alarm);
                            // With no content, every kind except MONITOR_BREACH counts as handled
                            // and is recorded. A breach alarm without content is neither written
                            // to the ledger nor included in the store update.
                            if (content == null) {
                                AlarmKind breach = AlarmKind.MONITOR_BREACH;
                                if (alarm.kind != breach) {
                                    handled = true;
                                } else {
                                    handled = false;
                                }
                            } else {
                                Object result;
                                // A thrown Throwable and a Result.Failure both end as false, so a
                                // failed post is neither recorded nor counted as delivered.
                                try {
                                    result = ReminderNotifier.postReminder(context, alarm, content, strings, formatter, settings.notif.privateDetails);
                                } catch (Throwable e) {
                                    result = kotlin.ResultKt.createFailure(e);
                                }
                                Boolean fallback = Boolean.FALSE;
                                if (result instanceof kotlin.Result.Failure) {
                                    result = fallback;
                                }
                                handled = (Boolean) result;
                            }
                            if (handled) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                long currentTimeMillis = System.currentTimeMillis();
                                // commit() writes synchronously and reports success, so the id is
                                // in the ledger before the store update. A failed write is only
                                // logged, and the alarm still counts as delivered.
                                if (!editor.putLong(alarm.id, currentTimeMillis).commit()) {
                                    store.logError("notification-ledger-write-failed");
                                }
                            }
                        }
                        if (handled) {
                            delivered.add(alarm);
                        }
                    }
                    int capacity = e2.o_2.i2(delivered, 10);
                    ArrayList ids = new ArrayList<>(capacity);
                    for (Alarm alarm : delivered) {
                        ids.add(alarm.id);
                    }
                    boolean saved;
                    // With no delivered alarms the store is left untouched and the save counts as
                    // successful.
                    if (ids.isEmpty()) {
                        saved = true;
                    } else {
                        long clock = store.nowEpochMillis();
                        // All delivered ids and the store clock go into one WindowTransform
                        // commit, so they are saved together or not at all.
                        saved = AgendaStore.commitWithDefaults(store, false, false, new WindowTransform(ids, clock), 2);
                    }
                    // Ledger entries are cleared only after the store save succeeds. On failure
                    // they stay, so the next run skips reposting those alarms until a save
                    // succeeds or the entries pass the cutoff.
                    if (saved) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        for (Alarm alarm : delivered) {
                            editor.remove(alarm.id);
                        }
                        editor.apply();
                    } else {
                        store.logError("notification-state-save-failed");
                    }
                    return unit;
                }
            case 3:
                {
                    ReminderReceiver.Companion companion = ReminderReceiver.Companion;
                    AgendaApp app = (AgendaApp) this.g;
                    AgendaStore store = app.getController();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Deadline = now + snoozeMinutes × 60000. For example, 10 minutes gives now +
                    // 600000 ms, with the setting read from the store state at call time.
                    long until = ((AppData) ((kotlinx.coroutines.flow.MutableStateFlow) app.getController().data.state).getValue()).settings.notif.snoozeMinutes * 60000L + currentTimeMillis;
                    String alarmId = (String) this.h;
                    // Returns the commit result instead of Unit.
                    return AgendaStore.commitWithDefaults(store, false, false, new SetAmountIfHigher(alarmId, until, store), 2);
                }
            case 4:
                {
                    // Selects the first date of the month's window, then switches the agenda to
                    // month mode.
                    LocalDate date = ((CalendarMonth) this.h).window.from;
                    HomeViewModel viewModel = (HomeViewModel) this.g;
                    viewModel.selectDate(date);
                    viewModel.setAgendaMode(AgendaMode.MONTH);
                    return unit;
                }
            case 5:
                {
                    DateWindow window = (DateWindow) this.h;
                    // Lists the entries between the window's start and end from the captured day
                    // context, passing null as the last argument.
                    return ActivityViews.entriesBetween((DayContext) this.g, window.start, window.end, null);
                }
            case 6:
                {
                    HomeViewModel viewModel = (HomeViewModel) this.g;
                    viewModel.tabStack.clear();
                    viewModel.setScreen(AgendaTab.REPORTS);
                    viewModel.setSettingsTab(ReportLevel.CATEGORY);
                    String categoryId = ((CategoryId) this.h).id;
                    viewModel.pendingImport.setValue(categoryId);
                    viewModel.setActivityFilter(new ActivityQuery(null, null, true, 95));
                    DateState monthState = viewModel.monthState;
                    DateState weekState = viewModel.weekState;
                    // The month state copies unit, to, from and count from the week state field by
                    // field, so the report opens over the range the week view held.
                    monthState.setUnit(weekState.getUnit());
                    monthState.setTo((LocalDate) ((androidx.compose.runtime.MutableState) weekState.to).getValue());
                    LocalDate from = weekState.getFrom();
                    ((androidx.compose.runtime.MutableState) monthState.from).setValue(from);
                    monthState.setCount(weekState.getCount());
                    viewModel.setReportTab(ReportTab.OVERVIEW);
                    return unit;
                }
            case 7:
                {
                    HomeViewModel viewModel = (HomeViewModel) this.g;
                    viewModel.clearSheets();
                    HomeViewModel.openOverview(viewModel, ((DayRow) this.h).item.activity().id);
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) this.h;
                    Set value = (Set) expanded.getValue();
                    ObligationState state = ((MakeupLine) this.g).state;
                    // Which branch runs depends on whether the obligation id is already in the
                    // set. The result is written back with setValue, which is how a Compose
                    // MutableState observes the change.
                    boolean contains = value.contains(state.obligation.id);
                    Obligation obligation = state.obligation;
                    expanded.setValue(contains ? e2.E_2.I0((Set) expanded.getValue(), obligation.id)
                            : e2.E_2.M0((Set) expanded.getValue(), obligation.id));
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.h;
                    Set value = (Set) selected.getValue();
                    String entryId = ((LogEntry) this.g).entryId;
                    // Same toggle pattern, keyed by the log entry's entryId, on the selection
                    // state.
                    selected.setValue(value.contains(entryId) ? e2.E_2.I0((Set) selected.getValue(), entryId)
                            : e2.E_2.M0((Set) selected.getValue(), entryId));
                    return unit;
                }
            case 10:
                // Returns the result of applyCommands directly.
                return ((HomeViewModel) this.g).app.applyCommands((List) this.h);
            case 11:
                {
                    AgendaStore store = ((HomeViewModel) this.g).app;
                    Set ids = (Set) this.h;
                    // Commits an ActivityPredicate built from the id set and returns the commit
                    // result.
                    return AgendaStore.commitWithDefaults(store, false, false, new app.rallevo.ui2.ActivityPredicate(ids, 0), 3);
                }
            case 12:
                {
                    ArrayList entries = (ArrayList) this.g;
                    int capacity = e2.o_2.i2(entries, 10);
                    ArrayList ids = new ArrayList<>(capacity);
                    // The list is cast to hold LogEntry items; any other element type throws
                    // ClassCastException here.
                    for (LogEntry entry : (ArrayList<LogEntry>) entries) {
                        ids.add(entry.entryId);
                    }
                    Set set = e2.m_2.Z2(ids);
                    ((androidx.compose.runtime.MutableState) this.h).setValue(set);
                    return unit;
                }
            case 13:
                {
                    ActivityForm form = (ActivityForm) this.g;
                    String description = (String) this.h;
                    form.setDescription(description);
                    return unit;
                }
            case 14:
                ((ActivityForm) this.g).pendingOption = (DailySource) this.h;
                return unit;
            case 15:
                {
                    CalendarBinding binding = (CalendarBinding) this.h;
                    app.rallevo.serial.SwitchFunction change = new app.rallevo.serial.SwitchFunction(18, binding);
                    // Returns whatever store.update yields for the change.
                    return ((AgendaStore) this.g).update(change);
                }
            case 16:
                {
                    ActivityForm form = (ActivityForm) this.g;
                    String id = ActivityViews.newUuid();
                    PeriodKind period = (PeriodKind) this.h;
                    // DAYS gets a default amount of 7 and every other period gets 1; for example,
                    // PeriodKind.DAYS gives 7.
                    int amount = period == PeriodKind.DAYS ? 7 : 1;
                    // The new row gets a fresh UUID and empty text.
                    PlanningFormState planningFormState = new PlanningFormState(id, period, amount, "", false, 48);
                    form.extraTargets.add(planningFormState);
                    return unit;
                }
            case 17:
                {
                    ActivityForm form = (ActivityForm) this.g;
                    // The excluded dates are recomputed from getMkExcluded() and this date, then
                    // set as a new value.
                    form.setExcludedDates(e2.E_2.I0(form.getMkExcluded(), (LocalDate) this.h));
                    return unit;
                }
            case 18:
                ((ActivityForm) this.g).applySelectionChange((PlanningFormState) this.h);
                return unit;
            case 19:
                {
                    ((ActivityForm) this.g).milestones.remove((EntryRow) this.h);
                    return unit;
                }
            case 20:
                {
                    ActivityForm form = (ActivityForm) this.g;
                    TaskStep step = (TaskStep) this.h;
                    app.rallevo.serial.SwitchFunction matcher = new app.rallevo.serial.SwitchFunction(19, step);
                    e2.s_2.m2(form.subtasks, matcher);
                    return unit;
                }
            case 21:
                {
                    ActivityForm form = (ActivityForm) this.g;
                    Obligation obligation = (Obligation) this.h;
                    app.rallevo.serial.SwitchFunction matcher = new app.rallevo.serial.SwitchFunction(20, obligation);
                    e2.s_2.m2(form.makeupSources, matcher);
                    // Besides removing matching tags, the obligation's id is also dropped from
                    // makeupSelection.
                    form.makeupSelection.remove(obligation.id);
                    return unit;
                }
            case 22:
                {
                    ((ActivityForm) this.g).goalLinks.put(((Activity) this.h).id, Boolean.FALSE);
                    return unit;
                }
            case 23:
                {
                    ((kotlin.jvm.functions.Function1) this.g).invoke(this.h);
                    return unit;
                }
            case 24:
                {
                    Iterable dates = (List) this.g;
                    int requested = e2.A_2.K1(e2.o_2.i2(dates, 10));
                    // The capacity is never below 16; for example, 5 dates still give a map of
                    // capacity 16.
                    int capacity = requested < 16 ? 16 : requested;
                    Map map = new LinkedHashMap<>(capacity);
                    for (Object o : dates) {
                        LocalDate date = (LocalDate) o;
                        // Keys keep the list order. A repeated date keeps its first position but
                        // takes the value computed last.
                        map.put(o, app.rallevo.serial2.AbstractValueDecoder.computeDailyTotalsOrDefault((DayContext) this.h, date, null, 12));
                    }
                    return map;
                }
            case 25:
                {
                    // keySet is a view backed by the map, so later changes to the map show up in
                    // the state value.
                    Set keys = ((Map) this.g).keySet();
                    ((androidx.compose.runtime.MutableState) this.h).setValue(keys);
                    return unit;
                }
            case 26:
                {
                    DayContext dayContext = (DayContext) this.g;
                    // Applies the command to the context's data snapshot at the context's time and
                    // returns the result.
                    return ActivityViews.applyCommand(dayContext.data, dayContext.now, (LogCommand) this.h);
                }
            case 27:
                {
                    String id = ((ObligationState) this.g).obligation.id;
                    ((androidx.compose.runtime.MutableState) this.h).setValue(id);
                    return unit;
                }
            case 28:
                {
                    // Opens the overview for the goal's activity, the same way the default branch
                    // does for a makeup item.
                    String id = ((GoalItem) this.h).activity.id;
                    HomeViewModel.openOverview((HomeViewModel) this.g, id);
                    return unit;
                }
            default:
                {
                    // Every f not matched above, including negative values or values above 28,
                    // lands here and casts h to MakeupItem.
                    String id = ((MakeupItem) this.h).activity.id;
                    HomeViewModel.openOverview((HomeViewModel) this.g, id);
                    return unit;
                }
        }
    }
}
