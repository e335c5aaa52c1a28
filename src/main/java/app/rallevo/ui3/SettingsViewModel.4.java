package app.rallevo.ui3;

import app.rallevo.core.MonthWeekday;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.Freq;
import app.rallevo.ui2.InvalidDayPolicy;
import app.rallevo.ui2.MeasureKind;
import collections.CollectionUtils;
import collections.EmptyList;
import snapshot.AmountMap;
import snapshot.ItemList;
import state.LazyValue;
import text.IntParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Editor state held as lazy values; buildSchedule turns the current values into a Schedule, and
 * cachedSchedule is cleared by setIntervalOf.
 */
public final class SettingsViewModel {
    public final DayOfWeek weekStart;
    public final LazyValue frequency;
    public final LazyValue done;
    public final LazyValue clampPending;
    public final LazyValue completed;
    public final LazyValue archived;
    public final LazyValue bindingMode;
    public final LazyValue bindingSource;
    public final LazyValue bindingCount;
    public final LazyValue allowFuture;
    public final LazyValue dayTimesState;
    public final LazyValue dateValue;
    public final LazyValue amountText;
    public final ItemList itemList;
    public final LazyValue measure;
    public final LazyValue appointmentDate;
    public final LazyValue activeFlag;
    public final LazyValue countMode;
    public final LazyValue enabledFlag2;
    public final LazyValue amountState;
    public final LazyValue durationMinutes;
    public final LazyValue deadlineState;
    public final LazyValue planFlag;
    public final LazyValue kindTag;
    public final LazyValue defaultDateState;
    public final LazyValue allDayFlagState;
    public final LazyValue intervalState;
    public final LazyValue nightState;
    public final LazyValue amountValue;
    public final LazyValue alertTag;
    public final LazyValue cutoffState;
    public final LazyValue autoSkip;
    public final LazyValue endDate2;
    public final LazyValue hiddenText;
    public final LazyValue alarmOffset;
    public final AmountMap amountMap;
    public final LazyValue priority;
    public final LazyValue colorTag;
    public final LazyValue doneState;
    public final LazyValue daysSetState;
    public final LazyValue excludedDaysState;
    public final LazyValue keepState;
    public final LazyValue excludedSetState;
    public Schedule cachedSchedule;

    /** Builds the [Schedule] from current state. A task that does not repeat gets a ONCE schedule on its date. */
    public final Schedule buildSchedule(Integer num) {
        if (getRepeatUnit() == Period2.NONE) {
            // the last argument is the bit mask of the arguments left at their defaults
            return new Schedule(Freq.ONCE, 0, null, null, null, getDate(), null, false, null, null, null, 2014);
        }
        Freq freqValueOf = Freq.valueOf(getRepeatUnit().name());
        Integer iIntValue = ActivityEditorScreen.parseDigitsToInt(getInterval());
        // An interval that does not parse as digits throws here instead of falling back to a
        // default.
        if (iIntValue == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int iIntValue2 = iIntValue.intValue();
        LocalDate date = getDate();
        // Weekdays are sorted so the schedule always gets them in the same order; they only count
        // for WEEKLY, and other units get an empty list.
        List set = CollectionUtils.sortedWith((Iterable) getDays2(), new SortComparator(13));
        if (getRepeatUnit() != Period2.WEEKLY) {
            set = null;
        }
        List listTwo = set;
        if (set == null) {
            listTwo = EmptyList.INSTANCE;
        }
        // Month days are read from the note text, split on comma, space and one more separator
        // char; tokens that do not parse are dropped, so "1, x, 31" gives [1, 31].
        Iterable aVarW = IntParser.split(getNote2(), new char[]{',', (char) 1548, ' '});
        ArrayList arrayList = new ArrayList();
        for (String str : (Iterable<String>) aVarW) {
            Integer numParseDigitsToInt = ActivityEditorScreen.parseDigitsToInt(str);
            if (numParseDigitsToInt != null) {
                arrayList.add(numParseDigitsToInt);
            }
        }
        List listT2 = CollectionUtils.toList(arrayList);
        Iterable singletonOf = ActivityViews.singletonOf(-1);
        ArrayList arrayList2 = new ArrayList();
        // The singleton -1 is appended only when isActive() is true, and at most once.
        for (Object next : singletonOf) {
            if (isActive()) {
                arrayList2.add(next);
            }
        }
        List monthDays = CollectionUtils.plus(listT2, arrayList2);
        // The day-of-month list and the MonthWeekday below exclude each other: ordinal 0 uses the
        // list, any other ordinal uses the weekday form, and neither applies outside MONTHLY.
        if (getRepeatUnit() != Period2.MONTHLY || getOrdinal2() != 0) {
            monthDays = null;
        }
        if (monthDays == null) {
            monthDays = EmptyList.INSTANCE;
        }
        MonthWeekday monthWeekday = new MonthWeekday(getOrdinal2(), (DayOfWeek) this.allDayFlagState.getValue());
        if (getRepeatUnit() != Period2.MONTHLY || getOrdinal2() == 0) {
            monthWeekday = null;
        }
        // The chosen invalid-day policy is passed only when needsOverflowClamp() is true;
        // otherwise CLAMP is used.
        return new Schedule(freqValueOf, iIntValue2, listTwo, monthDays, date, null, this.weekStart, false, monthWeekday, needsOverflowClamp() ? (InvalidDayPolicy) this.intervalState.getValue() : InvalidDayPolicy.CLAMP, num, 160);
    }

    /** True when the current recurrence definition carries a day that does not exist in some month
     *  (YEARLY Feb 29, or MONTHLY days of month over 28). Only then is the chosen invalid-day policy used. */
    public final boolean needsOverflowClamp() {
        if (getRepeatUnit() == Period2.YEARLY && getDate().getMonthValue() == 2 && getDate().getDayOfMonth() == 29) {
            return true;
        }
        if (getRepeatUnit() == Period2.MONTHLY && getOrdinal2() == 0) {
            Iterable aVarW = IntParser.split(getNote2(), new char[]{',', (char) 1548, ' '});
            ArrayList arrayList = new ArrayList();
            for (String str : (Iterable<String>) aVarW) {
                Integer numParseDigitsToInt = ActivityEditorScreen.parseDigitsToInt(str);
                if (numParseDigitsToInt != null) {
                    arrayList.add(numParseDigitsToInt);
                }
            }
            // Only a day above 28 can be missing from a month, so "15, 30" returns true and "1,
            // 28" returns false; an empty list also returns false.
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    if (((Number) it.next()).intValue() > 28) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public final int getOrdinal2() {
        return ((Number) this.defaultDateState.getValue()).intValue();
    }

    public final boolean isReminderPending() {
        return isEnabled() && ((Boolean) this.planFlag.getValue()).booleanValue() && !isEnabled2();
    }

    public final String getSummaryText() {
        return (String) this.hiddenText.getValue();
    }

    public final void setRecurrence(Period2 period2, boolean z) {
        // Returns early when nothing changes, so setEndText is not called again.
        if (period2 == getRepeatUnit() && z == isChecked()) {
            return;
        }
        boolean zIsChecked = isChecked();
        this.countMode.setValue(period2);
        this.amountText.setValue(Boolean.valueOf(z));
        // Turning the flag on while the parsed interval is 1 or less (an unparsable one counts as
        // 1) sets "2"; turning it off sets "1".
        if (z && !zIsChecked) {
            Integer numParseDigitsToInt = ActivityEditorScreen.parseDigitsToInt(getInterval());
            if ((numParseDigitsToInt != null ? numParseDigitsToInt.intValue() : 1) <= 1) {
                setEndText("2");
            }
        }
        if (!z && zIsChecked) {
            setEndText("1");
        }
        // Switching to WEEKLY with no days chosen seeds the set with the weekday of the current
        // date, so a weekly schedule does not start with no days.
        if (period2 == Period2.WEEKLY && getDays2().isEmpty()) {
            setHolidays(ActivityRules.setOf(getDate().getDayOfWeek()));
        }
    }

    public final LocalDate getLocalDate() {
        return getDate();
    }

    public final boolean isAutoSkip() {
        return ((Boolean) this.autoSkip.getValue()).booleanValue();
    }

    public final void setStatusAndLabel(MeasureKind measureKind, String str) {
        setPeriod(measureKind);
        setDescription(str);
    }

    public final LocalDate getDate() {
        return (LocalDate) this.appointmentDate.getValue();
    }

    public final LocalDate getEndDate3() {
        return (LocalDate) this.endDate2.getValue();
    }

    public final void setCompletion(MeasureKind measureKind, boolean z) {
        // Returns early when neither the measure nor the flag changes.
        if (getMeasure() == measureKind && isReminderEnabled() == z) {
            return;
        }
        setPeriod(measureKind);
        this.completed.setValue(Boolean.valueOf(z));
        // Any measure other than DONE also clears dayTimesState.
        if (measureKind != MeasureKind.DONE) {
            this.dayTimesState.setValue(Boolean.FALSE);
        }
    }

    public final LocalTime getTime3() {
        return (LocalTime) this.activeFlag.getValue();
    }

    public final Reminder getReminder() {
        return (Reminder) this.nightState.getValue();
    }

    public final void setIntervalOf(ActivityPeriod activityPeriod, int i) {
        // Clears the cached schedule because the period and count below change what buildSchedule
        // would return.
        this.cachedSchedule = null;
        this.dateValue.setValue(activityPeriod);
        setEndText(String.valueOf(i));
        ActivityPeriod activityPeriod2 = ActivityPeriod.EVERY_DAY;
        // True only for EVERY_DAY with a count other than 1: (EVERY_DAY, 3) gives true and
        // (EVERY_DAY, 1) gives false.
        this.amountText.setValue(Boolean.valueOf(activityPeriod == activityPeriod2 && i != 1));
        if (i == 1 || activityPeriod != activityPeriod2) {
            this.dayTimesState.setValue(Boolean.FALSE);
        }
    }
}
