package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AppointmentPlan;
import app.rallevo.core.AppointmentSpec;
import app.rallevo.core.Config;
import app.rallevo.core.Draft;
import app.rallevo.core.GoalLink;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.GoalSpec;
import app.rallevo.core.MakeupPlan;
import app.rallevo.core.MakeupSpec;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.PlanRate;
import app.rallevo.core.Reminder;
import app.rallevo.core.Schedule;
import app.rallevo.core.Target;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskSpec;
import app.rallevo.core.TaskStep;
import app.rallevo.core.TimingSpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.Freq;
import model.GoalRules;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupOrder;
import app.rallevo.ui2.MeasureKind;
import model.NumberInput;
import model.PendingEdit;
import app.rallevo.ui2.PlanHelpers;
import model.Priority;
import app.rallevo.ui2.Quality;
import model.RateUnit;
import model.TargetPeriod;
import app.rallevo.ui2.WindowKind;
import app.rallevo.support.ScheduleSupport;

// Form state of the activity editor: turns the entered fields into a validated Draft.
public final class ActivityForm {
    public PendingEdit pendingEdit;
    public final Activity activity;
    public final LocalDate today;
    public final boolean readOnly;
    public DayContext source;
    public Activity editedActivity;
    public final Config baseConfig;
    public String draftId;
    public final D.m0_2 locationState;
    public final D.m0_2 descriptionState;
    public final D.m0_2 importantState;
    public final D.m0_2 categoryState;
    public final D.m0_2 doneState;
    public final D.m0_2 colorState;
    public final D.m0_2 iconState;
    public final D.m0_2 typeState;
    public final D.m0_2 measureState;
    public final D.m0_2 maxAmountText;
    public final D.m0_2 maxEnabledState;
    public final D.m0_2 unitState;
    public final D.m0_2 amountState;
    public final D.m0_2 startDateState;
    public final D.m0_2 untilDateState;
    public final D.m0_2 repeatModeState;
    public final D.m0_2 repeatDaysState;
    public final D.m0_2 monthDaysState;
    public final D.m0_2 lastDayState;
    public final D.m0_2 reminderEnabledState;
    public final D.m0_2 reminderTimeState;
    public final D.m0_2 reminderAtTimeState;
    public final D.m0_2 persistentReminderState;
    public final D.m0_2 countOnlyState;
    public final D.m0_2 intervalText;
    public final D.m0_2 strictPaceState;
    public final D.m0_2 repeatUnitState;
    public final D.m0_2 repeatEndState;
    public final D.m0_2 repeatCountText;
    public final D.m0_2 weekOrdinalState;
    public final N.w_2 reminderTimes;
    public final TargetRow baseTarget;
    public final N.w_2 targetRows;
    public final D.m0_2 deadlineDateState;
    public final D.m0_2 plannedDateState;
    public final D.m0_2 deadlineTimeState;
    public final D.m0_2 workDateState;
    public final D.m0_2 splitState;
    public final D.m0_2 priorityState;
    public final N.w_2 steps;
    public final D.m0_2 workTimeState;
    public final D.m0_2 countText;
    public final D.m0_2 appointmentDateState;
    public final D.m0_2 appointmentTimeState;
    public final D.m0_2 appointmentUntilState;
    public final D.m0_2 durationText;
    public final D.m0_2 allDayState;
    public final D.m0_2 remoteState;
    public final D.m0_2 timingEnabledState;
    public final D.m0_2 zoneText;
    public final D.m0_2 usesZoneState;
    public final D.m0_2 timedReminderState;
    public final D.m0_2 appointmentInputError;
    public final D.m0_2 startMinuteText;
    public final D.m0_2 windowKindState;
    public final D.m0_2 anchorTimeState;
    public final D.m0_2 reminderOffsetsText;
    public final D.m0_2 bufferBeforeText;
    public final D.m0_2 bufferAfterText;
    public final D.m0_2 hostText;
    public final D.m0_2 addressText;
    public final D.m0_2 linkText;
    public final D.m0_2 confirmState;
    public final D.m0_2 placeText;
    public final D.m0_2 goalAmountText;
    public final D.m0_2 goalBaseEnabledState;
    public final D.m0_2 goalEndState;
    public final D.m0_2 goalBaseText;
    public final N.w_2 milestoneRows;
    public final N.z_2 goalLinks;
    public final D.m0_2 autoPlanState;
    public final D.m0_2 paceState;
    public final D.m0_2 goalDaysState;
    public final D.m0_2 rateTargetState;
    public final D.m0_2 repeatReminderText;
    public final D.m0_2 endMinuteText;
    public final D.m0_2 windowEndState;
    public final D.m0_2 qualityState;
    public final D.m0_2 cutoffTimeState;
    public final D.m0_2 percentText;
    public final D.m0_2 strictWindowState;
    public final D.m0_2 dayTimesEnabledState;
    public final N.z_2 dayTimes;
    public final D.m0_2 reminderLeadText;
    public final D.m0_2 timingDaysState;
    public final D.m0_2 makeupDateState;
    public final D.m0_2 makeupStartState;
    public final D.m0_2 makeupOrderState;
    public final D.m0_2 rateEnabledState;
    public final N.w_2 existingObligations;
    public final N.z_2 obligationInputs;
    public final D.m0_2 rateUnitState;
    public final D.m0_2 rateText;
    public final D.m0_2 makeupEndState;
    public final D.m0_2 keepRateState;
    public final D.m0_2 limitDaysState;
    public final D.m0_2 limitEndState;
    public Object lastResult;
    public LocalDate lastCheckedDate;
    public Schedule cachedSchedule;

    /**
     * Validates the form for the current type and returns a Draft, or null after recording why it
     * failed. A non-null context also becomes the stored source for later calls.
     */
    public final Draft buildDraft(LocalizedStrings strings, DayContext context) {
        // The caller's context is kept separately because source may already hold an earlier
        // context. The makeup branch uses the given context when present and falls back to the
        // stored source when this call passes null.
        DayContext givenContext = context;
        if (context != null) {
            source = context;
        }
        // The error is cleared first so a successful build leaves no stale message. Every failure
        // below sets exactly one error, or defers to showRecurrenceHint or parseNumber, and
        // returns null.
        setError(null);
        if (z2.m_2.M(getTitle())) {
            setError(strings.chooseLocalized("\u0623\u062f\u062e\u0644 \u0639\u0646\u0648\u0627\u0646\u064b\u0627 \u0644\u0644\u0646\u0634\u0627\u0637",
                    "Enter a title"));
            return null;
        }
        Activity edited = this.editedActivity;
        D.m0_2 done = this.doneState;
        D.m0_2 important = this.importantState;
        D.m0_2 description = this.descriptionState;
        D.m0_2 location = this.locationState;
        LocalDate today = this.today;
        // Fast path for an edit that leaves the settings untouched. Only title, location,
        // description, importance and done come from the form. Type, declared start, end date,
        // obligations and details stay those of the edited activity, and the config is the one in
        // force today. None of the type-specific validation below runs. The title check above
        // still applies.
        if (edited != null && hasUnchangedSettings()) {
            String id = draftId;
            ActivityType editedType = edited.getType();
            String title = z2.m_2.c0(getTitle()).toString();
            String locationText = (String) location.getValue();
            String descriptionText = (String) description.getValue();
            boolean isImportant = (Boolean) important.getValue();
            LocalDate start = edited.getDeclaredStart();
            LocalDate end = edited.getEndDate();
            Config editedConfig = ActivityPlanKt.configOn(edited, today);
            List editedObligations = edited.getObligations();
            TaskDetails editedDetails = edited.getDetails();
            String detailText = getDetailText();
            boolean isDone = (Boolean) done.getValue();
            return new Draft(id, editedType, title, locationText, descriptionText, isImportant, start, end,
                    editedConfig, editedObligations, 0.0, null, null, editedDetails, detailText, null, edited, isDone,
                    80896);
        }
        String validationError = findValidationError(strings, context);
        if (validationError != null) {
            setError(validationError);
            return null;
        }
        // Reminder times are compared only for recurring or MONITOR types with an enabled,
        // permitted reminder. The main time must not reappear among the extra times.
        if (isReminderEnabled() && canRemind() && (PlanHelpers.isRecurring(getType()) || getType() == ActivityType.MONITOR)) {
            LocalTime reminderTime = getReminderTime();
            N.w_2 times = reminderTimes;
            if (times.contains(reminderTime) || e2.m_2.t2(times).size() != times.size()) {
                setError(strings.isArabic()
                        ? "\u0623\u0648\u0642\u0627\u062a \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0645\u0643\u0631\u0631\u0629\u061b \u0627\u062e\u062a\u0631 \u0623\u0648\u0642\u0627\u062a\u064b\u0627 \u0645\u062e\u062a\u0644\u0641\u0629."
                        : "Reminder times must be distinct.");
                return null;
            }
        }
        // An empty day set in DAYS mode is rejected only for FIXED and TIMED.
        if (getRecurrenceMode() == ActivityPeriod.DAYS && getDays().isEmpty()
                && (getType() == ActivityType.FIXED || getType() == ActivityType.TIMED)) {
            setError(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                    "Pick at least one day"));
            return null;
        }
        // Recurrence gate for FIXED and TIMED only. The interval must parse to 1 through 36525.
        // Non-monthly modes pass once it does. Monthly mode also needs each kept month-day part in
        // 1 through 31, or no kept part together with the last-day flag. Every failure gives the
        // same interval-and-days message.
        recurrenceCheck: {
            if (e2.n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED}).contains(getType())) {
                Number interval = NumberInput.parseDigitsToInt(getIntervalText());
                if (interval != null) {
                    int intervalValue = interval.intValue();
                    if (1 <= intervalValue && intervalValue < 36526) {
                        if (getRecurrenceMode() != ActivityPeriod.MONTHLY) {
                            break recurrenceCheck;
                        }
                        Iterable parts = z2.m_2.W(getMonthDaysText(), new char[]{',', '\u060c', ' '});
                        ArrayList nonBlank = new ArrayList<>();
                        for (Object part : parts) {
                            if (!z2.m_2.M((String) part)) {
                                nonBlank.add(part);
                            }
                        }
                        if (!nonBlank.isEmpty()) {
                            for (String part : (ArrayList<String>) nonBlank) {
                                Number day = NumberInput.parseDigitsToInt(part);
                                if (day != null) {
                                    int dayValue = day.intValue();
                                    if (1 <= dayValue && dayValue < 32) {
                                        continue;
                                    }
                                }
                                setError(strings.isArabic()
                                        ? "\u0623\u062f\u062e\u0644 \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u062d\u064a\u062d\u0629."
                                        : "Enter a valid recurrence interval and days.");
                                return null;
                            }
                        }
                        // Second pass over the same parts. It accepts as soon as one part fails
                        // the M test; the first pass has already checked every kept part as a
                        // valid day. When every part passes M, or there are no parts, only the
                        // last-day-of-month flag can still accept.
                        List allParts = z2.m_2.W(getMonthDaysText(), new char[]{',', '\u060c', ' '});
                        allBlank: {
                            if (!allParts.isEmpty()) {
                                Iterator iterator = allParts.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break allBlank;
                                    }
                                } while (z2.m_2.M((String) iterator.next()));
                                break recurrenceCheck;
                            }
                        }
                        if (isLastDayOfMonth()) {
                            break recurrenceCheck;
                        }
                    }
                }
                setError(strings.isArabic()
                        ? "\u0623\u062f\u062e\u0644 \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u062d\u064a\u062d\u0629."
                        : "Enter a valid recurrence interval and days.");
                return null;
            }
        }
        ActivityType type = getType();
        ActivityType appointmentType = ActivityType.APPOINTMENT;
        LocalDate endDate;
        // Appointments take their end from the appointment-until field. Other types drop the until
        // date unless they recur or are TIMED or MONITOR.
        if (type == appointmentType) {
            endDate = getAppointmentUntil();
        } else {
            endDate = getUntilDate();
            if (!PlanHelpers.isRecurring(getType()) && getType() != ActivityType.TIMED && getType() != ActivityType.MONITOR) {
                endDate = null;
            }
        }
        // An end before the start fails. Appointments compare against the appointment date. An end
        // equal to the start is allowed.
        if (endDate != null && endDate.compareTo(getType() == appointmentType ? getAppointmentDate() : getStartDate()) < 0) {
            setError(strings.dateOrderError());
            return null;
        }
        // Every type except makeup passes this initial value on to the Draft. The appointment
        // branch also uses it as the offsets list when no reminder is set.
        List obligations = e2.v_2.f;
        int ordinal = getType().ordinal();
        String emptyUnit = "";
        double goalBase = 0.0;
        Activity original = activity;
        LocalDate startDate;
        Config config;
        // Branches are chosen by the ordinal of getType(), so reordering or inserting ActivityType
        // constants silently changes which branch runs. Case 0 builds a task, 1 an appointment, 2
        // and 3 the two periodic kinds, 4 a goal, 5 a timed window, 6 a makeup plan and 7 a
        // monitor. Any other ordinal reaches the default and throws.
        switch (ordinal) {
            case 0:
                {
                    if (original == null) {
                        LocalDate deadline = getDeadline();
                        if (deadline != null && deadline.compareTo(today) > 0) {
                            setError(strings.dateOrderError());
                            return null;
                        }
                    }
                    startDate = getTaskStart();
                    LocalDate plannedDate = getPlannedDate();
                    Integer count;
                    // The count is optional. Text that is present must parse to a positive number,
                    // and zero or negatives fail.
                    if (!z2.m_2.M(getCountText())) {
                        count = NumberInput.parseDigitsToInt(getCountText());
                        if (count == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        if (count.intValue() <= 0) {
                            count = null;
                        }
                        if (count == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        count = null;
                    }
                    // A planned time is kept only with a planned date, and a work time only with a
                    // work date.
                    LocalTime plannedTime = plannedDate != null ? getPlannedTime() : null;
                    LocalDate workDate = getWorkDate();
                    LocalTime workTimeValue = getWorkTime();
                    LocalTime workTime = getWorkDate() != null ? workTimeValue : null;
                    // Splitting needs both the toggle and canSplit.
                    boolean split = (Boolean) splitState.getValue() && canSplit();
                    TaskSpec spec = new TaskSpec(plannedDate, workDate, workTime, count, split);
                    Reminder reminder;
                    if (hasDueReminder() && isReminderEnabled()) {
                        LocalTime reminderTime = getReminderTime();
                        reminder = new Reminder(true, reminderTime, 0, null, false, null, null, 124);
                    } else {
                        reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                    }
                    config = new Config(null, null, plannedTime, null, reminder, null, null, null, spec, null, null, null,
                            3819);
                    LocalDateTime now = getNow();
                    // isActionable receives the original activity. Per its message, this lets an
                    // existing overdue task be saved when the planned work no longer fits before
                    // the deadline.
                    if (!ScheduleSupport.isActionable(config, original, today, now)) {
                        setError(strings.isArabic()
                                ? "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u0644\u064a \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0645\u062e\u0637\u0637 \u0623\u0648 \u0646\u0647\u0627\u064a\u062a\u0647 \u0622\u062e\u0631 \u0623\u062c\u0644 \u0625\u0644\u0627 \u0641\u064a \u062a\u062f\u0627\u0631\u0643 \u0645\u0647\u0645\u0629 \u0645\u062a\u0623\u062e\u0631\u0629 \u0628\u0627\u0644\u0641\u0639\u0644."
                                : "Planned work must fit before the deadline unless recovering an existing overdue task.");
                        return null;
                    }
                    // The reminder is checked only when one will actually be stored. If
                    // findNextReminderTime gives a time and the chosen reminder is later than it,
                    // the task fails at 372. Otherwise each (date, optional latest time) pair from
                    // the task schedule is scanned. The first pair whose date at the reminder time
                    // is after now, and whose latest time is null or not before the reminder,
                    // accepts the task. An empty or fully rejected list fails with the same
                    // message.
                    if (isReminderEnabled() && hasDueReminder()) {
                        LocalTime latest = findNextReminderTime();
                        if (latest == null || getReminderTime().compareTo(latest) <= 0) {
                            List occurrences = ScheduleSupport.dateTimePairs(getTaskConfig());
                            if (!occurrences.isEmpty()) {
                                Iterator iterator = occurrences.iterator();
                                LocalDate day;
                                LocalTime limit;
                                do {
                                    if (!iterator.hasNext()) {
                                        setError(strings.isArabic()
                                                ? "\u0627\u062e\u062a\u0631 \u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631 \u0642\u0627\u062f\u0645\u064b\u0627 \u0644\u0627 \u064a\u062a\u062c\u0627\u0648\u0632 \u0645\u0648\u0639\u062f \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0623\u0648 \u0627\u0644\u0623\u062c\u0644."
                                                : "Choose a future reminder no later than the scheduled work or deadline.");
                                        return null;
                                    }
                                    kotlin.Pair pair = (kotlin.Pair) iterator.next();
                                    day = (LocalDate) pair.component1();
                                    limit = (LocalTime) pair.component2();
                                } while (day.atTime(getReminderTime()).compareTo(getNow()) <= 0
                                        || limit != null && getReminderTime().compareTo(limit) > 0);
                                // This break leaves the switch, so reaching it means the task
                                // config is accepted.
                                break;
                            }
                        }
                        setError(strings.isArabic()
                                ? "\u0627\u062e\u062a\u0631 \u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631 \u0642\u0627\u062f\u0645\u064b\u0627 \u0644\u0627 \u064a\u062a\u062c\u0627\u0648\u0632 \u0645\u0648\u0639\u062f \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0623\u0648 \u0627\u0644\u0623\u062c\u0644."
                                : "Choose a future reminder no later than the scheduled work or deadline.");
                        return null;
                    }
                    break;
                }
            case 1:
                {
                    // For an existing series whose frequency is not ONCE, the start comes from
                    // maxComparable of the declared start and the appointment date. A new or
                    // one-off appointment starts on the appointment date.
                    if (original != null) {
                        Schedule existingSchedule = original.getConfig().getSchedule();
                        if ((existingSchedule != null ? existingSchedule.getFrequency() : null) != Freq.ONCE) {
                            startDate = (LocalDate) NumberInput.maxComparable(original.getDeclaredStart(), getAppointmentDate());
                        } else {
                            startDate = getAppointmentDate();
                        }
                    } else {
                        startDate = getAppointmentDate();
                    }
                    // Timed appointments fail on any pending input error, and on a requested zone
                    // that fails the M test. All-day appointments skip both checks.
                    if (!isAllDay()) {
                        if ((String) appointmentInputError.getValue() != null) {
                            showRecurrenceHint(this, strings);
                            return null;
                        }
                        if (usesZone()) {
                            String zone = getZone();
                            if (z2.m_2.M(zone)) {
                                showRecurrenceHint(this, strings);
                                return null;
                            }
                        }
                    }
                    Integer duration = NumberInput.parseDigitsToInt(getDurationText());
                    if (duration != null) {
                        int durationValue = duration.intValue();
                        // All-day durations are whole days from 1 to 366. Timed durations are
                        // minutes from 1 to 527040, which is 366 × 1440, so both caps equal 366
                        // days.
                        if (1 > durationValue || durationValue > (isAllDay() ? 366 : 527040)) {
                            duration = null;
                        }
                        if (duration != null) {
                            int durationAmount = duration;
                            int remind;
                            if (isReminderEnabled() && canRemind() && (!isAllDay() || isTimedReminder())) {
                                remind = 1;
                            } else {
                                remind = 0;
                            }
                            List offsets;
                            if (remind != 0) {
                                Iterable parts = z2.m_2.W((String) reminderOffsetsText.getValue(), new char[]{',', '\u060c', ' '});
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!z2.m_2.M((String) part)) {
                                        nonBlank.add(part);
                                    }
                                }
                                // Each kept offset must parse to 1 through 10080 minutes (seven
                                // days). A single bad offset fails the form rather than being
                                // dropped.
                                int capacity = e2.o_2.i2(nonBlank, 10);
                                ArrayList parsed = new ArrayList<>(capacity);
                                for (String part : (ArrayList<String>) nonBlank) {
                                    Number offset = NumberInput.parseDigitsToInt(part);
                                    if (offset != null) {
                                        int offsetValue = offset.intValue();
                                        if (1 > offsetValue || offsetValue >= 10081) {
                                            offset = null;
                                        }
                                        if (offset != null) {
                                            parsed.add(offset);
                                            continue;
                                        }
                                    }
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                offsets = e2.m_2.Q2(e2.m_2.t2(parsed));
                            } else {
                                offsets = obligations;
                            }
                            Integer repeatEvery;
                            if (remind != 0 && !z2.m_2.M(getRepeatReminderText())) {
                                repeatEvery = NumberInput.parseDigitsToInt(getRepeatReminderText());
                                if (repeatEvery == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int repeatValue = repeatEvery.intValue();
                                if (1 > repeatValue || repeatValue >= 10081) {
                                    repeatEvery = null;
                                }
                                if (repeatEvery == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                            } else {
                                repeatEvery = null;
                            }
                            // Buffers must be typed for timed appointments, including an explicit
                            // 0, and lie in 0 through 1440. All-day appointments always use 0.
                            int bufferBefore;
                            if (!isAllDay()) {
                                Integer parsedBefore = NumberInput.parseDigitsToInt((String) bufferBeforeText.getValue());
                                if (parsedBefore == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int beforeValue = parsedBefore.intValue();
                                if (beforeValue < 0 || beforeValue >= 1441) {
                                    parsedBefore = null;
                                }
                                if (parsedBefore == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                bufferBefore = parsedBefore;
                            } else {
                                bufferBefore = 0;
                            }
                            int bufferAfter;
                            if (!isAllDay()) {
                                Integer parsedAfter = NumberInput.parseDigitsToInt((String) bufferAfterText.getValue());
                                if (parsedAfter == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int afterValue = parsedAfter.intValue();
                                if (afterValue < 0 || afterValue >= 1441) {
                                    parsedAfter = null;
                                }
                                if (parsedAfter == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                bufferAfter = parsedAfter;
                            } else {
                                bufferAfter = 0;
                            }
                            // At least one source must make the appointment reminder fire.
                            // Offsets, a repeat interval, a persistent reminder or a non-zero
                            // buffer each count. With none of them the form is refused even though
                            // every field parsed.
                            if (remind != 0 && offsets.isEmpty() && repeatEvery == null && !isPersistentReminder()
                                    && bufferBefore + bufferAfter == 0) {
                                showRecurrenceHint(this, strings);
                                return null;
                            }
                            // Start and end minutes are required only when timing is enabled, each
                            // in 0 through 1439. Otherwise both are 0.
                            int startMinute;
                            if (isTimingEnabled()) {
                                Integer parsedStart = NumberInput.parseDigitsToInt(getStartMinuteText());
                                if (parsedStart == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int startValue = parsedStart.intValue();
                                if (startValue < 0 || startValue >= 1440) {
                                    parsedStart = null;
                                }
                                if (parsedStart == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                startMinute = parsedStart;
                            } else {
                                startMinute = 0;
                            }
                            int endMinute;
                            if (isTimingEnabled()) {
                                Integer parsedEnd = NumberInput.parseDigitsToInt(getEndMinuteText());
                                if (parsedEnd == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int endValue = parsedEnd.intValue();
                                if (endValue < 0 || endValue >= 1440) {
                                    parsedEnd = null;
                                }
                                if (parsedEnd == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                endMinute = parsedEnd;
                            } else {
                                endMinute = 0;
                            }
                            RepeatUnit repeatUnit = getRepeatUnit();
                            RepeatUnit noRepeat = RepeatUnit.NONE;
                            Integer repeatCount;
                            // A count end applies only when the appointment repeats, and must be 1
                            // through 10000.
                            if (repeatUnit != noRepeat && getRepeatEnd() == RepeatEnd.COUNT) {
                                repeatCount = NumberInput.parseDigitsToInt(getRepeatCountText());
                                if (repeatCount == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int countValue = repeatCount.intValue();
                                if (1 > countValue || countValue >= 10001) {
                                    repeatCount = null;
                                }
                                if (repeatCount == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                            } else {
                                repeatCount = null;
                            }
                            // A repeating appointment needs an interval of 1 through 36525, an end
                            // date when it ends by date, and at least one day when weekly.
                            if (getRepeatUnit() != noRepeat) {
                                Number interval = NumberInput.parseDigitsToInt(getIntervalText());
                                if (interval == null) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                int intervalValue = interval.intValue();
                                if (1 > intervalValue || intervalValue >= 36526 || getRepeatEnd() == RepeatEnd.DATE && endDate == null
                                        || getRepeatUnit() == RepeatUnit.WEEKLY && getDays().isEmpty()) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                            }
                            // Week ordinal 0 selects day-of-month repetition. It needs each kept
                            // part in 1 through 31, or no kept part plus the last-day flag.
                            if (getRepeatUnit() == RepeatUnit.MONTHLY && getWeekOrdinal() == 0) {
                                Iterable parts = z2.m_2.W(getMonthDaysText(), new char[]{',', '\u060c', ' '});
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!z2.m_2.M((String) part)) {
                                        nonBlank.add(part);
                                    }
                                }
                                if (nonBlank.isEmpty() && !isLastDayOfMonth()) {
                                    showRecurrenceHint(this, strings);
                                    return null;
                                }
                                if (!nonBlank.isEmpty()) {
                                    for (String part : (ArrayList<String>) nonBlank) {
                                        Number day = NumberInput.parseDigitsToInt(part);
                                        if (day != null) {
                                            int dayValue = day.intValue();
                                            if (1 <= dayValue && dayValue < 32) {
                                                continue;
                                            }
                                        }
                                        showRecurrenceHint(this, strings);
                                        return null;
                                    }
                                }
                            }
                            // A monthly ordinal outside {0, -1, 1, 2, 3, 4, 5} is rejected.
                            if (getRepeatUnit() == RepeatUnit.MONTHLY && !e2.n_2.c2(new Integer[]{0, -1, 1, 2, 3, 4, 5}).contains(getWeekOrdinal())) {
                                showRecurrenceHint(this, strings);
                                return null;
                            }
                            Schedule schedule = buildRepeatSchedule(repeatCount);
                            LocalTime time = getAppointmentTime();
                            if (isAllDay()) {
                                time = null;
                            }
                            TimingSpec timing = new TimingSpec(startMinute, endMinute, 505);
                            Reminder reminder;
                            if (isReminderEnabled() && canRemind()) {
                                LocalTime reminderTime = getReminderTime();
                                LocalTime allDayTime = isAllDay() ? reminderTime : null;
                                // The lead time falls back to 0 when y2 yields no value. The
                                // offsets after the first go to the reminder separately.
                                Integer firstOffset = (Integer) e2.m_2.y2(offsets);
                                int leadMinutes = firstOffset != null ? firstOffset.intValue() : 0;
                                List otherOffsets = e2.m_2.u2(1, offsets);
                                // An all-day appointment without a timed reminder is always stored
                                // as persistent, whatever the persistent toggle says.
                                boolean persistent = isAllDay() && !isTimedReminder() ? true : isPersistentReminder();
                                reminder = new Reminder(true, allDayTime, leadMinutes, null, persistent, repeatEvery, otherOffsets, 8);
                            } else {
                                reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                            }
                            // The stored duration is always in minutes. Two all-day days become
                            // 2880 and a 90-minute meeting stays 90.
                            int durationMinutes = durationAmount * (isAllDay() ? 1440 : 1);
                            String place = z2.m_2.c0((String) placeText.getValue()).toString();
                            boolean remote = isRemote();
                            boolean timingEnabled = isTimingEnabled();
                            String zone = getZone();
                            String trimmedZone = z2.m_2.c0(zone).toString();
                            // The zone is stored only for timed appointments and only when the c0
                            // result is non-empty. Otherwise it is null.
                            String planZone = !isAllDay() && trimmedZone.length() > 0 ? trimmedZone : null;
                            String host = z2.m_2.c0((String) hostText.getValue()).toString();
                            String address = z2.m_2.c0((String) addressText.getValue()).toString();
                            String link = z2.m_2.c0((String) linkText.getValue()).toString();
                            boolean confirm = (Boolean) confirmState.getValue();
                            AppointmentPlan plan = new AppointmentPlan(remote, timingEnabled, planZone, bufferBefore, bufferAfter, host,
                                    address, link, confirm);
                            AppointmentSpec appointment = new AppointmentSpec(durationMinutes, place, plan);
                            config = new Config(null, schedule, time, null, reminder, null, appointment, timing, null, null,
                                    null, null, 3881);
                            // Final appointment gate. The config must pass isAppointmentValid, and
                            // at most 13 offsets are allowed. The first occurrence searched from
                            // the appointment date must exist, fall in the years 1900 through
                            // 2200, and not be after the end date. Only then does break leave the
                            // switch.
                            if (ActivityRules.isAppointmentValid(config) && offsets.size() <= 13) {
                                LocalDate firstOccurrence = ActivityViews.findNextOccurrence(config.getSchedule(), getAppointmentDate(),
                                        getAppointmentDate());
                                if (firstOccurrence != null) {
                                    int year = firstOccurrence.getYear();
                                    if (1900 <= year && year < 2201 && (endDate == null || firstOccurrence.compareTo(endDate) <= 0)) {
                                        break;
                                    }
                                }
                            }
                            showRecurrenceHint(this, strings);
                            return null;
                        }
                    }
                    // Reached when the duration text does not parse or lies outside its range.
                    showRecurrenceHint(this, strings);
                    return null;
                }
            case 2:
            case 3:
                {
                    startDate = getStartDate();
                    int fixed;
                    if (getType() == ActivityType.FIXED) {
                        fixed = 1;
                    } else {
                        fixed = 0;
                    }
                    double maxAmount = 1.0;
                    double amount;
                    // Only FIXED parses an amount, and only for a non-DONE measure that is not
                    // count-only. Every other case stores 1.0.
                    if (fixed != 0 && getMeasure() != MeasureKind.DONE && !isCountOnly()) {
                        Double parsedAmount = parseNumber(this, strings, getAmountText());
                        if (parsedAmount == null) {
                            return null;
                        }
                        amount = parsedAmount;
                    } else {
                        amount = 1.0;
                    }
                    Double ceiling;
                    // A ceiling exists only for the non-fixed kind with the max toggle on. In
                    // count-only mode it stays 1.0 without parsing.
                    if (fixed == 0 && (Boolean) maxEnabledState.getValue()) {
                        if (!isCountOnly()) {
                            Double parsedMax = parseNumber(this, strings, (String) maxAmountText.getValue());
                            if (parsedMax == null) {
                                return null;
                            }
                            maxAmount = parsedMax;
                        }
                        ceiling = maxAmount;
                    } else {
                        ceiling = null;
                    }
                    N.w_2 rows = targetRows;
                    Iterable targetSource;
                    // FIXED uses only the target rows. The other kind also includes baseTarget, so
                    // it always has at least one target.
                    if (fixed != 0) {
                        targetSource = rows.k().c;
                    } else {
                        targetSource = e2.m_2.L2(ActivityViews.singletonOf(baseTarget), rows);
                    }
                    int capacity = e2.o_2.i2(targetSource, 10);
                    ArrayList targets = new ArrayList<>(capacity);
                    for (TargetRow row : (Iterable<TargetRow>) targetSource) {
                        Target target = createTarget(row, strings, true);
                        if (target == null) {
                            return null;
                        }
                        targets.add(target);
                    }
                    // Two targets with the same period are rejected.
                    if (!PlanHelpers.hasDistinctPeriods(targets)) {
                        setError(strings.isArabic()
                                ? "\u0644\u0627 \u062a\u0643\u0631\u0631 \u0627\u0644\u0641\u062a\u0631\u0629 \u0646\u0641\u0633\u0647\u0627"
                                : "Duplicate target period");
                        return null;
                    }
                    // Flexible pace on a FIXED activity needs at least one target longer than one
                    // day. DAY targets and DAYS targets with count 1 or less do not qualify. For
                    // example, DAYS with count 3 does qualify. Editing an existing activity whose
                    // periodic spec is not mandatory skips this error.
                    paceCheck: {
                        if (fixed != 0 && !isStrictPace()) {
                            quotaScan: {
                                if (!targets.isEmpty()) {
                                    Iterator iterator = targets.iterator();
                                    Target target;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break quotaScan;
                                        }
                                        target = (Target) iterator.next();
                                    } while (target.getPeriod() == TargetPeriod.DAY
                                            || target.getPeriod() == TargetPeriod.DAYS && target.getCount() <= 1);
                                    break paceCheck;
                                }
                            }
                            Config existingConfig;
                            if (original == null || (existingConfig = original.getConfig()) == null || existingConfig.periodic.mandatory) {
                                setError(strings.isArabic()
                                        ? "\u0627\u0644\u062c\u062f\u0648\u0644 \u0627\u0644\u0645\u0631\u0646 \u064a\u062d\u062a\u0627\u062c \u062d\u0635\u0629 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u0648\u0627\u062d\u062f"
                                        : "Flexible pace needs a quota longer than one day");
                                return null;
                            }
                        }
                    }
                    // A derived target is allowed only for MONTH or YEAR, and only when the same
                    // list also holds a WEEK target.
                    if (!targets.isEmpty()) {
                        derivedTargets: for (Target target : (ArrayList<Target>) targets) {
                            if (target.isDerived()) {
                                if (e2.n_2.c2(new TargetPeriod[]{TargetPeriod.MONTH, TargetPeriod.YEAR}).contains(target.getPeriod())
                                        && !targets.isEmpty()) {
                                    for (Target other : (ArrayList<Target>) targets) {
                                        if (other.getPeriod() == TargetPeriod.WEEK) {
                                            continue derivedTargets;
                                        }
                                    }
                                }
                                setError(strings.isArabic()
                                        ? "\u0627\u0644\u0627\u0634\u062a\u0642\u0627\u0642 \u064a\u062d\u062a\u0627\u062c \u0647\u062f\u0641\u064b\u0627 \u0623\u0633\u0628\u0648\u0639\u064a\u064b\u0627"
                                        : "Derived target needs a weekly target");
                                return null;
                            }
                        }
                    }
                    MeasureKind measure = getMeasure();
                    // The unit text is stored only for QTY. Every other measure gets an empty
                    // unit.
                    String unit = getMeasure() == MeasureKind.QTY ? z2.m_2.c0(getUnitText()).toString() : emptyUnit;
                    MeasurementSpec spec = new MeasurementSpec(measure, unit);
                    Schedule schedule;
                    // FIXED builds a schedule from the start date. The other kind reuses the base
                    // config's schedule only when the original activity was FLEXIBLE, and
                    // otherwise has none.
                    if (fixed != 0) {
                        schedule = buildSchedule(getStartDate());
                    } else {
                        Config base = this.baseConfig;
                        schedule = base != null ? base.getSchedule() : null;
                        if ((original != null ? original.getType() : null) != ActivityType.FLEXIBLE) {
                            schedule = null;
                        }
                    }
                    LocalTime startTime = getStartTime();
                    LocalTime time = fixed == 0 ? null : startTime;
                    Reminder reminder = buildReminder();
                    List sortedTargets = e2.m_2.R2(targets, new SortComparator(14));
                    // The non-fixed kind is always stored strict. Count-only is kept only with the
                    // COUNT measure.
                    boolean strict = fixed != 0 ? isStrictPace() : true;
                    boolean countOnly = isCountOnly() && getMeasure() == MeasureKind.COUNT;
                    PeriodicSpec periodic = new PeriodicSpec(amount, sortedTargets, strict, ceiling, countOnly);
                    config = new Config(spec, schedule, time, null, reminder, periodic, null, null, null, null, null,
                            null, 4040);
                    break;
                }
            case 4:
                {
                    startDate = getStartDate();
                    // An unparsable goal amount ends at 870 with null. No error is set in this
                    // method for it.
                    Double goalAmount = parseNumber(this, strings, getGoalAmountText());
                    if (goalAmount != null) {
                        double goalValue = goalAmount;
                        TargetRow rateRow = getRateTarget();
                        Target rateTarget;
                        if (rateRow != null) {
                            Target parsedTarget = createTarget(rateRow, strings, true);
                            if (parsedTarget == null) {
                                return null;
                            }
                            rateTarget = Target.copy(parsedTarget, "rate", 0.0, null, 126);
                        } else {
                            rateTarget = null;
                        }
                        LocalDate goalEnd = getEndDate();
                        if (goalEnd != null && goalEnd.compareTo(getStartDate()) < 0) {
                            setError(strings.dateOrderError());
                            return null;
                        }
                        // Restricting a goal to chosen days requires at least one day.
                        if (hasGoalDays() && getDays().isEmpty()) {
                            setError(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                                    "Pick at least one day"));
                            return null;
                        }
                        // Every milestone amount must parse. One bad row fails the goal.
                        // Milestones are sorted before storing.
                        N.w_2 rows = milestoneRows;
                        int capacity = e2.o_2.i2(rows, 10);
                        ArrayList milestones = new ArrayList<>(capacity);
                        Iterator iterator = rows.iterator();
                        while (true) {
                            N.C_2 cursor = (N.C_2) iterator;
                            if (!cursor.hasNext()) {
                                break;
                            }
                            EntryRow row = (EntryRow) cursor.next();
                            String rowId = row.entryId;
                            String rowTitle = z2.m_2.c0((String) row.titleState.getValue()).toString();
                            Double rowAmount = parseNumber(this, strings, (String) row.amountState.getValue());
                            if (rowAmount == null) {
                                return null;
                            }
                            double rowAmountValue = rowAmount;
                            LocalDate rowDate = (LocalDate) row.dateState.getValue();
                            milestones.add(new GoalMilestone(rowId, rowTitle, rowAmountValue, rowDate));
                        }
                        List sortedMilestones = e2.m_2.R2(milestones, new SortComparator(15));
                        N.z_2 links = goalLinks;
                        int size = links.size();
                        ArrayList linkList = new ArrayList<>(size);
                        for (Map.Entry entry : (Iterable<Map.Entry>) (N.s_2) links.entrySet()) {
                            String key = (String) entry.getKey();
                            boolean linked = (Boolean) entry.getValue();
                            linkList.add(new GoalLink(key, linked));
                        }
                        boolean autoPlan = (Boolean) autoPlanState.getValue() && canAutoPlan();
                        // Pace tracking needs the toggle, canTrackPace, and either an end date or
                        // a rate target.
                        boolean pace = (Boolean) paceState.getValue() && canTrackPace() && (getEndDate() != null || getRateTarget() != null);
                        GoalPlan plan = new GoalPlan(sortedMilestones, linkList, autoPlan, pace);
                        MeasureKind measure = getMeasure();
                        String unit = getMeasure() == MeasureKind.QTY ? z2.m_2.c0(getUnitText()).toString() : emptyUnit;
                        MeasurementSpec spec = new MeasurementSpec(measure, unit);
                        GoalSpec goal = new GoalSpec(goalValue, rateTarget, plan);
                        Reminder reminder = buildReminder();
                        Schedule schedule;
                        // Selecting all seven days stores no schedule, which is the same as not
                        // restricting days.
                        if (hasGoalDays() && getDays().size() != 7) {
                            Freq frequency = Freq.WEEKLY;
                            List days = e2.m_2.R2(e2.m_2.V2((Iterable) getDays()), new SortComparator(16));
                            schedule = new Schedule(frequency, 0, days, null, null, null, null, false, null, null, null, 2042);
                        } else {
                            schedule = null;
                        }
                        config = new Config(spec, schedule, null, goalEnd, reminder, null, null, null, null, goal, null,
                                null, 3556);
                        if (!GoalRules.isValidFor(config, getStartDate())) {
                            setError(strings.isArabic()
                                    ? "\u0631\u0627\u062c\u0639 \u0645\u0628\u0627\u0644\u063a \u0627\u0644\u0645\u0631\u0627\u062d\u0644 \u0648\u062a\u0633\u0644\u0633\u0644 \u0645\u0648\u0627\u0639\u064a\u062f\u0647\u0627"
                                    : "Check milestone amounts and dates");
                            return null;
                        }
                        // The goal base is optional, but text that is present must parse. The
                        // value itself is read again at 1208.
                        if (hasGoalBase() && !z2.m_2.M(getGoalBaseText()) && parseNumber(this, strings, getGoalBaseText()) == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        break;
                    }
                    return null;
                }
            case 5:
                {
                    startDate = getStartDate();
                    int startMinute;
                    // A BEFORE window needs no start minute and an AFTER window needs no end
                    // minute. A given minute must be 0 through 1439.
                    if (getWindowKind() != WindowKind.BEFORE) {
                        Integer parsedStart = NumberInput.parseDigitsToInt(getStartMinuteText());
                        if (parsedStart == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        int startValue = parsedStart.intValue();
                        if (startValue < 0 || startValue >= 1440) {
                            parsedStart = null;
                        }
                        if (parsedStart == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        startMinute = parsedStart;
                    } else {
                        startMinute = 0;
                    }
                    int endMinute;
                    if (getWindowKind() != WindowKind.AFTER) {
                        Integer parsedEnd = NumberInput.parseDigitsToInt(getEndMinuteText());
                        if (parsedEnd == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        int endValue = parsedEnd.intValue();
                        if (endValue < 0 || endValue >= 1440) {
                            parsedEnd = null;
                        }
                        if (parsedEnd == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        endMinute = parsedEnd;
                    } else {
                        endMinute = 0;
                    }
                    D.m0_2 percentInput = this.percentText;
                    Integer percent;
                    // The percent is optional. When given it must be 1 through 100.
                    if (!z2.m_2.M((String) percentInput.getValue())) {
                        percent = NumberInput.parseDigitsToInt((String) percentInput.getValue());
                        if (percent == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        int percentValue = percent.intValue();
                        if (1 > percentValue || percentValue >= 101) {
                            percent = null;
                        }
                        if (percent == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        percent = null;
                    }
                    int remind;
                    if (isReminderEnabled() && canRemind()) {
                        remind = 1;
                    } else {
                        remind = 0;
                    }
                    D.m0_2 leadInput;
                    Integer lead;
                    // The lead time and the repeat interval are optional, each 1 through 1440
                    // minutes. This is a narrower range than the appointments' 10080.
                    if (remind != 0 && !z2.m_2.M((String) (leadInput = this.reminderLeadText).getValue())) {
                        lead = NumberInput.parseDigitsToInt((String) leadInput.getValue());
                        if (lead == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        int leadValue = lead.intValue();
                        if (1 > leadValue || leadValue >= 1441) {
                            lead = null;
                        }
                        if (lead == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        lead = null;
                    }
                    Integer repeatEvery;
                    if (remind != 0 && !z2.m_2.M(getRepeatReminderText())) {
                        repeatEvery = NumberInput.parseDigitsToInt(getRepeatReminderText());
                        if (repeatEvery == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                        int repeatValue = repeatEvery.intValue();
                        if (1 > repeatValue || repeatValue >= 1441) {
                            repeatEvery = null;
                        }
                        if (repeatEvery == null) {
                            setError(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        repeatEvery = null;
                    }
                    // An enabled reminder needs a lead time, a repeat interval or the persistent
                    // flag.
                    if (remind != 0 && lead == null && repeatEvery == null && !isPersistentReminder()) {
                        setError(strings.isArabic()
                                ? "\u0627\u062e\u062a\u0631 \u062a\u0648\u0642\u064a\u062a \u062a\u0646\u0628\u064a\u0647 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644"
                                : "Choose at least one reminder");
                        return null;
                    }
                    // The one timing day's own time is used only when day times are on and exactly
                    // one timing day is set; otherwise the anchor time is used. The window length
                    // is still measured from the anchor. Example: anchor 22:00 and window end
                    // 01:30 give (5400 - 79200 + 86400) % 86400 / 60 = 210 minutes. With a day
                    // time of 21:00, the stored end is then 00:30.
                    LocalTime time;
                    if (hasDayTimes() && getTimingDays().size() == 1) {
                        Object onlyDay = e2.m_2.N2(getTimingDays());
                        time = (LocalTime) this.dayTimes.get(onlyDay);
                        if (time == null) {
                            time = getAnchorTime();
                        }
                    } else {
                        time = getAnchorTime();
                    }
                    // The window end keeps its length relative to the anchor time, wrapping past midnight.
                    LocalTime windowEnd = getWindowKind() == WindowKind.WINDOW
                            ? time.plusMinutes((((LocalTime) windowEndState.getValue()).toSecondOfDay() - getAnchorTime().toSecondOfDay()
                            + 86400) % 86400 / 60) : null;
                    MeasureKind measure = MeasureKind.TIME;
                    MeasurementSpec spec = new MeasurementSpec(measure, 2);
                    Schedule schedule = buildSchedule(getStartDate());
                    WindowKind kind = getWindowKind();
                    Map times = getDayTimes();
                    Quality quality = (Quality) this.qualityState.getValue();
                    // A quality that the current settings do not allow is replaced by NEUTRAL
                    // instead of failing.
                    if (!getAllowedQualities().contains(quality)) {
                        quality = null;
                    }
                    Quality chosenQuality = quality == null ? Quality.NEUTRAL : quality;
                    LocalTime cutoff = (LocalTime) this.cutoffTimeState.getValue();
                    boolean strictWindow = (Boolean) this.strictWindowState.getValue();
                    TimingSpec timing = new TimingSpec(kind, startMinute, endMinute, windowEnd, times, chosenQuality, cutoff, percent,
                            strictWindow);
                    Reminder reminder;
                    if (remind != 0) {
                        int leadMinutes = lead != null ? lead.intValue() : 0;
                        boolean persistent = isPersistentReminder();
                        reminder = new Reminder(true, null, leadMinutes, null, persistent, repeatEvery, null, 74);
                    } else {
                        reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                    }
                    config = new Config(spec, schedule, time, null, reminder, null, null, timing, null, null, null, null,
                            3944);
                    if (!ActivityScreensKt.hasValidSchedule(config)) {
                        setError(strings.isArabic()
                                ? "\u0631\u0627\u062c\u0639 \u062d\u062f\u0648\u062f \u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0646\u0627\u0641\u0630\u0629 \u0627\u0644\u0632\u0645\u0646\u064a\u0629"
                                : "Check time bounds and window");
                        return null;
                    }
                    // Per its message, the next-day cutoff must not come before the last permitted
                    // minute of the window.
                    if (!ActivityScreensKt.isNonOverlapping(config)) {
                        setError(strings.isArabic()
                                ? "\u0645\u0647\u0644\u0629 \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u062a\u0627\u0644\u064a \u064a\u062c\u0628 \u0623\u0644\u0627 \u062a\u0633\u0628\u0642 \u0622\u062e\u0631 \u062f\u0642\u064a\u0642\u0629 \u0645\u0633\u0645\u0648\u062d\u0629 \u0641\u064a \u0646\u0627\u0641\u0630\u0629 \u0627\u0644\u062a\u0646\u0641\u064a\u0630."
                                : "The next-day cutoff cannot precede the last permitted execution minute.");
                        return null;
                    }
                    break;
                }
            case 6:
                {
                    startDate = getMakeupDate();
                    ArrayList built = buildObligations(context == null ? source : givenContext);
                    int capacity = e2.o_2.i2(built, 10);
                    ArrayList reviewed = new ArrayList<>(capacity);
                    // An obligation whose id matches an existing one keeps its id. If
                    // obligationInputs holds text for that id, the text must parse, or the form
                    // fails with the number error. The parsed value replaces the required amount.
                    // The source-derived flag survives only when the new amount equals the old
                    // one. With no input text, the obligation is kept as built.
                    for (Obligation obligation : (ArrayList<Obligation>) built) {
                        N.w_2 existing = this.existingObligations;
                        obligationReview: {
                            notExisting: {
                                if (existing == null || !existing.isEmpty()) {
                                    Iterator iterator = existing.iterator();
                                    String existingId;
                                    do {
                                        N.C_2 cursor = (N.C_2) iterator;
                                        if (!cursor.hasNext()) {
                                            break notExisting;
                                        }
                                        existingId = ((Obligation) cursor.next()).getId();
                                    } while (!Objects.equals(existingId, obligation.getId()));
                                    String id = obligation.getId();
                                    String input = (String) this.obligationInputs.get(id);
                                    if (input == null) {
                                        break obligationReview;
                                    }
                                    Double required = NumberInput.parseLocalizedNumber(input);
                                    if (required != null) {
                                        double requiredValue = required;
                                        obligation = Obligation.copy(obligation, null, null, requiredValue,
                                                obligation.isSourceDerived() && requiredValue == obligation.getRequired(), null, null, null, null,
                                                8167);
                                        break obligationReview;
                                    }
                                    setError(strings.invalidNumberError());
                                    return null;
                                }
                            }
                            // An obligation that matches no existing id gets a fresh id, a
                            // required amount of 0.0 and a false source-derived flag.
                            obligation = Obligation.copy(obligation, ActivityViews.newId(), null, 0.0, false, null, null, null,
                                    null, 8190);
                        }
                        reviewed.add(obligation);
                    }
                    ArrayList combined = e2.m_2.L2(obligations, reviewed);
                    // A makeup plan with no obligations fails at 1161.
                    if (!combined.isEmpty()) {
                        // Every obligation must be due today or earlier, or have no due date. Its
                        // amount must also be valid for the current measure, or be exactly zero
                        // while it is source-derived or has changes. One failing obligation
                        // rejects the whole plan.
                        obligationCheck: {
                            if (!combined.isEmpty()) {
                                Iterator iterator = combined.iterator();
                                Obligation obligation;
                                LocalDate dueDate;
                                do {
                                    if (!iterator.hasNext()) {
                                        break obligationCheck;
                                    }
                                    obligation = (Obligation) iterator.next();
                                    dueDate = obligation.getDueDate();
                                } while ((dueDate == null || dueDate.compareTo(today) <= 0) && (ActivityScreensKt.isValidAmount(getMeasure(), obligation.getRequired(),
                                        true, false, 8)
                                        || obligation.getRequired() == 0.0 && (obligation.isSourceDerived() || !obligation.changes.isEmpty())));
                                setError(strings.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a",
                                        "Enter a valid period or number of obligations"));
                                return null;
                            }
                        }
                        PlanRate rate;
                        if (isRateEnabled()) {
                            RateUnit rateUnit = (RateUnit) this.rateUnitState.getValue();
                            Double rateValue = parseNumber(this, strings, getRateText());
                            if (rateValue == null) {
                                return null;
                            }
                            double rateAmount = rateValue;
                            rate = new PlanRate(rateUnit, rateAmount);
                        } else {
                            rate = null;
                        }
                        LocalDate makeupEnd = getEndDate();
                        // A makeup end before the makeup start fails. Equal dates pass.
                        if (makeupEnd != null && makeupEnd.compareTo(getMakeupStart()) < 0) {
                            setError(strings.dateOrderError());
                            return null;
                        }
                        if (isLimitedDays() && getDays().isEmpty()) {
                            setError(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                                    "Pick at least one day"));
                            return null;
                        }
                        MeasureKind measure = getMeasure();
                        String unit = getMeasure() == MeasureKind.QTY ? z2.m_2.c0(getUnitText()).toString() : emptyUnit;
                        MeasurementSpec spec = new MeasurementSpec(measure, unit);
                        LocalDate makeupStart = getMakeupStart();
                        // The makeup start is stored only when days are limited.
                        if (!isLimitedDays()) {
                            makeupStart = null;
                        }
                        MakeupOrder order = getMakeupOrder();
                        // Order matters only with two or more obligations. Otherwise, or when none
                        // is chosen, OLDEST is stored.
                        if (combined.size() <= 1) {
                            order = null;
                        }
                        if (order == null) {
                            order = MakeupOrder.OLDEST;
                        }
                        boolean keepRate = (Boolean) keepRateState.getValue() && isRateEnabled();
                        boolean limitDays;
                        // Each adjustment flag needs its own toggle, its precondition (limited
                        // days, or an end date) and canAdjust.
                        if ((Boolean) limitDaysState.getValue() && isLimitedDays() && canAdjust()) {
                            limitDays = true;
                        } else {
                            limitDays = false;
                        }
                        boolean limitEnd;
                        if ((Boolean) limitEndState.getValue() && makeupEnd != null && canAdjust()) {
                            limitEnd = true;
                        } else {
                            limitEnd = false;
                        }
                        MakeupPlan plan = new MakeupPlan(order, keepRate, limitDays, limitEnd);
                        MakeupSpec makeup = new MakeupSpec(rate, makeupStart, plan);
                        Reminder reminder = buildReminder();
                        Schedule schedule;
                        if (isLimitedDays() && getDays().size() != 7) {
                            Freq frequency = Freq.WEEKLY;
                            List days = e2.m_2.R2((Iterable) getDays(), new SortComparator(17));
                            schedule = new Schedule(frequency, 0, days, null, null, null, null, false, null, null, null, 2042);
                        } else {
                            schedule = null;
                        }
                        config = new Config(spec, schedule, null, makeupEnd, reminder, null, null, null, null, null, makeup,
                                null, 3044);
                        // Only this branch replaces the obligations passed to the Draft.
                        obligations = combined;
                        break;
                    }
                    setError(strings.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a",
                            "Enter a valid period or number of obligations"));
                    return null;
                }
            case 7:
                startDate = getStartDate();
                config = buildMonitorConfig(strings);
                // A null monitor config is reported as an invalid number.
                if (config == null) {
                    setError(strings.invalidNumberError());
                    return null;
                }
                break;
            default:
                throw new C2.u_2(5);
        }
        ActivityType currentType = getType();
        ActivityType fixedType = ActivityType.FIXED;
        // End-date rule. The end date is kept (1) for FIXED, FLEXIBLE, TIMED, MONITOR and
        // appointments that repeat. It is cleared (0) for tasks, goals, makeup plans and one-off
        // appointments. Goals and makeup plans carry their own end inside the config instead. The
        // clearing happens at 1203, after the limit and range checks below, so those checks still
        // see the entered end date.
        int keepEndDate = currentType != fixedType && getType() != ActivityType.FLEXIBLE && getType() != ActivityType.TIMED && getType() != ActivityType.MONITOR
                && (getType() != ActivityType.APPOINTMENT || getRepeatUnit() == RepeatUnit.NONE) ? 0 : 1;
        // Both the limit check and the range check use the end date before non-repeating types
        // clear it.
        if (!ScheduleSupport.isWithinLimits(config, getType(), startDate, endDate)) {
            setError(strings.isArabic()
                    ? "\u0627\u0644\u062d\u0635\u0629 \u063a\u064a\u0631 \u0645\u0645\u0643\u0646\u0629 \u0648\u0641\u0642 \u0646\u0648\u0639 \u0627\u0644\u0642\u064a\u0627\u0633 \u0623\u0648 \u0644\u0627 \u062a\u0648\u062c\u062f \u062d\u0635\u0629 \u0645\u0644\u0632\u0645\u0629 \u0644\u0644\u0648\u062a\u064a\u0631\u0629."
                    : "Quota exceeds measurement capacity or the pace lacks a binding quota.");
            return null;
        }
        // FIXED and TIMED must have at least one occurrence between the start and end dates.
        if (e2.n_2.c2(new ActivityType[]{fixedType, ActivityType.TIMED}).contains(getType()) && !ScheduleSupport.isInRange(config, startDate, endDate)) {
            setError(strings.isArabic()
                    ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u062a\u0646\u0641\u064a\u0630 \u0636\u0645\u0646 \u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0645\u062d\u062f\u062f\u0629."
                    : "No occurrence falls within the selected dates.");
            return null;
        }
        String id = draftId;
        Activity editedNow = this.editedActivity;
        ActivityType draftType = getType();
        String title = z2.m_2.c0(getTitle()).toString();
        String locationText = (String) location.getValue();
        String descriptionText = (String) description.getValue();
        ActivityType typeNow = getType();
        ActivityType taskType = ActivityType.TASK;
        D.m0_2 priority = this.priorityState;
        // A task's importance comes from priority HIGH or above. Other types use the important
        // toggle.
        boolean isImportant = typeNow == taskType ? ((Priority) priority.getValue()).compareTo(Priority.HIGH) >= 0
                : ((Boolean) important.getValue()).booleanValue();
        if (keepEndDate == 0) {
            endDate = null;
        }
        String detailText = getDetailText();
        // Tasks and makeup plans are never saved as done.
        boolean isDone = (Boolean) done.getValue() && getType() != taskType && getType() != ActivityType.MAKEUP;
        if (getType() == ActivityType.GOAL && hasGoalBase()) {
            Double base = NumberInput.parseLocalizedNumber(getGoalBaseText());
            if (base != null) {
                goalBase = base;
            }
        }
        LocalDate deadline = getDeadline();
        // The deadline and its time go into the Draft only for new tasks. The time also needs a
        // deadline.
        LocalDate taskDeadline = getType() == taskType && original == null ? deadline : null;
        LocalTime deadlineTime = (LocalTime) deadlineTimeState.getValue();
        LocalTime taskDeadlineTime = getType() == taskType && original == null && getDeadline() != null ? deadlineTime : null;
        TaskDetails details;
        // An edited task keeps its existing details as the base. Only steps whose titles pass the
        // M filter are kept, each rebuilt through copy.
        if (getType() == taskType) {
            TaskDetails currentDetails;
            if (original == null || (currentDetails = original.getDetails()) == null) {
                currentDetails = new TaskDetails();
            }
            Priority priorityValue = (Priority) priority.getValue();
            ArrayList nonBlankSteps = new ArrayList<>();
            Iterator iterator = steps.iterator();
            while (true) {
                N.C_2 cursor = (N.C_2) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Object step = cursor.next();
                if (!z2.m_2.M(((TaskStep) step).title)) {
                    nonBlankSteps.add(step);
                }
            }
            int capacity = e2.o_2.i2(nonBlankSteps, 10);
            ArrayList trimmedSteps = new ArrayList<>(capacity);
            for (TaskStep step : (ArrayList<TaskStep>) nonBlankSteps) {
                trimmedSteps.add(TaskStep.copy(step, null, z2.m_2.c0(step.title).toString(), false, 5));
            }
            details = TaskDetails.copy(currentDetails, priorityValue, trimmedSteps, null, null, null, 28);
        } else {
            details = new TaskDetails();
        }
        return new Draft(id, draftType, title, locationText, descriptionText, isImportant, startDate, endDate, config, obligations,
                goalBase, taskDeadline, taskDeadlineTime, details, detailText, null, editedNow, isDone, 67584);
    }

    public final String getGoalBaseText() {
        return (String) goalBaseText.getValue();
    }

    /**
     * A task reminder is offered only when the task has a planned or work date, has no deadline,
     * and the form is editable. It must also not be completed, and its schedule must still have a
     * time after now.
     */
    public final boolean hasDueReminder() {
        if ((getPlannedDate() != null || getWorkDate() != null) && getDeadline() == null && !readOnly) {
            Activity original = activity;
            if (original != null) {
                TaskDetails details = original.details;
                if (details != null && details.isCompleted()) {
                    return false;
                }
            }
            Config config = getTaskConfig();
            LocalDateTime now = getNow();
            if (ScheduleSupport.nextTimeAfter(config, now) != null) {
                return true;
            }
        }
        return false;
    }

    public final String getIntervalText() {
        return (String) intervalText.getValue();
    }

    /**
     * Returns null when the task schedule has no time after now.
     */
    public final LocalTime findNextReminderTime() {
        Config config = getTaskConfig();
        LocalDateTime now = getNow();
        return ScheduleSupport.nextTimeAfter(config, now);
    }

    public final String getEndMinuteText() {
        return (String) endMinuteText.getValue();
    }

    /**
     * An edited task starts from its declared start. Otherwise it starts from the later of the
     * start date and today, as given by maxComparable. That start and the planned, work and
     * deadline dates go through I2. A null result throws.
     */
    public final LocalDate getTaskStart() {
        Activity original = activity;
        LocalDate start;
        if (original == null || (start = original.declaredStart) == null) {
            start = (LocalDate) NumberInput.maxComparable(getStartDate(), today);
        }
        Comparable chosen = e2.m_2.I2(e2.l_2.T0(new LocalDate[]{start, getPlannedDate(), getWorkDate(), getDeadline()}));
        Objects.requireNonNull(chosen);
        return (LocalDate) chosen;
    }
}
