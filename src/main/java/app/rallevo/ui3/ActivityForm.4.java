package app.rallevo.ui3;

import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.Schedule;
import app.rallevo.core.Target;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyLists;
import collections.ListOps;
import dates.Descriptors;
import errors.IllegalEnumException;
import kotlin.sequences.Sequence;
import sequences.SequenceSource;
import sequences.SequenceUtils;
import snapshot.AmountMap;
import snapshot.ItemList;
import state.LazyValue;
import app.rallevo.support.ScheduleSupport;
import text.IntParser;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupOrder;
import app.rallevo.ui2.MeasureKind;
import ui2.PeriodUnit;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.RecordType;
import app.rallevo.ui2.WindowKind;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

// This file shows part of the class ActivityForm: the part that validates the form and
// reads some of its lazily computed fields. Members used here and declared in other parts:
//   public static final boolean isInRange(ActivityForm form, String text)
//   public static final boolean allDaysValid(ActivityForm form)
//   public static final boolean hasOccurrence(ActivityForm form, LocalDate from, LocalDate to)
//   public static boolean isMultiDay(ContactForm slot)
//   public final String getTitle4()
//   public final boolean isReminderEnabled()
//   public final Period2 getRepeatUnit()
//   public final RepeatUnit getRecurrenceMode()
//   public final ViewMode getEndType()
//   public final LocalDate getEndDate()
//   public final LocalDate getStartDate()
//   public final String getDuration()
//   public final LocalDate getUntilDate()
//   public final LocalTime getReminderTime()
//   public final LocalDate getCompletionDate()
//   public final String getCountText()
//   public final Config buildConfig()
//   public final boolean hasSchedule()
//   public final Target createTarget(ContactForm slot, LocalizedStrings strings, boolean flag)
//   public final boolean isConfigValid()
//   public final String getInterval()
//   public final boolean isLimited()
//   public final boolean isImportant()
//   public final boolean canStartAutomatically()
//   public final MeasureKind getStatus()
//   public final String getCategory()
//   public final ActivityType getMode3()
//   public final String getNotes2()
//   public final Schedule buildSchedule(LocalDate anchor)
//   public final Set getDays2()
//   public final LocalDate getFilterFrom()
//   public final boolean isFixedMode()
//   public final List buildImports(DayContext day)
//   public final WindowKind getDirection()
//   public final boolean isAbstained()
//   public final List computePreviewObligations()
//   public final boolean isEnabled2()
//   public final Config buildConfig(LocalizedStrings strings)
//   public final String getTitle3()
//   public final LocalDate getEndDate2()
//   public final Schedule buildSchedule(Integer count)
//   public final int getOrdinal2()
//   public final boolean isAutoSkip()
//   public final LocalDate getDate()
//   public final LocalDate getEndDate3()
//   public final ContactForm getReminder()
public final class ActivityForm {
    public RecordType pendingOption;
    public final LocalDate startDate;
    public final boolean enabled;
    public DayContext source;
    public final Config config;
    public final LazyValue monitorType;
    public final LazyValue durationUnit;
    public final LazyValue monitorMax;
    public final LazyValue monitorLimit;
    public final LazyValue bindingMode;
    public final LazyValue measure;
    public final LazyValue draftBody;
    public final LazyValue defaultDateState;
    public final LazyValue countModeState;
    public final LazyValue maxState;
    public final LazyValue alertTag;
    public final LazyValue alertLevel;
    public final LazyValue durationText;
    public final LazyValue allowFuture;
    public final LazyValue defaultInterval;
    public final LazyValue done;
    public final LazyValue description2;
    public final ItemList entries;
    public final ContactForm baseSlot;
    public final ItemList categoriesState;
    public final LazyValue countText;
    public final LazyValue completionTime;
    public final LazyValue amount;
    public final LazyValue amountValue;
    public final LazyValue deadlineState;
    public final LazyValue durationState;
    public final LazyValue fixedTime;
    public final LazyValue minimumText;
    public final LazyValue planRule;
    public final LazyValue endDate;
    public final LazyValue dateValue;
    public final LazyValue goalRange;
    public final LazyValue afterState;
    public final LazyValue reminderEnabled;
    public final LazyValue extra;
    public final LazyValue description;
    public final LazyValue planNote;
    public final LazyValue location;
    public final LazyValue occurrences;
    public final LazyValue allDayState;
    public final LazyValue endOffsetState;
    public final LazyValue durationMinutes;
    public final LazyValue enabledFlag2;
    public final LazyValue dayList;
    public final LazyValue lowerText;
    public final LazyValue endTime;
    public final LazyValue frequency;
    public final LazyValue planFlag;
    public final AmountMap dayMapState;
    public final LazyValue scheduleKind;
    public final LazyValue kind;
    public final LazyValue kindTag;
    public final LazyValue cutoffState;
    public final LazyValue context;
    public final LazyValue hiddenText;
    public final LazyValue alarmOffset;
    public final ItemList activityTags;
    public final AmountMap amountInputs;
    public final LazyValue excludedDaysState;
    public final LazyValue makeupPolicy;
    public LocalDate anchorDate;

    // Adds a weekly slot when a fixed, non-important activity has no multi-day slot yet.
    public final void ensureFixedSlot() {
        if (getMode3() == ActivityType.FIXED && !isImportant()) {
            ItemList list = categoriesState;
            if (!list.isEmpty()) {
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    // An empty list skips the scan and always gets the weekly slot. One existing
                    // multi-day slot is enough to skip the add.
                    if (isMultiDay((ContactForm) iterator.next())) {
                        return;
                    }
                }
            }
            list.add(new ContactForm(ActivityViews.newUuid(), PeriodUnit.WEEK, 1, "", false, 48));
        }
    }

    public final MakeupOrder getMakeupOrder() {
        return (MakeupOrder) makeupPolicy.getValue();
    }

    public final List buildDayDates() {
        // Returns empty when the cutoff lies before getFilterFrom() or after startDate.
        if (getCutoffDate().compareTo(getFilterFrom()) < 0 || getCutoffDate().compareTo(startDate) > 0) {
            return EmptyLists.INSTANCE;
        } else {
            LocalDate from = getFilterFrom();
            LocalDate to = getCutoffDate();
            // Spans of more than 1000 days give an empty list rather than a long one.
            if (Descriptors.daysBetween(from, to) > 1000) {
                return EmptyLists.INSTANCE;
            } else {
                from = getFilterFrom();
                to = getCutoffDate();
                Sequence range = Descriptors.dateRange(from, to);
                CollectionSetter advance = new CollectionSetter(this, 27);
                SequenceSource seq = new SequenceSource(range, true, advance);
                return SequenceUtils.toList(seq);
            }
        }
    }

    public final List resolveSlots() {
        ActivityType mode = this.getMode3();
        ActivityType flexible = ActivityType.FLEXIBLE;
        ItemList slots = categoriesState;
        // In FLEXIBLE mode baseSlot comes first, followed by the listed slots. Other modes return
        // only the current record's items.
        return mode == flexible ? CollectionUtils.plus(ActivityViews.singletonOf(baseSlot), slots) : slots.currentRecord().items;
    }

    public final Set getExcludedDays() {
        return (Set) excludedDaysState.getValue();
    }

    public final boolean isObligationsValid(DayContext today) {
        // A counted measure without a unit fails before any obligation is read.
        if (this.getStatus() == MeasureKind.QTY && IntParser.isBlank(getNotes2())) {
            return false;
        }
        ItemList obligations = this.activityTags;
        if (!obligations.isEmpty()) {
            ListIterator iterator = obligations.listIterator();
            while (iterator.hasNext()) {
                Obligation obligation = (Obligation) iterator.next();
                LocalDate date = obligation.date;
                // An obligation dated after startDate makes the whole form invalid. An undated one
                // skips this check.
                if (date != null && date.compareTo(this.startDate) > 0) {
                    return false;
                }
                AmountMap inputs = this.amountInputs;
                String id = obligation.id;
                String raw = (String) inputs.get(id);
                Double parsed;
                double amount;
                if (raw != null && (parsed = ActivityEditorScreen.parseLocalizedNumber(raw)) != null) {
                    amount = parsed;
                } else {
                    amount = obligation.required;
                }
                // A zero amount is still accepted for derived obligations or ones with changes.
                if (!ActivityScreensKt.isValidAmount(this.getStatus(), amount, true, false, 8)
                        && (amount != 0.0 || !obligation.sourceDerived && obligation.changes.isEmpty())) {
                    return false;
                }
                // Non-empty input that does not parse was replaced by the required amount for the
                // check above, but it is rejected here anyway.
                String text = (String) inputs.get(id);
                if (text != null && ActivityEditorScreen.parseLocalizedNumber(text) == null) {
                    return false;
                }
            }
        }

        // Fixed mode needs today and at least one import, so a null today always fails. Auto-start
        // needs a non-null preview. Otherwise at least one obligation must exist, so an empty list
        // only passes in the first two modes.
        if (this.isFixedMode()) {
            return today != null && !this.buildImports(today).isEmpty();
        } else if (this.canStartAutomatically()) {
            return this.computePreviewObligations() != null;
        } else {
            return !obligations.isEmpty();
        }
    }

    /**
     * Returns the message of the first failing check, or null when the form is valid. The order of
     * checks decides which message the user sees. Most messages have an Arabic variant chosen by
     * s.isArabic().
     */
    public final String validate(LocalizedStrings s, DayContext today) {
        LocalDate effectiveEnd = this.getUntilDate();
        // The until date only applies to fixed, TIMED and MONITOR modes. For the rest it is
        // dropped, so the end-before-start check and later range checks see no end.
        if (!PlanHelpers.isFixed(this.getMode3()) && this.getMode3() != ActivityType.TIMED && this.getMode3() != ActivityType.MONITOR) {
            effectiveEnd = null;
        }

        if (effectiveEnd != null && effectiveEnd.compareTo(this.getStartDate()) < 0) {
            return s.getEndBeforeStartMessage();
        }

        // Counted measures in these four modes need a non-blank unit.
        if (ListOps.asList(ActivityType.FIXED, ActivityType.FLEXIBLE, ActivityType.GOAL, ActivityType.MAKEUP).contains(this.getMode3()) && this.getStatus() == MeasureKind.QTY && IntParser.isBlank(this.getNotes2())) {
            return s.isArabic() ? "\u062d\u062f\u062f \u0648\u062d\u062f\u0629 \u0627\u0644\u0642\u064a\u0627\u0633." : "Specify the measurement unit.";
        }

        if (this.getMode3() == ActivityType.FIXED || this.getMode3() == ActivityType.TIMED) {
            Integer interval = ActivityEditorScreen.parseDigitsToInt(this.getInterval());
            if (interval == null) {
                return s.isArabic() ? "\u062d\u062f\u062f \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u0627\u0644\u062d\u064a\u0646." : "Choose a valid recurrence and days.";
            }

            int intervalValue = interval;
            // The interval must lie in 1..36525. DAYS recurrence also needs at least one chosen
            // day, and MONTHLY needs allDaysValid.
            if (1 > intervalValue || intervalValue >= 36526 || this.getRecurrenceMode() == RepeatUnit.DAYS && this.getDays2().isEmpty() || this.getRecurrenceMode() == RepeatUnit.MONTHLY && !allDaysValid(this)) {
                return s.isArabic() ? "\u062d\u062f\u062f \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u0627\u0644\u062d\u064a\u0646." : "Choose a valid recurrence and days.";
            }

            Schedule schedule = this.buildSchedule(this.getStartDate());
            // A config holding only the schedule is asked whether any occurrence lies between the
            // start and effectiveEnd. A null end is passed as is.
            if (!ScheduleSupport.isInRange(new Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093), this.getStartDate(), effectiveEnd)) {
                return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u062a\u0646\u0641\u064a\u0630 \u0636\u0645\u0646 \u0627\u0644\u0641\u062a\u0631\u0629." : "No occurrence falls in the period.";
            }
        }

        // The switch is on the enum's ordinal, so cases 0 to 7 depend on ActivityType's
        // declaration order. Reordering or inserting a constant silently remaps the checks, and
        // any ordinal above 7 reaches the default and throws.
        switch (this.getMode3().ordinal()) {
            case 0: {
                // The deadline check only runs when the built config has a deadline. deadlineState
                // must then hold a non-null true, and the config must also be valid.
                if (ScheduleSupport.hasDeadline(this.buildConfig()) && (!((Boolean) this.deadlineState.getValue()) || !this.isConfigValid())) {
                    return s.isArabic() ? "\u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0648\u0645\u062f\u062a\u0647 \u0642\u0628\u0644 \u0622\u062e\u0631 \u0623\u062c\u0644." : "Planned work and its duration must fit before the deadline.";
                }

                // A blank count is allowed. A filled one must parse to a positive integer, so "0"
                // is rejected.
                if (!IntParser.isBlank(this.getCountText())) {
                    Integer count = ActivityEditorScreen.parseDigitsToInt(this.getCountText());
                    if (count == null || count <= 0) {
                        return s.getInvalidAmountMessage();
                    }
                }

                LocalDate completionDate = this.getCompletionDate();
                // This compares the date alone against startDate. The time check below only runs
                // when today and a completion time are both set.
                if (completionDate != null && completionDate.compareTo(this.startDate) > 0) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u0633\u062c\u064a\u0644 \u0625\u0646\u062c\u0627\u0632 \u0641\u064a \u0627\u0644\u0645\u0633\u062a\u0642\u0628\u0644." : "Completion cannot be in the future.";
                }

                if (today != null) {
                    LocalDate completedOn = this.getCompletionDate();
                    boolean inFuture = false;
                    if (completedOn != null) {
                        LocalTime time = (LocalTime) this.completionTime.getValue();
                        // The check is strict, so a completion exactly at today.now is accepted.
                        inFuture = time != null && completedOn.atTime(time).compareTo(today.now) > 0;
                    }

                    if (inFuture) {
                        return s.isArabic() ? "\u0648\u0642\u062a \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0641\u064a \u0627\u0644\u0645\u0633\u062a\u0642\u0628\u0644." : "Completion time cannot be in the future.";
                    }
                }
                break;
            }

            case 1: {
                Integer duration = ActivityEditorScreen.parseDigitsToInt(this.getDuration());
                if (duration != null) {
                    int durationValue = duration;
                    // The upper bound depends on isEnabled2(): 366, or 527040, which is 366 × 24 ×
                    // 60. A blank or non-digit duration falls through to the duration message.
                    if (1 <= durationValue && durationValue <= (this.isEnabled2() ? 366 : 527040)) {
                        if (this.getRepeatUnit() != Period2.NONE) {
                            Integer interval = ActivityEditorScreen.parseDigitsToInt(this.getInterval());
                            if (interval != null) {
                                int intervalValue = interval;
                                if (1 <= intervalValue && intervalValue < 36526 && (this.getRepeatUnit() != Period2.WEEKLY || !this.getDays2().isEmpty())) {
                                    Period2 repeatUnit = this.getRepeatUnit();
                                    Period2 monthly = Period2.MONTHLY;
                                    // Monthly with ordinal 0 must pass allDaysValid. Other monthly
                                    // ordinals go on to the ordinal check below.
                                    if (repeatUnit != monthly || this.getOrdinal2() != 0 || allDaysValid(this)) {
                                        // Allowed ordinals are 0, -1 and 1 to 5. For example, 6 or
                                        // -2 is rejected.
                                        if (this.getRepeatUnit() == monthly && !ListOps.asList(0, -1, 1, 2, 3, 4, 5).contains(this.getOrdinal2())) {
                                            return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u062a\u0631\u062a\u064a\u0628 \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u0634\u0647\u0631\u064a." : "Check monthly weekday ordinal.";
                                        }

                                        Integer count;
                                        if (this.getEndType() == ViewMode.COUNT) {
                                            count = ActivityEditorScreen.parseDigitsToInt(this.getTitle4());
                                            if (count == null) {
                                                return s.isArabic() ? "\u062d\u062f\u062f \u0639\u062f\u062f \u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f." : "Set the number of occurrences.";
                                            }

                                            int countValue = count;
                                            // Counts outside 1..10000 are treated like a missing
                                            // count and get the same message.
                                            if (1 > countValue || countValue >= 10001) {
                                                count = null;
                                            }

                                            if (count == null) {
                                                return s.isArabic() ? "\u062d\u062f\u062f \u0639\u062f\u062f \u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f." : "Set the number of occurrences.";
                                            }
                                        } else {
                                            count = null;
                                        }

                                        // A missing end date reports end-before-start, the same as
                                        // an end earlier than getDate().
                                        if (this.getEndType() == ViewMode.DATE) {
                                            if (this.getEndDate2() == null) {
                                                return s.getEndBeforeStartMessage();
                                            }

                                            LocalDate until = this.getEndDate2();
                                            if (until.compareTo(this.getDate()) < 0) {
                                                return s.getEndBeforeStartMessage();
                                            }
                                        }

                                        // count stays null unless the end type is COUNT.
                                        Schedule schedule = this.buildSchedule(count);
                                        // getEndDate2() may be null here when the end type is not
                                        // DATE.
                                        if (!ScheduleSupport.isInRange(new Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093), this.getDate(), this.getEndDate2())) {
                                            return s.isArabic() ? "\u0644\u0627 \u062a\u0648\u062c\u062f \u0648\u0627\u0642\u0639\u0629 \u0641\u064a \u0641\u062a\u0631\u0629 \u0627\u0644\u062a\u0643\u0631\u0627\u0631." : "No occurrence falls in the recurrence period.";
                                        }
                                        break;
                                    }
                                }
                            }
                            // Every failed recurrence condition above (interval, weekly days,
                            // monthly days) ends here with one shared message. Only the ordinal,
                            // count and end-date checks return their own messages.
                            return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0646\u0645\u0637 \u0627\u0644\u062a\u0643\u0631\u0627\u0631." : "Check the recurrence pattern.";
                        }
                        // With no repeat unit, all recurrence checks are skipped once the duration
                        // is valid.
                        break;
                    }
                }
                return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0645\u062f\u0629 \u0627\u0644\u0645\u0648\u0639\u062f." : "Check appointment duration.";
            }

            case 2:
            case 3: {
                // The amount check only runs in FIXED mode and is skipped for DONE measures or
                // when a reminder is enabled.
                if (this.getMode3() == ActivityType.FIXED && this.getStatus() != MeasureKind.DONE && !this.isReminderEnabled() && !isInRange(this, this.getTitle3())) {
                    return s.getInvalidAmountMessage();
                }

                List slots = this.resolveSlots();
                ArrayList targets = new ArrayList<>(CollectionUtils2.collectionSizeHint(slots, 10));
                for (Object item : slots) {
                    ContactForm slot = (ContactForm) item;
                    Target target = this.createTarget(slot, s, false);
                    // One slot that yields no target rejects the whole form.
                    if (target == null) {
                        return s.getInvalidAmountMessage();
                    }

                    targets.add(target);
                }

                // Two slots whose targets share a period unit are rejected.
                if (!PlanHelpers.hasUniqueUnits(targets)) {
                    return s.isArabic() ? "\u0644\u0627 \u062a\u0643\u0631\u0631 \u0627\u0644\u0641\u062a\u0631\u0629 \u0646\u0641\u0633\u0647\u0627." : "Do not duplicate the same period.";
                }

                MeasurementSpec measurementSpec = new MeasurementSpec(this.getStatus(), this.getNotes2());
                Double parsed;
                double goal;
                // The goal is parsed from getTitle3() only for a non-DONE measure without a
                // reminder outside FLEXIBLE mode. Otherwise, or when parsing fails, it is 1.0.
                if (this.getStatus() != MeasureKind.DONE && !this.isReminderEnabled() && this.getMode3() != ActivityType.FLEXIBLE && (parsed = ActivityEditorScreen.parseLocalizedNumber(this.getTitle3())) != null) {
                    goal = parsed;
                } else {
                    goal = 1.0;
                }

                boolean important = this.isImportant();
                boolean reminder = this.isReminderEnabled();
                PeriodicSpec periodicSpec = new PeriodicSpec(goal, targets, important, reminder, 8);
                if (!ScheduleSupport.isWithinLimits(new Config(measurementSpec, null, null, null, null, periodicSpec, null, null, null, null, null, null, 4062), this.getMode3(), this.getStartDate(), effectiveEnd)) {
                    return s.isArabic() ? "\u062d\u062f\u062f \u0647\u062f\u0641\u064b\u0627 \u0645\u0645\u0643\u0646\u064b\u0627 \u0648\u0641\u0642 \u0646\u0648\u0639 \u0627\u0644\u0642\u064a\u0627\u0633 \u0648\u0627\u0644\u062c\u062f\u0648\u0644." : "Choose a feasible goal for the measurement and schedule.";
                }
                break;
            }

            case 4: {
                if (!isInRange(this, this.getCategory())) {
                    return s.getInvalidAmountMessage();
                }

                // A null deadline skips this check. The occurrence check below then gets a null
                // end.
                LocalDate deadline = this.getEndDate();
                if (deadline != null && deadline.compareTo(this.getStartDate()) < 0) {
                    return s.getEndBeforeStartMessage();
                }

                ContactForm reminderSlot = this.getReminder();
                if (reminderSlot != null && this.createTarget(reminderSlot, s, false) == null) {
                    return s.getInvalidAmountMessage();
                }

                // A schedule needs at least one chosen day before occurrences are searched.
                if (this.hasSchedule() && this.getDays2().isEmpty()) {
                    return s.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644", "Pick at least one day");
                }

                if (this.hasSchedule() && !hasOccurrence(this, this.getStartDate(), this.getEndDate())) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u0639\u0645\u0644 \u0628\u064a\u0646 \u0627\u0644\u0628\u062f\u0627\u064a\u0629 \u0648\u0627\u0644\u0623\u062c\u0644." : "No workday falls between the start and deadline.";
                }
                break;
            }

            case 5:
                // Objects.equals also treats two null times as equal, so an unset start and end
                // are rejected too.
                if (this.getDirection() == WindowKind.WINDOW && Objects.equals((LocalTime) this.endTime.getValue(), this.getReminderTime())) {
                    return s.isArabic() ? "\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0646\u0627\u0641\u0630\u0629 \u0648\u0646\u0647\u0627\u064a\u062a\u0647\u0627 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u062a\u062a\u0637\u0627\u0628\u0642\u0627." : "The time window must have a different start and end.";
                }
                break;

            case 6: {
                if (!this.isObligationsValid(today)) {
                    return s.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a", "Enter a valid period or number of obligations");
                }

                if (this.isAutoSkip() && !isInRange(this, (String) this.hiddenText.getValue())) {
                    return s.getInvalidAmountMessage();
                }

                LocalDate deadline = this.getEndDate();
                // For this mode the deadline is compared with getEndDate3(), not the start date.
                if (deadline != null && deadline.compareTo(this.getEndDate3()) < 0) {
                    return s.getEndBeforeStartMessage();
                }

                if (this.isLimited() && this.getDays2().isEmpty()) {
                    return s.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644", "Pick at least one day");
                }

                // Occurrences are searched between getEndDate3() and the deadline.
                if (this.isLimited() && !hasOccurrence(this, this.getEndDate3(), this.getEndDate())) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u0642\u0636\u0627\u0621 \u0628\u064a\u0646 \u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u062e\u0637\u0629 \u0648\u0627\u0644\u0623\u062c\u0644." : "No settlement day falls between plan start and deadline.";
                }
                break;
            }

            case 7:
                if (this.buildConfig(s) == null) {
                    return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0648\u062d\u062f\u0629 \u0627\u0644\u0642\u064a\u0627\u0633 \u0648\u0627\u0644\u062d\u062f\u0648\u062f \u0648\u0623\u064a\u0627\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644." : "Check the measurement, limits and recording days.";
                }

                // Only abstained activities need a recording day. Non-fixed, non-timed,
                // non-monitor modes pass a null end.
                if (this.isAbstained() && !hasOccurrence(this, this.getStartDate(), effectiveEnd)) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u062a\u0633\u062c\u064a\u0644 \u0636\u0645\u0646 \u0627\u0644\u0641\u062a\u0631\u0629." : "No recording day falls in the period.";
                }
                break;

            default:
                throw new IllegalEnumException();
        }

        return null;
    }

    public final LocalDate getCutoffDate() {
        return (LocalDate) cutoffState.getValue();
    }

    public final boolean isAlarmOffsetSet() {
        // The lazy value must hold a non-null Boolean, since it is unboxed here.
        return ((Boolean) alarmOffset.getValue()).booleanValue();
    }
}
