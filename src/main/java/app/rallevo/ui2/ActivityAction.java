/*
 * Bundles several unrelated callbacks into one Function1: each constructor stores an integer
 * variant and up to five captured objects, and invoke switches on the variant to decide how to
 * cast both its argument and those slots. Cases 0 to 3 take AppData, an Activity or a DateWindow
 * and return a new value: they build make-up activities for missed occurrences, save a draft
 * together with its daily sync binding, reschedule an appointment occurrence, and evaluate an
 * activity over a period. The other branches drive the home screen through HomeViewModel and
 * Compose state and return Unit. Because the slots are untyped, a constructor layout that does not
 * fit the variant fails only as a ClassCastException when invoke runs.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Lang;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Mark;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Revision;
import app.rallevo.core.Settings;
import app.rallevo.core.SyncPreferences;

import app.rallevo.ui3.ActivityCallback;
import app.rallevo.ui3.CategoryEdit;
import app.rallevo.ui3.ActivityActionRunner;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.SettingsCallback;

import callbacks.FailureAction;
import helpers.Outlines;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback for several activity screens; {@code variant} selects the behaviour
 * and the captured values are read according to it.
 */
public final class ActivityAction implements Function1 {
    /**
     * The switch in invoke reads this value; 0 through 7 select their own cases, and any other
     * value falls to the default branch, which lists appointments for a picked date.
     */
    public final int variant;
    /**
     * The five slots hold different objects for each variant; each case casts them itself, and the
     * constructors below fix the layout for the variants they set.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    /**
     * Layout for case 3: snapshot in first, activity in second, day in third, config in fourth and
     * the make-up segment in fifth.
     */
    public ActivityAction(DayContext snapshot, Activity activity, Config config, LocalDate day, MakeupPlanSegment range) {
        variant = 3;
        this.first = snapshot;
        this.second = activity;
        fourth = config;
        third = day;
        this.fifth = range;
    }

    /**
     * Layout for case 1; the draft goes to fourth and the activity id to second, matching the
     * casts in that case rather than the parameter order.
     */
    public ActivityAction(AgendaStore store, Draft draft, String activityId, LocalDate day, BindingChoice choice) {
        variant = 1;
        this.first = store;
        fourth = draft;
        this.second = activityId;
        third = day;
        this.fifth = choice;
    }

    /**
     * The caller picks the variant; this layout suits cases 5 and 6, which read the store from
     * first, the screen from fourth and the localizer from fifth, while second and third carry
     * case-specific values.
     */
    public ActivityAction(Object second, Object third, HomeViewModel screen, LocalizedStrings localizer, AgendaStore store,
            int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        fourth = screen;
        fifth = localizer;
        first = store;
    }

    /**
     * Takes every slot in order, so the caller must put each object where the chosen case casts
     * it; a wrong slot shows up only as a ClassCastException inside invoke.
     */
    public ActivityAction(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Layout for case 2: the original day in third, the new date in fourth, time in second,
     * duration in fifth and the store in first; time and duration may be null, and case 2 then
     * falls back to defaults.
     */
    public ActivityAction(LocalDate day, LocalDate newDate, LocalTime time, Integer duration, AgendaStore store) {
        variant = 2;
        third = day;
        fourth = newDate;
        this.second = time;
        this.fifth = duration;
        this.first = store;
    }

    /**
     * The argument's type also depends on the variant: AppData for cases 0 and 1, an Activity for
     * case 2, a DateWindow for case 3, a LocalDate for case 4 and the default, a Boolean for cases
     * 5 and 7, and an Integer index for case 6.
     */
    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    // Case 0 builds make-up activities for the occurrences of the activity with id
                    // second that were missed between the dates in third and fourth; it returns
                    // the data unchanged when the activity is absent or nothing was missed.
                    AppData data = (AppData) o;
                    AgendaStore store = (AgendaStore) this.first;
                    // Reading the store's clock once fixes "now" for this snapshot, so today and
                    // the missed-occurrence window are judged at one instant.
                    LocalDateTime time = (LocalDateTime) store.clock.invoke();
                    DayContext snapshot = new DayContext(data, time);
                    Activity activity = snapshot.findActivity((String) this.second);
                    if (activity != null) {
                        ArrayList list = Schedules.missedOccurrences(snapshot, activity, (LocalDate) third,
                                (LocalDate) fourth);
                        // Group the missed occurrences by their measurement
                        LinkedHashMap map = new LinkedHashMap<>();
                        // LinkedHashMap keeps keys in first-seen order, so make-ups come out in
                        // the order in which their measurement first appears; five misses under
                        // two keys, say three and two, yield two groups and two make-up
                        // activities.
                        for (Object item : list) {
                            kotlin.Pair measurementKey = ((DebtCandidate) item).key;
                            Object group = map.get(measurementKey);
                            if (group == null) {
                                group = new ArrayList<>();
                                map.put(measurementKey, group);
                            }
                            ((List) group).add(item);
                        }
                        if (!map.isEmpty()) {
                            Lang language = data.settings.lang;
                            String title = activity.title;
                            // The Arabic label is used only for Lang.AR; every other language gets
                            // the English prefix chosen just below.
                            String label = "\u0642\u0636\u0627\u0621: ".concat(title);
                            String englishLabel = "Make-up: ".concat(title);
                            if (language != Lang.AR) {
                                label = englishLabel;
                            }
                            int size = map.size();
                            ArrayList makeups = new ArrayList<>(size);
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                kotlin.Pair key = (kotlin.Pair) entry.getKey();
                                Iterable group = (List) entry.getValue();
                                // Each group becomes its own MAKEUP activity with a fresh id, in
                                // the source activity's category, starting on the snapshot's
                                // today.
                                String id = Schedules.newId();
                                ActivityType kind = ActivityType.MAKEUP;
                                // The key's second part is appended in parentheses only when there
                                // is more than one group and the helper check on that text fails;
                                // with a single group the name is the bare label.
                                String name = Outlines.concat(label,
                                        map.size() > 1 && !z2.m_2.M((CharSequence) key.getSecond()) ? " (" + key.getSecond() + ")" : "");
                                long createdAt = store.nowEpochMillis();
                                // The key pairs a Measure with a text, and these become the
                                // make-up's measurement spec; its configuration is a single
                                // revision effective from today.
                                MeasurementSpec spec = new MeasurementSpec((app.rallevo.core.Measure) key.getFirst(), (String) key.getSecond());
                                Config config = new Config(spec, null, null, null, null, null, null, null, null, null,
                                        null, null, 4094);
                                LocalDate today = snapshot.today;
                                List revisions = Schedules.listOfOne(new Revision(config, today));
                                int capacity = e2.o_2.i2(group, 10);
                                ArrayList entries = new ArrayList<>(capacity);
                                // Every missed occurrence in the group becomes an entry that
                                // refers back to the source activity's id.
                                for (DebtCandidate occurrence : (Iterable<DebtCandidate>) group) {
                                    entries.add(occurrence.toEntry(activity.id, ""));
                                }
                                makeups.add(new Activity(id, kind, name, null, activity.categoryId, false,
                                        snapshot.today, null, createdAt, null, revisions, null, entries, null, null,
                                        false, 33480104));
                            }
                            // The id of one make-up, picked from the list by a helper, is stored
                            // in the Ref held in fifth so the caller can read it after invoke
                            // returns; the Ref stays untouched when no make-up is built.
                            String firstId = ((Activity) e2.m_2.x2(makeups)).id;
                            ((kotlin.jvm.internal.Ref.ObjectRef) this.fifth).element = firstId;
                            // The returned copy gets an activities value built from the existing
                            // activities and the new make-ups.
                            data = AppData.copy(data, null, null, e2.m_2.L2(data.activities, makeups), null, null,
                                    null, null, null, null, null, 2039);
                        }
                    }
                    return data;
                }
            case 1:
                {
                    // Case 1 saves a draft for one activity and, when the chosen daily sync
                    // binding differs from the stored one, swaps it in, after checking that the
                    // stored binding still matches what the edit started from.
                    AppData data = (AppData) o;
                    AgendaStore store = (AgendaStore) this.first;
                    Draft draft = (Draft) fourth;
                    String activityId = (String) this.second;
                    LocalDate day = (LocalDate) third;
                    // The draft is applied before any check, yet the existing binding is looked up
                    // in the incoming data's settings, so the comparison is against the binding as
                    // it stood before this save.
                    AppData updated = store.applyDraft(data, draft, activityId, day, false);
                    BindingChoice choice = (BindingChoice) this.fifth;
                    Iterator iterator = data.settings.sync.daily.iterator();
                    Object found;
                    // The loop stops at the first binding whose aid equals the activity id; found
                    // is null when there is none.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Objects.equals(((DailyBinding) found).aid, activityId));
                    DailyBinding binding = (DailyBinding) found;
                    // The stored binding may equal either the value the edit started from or the
                    // value it wants to save; anything else means it changed in the meantime, and
                    // the save is refused.
                    boolean unchanged = Objects.equals(binding, choice.original);
                    DailyBinding selected = choice.selected;
                    if (!unchanged && !Objects.equals(binding, selected)) {
                        throw new IllegalArgumentException("Sync binding changed; reopen the activity");
                    }
                    // The activity must exist once the draft is applied; its saved form is what a
                    // new binding is checked against.
                    Object stored = updated.getSummary().activitiesById().get(activityId);
                    if (stored == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Activity activity = (Activity) stored;
                    // A new non-null binding is accepted only if it names this activity, passes
                    // isValidBinding and matches the activity on the given day; choosing null or
                    // keeping the current binding skips these checks.
                    if (selected != null && !Objects.equals(binding, selected)
                            && (!Objects.equals(selected.aid, activityId)
                            || !ScheduleUtilsKt.isValidBinding(selected)
                            || !ScheduleUtilsKt.matchesBinding(selected, activity, day))) {
                        throw new IllegalArgumentException("Incompatible sync binding");
                    }
                    // The settings are rewritten only when the binding actually changes: bindings
                    // of other activities are kept, those for this activity are dropped, and a
                    // value built from selected is added.
                    if (!Objects.equals(binding, selected)) {
                        Settings settings = updated.settings;
                        SyncPreferences sync = settings.sync;
                        Iterable bindings = sync.daily;
                        ArrayList kept = new ArrayList<>();
                        for (Object item : bindings) {
                            if (!Objects.equals(((DailyBinding) item).aid, activityId)) {
                                kept.add(item);
                            }
                        }
                        updated = AppData.copy(updated,
                                Settings.copy(settings, null, null, null, null, 0.0, null, null, false, null,
                                SyncPreferences.copy$default(sync, null, e2.m_2.L2(kept, e2.n_2.d2(selected)), null, null, 13),
                                null, 1535),
                                null, null, null, null, null, null, null, null, null, 2045);
                    }
                    return updated;
                }
            case 2:
                {
                    // Case 2 moves or resizes the appointment occurrence on day third, and throws
                    // when there is none on that day.
                    Activity activity = (Activity) o;
                    LocalDate day = (LocalDate) third;
                    ApptOccurrence appointment = Appointments.find(activity, day);
                    if (appointment == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // An occurrence whose mark is ATTENDED or MISSED is refused with a message
                    // asking to clear the outcome first; a missing mark passes a null status to
                    // the test.
                    List recorded = e2.n_2.c2(new app.rallevo.core.MarkStatus[]{app.rallevo.core.MarkStatus.ATTENDED, app.rallevo.core.MarkStatus.MISSED});
                    String key = day.toString();
                    Mark mark = (Mark) activity.marks.get(key);
                    if (e2.m_2.s2(recorded, mark != null ? mark.status : null)) {
                        throw new IllegalArgumentException("Clear the recorded outcome to correct it, or create another appointment");
                    }
                    Config config = Evaluations.configOn(activity, day);
                    LocalDate newDate = (LocalDate) fourth;
                    LocalTime time = (LocalTime) this.second;
                    Integer duration = (Integer) this.fifth;
                    // With neither a time nor a duration given, the time falls back to the
                    // configuration in force on that day, which may itself be null and make the
                    // item all-day.
                    if (time == null && duration == null) {
                        time = config.time;
                    }
                    int currentMinutes = appointment.durationMinutes;
                    int minutes;
                    // Example: an existing 90-minute slot with no duration and no time resolved
                    // becomes 1440 minutes, one whole day; with a time it keeps 90; an explicit
                    // duration always wins.
                    if (duration != null) {
                        minutes = duration;
                    } else if (time == null) {
                        minutes = Math.max(1440, currentMinutes);
                    } else {
                        minutes = currentMinutes;
                    }
                    // Between one minute and a year; all-day appointments span whole days
                    if (1 > minutes || minutes >= 527041 || time == null && minutes % 1440 != 0) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // When date, time and length all stay the same, the activity is returned as it
                    // is and nothing is rescheduled.
                    if (!Objects.equals(newDate, appointment.date) || !Objects.equals(time, appointment.time)
                            || minutes != currentMinutes) {
                        AgendaStore store = (AgendaStore) this.first;
                        // The rescheduler carries the new date, time and minutes along with the
                        // old occurrence, the store, the day and the config, and the result of
                        // AgendaStore.reschedule is passed into the activity copy.
                        activity = Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null,
                                null, null, null,
                                AgendaStore.reschedule(activity, day,
                                        new MarkRescheduler(newDate, time, minutes, appointment, store, day,
                                                config)),
                                null, null, null, null, null, null, false, null, 33521663);
                    }
                    return activity;
                }
            case 3:
                {
                    // Case 3 evaluates the activity over the given period, starting from one date
                    // that a helper derives from the segment's start and the config's makeupDate.
                    DateWindow period = (DateWindow) o;
                    LocalDate[] dates = new LocalDate[2];
                    MakeupPlanSegment range = (MakeupPlanSegment) this.fifth;
                    Config config = (Config) fourth;
                    LocalDate effectiveFrom = config.makeupDate;
                    dates[0] = range.start;
                    dates[1] = effectiveFrom;
                    LocalDate date = (LocalDate) e2.m_2.I2(e2.l_2.T0(dates));
                    return Evaluations.evaluate((DayContext) this.first, (Activity) this.second, config,
                            (LocalDate) third, period, date);
                }
            case 4:
                {
                    // Case 4 hands the picked date to pickDate, with an initial value from
                    // Comparables.limit of that date and the bound state's value, and an
                    // ActionFunction of variant 7 over the three states as the update callback.
                    LocalDate date = (LocalDate) o;
                    androidx.compose.runtime.State boundState = (androidx.compose.runtime.MutableState) third;
                    LocalDate initial = (LocalDate) Comparables.limit(date, (LocalDate) boundState.getValue());
                    DayContext snapshot = (DayContext) this.second;
                    androidx.compose.runtime.MutableState extraState = (androidx.compose.runtime.MutableState) this.fifth;
                    androidx.compose.runtime.MutableState targetState = (androidx.compose.runtime.MutableState) fourth;
                    ActionFunction update = new ActionFunction(date, targetState, boundState, extraState, 7);
                    ((HomeViewModel) this.first).pickDate(initial, date, snapshot.today, update);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Case 5 toggles the activity through ActivityActionRunner; when enabled is
                    // true and the activity's log already has an entry dated today, it asks for
                    // confirmation first, lets ActivityCallback act, and returns without running
                    // the action.
                    boolean enabled = (Boolean) o;
                    Activity activity = (Activity) third;
                    HomeViewModel screen = (HomeViewModel) fourth;
                    AgendaStore store = (AgendaStore) this.first;
                    check: {
                        if (enabled) {
                            DayContext snapshot = (DayContext) this.second;
                            List entries = snapshot.logFor(activity.id).entries;
                            if (entries == null || !entries.isEmpty()) {
                                Iterator iterator = entries.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break check;
                                    }
                                } while (!Objects.equals(((LogEntry) iterator.next()).date, snapshot.today));
                                // Today already has entries: ask before pausing
                                LocalizedStrings localizer = (LocalizedStrings) this.fifth;
                                screen.confirm(localizer.chooseLocalized("\u062a\u0639\u0644\u064a\u0642", "Pause"),
                                        localizer.chooseLocalized("\u0633\u064a\u0638\u0644 \u0633\u062c\u0644 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0641\u0639\u0644\u064a \u0645\u062d\u0641\u0648\u0638\u064b\u0627\u060c \u0648\u0644\u0643\u0646 \u0633\u064a\u0639\u0627\u062f \u062d\u0633\u0627\u0628 \u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0648\u0627\u0644\u062a\u0642\u0627\u0631\u064a\u0631 \u0644\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0633\u062a\u062b\u0646\u0627\u0629.",
                                        "Actual entries are retained, but commitment evaluations and reports for excluded days are recalculated."),
                                        localizer.confirmLabel(), true, new ActivityCallback(screen, store, activity, 0));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // This point is reached when disabling, or when enabling finds no entry dated
                    // today.
                    screen.performAction(new ActivityActionRunner(enabled, store, activity), new FailureAction(16));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Case 6 maps the chosen index into the weekday list in second; picking the
                    // current week start does nothing, any other day asks first, and
                    // SettingsCallback carries the day to apply on confirmation.
                    int index = (Integer) o;
                    DayOfWeek day = (DayOfWeek) ((List) this.second).get(index);
                    if (day != ((Settings) third).weekStart) {
                        LocalizedStrings localizer = (LocalizedStrings) this.fifth;
                        String title = localizer.chooseLocalized("\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0623\u0633\u0628\u0648\u0639",
                                "Week starts on");
                        String message = localizer.isArabic()
                                ? "\u0633\u064a\u0639\u0627\u062f \u062a\u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0633\u0627\u0628\u064a\u0639 \u0627\u0644\u0633\u0627\u0628\u0642\u0629 \u0623\u064a\u0636\u064b\u0627 \u062d\u0633\u0628 \u0627\u0644\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u062c\u062f\u064a\u062f\u0629. \u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u0629\u061f"
                                : "Past weeks will also be regrouped. Continue?";
                        String confirmLabel = localizer.confirmLabel();
                        HomeViewModel screen = (HomeViewModel) fourth;
                        AgendaStore store = (AgendaStore) this.first;
                        screen.confirm(title, message, confirmLabel, true, new SettingsCallback(screen, store, day, 26));
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Case 7 sets the state in fourth to false whatever the answer; only on
                    // confirmation does it close the edit, pass the selected category's id to
                    // onSaved and show a done message with an undo label.
                    boolean confirmed = (Boolean) o;
                    Boolean closed = Boolean.FALSE;
                    ((androidx.compose.runtime.MutableState) fourth).setValue(closed);
                    if (confirmed) {
                        HomeViewModel screen = (HomeViewModel) this.first;
                        CategoryEdit edit = (CategoryEdit) this.second;
                        screen.close(edit);
                        String categoryId = ((Category) ((androidx.compose.runtime.MutableState) this.fifth).getValue()).id;
                        edit.onSaved.invoke(categoryId);
                        LocalizedStrings localizer = (LocalizedStrings) third;
                        HomeViewModel.showMessage(screen, localizer.doneMessage(), true, localizer.undoLabel(), false,
                                null, null, 56);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch covers every variant above 7: a null date does nothing,
                    // otherwise that day's appointments are written into the list state.
                    LocalDate date = (LocalDate) o;
                    if (date != null) {
                        ArrayList appointments = Appointments.onDay((Activity) this.first, date);
                        androidx.compose.runtime.MutableState listState = (androidx.compose.runtime.MutableState) fourth;
                        listState.setValue(appointments);
                        // With exactly one appointment, its origin date is written straight into
                        // the state in fifth; with none, a message is shown instead.
                        if (((List) listState.getValue()).size() == 1) {
                            LocalDate only = ((ApptOccurrence) e2.m_2.O2((List) listState.getValue())).origin;
                            ((androidx.compose.runtime.MutableState) this.fifth).setValue(only);
                        }
                        if (((List) listState.getValue()).isEmpty()) {
                            String message = ((LocalizedStrings) third).isArabic()
                                    ? "\u0644\u0627 \u0645\u0648\u0627\u0639\u064a\u062f \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645"
                                    : "No appointments on this day";
                            HomeViewModel.showMessage((HomeViewModel) this.second, message, false, null, false, null,
                                    null, 62);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /** Variant 1 with the edit of the daily link as the form's save step gives it. */
    public ActivityAction(AgendaStore store, Draft draft, String activityId, LocalDate day, DailyLinkEdit edit) {
        // expected becomes the original that case 1 compares the stored binding with, and value
        // becomes the binding it saves.
        this(store, draft, activityId, day, new BindingChoice(edit.expected, edit.value));
    }
}
