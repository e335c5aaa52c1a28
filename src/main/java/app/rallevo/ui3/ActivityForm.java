/*
 * Holds the editable state of one activity as Compose MutableState fields and state lists. The
 * constructor seeds each field from the activity's config for today, else from a draft, else from
 * fixed defaults, one field at a time. Getters, setters and small predicates read these states
 * under their own names. validate and buildDraft check the fields and, switching on the activity
 * type's ordinal, assemble a Config with its schedule, reminder and type spec into a Draft, or
 * return null after storing a message in makeupMessage. collectFields maps the properties to keyed
 * text and back, and the snapshot it takes for an existing activity lets isScheduleUnchanged keep
 * the stored config.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AppointmentPlan;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.GoalLink;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.MakeupPlan;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.MonthWeekday;
import app.rallevo.core.PlanRate;
import app.rallevo.core.Reminder;
import app.rallevo.core.Schedule;
import app.rallevo.core.Target;
import app.rallevo.core.TaskDetails;
import kotlin.Pair;
import collections.CapacityUtils;
import collections.CollectionUtils;
import collections.EmptyLists;
import collections.EmptyMaps;
import collections.EmptySets;
import collections.SizeUtils;
import errors.IllegalEnumException;
import kotlin.jvm.internal.Intrinsics;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.MonitorAggregate;
import model.ConfigLookup;
import model.DaySets;
import app.rallevo.core.TimeMode;
import app.rallevo.core.Freq;
import app.rallevo.core.InvalidDayPolicy;
import app.rallevo.core.MakeupOrder;
import app.rallevo.core.Measure;
import app.rallevo.core.MonitorMode;
import app.rallevo.ui2.Numbers;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.TimeQuality;
import app.rallevo.core.PlanPer;
import app.rallevo.core.DailySource;
import app.rallevo.core.Priority;
import snapshot.AmountMap;
import snapshot.ItemList;
import androidx.compose.runtime.MutableState;
import state.StateFactory;
import text.TextChecks;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.rallevo.ui2.DayContext;
import app.rallevo.core.AppData;
import app.rallevo.core.Revision;
import app.rallevo.core.Settings;
import app.rallevo.ui2.DataLookupFunction;
import app.rallevo.ui2.ItemBuilder;
import app.rallevo.ui2.NotificationReads;
import app.rallevo.model.Occurrences;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ListIterator;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.TaskSpec;
import java.time.LocalDateTime;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import model.AmountRules;
import app.rallevo.ui2.DateWindows;
import app.rallevo.ui2.LocalizedStrings;
import model.NumberText;
import app.rallevo.ui2.OrderedComparator;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.core.MonitorKind;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncMeasurementFactory;
import app.rallevo.core.AppointmentSpec;
import app.rallevo.core.GoalSpec;
import app.rallevo.core.MakeupSpec;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.TaskStep;
import app.rallevo.core.TimingSpec;
import java.util.Objects;
import app.rallevo.ui2.ActivityPlanKt;
import model.NumberInput;
import app.rallevo.support.ScheduleSupport;
import collections.CollectionUtils2;
import collections.ListOps;
import app.rallevo.periods.Descriptors;
import kotlin.sequences.Sequence;
import sequences.SequenceSource;
import sequences.SequenceUtils;
import z2.IntParser;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.dates.DateUtils;
import java.time.temporal.ChronoUnit;
import java.util.AbstractMap;
import java.util.LinkedHashSet;
import app.rallevo.ui2.DebtCandidate;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.Period2;
import app.rallevo.core.TimeQuality;

/**
 * Field names often differ from what the field carries, so check the accessor before writing a
 * state directly. For example, interval holds the month-day text (getNote2, setSummary) while
 * scheduleInterval holds the repeat interval (getInterval). goalLimit, not endDate, backs
 * getEndDate, and endDate backs getUntilDate.
 */
public final class ActivityForm {
// Editable form state of an activity, seeded from an existing activity, a draft or a daily binding.
    public final Activity activity;
    /**
     * The reference day for every past-or-future test in the form and for the default import and
     * history ranges. getNow falls back to the start of this day when no DayContext is set.
     */
    public final LocalDate today;
    /**
     * The first day of the week. It is passed into the schedules buildSchedule makes and used by
     * countWeekOccurrences to bound the current week.
     */
    public final DayOfWeek weekStart;
    /**
     * canRemind returns the negation of this flag. When true it switches off reminders, deadline
     * and pace alerts, the makeup limit switches and hasDueReminder.
     */
    public final boolean enabled;
    /**
     * Day context that supplies now, goal progress, the activities to import from and obligation
     * progress. buildDraft overwrites it whenever a non-null context is passed, so later reads of
     * getNow and isBelowGoal see the newer context.
     */
    public DayContext source;
    /**
     * Backs getType. It is assigned before every other state because most of the constructor's
     * seeding branches on getType().
     */
    public final MutableState typeState;
    /**
     * Starts as the activity argument. buildDraft passes it into each Draft, and
     * isScheduleUnchanged returns false while it is null.
     */
    public Activity editedActivity;
    /**
     * The config the form was seeded from: the activity's config on today through
     * ConfigLookup.configOn, else the draft's, else null. The form never rebuilds it. createTarget
     * reads its targets to keep anchors and to admit existing daily targets, and matchesDraft and
     * the FLEXIBLE branch of buildDraft read it as the stored state.
     */
    public final Config config;
    /**
     * The draft's id: the activity's id, else the draft's, else a fresh ActivityViews.newUuid
     * value. Repeated buildDraft calls therefore reuse one id, and collectFields stores it under
     * the key id.
     */
    public String draftId;
    public final MutableState title;
    public final MutableState notes;
    /**
     * Holds the category id. collectFields stores it under the key category, and buildDraft reads
     * it through a local named description.
     */
    public final MutableState location;
    /**
     * Holds the appearance icon id. getDescription returns it and autoIcon is true while it is
     * null.
     */
    public final MutableState kind;
    /**
     * Importance for non-task types. For tasks, buildDraft derives importance from priority
     * instead and ignores this flag.
     */
    public final MutableState marked;
    public final MutableState startDate;
    /**
     * Seeded from automaticStart. buildDraft reads it as the done flag and forces that flag to
     * false for tasks and makeups.
     */
    public final MutableState allDay;
    /**
     * Until date read by getUntilDate. For a task it can come from the config's task deadline.
     * buildDraft keeps it only for types whose end date survives.
     */
    public final MutableState endDate;
    /**
     * The current measure, read by getStatus. A TIME measure in the seed config is not shown here;
     * the type's default measure is used instead.
     */
    public final MutableState measureKind;
    /**
     * Fixed amount text (getTitle3). buildDraft parses it only for FIXED activities whose measure
     * is not DONE and whose count-days flag is off.
     */
    public final MutableState fixedAmountText;
    public final MutableState unitText;
    /**
     * Ceiling text for FLEXIBLE activities. It is parsed only while hasLimit is on and count-days
     * is off; with count-days on the ceiling stays 1.0.
     */
    public final MutableState limitText;
    public final MutableState hasLimit;
    /**
     * Seeded from periodic.mandatory and written by setCompletion, which clears it for any measure
     * other than DONE.
     */
    public final MutableState measureExact;
    /** Whether the fixed kind's periods are mandatory (the "mandatory" field; isImportant). */
    public final MutableState beforeState;
    /**
     * The daily binding passed in. matchesDraft compares the sync fields below against it, and
     * collectFields stores it under originalBinding.
     */
    public final MutableState binding;
    /**
     * The chosen provider, read by getProvider and getRule. selectProvider stores null instead of
     * a provider that offers no record types.
     */
    public final MutableState bindingSlot;
    /**
     * The chosen record type (getSelectedOption). selectProvider resets it whenever the provider
     * changes.
     */
    public final MutableState bindingRecord;
    /**
     * Sync day count (getCount2). It is the binding's daysOff, 1 without a binding, and reset to 7
     * by selectProvider.
     */
    public final MutableState bindingCount;
    /**
     * Automatic maintenance flag, read by isAllDay and compared with the binding's autoMaintain.
     */
    public final MutableState bindingFlag;
    /**
     * Origin package text, compared by matchesDraft with the binding's originPackage and cleared
     * by selectProvider.
     */
    public final MutableState bindingExtra;
    /**
     * Sync threshold text, written by setQuery. canExport needs a positive finite value from it
     * for complete measurements.
     */
    public final MutableState bindingAmount;
    /**
     * Backs isExpanded and starts closed.
     */
    public final MutableState extraOpen;
    public final MutableState stepText;
    /**
     * Count-days flag from periodic.countDays, read by isReminderEnabled. When on, FIXED amounts
     * and flexible ceilings are not parsed, and a fixed COUNT measure becomes count-only in
     * buildPayload and PeriodicSpec.
     */
    public final MutableState measureVisible;
    /**
     * Rolling flag from schedule.floating. buildSchedule honours it only for a FIXED DONE daily
     * schedule with an interval above 1, and setIntervalOf clears it.
     */
    public final MutableState scheduleFlag;
    /**
     * Recurrence mode (getRecurrenceMode). buildSchedule switches on its ordinal and throws on any
     * ordinal above 2.
     */
    public final MutableState period;
    /**
     * Selected weekdays (getDays2, setHolidays). It defaults to a copy of all seven days.
     */
    public final MutableState holidaysState;
    /**
     * Month-day list text (getNote2, setSummary), seeded with 1. buildSchedule and the month-day
     * checks read it.
     */
    public final MutableState interval;
    /**
     * Month-end flag (isActive, isMonthEnd). When set, buildSchedule adds -1 to the month days and
     * an empty day list still passes validation.
     */
    public final MutableState lastDayOfMonth;
    /**
     * Repeat interval text (getInterval, setEndText). The checks accept 1 to 36525.
     */
    public final MutableState scheduleInterval;
    /**
     * Custom-interval flag (isChecked). It is true when the seeded interval is not exactly 1.
     */
    public final MutableState customInterval;
    /**
     * Backs getMaxCount and starts at 0.
     */
    public final MutableState selectedTab;
    /**
     * Time for FIXED activities (getStartTime). buildDraft puts it into the config's time only for
     * FIXED.
     */
    public final MutableState fixedTime;
    /**
     * Reminder switch (isRepeating). The constructor forces it on for a new appointment and off
     * for a brand-new makeup without a draft.
     */
    public final MutableState reminderEnabled;
    /**
     * Main reminder time (getTime, setTime). It defaults to the defaultRemind argument.
     */
    public final MutableState reminderTime;
    /**
     * Extra reminder times. buildDraft rejects a copy of the main time and repeated entries.
     * buildReminder keeps them only for fixed and MONITOR types.
     */
    public final N.w_2 reminderOffsets;
    /**
     * First target row. For FLEXIBLE it is filled from the first sorted target and is the primary
     * quota. For other types it stays a blank weekly row with count 1.
     */
    public final ContactForm primaryTarget;
    /**
     * Further target rows: FLEXIBLE keeps the targets after the first, FIXED keeps all of them.
     */
    public final N.w_2 extraTargets;
    /**
     * Task start date from the config (getLastDate). hasValidOnceDate falls back to it when no
     * planned date is set.
     */
    public final MutableState tag;
    /**
     * Task completed-on date from the draft, read by both getDeadline and getNextDate. A new task
     * may not set it after today.
     */
    public final MutableState draftHeading;
    /**
     * Completed-on time (getWorkTime). validate rejects a completion moment after the context's
     * now, and only a new task saves it.
     */
    public final MutableState draftBody;
    /**
     * Task planned time (getTime2). It is saved only together with a planned date.
     */
    public final MutableState taskTime;
    /**
     * Task planned date (getStartDate2). It is seeded from taskStartDate or, for a new task, from
     * the date argument.
     */
    public final MutableState dueDate;
    /**
     * Task due time (getUntilTime). It is saved only together with an until date.
     */
    public final MutableState taskNote;
    /**
     * Late-plan flag. buildDraft sets the TaskSpec split only when this flag is on and a planned
     * date exists.
     */
    public final MutableState taskFlag;
    /**
     * Task estimate text (getCountText). When filled it must give a positive integer.
     */
    public final MutableState estimateText;
    /**
     * Task priority. A task counts as important from HIGH upward.
     */
    public final MutableState priority;
    /**
     * Task steps. buildDraft filters them with z2.m_2.M, copies each with z2.m_2.c0 of its title,
     * and stores the result in TaskDetails.
     */
    public final N.w_2 subtasks;
    /**
     * Monitor kind (getScaleType). SCALE requires both scale ends and names the unit.
     */
    public final MutableState monitorMode;
    /**
     * Monitor aggregate. buildConfig saves SUM in ABSTAIN mode and turns EACH into AVERAGE in
     * RECORD mode.
     */
    public final MutableState aggregateMode;
    /**
     * Monitor mode (getMode2). It decides which bounds buildConfig parses and which ones
     * hasNonZeroAmount computes.
     */
    public final MutableState windowKind;
    /**
     * Window period. Only DAYS reads the length text; every other period saves a length of 7.
     */
    public final MutableState monitorUnit;
    public final MutableState windowLengthText;
    /**
     * Lower bound text, parsed for the MINIMUM, RANGE and TARGET modes.
     */
    public final MutableState lowerText;
    /**
     * Upper bound text, parsed for the LIMIT, RANGE and TARGET modes.
     */
    public final MutableState upperText;
    /**
     * Scale range texts for SCALE monitors. The range defaults to 0 to 10.
     */
    public final MutableState minValueText;
    public final MutableState maxValueText;
    /**
     * Scheduled flag. isAbstained is true when this flag is set or the mode is ABSTAIN.
     */
    public final MutableState abstainFlag;
    /**
     * Near-alert switch. It is saved on only while hasNonZeroAmount holds.
     */
    public final MutableState includeFlag;
    /**
     * Breach-alert switch. It is saved as false in RECORD mode.
     */
    public final MutableState monitorLimit;
    // Set by FormFieldSetter's default kind, which nothing constructs.
    public final MutableState excludedSetState = StateFactory.stateOf(Boolean.FALSE);
    /**
     * Appointment date (getDate). For non-appointments it is today, and the month-weekday and
     * month-day defaults read it.
     */
    public final MutableState appointmentDate;
    /**
     * Appointment time (getTime3). It is 09:00 unless an appointment config stores a time.
     */
    public final MutableState appointmentTime;
    /**
     * Appointment repeat unit, read by both getRepeatUnit and getExpiryType. NONE makes
     * buildSchedule(Integer) return a ONCE schedule.
     */
    public final MutableState recurrence;
    /**
     * All-day flag (isEnabled2). While set, the duration counts days, the time is dropped and the
     * zone is ignored.
     */
    public final MutableState untimed;
    /**
     * All-day reminder flag (isLocked). Without it, an all-day appointment gets no lead reminders.
     */
    public final MutableState allDayReminder;
    /**
     * Duration text: days when all-day, minutes otherwise.
     */
    public final MutableState durationText;
    /**
     * Conflict-check switch (isEnabled). validate also requires it for a task whose built config
     * has a deadline.
     */
    public final MutableState planEnabled;
    /**
     * Attendance switch (isTimingEnabled). When on, the appointment's start and end minutes are
     * parsed from the margin texts.
     */
    public final MutableState planOptional;
    /**
     * Time-zone id text. Text for which z2.m_2.M holds means the system zone.
     */
    public final MutableState timeZoneId;
    /**
     * Zone chooser flag (usesZone). While set, a timed appointment needs a zone text, and
     * isZoneVisible is true.
     */
    public final MutableState zoneDialogOpen;
    /**
     * Appointment selection. applyEndTime clears it whenever it changes the duration.
     */
    public final MutableState appointmentSelection;
    /**
     * Occurrence count text (getTitle4). It is used when the end mode is COUNT and as the repeat
     * count in the no-argument buildConfig.
     */
    public final MutableState countText;
    /**
     * Repeat end mode: DATE, COUNT or NONE.
     */
    public final MutableState endMode;
    /**
     * Monthly weekday ordinal (getOrdinal2). 0 means by day of month, and the checks accept 0, -1
     * and 1 to 5.
     */
    public final MutableState monthWeekIndex;
    public final MutableState monthWeekDay;
    public final MutableState invalidDayPolicy;
    /**
     * Comma-separated appointment lead minutes. Each entry must be 1 to 10080, a week of minutes.
     */
    public final MutableState reminderMinutesText;
    /**
     * Buffers before and after the appointment in minutes, each 0 to 1440. All-day appointments
     * save 0.
     */
    public final MutableState startOffsetText;
    public final MutableState endOffsetText;
    /**
     * Appointment plan texts. planRule holds participants, deadline the link, planNote the notes,
     * planSkip the auto-complete flag, and configLabel the title that is saved as the place.
     */
    public final MutableState planRule;
    public final MutableState deadline;
    public final MutableState planNote;
    public final MutableState planSkip;
    public final MutableState configLabel;
    /**
     * Goal total text (getCategory). canTrackPace needs it positive.
     */
    public final MutableState goalAmountText;
    /**
     * Goal and makeup deadline (getEndDate, getLimitDate). It is separate from the until date in
     * endDate.
     */
    public final MutableState goalLimit;
    /**
     * Rate row (getReminder). It is non-null only when the config has a target, and it is saved as
     * a Target with id rate.
     */
    public final MutableState rateTarget;
    /**
     * Initial progress text for a new goal that has already started (getGoalBaseText).
     */
    public final MutableState draftAmountText;
    /**
     * Milestone rows, each with an id, title, amount text and date.
     */
    public final N.w_2 milestones;
    /**
     * Linked activity ids, each mapped to whether that activity contributes.
     */
    public final AmountMap goalLinks;
    /**
     * Deadline-alert and pace-alert switches, both on by default.
     */
    public final MutableState goalStrict;
    public final MutableState goalVisible;
    /**
     * Timed anchor time, read by getReminderTime. It is 23:00 by default.
     */
    public final MutableState timedTime;
    /**
     * Timing direction. BEFORE skips the early margin and AFTER skips the late margin.
     */
    public final MutableState direction;
    /**
     * Early margin minutes (getNote). getAvailableShifts reads it too.
     */
    public final MutableState beforeText;
    /**
     * Late margin minutes (getEndMinuteText).
     */
    public final MutableState afterText;
    /**
     * Window end time. validate rejects it when it equals the anchor time in WINDOW mode.
     */
    public final MutableState endTime;
    /**
     * Time quality. buildDraft saves NEUTRAL unless the value is among getAvailableShifts.
     */
    public final MutableState quality;
    /**
     * Next-day cutoff time saved in the TimingSpec.
     */
    public final MutableState qualityNote;
    /**
     * Success percentage text. When filled it must be 1 to 100.
     */
    public final MutableState limitCountText;
    /**
     * Strict-window flag saved in the TimingSpec.
     */
    public final MutableState timedFlag;
    /**
     * Per-day times switch (getMaxDays) and its weekday map. getActiveDayTimes saves only the days
     * still selected.
     */
    public final MutableState perDayTimesEnabled;
    public final AmountMap perDayTimes;
    /**
     * Timed reminder lead minutes text (getBorderColor).
     */
    public final MutableState reminderLeadText;
    /**
     * At-target reminder flag (isAutomaticStart). It counts as a reminder on its own in
     * buildDraft's checks.
     */
    public final MutableState reminderRepeat;
    /**
     * Repeat-every minutes text (getIcon).
     */
    public final MutableState reminderSnoozeText;
    /**
     * Makeup preview mode (isSyncEnabled). true makes one obligation per date, false makes a
     * numbered count.
     */
    public final MutableState importOpen;
    /**
     * Date range of the date-based preview (getFilterFrom, getCutoffDate). It covers last month by
     * default.
     */
    public final MutableState importFrom;
    public final MutableState importTo;
    /**
     * Amount text for each preview obligation.
     */
    public final MutableState importStep;
    /**
     * Preview obligation count text (getSyncProvider2).
     */
    public final MutableState importText;
    /**
     * Rate switch (isAutoSkip).
     */
    public final MutableState rateEnabled;
    /**
     * Plan start (getEndDate3). It is today by default.
     */
    public final MutableState rateStart;
    /**
     * Rate amount text (getSummaryText).
     */
    public final MutableState rateText;
    /**
     * Split-total flag, read by getMonitorLimit, isSplitAmount and isAlarmOffsetSet.
     */
    public final MutableState rateDialogOpen;
    /**
     * Obligations already on the activity or the draft.
     */
    public final N.w_2 makeupSources;
    /**
     * Typed amount text for each obligation id.
     */
    public final AmountMap makeupSelection;
    /**
     * Rate unit. It is DAY by default.
     */
    public final MutableState rateUnit;
    /**
     * Plain-mode flag. setMode sets it only for mode 1.
     */
    public final MutableState pickSources;
    /**
     * Import-mode flag (isMakeupMode). setMode sets it only for mode 2.
     */
    public final MutableState historyOpen;
    /**
     * Import range for missed records (getMkImportFrom, getMkImportTo). It ends yesterday by
     * default.
     */
    public final MutableState historyFrom;
    public final MutableState historyTo;
    /**
     * Single-obligation switch (getMkAggregate, isAutomaticSync).
     */
    public final MutableState historyFilterOn;
    public final MutableState historyDays;
    /**
     * Dates left out of the preview range.
     */
    public final MutableState excludedDates;
    /**
     * Holds the ids of the activities to import from (getMkSources, setMkSources).
     */
    public final MutableState includedDates;
    public final MutableState selectedHistoryItem;
    public final MutableState historyQuery;
    /**
     * Makeup order. MANUAL uses makeupQueue and PRIORITY uses makeupAssignments.
     */
    public final MutableState makeupOrder;
    /**
     * Priority assigned to each obligation id.
     */
    public final AmountMap makeupAssignments;
    /**
     * Obligation ids in manual order.
     */
    public final N.w_2 makeupQueue;
    /**
     * Plan switches for keeping the rate, limiting to days and deadline alerts.
     */
    public final MutableState makeupKeepOriginal;
    public final MutableState makeupSkipDone;
    public final MutableState makeupNotify;
    /**
     * The single error-message slot written by setErrorMessage. buildDraft clears it before
     * checking.
     */
    public final MutableState<String> makeupMessage;
    /**
     * Rows handed out by getEntryList.
     */
    public final N.w_2 previewRows;
    /**
     * Field snapshot from collectFields for an existing activity. isScheduleUnchanged compares
     * against it.
     */
    public Object initialFields;
    /**
     * Anchor of the seeded schedule. It is passed into each schedule buildSchedule(LocalDate)
     * builds and into occurrence searches.
     */
    public LocalDate anchorDate;
    /**
     * Seeded schedule kept for frequencies the controls cannot express. buildSchedule reuses it
     * for YEARLY or ONCE frequencies in EVERY_DAY mode, and setIntervalOf drops it.
     */
    public Schedule cachedSchedule;

    /**
     * Seeds each state from, in order of preference, the activity's config on today, the draft,
     * the date and binding arguments, and then defaults. activity, draft, date, binding and source
     * may each be null. With an activity, the last step snapshots the fields, so it must stay
     * after every state is assigned.
     */
    public ActivityForm(ActivityType initialType, Activity activity, LocalDate today, DayOfWeek weekStart,
            LocalTime defaultRemind, Draft draft, LocalDate date, DailyBinding binding, boolean enabled,
            DayContext source) {
        // Kotlin's Intrinsics checks: these four arguments must be non-null, and a null one throws
        // before anything is assigned.
        Intrinsics.checkNotNullParameter(initialType, "initialType");
        Intrinsics.checkNotNullParameter(today, "today");
        Intrinsics.checkNotNullParameter(weekStart, "ws");
        Intrinsics.checkNotNullParameter(defaultRemind, "defaultRemind");
        // Defaults that later branches may replace: the start falls back to today and the reminder
        // time to defaultRemind.
        LocalDate start = today;
        LocalTime remindAt = defaultRemind;
        this.activity = activity;
        this.today = today;
        this.weekStart = weekStart;
        this.enabled = enabled;
        this.source = source;
        // getType() reads this state, so it must be set before the first getType() call below.
        this.typeState = StateFactory.stateOf(initialType);
        this.editedActivity = activity;
        Config initialConfig;
        // ConfigLookup.configOn is asked only when an activity exists. A null result falls through
        // to the draft's config, and without a draft the form has no seed config.
        if (activity == null || (initialConfig = ConfigLookup.configOn(activity, today)) == null) {
            if (draft != null) {
                initialConfig = draft.getCfg();
            } else {
                initialConfig = null;
            }
        }
        this.config = initialConfig;
        String id;
        // A fresh ActivityViews.newUuid id is made only when neither the activity nor the draft
        // supplies one.
        if (activity == null || (id = activity.getId()) == null) {
            if (draft != null) {
                id = draft.getId();
            } else {
                id = null;
            }
            if (id == null) {
                id = ActivityViews.newUuid();
            }
        }
        draftId = id;
        String titleText;
        // Each text below takes the activity's value, then the draft's, then a default. A null
        // activity value also falls through to the draft.
        if (activity == null || (titleText = activity.getTitle()) == null) {
            if (draft != null) {
                titleText = draft.getTitle();
            } else {
                titleText = "";
            }
        }
        this.title = StateFactory.stateOf(titleText);
        String notesText;
        if (activity == null || (notesText = activity.getNotes()) == null) {
            if (draft != null) {
                notesText = draft.getNotes();
            } else {
                notesText = "";
            }
        }
        this.notes = StateFactory.stateOf(notesText);
        String locationText;
        // The activity's or draft's categoryId seeds the location state.
        if (activity == null || (locationText = activity.categoryId) == null) {
            if (draft != null) {
                locationText = draft.getCategoryId();
            } else {
                locationText = null;
            }
        }
        this.location = StateFactory.stateOf(locationText);
        String kindText;
        // appearanceIcon seeds the kind state and stays null when neither source has one.
        if (activity == null || (kindText = activity.appearanceIcon) == null) {
            if (draft != null) {
                kindText = draft.appearanceIcon;
            } else {
                kindText = null;
            }
        }
        this.kind = StateFactory.stateOf(kindText);
        // Importance comes from the activity, then the draft, else false.
        marked = StateFactory.stateOf(activity != null ? activity.important : draft != null ? draft.important : false);
        LocalDate activityStart;
        // Start date: the activity's start, else the draft's, else the date argument, else today.
        // A draft wins over the date argument even when its start date is null.
        if (activity != null && (activityStart = activity.getStartDate()) != null) {
            start = activityStart;
        } else if (draft != null) {
            start = draft.startDate;
        } else if (date != null) {
            start = date;
        }
        this.startDate = StateFactory.stateOf(start);
        // automaticStart seeds allDay, which buildDraft later reads as the done flag.
        allDay = StateFactory.stateOf(activity != null ? activity.automaticStart : draft != null ? draft.automaticStart : false);
        LocalDate end;
        if (activity == null || (end = activity.getEndDate()) == null) {
            if (draft != null) {
                end = draft.getEndDate();
            } else {
                end = null;
            }
        }
        // A task's until date is its TaskSpec's second date, the work date a reschedule moves, which its save writes back.
        if (end == null && getType() == ActivityType.TASK && this.config != null) {
            end = this.config.taskDeadline;
        }
        endDate = StateFactory.stateOf(end);
        Measure kindOfMeasure;
        // A TIME measure is replaced by the type's default measure, as is a missing one. For
        // example, a TIMED config storing TIME yields defaultMeasureKind(TIMED) here.
        if (this.config != null) {
            kindOfMeasure = this.config.getMeasurementUnit();
            if (kindOfMeasure != null) {
                if (kindOfMeasure == Measure.TIME) {
                    kindOfMeasure = null;
                }
                if (kindOfMeasure == null) {
                    kindOfMeasure = ActivityScreensKt.defaultMeasureKind(getType());
                }
            } else {
                kindOfMeasure = ActivityScreensKt.defaultMeasureKind(getType());
            }
        } else {
            kindOfMeasure = ActivityScreensKt.defaultMeasureKind(getType());
        }
        measureKind = StateFactory.stateOf(kindOfMeasure);
        // Empty unless the activity is FIXED with a non-DONE measure. In that case periodic.amount
        // is formatted with formatDecimal.
        fixedAmountText = StateFactory.stateOf(this.config == null || getType() != ActivityType.FIXED
                || this.config.getMeasurementUnit() == Measure.DONE ? ""
                        : ActivityScreensKt.formatDecimal(this.config.periodic.amount));
        String unit;
        if (this.config == null || (unit = this.config.getMeasurementLabel()) == null) {
            unit = "";
        }
        this.unitText = StateFactory.stateOf(unit);
        Number limit;
        String limitValue;
        if (this.config == null || (limit = this.config.periodicValue) == null
                || (limitValue = ActivityScreensKt.formatDecimal(limit.doubleValue())) == null) {
            limitValue = "";
        }
        limitText = StateFactory.stateOf(limitValue);
        // hasLimit follows whether periodicValue exists. An empty limit text with hasLimit on
        // later fails parseAmount in buildDraft.
        hasLimit = StateFactory.stateOf((this.config != null ? this.config.periodicValue : null) != null);
        // A new activity keeps its periods strictly (a fixed schedule) until the flexible pace is chosen.
        beforeState = StateFactory.stateOf(this.config == null || this.config.periodic.mandatory);
        // Seeded from the same mandatory flag as beforeState, but false without a config, whereas
        // beforeState is then true.
        measureExact = StateFactory.stateOf(this.config != null ? this.config.periodic.mandatory : false);
        this.binding = StateFactory.stateOf(binding);
        DailySource record;
        ActiveSlot slot;
        // The provider comes from the binding's source; no binding or no source leaves it null.
        if (binding != null && (record = binding.source) != null) {
            slot = record.provider;
        } else {
            slot = null;
        }
        this.bindingSlot = StateFactory.stateOf(slot);
        bindingRecord = StateFactory.stateOf(binding != null ? binding.source : null);
        // Without a binding the day count starts at 1, the flags are off and the threshold text is
        // empty.
        bindingCount = StateFactory.stateOf(binding != null ? binding.daysOff : 1);
        bindingFlag = StateFactory.stateOf(binding != null ? binding.autoMaintain : false);
        bindingExtra = StateFactory.stateOf(binding != null ? binding.getOriginPackage() : null);
        Number amount;
        String amountValue;
        if (binding == null || (amount = binding.getThreshold()) == null
                || (amountValue = ActivityScreensKt.formatDecimal(amount.doubleValue())) == null) {
            amountValue = "";
        }
        bindingAmount = StateFactory.stateOf(amountValue);
        Boolean off = Boolean.FALSE;
        extraOpen = StateFactory.stateOf(off);
        stepText = StateFactory.stateOf("5");
        // countDays defaults to true for a new activity.
        measureVisible = StateFactory.stateOf(this.config != null ? this.config.periodic.countDays : true);
        Schedule schedule;
        boolean flag;
        // floating is read only when the config has a schedule.
        if (this.config != null && (schedule = this.config.getSchedule()) != null) {
            flag = schedule.floating;
        } else {
            flag = false;
        }
        scheduleFlag = StateFactory.stateOf(flag);
        // Defaults for a schedule built from scratch. The schedule branch near the end overwrites
        // them from a seeded schedule.
        period = StateFactory.stateOf(ActivityPeriod.EVERY_DAY);
        holidaysState = StateFactory.stateOf(CollectionUtils.defensiveCopy(WeekDays.all));
        interval = StateFactory.stateOf("1");
        lastDayOfMonth = StateFactory.stateOf(off);
        Schedule intervalSchedule;
        String intervalValue;
        // The stored interval as text, or 1 without a schedule.
        if (this.config == null || (intervalSchedule = this.config.getSchedule()) == null
                || (intervalValue = Integer.valueOf(intervalSchedule.interval).toString()) == null) {
            intervalValue = "1";
        }
        scheduleInterval = StateFactory.stateOf(intervalValue);
        // Reads scheduleInterval, which was assigned just above. For example, "1" gives false,
        // while "3" or unparsable text gives true.
        Integer parsedInterval = Numbers.toIntOrNull(getInterval());
        customInterval = StateFactory.stateOf(parsedInterval == null || parsedInterval.intValue() != 1);
        selectedTab = StateFactory.stateOf(0);
        // Only FIXED activities take the config's time here.
        fixedTime = StateFactory.stateOf(getType() == ActivityType.FIXED && this.config != null ? this.config.getTime() : null);
        Reminder reminder;
        boolean remindersOn;
        // The reminder switch and time come from the config's reminder when it is present.
        if (this.config != null && (reminder = this.config.getReminder()) != null) {
            remindersOn = reminder.enabled;
        } else {
            remindersOn = false;
        }
        reminderEnabled = StateFactory.stateOf(remindersOn);
        if (this.config != null) {
            Reminder configReminder = this.config.getReminder();
            if (configReminder != null) {
                LocalTime configTime = configReminder.getTime();
                if (configTime != null) {
                    remindAt = configTime;
                }
            }
        }
        reminderTime = StateFactory.stateOf(remindAt);
        N.w_2 offsets = StateFactory.stateListOf();
        Reminder offsetReminder;
        List offsetList;
        // Additional reminder times seed the extra-times list, falling back to EmptyLists.EMPTY.
        if (this.config != null && (offsetReminder = this.config.getReminder()) != null) {
            offsetList = offsetReminder.getAdditionalTimes();
        } else {
            offsetList = null;
        }
        List emptyList = EmptyLists.EMPTY;
        offsets.addAll(offsetList == null ? emptyList : offsetList);
        reminderOffsets = offsets;
        Target firstTarget;
        String targetId;
        // A FLEXIBLE activity keeps its first target's id so createTarget finds that target and
        // keeps its anchor. Otherwise a new id is made. The period, count and amount are filled
        // near the end.
        if (getType() != ActivityType.FLEXIBLE || this.config == null
                || (firstTarget = ActivityRules.firstTarget(this.config)) == null
                || (targetId = firstTarget.getId()) == null) {
            targetId = ActivityViews.newUuid();
        }
        PeriodKind week = PeriodKind.WEEK;
        primaryTarget = new ContactForm(targetId, week, 1, "", false, 48);
        extraTargets = StateFactory.stateListOf();
        // tag and dueDate both start from taskStartDate. Only dueDate falls back to the date
        // argument, and only for a new task.
        tag = StateFactory.stateOf(this.config != null ? this.config.taskStartDate : null);
        // The completion date and time come only from a draft; without one they stay null.
        draftHeading = StateFactory.stateOf(draft != null ? draft.taskCompletedOn : null);
        draftBody = StateFactory.stateOf(draft != null ? draft.taskCompletedTime : null);
        ActivityType type = getType();
        ActivityType task = ActivityType.TASK;
        LocalTime time;
        // The task planned time is read only for TASK activities.
        if (type == task && this.config != null) {
            time = this.config.getTime();
        } else {
            time = null;
        }
        taskTime = StateFactory.stateOf(time);
        LocalDate due;
        if (this.config == null || (due = this.config.taskStartDate) == null) {
            if (this.activity == null && getType() == task) {
                due = date;
            } else {
                due = null;
            }
        }
        dueDate = StateFactory.stateOf(due);
        // The config's taskTime seeds the until-time state, read by getUntilTime.
        taskNote = StateFactory.stateOf(this.config != null ? this.config.taskTime : null);
        taskFlag = StateFactory.stateOf(this.config != null ? this.config.isTaskEnabled() : false);
        Integer estimate;
        String estimateValue;
        // taskCount becomes text, or empty when unset.
        if (this.config == null || (estimate = this.config.taskCount) == null || (estimateValue = estimate.toString()) == null) {
            estimateValue = "";
        }
        estimateText = StateFactory.stateOf(estimateValue);
        TaskDetails details;
        Priority taskPriority;
        // Priority: the activity's task priority, then the draft's task priority, then NORMAL. A
        // draft task whose priority is null leaves it null.
        if (this.activity == null || (details = this.activity.getTask()) == null
                || (taskPriority = details.priority) == null) {
            if (draft != null) {
                TaskDetails draftDetails = draft.task;
                if (draftDetails != null) {
                    taskPriority = draftDetails.priority;
                } else {
                    taskPriority = Priority.NORMAL;
                }
            } else {
                taskPriority = Priority.NORMAL;
            }
        }
        priority = StateFactory.stateOf(taskPriority);
        N.w_2 subtaskList = StateFactory.stateListOf();
        TaskDetails subtaskDetails;
        List subtaskItems;
        // Steps: the activity's task steps, then the draft's, then EmptyLists.EMPTY.
        if (this.activity == null || (subtaskDetails = this.activity.getTask()) == null
                || (subtaskItems = subtaskDetails.steps) == null) {
            TaskDetails draftDetails;
            if (draft != null && (draftDetails = draft.task) != null) {
                subtaskItems = draftDetails.steps;
            } else {
                subtaskItems = null;
            }
            if (subtaskItems == null) {
                subtaskItems = emptyList;
            }
        }
        subtaskList.addAll(subtaskItems);
        subtasks = subtaskList;
        MonitorRule rule;
        MonitorKind mode;
        // Without a monitor rule, the monitor fields default to COUNT, SUM, RECORD and DAY, with a
        // window of 7.
        if (this.config == null || (rule = this.config.getMonitorRule()) == null || (mode = rule.kind) == null) {
            mode = MonitorKind.COUNT;
        }
        monitorMode = StateFactory.stateOf(mode);
        MonitorRule aggregateRule;
        MonitorAggregate aggregate;
        if (this.config == null || (aggregateRule = this.config.getMonitorRule()) == null
                || (aggregate = aggregateRule.aggregate) == null) {
            aggregate = MonitorAggregate.SUM;
        }
        aggregateMode = StateFactory.stateOf(aggregate);
        MonitorRule windowRule;
        MonitorMode window;
        if (this.config == null || (windowRule = this.config.getMonitorRule()) == null || (window = windowRule.mode) == null) {
            window = MonitorMode.RECORD;
        }
        windowKind = StateFactory.stateOf(window);
        MonitorRule unitRule;
        PeriodKind monitorPeriod;
        if (this.config == null || (unitRule = this.config.getMonitorRule()) == null
                || (monitorPeriod = unitRule.period) == null) {
            monitorPeriod = PeriodKind.DAY;
        }
        monitorUnit = StateFactory.stateOf(monitorPeriod);
        MonitorRule lengthRule;
        int length;
        if (this.config != null && (lengthRule = this.config.getMonitorRule()) != null) {
            length = lengthRule.getLength();
        } else {
            length = 7;
        }
        windowLengthText = StateFactory.stateOf(String.valueOf(length));
        MonitorRule lowerRule;
        String lower;
        // Bounds are formatted with formatDecimal and become empty text when that yields null.
        if (this.config == null || (lowerRule = this.config.getMonitorRule()) == null
                || (lower = ActivityScreensKt.formatDecimal(lowerRule.getLower())) == null) {
            lower = "";
        }
        lowerText = StateFactory.stateOf(lower);
        MonitorRule upperRule;
        String upper;
        if (this.config == null || (upperRule = this.config.getMonitorRule()) == null
                || (upper = ActivityScreensKt.formatDecimal(upperRule.getUpper())) == null) {
            upper = "";
        }
        upperText = StateFactory.stateOf(upper);
        MonitorRule minRule;
        double min;
        // The scale range defaults to 0 to 10.
        if (this.config != null && (minRule = this.config.getMonitorRule()) != null) {
            min = minRule.scaleFrom;
        } else {
            min = 0.0;
        }
        minValueText = StateFactory.stateOf(ActivityScreensKt.formatDecimal(min));
        MonitorRule maxRule;
        double max;
        if (this.config != null && (maxRule = this.config.getMonitorRule()) != null) {
            max = maxRule.scaleTo;
        } else {
            max = 10.0;
        }
        maxValueText = StateFactory.stateOf(ActivityScreensKt.formatDecimal(max));
        MonitorRule abstainRule;
        boolean abstain;
        // Without a rule the scheduled flag is off while both alert switches are on.
        if (this.config != null && (abstainRule = this.config.getMonitorRule()) != null) {
            abstain = abstainRule.scheduled;
        } else {
            abstain = false;
        }
        abstainFlag = StateFactory.stateOf(abstain);
        MonitorRule includeRule;
        boolean include;
        if (this.config != null && (includeRule = this.config.getMonitorRule()) != null) {
            include = includeRule.nearAlert;
        } else {
            include = true;
        }
        includeFlag = StateFactory.stateOf(include);
        MonitorRule limitRule;
        boolean limited;
        if (this.config != null && (limitRule = this.config.getMonitorRule()) != null) {
            limited = limitRule.breachAlert;
        } else {
            limited = true;
        }
        monitorLimit = StateFactory.stateOf(limited);
        ActivityType currentType = getType();
        ActivityType appointment = ActivityType.APPOINTMENT;
        LocalDate appointmentDay;
        // Appointment date, in order: schedule date, schedule anchor, activity anchor, draft
        // start, date argument, today. Other types use today.
        if (currentType == appointment) {
            Schedule nextSchedule;
            if (this.config == null || (nextSchedule = this.config.getSchedule()) == null
                    || (appointmentDay = nextSchedule.date) == null) {
                Schedule startSchedule;
                if (this.config != null && (startSchedule = this.config.getSchedule()) != null) {
                    appointmentDay = startSchedule.anchor;
                } else {
                    appointmentDay = null;
                }
                if (appointmentDay == null) {
                    if (this.activity != null) {
                        appointmentDay = this.activity.getAnchorDate();
                    } else {
                        appointmentDay = null;
                    }
                    if (appointmentDay == null) {
                        if (draft != null) {
                            appointmentDay = draft.startDate;
                        } else {
                            appointmentDay = null;
                        }
                        if (appointmentDay == null) {
                            if (date != null) {
                                appointmentDay = date;
                            } else {
                                appointmentDay = this.today;
                            }
                        }
                    }
                }
            }
        } else {
            appointmentDay = this.today;
        }
        appointmentDate = StateFactory.stateOf(appointmentDay);
        LocalTime appointmentAt;
        // 09:00 unless an appointment config stores a time.
        if (getType() != appointment || this.config == null || (appointmentAt = this.config.getTime()) == null) {
            appointmentAt = LocalTime.of(9, 0);
        }
        appointmentTime = StateFactory.stateOf(appointmentAt);
        recurrence = StateFactory.stateOf(Period2.NONE);
        boolean noTime;
        // An appointment config without a time is all-day.
        if (getType() == appointment && this.config != null && this.config.getTime() == null) {
            noTime = true;
        } else {
            noTime = false;
        }
        untimed = StateFactory.stateOf(noTime);
        Reminder allDayReminderConfig;
        boolean remindAllDay;
        // All-day reminders are on when the reminder has a positive lead, extra leads or an
        // after-minutes value. isEnabled2 reads untimed, which was set just above.
        if (isEnabled2() && this.config != null && (allDayReminderConfig = this.config.getReminder()) != null
                && (allDayReminderConfig.getLeadMinutes() > 0 || !allDayReminderConfig.additionalLeadMinutes.isEmpty()
                        || allDayReminderConfig.getAfterMinutes() != null)) {
            remindAllDay = true;
        } else {
            remindAllDay = false;
        }
        allDayReminder = StateFactory.stateOf(remindAllDay);
        int duration;
        // untimed is only true with a config, so checkNotNull passes. Example: 2880 minutes gives
        // 2 days, and 600 gives 0, which is raised to 1.
        if (isEnabled2()) {
            Config durationConfig = this.config;
            Intrinsics.checkNotNull(durationConfig);
            // All-day durations are shown in whole days.
            duration = durationConfig.appointmentSpec.durationMinutes / 1440;
            if (duration < 1) {
                duration = 1;
            }
        } else {
            // Timed durations stay in minutes, with 60 for a new activity.
            if (this.config != null) {
                duration = this.config.appointmentSpec.durationMinutes;
            } else {
                duration = 60;
            }
        }
        durationText = StateFactory.stateOf(String.valueOf(duration));
        AppointmentPlan enabledPlan;
        boolean planOn;
        // Conflict checking defaults on and attendance tracking off.
        if (this.config != null && (enabledPlan = this.config.getAppointmentPlan()) != null) {
            planOn = enabledPlan.checkConflicts;
        } else {
            planOn = true;
        }
        planEnabled = StateFactory.stateOf(planOn);
        AppointmentPlan optionalPlan;
        boolean optional;
        if (this.config != null && (optionalPlan = this.config.getAppointmentPlan()) != null) {
            optional = optionalPlan.trackAttendance;
        } else {
            optional = false;
        }
        planOptional = StateFactory.stateOf(optional);
        String zoneId;
        // An appointment config supplies its zone id, or empty text when unset. Every other case
        // starts from the system zone id.
        if (getType() == appointment && this.config != null) {
            zoneId = this.config.getAppointmentPlan().zoneId;
            if (zoneId == null) {
                zoneId = "";
            }
        } else {
            zoneId = ZoneId.systemDefault().getId();
        }
        timeZoneId = StateFactory.stateOf(zoneId);
        zoneDialogOpen = StateFactory.stateOf(off);
        appointmentSelection = StateFactory.stateOf(null);
        Schedule countSchedule;
        Integer count;
        String countValue;
        // Occurrence count text, empty without a stored count.
        if (this.config != null && (countSchedule = this.config.getSchedule()) != null && (count = countSchedule.count) != null) {
            countValue = count.toString();
        } else {
            countValue = null;
        }
        countText = StateFactory.stateOf(countValue == null ? "" : countValue);
        // End mode from values already set: an until date gives DATE, else a count text that is
        // not blank under TextChecks.isBlank gives COUNT, else NONE.
        endMode = StateFactory.stateOf(getUntilDate() != null ? ViewMode.DATE
                : !TextChecks.isBlank(getTitle4()) ? ViewMode.COUNT : ViewMode.NONE);
        // Monthly weekday: the stored ordinal (0 without one) and its day, or else the appointment
        // date's weekday.
        Schedule indexSchedule;
        MonthWeekday indexWeekday;
        int weekIndex;
        if (this.config != null && (indexSchedule = this.config.getSchedule()) != null
                && (indexWeekday = indexSchedule.monthWeekday) != null) {
            weekIndex = indexWeekday.ordinal;
        } else {
            weekIndex = 0;
        }
        monthWeekIndex = StateFactory.stateOf(weekIndex);
        Schedule daySchedule;
        MonthWeekday dayWeekday;
        DayOfWeek weekDay;
        if (this.config == null || (daySchedule = this.config.getSchedule()) == null
                || (dayWeekday = daySchedule.monthWeekday) == null || (weekDay = dayWeekday.getDay()) == null) {
            weekDay = getDate().getDayOfWeek();
        }
        monthWeekDay = StateFactory.stateOf(weekDay);
        Schedule policySchedule;
        InvalidDayPolicy policy;
        // CLAMP unless the schedule stores a policy.
        if (this.config == null || (policySchedule = this.config.getSchedule()) == null
                || (policy = policySchedule.getInvalidDayPolicy()) == null) {
            policy = InvalidDayPolicy.CLAMP;
        }
        invalidDayPolicy = StateFactory.stateOf(policy);
        String reminderMinutes;
        // Lead text: the main lead followed by the extra leads, keeping positive values in order
        // and joined with commas. Example: lead 0 with extras 15 and 60 gives "15,60". A new form
        // shows "30".
        if (this.config == null) {
            reminderMinutes = "30";
        } else {
            ArrayList allMinutes = CollectionUtils.plus(ActivityViews.singletonOf(this.config.getReminder().getLeadMinutes()),
                    this.config.getReminder().additionalLeadMinutes);
            ArrayList positiveMinutes = new ArrayList<>();
            for (Object minutes : allMinutes) {
                if (((Number) minutes).intValue() > 0) {
                    positiveMinutes.add(minutes);
                }
            }
            reminderMinutes = CollectionUtils.joinWith(positiveMinutes, ",", null, null, null, 62);
        }
        reminderMinutesText = StateFactory.stateOf(reminderMinutes);
        AppointmentPlan startPlan;
        int startOffset;
        // Appointment buffers are 0 without a plan.
        if (this.config != null && (startPlan = this.config.getAppointmentPlan()) != null) {
            startOffset = startPlan.leadMinutes;
        } else {
            startOffset = 0;
        }
        startOffsetText = StateFactory.stateOf(String.valueOf(startOffset));
        AppointmentPlan endPlan;
        int endOffset;
        if (this.config != null && (endPlan = this.config.getAppointmentPlan()) != null) {
            endOffset = endPlan.followMinutes;
        } else {
            endOffset = 0;
        }
        endOffsetText = StateFactory.stateOf(String.valueOf(endOffset));
        AppointmentPlan rulePlan;
        String ruleText;
        // Missing plan texts become empty text, so these states never hold null.
        if (this.config != null && (rulePlan = this.config.getAppointmentPlan()) != null) {
            ruleText = rulePlan.participants;
        } else {
            ruleText = null;
        }
        planRule = StateFactory.stateOf(ruleText == null ? "" : ruleText);
        AppointmentPlan deadlinePlan;
        String deadlineText;
        if (this.config != null && (deadlinePlan = this.config.getAppointmentPlan()) != null) {
            deadlineText = deadlinePlan.link;
        } else {
            deadlineText = null;
        }
        deadline = StateFactory.stateOf(deadlineText == null ? "" : deadlineText);
        AppointmentPlan notePlan;
        String noteText;
        if (this.config != null && (notePlan = this.config.getAppointmentPlan()) != null) {
            noteText = notePlan.notes;
        } else {
            noteText = null;
        }
        planNote = StateFactory.stateOf(noteText == null ? "" : noteText);
        AppointmentPlan skipPlan;
        boolean skip;
        // Auto-complete defaults on.
        if (this.config != null && (skipPlan = this.config.getAppointmentPlan()) != null) {
            skip = skipPlan.autoComplete;
        } else {
            skip = true;
        }
        planSkip = StateFactory.stateOf(skip);
        String label;
        if (this.config == null || (label = this.config.getAppointmentTitle()) == null) {
            label = "";
        }
        configLabel = StateFactory.stateOf(label);
        String goalAmount;
        // The goal total is filled only for GOAL configs.
        if (getType() == ActivityType.GOAL && this.config != null) {
            goalAmount = ActivityScreensKt.formatDecimal(this.config.goalSpec.total);
        } else {
            goalAmount = "";
        }
        goalAmountText = StateFactory.stateOf(goalAmount);
        // The config's deadline seeds goalLimit, which getEndDate reads for goals and makeups.
        goalLimit = StateFactory.stateOf(this.config != null ? this.config.getDeadline() : null);
        rateTarget = StateFactory.stateOf(null);
        String draftAmount;
        // The draft's initial amount is shown only when positive. Example: 0.0 leaves the field
        // empty, while 12.5 is formatted.
        if (draft != null) {
            double draftValue = draft.initialAmount;
            Number positiveAmount = draftValue;
            if (!(draftValue > 0.0)) {
                positiveAmount = null;
            }
            if (positiveAmount != null) {
                draftAmount = ActivityScreensKt.formatDecimal(positiveAmount.doubleValue());
            } else {
                draftAmount = null;
            }
        } else {
            draftAmount = null;
        }
        draftAmountText = StateFactory.stateOf(draftAmount == null ? "" : draftAmount);
        N.w_2 milestoneRows = StateFactory.stateListOf();
        GoalPlan milestonePlan;
        Iterable milestoneList;
        if (this.config != null && (milestonePlan = this.config.getGoalPlan()) != null) {
            milestoneList = milestonePlan.milestones;
        } else {
            milestoneList = null;
        }
        if (milestoneList == null) {
            milestoneList = emptyList;
        }
        // Each stored milestone becomes an editable row with its threshold formatted as text.
        ArrayList rows = new ArrayList<>(SizeUtils.collectionSizeOrDefault(milestoneList, 10));
        for (GoalMilestone milestone : (Iterable<GoalMilestone>) milestoneList) {
            rows.add(new EntryRow(milestone.id, milestone.getTitle(), ActivityScreensKt.formatDecimal(milestone.getThreshold()),
                    milestone.due));
        }
        milestoneRows.addAll(rows);
        milestones = milestoneRows;
        AmountMap linkMap = new AmountMap();
        GoalPlan linkPlan;
        Iterable links;
        if (this.config != null && (linkPlan = this.config.getGoalPlan()) != null) {
            links = linkPlan.links;
        } else {
            links = null;
        }
        if (links == null) {
            links = emptyList;
        }
        // A LinkedHashMap sized from CapacityUtils.mapCapacity and never below 16 holds the links
        // in stored order.
        int capacity = CapacityUtils.mapCapacity(SizeUtils.collectionSizeOrDefault(links, 10));
        Map linkEntries = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (GoalLink link : (Iterable<GoalLink>) links) {
            Pair pair = ActivityViews.pairOf(link.activityId, link.contributes);
            linkEntries.put(pair.getFirst(), pair.getSecond());
        }
        linkMap.putAll(linkEntries);
        goalLinks = linkMap;
        GoalPlan strictPlan;
        boolean strict;
        // The goal's deadline-alert and pace-alert switches default on.
        if (this.config != null && (strictPlan = this.config.getGoalPlan()) != null) {
            strict = strictPlan.deadlineAlerts;
        } else {
            strict = true;
        }
        goalStrict = StateFactory.stateOf(strict);
        GoalPlan visiblePlan;
        boolean visible;
        if (this.config != null && (visiblePlan = this.config.getGoalPlan()) != null) {
            visible = visiblePlan.paceAlerts;
        } else {
            visible = true;
        }
        goalVisible = StateFactory.stateOf(visible);
        LocalTime timedAt;
        // Timed anchor time, 23:00 unless a TIMED config stores a time.
        if (getType() != ActivityType.TIMED || this.config == null || (timedAt = this.config.getTime()) == null) {
            timedAt = LocalTime.of(23, 0);
        }
        timedTime = StateFactory.stateOf(timedAt);
        TimeMode side;
        // Timing direction defaults to BEFORE and both margins to 0.
        if (this.config == null || (side = this.config.getTimingMode()) == null) {
            side = TimeMode.BEFORE;
        }
        direction = StateFactory.stateOf(side);
        this.beforeText = StateFactory.stateOf(String.valueOf(this.config != null ? this.config.getTimingBreak() : 0));
        this.afterText = StateFactory.stateOf(String.valueOf(this.config != null ? this.config.getTimingLength() : 0));
        LocalTime endAt;
        // The stored timingStart seeds the window end state.
        if (this.config == null || (endAt = this.config.timingStart) == null) {
            // Without a stored end time, the end is two hours after getReminderTime(). LocalTime
            // wraps past midnight, so 23:00 gives 01:00.
            endAt = getReminderTime().plusHours(2L);
        }
        endTime = StateFactory.stateOf(endAt);
        TimeQuality level;
        // Quality defaults to NEUTRAL and the cutoff to none.
        if (this.config == null || (level = this.config.getTimingRule()) == null) {
            level = TimeQuality.NEUTRAL;
        }
        this.quality = StateFactory.stateOf(level);
        this.qualityNote = StateFactory.stateOf(this.config != null ? this.config.timingEnd : null);
        Integer limitCount;
        String limitCountValue;
        // Success percentage text, empty when unset.
        if (this.config != null && (limitCount = this.config.timingCount) != null) {
            limitCountValue = limitCount.toString();
        } else {
            limitCountValue = null;
        }
        this.limitCountText = StateFactory.stateOf(limitCountValue == null ? "" : limitCountValue);
        timedFlag = StateFactory.stateOf(this.config != null ? this.config.isTimingActive() : false);
        Map dayTimes;
        if (this.config != null) {
            dayTimes = this.config.timing.weekdayTimes;
        } else {
            dayTimes = null;
        }
        // Per-day times are switched on exactly when the config stores some.
        this.perDayTimesEnabled = StateFactory.stateOf(!(dayTimes == null || dayTimes.isEmpty()));
        AmountMap timesMap = new AmountMap();
        Map configTimes;
        if (this.config != null) {
            configTimes = this.config.timing.weekdayTimes;
        } else {
            configTimes = null;
        }
        java.util.Map emptyMap = EmptyMaps.EMPTY;
        timesMap.putAll(configTimes == null ? emptyMap : configTimes);
        this.perDayTimes = timesMap;
        String leadText;
        // Timed reminder lead, shown only when positive. Example: 0 gives an empty field, 15 gives
        // "15".
        if (this.config != null) {
            Reminder leadReminder = this.config.getReminder();
            if (leadReminder != null) {
                int lead = leadReminder.getLeadMinutes();
                Integer positiveLead = lead;
                if (lead <= 0) {
                    positiveLead = null;
                }
                if (positiveLead != null) {
                    leadText = positiveLead.toString();
                } else {
                    leadText = null;
                }
            } else {
                leadText = null;
            }
        } else {
            leadText = null;
        }
        reminderLeadText = StateFactory.stateOf(leadText == null ? "" : leadText);
        Reminder repeatReminder;
        boolean repeat;
        // The at-target flag defaults on.
        if (this.config != null && (repeatReminder = this.config.getReminder()) != null) {
            repeat = repeatReminder.atTarget;
        } else {
            repeat = true;
        }
        this.reminderRepeat = StateFactory.stateOf(repeat);
        Reminder snoozeReminder;
        Integer snooze;
        String snoozeText;
        // Repeat-every minutes come from afterMinutes and are empty when unset.
        if (this.config != null && (snoozeReminder = this.config.getReminder()) != null
                && (snooze = snoozeReminder.getAfterMinutes()) != null) {
            snoozeText = snooze.toString();
        } else {
            snoozeText = null;
        }
        reminderSnoozeText = StateFactory.stateOf(snoozeText == null ? "" : snoozeText);
        this.importOpen = StateFactory.stateOf(off);
        // The date preview range defaults to the whole previous month, from its first day to the
        // day before this month's first.
        importFrom = StateFactory.stateOf(this.today.minusMonths(1L).withDayOfMonth(1));
        this.importTo = StateFactory.stateOf(this.today.withDayOfMonth(1).minusDays(1L));
        importStep = StateFactory.stateOf("1");
        importText = StateFactory.stateOf("");
        // The rate plan is on when the config stores a planRate.
        rateEnabled = StateFactory.stateOf((this.config != null ? this.config.planRate : null) != null);
        LocalDate rateFrom;
        // Plan start: the stored makeup date, else today.
        if (this.config == null || (rateFrom = this.config.makeupDate) == null) {
            rateFrom = this.today;
        }
        rateStart = StateFactory.stateOf(rateFrom);
        PlanRate rate;
        String rateValue;
        if (this.config == null || (rate = this.config.planRate) == null
                || (rateValue = ActivityScreensKt.formatDecimal(rate.amount)) == null) {
            rateValue = "";
        }
        rateText = StateFactory.stateOf(rateValue);
        rateDialogOpen = StateFactory.stateOf(off);
        N.w_2 sources = StateFactory.stateListOf();
        List sourceList;
        // Existing obligations: the activity's, else the draft's, else EmptyLists.EMPTY.
        if (this.activity == null || (sourceList = this.activity.getObligations()) == null) {
            if (draft != null) {
                sourceList = draft.obligations;
            } else {
                sourceList = null;
            }
            if (sourceList == null) {
                sourceList = emptyList;
            }
        }
        sources.addAll(sourceList);
        this.makeupSources = sources;
        this.makeupSelection = new AmountMap();
        PlanRate unitRate;
        PlanPer rateUnitValue;
        if (this.config == null || (unitRate = this.config.planRate) == null || (rateUnitValue = unitRate.getPer()) == null) {
            rateUnitValue = PlanPer.DAY;
        }
        this.rateUnit = StateFactory.stateOf(rateUnitValue);
        // A brand-new makeup without obligations opens in plain mode.
        pickSources = StateFactory.stateOf(initialType == ActivityType.MAKEUP && this.makeupSources.isEmpty()
                && this.activity == null);
        this.historyOpen = StateFactory.stateOf(off);
        // The import range defaults from the first day of last month to yesterday.
        historyFrom = StateFactory.stateOf(this.today.minusMonths(1L).withDayOfMonth(1));
        historyTo = StateFactory.stateOf(this.today.minusDays(1L));
        historyFilterOn = StateFactory.stateOf(off);
        historyDays = StateFactory.stateOf(CollectionUtils.defensiveCopy(WeekDays.all));
        java.util.Set emptySet = EmptySets.EMPTY;
        // Exclusions and selected source ids both start from EmptySets.EMPTY.
        excludedDates = StateFactory.stateOf(emptySet);
        includedDates = StateFactory.stateOf(emptySet);
        selectedHistoryItem = StateFactory.stateOf(null);
        historyQuery = StateFactory.stateOf("");
        MakeupPlan orderPlan;
        MakeupOrder order;
        // Makeup order defaults to OLDEST, and the three plan switches default on.
        if (this.config == null || (orderPlan = this.config.getMakeupPlan()) == null || (order = orderPlan.order) == null) {
            order = MakeupOrder.OLDEST;
        }
        makeupOrder = StateFactory.stateOf(order);
        makeupAssignments = new AmountMap();
        makeupQueue = StateFactory.stateListOf();
        MakeupPlan keepPlan;
        boolean keepOriginal;
        if (this.config != null && (keepPlan = this.config.getMakeupPlan()) != null) {
            keepOriginal = keepPlan.getBinding();
        } else {
            keepOriginal = true;
        }
        makeupKeepOriginal = StateFactory.stateOf(keepOriginal);
        MakeupPlan skipDonePlan;
        boolean skipDone;
        if (this.config != null && (skipDonePlan = this.config.getMakeupPlan()) != null) {
            skipDone = skipDonePlan.paceAlerts;
        } else {
            skipDone = true;
        }
        makeupSkipDone = StateFactory.stateOf(skipDone);
        MakeupPlan notifyPlan;
        boolean notify;
        if (this.config != null && (notifyPlan = this.config.getMakeupPlan()) != null) {
            notify = notifyPlan.deadlineAlerts;
        } else {
            notify = true;
        }
        makeupNotify = StateFactory.stateOf(notify);
        makeupMessage = StateFactory.stateOf(null);
        previewRows = StateFactory.stateListOf();
        // A placeholder until the snapshot at the end; only an existing activity gets a real
        // snapshot.
        initialFields = emptyMap;
        Schedule configSchedule;
        if (this.config != null) {
            configSchedule = this.config.getSchedule();
        } else {
            configSchedule = null;
        }
        // Appointments map the stored schedule onto the repeat controls. Other types with a
        // schedule restore the mode, weekdays and month days.
        if (getType() == ActivityType.APPOINTMENT) {
            Freq freq;
            if (configSchedule != null) {
                freq = configSchedule.getFrequency();
            } else {
                freq = null;
            }
            int freqCase;
            // A null frequency gives case -1 and any frequency WhenMappings leaves at 0 gives case
            // 0; both become NONE.
            if (freq == null) {
                freqCase = -1;
            } else {
                freqCase = WhenMappings.freqCases[freq.ordinal()];
            }
            recurrence.setValue(freqCase != 1 ? freqCase != 2 ? freqCase != 3 ? freqCase != 4 ? Period2.NONE
                    : Period2.YEARLY : Period2.MONTHLY : Period2.WEEKLY : Period2.DAILY);
            List scheduleDays;
            if (configSchedule != null) {
                scheduleDays = configSchedule.weekdays;
            } else {
                scheduleDays = null;
            }
            // Weekdays: the stored ones, or the appointment date's weekday when none are stored.
            Collection days = (Collection) CollectionUtils.defensiveCopy(scheduleDays == null ? emptyList : scheduleDays);
            setHolidays((Set) (days.isEmpty() ? DaySets.setOf(getDate().getDayOfWeek()) : days));
            Iterable monthDays;
            if (configSchedule != null) {
                monthDays = configSchedule.getMonthDays();
            } else {
                monthDays = null;
            }
            // Month days: the positive stored days joined with commas, or the appointment date's
            // day when none are stored. Example: stored 5, 20 and -1 give "5,20", and the
            // month-end flag is set.
            Iterable monthDayItems = monthDays == null ? emptyList : monthDays;
            ArrayList positiveDays = new ArrayList<>();
            for (Object day : monthDayItems) {
                if (((Number) day).intValue() > 0) {
                    positiveDays.add(day);
                }
            }
            setSummary(CollectionUtils.joinWith(positiveDays.isEmpty()
                    ? ActivityViews.singletonOf(Integer.valueOf(getDate().getDayOfMonth())) : positiveDays, ",", null, null,
                    null, 62));
            List monthDayList;
            if (configSchedule != null) {
                monthDayList = configSchedule.getMonthDays();
            } else {
                monthDayList = null;
            }
            // -1 in the month days marks the last day of the month.
            lastDayOfMonth.setValue((monthDayList == null ? emptyList : monthDayList).contains(-1));
            // A new appointment starts with reminders on.
            if (this.config == null) {
                reminderEnabled.setValue(Boolean.TRUE);
            }
        } else if (configSchedule != null) {
            // anchorDate is kept so later schedules and occurrence searches use the stored anchor.
            LocalDate anchor = configSchedule.anchor;
            anchorDate = anchor;
            // By frequency ordinal: 0 keeps EVERY_DAY; 1 keeps the stored schedule only when its
            // interval exceeds 1; 2 restores weekdays in DAYS mode; 3 restores month days in
            // MONTHLY mode; 4 keeps the stored schedule; any other ordinal throws
            // IllegalEnumException.
            int ordinal = configSchedule.getFrequency().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new IllegalEnumException();
                            }
                            cachedSchedule = configSchedule;
                        } else {
                            period.setValue(ActivityPeriod.MONTHLY);
                            Integer firstDay = (Integer) CollectionUtils.firstOrNull(configSchedule.getMonthDays());
                            lastDayOfMonth.setValue((firstDay != null ? firstDay.intValue() : 1) == -1);
                            // Regular days go to the month-day text, while -1 only sets the
                            // month-end flag. Example: [10, -1] gives "10" with the flag on.
                            Iterable monthDays = configSchedule.getMonthDays();
                            ArrayList regularDays = new ArrayList<>();
                            for (Object day : monthDays) {
                                if (((Number) day).intValue() != -1) {
                                    regularDays.add(day);
                                }
                            }
                            setSummary(CollectionUtils.joinWith(regularDays, ",", null, null, null, 62));
                            lastDayOfMonth.setValue(configSchedule.getMonthDays().contains(-1));
                        }
                    } else {
                        Collection days = (Collection) CollectionUtils.defensiveCopy(configSchedule.weekdays);
                        // Without stored weekdays, the anchor's weekday is used. The activity
                        // anchor and then the start date stand in only when the schedule has no
                        // anchor.
                        if (days.isEmpty()) {
                            if (anchorDate == null) {
                                if (this.activity != null) {
                                    anchor = this.activity.getAnchorDate();
                                } else {
                                    anchor = null;
                                }
                                if (anchor == null) {
                                    anchor = getStartDate();
                                }
                            }
                            days = DaySets.setOf(anchor.getDayOfWeek());
                        }
                        setHolidays((Set) days);
                        period.setValue(ActivityPeriod.DAYS);
                    }
                } else if (configSchedule.interval > 1) {
                    cachedSchedule = configSchedule;
                }
            }
        }
        // Targets come in the order of ActivityRules.sortedTargets, or EmptyLists.EMPTY without a
        // config.
        List sortedTargets;
        if (this.config != null) {
            sortedTargets = ActivityRules.sortedTargets(this.config);
        } else {
            sortedTargets = null;
        }
        List targets = emptyList;
        if (sortedTargets != null) {
            targets = sortedTargets;
        }
        // FLEXIBLE: the first target fills the primary row and the rest become extra rows. FIXED:
        // every target becomes an extra row and keeps its derivedDailyDays.
        if (getType() == ActivityType.FLEXIBLE) {
            Target first = (Target) CollectionUtils.firstOrNull(targets);
            if (first != null) {
                primaryTarget.setUnit(first.getPeriod());
                primaryTarget.setCount(first.getN());
                primaryTarget.setAmount(ActivityScreensKt.formatDecimal(first.getAmount()));
                primaryTarget.setStrict(first.getDerivedWeekly());
            }
            for (Target target : (List<Target>) CollectionUtils.drop(1, targets)) {
                extraTargets.add(new ContactForm(target.getId(), target.getPeriod(), target.getN(),
                        ActivityScreensKt.formatDecimal(target.getAmount()), target.getDerivedWeekly(), 32));
            }
        } else if (getType() == ActivityType.FIXED) {
            for (Target target : (List<Target>) targets) {
                extraTargets.add(new ContactForm(target.getId(), target.getPeriod(), target.getN(),
                        ActivityScreensKt.formatDecimal(target.getAmount()), target.getDerivedWeekly(), target.derivedDailyDays));
            }
        }
        // A config target becomes the rate row under the id rate.
        if (this.config != null) {
            Target rateGoal = this.config.getTarget();
            if (rateGoal != null) {
                rateTarget.setValue(new ContactForm("rate", rateGoal.getPeriod(), rateGoal.getN(),
                        ActivityScreensKt.formatDecimal(rateGoal.getAmount()), false, 48));
            }
        }
        // A brand-new makeup with no draft starts with reminders off.
        if (getType() == ActivityType.MAKEUP && this.activity == null && draft == null) {
            reminderEnabled.setValue(Boolean.FALSE);
        }
        // Writes the current fields into a fresh map with reading off. isScheduleUnchanged later
        // compares against this map, so this step must run after every state is seeded.
        if (this.activity != null) {
            LinkedHashMap fields = new LinkedHashMap<>();
            collectFields(fields, false, null);
            initialFields = fields;
        }
    }

    // Members the form's parts read under their own names, each on the one state or rule it stands for.
    static final class WhenMappings {
        // Freq's ordinal to the appointment repeat's case: DAILY 1, WEEKLY 2, MONTHLY 3, YEARLY 4, ONCE none (0).
        static final int[] freqCases = new int[Freq.values().length];

        static {
            // Filled once when the class loads. Any Freq constant not listed keeps case 0.
            freqCases[Freq.DAILY.ordinal()] = 1;
            freqCases[Freq.WEEKLY.ordinal()] = 2;
            freqCases[Freq.MONTHLY.ordinal()] = 3;
            freqCases[Freq.YEARLY.ordinal()] = 4;
        }
    }

    /**
     * Holds the shared all-days set. Callers store CollectionUtils.defensiveCopy of it rather than
     * the set itself.
     */
    static final class WeekDays {
        // Every day of the week, the default day selection.
        static final Set all = java.util.EnumSet.allOf(DayOfWeek.class);
    }

    /**
     * Selected weekdays, the same set getDays2 returns.
     */
    public final Set getWeekDays() {
        return getDays2();
    }

    /**
     * Month-end flag, the same state isActive reads.
     */
    public final boolean isMonthEnd() {
        return isActive();
    }

    // An appointment repeats by its repeat unit, at the interval typed.
    public final String getExpiryDaysText() {
        // Shares scheduleInterval with getInterval; hasUpcomingOccurrence requires 1 to 36525
        // while the appointment repeats.
        return getInterval();
    }

    /**
     * Record types for a provider, as recordTypesFor orders them. selectProvider treats an empty
     * list as no provider.
     */
    public final List optionsOf(ActiveSlot provider) {
        return recordTypesFor(provider);
    }

    // Whole days between the appointment's start and its current end, or null without a start or a duration.
    public final Long getOffsetDays() {
        // Null when the start does not resolve or the duration is not digits. Example: a start at
        // 22:00 with 180 minutes ends at 01:00 the next day, so the result is 1.
        ZonedDateTime start = computeStartDateTime();
        Integer minutes = NumberInput.parseDigitsToInt(getDuration());
        if (start == null || minutes == null) {
            return null;
        }
        return ChronoUnit.DAYS.between(start.toLocalDate(), start.plusMinutes(minutes.longValue()).toLocalDate());
    }

    // A task is still ahead while its planned date, or else its date, is today or later.
    public final boolean hasValidOnceDate() {
        // The planned date is used first, then the task start date. Example: a planned date of
        // yesterday gives false even when the start date is later.
        LocalDate date = getStartDate2() != null ? getStartDate2() : getLastDate();
        return date != null && date.compareTo(today) >= 0;
    }

    // A goal's deadline.
    public final boolean hasDeadline() {
        return getEndDate() != null;
    }

    // A make-up is still ahead unless its end date has passed.
    public final boolean hasValidRange() {
        LocalDate end = getEndDate();
        // A makeup without an end date counts as still ahead.
        return end == null || end.compareTo(today) >= 0;
    }

    // A monitor records on chosen weekdays when it abstains on fewer than all seven.
    public final boolean isWeekdaysOnly() {
        // Example: abstaining with Monday and Thursday selected gives true; with all seven days
        // selected it gives false.
        return isAbstained() && getDays2().size() != 7;
    }

    // No reminders or alerts for a task that is already done (the form opened for review).
    public final boolean canRemind() {
        return !enabled;
    }

    // A late plan needs planned work to carry over.
    public final boolean canSplit() {
        return getStartDate2() != null;
    }

    public final boolean hasGoalDays() {
        // Goals schedule on chosen weekdays only in DAYS mode.
        return getRecurrenceMode() == ActivityPeriod.DAYS;
    }

    // Deadline alerts need a deadline.
    public final boolean canAutoPlan() {
        return canRemind() && getEndDate() != null;
    }

    // Pace alerts need a positive goal total.
    public final boolean canTrackPace() {
        Double total = NumberText.isValidAmount(getCategory());
        // False when NumberText.isValidAmount yields null or a value of 0 or less. Example: "50"
        // gives true when reminders are allowed.
        return canRemind() && total != null && total.doubleValue() > 0.0;
    }

    public final boolean isLimitedDays() {
        // Limited by DAYS mode or a deadline; see isLimited.
        return isLimited();
    }

    // A make-up is limited by chosen days or by its deadline.
    public final boolean hasEndDate() {
        return getRecurrenceMode() == ActivityPeriod.DAYS;
    }

    public final LocalDate getLimitDate() {
        // The goal or makeup deadline, the same value as getEndDate.
        return getEndDate();
    }

    public final boolean canAdjust() {
        // The makeup plan switches follow the same rule as reminders.
        return canRemind();
    }

    // A single-day target row (DAY, or DAYS of one day) is not multi-day, as for a stored target.
    public static boolean isMultiDay(ContactForm slot) {
        PeriodKind period = slot.getUnit();
        // Examples: WEEK with count 1, or DAYS with count 3, is multi-day; DAY, or DAYS with count
        // 1, is not.
        return !(period == PeriodKind.DAY || period == PeriodKind.DAYS && slot.getCount() <= 1);
    }

    // Obligations imported from other activities (make-up mode).
    public final boolean isFixedMode() {
        return isMakeupMode();
    }

    // Obligations generated from the preview fields (plain mode).
    public final boolean canStartAutomatically() {
        return isPlainMode();
    }

    public final LocalDate getCompletionDate() {
        // The task's completed-on date; validate rejects it after today.
        return getNextDate();
    }

    // What the source would still add: the imports or the generated preview.
    public final List pendingItems(DayContext c) {
        return getSourceObligations(c);
    }

    // The days left out of the range, kept within it when the range changes.
    public final void setSelectedDates(Set dates) {
        setExcludedDates(dates);
    }

    // The make-up's days by date: the range's days on the chosen weekdays, less the excluded ones.
    public final List getSelectedDates() {
        return buildDayDates();
    }

    // One obligation for the whole amount.
    public final boolean isAutomaticSync() {
        return getMkAggregate();
    }

    // The amount is a total shared out over the obligations.
    public final boolean isSplitAmount() {
        return getMonitorLimit();
    }

    // After a target row is removed, a fixed activity still keeps a multi-day row.
    public final void notifyChanged() {
        ensureFixedSlot();
    }

    public final boolean hasOtherWeekTask(PlanningFormState row) {
        // True when another row is weekly. createTarget needs this for derived MONTH and YEAR
        // rows.
        return hasOtherWeekRow(row);
    }

    public static final Double parseAmount(ActivityForm form, LocalizedStrings text, String input) {
        // The value app.rallevo.ui2.V0_2.E0 returns for the input is kept only when
        // AmountRules.accepts it for the form's measure. A null value or a rejected one sets the
        // invalid-value message and returns null, so callers just return null.
        Double value = app.rallevo.ui2.V0_2.E0(input);
        if (value != null) {
            double doubleValue = value.doubleValue();
            // 8 is the default-argument mask of the check
            if (AmountRules.accepts(form.getStatus(), doubleValue, true, false, 8)) {
                return value;
            }
        }
        form.setErrorMessage(text.invalidValueText());
        return null;
    }

    public static final void showCheckError(ActivityForm form, LocalizedStrings text) {
        // Sets the generic appointment error, choosing the text by text.isArabic(). Every
        // appointment check in buildDraft reports through this method.
        form.setErrorMessage(text.isArabic()
                ? "\u0631\u0627\u062c\u0639 \u0627\u0644\u062a\u0643\u0631\u0627\u0631 \u0648\u0627\u0644\u0645\u062f\u0629 \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a"
                : "Check recurrence, duration, time and reminders");
    }

    /**
     * Adapts a property reference to syncField, using its get for writing and its set for the
     * queued assignment.
     */
    public static final void syncProperty(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, kotlin.jvm.functions.Function1 parser, kotlin.jvm.functions.Function1 formatter) {
        syncField(reading, values, form, invalidKeys, pending, key, () -> property.get(), value -> {
            property.set(value);
            return null;
        }, parser, formatter);
    }

    public static void syncParsed(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, kotlin.jvm.functions.Function1 parser) {
        // syncProperty with ValueConverter(19) as the formatter.
        syncProperty(reading, values, form, invalidKeys, pending, key, property, parser, new ValueConverter(19));
    }

    public static final ContactForm periodFromFields(List fields) {
        // Rebuilds a target row from six strings: id, unit name, count, amount text, derived flag,
        // and a sixth text handed to z2.t_2.B. PeriodKind.valueOf and Integer.parseInt throw on
        // unknown or non-numeric text.
        return new ContactForm((String) fields.get(0), PeriodKind.valueOf((String) fields.get(1)),
                Integer.parseInt((String) fields.get(2)), (String) fields.get(3),
                Boolean.parseBoolean((String) fields.get(4)), z2.t_2.B((String) fields.get(5)));
    }

    // Reading parses the stored text and queues the assignment; writing stores the formatted value.
    public static final void syncField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, kotlin.jvm.functions.Function0 getter, kotlin.jvm.functions.Function1 setter, kotlin.jvm.functions.Function1 parser, kotlin.jvm.functions.Function1 formatter) {
        // Reading does not apply the parsed value here. It queues an assignment in pending, so
        // every key is parsed before any state changes.
        if (reading) {
            // When an activity is being edited, a missing expectedActivity key marks the field
            // invalid and queues nothing.
            if (key.equals("expectedActivity") && !values.containsKey(key) && form.activity != null) {
                if (invalidKeys != null) {
                    invalidKeys.add(key);
                }
                return;
            }
            Object parsed;
            boolean failed = false;
            // A missing key hands the parser null. Any exception from the parser marks the key
            // invalid when invalidKeys is given; otherwise the failure is dropped and the state
            // keeps its value.
            try {
                parsed = parser.invoke(values.get(key));
            } catch (Throwable e) {
                parsed = null;
                failed = true;
            }
            if (!failed) {
                Object value = parsed;
                // The parsed value is captured now, and the setter runs when collectFields works
                // through the queue.
                pending.add((kotlin.jvm.functions.Function0) () -> setter.invoke(value));
            }
            if (failed && invalidKeys != null) {
                invalidKeys.add(key);
            }
        } else {
            // Writing: a null formatted value leaves the key out of the map.
            String text = (String) formatter.invoke(getter.invoke());
            if (text != null) {
                values.put(key, text);
            }
        }
    }

    /**
     * These helpers differ only in the converter handed to syncParsed: 22 in syncDateField, 21 in
     * syncNumberField (which also carries plain text such as title and notes), and 18 in
     * syncTimeField.
     */
    public static final void syncDateField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new ValueConverter(22));
    }

    public static final void syncNumberField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new ValueConverter(21));
    }

    public static final void syncTimeField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new ValueConverter(18));
    }

    public static final void syncKeyedField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property, kotlin.jvm.functions.Function1 parser) {
        // Wraps the parser and its key in a DataLookupFunction before handing it to syncParsed.
        syncParsed(reading, values, form, invalidKeys, pending, key, property, new DataLookupFunction(parser, key));
    }

    public static final void syncEnumField(boolean reading, LinkedHashMap values, ActivityForm form, List invalidKeys,
            ArrayList pending, String key, r2.k_2 property) {
        // syncKeyedField with ValueConverter(20). collectFields uses it for its boolean
        // properties.
        syncKeyedField(reading, values, form, invalidKeys, pending, key, property, new ValueConverter(20));
    }

    public static final List periodToFields(PlanningFormState period) {
        // Builds six strings for a row; a null limit becomes empty text.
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
        return e2.n_2.c2(new String[]{id, unit, count, label, enabled, limitText == null ? "" : limitText});
    }

    // Newest revision first.
    public static List history(Activity activity) {
        // Walks the revisions backwards with a ListIterator. TIMED activities always yield a DONE
        // key, and other types yield their revision's measure and label. filterActivities matches
        // the form's key against this list.
        List revisions = activity.revisions;
        ArrayList entries = new ArrayList<>(revisions.size());
        ListIterator iterator = revisions.listIterator(revisions.size());
        while (iterator.hasPrevious()) {
            Revision revision = (Revision) iterator.previous();
            entries.add(ActivityScreensKt.createMeasureUnit(activity.type == ActivityType.TIMED
                    ? Measure.DONE : revision.config.getMeasurementUnit(), revision.config.getMeasurementLabel()));
        }
        return e2.m_2.t2(entries);
    }

    public static final boolean isValidAmount(ActivityForm form, String input) {
        // The same check as parseAmount, but without setting a message.
        Double value = app.rallevo.ui2.V0_2.E0(input);
        if (value != null) {
            double doubleValue = value.doubleValue();
            return AmountRules.accepts(form.getStatus(), doubleValue, true, false, 8);
        }
        return false;
    }

    // Days of the month are separated by commas, Arabic commas or spaces.
    public static final boolean hasValidMonthDays(ActivityForm form) {
        // Parts for which z2.m_2.M holds are dropped. With no parts left, only the month-end flag
        // makes the text valid.
        Iterable parts = z2.m_2.W(form.getNote2(), new char[]{',', '\u060c', ' '});
        ArrayList days = new ArrayList<>();
        for (Object part : parts) {
            if (!z2.m_2.M((String) part)) {
                days.add(part);
            }
        }
        if (days.isEmpty()) {
            return form.isMonthEnd();
        }
        for (Object day : days) {
            // Each part must give a number from 1 to 31: 31 passes, while 0, 32 and unparsable
            // parts fail.
            Integer number = app.rallevo.ui2.V0_2.D0((String) day);
            if (number == null) {
                return false;
            }
            int value = number.intValue();
            if (value < 1 || value >= 32) {
                return false;
            }
        }
        return true;
    }

    public static final boolean hasWeeklyOccurrence(ActivityForm form, LocalDate from, LocalDate to) {
        // An empty weekday set fails before ScheduleSupport.isInRange is asked about a WEEKLY
        // schedule on the weekdays between from and to.
        return !form.getWeekDays().isEmpty() && ScheduleSupport.isInRange(new Config(null,
                new Schedule(Freq.WEEKLY, 0, e2.m_2.R2(form.getWeekDays(), new SortComparator(11)), null, null,
                null, null, false, null, null, null, 2042), null, null, null, null, null, null, null, null, null, null,
                4093), from, to);
    }

    // Period length in days, by unit in declaration order.
    public static int periodDays(PlanningFormState period) {
        // Ordinal 0 counts 1 day, 1 counts 7, 2 counts 30, 3 counts 365, and 4 counts the row's
        // own count, so a count of 10 gives 10. Any other ordinal throws C2.u_2.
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
                return period.getCount();
            default:
                throw new C2.u_2();
        }
    }

    public static boolean spansSeveralDays(PlanningFormState period) {
        // The same rule as isMultiDay for planning rows: DAY, or DAYS of at most one, spans a
        // single day.
        if (period.getUnit() == PeriodKind.DAY) {
            return false;
        }
        return period.getUnit() != PeriodKind.DAYS || period.getCount() > 1;
    }

    public final boolean isExpanded() {
        return (Boolean) extraOpen.getValue();
    }

    public final void selectProvider(ActiveSlot selected) {
        // A provider without record types counts as none. Choosing the current provider again
        // changes nothing.
        if (selected == null || optionsOf(selected).isEmpty()) {
            selected = null;
        }
        if (getProvider() == selected) {
            return;
        }
        // A new provider resets the dependent fields: the record type to the option e2.m_2.y2
        // takes from its list, automatic sync to the provider's autoSyncable, days to 7, origin to
        // null and threshold text to empty.
        bindingSlot.setValue(selected);
        DailySource option = selected != null ? (DailySource) e2.m_2.y2(optionsOf(selected)) : null;
        bindingRecord.setValue(option);
        Boolean sync = selected != null && selected.autoSyncable;
        bindingFlag.setValue(sync);
        Integer days = 7;
        bindingCount.setValue(days);
        bindingExtra.setValue(null);
        setQuery("");
    }

    public final String getCountText() {
        return (String) estimateText.getValue();
    }

    // Sets the duration so that the activity ends at the given time, the given number of days after its start.
    public final boolean applyEndTime(LocalTime time, Long days) {
        // All-day appointments have no end time to set.
        if (isEnabled2()) {
            return false;
        }
        ZonedDateTime start = computeStartDateTime();
        if (start == null) {
            return false;
        }
        long dayOffset;
        // Without days, a duration over one day keeps its current day offset; otherwise an end
        // time at or before the start time moves to the next day. Example: start 22:00 and end
        // 01:00 give offset 1; start 09:00 and end 10:30 give 0.
        if (days == null) {
            Integer duration = app.rallevo.ui2.V0_2.D0(getDuration());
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
            // Minutes from the start to the end day at the given time in the start's zone. A
            // failure here gives null and then false.
            minutes = Duration.between(start,
                    start.toLocalDate().plusDays(dayOffset).atTime(time).atZone(start.getZone())).toMinutes();
        } catch (Throwable e) {
            minutes = null;
        }
        if (minutes != null) {
            long minutesValue = minutes;
            // Accepted: 1 to 527040 minutes, which is 366 days. Example: start 22:00 and end 01:00
            // the next day give 180, stored as "180".
            if (minutesValue < 1L || minutesValue >= 527041L) {
                return false;
            }
            setDurationText(String.valueOf(minutesValue));
            appointmentSelection.setValue(null);
            return true;
        }
        return false;
    }

    public final boolean isRepeating() {
        // The reminder switch.
        return (Boolean) reminderEnabled.getValue();
    }

    // Kinds are switched on in declaration order.
    public final boolean hasUpcomingOccurrence() {
        // Tells whether something is still ahead for this type. buildReminder asks it before
        // building an active reminder.
        switch (getType().ordinal()) {
            case 0:
                return hasValidOnceDate();
            case 1:
                {
                    LocalTime time;
                    // All-day appointments measure from midnight; timed ones from their start
                    // time.
                    if (isEnabled2()) {
                        time = null;
                    } else {
                        time = getStartTime();
                    }
                    // A null duration from app.rallevo.ui2.V0_2.D0 means nothing is ahead.
                    Integer duration = app.rallevo.ui2.V0_2.D0(getDuration());
                    if (duration == null) {
                        return false;
                    }
                    int durationValue = duration;
                    Integer count = null;
                    // A count is used only when the end mode is COUNT. While repeating, the
                    // interval must be 1 to 36525.
                    if (getEndType() == ViewMode.COUNT) {
                        count = app.rallevo.ui2.V0_2.D0(getTitle4());
                    }
                    if (getExpiryType() != Period2.NONE) {
                        Integer expiryDays = app.rallevo.ui2.V0_2.D0(getExpiryDaysText());
                        if (expiryDays == null) {
                            return false;
                        }
                        int expiryValue = expiryDays.intValue();
                        if (1 > expiryValue || expiryValue >= 36526) {
                            return false;
                        }
                    }
                    Schedule schedule = buildSchedule(count);
                    // The search starts early enough to find an occurrence still running today:
                    // the duration in days when all-day, else whole days of minutes plus one.
                    // Example: a 90-minute appointment searches from yesterday.
                    LocalDate from = today.minusDays(isEnabled2() ? durationValue : durationValue / 1440 + 1);
                    LocalDate next = Occurrences.next(schedule, from, anchorDate);
                    if (next == null) {
                        return false;
                    }
                    ZoneId zone;
                    // The typed zone is used unless z2.m_2.M holds for it or the appointment is
                    // all-day. An unknown zone id falls back to the system zone.
                    try {
                        String zoneName = getZone();
                        if (!z2.m_2.M(zoneName) && !isEnabled2()) {
                            String trimmed = getZone();
                            zone = ZoneId.of(z2.m_2.c0(trimmed).toString());
                        } else {
                            zone = ZoneId.systemDefault();
                        }
                    } catch (Throwable e) {
                        zone = ZoneId.systemDefault();
                    }
                    int attempts = 0;
                    // Walks at most 1000 occurrences, up to year 2200 and not past the until date.
                    // It returns true at the first whose end, converted to the system zone, is
                    // after getNow().
                    while (next != null && next.getYear() <= 2200) {
                        LocalDate until = getUntilDate();
                        if (until != null && next.compareTo(until) > 0) {
                            return false;
                        }
                        if (attempts >= 1000) {
                            return false;
                        }
                        attempts++;
                        // End = occurrence start plus the duration, with days × 1440 minutes when
                        // all-day.
                        if (next.atTime(time == null ? LocalTime.MIDNIGHT : time).atZone(zone)
                                .plusMinutes(isEnabled2() ? durationValue * 1440L : durationValue)
                                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().compareTo(getNow()) > 0) {
                            return true;
                        }
                        next = Occurrences.next(schedule, next.plusDays(1L), anchorDate);
                    }
                    return false;
                }
            case 2:
            case 5:
                {
                    // Ordinals 2 and 5: the next occurrence from the date app.rallevo.ui2.V0_2.x0
                    // gives for today and the start date must exist by year 2200 and not fall
                    // after getEndDate().
                    LocalDate next = Occurrences.next(buildSchedule(getStartDate()),
                            (LocalDate) app.rallevo.ui2.V0_2.x0(today, getStartDate()), getStartDate());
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
                    // Ordinal 3: still ahead unless the deadline has passed.
                    LocalDate end = getEndDate();
                    if (end != null && end.compareTo(today) < 0) {
                        return false;
                    }
                    break;
                }
            case 4:
                {
                    // Ordinal 4 needs a deadline. A past deadline still counts only when the day
                    // context's settings enable remindOverdueGoals.
                    if (!hasDeadline()) {
                        return false;
                    }
                    LocalDate due = getEndDate();
                    if (due != null && due.compareTo(today) < 0) {
                        DayContext state = source;
                        AppData data = state != null ? state.data : null;
                        Settings settings = data != null ? data.settings : null;
                        if (settings == null || !settings.remindOverdueGoals) {
                            return false;
                        }
                    }
                    break;
                }
            case 6:
                return hasValidRange();
            case 7:
                {
                    // Ordinal 7: the end must not have passed, and a monitor recording on chosen
                    // weekdays needs a next recording day within it.
                    LocalDate end = getEndDate();
                    if (end != null && end.compareTo(today) < 0) {
                        return false;
                    }
                    if (isWeekdaysOnly()) {
                        LocalDate next = Occurrences.next(new Schedule(Freq.WEEKLY, 0, e2.m_2.V2(getDays2()),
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
        // Reads measureVisible, the count-days flag.
        return (Boolean) measureVisible.getValue();
    }

    public final Period2 getExpiryType() {
        // The same state as getRepeatUnit.
        return (Period2) recurrence.getValue();
    }

    public final void setErrorMessage(String message) {
        // Every validation message goes through this one state; null clears it.
        makeupMessage.setValue(message);
    }

    public final ViewMode getEndType() {
        return (ViewMode) endMode.getValue();
    }

    public final void setTitle(String text) {
        title.setValue(text);
    }

    public final LocalDate getDeadline() {
        // Reads the task completed-on date, not the goal deadline.
        return (LocalDate) draftHeading.getValue();
    }

    public final LocalDate getStartDate() {
        return (LocalDate) startDate.getValue();
    }

    public final void setMeasureKind(Measure kind) {
        measureKind.setValue(kind);
    }

    public final void setReminderOffsets(Set offsets) {
        // Replaces the extra reminder times with the given set, in the set's iteration order.
        reminderOffsets.clear();
        reminderOffsets.addAll(offsets);
    }

    public final String getNotes() {
        return (String) notes.getValue();
    }

    public final void setExcludedDates(Set dates) {
        excludedDates.setValue(dates);
    }

    // Per-day times, limited to the selected days; empty unless more than one day is selected.
    public final Map getActiveDayTimes() {
        Map result;
        // Example: with per-day times on and Monday and Wednesday selected, a map for Monday,
        // Tuesday and Wednesday saves only Monday and Wednesday. Otherwise e2.w_2.f is returned.
        if (getMaxDays() && getDays2().size() > 1) {
            LinkedHashMap filtered = new LinkedHashMap<>();
            result = filtered;
            for (Map.Entry entry : (Iterable<Map.Entry>) perDayTimes.g) {
                DayOfWeek day = (DayOfWeek) entry.getKey();
                if (getDays2().contains(day)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            result = e2.w_2.f;
        }
        return result;
    }

    public final ActiveSlot getProvider() {
        return (ActiveSlot) bindingSlot.getValue();
    }

    public final void setDescription(String text) {
        // Writes the unit label text, not the icon.
        unitText.setValue(text);
    }

    public final LocalDate getEndDate() {
        // Reads goalLimit, the goal or makeup deadline.
        return (LocalDate) goalLimit.getValue();
    }

    public final DailySource getProviderOption() {
        return (DailySource) bindingRecord.getValue();
    }

    public final Activity getActivity() {
        return activity;
    }

    public final LocalTime getReminderTime() {
        // Reads the timed anchor time.
        return (LocalTime) timedTime.getValue();
    }

    public final void setQuery(String text) {
        // Writes the sync threshold text.
        bindingAmount.setValue(text);
    }

    public final int getPriority() {
        // The priority as its enum ordinal.
        return ((Priority) priority.getValue()).ordinal();
    }

    public final LocalTime getEndTime() {
        return (LocalTime) endTime.getValue();
    }


	// Still due when the goal is not reached and the schedule has not ended,
	// or when some row is dated on or after the start date.
	public final boolean isStillDue() {
		if (isBelowGoal()) {
			LocalDate endDate = getEndDate();
			LocalDate today = this.today;
			if (endDate == null || endDate.compareTo(today) < 0) {
				// With the deadline missing or passed, the goal is still due only if a milestone
				// row is dated today or later. Rows without a date are skipped, and no rows gives
				// false.
				N.w_2 rows = this.milestones;
				if (rows.isEmpty()) {
					return false;
				}
				ListIterator iterator = rows.listIterator();
				LocalDate value;
				do {
					if (!iterator.hasNext()) {
						return false;
					}
					value = (LocalDate) ((EntryRow) iterator.next()).dateState.getValue();
				} while (value == null || value.compareTo(today) < 0);
			}
			return true;
		}
		return false;
	}

	public final List recordTypesFor(ActiveSlot provider) {
		SyncMeasurement measurement = buildPayload();
		// Record types from ScheduleUtilsKt.filterByProvider for the form's measurement, sorted
		// with OrderedComparator(2, measurement).
		return CollectionsKt.sortedWith(ScheduleUtilsKt.filterByProvider(measurement, provider),
				new OrderedComparator(2, measurement));
	}

	// True when the recorded progress is below the goal amount and the activity is not finished.
	public final boolean isBelowGoal() {
		Double goal = NumberText.isValidAmount(getCategory());
		boolean below = false;
		if (goal != null) {
			double goalValue = goal;
			// Progress: the done amount from ItemBuilder.goalProgress for an existing activity
			// with a context, else the typed base amount of a new goal already started, else 0.
			// Example: goal 100 with 40 done and the activity unfinished gives true.
			Activity activity = this.activity;
			Double total = null;
			if (activity != null) {
				DayContext history = source;
				if (history != null) {
					total = ItemBuilder.goalProgress(history, activity).done;
				}
			}
			double progress;
			if (total != null) {
				progress = total;
			} else if (isNewAndStarted() && (total = NumberText.isValidAmount(getGoalBaseText())) != null) {
				progress = total;
			} else {
				progress = 0.0;
			}
			// NotificationReads.isFinishedBy with Long.MAX_VALUE decides whether an existing
			// activity is finished.
			if (progress < goalValue && (activity == null || !NotificationReads.isFinishedBy(activity, today, Long.MAX_VALUE))) {
				below = true;
			}
		}
		return below;
	}

	public final Config buildConfig() {
		LocalTime time = getTime2();
		// The reminder time is only kept when a date is set (the Due date row), and the due time only when an
		// until date is set.
		LocalTime reminderTime = getStartDate2() != null ? time : null;
		// The repeat count comes from the occurrence count text through NumberText.getUid. Only
		// this TaskSpec and the reminder time go into the Config.
		LocalDate lastDate = getStartDate2();
		LocalDate untilDate = getUntilDate();
		LocalTime untilTime = getUntilTime();
		LocalTime dueTime = getUntilDate() != null ? untilTime : null;
		Integer repeat = NumberText.getUid(getTitle4());
		TaskSpec spec = new TaskSpec(lastDate, untilDate, dueTime, repeat, 16);
		return new Config(null, null, reminderTime, null, null, null, null, null, spec, null, null, null, 3835);
	}

	public final SyncMeasurement buildPayload() {
		ActivityType type = getType();
		ActivityType currentType = getType();
		// Monitors report their scale's measure, and other types the form's measure. counted marks
		// fixed COUNT measures with count-days on.
		Measure measureKind = currentType == ActivityType.MONITOR ? getScaleType().measure : getStatus();
		String notes = getNotes2();
		boolean fixed = PlanHelpers.isFixed(getType());
		boolean counted = fixed && getStatus() == Measure.COUNT && isReminderEnabled();
		MonitorKind options = getScaleType();
		MonitorKind monitorOptions = getType() != ActivityType.MONITOR ? null : options;
		// A goal counts as checked when any of its entries is set.
		boolean anyChecked = false;
		if (getType() == ActivityType.GOAL) {
			Iterator iterator = goalLinks.i.iterator();
			while (iterator.hasNext()) {
				if ((Boolean) iterator.next()) {
					anyChecked = true;
					break;
				}
			}
		}
		// recordTypesFor and canExport compare providers against this SyncMeasurement of type,
		// measure, unit text, count flag, monitor kind and goal check.
		return new SyncMeasurement(type, measureKind, notes, counted, monitorOptions, anyChecked);
	}

	public final boolean isNewAndStarted() {
		// A new activity whose start date is today or earlier.
		return activity == null && getStartDate().compareTo(today) <= 0;
	}

	public final LocalDate getUntilDate() {
		return (LocalDate) endDate.getValue();
	}

	public final boolean canExport(Draft draft) {
		// Nothing needs checking when the sync settings still match the draft or no provider is
		// chosen.
		if (!matchesDraft(draft) && getRule() != null) {
			DailySource recordType = getSelectedOption();
			if (recordType != null) {
				SyncMeasurement measurement = SyncMeasurementFactory.fromConfig(draft.type, draft.cfg);
				ActiveSlot provider = getRule();
				// The record type must belong to the provider, DateWindows.isValid must accept the
				// day count, and the record type must match the draft's measurement.
				if (recordType.provider == provider && DateWindows.isValid(getCount2()) && recordType.matches(measurement)) {
					// Incomplete measurements and CSV need no threshold. Otherwise the threshold
					// must be positive and finite: "0" or unparsable text fails, "2.5" passes.
					if (!measurement.isComplete() || recordType == DailySource.CSV) {
						return true;
					}
					Double amount = NumberText.isValidAmount((String) bindingAmount.getValue());
					if (amount != null) {
						double value = amount;
						if (!Double.isInfinite(value) && !Double.isNaN(value) && value > 0.0) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	public final boolean hasSchedule() {
		// A rate row or a deadline gives the goal something to schedule against.
		return getReminder() != null || getEndDate() != null;
	}

	public final LocalTime getUntilTime() {
		return (LocalTime) taskNote.getValue();
	}

	// Builds a target from the input, or reports why it is rejected and returns null.
	public final Target createTarget(ContactForm input, LocalizedStrings strings, boolean showErrors) {
		boolean derived = input.isDerived();
		int singlePeriod = 1;
		// Derived rows and rows with a weekday get amount 1.0 instead of the typed text.
		int fixedAmount = !derived && input.getWeekday() == null ? 0 : 1;
		ActivityType type = getType();
		Config config = this.config;
		LocalDate noDate = null;
		duplicateCheck: {
			// FIXED single-day rows (DAY, or DAYS of one) are accepted only when the seed config
			// already has a target with the same id, period and count.
			if (type == ActivityType.FIXED && (input.getUnit() == PeriodKind.DAY || input.getUnit() == PeriodKind.DAYS && input.getCount() == 1)) {
				// A daily target on a fixed schedule is only kept when it already exists.
				if (config != null) {
					List<Target> targets = config.periodic.targets;
					if (targets != null) {
						for (Target target : targets) {
							if (Intrinsics.areEqual(target.id, input.id)) {
								PeriodKind unit = input.getUnit();
								if (target.period == unit) {
									int count = input.getCount();
									if (target.n == count) {
										break duplicateCheck;
									}
								}
							}
						}
					}
				}
				String message = strings.useArabic()
						? "\u0627\u0644\u0647\u062f\u0641 \u0627\u0644\u064a\u0648\u0645\u064a \u0645\u0648\u062c\u0648\u062f \u0641\u064a \u0627\u0644\u062c\u062f\u0648\u0644\u061b \u0627\u062e\u062a\u0631 \u0641\u062a\u0631\u0629 \u0623\u0637\u0648\u0644."
						: "The daily goal is already in the schedule; choose a longer period.";
				if (showErrors) {
					setErrorMessage(message);
				}
				return null;
			}
		}
		periodCheck: {
			// DAYS counts must be 1 to 36525. A weekday is allowed only on FIXED weekly rows and
			// must be 1 to 7.
			if (input.getUnit() == PeriodKind.DAYS) {
				int count = input.getCount();
				if (1 > count || count >= 36526) {
					break periodCheck;
				}
			}
			if (input.getWeekday() != null) {
				if (getType() != ActivityType.FIXED || input.getUnit() != PeriodKind.WEEK) {
					break periodCheck;
				}
				kotlin.ranges.IntRange weekdays = new kotlin.ranges.IntRange(1, 7);
				Integer weekday = input.getWeekday();
				if (weekday == null || !weekdays.contains(weekday)) {
					break periodCheck;
				}
			}
			// Plain rows pass. Derived rows pass only for MONTH or YEAR, with another weekly row
			// and no weekday.
			if (!input.isDerived()
					|| e2.n_2.c2(new PeriodKind[]{PeriodKind.MONTH, PeriodKind.YEAR}).contains(input.getUnit()) && hasOtherWeekTask(input) && input.getWeekday() == null) {
				Double amount;
				if (fixedAmount != 0) {
					amount = 1.0;
				} else {
					amount = NumberText.isValidAmount(input.getAmountText());
				}
				// The anchor is kept from a stored target with the same id among the periodic
				// targets and the config target. Non-DAYS rows store a count of 1. Example: a DAYS
				// row of 10 with "3" gives n 10 and amount 3.0; a WEEK row of 2 gives n 1.
				if (amount != null && AmountRules.accepts(getStatus(), amount, true, false, 8)) {
					List<Target> targets;
					if (config != null) {
						targets = config.periodic.targets;
					} else {
						targets = null;
					}
					Iterator iterator = CollectionsKt.plus(targets == null ? EmptyList.INSTANCE : targets, e2.n_2.d2(config != null ? config.target : null))
							.iterator();
					Object found;
					do {
						if (!iterator.hasNext()) {
							found = null;
							break;
						}
						found = iterator.next();
					} while (!Intrinsics.areEqual(((Target) found).id, input.id));
					Target existing = (Target) found;
					return new Target(input.id, input.getUnit(), input.getUnit() == PeriodKind.DAYS ? input.getCount() : singlePeriod, amount.doubleValue(),
							existing != null ? existing.anchor : noDate, input.isDerived(), input.getWeekday());
				}
				String message = strings.invalidAmountMessage();
				if (showErrors) {
					setErrorMessage(message);
				}
				return null;
			}
		}
		// Reached when a DAYS count or a weekday is out of range, or a derived row lacks its
		// weekly partner.
		String message = strings.useArabic()
				? "\u0631\u0627\u062c\u0639 \u0641\u062a\u0631\u0629 \u0627\u0644\u062d\u0635\u0629 \u0648\u0645\u0635\u062f\u0631 \u0627\u0634\u062a\u0642\u0627\u0642\u0647\u0627"
				: "Check quota period and derivation";
		if (showErrors) {
			setErrorMessage(message);
		}
		return null;
	}

	public final boolean isConfigValid() {
		if (ScheduleSupport.hasDeadline(buildConfig())) {
			Config config = buildConfig();
			LocalDateTime now = getNow();
			if (ScheduleSupport.isActionable(config, activity, today, now)) {
				return true;
			}
		}
		return false;
	}
// Form state of the activity editor: turns the entered fields into a validated Draft.

    public final Draft buildDraft(LocalizedStrings strings, DayContext context) {
        DayContext givenContext = context;
        if (context != null) {
            source = context;
        }
        setErrorMessage(null);
        if (z2.m_2.M(getTitle())) {
            setErrorMessage(strings.chooseLocalized("\u0623\u062f\u062e\u0644 \u0639\u0646\u0648\u0627\u0646\u064b\u0627 \u0644\u0644\u0646\u0634\u0627\u0637",
                    "Enter a title"));
            return null;
        }
        Activity edited = this.editedActivity;
        androidx.compose.runtime.MutableState done = this.allDay;
        androidx.compose.runtime.MutableState important = this.marked;
        androidx.compose.runtime.MutableState description = this.location;
        androidx.compose.runtime.MutableState location = this.notes;
        LocalDate today = this.today;
        if (edited != null && isScheduleUnchanged()) {
            String id = draftId;
            ActivityType editedType = edited.getType();
            String title = z2.m_2.c0(getTitle()).toString();
            String locationText = (String) location.getValue();
            String descriptionText = (String) description.getValue();
            boolean isImportant = (Boolean) important.getValue();
            LocalDate start = edited.getAnchorDate();
            LocalDate end = edited.getEndDate();
            Config editedConfig = ActivityPlanKt.configOn(edited, today);
            List editedObligations = edited.getObligations();
            TaskDetails editedDetails = edited.getTask();
            String detailText = getDescription();
            boolean isDone = (Boolean) done.getValue();
            return new Draft(id, editedType, title, locationText, descriptionText, isImportant, start, end,
                    editedConfig, editedObligations, 0.0, null, null, editedDetails, detailText, null, edited, isDone,
                    80896);
        }
        String validationError = validate(strings, context);
        if (validationError != null) {
            setErrorMessage(validationError);
            return null;
        }
        if (isRepeating() && canRemind() && (PlanHelpers.isRecurring(getType()) || getType() == ActivityType.MONITOR)) {
            LocalTime reminderTime = getTime();
            N.w_2 times = reminderOffsets;
            if (times.contains(reminderTime) || e2.m_2.t2(times).size() != times.size()) {
                setErrorMessage(strings.isArabic()
                        ? "\u0623\u0648\u0642\u0627\u062a \u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0645\u0643\u0631\u0631\u0629\u061b \u0627\u062e\u062a\u0631 \u0623\u0648\u0642\u0627\u062a\u064b\u0627 \u0645\u062e\u062a\u0644\u0641\u0629."
                        : "Reminder times must be distinct.");
                return null;
            }
        }
        if (getRecurrenceMode() == ActivityPeriod.DAYS && getDays2().isEmpty()
                && (getType() == ActivityType.FIXED || getType() == ActivityType.TIMED)) {
            setErrorMessage(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                    "Pick at least one day"));
            return null;
        }
        recurrenceCheck: {
            if (e2.n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED}).contains(getType())) {
                Number interval = NumberInput.parseDigitsToInt(getInterval());
                if (interval != null) {
                    int intervalValue = interval.intValue();
                    if (1 <= intervalValue && intervalValue < 36526) {
                        if (getRecurrenceMode() != ActivityPeriod.MONTHLY) {
                            break recurrenceCheck;
                        }
                        Iterable parts = z2.m_2.W(getNote2(), new char[]{',', '\u060c', ' '});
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
                                setErrorMessage(strings.isArabic()
                                        ? "\u0623\u062f\u062e\u0644 \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u062d\u064a\u062d\u0629."
                                        : "Enter a valid recurrence interval and days.");
                                return null;
                            }
                        }
                        List allParts = z2.m_2.W(getNote2(), new char[]{',', '\u060c', ' '});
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
                        if (isActive()) {
                            break recurrenceCheck;
                        }
                    }
                }
                setErrorMessage(strings.isArabic()
                        ? "\u0623\u062f\u062e\u0644 \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u062d\u064a\u062d\u0629."
                        : "Enter a valid recurrence interval and days.");
                return null;
            }
        }
        ActivityType type = getType();
        ActivityType appointmentType = ActivityType.APPOINTMENT;
        LocalDate endDate;
        // Appointments take their end from the appointment-until field when they end on a date. Other types drop the until
        // date unless they recur or are TIMED or MONITOR.
        if (type == appointmentType) {
            endDate = getEndType() == ViewMode.DATE ? getUntilDate() : null;
        } else {
            endDate = getUntilDate();
            if (!PlanHelpers.isRecurring(getType()) && getType() != ActivityType.TIMED && getType() != ActivityType.MONITOR) {
                endDate = null;
            }
        }
        if (endDate != null && endDate.compareTo(getType() == appointmentType ? getDate() : getStartDate()) < 0) {
            setErrorMessage(strings.dateOrderError());
            return null;
        }
        List obligations = e2.v_2.f;
        int ordinal = getType().ordinal();
        String emptyUnit = "";
        double goalBase = 0.0;
        Activity original = activity;
        LocalDate startDate;
        Config config;
        switch (ordinal) {
            case 0:
                {
                    if (original == null) {
                        LocalDate deadline = getDeadline();
                        if (deadline != null && deadline.compareTo(today) > 0) {
                            setErrorMessage(strings.dateOrderError());
                            return null;
                        }
                    }
                    startDate = getTaskStart();
                    LocalDate plannedDate = getStartDate2();
                    Integer count;
                    if (!z2.m_2.M(getCountText())) {
                        count = NumberInput.parseDigitsToInt(getCountText());
                        if (count == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        if (count.intValue() <= 0) {
                            count = null;
                        }
                        if (count == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        count = null;
                    }
                    LocalTime plannedTime = plannedDate != null ? getTime2() : null;
                    LocalDate workDate = getUntilDate();
                    LocalTime workTimeValue = getUntilTime();
                    LocalTime workTime = getUntilDate() != null ? workTimeValue : null;
                    boolean split = (Boolean) taskFlag.getValue() && canSplit();
                    TaskSpec spec = new TaskSpec(plannedDate, workDate, workTime, count, split);
                    Reminder reminder;
                    if (hasDueReminder() && isRepeating()) {
                        LocalTime reminderTime = getTime();
                        reminder = new Reminder(true, reminderTime, 0, null, false, null, null, 124);
                    } else {
                        reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                    }
                    config = new Config(null, null, plannedTime, null, reminder, null, null, null, spec, null, null, null,
                            3819);
                    LocalDateTime now = getNow();
                    if (!ScheduleSupport.isActionable(config, original, today, now)) {
                        setErrorMessage(strings.isArabic()
                                ? "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u0644\u064a \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0645\u062e\u0637\u0637 \u0623\u0648 \u0646\u0647\u0627\u064a\u062a\u0647 \u0622\u062e\u0631 \u0623\u062c\u0644 \u0625\u0644\u0627 \u0641\u064a \u062a\u062f\u0627\u0631\u0643 \u0645\u0647\u0645\u0629 \u0645\u062a\u0623\u062e\u0631\u0629 \u0628\u0627\u0644\u0641\u0639\u0644."
                                : "Planned work must fit before the deadline unless recovering an existing overdue task.");
                        return null;
                    }
                    if (isRepeating() && hasDueReminder()) {
                        LocalTime latest = findNextReminderTime();
                        if (latest == null || getTime().compareTo(latest) <= 0) {
                            List occurrences = ScheduleSupport.dateTimePairs(buildConfig());
                            if (!occurrences.isEmpty()) {
                                Iterator iterator = occurrences.iterator();
                                LocalDate day;
                                LocalTime limit;
                                do {
                                    if (!iterator.hasNext()) {
                                        setErrorMessage(strings.isArabic()
                                                ? "\u0627\u062e\u062a\u0631 \u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631 \u0642\u0627\u062f\u0645\u064b\u0627 \u0644\u0627 \u064a\u062a\u062c\u0627\u0648\u0632 \u0645\u0648\u0639\u062f \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0623\u0648 \u0627\u0644\u0623\u062c\u0644."
                                                : "Choose a future reminder no later than the scheduled work or deadline.");
                                        return null;
                                    }
                                    kotlin.Pair pair = (kotlin.Pair) iterator.next();
                                    day = (LocalDate) pair.component1();
                                    limit = (LocalTime) pair.component2();
                                } while (day.atTime(getTime()).compareTo(getNow()) <= 0
                                        || limit != null && getTime().compareTo(limit) > 0);
                                break;
                            }
                        }
                        setErrorMessage(strings.isArabic()
                                ? "\u0627\u062e\u062a\u0631 \u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631 \u0642\u0627\u062f\u0645\u064b\u0627 \u0644\u0627 \u064a\u062a\u062c\u0627\u0648\u0632 \u0645\u0648\u0639\u062f \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0623\u0648 \u0627\u0644\u0623\u062c\u0644."
                                : "Choose a future reminder no later than the scheduled work or deadline.");
                        return null;
                    }
                    break;
                }
            case 1:
                {
                    if (original != null) {
                        Schedule existingSchedule = original.getConfig().getSchedule();
                        if ((existingSchedule != null ? existingSchedule.getFrequency() : null) != Freq.ONCE) {
                            startDate = (LocalDate) NumberInput.maxComparable(original.getAnchorDate(), getDate());
                        } else {
                            startDate = getDate();
                        }
                    } else {
                        startDate = getDate();
                    }
                    if (!isEnabled2()) {
                        if ((String) makeupMessage.getValue() != null) {
                            showCheckError(this, strings);
                            return null;
                        }
                        if (usesZone()) {
                            String zone = getZone();
                            if (z2.m_2.M(zone)) {
                                showCheckError(this, strings);
                                return null;
                            }
                        }
                    }
                    Integer duration = NumberInput.parseDigitsToInt(getDuration());
                    if (duration != null) {
                        int durationValue = duration.intValue();
                        if (1 > durationValue || durationValue > (isEnabled2() ? 366 : 527040)) {
                            duration = null;
                        }
                        if (duration != null) {
                            int durationAmount = duration;
                            int remind;
                            if (isRepeating() && canRemind() && (!isEnabled2() || isLocked())) {
                                remind = 1;
                            } else {
                                remind = 0;
                            }
                            List offsets;
                            if (remind != 0) {
                                Iterable parts = z2.m_2.W((String) reminderMinutesText.getValue(), new char[]{',', '\u060c', ' '});
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!z2.m_2.M((String) part)) {
                                        nonBlank.add(part);
                                    }
                                }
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
                                    showCheckError(this, strings);
                                    return null;
                                }
                                offsets = e2.m_2.Q2(e2.m_2.t2(parsed));
                            } else {
                                offsets = obligations;
                            }
                            Integer repeatEvery;
                            if (remind != 0 && !z2.m_2.M(getIcon())) {
                                repeatEvery = NumberInput.parseDigitsToInt(getIcon());
                                if (repeatEvery == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int repeatValue = repeatEvery.intValue();
                                if (1 > repeatValue || repeatValue >= 10081) {
                                    repeatEvery = null;
                                }
                                if (repeatEvery == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                            } else {
                                repeatEvery = null;
                            }
                            int bufferBefore;
                            if (!isEnabled2()) {
                                Integer parsedBefore = NumberInput.parseDigitsToInt((String) startOffsetText.getValue());
                                if (parsedBefore == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int beforeValue = parsedBefore.intValue();
                                if (beforeValue < 0 || beforeValue >= 1441) {
                                    parsedBefore = null;
                                }
                                if (parsedBefore == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                bufferBefore = parsedBefore;
                            } else {
                                bufferBefore = 0;
                            }
                            int bufferAfter;
                            if (!isEnabled2()) {
                                Integer parsedAfter = NumberInput.parseDigitsToInt((String) endOffsetText.getValue());
                                if (parsedAfter == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int afterValue = parsedAfter.intValue();
                                if (afterValue < 0 || afterValue >= 1441) {
                                    parsedAfter = null;
                                }
                                if (parsedAfter == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                bufferAfter = parsedAfter;
                            } else {
                                bufferAfter = 0;
                            }
                            if (remind != 0 && offsets.isEmpty() && repeatEvery == null && !isAutomaticStart()
                                    && bufferBefore + bufferAfter == 0) {
                                showCheckError(this, strings);
                                return null;
                            }
                            int startMinute;
                            if (isTimingEnabled()) {
                                Integer parsedStart = NumberInput.parseDigitsToInt(getNote());
                                if (parsedStart == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int startValue = parsedStart.intValue();
                                if (startValue < 0 || startValue >= 1440) {
                                    parsedStart = null;
                                }
                                if (parsedStart == null) {
                                    showCheckError(this, strings);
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
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int endValue = parsedEnd.intValue();
                                if (endValue < 0 || endValue >= 1440) {
                                    parsedEnd = null;
                                }
                                if (parsedEnd == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                endMinute = parsedEnd;
                            } else {
                                endMinute = 0;
                            }
                            Period2 repeatUnit = getRepeatUnit();
                            Period2 noRepeat = Period2.NONE;
                            Integer repeatCount;
                            if (repeatUnit != noRepeat && getEndType() == ViewMode.COUNT) {
                                repeatCount = NumberInput.parseDigitsToInt(getTitle4());
                                if (repeatCount == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int countValue = repeatCount.intValue();
                                if (1 > countValue || countValue >= 10001) {
                                    repeatCount = null;
                                }
                                if (repeatCount == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                            } else {
                                repeatCount = null;
                            }
                            if (getRepeatUnit() != noRepeat) {
                                Number interval = NumberInput.parseDigitsToInt(getInterval());
                                if (interval == null) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                                int intervalValue = interval.intValue();
                                if (1 > intervalValue || intervalValue >= 36526 || getEndType() == ViewMode.DATE && endDate == null
                                        || getRepeatUnit() == Period2.WEEKLY && getDays2().isEmpty()) {
                                    showCheckError(this, strings);
                                    return null;
                                }
                            }
                            if (getRepeatUnit() == Period2.MONTHLY && getOrdinal2() == 0) {
                                Iterable parts = z2.m_2.W(getNote2(), new char[]{',', '\u060c', ' '});
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!z2.m_2.M((String) part)) {
                                        nonBlank.add(part);
                                    }
                                }
                                if (nonBlank.isEmpty() && !isActive()) {
                                    showCheckError(this, strings);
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
                                        showCheckError(this, strings);
                                        return null;
                                    }
                                }
                            }
                            if (getRepeatUnit() == Period2.MONTHLY && !e2.n_2.c2(new Integer[]{0, -1, 1, 2, 3, 4, 5}).contains(getOrdinal2())) {
                                showCheckError(this, strings);
                                return null;
                            }
                            Schedule schedule = buildSchedule(repeatCount);
                            LocalTime time = getTime3();
                            if (isEnabled2()) {
                                time = null;
                            }
                            TimingSpec timing = new TimingSpec(startMinute, endMinute, 505);
                            Reminder reminder;
                            if (isRepeating() && canRemind()) {
                                LocalTime reminderTime = getTime();
                                LocalTime allDayTime = isEnabled2() ? reminderTime : null;
                                Integer firstOffset = (Integer) e2.m_2.y2(offsets);
                                int leadMinutes = firstOffset != null ? firstOffset.intValue() : 0;
                                List otherOffsets = e2.m_2.u2(1, offsets);
                                boolean persistent = isEnabled2() && !isLocked() ? true : isAutomaticStart();
                                reminder = new Reminder(true, allDayTime, leadMinutes, null, persistent, repeatEvery, otherOffsets, 8);
                            } else {
                                reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                            }
                            int durationMinutes = durationAmount * (isEnabled2() ? 1440 : 1);
                            String place = z2.m_2.c0((String) configLabel.getValue()).toString();
                            boolean remote = isEnabled();
                            boolean timingEnabled = isTimingEnabled();
                            String zone = getZone();
                            String trimmedZone = z2.m_2.c0(zone).toString();
                            String planZone = !isEnabled2() && trimmedZone.length() > 0 ? trimmedZone : null;
                            String host = z2.m_2.c0((String) planRule.getValue()).toString();
                            String address = z2.m_2.c0((String) planNote.getValue()).toString();
                            String link = z2.m_2.c0((String) deadline.getValue()).toString();
                            boolean confirm = (Boolean) planSkip.getValue();
                            AppointmentPlan plan = new AppointmentPlan(remote, timingEnabled, planZone, bufferBefore, bufferAfter, host,
                                    address, link, confirm);
                            AppointmentSpec appointment = new AppointmentSpec(durationMinutes, place, plan);
                            config = new Config(null, schedule, time, null, reminder, null, appointment, timing, null, null,
                                    null, null, 3881);
                            if (ActivityRules.isAppointmentValid(config) && offsets.size() <= 13) {
                                LocalDate firstOccurrence = ActivityViews.findNextOccurrence(config.getSchedule(), getDate(),
                                        getDate());
                                if (firstOccurrence != null) {
                                    int year = firstOccurrence.getYear();
                                    if (1900 <= year && year < 2201 && (endDate == null || firstOccurrence.compareTo(endDate) <= 0)) {
                                        break;
                                    }
                                }
                            }
                            showCheckError(this, strings);
                            return null;
                        }
                    }
                    showCheckError(this, strings);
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
                    if (fixed != 0 && getStatus() != Measure.DONE && !isReminderEnabled()) {
                        Double parsedAmount = parseAmount(this, strings, getTitle3());
                        if (parsedAmount == null) {
                            return null;
                        }
                        amount = parsedAmount;
                    } else {
                        amount = 1.0;
                    }
                    Double ceiling;
                    if (fixed == 0 && (Boolean) hasLimit.getValue()) {
                        if (!isReminderEnabled()) {
                            Double parsedMax = parseAmount(this, strings, (String) limitText.getValue());
                            if (parsedMax == null) {
                                return null;
                            }
                            maxAmount = parsedMax;
                        }
                        ceiling = maxAmount;
                    } else {
                        ceiling = null;
                    }
                    N.w_2 rows = extraTargets;
                    Iterable targetSource;
                    if (fixed != 0) {
                        targetSource = rows.k().c;
                    } else {
                        targetSource = e2.m_2.L2(ActivityViews.singletonOf(primaryTarget), rows);
                    }
                    int capacity = e2.o_2.i2(targetSource, 10);
                    ArrayList targets = new ArrayList<>(capacity);
                    for (ContactForm row : (Iterable<ContactForm>) targetSource) {
                        Target target = createTarget(row, strings, true);
                        if (target == null) {
                            return null;
                        }
                        targets.add(target);
                    }
                    if (!PlanHelpers.hasDistinctPeriods(targets)) {
                        setErrorMessage(strings.isArabic()
                                ? "\u0644\u0627 \u062a\u0643\u0631\u0631 \u0627\u0644\u0641\u062a\u0631\u0629 \u0646\u0641\u0633\u0647\u0627"
                                : "Duplicate target period");
                        return null;
                    }
                    paceCheck: {
                        if (fixed != 0 && !isImportant()) {
                            quotaScan: {
                                if (!targets.isEmpty()) {
                                    Iterator iterator = targets.iterator();
                                    Target target;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break quotaScan;
                                        }
                                        target = (Target) iterator.next();
                                    } while (target.getPeriod() == PeriodKind.DAY
                                            || target.getPeriod() == PeriodKind.DAYS && target.getN() <= 1);
                                    break paceCheck;
                                }
                            }
                            Config existingConfig;
                            if (original == null || (existingConfig = original.getConfig()) == null || existingConfig.periodic.mandatory) {
                                setErrorMessage(strings.isArabic()
                                        ? "\u0627\u0644\u062c\u062f\u0648\u0644 \u0627\u0644\u0645\u0631\u0646 \u064a\u062d\u062a\u0627\u062c \u062d\u0635\u0629 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u0648\u0627\u062d\u062f"
                                        : "Flexible pace needs a quota longer than one day");
                                return null;
                            }
                        }
                    }
                    if (!targets.isEmpty()) {
                        derivedTargets: for (Target target : (ArrayList<Target>) targets) {
                            if (target.getDerivedWeekly()) {
                                if (e2.n_2.c2(new PeriodKind[]{PeriodKind.MONTH, PeriodKind.YEAR}).contains(target.getPeriod())
                                        && !targets.isEmpty()) {
                                    for (Target other : (ArrayList<Target>) targets) {
                                        if (other.getPeriod() == PeriodKind.WEEK) {
                                            continue derivedTargets;
                                        }
                                    }
                                }
                                setErrorMessage(strings.isArabic()
                                        ? "\u0627\u0644\u0627\u0634\u062a\u0642\u0627\u0642 \u064a\u062d\u062a\u0627\u062c \u0647\u062f\u0641\u064b\u0627 \u0623\u0633\u0628\u0648\u0639\u064a\u064b\u0627"
                                        : "Derived target needs a weekly target");
                                return null;
                            }
                        }
                    }
                    Measure measure = getStatus();
                    String unit = getStatus() == Measure.QTY ? z2.m_2.c0(getNotes2()).toString() : emptyUnit;
                    MeasurementSpec spec = new MeasurementSpec(measure, unit);
                    Schedule schedule;
                    if (fixed != 0) {
                        schedule = buildSchedule(getStartDate());
                    } else {
                        Config base = this.config;
                        schedule = base != null ? base.getSchedule() : null;
                        if ((original != null ? original.getType() : null) != ActivityType.FLEXIBLE) {
                            schedule = null;
                        }
                    }
                    LocalTime startTime = getStartTime();
                    LocalTime time = fixed == 0 ? null : startTime;
                    Reminder reminder = buildReminder();
                    List sortedTargets = e2.m_2.R2(targets, new SortComparator(14));
                    boolean strict = fixed != 0 ? isImportant() : true;
                    boolean countOnly = isReminderEnabled() && getStatus() == Measure.COUNT;
                    PeriodicSpec periodic = new PeriodicSpec(amount, sortedTargets, strict, ceiling, countOnly);
                    config = new Config(spec, schedule, time, null, reminder, periodic, null, null, null, null, null,
                            null, 4040);
                    break;
                }
            case 4:
                {
                    startDate = getStartDate();
                    Double goalAmount = parseAmount(this, strings, getCategory());
                    if (goalAmount != null) {
                        double goalValue = goalAmount;
                        ContactForm rateRow = getReminder();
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
                            setErrorMessage(strings.dateOrderError());
                            return null;
                        }
                        if (hasGoalDays() && getDays2().isEmpty()) {
                            setErrorMessage(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                                    "Pick at least one day"));
                            return null;
                        }
                        N.w_2 rows = milestones;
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
                            Double rowAmount = parseAmount(this, strings, (String) row.amountState.getValue());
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
                        boolean autoPlan = (Boolean) goalStrict.getValue() && canAutoPlan();
                        boolean pace = (Boolean) goalVisible.getValue() && canTrackPace() && (getEndDate() != null || getReminder() != null);
                        GoalPlan plan = new GoalPlan(sortedMilestones, linkList, autoPlan, pace);
                        Measure measure = getStatus();
                        String unit = getStatus() == Measure.QTY ? z2.m_2.c0(getNotes2()).toString() : emptyUnit;
                        MeasurementSpec spec = new MeasurementSpec(measure, unit);
                        GoalSpec goal = new GoalSpec(goalValue, rateTarget, plan);
                        Reminder reminder = buildReminder();
                        Schedule schedule;
                        if (hasGoalDays() && getDays2().size() != 7) {
                            Freq frequency = Freq.WEEKLY;
                            List days = e2.m_2.R2(e2.m_2.V2((Iterable) getDays2()), new SortComparator(16));
                            schedule = new Schedule(frequency, 0, days, null, null, null, null, false, null, null, null, 2042);
                        } else {
                            schedule = null;
                        }
                        config = new Config(spec, schedule, null, goalEnd, reminder, null, null, null, null, goal, null,
                                null, 3556);
                        if (!ActivityRules.isValidGoal(config, getStartDate())) {
                            setErrorMessage(strings.isArabic()
                                    ? "\u0631\u0627\u062c\u0639 \u0645\u0628\u0627\u0644\u063a \u0627\u0644\u0645\u0631\u0627\u062d\u0644 \u0648\u062a\u0633\u0644\u0633\u0644 \u0645\u0648\u0627\u0639\u064a\u062f\u0647\u0627"
                                    : "Check milestone amounts and dates");
                            return null;
                        }
                        if (isNewAndStarted() && !z2.m_2.M(getGoalBaseText()) && parseAmount(this, strings, getGoalBaseText()) == null) {
                            setErrorMessage(strings.invalidNumberError());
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
                    if (getDirection() != TimeMode.BEFORE) {
                        Integer parsedStart = NumberInput.parseDigitsToInt(getNote());
                        if (parsedStart == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        int startValue = parsedStart.intValue();
                        if (startValue < 0 || startValue >= 1440) {
                            parsedStart = null;
                        }
                        if (parsedStart == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        startMinute = parsedStart;
                    } else {
                        startMinute = 0;
                    }
                    int endMinute;
                    if (getDirection() != TimeMode.AFTER) {
                        Integer parsedEnd = NumberInput.parseDigitsToInt(getEndMinuteText());
                        if (parsedEnd == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        int endValue = parsedEnd.intValue();
                        if (endValue < 0 || endValue >= 1440) {
                            parsedEnd = null;
                        }
                        if (parsedEnd == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        endMinute = parsedEnd;
                    } else {
                        endMinute = 0;
                    }
                    androidx.compose.runtime.MutableState percentInput = this.limitCountText;
                    Integer percent;
                    if (!z2.m_2.M((String) percentInput.getValue())) {
                        percent = NumberInput.parseDigitsToInt((String) percentInput.getValue());
                        if (percent == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        int percentValue = percent.intValue();
                        if (1 > percentValue || percentValue >= 101) {
                            percent = null;
                        }
                        if (percent == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        percent = null;
                    }
                    int remind;
                    if (isRepeating() && canRemind()) {
                        remind = 1;
                    } else {
                        remind = 0;
                    }
                    androidx.compose.runtime.MutableState leadInput;
                    Integer lead;
                    if (remind != 0 && !z2.m_2.M((String) (leadInput = this.reminderLeadText).getValue())) {
                        lead = NumberInput.parseDigitsToInt((String) leadInput.getValue());
                        if (lead == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        int leadValue = lead.intValue();
                        if (1 > leadValue || leadValue >= 1441) {
                            lead = null;
                        }
                        if (lead == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        lead = null;
                    }
                    Integer repeatEvery;
                    if (remind != 0 && !z2.m_2.M(getIcon())) {
                        repeatEvery = NumberInput.parseDigitsToInt(getIcon());
                        if (repeatEvery == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                        int repeatValue = repeatEvery.intValue();
                        if (1 > repeatValue || repeatValue >= 1441) {
                            repeatEvery = null;
                        }
                        if (repeatEvery == null) {
                            setErrorMessage(strings.invalidNumberError());
                            return null;
                        }
                    } else {
                        repeatEvery = null;
                    }
                    if (remind != 0 && lead == null && repeatEvery == null && !isAutomaticStart()) {
                        setErrorMessage(strings.isArabic()
                                ? "\u0627\u062e\u062a\u0631 \u062a\u0648\u0642\u064a\u062a \u062a\u0646\u0628\u064a\u0647 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644"
                                : "Choose at least one reminder");
                        return null;
                    }
                    LocalTime time;
                    if (getMaxDays() && getDays2().size() == 1) {
                        Object onlyDay = e2.m_2.N2(getDays2());
                        time = (LocalTime) this.perDayTimes.get(onlyDay);
                        if (time == null) {
                            time = getReminderTime();
                        }
                    } else {
                        time = getReminderTime();
                    }
                    // The window end keeps its length relative to the anchor time, wrapping past midnight.
                    LocalTime windowEnd = getDirection() == TimeMode.WINDOW
                            ? time.plusMinutes((((LocalTime) endTime.getValue()).toSecondOfDay() - getReminderTime().toSecondOfDay()
                            + 86400) % 86400 / 60) : null;
                    Measure measure = Measure.TIME;
                    MeasurementSpec spec = new MeasurementSpec(measure, 2);
                    Schedule schedule = buildSchedule(getStartDate());
                    TimeMode kind = getDirection();
                    Map times = getActiveDayTimes();
                    TimeQuality quality = (TimeQuality) this.quality.getValue();
                    if (!getAvailableShifts().contains(quality)) {
                        quality = null;
                    }
                    TimeQuality chosenQuality = quality == null ? TimeQuality.NEUTRAL : quality;
                    LocalTime cutoff = (LocalTime) this.qualityNote.getValue();
                    boolean strictWindow = (Boolean) this.timedFlag.getValue();
                    TimingSpec timing = new TimingSpec(kind, startMinute, endMinute, windowEnd, times, chosenQuality, cutoff, percent,
                            strictWindow);
                    Reminder reminder;
                    if (remind != 0) {
                        int leadMinutes = lead != null ? lead.intValue() : 0;
                        boolean persistent = isAutomaticStart();
                        reminder = new Reminder(true, null, leadMinutes, null, persistent, repeatEvery, null, 74);
                    } else {
                        reminder = new Reminder(false, null, 0, null, false, null, null, 127);
                    }
                    config = new Config(spec, schedule, time, null, reminder, null, null, timing, null, null, null, null,
                            3944);
                    if (!ActivityScreensKt.hasValidSchedule(config)) {
                        setErrorMessage(strings.isArabic()
                                ? "\u0631\u0627\u062c\u0639 \u062d\u062f\u0648\u062f \u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0646\u0627\u0641\u0630\u0629 \u0627\u0644\u0632\u0645\u0646\u064a\u0629"
                                : "Check time bounds and window");
                        return null;
                    }
                    if (!ActivityScreensKt.isNonOverlapping(config)) {
                        setErrorMessage(strings.isArabic()
                                ? "\u0645\u0647\u0644\u0629 \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u062a\u0627\u0644\u064a \u064a\u062c\u0628 \u0623\u0644\u0627 \u062a\u0633\u0628\u0642 \u0622\u062e\u0631 \u062f\u0642\u064a\u0642\u0629 \u0645\u0633\u0645\u0648\u062d\u0629 \u0641\u064a \u0646\u0627\u0641\u0630\u0629 \u0627\u0644\u062a\u0646\u0641\u064a\u0630."
                                : "The next-day cutoff cannot precede the last permitted execution minute.");
                        return null;
                    }
                    break;
                }
            case 6:
                {
                    startDate = getFilterFrom();
                    ArrayList built = buildObligations(context == null ? source : givenContext);
                    int capacity = e2.o_2.i2(built, 10);
                    ArrayList reviewed = new ArrayList<>(capacity);
                    for (Obligation obligation : (ArrayList<Obligation>) built) {
                        N.w_2 existing = this.makeupSources;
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
                                    String input = (String) this.makeupSelection.get(id);
                                    if (input == null) {
                                        break obligationReview;
                                    }
                                    Double required = NumberInput.parseLocalizedNumber(input);
                                    if (required != null) {
                                        double requiredValue = required;
                                        obligation = Obligation.copy$default(obligation, null, null, requiredValue,
                                                obligation.sourceDerived && requiredValue == obligation.getRequired(), null, null, null, null,
                                                8167);
                                        break obligationReview;
                                    }
                                    setErrorMessage(strings.invalidNumberError());
                                    return null;
                                }
                            }
                            obligation = Obligation.copy$default(obligation, ActivityViews.newId(), null, 0.0, false, null, null, null,
                                    null, 8190);
                        }
                        reviewed.add(obligation);
                    }
                    ArrayList combined = e2.m_2.L2(obligations, reviewed);
                    if (!combined.isEmpty()) {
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
                                    dueDate = obligation.getDate();
                                } while ((dueDate == null || dueDate.compareTo(today) <= 0) && (ActivityScreensKt.isValidAmount(getStatus(), obligation.getRequired(),
                                        true, false, 8)
                                        || obligation.getRequired() == 0.0 && (obligation.sourceDerived || !obligation.changes.isEmpty())));
                                setErrorMessage(strings.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a",
                                        "Enter a valid period or number of obligations"));
                                return null;
                            }
                        }
                        PlanRate rate;
                        if (isAutoSkip()) {
                            PlanPer rateUnit = (PlanPer) this.rateUnit.getValue();
                            Double rateValue = parseAmount(this, strings, getSummaryText());
                            if (rateValue == null) {
                                return null;
                            }
                            double rateAmount = rateValue;
                            rate = new PlanRate(rateUnit, rateAmount);
                        } else {
                            rate = null;
                        }
                        LocalDate makeupEnd = getEndDate();
                        if (makeupEnd != null && makeupEnd.compareTo(getEndDate3()) < 0) {
                            setErrorMessage(strings.dateOrderError());
                            return null;
                        }
                        if (isLimitedDays() && getDays2().isEmpty()) {
                            setErrorMessage(strings.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644",
                                    "Pick at least one day"));
                            return null;
                        }
                        Measure measure = getStatus();
                        String unit = getStatus() == Measure.QTY ? z2.m_2.c0(getNotes2()).toString() : emptyUnit;
                        MeasurementSpec spec = new MeasurementSpec(measure, unit);
                        LocalDate makeupStart = getEndDate3();
                        if (!isLimitedDays()) {
                            makeupStart = null;
                        }
                        MakeupOrder order = getMakeupOrder();
                        if (combined.size() <= 1) {
                            order = null;
                        }
                        if (order == null) {
                            order = MakeupOrder.OLDEST;
                        }
                        boolean keepRate = (Boolean) makeupKeepOriginal.getValue() && isAutoSkip();
                        boolean limitDays;
                        if ((Boolean) makeupSkipDone.getValue() && isLimitedDays() && canAdjust()) {
                            limitDays = true;
                        } else {
                            limitDays = false;
                        }
                        boolean limitEnd;
                        if ((Boolean) makeupNotify.getValue() && makeupEnd != null && canAdjust()) {
                            limitEnd = true;
                        } else {
                            limitEnd = false;
                        }
                        MakeupPlan plan = new MakeupPlan(order, keepRate, limitDays, limitEnd);
                        MakeupSpec makeup = new MakeupSpec(rate, makeupStart, plan);
                        Reminder reminder = buildReminder();
                        Schedule schedule;
                        if (isLimitedDays() && getDays2().size() != 7) {
                            Freq frequency = Freq.WEEKLY;
                            List days = e2.m_2.R2((Iterable) getDays2(), new SortComparator(17));
                            schedule = new Schedule(frequency, 0, days, null, null, null, null, false, null, null, null, 2042);
                        } else {
                            schedule = null;
                        }
                        config = new Config(spec, schedule, null, makeupEnd, reminder, null, null, null, null, null, makeup,
                                null, 3044);
                        obligations = combined;
                        break;
                    }
                    setErrorMessage(strings.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a",
                            "Enter a valid period or number of obligations"));
                    return null;
                }
            case 7:
                startDate = getStartDate();
                config = buildConfig(strings);
                if (config == null) {
                    setErrorMessage(strings.invalidNumberError());
                    return null;
                }
                break;
            default:
                throw new C2.u_2();
        }
        ActivityType currentType = getType();
        ActivityType fixedType = ActivityType.FIXED;
        int keepEndDate = currentType != fixedType && getType() != ActivityType.FLEXIBLE && getType() != ActivityType.TIMED && getType() != ActivityType.MONITOR
                && (getType() != ActivityType.APPOINTMENT || getRepeatUnit() == Period2.NONE) ? 0 : 1;
        if (!ScheduleSupport.isWithinLimits(config, getType(), startDate, endDate)) {
            setErrorMessage(strings.isArabic()
                    ? "\u0627\u0644\u062d\u0635\u0629 \u063a\u064a\u0631 \u0645\u0645\u0643\u0646\u0629 \u0648\u0641\u0642 \u0646\u0648\u0639 \u0627\u0644\u0642\u064a\u0627\u0633 \u0623\u0648 \u0644\u0627 \u062a\u0648\u062c\u062f \u062d\u0635\u0629 \u0645\u0644\u0632\u0645\u0629 \u0644\u0644\u0648\u062a\u064a\u0631\u0629."
                    : "Quota exceeds measurement capacity or the pace lacks a binding quota.");
            return null;
        }
        if (e2.n_2.c2(new ActivityType[]{fixedType, ActivityType.TIMED}).contains(getType()) && !ScheduleSupport.isValidAmount(config, startDate, endDate)) {
            setErrorMessage(strings.isArabic()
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
        androidx.compose.runtime.MutableState priority = this.priority;
        boolean isImportant = typeNow == taskType ? ((Priority) priority.getValue()).compareTo(Priority.HIGH) >= 0
                : ((Boolean) important.getValue()).booleanValue();
        if (keepEndDate == 0) {
            endDate = null;
        }
        String detailText = getDescription();
        boolean isDone = (Boolean) done.getValue() && getType() != taskType && getType() != ActivityType.MAKEUP;
        if (getType() == ActivityType.GOAL && isNewAndStarted()) {
            Double base = NumberInput.parseLocalizedNumber(getGoalBaseText());
            if (base != null) {
                goalBase = base;
            }
        }
        LocalDate deadline = getDeadline();
        LocalDate taskDeadline = getType() == taskType && original == null ? deadline : null;
        LocalTime deadlineTime = (LocalTime) draftBody.getValue();
        LocalTime taskDeadlineTime = getType() == taskType && original == null && getDeadline() != null ? deadlineTime : null;
        TaskDetails details;
        if (getType() == taskType) {
            TaskDetails currentDetails;
            if (original == null || (currentDetails = original.getTask()) == null) {
                currentDetails = new TaskDetails();
            }
            Priority priorityValue = (Priority) priority.getValue();
            ArrayList nonBlankSteps = new ArrayList<>();
            Iterator iterator = subtasks.iterator();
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
        return (String) draftAmountText.getValue();
    }

    public final boolean hasDueReminder() {
        if ((getStartDate2() != null || getUntilDate() != null) && getDeadline() == null && !enabled) {
            Activity original = activity;
            if (original != null) {
                TaskDetails details = original.task;
                if (details != null && details.isFinished()) {
                    return false;
                }
            }
            Config config = buildConfig();
            LocalDateTime now = getNow();
            if (ScheduleSupport.nextTimeAfter(config, now) != null) {
                return true;
            }
        }
        return false;
    }

    public final LocalTime findNextReminderTime() {
        Config config = buildConfig();
        LocalDateTime now = getNow();
        return ScheduleSupport.nextTimeAfter(config, now);
    }

    public final String getEndMinuteText() {
        return (String) afterText.getValue();
    }

    public final LocalDate getTaskStart() {
        Activity original = activity;
        LocalDate start;
        if (original == null || (start = original.anchorDate) == null) {
            start = (LocalDate) NumberInput.maxComparable(getStartDate(), today);
        }
        Comparable chosen = e2.m_2.I2(e2.l_2.T0(new LocalDate[]{start, getStartDate2(), getUntilDate(), getDeadline()}));
        Objects.requireNonNull(chosen);
        return (LocalDate) chosen;
    }
// This file shows part of the class ActivityForm: the part that validates the form and
// reads some of its lazily computed fields. Members used here and declared in other parts:
//   public static final boolean isValidAmount(ActivityForm form, String text)
//   public static final boolean hasValidMonthDays(ActivityForm form)
//   public static final boolean hasWeeklyOccurrence(ActivityForm form, LocalDate from, LocalDate to)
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
//   public final ActivityType getType()
//   public final String getNotes2()
//   public final Schedule buildSchedule(LocalDate anchor)
//   public final Set getDays2()
//   public final LocalDate getFilterFrom()
//   public final boolean isMakeupMode()
//   public final List findImportCandidates(DayContext day)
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
    public DailySource pendingOption;

    // Adds a weekly slot when a fixed, non-important activity has no multi-day slot yet.
    public final void ensureFixedSlot() {
        if (getType() == ActivityType.FIXED && !isImportant()) {
            ItemList list = extraTargets;
            if (!list.isEmpty()) {
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    if (isMultiDay((ContactForm) iterator.next())) {
                        return;
                    }
                }
            }
            list.add(new ContactForm(ActivityViews.newUuid(), PeriodKind.WEEK, 1, "", false, 48));
        }
    }

    public final MakeupOrder getMakeupOrder() {
        return (MakeupOrder) makeupOrder.getValue();
    }

    public final List buildDayDates() {
        if (getCutoffDate().compareTo(getFilterFrom()) < 0 || getCutoffDate().compareTo(today) > 0) {
            return EmptyLists.INSTANCE;
        } else {
            LocalDate from = getFilterFrom();
            LocalDate to = getCutoffDate();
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
        ActivityType mode = this.getType();
        ActivityType flexible = ActivityType.FLEXIBLE;
        ItemList slots = extraTargets;
        return mode == flexible ? CollectionUtils.plus(ActivityViews.singletonOf(primaryTarget), slots) : slots.currentRecord().items;
    }

    public final boolean isObligationsValid(DayContext today) {
        if (this.getStatus() == Measure.QTY && IntParser.isBlank(getNotes2())) {
            return false;
        }
        ItemList obligations = this.makeupSources;
        if (!obligations.isEmpty()) {
            ListIterator iterator = obligations.listIterator();
            while (iterator.hasNext()) {
                Obligation obligation = (Obligation) iterator.next();
                LocalDate date = obligation.date;
                if (date != null && date.compareTo(this.today) > 0) {
                    return false;
                }
                AmountMap inputs = this.makeupSelection;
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
                String text = (String) inputs.get(id);
                if (text != null && ActivityEditorScreen.parseLocalizedNumber(text) == null) {
                    return false;
                }
            }
        }

        if (this.isFixedMode()) {
            return today != null && !this.findImportCandidates(today).isEmpty();
        } else if (this.canStartAutomatically()) {
            return this.computePreviewObligations() != null;
        } else {
            return !obligations.isEmpty();
        }
    }

    public final String validate(LocalizedStrings s, DayContext today) {
        LocalDate effectiveEnd = this.getUntilDate();
        if (!PlanHelpers.isFixed(this.getType()) && this.getType() != ActivityType.TIMED && this.getType() != ActivityType.MONITOR) {
            effectiveEnd = null;
        }

        if (effectiveEnd != null && effectiveEnd.compareTo(this.getStartDate()) < 0) {
            return s.getEndBeforeStartMessage();
        }

        if (ListOps.asList(ActivityType.FIXED, ActivityType.FLEXIBLE, ActivityType.GOAL, ActivityType.MAKEUP).contains(this.getType()) && this.getStatus() == Measure.QTY && IntParser.isBlank(this.getNotes2())) {
            return s.isArabic() ? "\u062d\u062f\u062f \u0648\u062d\u062f\u0629 \u0627\u0644\u0642\u064a\u0627\u0633." : "Specify the measurement unit.";
        }

        if (this.getType() == ActivityType.FIXED || this.getType() == ActivityType.TIMED) {
            Integer interval = ActivityEditorScreen.parseDigitsToInt(this.getInterval());
            if (interval == null) {
                return s.isArabic() ? "\u062d\u062f\u062f \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u0627\u0644\u062d\u064a\u0646." : "Choose a valid recurrence and days.";
            }

            int intervalValue = interval;
            if (1 > intervalValue || intervalValue >= 36526 || this.getRecurrenceMode() == ActivityPeriod.DAYS && this.getDays2().isEmpty() || this.getRecurrenceMode() == ActivityPeriod.MONTHLY && !hasValidMonthDays(this)) {
                return s.isArabic() ? "\u062d\u062f\u062f \u062a\u0643\u0631\u0627\u0631\u064b\u0627 \u0648\u0623\u064a\u0627\u0645\u064b\u0627 \u0635\u0627\u0644\u062d\u064a\u0646." : "Choose a valid recurrence and days.";
            }

            Schedule schedule = this.buildSchedule(this.getStartDate());
            if (!ScheduleSupport.isValidAmount(new Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093), this.getStartDate(), effectiveEnd)) {
                return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u062a\u0646\u0641\u064a\u0630 \u0636\u0645\u0646 \u0627\u0644\u0641\u062a\u0631\u0629." : "No occurrence falls in the period.";
            }
        }

        switch (this.getType().ordinal()) {
            case 0: {
                if (ScheduleSupport.hasDeadline(this.buildConfig()) && (!((Boolean) this.planEnabled.getValue()) || !this.isConfigValid())) {
                    return s.isArabic() ? "\u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0648\u0645\u062f\u062a\u0647 \u0642\u0628\u0644 \u0622\u062e\u0631 \u0623\u062c\u0644." : "Planned work and its duration must fit before the deadline.";
                }

                if (!IntParser.isBlank(this.getCountText())) {
                    Integer count = ActivityEditorScreen.parseDigitsToInt(this.getCountText());
                    if (count == null || count <= 0) {
                        return s.getInvalidAmountMessage();
                    }
                }

                LocalDate completionDate = this.getCompletionDate();
                if (completionDate != null && completionDate.compareTo(this.today) > 0) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u0633\u062c\u064a\u0644 \u0625\u0646\u062c\u0627\u0632 \u0641\u064a \u0627\u0644\u0645\u0633\u062a\u0642\u0628\u0644." : "Completion cannot be in the future.";
                }

                if (today != null) {
                    LocalDate completedOn = this.getCompletionDate();
                    boolean inFuture = false;
                    if (completedOn != null) {
                        LocalTime time = (LocalTime) this.draftBody.getValue();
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
                    if (1 <= durationValue && durationValue <= (this.isEnabled2() ? 366 : 527040)) {
                        if (this.getRepeatUnit() != Period2.NONE) {
                            Integer interval = ActivityEditorScreen.parseDigitsToInt(this.getInterval());
                            if (interval != null) {
                                int intervalValue = interval;
                                if (1 <= intervalValue && intervalValue < 36526 && (this.getRepeatUnit() != Period2.WEEKLY || !this.getDays2().isEmpty())) {
                                    Period2 repeatUnit = this.getRepeatUnit();
                                    Period2 monthly = Period2.MONTHLY;
                                    if (repeatUnit != monthly || this.getOrdinal2() != 0 || hasValidMonthDays(this)) {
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
                                            if (1 > countValue || countValue >= 10001) {
                                                count = null;
                                            }

                                            if (count == null) {
                                                return s.isArabic() ? "\u062d\u062f\u062f \u0639\u062f\u062f \u0627\u0644\u0645\u0648\u0627\u0639\u064a\u062f." : "Set the number of occurrences.";
                                            }
                                        } else {
                                            count = null;
                                        }

                                        if (this.getEndType() == ViewMode.DATE) {
                                            if (this.getEndDate2() == null) {
                                                return s.getEndBeforeStartMessage();
                                            }

                                            LocalDate until = this.getEndDate2();
                                            if (until.compareTo(this.getDate()) < 0) {
                                                return s.getEndBeforeStartMessage();
                                            }
                                        }

                                        Schedule schedule = this.buildSchedule(count);
                                        if (!ScheduleSupport.isValidAmount(new Config(null, schedule, null, null, null, null, null, null, null, null, null, null, 4093), this.getDate(), this.getEndDate2())) {
                                            return s.isArabic() ? "\u0644\u0627 \u062a\u0648\u062c\u062f \u0648\u0627\u0642\u0639\u0629 \u0641\u064a \u0641\u062a\u0631\u0629 \u0627\u0644\u062a\u0643\u0631\u0627\u0631." : "No occurrence falls in the recurrence period.";
                                        }
                                        break;
                                    }
                                }
                            }
                            return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0646\u0645\u0637 \u0627\u0644\u062a\u0643\u0631\u0627\u0631." : "Check the recurrence pattern.";
                        }
                        break;
                    }
                }
                return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0645\u062f\u0629 \u0627\u0644\u0645\u0648\u0639\u062f." : "Check appointment duration.";
            }

            case 2:
            case 3: {
                if (this.getType() == ActivityType.FIXED && this.getStatus() != Measure.DONE && !this.isReminderEnabled() && !isValidAmount(this, this.getTitle3())) {
                    return s.getInvalidAmountMessage();
                }

                List slots = this.resolveSlots();
                ArrayList targets = new ArrayList<>(CollectionUtils2.collectionSizeHint(slots, 10));
                for (Object item : slots) {
                    ContactForm slot = (ContactForm) item;
                    Target target = this.createTarget(slot, s, false);
                    if (target == null) {
                        return s.getInvalidAmountMessage();
                    }

                    targets.add(target);
                }

                if (!PlanHelpers.hasUniqueUnits(targets)) {
                    return s.isArabic() ? "\u0644\u0627 \u062a\u0643\u0631\u0631 \u0627\u0644\u0641\u062a\u0631\u0629 \u0646\u0641\u0633\u0647\u0627." : "Do not duplicate the same period.";
                }

                MeasurementSpec measurementSpec = new MeasurementSpec(this.getStatus(), this.getNotes2());
                Double parsed;
                double goal;
                if (this.getStatus() != Measure.DONE && !this.isReminderEnabled() && this.getType() != ActivityType.FLEXIBLE && (parsed = ActivityEditorScreen.parseLocalizedNumber(this.getTitle3())) != null) {
                    goal = parsed;
                } else {
                    goal = 1.0;
                }

                boolean important = this.isImportant();
                boolean reminder = this.isReminderEnabled();
                PeriodicSpec periodicSpec = new PeriodicSpec(goal, targets, important, reminder, 8);
                if (!ScheduleSupport.isWithinLimits(new Config(measurementSpec, null, null, null, null, periodicSpec, null, null, null, null, null, null, 4062), this.getType(), this.getStartDate(), effectiveEnd)) {
                    return s.isArabic() ? "\u062d\u062f\u062f \u0647\u062f\u0641\u064b\u0627 \u0645\u0645\u0643\u0646\u064b\u0627 \u0648\u0641\u0642 \u0646\u0648\u0639 \u0627\u0644\u0642\u064a\u0627\u0633 \u0648\u0627\u0644\u062c\u062f\u0648\u0644." : "Choose a feasible goal for the measurement and schedule.";
                }
                break;
            }

            case 4: {
                if (!isValidAmount(this, this.getCategory())) {
                    return s.getInvalidAmountMessage();
                }

                LocalDate deadline = this.getEndDate();
                if (deadline != null && deadline.compareTo(this.getStartDate()) < 0) {
                    return s.getEndBeforeStartMessage();
                }

                ContactForm reminderSlot = this.getReminder();
                if (reminderSlot != null && this.createTarget(reminderSlot, s, false) == null) {
                    return s.getInvalidAmountMessage();
                }

                if (this.hasSchedule() && this.getDays2().isEmpty()) {
                    return s.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644", "Pick at least one day");
                }

                if (this.hasSchedule() && !hasWeeklyOccurrence(this, this.getStartDate(), this.getEndDate())) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u0639\u0645\u0644 \u0628\u064a\u0646 \u0627\u0644\u0628\u062f\u0627\u064a\u0629 \u0648\u0627\u0644\u0623\u062c\u0644." : "No workday falls between the start and deadline.";
                }
                break;
            }

            case 5:
                if (this.getDirection() == TimeMode.WINDOW && Objects.equals((LocalTime) this.endTime.getValue(), this.getReminderTime())) {
                    return s.isArabic() ? "\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0646\u0627\u0641\u0630\u0629 \u0648\u0646\u0647\u0627\u064a\u062a\u0647\u0627 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u062a\u062a\u0637\u0627\u0628\u0642\u0627." : "The time window must have a different start and end.";
                }
                break;

            case 6: {
                if (!this.isObligationsValid(today)) {
                    return s.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a", "Enter a valid period or number of obligations");
                }

                if (this.isAutoSkip() && !isValidAmount(this, (String) this.rateText.getValue())) {
                    return s.getInvalidAmountMessage();
                }

                LocalDate deadline = this.getEndDate();
                if (deadline != null && deadline.compareTo(this.getEndDate3()) < 0) {
                    return s.getEndBeforeStartMessage();
                }

                if (this.isLimited() && this.getDays2().isEmpty()) {
                    return s.chooseLocalized("\u0627\u062e\u062a\u0631 \u064a\u0648\u0645\u064b\u0627 \u0648\u0627\u062d\u062f\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0623\u0642\u0644", "Pick at least one day");
                }

                if (this.isLimited() && !hasWeeklyOccurrence(this, this.getEndDate3(), this.getEndDate())) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u0642\u0636\u0627\u0621 \u0628\u064a\u0646 \u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u062e\u0637\u0629 \u0648\u0627\u0644\u0623\u062c\u0644." : "No settlement day falls between plan start and deadline.";
                }
                break;
            }

            case 7:
                if (this.buildConfig(s) == null) {
                    return s.isArabic() ? "\u0631\u0627\u062c\u0639 \u0648\u062d\u062f\u0629 \u0627\u0644\u0642\u064a\u0627\u0633 \u0648\u0627\u0644\u062d\u062f\u0648\u062f \u0648\u0623\u064a\u0627\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644." : "Check the measurement, limits and recording days.";
                }

                if (this.isAbstained() && !hasWeeklyOccurrence(this, this.getStartDate(), effectiveEnd)) {
                    return s.isArabic() ? "\u0644\u0627 \u064a\u0648\u062c\u062f \u064a\u0648\u0645 \u062a\u0633\u062c\u064a\u0644 \u0636\u0645\u0646 \u0627\u0644\u0641\u062a\u0631\u0629." : "No recording day falls in the period.";
                }
                break;

            default:
                throw new IllegalEnumException();
        }

        return null;
    }

    public final LocalDate getCutoffDate() {
        return (LocalDate) importTo.getValue();
    }

    public final boolean isAlarmOffsetSet() {
        return ((Boolean) rateDialogOpen.getValue()).booleanValue();
    }
    public final MutableState savedObligationState = StateFactory.stateOf(null);
    public final MutableState savedStateNote = StateFactory.stateOf(null);

    /** True when something is still pending, or an obligation asks for more than is already done. */
    public final boolean hasAmountValueChanged() {
        boolean empty = pendingItems(source).isEmpty();
        boolean result = true;
        if (!empty) {
            return true;
        }
        Activity current = activity;
        DayContext context;
        Map progressById;
        if (current != null && (context = source) != null) {
            Iterable entries = ActivityPlanKt.buildSummary(context, current, false).obs;
            int capacity = e2.A_2.K1(e2.o_2.i2(entries, 10));
            int size = capacity < 16 ? 16 : capacity;
            progressById = new LinkedHashMap<>(size);
            for (Object entry : entries) {
                progressById.put(((ObligationState) entry).obligation.id, entry);
            }
        } else {
            progressById = null;
        }
        if (progressById == null) {
            progressById = e2.w_2.f;
        }
        N.w_2 obligations = this.makeupSources;
        if (!obligations.isEmpty()) {
            ListIterator iterator = obligations.listIterator();
            ObligationState progress;
            double required;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                Obligation obligation = (Obligation) iterator.next();
                progress = (ObligationState) progressById.get(obligation.id);
                String text = (String) makeupSelection.get(obligation.id);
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
        return previewRows;
    }

    public final boolean isLimited() {
        return hasEndDate() || getLimitDate() != null;
    }

    /** The later of the first planned date and, when limited, the end date. */
    public final LocalDate computeLastDate() {
        Activity current = activity;
        LocalDate first;
        if (current == null || (first = current.anchorDate) == null) {
            first = (LocalDate) ActivityEditorScreen.maxComparable(getStartDate(), today);
        }
        LocalDate rawLast = getEndDate3();
        Comparable last = e2.m_2.I2(e2.l_2.T0(new LocalDate[]{first, !isLimited() ? null : rawLast}));
        Objects.requireNonNull(last);
        return (LocalDate) last;
    }

    public final boolean isImportant() {
        return (Boolean) beforeState.getValue();
    }

    public final boolean isAutomaticStart() {
        return (Boolean) reminderRepeat.getValue();
    }

    public final boolean isPlainMode() {
        return !isMakeupMode() && ((Boolean) pickSources.getValue() || makeupSources.isEmpty());
    }

    /** Weekdays the schedule actually lands on, walking occurrences from the start date. */
    public final LinkedHashSet getPlannedWeekdays() {
        Schedule schedule = buildSchedule(getStartDate());
        LinkedHashSet days = new LinkedHashSet<>();
        LocalDate date = Occurrences.next(schedule, getStartDate(), getStartDate());
        int steps = 0;
        while (date != null && date.getYear() <= 2200) {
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
            LocalDate following = date.plusDays(1L);
            date = Occurrences.next(schedule, following, getStartDate());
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

    // The form's measure and unit: a make-up imports the missed records of that measure, and its mode keeps them.
    public final Measure getObligationState() {
        return getStatus();
    }

    public final String getTitle() {
        return (String) title.getValue();
    }

    public final Long computeDaysUntil() {
        ZonedDateTime time = computeReminderTime();
        return time != null ? Long.valueOf(ChronoUnit.DAYS.between(getDate(), time.toLocalDate())) : null;
    }

    public final String getCategory() {
        return (String) goalAmountText.getValue();
    }

    /** Date and time in the chosen zone (system zone when blank); null when they don't parse. */
    public final ZonedDateTime computeStartDateTime() {
        ZonedDateTime result;
        // getDate(), getTime3() and the zone text can each fail: ZoneId.of throws on an unknown
        // id. Any such failure yields null rather than an exception.
        try {
            LocalDateTime time = getDate().atTime(getTime3());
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

    public final ActivityType getType() {
        return (ActivityType) typeState.getValue();
    }

    /** Period units still free for the given row: a unit taken by another row is left out. */
    public final ArrayList availableUnits(PlanningFormState row, boolean excludeDay) {
        kotlin.enums.EnumEntries entries = PeriodKind.getEntries();
        ArrayList units = new ArrayList<>();
        N2.h_2 iterator = new N2.h_2(5, entries);
        outer:
        while (iterator.hasNext()) {
            Object next = iterator.next();
            PeriodKind unit = (PeriodKind) next;
            if (unit == PeriodKind.DAY && (getType() != ActivityType.FLEXIBLE || row != primaryTarget || excludeDay)) {
                continue;
            }
            if (unit != PeriodKind.DAYS) {
                List rows = resolveSlots();
                if (!rows.isEmpty()) {
                    for (PlanningFormState other : (List<PlanningFormState>) rows) {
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
        return (String) reminderSnoozeText.getValue();
    }

    public final String getStateNote() {
        return getNotes2();
    }

    public final Schedule buildSchedule(LocalDate anchor) {
        Integer interval = ActivityEditorScreen.parseDigitsToInt(getInterval());
        boolean rolling = true;
        int every = s1.S_2.k(interval != null ? interval.intValue() : 1, 1, 36525);
        Schedule loaded = cachedSchedule;
        if (loaded != null && getRecurrenceMode() == ActivityPeriod.EVERY_DAY
                && e2.n_2.c2(new Freq[]{Freq.YEARLY, Freq.ONCE}).contains(loaded.frequency)) {
            return Schedule.copy$default(loaded, every, null, 2045);
        }
        Iterable parts = z2.m_2.W(getNote2(), new char[]{',', '\u060c', ' '});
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
            if (1 <= day && day < 32) {
                monthDays.add(number);
            }
        }
        List days = e2.m_2.t2(monthDays);
        int ordinal = getRecurrenceMode().ordinal();
        Schedule schedule;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new C2.u_2();
                }
                // -1 stands for the last day of the month; no day at all falls back to the 1st.
                ArrayList withLast = e2.m_2.L2(days, isActive() ? ActivityPlanKt.listOfOne(Integer.valueOf(-1)) : e2.v_2.f);
                List monthly = withLast.isEmpty() ? ActivityPlanKt.listOfOne(Integer.valueOf(1)) : withLast;
                schedule = new Schedule(Freq.MONTHLY, every, null, monthly, anchorDate, null, weekStart, false, null, null, null, 1956);
            } else {
                List weekly = e2.m_2.R2((Iterable) getDays2(), new SortComparator(10));
                schedule = new Schedule(Freq.WEEKLY, every, weekly, null, anchorDate, null, weekStart, false, null, null, null, 1960);
            }
        } else {
            boolean rollingFlag = getType() != ActivityType.FIXED || getStatus() != Measure.DONE || every <= 1
                    || !((Boolean) scheduleFlag.getValue()).booleanValue() ? false : rolling;
            schedule = new Schedule(Freq.DAILY, every, null, null, anchorDate, null, weekStart, rollingFlag, null, null, null, 1836);
        }
        return schedule;
    }

    /** Stores the range and keeps only the available dates inside it selected. */
    public final void setRange(LocalDate from, LocalDate to) {
        importFrom.setValue(from);
        this.importTo.setValue(to);
        Iterable dates = (Iterable) getMkExcluded();
        ArrayList inRange = new ArrayList<>();
        for (Object item : dates) {
            LocalDate date = (LocalDate) item;
            // Both ends are inclusive. Excluded dates outside the range are dropped, and an empty
            // available set leaves an empty selection.
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                inRange.add(item);
            }
        }
        setSelectedDates(e2.m_2.Z2(inRange));
    }

    public final String getZone() {
        return (String) timeZoneId.getValue();
    }

    /** True when the sync settings and the draft's sync target still match the original daily binding. */
    public final boolean matchesDraft(Draft draft) {
        DailyBinding value = (DailyBinding) binding.getValue();
        boolean matches = false;
        if (value != null) {
            ActiveSlot provider = getRule();
            app.rallevo.core.DailySource bound = value.source;
            if (provider == bound.provider && getSelectedOption() == bound && getCount2() == value.daysOff && isAllDay() == value.autoMaintain
                    && Objects.equals((String) bindingExtra.getValue(), value.originPackage)) {
                Double threshold = ActivityEditorScreen.parseLocalizedNumber((String) bindingAmount.getValue());
                Double boundThreshold = value.threshold;
                if (threshold == null ? boundThreshold == null : boundThreshold != null && threshold.doubleValue() == boundThreshold.doubleValue()) {
                    ActivityType draftType = draft.type;
                    Config config = this.config;
                    SyncMeasurement target;
                    if (config != null) {
                        target = SyncMeasurementFactory.of(draftType, config);
                    } else {
                        target = null;
                    }
                    if (Objects.equals(target, SyncMeasurementFactory.of(draftType, draft.cfg))) {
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
        androidx.compose.runtime.MutableState plainMode = this.pickSources;
        if (mode != (wasMakeup ? 2 : ((Boolean) plainMode.getValue()).booleanValue() ? 1 : 0)) {
            makeupSelection.clear();
            makeupQueue.clear();
        }
        java.util.Set none = e2.x_2.f;
        androidx.compose.runtime.MutableState savedNote = savedStateNote;
        androidx.compose.runtime.MutableState savedState = savedObligationState;
        // Entering makeup mode remembers the state; leaving it without obligations restores it.
        if (mode == 2 && !isMakeupMode()) {
            savedState.setValue(getObligationState());
            String note = getStateNote();
            savedNote.setValue(note);
            setExcludedDates(none);
        }
        if (mode != 2 && isMakeupMode() && makeupSources.isEmpty()) {
            Measure value = (Measure) savedState.getValue();
            setObligationState(value == null ? Measure.DONE : value, (String) savedNote.getValue());
            setExcludedDates(none);
        }
        plainMode.setValue(mode == 1);
        this.historyOpen.setValue(mode == 2);
    }

    public final boolean isMakeupMode() {
        return (Boolean) historyOpen.getValue();
    }

    public final boolean hasOtherWeekRow(PlanningFormState t) {
        List rows = resolveSlots();
        if (!rows.isEmpty()) {
            for (Object item : rows) {
                PlanningFormState row = (PlanningFormState) item;
                if (row != t && row.getUnit() == PeriodKind.WEEK) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the fields, apart from the listed ones, equal the saved snapshot. */
    public final boolean isScheduleUnchanged() {
        Set ignored = e2.E_2.N0(new String[]{"title", "notes", "category", "important", "appearanceIcon", "automaticStart",
                "syncProvider", "syncSource", "syncDays", "syncAutomatic", "syncOrigin", "syncThreshold",
                "originalBinding", "expectedActivity", "externalAfterSave"});
        Activity saved = this.editedActivity;
        boolean same = false;
        if (saved != null) {
            Object snapshot = initialFields;
            if (!((Map) snapshot).isEmpty()) {
                LinkedHashMap current = new LinkedHashMap<>();
                collectFields(current, false, null);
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

    public final void clearOtherRows(PlanningFormState row) {
        for (PlanningFormState other : (List<PlanningFormState>) otherCheckedRows(row)) {
            other.setEnabled(false);
            other.setText("");
        }
    }

    public final LocalDate getMkImportFrom() {
        return (LocalDate) historyFrom.getValue();
    }

    public final boolean isZoneVisible() {
        if (!(Boolean) zoneDialogOpen.getValue()) {
            if (z2.m_2.M(getZone()) || Objects.equals(getZone(), ZoneId.systemDefault().getId())) {
                return false;
            }
        }
        return true;
    }

    /** For a weekly row, the other rows that are enabled; otherwise none. */
    public final List otherCheckedRows(PlanningFormState row) {
        List result;
        if (row.getUnit() == PeriodKind.WEEK) {
            Iterable rows = resolveSlots();
            ArrayList others = new ArrayList<>();
            result = others;
            for (Object item : rows) {
                PlanningFormState other = (PlanningFormState) item;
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
        LocalDate today = this.today;
        DayOfWeek first = weekStart;
        LocalDate weekBegin = DateUtils.startOfWeek(today, first);
        Schedule schedule = buildSchedule(getStartDate());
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
        return (LocalDate) historyTo.getValue();
    }

    /**
     * Missed records of the selected activities within the import range, paired with their activity,
     * leaving out those an obligation already covers.
     */
    public final List findImportCandidates(DayContext c) {
        if (getMkImportFrom().compareTo(getMkImportTo()) <= 0 && getMkImportTo().compareTo(today) < 0) {
            ArrayList activities = filterActivities(c);
            ArrayList selected = new ArrayList<>();
            for (Object item : activities) {
                Activity candidate = (Activity) item;
                if (getMkSources().contains(candidate.id)) {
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
                    DebtCandidate record = (DebtCandidate) item;
                    if (record.key.equals(ActivityScreensKt.createMeasureUnit(getObligationState(), getStateNote()))) {
                        N.w_2 obligations = this.makeupSources;
                        if (!obligations.isEmpty()) {
                            ListIterator iterator = obligations.listIterator();
                            while (iterator.hasNext()) {
                                Obligation obligation = (Obligation) iterator.next();
                                if (Objects.equals(obligation.sourceId, candidate.id)) {
                                    String key = obligation.sourcePeriod;
                                    // Without an explicit key, the obligation's date is compared
                                    // with the record's key, or its date text when it has no key
                                    // either.
                                    if (key == null) {
                                        key = String.valueOf(obligation.date);
                                    }
                                    String recordKey = record.periodIdentity;
                                    if (recordKey == null) {
                                        recordKey = record.date.toString();
                                    }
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
                for (DebtCandidate record : (ArrayList<DebtCandidate>) kept) {
                    mapped.add(new kotlin.Pair(candidate, record));
                }
                e2.s_2.k2(pairs, mapped);
            }
            return pairs;
        }
        return e2.v_2.f;
    }
// Editor state for an activity: builds the preview and imported obligations,
// the monitor config and the reminder from the form fields.


    public final TimeMode getDirection() {
        return (TimeMode) this.direction.getValue();
    }

    public final boolean isAbstained() {
        return ((Boolean) this.abstainFlag.getValue()).booleanValue() || getMode2() == MonitorMode.ABSTAIN;
    }

    public final boolean isLocked() {
        return ((Boolean) this.allDayReminder.getValue()).booleanValue();
    }

    public final MonitorKind getScaleType() {
        return (MonitorKind) this.monitorMode.getValue();
    }

    public final MonitorMode getMode2() {
        return (MonitorMode) this.windowKind.getValue();
    }

    // Neutral is always offered; earlier and later only when the window or the offset allows them.
    public final ArrayList getAvailableShifts() {
        ArrayList list = new ArrayList<>();
        for (TimeQuality option : (Iterable<TimeQuality>) TimeQuality.getEntries()) {
            boolean include;
            if (option == TimeQuality.NEUTRAL) {
                include = true;
            } else if (option == TimeQuality.EARLIER) {
                if (getDirection() == TimeMode.BEFORE) {
                    include = true;
                } else {
                    Integer earlier = Numbers.parseInt(getNote());
                    include = earlier != null && earlier.intValue() > 0;
                }
            } else if (option == TimeQuality.LATER) {
                if (getDirection() == TimeMode.AFTER) {
                    include = true;
                } else {
                    Integer later = Numbers.parseInt(getEndMinuteText());
                    include = later != null && later.intValue() > 0;
                }
            } else {
                include = false;
            }
            if (include) {
                list.add(option);
            }
        }
        return list;
    }

    public final boolean hasNonZeroAmount() {
        MonitorMode mode = getMode2();
        boolean has = e2.n_2.c2(new MonitorMode[]{MonitorMode.RECORD, MonitorMode.ABSTAIN}).contains(mode);
        if (has) {
            return false;
        }
        Double minParsed = Numbers.parseDouble((String) this.lowerText.getValue());
        double min = minParsed != null ? minParsed.doubleValue() : 0.0d;
        Double maxParsed = Numbers.parseDouble((String) this.upperText.getValue());
        double defaultAmount = maxParsed != null ? maxParsed.doubleValue() : 0.0d;
        // The bounds depend on the monitor mode, picked by its position in the enum.
        int ordinal = getMode2().ordinal();
        Double lowerBound;
        if (ordinal == 3 || ordinal == 4) {
            lowerBound = min;
        } else if (ordinal == 5) {
            lowerBound = getScaleType().nonNegative ? s1.S_2.d(min - defaultAmount, 0.0d) : min - defaultAmount;
        } else {
            lowerBound = null;
        }
        int ordinal1 = getMode2().ordinal();
        Double upperBound = null;
        if (ordinal1 == 1 || ordinal1 == 4) {
            upperBound = defaultAmount;
        } else if (ordinal1 == 5) {
            upperBound = min + defaultAmount;
        }
        return upperBound != null && Math.abs(upperBound.doubleValue()) > 1.0E-6d
                || (getMode2() == MonitorMode.ABSTAIN ? MonitorAggregate.SUM : (MonitorAggregate) this.aggregateMode.getValue()) != MonitorAggregate.SUM
                && lowerBound != null && Math.abs(lowerBound.doubleValue()) > 1.0E-6d;
    }

    public final boolean isEnabled2() {
        return ((Boolean) this.untimed.getValue()).booleanValue();
    }

    public final LocalDateTime getNow() {
        DayContext c = this.source;
        LocalDateTime time = c != null ? c.now : null;
        if (time == null) {
            time = this.today.atStartOfDay();
        }
        return time;
    }

    public final String getTitle3() {
        return (String) this.fixedAmountText.getValue();
    }

    public final Reminder buildReminder() {
        if (!isRepeating() || !hasUpcomingOccurrence()) {
            return new Reminder(false, null, 0, null, false, null, null, 127);
        }
        LocalTime time = getTime();
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.reminderOffsets) {
            if (!r2.i_2.a((LocalTime) obj, getTime())) {
                arrayList.add(obj);
            }
        }
        List extra = e2.m_2.Q2(e2.m_2.t2(arrayList));
        List extraTimes = !PlanHelpers.isFixed(getType()) && getType() != ActivityType.MONITOR ? null : extra;
        if (extraTimes == null) {
            extraTimes = e2.v_2.f;
        }
        return new Reminder(true, time, 0, extraTimes, false, null, null, 116);
    }

    public final LocalDate getEndDate2() {
        LocalDate date = getUntilDate();
        return getRepeatUnit() == Period2.NONE || getEndType() != ViewMode.DATE ? null : date;
    }

    public final List getSourceObligations(DayContext c) {
        List empty = e2.v_2.f;
        if (!isMakeupMode()) {
            if (!canStartAutomatically()) {
                return empty;
            }
            List obligations = computePreviewObligations();
            return obligations == null ? empty : obligations;
        }
        List imports = c != null ? findImportCandidates(c) : null;
        List pairs = imports != null ? imports : empty;
        ArrayList obligations = new ArrayList(e2.o_2.i2(pairs, 10));
        for (kotlin.Pair pair : (List<kotlin.Pair>) pairs) {
            Activity importedActivity = (Activity) pair.getFirst();
            DebtCandidate candidate = (DebtCandidate) pair.getSecond();
            Obligation obligation = candidate.toObligation(importedActivity.id, importedActivity.title);
            String sourceId = candidate.periodIdentity;
            if (sourceId == null) {
                sourceId = candidate.date.toString();
            }
            obligations.add(Obligation.copy$default(obligation, "import:" + importedActivity.id + ":" + sourceId, null, 0.0d, false, null, null, null, null, 8190));
        }
        return obligations;
    }

    public final ArrayList buildObligations(DayContext c) {
        ArrayList list = e2.m_2.L2(this.makeupSources.k().c, getSourceObligations(c));
        if (getMakeupOrder() == MakeupOrder.MANUAL) {
            ArrayList arrayList = new ArrayList();
            N.w_2 order = this.makeupQueue;
            for (Object key : order) {
                String lastId = (String) key;
                Obligation obligationMap = null;
                for (Object listO : list) {
                    if (r2.i_2.a(((Obligation) listO).id, lastId)) {
                        obligationMap = (Obligation) listO;
                        break;
                    }
                }
                if (obligationMap != null) {
                    arrayList.add(obligationMap);
                }
            }
            ArrayList destination = new ArrayList();
            for (Object obj : list) {
                if (!order.contains(((Obligation) obj).id)) {
                    destination.add(obj);
                }
            }
            list = e2.m_2.L2(arrayList, destination);
        }
        ArrayList result = new ArrayList(e2.o_2.i2(list, 10));
        for (Obligation obligation : (ArrayList<Obligation>) list) {
            Priority priority = getMakeupOrder() == MakeupOrder.PRIORITY ? (Priority) this.makeupAssignments.get(obligation.id) : null;
            if (priority == null) {
                priority = obligation.priority;
            }
            result.add(Obligation.copy$default(obligation, null, null, 0.0d, false, null, priority, null, null, 8127));
        }
        return result;
    }

    public final Config buildConfig(LocalizedStrings rootStrings) {
        double minimum;
        if (e2.n_2.c2(new MonitorMode[]{MonitorMode.MINIMUM, MonitorMode.RANGE, MonitorMode.TARGET}).contains(getMode2())) {
            Double parsed = Numbers.parseDouble((String) this.lowerText.getValue());
            if (parsed == null) {
                return null;
            }
            minimum = parsed.doubleValue();
        } else {
            minimum = 0.0d;
        }
        double maybeNestedContainer;
        if (e2.n_2.c2(new MonitorMode[]{MonitorMode.LIMIT, MonitorMode.RANGE, MonitorMode.TARGET}).contains(getMode2())) {
            Double parsed = Numbers.parseDouble((String) this.upperText.getValue());
            if (parsed == null) {
                return null;
            }
            maybeNestedContainer = parsed.doubleValue();
        } else {
            maybeNestedContainer = 0.0d;
        }
        double baseStrData = 0.0d;
        if (getScaleType() == MonitorKind.SCALE) {
            Double parsed = Numbers.parseDouble((String) this.minValueText.getValue());
            if (parsed == null) {
                return null;
            }
            baseStrData = parsed.doubleValue();
        }
        double extraStrData;
        if (getScaleType() == MonitorKind.SCALE) {
            Double parsed = Numbers.parseDouble((String) this.maxValueText.getValue());
            if (parsed == null) {
                return null;
            }
            extraStrData = parsed.doubleValue();
        } else {
            extraStrData = 10.0d;
        }
        int days;
        if ((PeriodKind) this.monitorUnit.getValue() == PeriodKind.DAYS) {
            Integer parsed = Numbers.parseInt((String) this.windowLengthText.getValue());
            if (parsed == null) {
                return null;
            }
            days = parsed.intValue();
        } else {
            days = 7;
        }
        if (isAbstained() && getDays2().isEmpty()) {
            return null;
        }
        MonitorRule rule = new MonitorRule(getScaleType(), getMode2() == MonitorMode.RECORD && (getMode2() == MonitorMode.ABSTAIN ? MonitorAggregate.SUM : (MonitorAggregate) this.aggregateMode.getValue()) == MonitorAggregate.EACH ? MonitorAggregate.AVERAGE : getMode2() == MonitorMode.ABSTAIN ? MonitorAggregate.SUM : (MonitorAggregate) this.aggregateMode.getValue(), getMode2(), (PeriodKind) this.monitorUnit.getValue(), days, minimum, maybeNestedContainer, baseStrData, extraStrData, isAbstained(), ((Boolean) this.includeFlag.getValue()).booleanValue() && hasNonZeroAmount(), ((Boolean) this.monitorLimit.getValue()).booleanValue() && getMode2() != MonitorMode.RECORD);
        Measure measure = getScaleType().measure;
        String title;
        if (getScaleType() == MonitorKind.SCALE) {
            title = z2.m_2.c0(getNotes2()).toString();
            if (z2.m_2.M(title)) {
                title = rootStrings.isArabic() ? "\u062f\u0631\u062c\u0629" : "score";
            }
        } else {
            title = measure == Measure.QTY ? z2.m_2.c0(getNotes2()).toString() : "";
        }
        MeasurementSpec spec = new MeasurementSpec(measure, title);
        Schedule schedule;
        if (isAbstained() && getDays2().size() != 7) {
            List sortedDays = e2.m_2.R2((Iterable) getDays2(), new SortComparator(12));
            schedule = new Schedule(Freq.WEEKLY, 0, sortedDays, null, null, null, null, false, null, null, null, 2042);
        } else {
            schedule = null;
        }
        Reminder reminder = buildReminder();
        Config config = new Config(spec, schedule, null, null, reminder, null, null, null, null, null, null, rule, 2028);
        if (!MonitorEvaluator.isValidConfig(config)) {
            return null;
        }
        return config;
    }

    public final void applySelectionChange(PlanningFormState changedPlan) {
        clearOtherRows(changedPlan);
        N.w_2 currentItems = this.extraTargets;
        PlanningFormState target = this.primaryTarget;
        if (changedPlan == target) {
            PlanningFormState firstItem = (PlanningFormState) e2.m_2.y2(currentItems);
            if (firstItem == null) {
                return;
            }
            currentItems.remove(firstItem);
            String sortKey = firstItem.id;
            target.id = sortKey;
            target.setPeriod(firstItem.getPeriod());
            target.setCount(firstItem.getCount());
            target.setAmount(firstItem.getAmount());
            target.setEnabled(firstItem.isEnabled());
            target.setTarget(firstItem.getTarget());
        } else {
            currentItems.remove(changedPlan);
        }
        notifyChanged();
    }

    public final ArrayList filterActivities(DayContext c) {
        Iterable activities = c.getAllActivities();
        ArrayList destination = new ArrayList();
        for (Object element : activities) {
            Activity other = (Activity) element;
            if (PlanHelpers.isRecurring(other.getType())) {
                Activity current = this.activity;
                String currentId = current != null ? current.id : null;
                if (!r2.i_2.a(other.id, currentId) && (this.makeupSources.isEmpty() || history(other).contains(ActivityScreensKt.createMeasureUnit(getStatus(), getNotes2())))) {
                    destination.add(element);
                }
            }
        }
        return destination;
    }

    public final List computePreviewObligations() {
        List planResult;
        double amount;
        if (getStatus() != Measure.DONE) {
            Double amountDouble = Numbers.parseDouble((String) this.importStep.getValue());
            if (amountDouble == null) {
                return null;
            }
            if (!ActivityScreensKt.isValidAmount(getStatus(), amountDouble.doubleValue(), true, false, 8)) {
                amountDouble = null;
            }
            if (amountDouble == null) {
                return null;
            }
            amount = amountDouble.doubleValue();
        } else {
            amount = 1.0d;
        }
        if (isAutomaticSync()) {
            double amount2;
            if (getStatus() == Measure.DONE) {
                Integer countInt = Numbers.parseInt(getSyncProvider2());
                if (countInt == null) {
                    return null;
                }
                amount2 = countInt.intValue();
            } else {
                amount2 = amount;
            }
            planResult = CollectionsKt.listOf(new Obligation("preview", null, "", amount2, false, null, null, null, null, null, 8176));
        } else if (!isSyncEnabled()) {
            Integer countInt2 = Numbers.parseInt(getSyncProvider2());
            if (countInt2 == null) {
                return null;
            }
            int count = countInt2.intValue();
            if (!(1 <= count && count < 1001)) {
                return null;
            }
            ArrayList destination = new ArrayList(count);
            for (int n = 1; n <= count; n++) {
                destination.add(new Obligation(A1.d_2.i("preview-", n), null, A1.d_2.i("#", n), amount, false, null, null, null, null, null, 8176));
            }
            planResult = destination;
        } else {
            List dates = getSelectedDates();
            ArrayList destination = new ArrayList(e2.o_2.i2(dates, 10));
            for (LocalDate date : (Iterable<LocalDate>) dates) {
                destination.add(new Obligation("preview-" + date, date, "", amount, false, null, null, null, null, null, 8176));
            }
            planResult = destination;
        }
        List preview = planResult;
        if (preview.isEmpty()) {
            return null;
        }
        if (isSplitAmount() && !isAutomaticSync() && getStatus() != Measure.DONE) {
            if (getStatus() == Measure.COUNT && amount < preview.size()) {
                return null;
            }
            int size = preview.size();
            Measure measure2 = getStatus();
            if (size <= 0 || !ActivityScreensKt.isValidAmount(measure2, amount, true, false, 8)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Whole-number measures get equal integer shares, the remainder spread one by one;
            // other measures get equal shares with the rounding left on the last one.
            boolean whole = measure2 == Measure.COUNT || measure2 == Measure.DONE;
            double share = amount / size;
            if (whole) {
                share = Math.floor(share);
            }
            int remainder = whole ? (int) (amount - size * share) : 0;
            ArrayList shares = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                double value;
                if (whole) {
                    value = (i < remainder ? 1.0d : 0.0d) + share;
                } else {
                    int last = size - 1;
                    value = i == last ? amount - last * share : share;
                }
                shares.add(Double.valueOf(value));
            }
            ArrayList split = new ArrayList(e2.o_2.i2(preview, 10));
            int index = 0;
            for (Object item : preview) {
                split.add(Obligation.copy$default((Obligation) item, null, null, ((Number) shares.get(index)).doubleValue(), false, null, null, null, null, 8183));
                index++;
            }
            preview = split;
        }
        if (!preview.isEmpty()) {
            for (Obligation obligation : (List<Obligation>) preview) {
                if (!ActivityScreensKt.isValidAmount(getStatus(), obligation.required, true, false, 8)) {
                    return null;
                }
            }
        }
        return preview;
    }

    public final boolean isActive() {
        return (Boolean) this.lastDayOfMonth.getValue();
    }

    public final String getDescription() {
        return (String) this.kind.getValue();
    }


    /** Builds the [Schedule] from current state. A task that does not repeat gets a ONCE schedule on its date. */
    public final Schedule buildSchedule(Integer num) {
        if (getRepeatUnit() == Period2.NONE) {
            // the last argument is the bit mask of the arguments left at their defaults
            return new Schedule(Freq.ONCE, 0, null, null, null, getDate(), null, false, null, null, null, 2014);
        }
        Freq freqValueOf = Freq.valueOf(getRepeatUnit().name());
        Integer iIntValue = ActivityEditorScreen.parseDigitsToInt(getInterval());
        if (iIntValue == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int iIntValue2 = iIntValue.intValue();
        LocalDate date = getDate();
        List set = CollectionUtils.sortedWith((Iterable) getDays2(), new SortComparator(13));
        if (getRepeatUnit() != Period2.WEEKLY) {
            set = null;
        }
        List listTwo = set;
        if (set == null) {
            listTwo = EmptyList.INSTANCE;
        }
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
        for (Object next : singletonOf) {
            if (isActive()) {
                arrayList2.add(next);
            }
        }
        List monthDays = CollectionUtils.plus(listT2, arrayList2);
        if (getRepeatUnit() != Period2.MONTHLY || getOrdinal2() != 0) {
            monthDays = null;
        }
        if (monthDays == null) {
            monthDays = EmptyList.INSTANCE;
        }
        MonthWeekday monthWeekday = new MonthWeekday(getOrdinal2(), (DayOfWeek) this.monthWeekDay.getValue());
        if (getRepeatUnit() != Period2.MONTHLY || getOrdinal2() == 0) {
            monthWeekday = null;
        }
        return new Schedule(freqValueOf, iIntValue2, listTwo, monthDays, date, null, this.weekStart, false, monthWeekday, needsOverflowClamp() ? (InvalidDayPolicy) this.invalidDayPolicy.getValue() : InvalidDayPolicy.CLAMP, num, 160);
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
        return ((Number) this.monthWeekIndex.getValue()).intValue();
    }

    public final boolean isReminderPending() {
        return isEnabled() && ((Boolean) this.planOptional.getValue()).booleanValue() && !isEnabled2();
    }

    public final String getSummaryText() {
        return (String) this.rateText.getValue();
    }

    public final void setRecurrence(Period2 period2, boolean z) {
        if (period2 == getRepeatUnit() && z == isChecked()) {
            return;
        }
        boolean zIsChecked = isChecked();
        this.recurrence.setValue(period2);
        this.customInterval.setValue(Boolean.valueOf(z));
        if (z && !zIsChecked) {
            Integer numParseDigitsToInt = ActivityEditorScreen.parseDigitsToInt(getInterval());
            if ((numParseDigitsToInt != null ? numParseDigitsToInt.intValue() : 1) <= 1) {
                setEndText("2");
            }
        }
        if (!z && zIsChecked) {
            setEndText("1");
        }
        if (period2 == Period2.WEEKLY && getDays2().isEmpty()) {
            setHolidays(ActivityRules.setOf(getDate().getDayOfWeek()));
        }
    }

    public final LocalDate getLocalDate() {
        return getDate();
    }

    public final boolean isAutoSkip() {
        return ((Boolean) this.rateEnabled.getValue()).booleanValue();
    }

    public final void setStatusAndLabel(Measure measureKind, String str) {
        setMeasureKind(measureKind);
        setDescription(str);
    }

    public final LocalDate getDate() {
        return (LocalDate) this.appointmentDate.getValue();
    }

    public final LocalDate getEndDate3() {
        return (LocalDate) this.rateStart.getValue();
    }

    public final void setCompletion(Measure measureKind, boolean z) {
        if (getStatus() == measureKind && isReminderEnabled() == z) {
            return;
        }
        setMeasureKind(measureKind);
        this.measureExact.setValue(Boolean.valueOf(z));
        if (measureKind != Measure.DONE) {
            this.measureExact.setValue(Boolean.FALSE);
        }
    }

    public final LocalTime getTime3() {
        return (LocalTime) this.appointmentTime.getValue();
    }

    public final ContactForm getReminder() {
        return (ContactForm) this.rateTarget.getValue();
    }

    public final void setIntervalOf(ActivityPeriod activityPeriod, int i) {
        this.cachedSchedule = null;
        this.period.setValue(activityPeriod);
        setEndText(String.valueOf(i));
        ActivityPeriod activityPeriod2 = ActivityPeriod.EVERY_DAY;
        this.customInterval.setValue(Boolean.valueOf(activityPeriod == activityPeriod2 && i != 1));
        if (i == 1 || activityPeriod != activityPeriod2) {
            this.scheduleFlag.setValue(Boolean.FALSE);
        }
    }

  // Hands each draft property, under its key, to the matching field helper; the actions
  // the helpers collect run once every property has been handed over.
  public final void collectFields(LinkedHashMap values, boolean flag, List fields) {
    ArrayList actions = new ArrayList<>();
    syncProperty(flag, values, this, fields, actions, "expectedActivity", new SettingPropertyReference(0, 8, ActivityForm.class, this, "expectedActivity", "getExpectedActivity()Lapp/rallevo/core/Activity;"), new ValueConverter2(5), new ValueConverter2(7));
    syncNumberField(flag, values, this, fields, actions, "id", new ReportSettingsProperty(0, 5, ActivityForm.class, this, "draftId", "getDraftId()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "title", new ReportSettingsProperty(0, 10, ActivityForm.class, this, "title", "getTitle()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "notes", new ReportSettingsProperty(0, 13, ActivityForm.class, this, "notes", "getNotes()Ljava/lang/String;"));
    syncParsed(flag, values, this, fields, actions, "category", new ReportSettingsProperty(0, 22, ActivityForm.class, this, "categoryId", "getCategoryId()Ljava/lang/String;"), new ValueConverter2(13));
    syncEnumField(flag, values, this, fields, actions, "important", new SettingsPropertyReference(0, 5, ActivityForm.class, this, "important", "getImportant()Z"));
    ViewModelPropertyRef startProperty = new ViewModelPropertyRef(0, 8, ActivityForm.class, this, "start", "getStart()Ljava/time/LocalDate;");
    LocalDateParser dateParser = LocalDateParser.INSTANCE;
    syncKeyedField(flag, values, this, fields, actions, "start", startProperty, dateParser);
    syncDateField(flag, values, this, fields, actions, "end", new ViewModelPropertyRef(0, 17, ActivityForm.class, this, "end", "getEnd()Ljava/time/LocalDate;"));
    syncParsed(flag, values, this, fields, actions, "appearanceIcon", new ViewModelPropertyRef(0, 26, ActivityForm.class, this, "appearanceIcon", "getAppearanceIcon()Ljava/lang/String;"), new ValueConverter2(13));
    syncEnumField(flag, values, this, fields, actions, "automaticStart", new ViewModelProperty(0, 6, ActivityForm.class, this, "automaticStart", "getAutomaticStart()Z"));
    syncKeyedField(flag, values, this, fields, actions, "measure", new ViewModelProperty(0, 14, ActivityForm.class, this, "measure", "getStatus()Lapp/rallevo/core/Measure;"), MeasureValueOfRef.INSTANCE);
    syncNumberField(flag, values, this, fields, actions, "amount", new ViewModelProperty(0, 27, ActivityForm.class, this, "amountText", "getTitle3()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "unit", new SettingPropertyReference(0, 0, ActivityForm.class, this, "unit", "getUnit()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "mandatory", new SettingPropertyReference(0, 7, ActivityForm.class, this, "mandatory", "getMandatory()Z"));
    syncEnumField(flag, values, this, fields, actions, "completionBased", new SettingPropertyReference(0, 13, ActivityForm.class, this, "completionBased", "getCompletionBased()Z"));
    syncKeyedField(flag, values, this, fields, actions, "days", new SettingPropertyReference(0, 17, ActivityForm.class, this, "days", "getDays2()Lapp/rallevo/ui/DaysKind;"), DaysKindValueOf.INSTANCE);
    syncProperty(flag, values, this, fields, actions, "originalBinding", new SettingPropertyReference(0, 18, ActivityForm.class, this, "originalBinding", "getOriginalBinding()Lapp/rallevo/core/DailyBinding;"), new ValueConverter2(25), new ValueConverter(2));
    syncParsed(flag, values, this, fields, actions, "syncProvider", new SettingPropertyReference(0, 19, ActivityForm.class, this, "syncProvider", "getRule()Lapp/rallevo/core/DailyProvider;"), new ValueConverter(9));
    syncParsed(flag, values, this, fields, actions, "syncSource", new SettingPropertyReference(0, 20, ActivityForm.class, this, "syncSource", "getSelectedOption()Lapp/rallevo/core/DailySource;"), new ValueConverter(16));
    syncParsed(flag, values, this, fields, actions, "syncDays", new SettingPropertyReference(0, 21, ActivityForm.class, this, "syncDays", "getCount2()I"), new ValueConverter(17));
    syncEnumField(flag, values, this, fields, actions, "syncAutomatic", new SettingPropertyReference(0, 22, ActivityForm.class, this, "syncAutomatic", "getSyncAutomatic()Z"));
    syncParsed(flag, values, this, fields, actions, "syncOrigin", new SettingPropertyReference(0, 23, ActivityForm.class, this, "syncOrigin", "getSyncOrigin()Ljava/lang/String;"), new ValueConverter2(13));
    syncParsed(flag, values, this, fields, actions, "syncThreshold", new SettingPropertyReference(0, 24, ActivityForm.class, this, "syncThreshold", "getSyncThreshold()Ljava/lang/String;"), new ValueConverter2(12));
    syncNumberField(flag, values, this, fields, actions, "reference", new SettingPropertyReference(0, 25, ActivityForm.class, this, "referenceText", "getReferenceText()Ljava/lang/String;"));
    syncParsed(flag, values, this, fields, actions, "referenceEnabled", new SettingPropertyReference(0, 26, ActivityForm.class, this, "referenceEnabled", "getReferenceEnabled()Z"), new RecurrenceParser(values, 2));
    syncEnumField(flag, values, this, fields, actions, "countDays", new SettingPropertyReference(0, 27, ActivityForm.class, this, "countDays", "getCountDays()Z"));
    syncEnumField(flag, values, this, fields, actions, "deriveWeekly", new SettingPropertyReference(0, 28, ActivityForm.class, this, "deriveWeekly", "getDeriveWeekly()Z"));
    syncNumberField(flag, values, this, fields, actions, "weeklyDays", new SettingPropertyReference(0, 29, ActivityForm.class, this, "weeklyDays", "getWeeklyDays()Ljava/lang/String;"));
    syncProperty(flag, values, this, fields, actions, "weekdays", new ReportSettingsProperty(0, 0, ActivityForm.class, this, "weekdays", "getDays2()Ljava/util/Set;"), new ValueConverter2(23), new ValueConverter(0));
    syncNumberField(flag, values, this, fields, actions, "monthDay", new ReportSettingsProperty(0, 1, ActivityForm.class, this, "monthDay", "getMonthDay()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "monthLast", new ReportSettingsProperty(0, 2, ActivityForm.class, this, "monthLast", "getMonthLast()Z"));
    syncNumberField(flag, values, this, fields, actions, "interval", new ReportSettingsProperty(0, 3, ActivityForm.class, this, "intervalText", "getInterval()Ljava/lang/String;"));
    syncParsed(flag, values, this, fields, actions, "customRepeat", new ReportSettingsProperty(0, 4, ActivityForm.class, this, "customRepeat", "getCustomRepeat()Z"), new RecurrenceParser(values, 4));
    syncParsed(flag, values, this, fields, actions, "externalAfterSave", new ReportSettingsProperty(0, 6, ActivityForm.class, this, "externalAfterSave", "getExternalAfterSave()I"), new ValueConverter(15));
    syncTimeField(flag, values, this, fields, actions, "fixedTime", new ReportSettingsProperty(0, 7, ActivityForm.class, this, "fixedTime", "getFixedTime()Ljava/time/LocalTime;"));
    syncEnumField(flag, values, this, fields, actions, "remind", new ReportSettingsProperty(0, 8, ActivityForm.class, this, "remind", "getRemind()Z"));
    ReportSettingsProperty remindTimeProperty = new ReportSettingsProperty(0, 9, ActivityForm.class, this, "remindTime", "getRemindTime()Ljava/time/LocalTime;");
    ParseLocalTimeFunction timeParser = ParseLocalTimeFunction.INSTANCE;
    syncKeyedField(flag, values, this, fields, actions, "remindTime", remindTimeProperty, timeParser);
    syncField(flag, values, this, fields, actions, "additionalReminders", new StepListAccessor(this, 12), new CollectionSetter(this, 28), new ValueConverter(23), new ValueConverter2(6));
    syncField(flag, values, this, fields, actions, "primary", new StepListAccessor(this, 2), new CollectionSetter(this, 17), new ValueConverter2(8), new ValueConverter2(9));
    syncField(flag, values, this, fields, actions, "extras", new StepListAccessor(this, 3), new CollectionSetter(this, 18), new ValueConverter2(10), new ValueConverter2(11));
    syncDateField(flag, values, this, fields, actions, "taskDate", new ReportSettingsProperty(0, 11, ActivityForm.class, this, "taskDate", "getTaskDate()Ljava/time/LocalDate;"));
    syncDateField(flag, values, this, fields, actions, "taskCompleted", new ReportSettingsProperty(0, 12, ActivityForm.class, this, "taskCompletedOn", "getTaskCompletedOn()Ljava/time/LocalDate;"));
    syncTimeField(flag, values, this, fields, actions, "taskTime", new ReportSettingsProperty(0, 14, ActivityForm.class, this, "taskTime", "getTaskTime()Ljava/time/LocalTime;"));
    syncTimeField(flag, values, this, fields, actions, "taskCompletedTime", new ReportSettingsProperty(0, 15, ActivityForm.class, this, "taskCompletedTime", "getTaskCompletedTime()Ljava/time/LocalTime;"));
    syncKeyedField(flag, values, this, fields, actions, "type", new ReportSettingsProperty(0, 16, ActivityForm.class, this, "type", "getType()Lapp/rallevo/core/ActivityType;"), ActivityTypeValueOf.INSTANCE);
    syncDateField(flag, values, this, fields, actions, "taskPlanned", new ReportSettingsProperty(0, 17, ActivityForm.class, this, "taskPlanned", "getTaskPlanned()Ljava/time/LocalDate;"));
    syncTimeField(flag, values, this, fields, actions, "taskPlannedTime", new ReportSettingsProperty(0, 18, ActivityForm.class, this, "taskPlannedTime", "getTaskPlannedTime()Ljava/time/LocalTime;"));
    syncNumberField(flag, values, this, fields, actions, "taskEstimate", new ReportSettingsProperty(0, 19, ActivityForm.class, this, "taskEstimate", "getTaskEstimate()Ljava/lang/String;"));
    syncKeyedField(flag, values, this, fields, actions, "taskPriority", new ReportSettingsProperty(0, 20, ActivityForm.class, this, "taskPriority", "getTaskPriority()Lapp/rallevo/core/Priority;"), PriorityValueOf.INSTANCE);
    syncEnumField(flag, values, this, fields, actions, "latePlan", new ReportSettingsProperty(0, 21, ActivityForm.class, this, "latePlan", "getLatePlan()Z"));
    syncField(flag, values, this, fields, actions, "taskSteps", new StepListAccessor(this, 4), new CollectionSetter(this, 19), new ValueConverter2(14), new ValueConverter2(15));
    syncKeyedField(flag, values, this, fields, actions, "monitorKind", new ReportSettingsProperty(0, 23, ActivityForm.class, this, "monitorKind", "getMonitorKind()Lapp/rallevo/core/MonitorKind;"), MonitorKindParser.instance);
    syncKeyedField(flag, values, this, fields, actions, "monitorAggregate", new ReportSettingsProperty(0, 24, ActivityForm.class, this, "monitorAggregate", "getMonitorAggregate()Lapp/rallevo/core/MonitorAggregate;"), AggregateValueOfRef.INSTANCE);
    syncKeyedField(flag, values, this, fields, actions, "monitorMode", new ReportSettingsProperty(0, 25, ActivityForm.class, this, "monitorMode", "getMonitorMode()Lapp/rallevo/core/MonitorMode;"), MonitorModeParser.MONITOR_MODE_PARSER);
    syncKeyedField(flag, values, this, fields, actions, "monitorPeriod", new ReportSettingsProperty(0, 26, ActivityForm.class, this, "monitorPeriod", "getMonitorPeriod()Lapp/rallevo/core/PeriodKind;"), PeriodKindParser.PERIOD_KIND_VALUE_OF);
    syncNumberField(flag, values, this, fields, actions, "monitorLength", new ReportSettingsProperty(0, 27, ActivityForm.class, this, "monitorLength", "getMonitorLength()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "monitorLower", new ReportSettingsProperty(0, 28, ActivityForm.class, this, "monitorLower", "getMonitorLower()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "monitorUpper", new ReportSettingsProperty(0, 29, ActivityForm.class, this, "monitorUpper", "getMonitorUpper()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "monitorScaleFrom", new SettingsPropertyReference(0, 0, ActivityForm.class, this, "monitorScaleFrom", "getMonitorScaleFrom()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "monitorScaleTo", new SettingsPropertyReference(0, 1, ActivityForm.class, this, "monitorScaleTo", "getMonitorScaleTo()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "monitorScheduled", new SettingsPropertyReference(0, 2, ActivityForm.class, this, "monitorScheduled", "getMonitorScheduled()Z"));
    syncEnumField(flag, values, this, fields, actions, "monitorNearAlert", new SettingsPropertyReference(0, 3, ActivityForm.class, this, "monitorNearAlert", "getMonitorNearAlert()Z"));
    syncEnumField(flag, values, this, fields, actions, "monitorBreachAlert", new SettingsPropertyReference(0, 4, ActivityForm.class, this, "monitorBreachAlert", "getMonitorBreachAlert()Z"));
    syncKeyedField(flag, values, this, fields, actions, "apptDate", new ViewModelPropertyRef(0, 0, ActivityForm.class, this, "apptDateValue", "getApptDateValue()Ljava/time/LocalDate;"), dateParser);
    syncKeyedField(flag, values, this, fields, actions, "apptTime", new ViewModelPropertyRef(0, 1, ActivityForm.class, this, "apptTime", "getApptTime()Ljava/time/LocalTime;"), timeParser);
    syncKeyedField(flag, values, this, fields, actions, "repeat", new ViewModelPropertyRef(0, 2, ActivityForm.class, this, "repeat", "getRepeat()Lapp/rallevo/ui/RepeatKind;"), RepeatKindParser.INSTANCE);
    syncEnumField(flag, values, this, fields, actions, "allDay", new ViewModelPropertyRef(0, 3, ActivityForm.class, this, "allDay", "getAllDay()Z"));
    syncParsed(flag, values, this, fields, actions, "allDayExtraOffsets", new ViewModelPropertyRef(0, 4, ActivityForm.class, this, "allDayExtraOffsets", "getAllDayExtraOffsets()Z"), new RecurrenceParser(values, 0));
    syncNumberField(flag, values, this, fields, actions, "durationText", new ViewModelPropertyRef(0, 5, ActivityForm.class, this, "durationText", "getDuration()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "place", new ViewModelPropertyRef(0, 6, ActivityForm.class, this, "place", "getPlace()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "apptTracked", new ViewModelPropertyRef(0, 7, ActivityForm.class, this, "apptTracked", "getApptTracked()Z"));
    syncEnumField(flag, values, this, fields, actions, "apptTiming", new ViewModelPropertyRef(0, 9, ActivityForm.class, this, "apptTiming", "getApptTiming()Z"));
    syncNumberField(flag, values, this, fields, actions, "zone", new ViewModelPropertyRef(0, 10, ActivityForm.class, this, "zone", "getZone()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "customZone", new ViewModelPropertyRef(0, 11, ActivityForm.class, this, "customZone", "getCustomZone()Z"));
    syncParsed(flag, values, this, fields, actions, "apptSpanRaw", new ViewModelPropertyRef(0, 12, ActivityForm.class, this, "apptSpanRaw", "getApptSpanRaw()Ljava/lang/String;"), new ValueConverter2(13));
    syncNumberField(flag, values, this, fields, actions, "count", new ViewModelPropertyRef(0, 13, ActivityForm.class, this, "count", "getCount()Ljava/lang/String;"));
    syncKeyedField(flag, values, this, fields, actions, "ordinal", new ViewModelPropertyRef(0, 14, ActivityForm.class, this, "ordinal", "getOrdinal()I"), ToIntReference.instance);
    syncKeyedField(flag, values, this, fields, actions, "ordinalDay", new ViewModelPropertyRef(0, 15, ActivityForm.class, this, "ordinalDay", "getOrdinalDay()Ljava/time/DayOfWeek;"), DayOfWeekValueOfReference.INSTANCE);
    syncKeyedField(flag, values, this, fields, actions, "invalidDay", new ViewModelPropertyRef(0, 16, ActivityForm.class, this, "invalidDay", "getInvalidDay()Lapp/rallevo/core/InvalidDayPolicy;"), InvalidDayPolicyValueOfReference.INSTANCE);
    syncParsed(flag, values, this, fields, actions, "repeatEnd", new ViewModelPropertyRef(0, 18, ActivityForm.class, this, "repeatEnd", "getEndType()Lapp/rallevo/ui/RepeatEndKind;"), new RecurrenceParser(values, 1));
    syncNumberField(flag, values, this, fields, actions, "leads", new ViewModelPropertyRef(0, 19, ActivityForm.class, this, "leads", "getLeads()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "prep", new ViewModelPropertyRef(0, 20, ActivityForm.class, this, "prep", "getPrep()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "travel", new ViewModelPropertyRef(0, 21, ActivityForm.class, this, "travel", "getTravel()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "people", new ViewModelPropertyRef(0, 22, ActivityForm.class, this, "people", "getPeople()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "link", new ViewModelPropertyRef(0, 23, ActivityForm.class, this, "link", "getLink()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "preparation", new ViewModelPropertyRef(0, 24, ActivityForm.class, this, "preparation", "getPreparation()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "busy", new ViewModelPropertyRef(0, 25, ActivityForm.class, this, "busy", "getBusy()Z"));
    syncNumberField(flag, values, this, fields, actions, "total", new ViewModelPropertyRef(0, 27, ActivityForm.class, this, "totalText", "getTotalText()Ljava/lang/String;"));
    syncDateField(flag, values, this, fields, actions, "deadline", new ViewModelPropertyRef(0, 28, ActivityForm.class, this, "deadline", "getDeadline()Ljava/time/LocalDate;"));
    syncProperty(flag, values, this, fields, actions, "rate", new ViewModelPropertyRef(0, 29, ActivityForm.class, this, "rate", "getRate()Lapp/rallevo/ui/TargetDraft;"), new ValueConverter2(16), new ValueConverter2(17));
    syncNumberField(flag, values, this, fields, actions, "initialGoal", new ViewModelProperty(0, 0, ActivityForm.class, this, "initialGoal", "getInitialGoal()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "deadlineAlerts", new ViewModelProperty(0, 1, ActivityForm.class, this, "deadlineAlerts", "getDeadlineAlerts()Z"));
    syncEnumField(flag, values, this, fields, actions, "paceAlerts", new ViewModelProperty(0, 2, ActivityForm.class, this, "paceAlerts", "getPaceAlerts()Z"));
    syncField(flag, values, this, fields, actions, "goalLinks", new StepListAccessor(this, 5), new CollectionSetter(this, 20), new ValueConverter2(18), new ValueConverter2(19));
    syncField(flag, values, this, fields, actions, "milestones", new StepListAccessor(this, 6), new CollectionSetter(this, 21), new ValueConverter2(20), new ValueConverter2(21));
    syncKeyedField(flag, values, this, fields, actions, "targetTime", new ViewModelProperty(0, 3, ActivityForm.class, this, "targetTime", "getTargetTime()Ljava/time/LocalTime;"), timeParser);
    syncKeyedField(flag, values, this, fields, actions, "mode", new ViewModelProperty(0, 4, ActivityForm.class, this, "mode", "getMode()Lapp/rallevo/core/TimeMode;"), TimeModeParser.INSTANCE);
    syncNumberField(flag, values, this, fields, actions, "earlyMargin", new ViewModelProperty(0, 5, ActivityForm.class, this, "earlyMargin", "getEarlyMargin()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "lateMargin", new ViewModelProperty(0, 7, ActivityForm.class, this, "lateMargin", "getLateMargin()Ljava/lang/String;"));
    syncKeyedField(flag, values, this, fields, actions, "windowEnd", new ViewModelProperty(0, 8, ActivityForm.class, this, "windowEnd", "getWindowEnd()Ljava/time/LocalTime;"), timeParser);
    syncKeyedField(flag, values, this, fields, actions, "quality", new ViewModelProperty(0, 9, ActivityForm.class, this, "quality", "getQuality()Lapp/rallevo/core/TimeQuality;"), TimeQualityParser.VALUE_OF_FUNCTION);
    syncTimeField(flag, values, this, fields, actions, "cutoff", new ViewModelProperty(0, 10, ActivityForm.class, this, "cutoff", "getCutoff()Ljava/time/LocalTime;"));
    syncNumberField(flag, values, this, fields, actions, "successGoal", new ViewModelProperty(0, 11, ActivityForm.class, this, "successGoal", "getSuccessGoal()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "timedMakeup", new ViewModelProperty(0, 12, ActivityForm.class, this, "timedMakeup", "getTimedMakeup()Z"));
    syncEnumField(flag, values, this, fields, actions, "individualTimes", new ViewModelProperty(0, 13, ActivityForm.class, this, "individualTimes", "getIndividualTimes()Z"));
    syncField(flag, values, this, fields, actions, "weekdayTimes", new StepListAccessor(this, 7), new CollectionSetter(this, 22), new ValueConverter2(22), new ValueConverter2(24));
    syncNumberField(flag, values, this, fields, actions, "timedLead", new ViewModelProperty(0, 15, ActivityForm.class, this, "timedLead", "getTimedLead()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "timedAt", new ViewModelProperty(0, 16, ActivityForm.class, this, "timedAt", "getTimedAt()Z"));
    syncNumberField(flag, values, this, fields, actions, "timedAfter", new ViewModelProperty(0, 17, ActivityForm.class, this, "timedAfter", "getTimedAfter()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "mkByDates", new ViewModelProperty(0, 18, ActivityForm.class, this, "mkByDates", "getMkByDates()Z"));
    syncKeyedField(flag, values, this, fields, actions, "mkFrom", new ViewModelProperty(0, 19, ActivityForm.class, this, "mkFrom", "getMkFrom()Ljava/time/LocalDate;"), dateParser);
    syncKeyedField(flag, values, this, fields, actions, "mkTo", new ViewModelProperty(0, 20, ActivityForm.class, this, "mkTo", "getMkTo()Ljava/time/LocalDate;"), dateParser);
    syncNumberField(flag, values, this, fields, actions, "mkPerDay", new ViewModelProperty(0, 21, ActivityForm.class, this, "mkPerDay", "getMkPerDay()Ljava/lang/String;"));
    syncNumberField(flag, values, this, fields, actions, "mkCount", new ViewModelProperty(0, 22, ActivityForm.class, this, "mkCount", "getMkCount()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "planEnabled", new ViewModelProperty(0, 23, ActivityForm.class, this, "planEnabled", "getPlanEnabled()Z"));
    syncKeyedField(flag, values, this, fields, actions, "planStart", new ViewModelProperty(0, 24, ActivityForm.class, this, "planStart", "getPlanStart()Ljava/time/LocalDate;"), dateParser);
    syncNumberField(flag, values, this, fields, actions, "planText", new ViewModelProperty(0, 25, ActivityForm.class, this, "planText", "getPlanText()Ljava/lang/String;"));
    syncEnumField(flag, values, this, fields, actions, "mkTotal", new ViewModelProperty(0, 26, ActivityForm.class, this, "mkTotal", "getMkTotal()Z"));
    syncField(flag, values, this, fields, actions, "obligations", new StepListAccessor(this, 8), new CollectionSetter(this, 23), new ValueConverter2(26), new ValueConverter2(27));
    syncField(flag, values, this, fields, actions, "mkAmountTexts", new StepListAccessor(this, 9), new CollectionSetter(this, 24), new ValueConverter2(28), new ValueConverter2(29));
    syncKeyedField(flag, values, this, fields, actions, "planPer", new ViewModelProperty(0, 28, ActivityForm.class, this, "planPer", "getPlanPer()Lapp/rallevo/core/PlanPer;"), PlanPerValueOfRef.INSTANCE);
    syncKeyedField(flag, values, this, fields, actions, "mkOrder", new ViewModelProperty(0, 29, ActivityForm.class, this, "mkOrder", "getMkOrder()Lapp/rallevo/core/MakeupOrder;"), MakeupOrderValueOfReference.valueOfReference);
    syncField(flag, values, this, fields, actions, "mkNewPriorities", new StepListAccessor(this, 10), new CollectionSetter(this, 25), new ValueConverter(1), new ValueConverter(3));
    syncField(flag, values, this, fields, actions, "mkRowOrder", new StepListAccessor(this, 11), new CollectionSetter(this, 26), new ValueConverter(4), new ValueConverter(5));
    syncEnumField(flag, values, this, fields, actions, "mkManual", new SettingPropertyReference(this, 1));
    syncEnumField(flag, values, this, fields, actions, "mkAggregate", new SettingPropertyReference(this, 2));
    syncEnumField(flag, values, this, fields, actions, "mkBinding", new SettingPropertyReference(this, 3));
    syncEnumField(flag, values, this, fields, actions, "mkPaceAlerts", new SettingPropertyReference(this, 4));
    syncEnumField(flag, values, this, fields, actions, "mkDeadlineAlerts", new SettingPropertyReference(this, 5));
    syncEnumField(flag, values, this, fields, actions, "mkImport", new SettingPropertyReference(this, 6));
    syncParsed(flag, values, this, fields, actions, "mkImportFrom", new SettingPropertyReference(this, 9), new RecurrenceParser(values, 3));
    syncParsed(flag, values, this, fields, actions, "mkImportTo", new SettingPropertyReference(this, 10), new RecurrenceParser(values, 5));
    syncProperty(flag, values, this, fields, actions, "mkSources", new SettingPropertyReference(this, 11), new ValueConverter(6), new ValueConverter(7));
    syncProperty(flag, values, this, fields, actions, "mkManualMeasure", new SettingPropertyReference(this, 12), new ValueConverter(8), new ValueConverter(10));
    syncNumberField(flag, values, this, fields, actions, "mkManualUnit", new SettingPropertyReference(this, 14));
    syncProperty(flag, values, this, fields, actions, "mkOriginDays", new SettingPropertyReference(this, 15), new ValueConverter(11), new ValueConverter(12));
    syncProperty(flag, values, this, fields, actions, "mkExcluded", new SettingPropertyReference(this, 16), new ValueConverter(13), new ValueConverter(14));
    // Run the actions the helpers collected.
    for (kotlin.jvm.functions.Function0 pending : (ArrayList<kotlin.jvm.functions.Function0>) actions) {
      pending.invoke();
    }
  }

    // Accessors the parts and the property references call, each on the constructor's field for its property.
    public final int getCount2() {
        return ((Number) bindingCount.getValue()).intValue();
    }

    public final Set getDays2() {
        return (Set) holidaysState.getValue();
    }

    public final String getDuration() {
        return (String) durationText.getValue();
    }

    public final LocalDate getFilterFrom() {
        return (LocalDate) importFrom.getValue();
    }

    public final String getInterval() {
        return (String) scheduleInterval.getValue();
    }

    public final LocalDate getLastDate() {
        return (LocalDate) tag.getValue();
    }

    public final int getMaxCount() {
        return ((Number) selectedTab.getValue()).intValue();
    }

    public final boolean getMaxDays() {
        return ((Boolean) perDayTimesEnabled.getValue()).booleanValue();
    }

    public final boolean getMonitorLimit() {
        return ((Boolean) rateDialogOpen.getValue()).booleanValue();
    }

    public final LocalDate getNextDate() {
        return (LocalDate) draftHeading.getValue();
    }

    public final String getNote() {
        return (String) beforeText.getValue();
    }

    public final String getNote2() {
        return (String) interval.getValue();
    }

    public final String getNotes2() {
        return (String) unitText.getValue();
    }

    public final ActivityPeriod getRecurrenceMode() {
        return (ActivityPeriod) period.getValue();
    }

    public final Period2 getRepeatUnit() {
        return (Period2) recurrence.getValue();
    }

    public final ActiveSlot getRule() {
        return (ActiveSlot) bindingSlot.getValue();
    }

    public final DailySource getSelectedOption() {
        return (DailySource) bindingRecord.getValue();
    }

    public final LocalDate getStartDate2() {
        return (LocalDate) dueDate.getValue();
    }

    public final LocalTime getStartTime() {
        return (LocalTime) fixedTime.getValue();
    }

    public final Measure getStatus() {
        return (Measure) measureKind.getValue();
    }

    public final String getSyncProvider2() {
        return (String) importText.getValue();
    }

    public final LocalTime getTime() {
        return (LocalTime) reminderTime.getValue();
    }

    public final LocalTime getTime2() {
        return (LocalTime) taskTime.getValue();
    }

    public final String getTitle4() {
        return (String) countText.getValue();
    }

    public final boolean isAllDay() {
        return ((Boolean) bindingFlag.getValue()).booleanValue();
    }

    public final boolean isChecked() {
        return ((Boolean) customInterval.getValue()).booleanValue();
    }

    public final boolean isEnabled() {
        return ((Boolean) planEnabled.getValue()).booleanValue();
    }

    public final boolean isSyncEnabled() {
        return ((Boolean) importOpen.getValue()).booleanValue();
    }

    public final void setEndText(String value) {
        scheduleInterval.setValue(value);
    }

    public final void updateTitle(String value) {
        new CollectionSetter(this, 16).invoke(value);
    }

    public final void setHolidays(Set value) {
        holidaysState.setValue(value);
    }

    public final void setSummary(String value) {
        interval.setValue(value);
    }

    public final void setTime(LocalTime value) {
        reminderTime.setValue(value);
    }

    public final boolean getMkAggregate() {
        return ((Boolean) historyFilterOn.getValue()).booleanValue();
    }

    public final Set getMkSources() {
        return (Set) includedDates.getValue();
    }

    public final void setMkSources(Set value) {
        includedDates.setValue(value);
    }

    public final Set getMkExcluded() {
        return (Set) excludedDates.getValue();
    }

    public final LocalTime getWorkTime() {
        return (LocalTime) draftBody.getValue();
    }

    // A custom zone is in use while the zone choice is open.
    public final boolean usesZone() {
        return ((Boolean) zoneDialogOpen.getValue()).booleanValue();
    }

    public final boolean usesSystemZone() {
        return ZoneId.systemDefault().getId().equals(getZone());
    }

    public final boolean isTimingEnabled() {
        return ((Boolean) planOptional.getValue()).booleanValue();
    }

    public final void setObligationState(Measure state, String note) {
        setStatusAndLabel(state, note);
    }

    // The timed reminder's lead in minutes, as entered.
    public final String getBorderColor() {
        return (String) reminderLeadText.getValue();
    }

    // The icon is chosen automatically while no appearance icon is set.
    public final boolean autoIcon() {
        return getDescription() == null;
    }

    /** The record types the slot's provider can export for this form (recordTypesFor). */
    public final List exportRows(ActiveSlot slot) {
        return recordTypesFor(slot);
    }
}
