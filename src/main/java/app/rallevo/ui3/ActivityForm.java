package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import app.rallevo.core.Settings;
import app.rallevo.model.ActivityKind;
import app.rallevo.model.AppState;
import app.rallevo.model.Frequency;
import app.rallevo.model.KeyedParser;
import app.rallevo.ui2.MeasureKind;
import app.rallevo.model.Measures;
import app.rallevo.model.Occurrences;
import app.rallevo.model.PeriodUnit;
import app.rallevo.model.Provider;
import app.rallevo.model.ProviderOption;
import app.rallevo.model.UiText;
import app.rallevo.rules.ConfigRules;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class ActivityForm {
    public ProviderOption editingOption;
    public final Activity activity;
    public final LocalDate today;
    public final DayOfWeek weekday;
    public AppState appState;
    public Activity savedActivity;
    public String activityId;
    public final D.m0_2 nameText;
    public final D.m0_2 noteText;
    public final D.m0_2 startDate;
    public final D.m0_2 timeText;
    public final D.m0_2 endDate;
    public final D.m0_2 measureKind;
    public final D.m0_2 unitText;
    public final D.m0_2 targetText;
    public final D.m0_2 repeating;
    public final D.m0_2 provider;
    public final D.m0_2 providerOption;
    public final D.m0_2 lookaheadDays;
    public final D.m0_2 autoSync;
    public final D.m0_2 syncStatus;
    public final D.m0_2 query;
    public final D.m0_2 iconName;
    public final D.m0_2 colorName;
    public final D.m0_2 allDay;
    public final D.m0_2 zoneText;
    public final D.m0_2 category;
    public final D.m0_2 weekDays;
    public final D.m0_2 description;
    public final D.m0_2 monthDaysText;
    public final D.m0_2 title;
    public final D.m0_2 reminderEnabled;
    public final D.m0_2 priority;
    public final D.m0_2 endTime;
    public final D.m0_2 expanded;
    public final D.m0_2 defaultTime;
    public final N.w_2 reminders;
    public final RepeatPeriod defaultPeriod;
    public final N.w_2 periods;
    public final D.m0_2 toDate;
    public final D.m0_2 fromDate;
    public final D.m0_2 anchorDate;
    public final D.m0_2 anchorTime;
    public final D.m0_2 countLimit;
    public final D.m0_2 weekdaysOnly;
    public final D.m0_2 monthEnd;
    public final D.m0_2 perDayTime;
    public final D.m0_2 expiryType;
    public final D.m0_2 durationText;
    public final D.m0_2 alarmOn;
    public final D.m0_2 measureUnit;
    public final D.m0_2 measureTarget;
    public final D.m0_2 durationHint;
    public final D.m0_2 countText;
    public final D.m0_2 endType;
    public final D.m0_2 expiryDaysText;
    public final D.m0_2 frequency;
    public final D.m0_2 interval;
    public final D.m0_2 intervalText;
    public final D.m0_2 monthDay;
    public final D.m0_2 yearMonth;
    public final D.m0_2 timesPerDay;
    public final D.m0_2 dailyTimes;
    public final D.m0_2 deadline;
    public final D.m0_2 deadlineTime;
    public final D.m0_2 reminderTime;
    public final D.m0_2 reminderOffset;
    public final D.m0_2 notes;
    public final D.m0_2 link;
    public final D.m0_2 pinned;
    public final D.m0_2 archived;
    public final N.z_2 dayTimes;
    public final D.m0_2 colorIndex;
    public final D.m0_2 iconIndex;
    public final D.m0_2 saving;
    public final D.m0_2 deleting;
    public final N.w_2 checklist;
    public final D.m0_2 showDeleteDialog;
    public final D.m0_2 showDatePicker;
    public final D.m0_2 showTimePicker;
    public final D.m0_2 showProviderPicker;
    public final D.m0_2 reminderOffsets;
    public final D.m0_2 excludedDates;
    public final D.m0_2 selectedTab;
    public final D.m0_2 scrollPosition;
    public final D.m0_2 historyVisible;
    public final N.z_2 dayCounts;
    public final N.w_2 tags;
    public final D.m0_2 editingReminder;
    public final D.m0_2 editingPeriod;
    public final D.m0_2 confirmDiscard;
    public final D.m0_2 errorMessage;
    public Object pendingAction;

    /**
     * Returns the value only if it parses and the measure kind accepts it. Otherwise it sets the
     * invalid-value message and returns null.
     */
    public static final Double parseAmount(ActivityForm form, UiText text, String input) {
        Double value = app.rallevo.ui2.V0_2.E0(input);
        if (value != null) {
            double doubleValue = value.doubleValue();
            // 8 is the default-argument mask of the check
            if (Measures.accepts(form.getMeasureKind(), doubleValue, true, false, 8)) {
                return value;
            }
        }
        form.setErrorMessage(text.invalidValueText());
        return null;
    }

    public static final void showCheckError(ActivityForm form, UiText text) {
        // The message language follows the text's isArabic flag.
        form.setErrorMessage(text.isArabic()
                ? "\u0631\u0627\u062c\u0639 \u0627\u0644\u062a\u0643\u0631\u0627\u0631 \u0648\u0627\u0644\u0645\u062f\u0629 \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a"
                : "Check recurrence, duration, time and reminders");
    }

    public static final void syncProperty(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, q2.c_2 parser, q2.c_2 formatter) {
        syncField(reading, values, form, invalidKeys, pending, key, () -> property.get(), value -> {
            property.set(value);
            return null;
        }, parser, formatter);
    }

    public static void syncParsed(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, q2.c_2 parser) {
        syncProperty(reading, values, form, invalidKeys, pending, key, property, parser, new FieldConverter(19));
    }

    public static final RepeatPeriod periodFromFields(List fields) {
        // Fields are read by position, in the order periodToFields writes them. A short list, an
        // unknown unit name or a non-numeric count throws.
        return new RepeatPeriod((String) fields.get(0), PeriodUnit.valueOf((String) fields.get(1)),
                Integer.parseInt((String) fields.get(2)), (String) fields.get(3),
                Boolean.parseBoolean((String) fields.get(4)), z2.t_2.B((String) fields.get(5)));
    }

    // Reading parses the stored text and queues the assignment; writing stores the formatted value.
    public static final void syncField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, q2.a_2 getter, q2.c_2 setter, q2.c_2 parser, q2.c_2 formatter) {
        if (reading) {
            // When reading, a missing "expectedActivity" key on a form that has an activity is
            // recorded as invalid, and nothing is queued for it.
            if (key.equals("expectedActivity") && !values.containsKey(key) && form.activity != null) {
                if (invalidKeys != null) {
                    invalidKeys.add(key);
                }
                return;
            }
            Object parsed;
            boolean failed = false;
            // Any exception from the parser, including one caused by a missing key's null value,
            // marks the key invalid. No setter is queued, so the property keeps its current value.
            try {
                parsed = parser.i(values.get(key));
            } catch (Throwable e) {
                parsed = null;
                failed = true;
            }
            if (!failed) {
                Object value = parsed;
                // The assignment is only queued; the property changes when the caller runs the
                // pending actions.
                pending.add((q2.a_2) () -> setter.i(value));
            }
            if (failed && invalidKeys != null) {
                invalidKeys.add(key);
            }
        } else {
            String text = (String) formatter.i(getter.a());
            // A null formatted value writes nothing, so the key keeps any earlier entry or stays
            // absent.
            if (text != null) {
                values.put(key, text);
            }
        }
    }

    public static final void syncDateField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new FieldConverter(20));
    }

    public static final void syncNumberField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new FieldConverter(22));
    }

    public static final void syncTimeField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new FieldConverter(18));
    }

    public static final void syncKeyedField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, q2.c_2 parser) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new KeyedParser(parser, key));
    }

    public static final void syncEnumField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncKeyedField(reading, values, form, invalidKeys, pending, key, property, new FieldConverter(21));
    }

    public static final List periodToFields(RepeatPeriod period) {
        String id = period.id;
        String unit = period.getUnit().name();
        String count = String.valueOf(period.getCount());
        String label = period.getLabel();
        String enabled = String.valueOf(period.isEnabled());
        Integer limit = period.getLimit();
        String limitText;
        if (limit != null) {
            limitText = limit.toString();
        } else {
            limitText = null;
        }
        // The six fields must stay in the order periodFromFields reads them. A null limit is
        // written as an empty string.
        return e2.n_2.c2(new String[]{id, unit, count, label, enabled, limitText == null ? "" : limitText});
    }

    // Newest revision first.
    public static List history(Activity activity) {
        List revisions = activity.revisions;
        ArrayList entries = new ArrayList<>(revisions.size());
        ListIterator iterator = revisions.listIterator(revisions.size());
        while (iterator.hasPrevious()) {
            Revision revision = (Revision) iterator.previous();
            // Activities of the TIMED kind always report DONE; others report the status stored in
            // the revision.
            entries.add(Measures.entryOf(activity.kind == ActivityKind.TIMED
                    ? MeasureKind.DONE : revision.record.result.status, revision.record.result.value));
        }
        return e2.m_2.t2(entries);
    }

    /**
     * Applies the same check as parseAmount, but never sets an error message.
     */
    public static final boolean isValidAmount(ActivityForm form, String input) {
        Double value = app.rallevo.ui2.V0_2.E0(input);
        if (value != null) {
            double doubleValue = value.doubleValue();
            return Measures.accepts(form.getMeasureKind(), doubleValue, true, false, 8);
        }
        return false;
    }

    // Days of the month are separated by commas, Arabic commas or spaces.
    public static final boolean hasValidMonthDays(ActivityForm form) {
        Iterable parts = z2.m_2.W(form.getMonthDaysText(), new char[]{',', '\u060c', ' '});
        ArrayList days = new ArrayList<>();
        for (Object part : parts) {
            if (!z2.m_2.M((String) part)) {
                days.add(part);
            }
        }
        // An empty list of days is valid only when month end is selected.
        if (days.isEmpty()) {
            return form.isMonthEnd();
        }
        for (Object day : days) {
            Integer number = app.rallevo.ui2.V0_2.D0((String) day);
            // A single non-integer part makes the whole text invalid.
            if (number == null) {
                return false;
            }
            int value = number.intValue();
            // Each day must be 1..31; the length of a particular month is not checked.
            if (value < 1 || value >= 32) {
                return false;
            }
        }
        return true;
    }

    public static final boolean hasWeeklyOccurrence(ActivityForm form, LocalDate from, LocalDate to) {
        // With no weekdays chosen, this returns false without asking the rules.
        return !form.getWeekDays().isEmpty() && ConfigRules.occursBetween(new Config(null,
                new Schedule(Frequency.WEEKLY, 0, e2.m_2.R2(form.getWeekDays(), new FormComparator(11)), null, null,
                null, null, false, null, null, null, 2042), null, null, null, null, null, null, null, null, null, null,
                4093), from, to);
    }

    // Period length in days, by unit in declaration order.
    public static int periodDays(RepeatPeriod period) {
        switch (period.getUnit().ordinal()) {
            case 0:
                return 1;
            case 1:
                return 7;
            case 2:
                return 30;
            case 3:
                return 365;
            case 4:
                // This unit takes its length in days from the count; the other units ignore the
                // count and use fixed lengths of 1, 7, 30 or 365 days. Reordering PeriodUnit
                // changes this mapping.
                return period.getCount();
            default:
                // Any ordinal past the fifth unit throws.
                throw new C2.u_2();
        }
    }

    /**
     * DAY never spans several days, DAYS spans them only when the count is above 1, and every
     * other unit always does.
     */
    public static boolean spansSeveralDays(RepeatPeriod period) {
        if (period.getUnit() == PeriodUnit.DAY) {
            return false;
        }
        return period.getUnit() != PeriodUnit.DAYS || period.getCount() > 1;
    }

    public final boolean isAlarmOn() {
        return (Boolean) alarmOn.getValue();
    }

    public final boolean isExpanded() {
        return (Boolean) expanded.getValue();
    }

    public final void selectProvider(Provider selected) {
        // A provider with no options is treated the same as no provider.
        if (selected == null || optionsOf(selected).isEmpty()) {
            selected = null;
        }
        // Reselecting the current provider returns early, so its option, sync flag, lookahead and
        // query are left as they are.
        if (getProvider() == selected) {
            return;
        }
        provider.setValue(selected);
        // A new provider starts with its first option, its own auto-sync flag, a 7-day lookahead,
        // no sync status and an empty query.
        ProviderOption option = selected != null ? (ProviderOption) e2.m_2.y2(optionsOf(selected)) : null;
        providerOption.setValue(option);
        Boolean sync = selected != null && selected.autoSync;
        autoSync.setValue(sync);
        Integer days = 7;
        lookaheadDays.setValue(days);
        syncStatus.setValue(null);
        setQuery("");
    }

    public final String getCountText() {
        return (String) countText.getValue();
    }

    public final LocalTime getDefaultTime() {
        return (LocalTime) defaultTime.getValue();
    }

    // Sets the duration so that the activity ends at the given time, the given number of days after its start.
    public final boolean applyEndTime(LocalTime time, Long days) {
        if (isAllDay()) {
            return false;
        }
        ZonedDateTime start = getStartDateTime();
        if (start == null) {
            return false;
        }
        long dayOffset;
        // With no explicit day count, a duration over 1440 minutes (one day) keeps the current
        // offset in days, or 0 when there is none. Otherwise an end time at or before the start
        // time moves to the next day: a start at 22:00 with an end at 06:00 gives offset 1 and 480
        // minutes.
        if (days == null) {
            Integer duration = app.rallevo.ui2.V0_2.D0(getDurationText());
            if ((duration != null ? duration.intValue() : 0) > 1440) {
                Long offset = getOffsetDays();
                if (offset != null) {
                    dayOffset = offset;
                } else {
                    dayOffset = 0L;
                }
            } else if (time.compareTo(start.toLocalTime()) <= 0) {
                dayOffset = 1L;
            } else {
                dayOffset = 0L;
            }
        } else {
            dayOffset = days;
        }
        // Only offsets from 0 to 366 days are accepted.
        if (dayOffset < 0L || dayOffset >= 367L) {
            return false;
        }
        Long minutes;
        try {
            // Any exception while building the end instant leaves minutes null, and the method
            // returns false without changing the duration.
            minutes = Duration.between(start,
                    getAnchorDate().plusDays(dayOffset).atTime(time).atZone(start.getZone())).toMinutes();
        } catch (Throwable e) {
            minutes = null;
        }
        if (minutes != null) {
            long minutesValue = minutes;
            // The duration must be at least 1 minute and at most 527040 minutes, which is 366 ×
            // 1440.
            if (minutesValue < 1L || minutesValue >= 527041L) {
                return false;
            }
            setDurationText(String.valueOf(minutesValue));
            // The hint is cleared only when a duration was actually written.
            durationHint.setValue(null);
            return true;
        }
        return false;
    }

    public final boolean isRepeating() {
        return (Boolean) repeating.getValue();
    }

    // Kinds are switched on in declaration order.
    public final boolean hasUpcomingOccurrence() {
        switch (getKind().ordinal()) {
            case 0:
                return hasValidOnceDate();
            case 1:
                {
                    LocalTime time;
                    if (isAllDay()) {
                        time = null;
                    } else {
                        time = getStartTime();
                    }
                    Integer duration = app.rallevo.ui2.V0_2.D0(getDurationText());
                    if (duration == null) {
                        return false;
                    }
                    int durationValue = duration;
                    Integer count = null;
                    if (getEndType() == EndType.COUNT) {
                        count = app.rallevo.ui2.V0_2.D0(getCountText());
                    }
                    if (getExpiryType() != ExpiryType.NONE) {
                        Integer expiryDays = app.rallevo.ui2.V0_2.D0(getExpiryDaysText());
                        if (expiryDays == null) {
                            return false;
                        }
                        int expiryValue = expiryDays.intValue();
                        // Expiry days must lie in 1..36525. A missing or out-of-range value makes
                        // the activity count as having no upcoming occurrence.
                        if (1 > expiryValue || expiryValue >= 36526) {
                            return false;
                        }
                    }
                    Schedule schedule = buildSchedule(count);
                    // The search starts far enough back to catch an occurrence that began earlier
                    // and is still running. All-day durations count in days; otherwise the
                    // look-back is the minutes in whole days plus one. For example, 2000 minutes
                    // gives 1 + 1 = 2 days back.
                    LocalDate from = today.minusDays(isAllDay() ? durationValue : durationValue / 1440 + 1);
                    LocalDate next = Occurrences.next(schedule, from, getAnchorDate());
                    if (next == null) {
                        return false;
                    }
                    // A blank zone, or an all-day activity, uses the system zone, and so does any
                    // zone name that fails to parse.
                    ZoneId zone;
                    try {
                        String zoneName = getZone();
                        if (!z2.m_2.M(zoneName) && !isAllDay()) {
                            String trimmed = getZone();
                            zone = ZoneId.of(z2.m_2.c0(trimmed).toString());
                        } else {
                            zone = ZoneId.systemDefault();
                        }
                    } catch (Throwable e) {
                        zone = ZoneId.systemDefault();
                    }
                    // The scan stops after 1000 candidates or past the year 2200, so a schedule
                    // that never ends up in the future still terminates.
                    int attempts = 0;
                    while (next != null && next.getYear() <= 2200) {
                        LocalDate until = getRepeatUntil();
                        if (until != null && next.compareTo(until) > 0) {
                            return false;
                        }
                        if (attempts >= 1000) {
                            return false;
                        }
                        attempts++;
                        // An occurrence counts when its end, computed in the activity's zone and
                        // converted to system-zone local time, is after now. All-day occurrences
                        // start at midnight.
                        if (next.atTime(time == null ? LocalTime.MIDNIGHT : time).atZone(zone)
                                .plusMinutes(isAllDay() ? durationValue * 1440L : durationValue)
                                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().compareTo(getNow()) > 0) {
                            return true;
                        }
                        next = Occurrences.next(schedule, next.plusDays(1L), getAnchorDate());
                    }
                    return false;
                }
            case 2:
            case 5:
                {
                    LocalDate next = Occurrences.next(scheduleFrom(getStartDate()),
                            (LocalDate) app.rallevo.ui2.V0_2.x0(today, getStartDate()), getStartDate());
                    // Dates past the year 2200 are treated as having no next occurrence.
                    if (next == null || next.getYear() > 2200) {
                        return false;
                    }
                    LocalDate end = getEndDate();
                    if (end != null && next.compareTo(end) > 0) {
                        return false;
                    }
                    break;
                }
            case 3:
                {
                    LocalDate end = getEndDate();
                    if (end != null && end.compareTo(today) < 0) {
                        return false;
                    }
                    break;
                }
            case 4:
                {
                    if (!hasDeadline()) {
                        return false;
                    }
                    LocalDate due = getDeadline();
                    if (due != null && due.compareTo(today) < 0) {
                        AppState state = appState;
                        AppData data = state != null ? state.data : null;
                        Settings settings = data != null ? data.settings : null;
                        // A past deadline is accepted only when the settings allow it; a missing
                        // state, data or settings object counts as not allowed.
                        if (settings == null || !settings.allowPastDeadlines) {
                            return false;
                        }
                    }
                    break;
                }
            case 6:
                return hasValidRange();
            case 7:
                {
                    LocalDate end = getEndDate();
                    if (end != null && end.compareTo(today) < 0) {
                        return false;
                    }
                    // With weekdays-only set, there must be a next weekly occurrence on the chosen
                    // days that is not after the end date.
                    if (isWeekdaysOnly()) {
                        LocalDate next = Occurrences.next(new Schedule(Frequency.WEEKLY, 0, e2.m_2.V2(getWeekDays()),
                                null, null, null, null, false, null, null, null, 2042),
                                (LocalDate) app.rallevo.ui2.V0_2.x0(today, getStartDate()), getStartDate());
                        if (next == null) {
                            return false;
                        }
                        LocalDate until = getEndDate();
                        if (until != null && next.compareTo(until) > 0) {
                            return false;
                        }
                    }
                    break;
                }
            default:
                throw new C2.u_2();
        }
        return true;
    }

    public final void setDurationText(String text) {
        durationText.setValue(text);
    }

    public final boolean isReminderEnabled() {
        return (Boolean) reminderEnabled.getValue();
    }

    public final ExpiryType getExpiryType() {
        return (ExpiryType) expiryType.getValue();
    }

    public final void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    public final Category getCategory() {
        return (Category) category.getValue();
    }

    public final EndType getEndType() {
        return (EndType) endType.getValue();
    }

    public final void setTitle(String text) {
        title.setValue(text);
    }

    public final LocalDate getDeadline() {
        return (LocalDate) deadline.getValue();
    }

    public final LocalDate getStartDate() {
        return (LocalDate) startDate.getValue();
    }

    public final void setMeasureKind(MeasureKind kind) {
        measureKind.setValue(kind);
    }

    public final String getDurationText() {
        return (String) durationText.getValue();
    }

    public final boolean isAutoSync() {
        return (Boolean) autoSync.getValue();
    }

    public final void setReminderOffsets(Set offsets) {
        reminderOffsets.setValue(offsets);
    }

    public final String getNotes() {
        return (String) notes.getValue();
    }

    public final int getLookaheadDays() {
        return ((Number) lookaheadDays.getValue()).intValue();
    }

    public final void setExcludedDates(Set dates) {
        excludedDates.setValue(dates);
    }

    // Per-day times, limited to the selected days; empty unless more than one day is selected.
    public final Map getActiveDayTimes() {
        Map result;
        if (isPerDayTime() && getTimedDays().size() > 1) {
            LinkedHashMap filtered = new LinkedHashMap<>();
            result = filtered;
            // The filtered map keeps the iteration order of dayTimes and drops days that are not
            // currently selected.
            for (Map.Entry entry : (Iterable<Map.Entry>) dayTimes.g) {
                DayOfWeek day = (DayOfWeek) entry.getKey();
                if (getTimedDays().contains(day)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            result = e2.w_2.f;
        }
        return result;
    }

    public final Provider getProvider() {
        return (Provider) provider.getValue();
    }

    public final void setDescription(String text) {
        description.setValue(text);
    }

    public final LocalDate getEndDate() {
        return (LocalDate) endDate.getValue();
    }

    public final ProviderOption getProviderOption() {
        return (ProviderOption) providerOption.getValue();
    }

    public final void setDefaultTime(LocalTime time) {
        defaultTime.setValue(time);
    }

    public final Activity getActivity() {
        return activity;
    }

    public final LocalTime getReminderTime() {
        return (LocalTime) reminderTime.getValue();
    }

    public final void setQuery(String text) {
        query.setValue(text);
    }

    public final int getPriority() {
        return ((Number) priority.getValue()).intValue();
    }

    public final LocalDate getFromDate() {
        return (LocalDate) fromDate.getValue();
    }

    public final void setUnitText(String text) {
        unitText.setValue(text);
    }

    public final LocalTime getEndTime() {
        return (LocalTime) endTime.getValue();
    }

    public final LocalDate getToDate() {
        return (LocalDate) toDate.getValue();
    }

    public final void setWeekDays(Set days) {
        weekDays.setValue(days);
    }
}
