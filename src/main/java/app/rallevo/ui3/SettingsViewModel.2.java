package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.Obligation;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityProgress;
import app.rallevo.ui2.ActivityType;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.Freq;
import app.rallevo.ui2.MissedRecord;
import app.rallevo.ui2.ObligationProgress;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.PeriodUnit;
import app.rallevo.ui2.RecordKinds;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncProvider;
import app.rallevo.ui2.SyncTarget;
import app.rallevo.ui2.SyncTargets;
import app.rallevo.ui2.dates.DateUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SettingsViewModel {
    public SyncMeasurement syncSource;
    public final Activity activity;
    public final LocalDate startDate;
    public final DayOfWeek weekStart;
    public final boolean enabled;
    public DayContext source;
    public final D.m0_2 type;
    public Activity savedActivity;
    public final Config config;
    public String draftId;
    public final D.m0_2 title;
    public final D.m0_2 repeatMode;
    public final D.m0_2 date;
    public final D.m0_2 time;
    public final D.m0_2 obligationState;
    public final D.m0_2 stateNote;
    public final D.m0_2 originalBinding;
    public final D.m0_2 durationText;
    public final D.m0_2 intervalText;
    public final D.m0_2 syncOrigin;
    public final D.m0_2 syncThreshold;
    public final D.m0_2 monthDaysText;
    public final D.m0_2 lastDayOfMonth;
    public final D.m0_2 important;
    public final D.m0_2 rollingInterval;
    public final D.m0_2 hasEnd;
    public final D.m0_2 weekdays;
    public final D.m0_2 endDate;
    public final N.w_2 tagList;
    public final GoalRow mainRow;
    public final N.w_2 reminderList;
    public final D.m0_2 limitDate;
    public final D.m0_2 firstDate;
    public final D.m0_2 importIds;
    public final D.m0_2 alarmTime;
    public final D.m0_2 syncProvider;
    public final D.m0_2 syncDays;
    public final D.m0_2 syncAutomatic;
    public final D.m0_2 colorText;
    public final D.m0_2 reminderEnabled;
    public final N.w_2 entryList;
    public final D.m0_2 reminderText;
    public final D.m0_2 countdownEnabled;
    public final D.m0_2 pausedFrom;
    public final D.m0_2 pausedTo;
    public final D.m0_2 pinned;
    public final D.m0_2 archived;
    public final D.m0_2 sessionsText;
    public final D.m0_2 minutesText;
    public final D.m0_2 zone;
    public final D.m0_2 zoneExpanded;
    public final D.m0_2 targetText;
    public final D.m0_2 targetPerWeek;
    public final D.m0_2 periodStart;
    public final D.m0_2 periodEnd;
    public final D.m0_2 errorText;
    public final D.m0_2 category;
    public final N.z_2 weekdayAmounts;
    public final D.m0_2 saving;
    public final D.m0_2 deleteConfirmShown;
    public final D.m0_2 typePickerShown;
    public final D.m0_2 zonePickerShown;
    public final D.m0_2 datePickerShown;
    public final D.m0_2 timePickerShown;
    public final D.m0_2 iconPickerShown;
    public final D.m0_2 tagText;
    public final D.m0_2 skipWeekends;
    public final D.m0_2 shareText;
    public final D.m0_2 helpShown;
    public final N.z_2 monthDayAmounts;
    public final D.m0_2 automaticStart;
    public final D.m0_2 notes;
    public final D.m0_2 advancedShown;
    public final D.m0_2 rangeFrom;
    public final D.m0_2 rangeTo;
    public final D.m0_2 icon;
    public final N.w_2 obligations;
    public final N.z_2 amountText;
    public final D.m0_2 externalId;
    public final D.m0_2 plainMode;
    public final D.m0_2 makeupMode;
    public final D.m0_2 mkImportFrom;
    public final D.m0_2 mkImportTo;
    public final D.m0_2 externalAfterSave;
    public final D.m0_2 availableDates;
    public final D.m0_2 savedObligationState;
    public final D.m0_2 savedStateNote;
    public final N.z_2 modeInputs;
    public final N.w_2 modeRows;
    public Object savedSnapshot;
    public LocalDate anchorDate;
    public Schedule loadedSchedule;

    /** True when something is still pending, or an obligation asks for more than is already done. */
    public final boolean hasAmountValueChanged() {
        // Anything still pending settles the answer at once, before any progress is computed.
        boolean empty = pendingItems(source).isEmpty();
        boolean result = true;
        if (!empty) {
            return true;
        }
        Activity current = activity;
        DayContext context;
        Map progressById;
        if (current != null && (context = source) != null) {
            Iterable entries = ActivityProgress.compute(context, current, false).entries;
            int capacity = e2.A_2.K1(e2.o_2.i2(entries, 10));
            int size = capacity < 16 ? 16 : capacity;
            progressById = new LinkedHashMap<>(size);
            for (Object entry : entries) {
                progressById.put(((ObligationProgress) entry).obligation.id, entry);
            }
        } else {
            progressById = null;
        }
        if (progressById == null) {
            // Without an activity or day context, every obligation is measured against 0 done, so
            // any positive requirement returns true.
            progressById = e2.w_2.f;
        }
        N.w_2 obligations = this.obligations;
        // With no obligations and nothing pending, there is nothing asking for more, so the result
        // is false.
        if (!obligations.isEmpty()) {
            ListIterator iterator = obligations.listIterator();
            ObligationProgress progress;
            double required;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                Obligation obligation = (Obligation) iterator.next();
                progress = (ObligationProgress) progressById.get(obligation.id);
                String text = (String) amountText.get(obligation.id);
                if (text == null) {
                    text = "";
                }
                // Typed amount first, then the progress' own requirement, then the obligation's.
                Double parsed = ActivityEditorScreen.parseLocalizedNumber(text);
                if (parsed == null) {
                    if (progress != null) {
                        parsed = progress.obligation.required;
                    } else {
                        parsed = null;
                    }
                    if (parsed == null) {
                        // This continue jumps straight to the loop test, so the obligation's own
                        // requirement is checked like the other two sources.
                        required = obligation.required;
                        continue;
                    }
                }
                required = parsed;
            } while (!(required > (progress != null ? progress.doneAmount : 0.0) + 1e-06));
            return result;
        }
        return false;
    }

    public final N.w_2 getEntryList() {
        return entryList;
    }

    public final boolean isLimited() {
        return hasEndDate() || getLimitDate() != null;
    }

    public final LocalTime getAlarmTime() {
        return (LocalTime) alarmTime.getValue();
    }

    /** The later of the first planned date and, when limited, the end date. */
    public final LocalDate computeLastDate() {
        Activity current = activity;
        LocalDate first;
        // A declared start on the activity wins; otherwise the later of the two start dates is
        // used.
        if (current == null || (first = current.declaredStart) == null) {
            first = (LocalDate) ActivityEditorScreen.maxComparable(getStartDate(), startDate);
        }
        LocalDate rawLast = getEndDate3();
        // The end date is a candidate only when the activity is limited; otherwise only the first
        // date can be returned.
        Comparable last = e2.m_2.I2(e2.l_2.T0(new LocalDate[]{first, !isLimited() ? null : rawLast}));
        Objects.requireNonNull(last);
        return (LocalDate) last;
    }

    public final String getNotes() {
        return (String) notes.getValue();
    }

    public final boolean isImportant() {
        return (Boolean) important.getValue();
    }

    public final boolean isAutomaticStart() {
        return (Boolean) automaticStart.getValue();
    }

    public final boolean isPlainMode() {
        // Makeup mode always overrides plain mode. Without obligations, the mode counts as plain
        // even when the plain flag is off.
        return !isMakeupMode() && ((Boolean) plainMode.getValue() || obligations.isEmpty());
    }

    /** Weekdays the schedule actually lands on, walking occurrences from the start date. */
    public final LinkedHashSet getPlannedWeekdays() {
        Schedule schedule = buildSchedule(getStartDate());
        LinkedHashSet days = new LinkedHashSet<>();
        LocalDate date = ActivityPlanKt.nextOccurrence(schedule, getStartDate(), getStartDate());
        int steps = 0;
        // Three limits stop the walk: the year 2200, 480 occurrences, or all seven weekdays
        // already found. An unbounded schedule therefore still ends.
        while (date != null && date.getYear() <= 2200) {
            // The end date is read again on every step; an occurrence after it ends the walk.
            LocalDate end = getEndDate();
            if (end != null && date.compareTo(end) > 0) {
                break;
            }
            int next = steps + 1;
            if (steps >= 480 || days.size() >= 7) {
                break;
            }
            DayOfWeek dayOfWeek = date.getDayOfWeek();
            days.add(dayOfWeek);
            // The search resumes the day after each hit, so the same occurrence is never returned
            // twice.
            LocalDate following = date.plusDays(1L);
            date = ActivityPlanKt.nextOccurrence(schedule, following, getStartDate());
            steps = next;
        }
        return days;
    }

    public final ZonedDateTime computeReminderTime() {
        Integer minutes = ActivityEditorScreen.parseDigitsToInt(getBorderColor());
        ZonedDateTime time = null;
        if (minutes != null) {
            int value = minutes.intValue();
            // Accepted: 1 minute up to one year of minutes.
            if (isEnabled2() || 1 > value || value >= 527041) {
                minutes = null;
            }
            if (minutes != null) {
                int offset = minutes.intValue();
                ZonedDateTime begins = computeStartDateTime();
                if (begins != null) {
                    time = begins.plusMinutes(offset);
                }
            }
        }
        return time;
    }

    public final ObligationState getObligationState() {
        return (ObligationState) obligationState.getValue();
    }

    public final String getTitle() {
        return (String) title.getValue();
    }

    public final Long computeDaysUntil() {
        ZonedDateTime time = computeReminderTime();
        // The count runs from getDate() to the reminder's local date; without a reminder time the
        // result is null.
        return time != null ? Long.valueOf(ChronoUnit.DAYS.between(getDate(), time.toLocalDate())) : null;
    }

    public final boolean isExternalAfterSave() {
        return (Boolean) externalAfterSave.getValue();
    }

    public final String getCategory() {
        return (String) category.getValue();
    }

    /** Date and time in the chosen zone (system zone when blank); null when they don't parse. */
    public final ZonedDateTime computeStartDateTime() {
        ZonedDateTime result;
        // getDate(), getDuration() and the zone text can each fail: ZoneId.of throws on an unknown
        // id. Any such failure yields null rather than an exception.
        try {
            LocalDateTime time = getDate().atTime(getDuration());
            ZoneId id;
            if (z2.m_2.M(getZone())) {
                id = ZoneId.systemDefault();
            } else {
                id = ZoneId.of(z2.m_2.c0(getZone()).toString());
            }
            result = time.atZone(id);
        } catch (Throwable error) {
            result = null;
        }
        return result;
    }

    public final boolean isAdvancedShown() {
        return (Boolean) advancedShown.getValue();
    }

    public final ActivityType getType() {
        return (ActivityType) type.getValue();
    }

    /** Period units still free for the given row: a unit taken by another row is left out. */
    public final ArrayList availableUnits(GoalRow row, boolean excludeDay) {
        k2.a_2 entries = PeriodUnit.ENTRIES;
        ArrayList units = new ArrayList<>();
        N2.h_2 iterator = new N2.h_2(5, entries);
        outer:
        while (iterator.hasNext()) {
            Object next = iterator.next();
            PeriodUnit unit = (PeriodUnit) next;
            // DAY is offered only on the main row of a flexible activity, and only when excludeDay
            // is false.
            if (unit == PeriodUnit.DAY && (getType() != ActivityType.FLEXIBLE || row != mainRow || excludeDay)) {
                continue;
            }
            // DAYS may repeat across rows; every other unit is offered only when no other row
            // already uses it.
            if (unit != PeriodUnit.DAYS) {
                List rows = getGoalRows();
                if (!rows.isEmpty()) {
                    for (GoalRow other : (List<GoalRow>) rows) {
                        if (other != row && other.getUnit() == unit) {
                            continue outer;
                        }
                    }
                }
            }
            units.add(next);
        }
        return units;
    }

    public final String getIcon() {
        return (String) icon.getValue();
    }

    public final String getStateNote() {
        return (String) stateNote.getValue();
    }

    public final Schedule buildSchedule(LocalDate anchor) {
        Integer interval = ActivityEditorScreen.parseDigitsToInt(getIntervalText());
        boolean rolling = true;
        int every = s1.S_2.k(interval != null ? interval.intValue() : 1, 1, 36525);
        Schedule loaded = loadedSchedule;
        // In every-day mode a loaded yearly or one-time schedule keeps its own shape and only
        // takes the new interval.
        if (loaded != null && getRepeatMode() == RepeatMode.EVERY_DAY
                && e2.n_2.c2(new Freq[]{Freq.YEARLY, Freq.ONCE}).contains(loaded.freq)) {
            return Schedule.copy(loaded, every, null, 2045);
        }
        // Month days may be separated by a comma, an Arabic comma or a space. Parts that are not
        // digits are dropped.
        Iterable parts = z2.m_2.W(getMonthDaysText(), new char[]{',', '\u060c', ' '});
        ArrayList numbers = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            Integer number = ActivityEditorScreen.parseDigitsToInt(part);
            if (number != null) {
                numbers.add(number);
            }
        }
        ArrayList monthDays = new ArrayList<>();
        for (Object number : numbers) {
            int day = ((Number) number).intValue();
            // Only 1 to 31 are kept, so "0, 5, 40" leaves just 5.
            if (1 <= day && day < 32) {
                monthDays.add(number);
            }
        }
        List days = e2.m_2.t2(monthDays);
        int ordinal = getRepeatMode().ordinal();
        Schedule schedule;
        // Repeat-mode ordinals map 0 to daily, 1 to weekly and 2 to monthly; any other ordinal
        // throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new C2.u_2();
                }
                // -1 stands for the last day of the month; no day at all falls back to the 1st.
                ArrayList withLast = e2.m_2.L2(days, isLastDayOfMonth() ? ActivityPlanKt.listOfOne(Integer.valueOf(-1)) : e2.v_2.f);
                List monthly = withLast.isEmpty() ? ActivityPlanKt.listOfOne(Integer.valueOf(1)) : withLast;
                schedule = new Schedule(Freq.MONTHLY, every, null, monthly, anchorDate, null, weekStart, false, null, null, null, 1956);
            } else {
                // Weekdays are sorted before building, so the schedule does not depend on the
                // set's insertion order.
                List weekly = e2.m_2.R2((Iterable) getWeekdays(), new SettingsComparator(10));
                schedule = new Schedule(Freq.WEEKLY, every, weekly, null, anchorDate, null, weekStart, false, null, null, null, 1960);
            }
        } else {
            // A rolling interval applies only to a fixed activity whose state is DONE, with an
            // interval above 1 and the rolling option on.
            boolean rollingFlag = getType() != ActivityType.FIXED || getObligationState() != ObligationState.DONE || every <= 1
                    || !((Boolean) rollingInterval.getValue()).booleanValue() ? false : rolling;
            schedule = new Schedule(Freq.DAILY, every, null, null, anchorDate, null, weekStart, rollingFlag, null, null, null, 1836);
        }
        return schedule;
    }

    public final Set getAvailableDates() {
        return (Set) availableDates.getValue();
    }

    public final Set getWeekdays() {
        return (Set) weekdays.getValue();
    }

    /** Stores the range and keeps only the available dates inside it selected. */
    public final void setRange(LocalDate from, LocalDate to) {
        rangeFrom.setValue(from);
        this.rangeTo.setValue(to);
        Iterable dates = (Iterable) getAvailableDates();
        ArrayList inRange = new ArrayList<>();
        for (Object item : dates) {
            LocalDate date = (LocalDate) item;
            // Both ends are inclusive. Selected dates outside the range are dropped, and an empty
            // available set leaves an empty selection.
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                inRange.add(item);
            }
        }
        setSelectedDates(e2.m_2.Z2(inRange));
    }

    public final LocalDate getRangeFrom() {
        return (LocalDate) rangeFrom.getValue();
    }

    public final String getZone() {
        return (String) zone.getValue();
    }

    /** True when the sync settings and the draft's sync target still match the original daily binding. */
    public final boolean matchesDailyBinding(Draft draft) {
        DailyBinding value = (DailyBinding) originalBinding.getValue();
        boolean matches = false;
        if (value != null) {
            SyncProvider provider = getSyncProvider();
            SyncMeasurement bound = value.source;
            // The provider, source, days, automatic flag and origin must all equal the binding
            // before thresholds are compared.
            if (provider == bound.provider && getSyncSource() == bound && getSyncDays() == value.days && isSyncAutomatic() == value.automatic
                    && Objects.equals((String) syncOrigin.getValue(), value.origin)) {
                Double threshold = ActivityEditorScreen.parseLocalizedNumber((String) syncThreshold.getValue());
                Double boundThreshold = value.threshold;
                // Thresholds are compared as parsed numbers, so "5" and "5.0" match. Blank or
                // unparseable text matches only a binding with no threshold.
                if (threshold == null ? boundThreshold == null : boundThreshold != null && threshold.doubleValue() == boundThreshold.doubleValue()) {
                    ActivityType draftType = draft.type;
                    Config config = this.config;
                    SyncTarget target;
                    // Without a config here the target is null, which matches only when the
                    // draft's config also yields no target.
                    if (config != null) {
                        target = SyncTargets.of(draftType, config);
                    } else {
                        target = null;
                    }
                    if (Objects.equals(target, SyncTargets.of(draftType, draft.config))) {
                        matches = true;
                    }
                }
            }
        }
        return matches;
    }

    /** 0 — regular, 1 — plain, 2 — makeup. */
    public final void setMode(int mode) {
        boolean wasMakeup = isMakeupMode();
        D.m0_2 plainMode = this.plainMode;
        // The current mode is derived with makeup taking precedence over plain. Only a real mode
        // change discards modeInputs and modeRows.
        if (mode != (wasMakeup ? 2 : ((Boolean) plainMode.getValue()).booleanValue() ? 1 : 0)) {
            modeInputs.clear();
            modeRows.clear();
        }
        e2.x_2 none = e2.x_2.f;
        D.m0_2 savedNote = savedStateNote;
        D.m0_2 savedState = savedObligationState;
        // Entering makeup mode remembers the state; leaving it without obligations restores it.
        if (mode == 2 && !isMakeupMode()) {
            savedState.setValue(getObligationState());
            String note = getStateNote();
            savedNote.setValue(note);
            setExcludedDates(none);
        }
        // State and note are restored only when leaving makeup with no obligations; when nothing
        // was saved, DONE is used.
        if (mode != 2 && isMakeupMode() && obligations.isEmpty()) {
            ObligationState value = (ObligationState) savedState.getValue();
            setObligationState(value == null ? ObligationState.DONE : value, (String) savedNote.getValue());
            setExcludedDates(none);
        }
        // Both flags are written last, because the checks above rely on isMakeupMode() still
        // reporting the old mode.
        plainMode.setValue(mode == 1);
        this.makeupMode.setValue(mode == 2);
    }

    public final boolean isMakeupMode() {
        return (Boolean) makeupMode.getValue();
    }

    public final boolean hasOtherWeekRow(GoalRow t) {
        List rows = getGoalRows();
        if (!rows.isEmpty()) {
            for (Object item : rows) {
                GoalRow row = (GoalRow) item;
                if (row != t && row.getUnit() == PeriodUnit.WEEK) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the fields, apart from the listed ones, equal the saved snapshot. */
    public final boolean isScheduleUnchanged() {
        // These keys cover appearance and sync settings, so editing only them still counts as an
        // unchanged schedule.
        Set ignored = e2.E_2.N0(new String[]{"title", "notes", "category", "important", "appearanceIcon", "automaticStart",
                "syncProvider", "syncSource", "syncDays", "syncAutomatic", "syncOrigin", "syncThreshold",
                "originalBinding", "expectedActivity", "externalAfterSave"});
        Activity saved = this.savedActivity;
        boolean same = false;
        // Without a saved activity or with an empty snapshot, the result is false, so the schedule
        // is treated as changed.
        if (saved != null) {
            Object snapshot = savedSnapshot;
            if (!((Map) snapshot).isEmpty()) {
                LinkedHashMap current = new LinkedHashMap<>();
                writeFields(current, false, null);
                AbstractMap currentKept = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) current.entrySet()) {
                    if (!ignored.contains((String) entry.getKey())) {
                        currentKept.put(entry.getKey(), entry.getValue());
                    }
                }
                AbstractMap savedKept = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) snapshot).entrySet()) {
                    if (!ignored.contains((String) entry.getKey())) {
                        savedKept.put(entry.getKey(), entry.getValue());
                    }
                }
                if (currentKept.equals(savedKept)) {
                    same = true;
                }
            }
        }
        return same;
    }

    public final void clearOtherRows(GoalRow row) {
        // Each other enabled row is switched off and its text cleared, so a weekly row ends up as
        // the only active goal row.
        for (GoalRow other : (List<GoalRow>) otherCheckedRows(row)) {
            other.setEnabled(false);
            other.setText("");
        }
    }

    public final LocalDate getMkImportFrom() {
        return (LocalDate) mkImportFrom.getValue();
    }

    public final boolean isZoneVisible() {
        if (!(Boolean) zoneExpanded.getValue()) {
            // When not expanded, the zone is hidden if it is blank or the same as the system zone.
            if (z2.m_2.M(getZone()) || Objects.equals(getZone(), ZoneId.systemDefault().getId())) {
                return false;
            }
        }
        return true;
    }

    /** For a weekly row, the other rows that are enabled; otherwise none. */
    public final List otherCheckedRows(GoalRow row) {
        List result;
        // Only a weekly row reports the other enabled rows; every other unit yields an empty list.
        if (row.getUnit() == PeriodUnit.WEEK) {
            Iterable rows = getGoalRows();
            ArrayList others = new ArrayList<>();
            result = others;
            for (Object item : rows) {
                GoalRow other = (GoalRow) item;
                if (other != row && other.isEnabled()) {
                    others.add(item);
                }
            }
        } else {
            result = e2.v_2.f;
        }
        return result;
    }

    /** How many days of the current week the schedule falls on. */
    public final int countWeekOccurrences() {
        LocalDate today = this.startDate;
        DayOfWeek first = weekStart;
        LocalDate weekBegin = DateUtils.startOfWeek(today, first);
        Schedule schedule = buildSchedule(getStartDate());
        // The week runs seven days from its start, taken from this.startDate, not from the
        // editable start date.
        LocalDate weekEnd = DateUtils.startOfWeek(today, first).plusDays(6L);
        int count = 0;
        for (Iterator iterator = DateUtils.range(weekBegin, weekEnd).iterator(); iterator.hasNext();) {
            LocalDate day = (LocalDate) iterator.next();
            if (ActivityPlanKt.occursOn(schedule, day, getStartDate(), true) && ++count < 0) {
                e2.n_2.g2();
                throw null;
            }
        }
        return count;
    }

    public final LocalDate getMkImportTo() {
        return (LocalDate) mkImportTo.getValue();
    }

    /**
     * Missed records of the selected activities within the import range, paired with their activity,
     * leaving out those an obligation already covers.
     */
    public final List findImportCandidates(DayContext c) {
        // Importing needs from on or before to, and to strictly before the start date; otherwise
        // the result is empty.
        if (getMkImportFrom().compareTo(getMkImportTo()) <= 0 && getMkImportTo().compareTo(startDate) < 0) {
            ArrayList activities = candidateActivities(c);
            ArrayList selected = new ArrayList<>();
            for (Object item : activities) {
                Activity candidate = (Activity) item;
                if (getImportIds().contains(candidate.id)) {
                    selected.add(item);
                }
            }
            ArrayList pairs = new ArrayList<>();
            for (Activity candidate : (ArrayList<Activity>) selected) {
                LocalDate from = getMkImportFrom();
                LocalDate to = getMkImportTo();
                ArrayList records = ActivityPlanKt.missedRecords(c, candidate, from, to);
                ArrayList kept = new ArrayList<>();
                outer:
                for (Object item : records) {
                    MissedRecord record = (MissedRecord) item;
                    // Only records of the same kind as the current state and note are considered.
                    if (record.kind.equals(RecordKinds.of(getObligationState(), getStateNote()))) {
                        N.w_2 obligations = this.obligations;
                        if (!obligations.isEmpty()) {
                            ListIterator iterator = obligations.listIterator();
                            while (iterator.hasNext()) {
                                Obligation obligation = (Obligation) iterator.next();
                                if (Objects.equals(obligation.activityId, candidate.id)) {
                                    String key = obligation.key;
                                    // Without an explicit key, the obligation's index is compared
                                    // with the record's key, or its date text when it has no key
                                    // either.
                                    if (key == null) {
                                        key = String.valueOf(obligation.index);
                                    }
                                    String recordKey = record.key;
                                    if (recordKey == null) {
                                        recordKey = record.date.toString();
                                    }
                                    // A record already covered by an obligation of the same
                                    // activity is left out.
                                    if (key.equals(recordKey)) {
                                        continue outer;
                                    }
                                }
                            }
                        }
                        kept.add(item);
                    }
                }
                ArrayList mapped = new ArrayList<>(e2.o_2.i2(kept, 10));
                for (MissedRecord record : (ArrayList<MissedRecord>) kept) {
                    mapped.add(new d2.i_2(candidate, record));
                }
                e2.s_2.k2(pairs, mapped);
            }
            return pairs;
        }
        return e2.v_2.f;
    }
}
