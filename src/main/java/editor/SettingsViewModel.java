package editor;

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
import internal.Intrinsics;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityType;
import app.rallevo.ui2.ActivityViews;
import model.AggregateMode;
import model.ConfigLookup;
import model.DaySets;
import model.Direction;
import model.EditorSource;
import app.rallevo.ui2.Freq;
import app.rallevo.ui2.InvalidDayPolicy;
import app.rallevo.ui2.MakeupOrder;
import app.rallevo.ui2.MeasureKind;
import app.rallevo.ui2.MonitorMode;
import model.Numbers;
import model.PeriodUnit;
import app.rallevo.ui2.Quality;
import model.RateUnit;
import app.rallevo.ui2.RecordType;
import model.TaskPriority;
import app.rallevo.ui2.WindowKind;
import snapshot.AmountMap;
import snapshot.ItemList;
import state.LazyValue;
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

// Editable form state of an activity, seeded from an existing activity, a draft or a daily binding.
public final class SettingsViewModel {
    public final Activity activity;
    public final LocalDate today;
    public final DayOfWeek weekStart;
    public final boolean enabled;
    public EditorSource source;
    public final LazyValue typeState;
    public Activity editedActivity;
    public final Config config;
    public String draftId;
    public final LazyValue title;
    public final LazyValue notes;
    public final LazyValue location;
    public final LazyValue kind;
    public final LazyValue marked;
    public final LazyValue startDate;
    public final LazyValue allDay;
    public final LazyValue endDate;
    public final LazyValue measureKind;
    public final LazyValue fixedAmountText;
    public final LazyValue unitText;
    public final LazyValue limitText;
    public final LazyValue hasLimit;
    public final LazyValue measureExact;
    public final LazyValue binding;
    public final LazyValue bindingSlot;
    public final LazyValue bindingRecord;
    public final LazyValue bindingCount;
    public final LazyValue bindingFlag;
    public final LazyValue bindingExtra;
    public final LazyValue bindingAmount;
    public final LazyValue extraOpen;
    public final LazyValue stepText;
    public final LazyValue measureVisible;
    public final LazyValue scheduleFlag;
    public final LazyValue period;
    public final LazyValue holidaysState;
    public final LazyValue interval;
    public final LazyValue lastDayOfMonth;
    public final LazyValue scheduleInterval;
    public final LazyValue customInterval;
    public final LazyValue selectedTab;
    public final LazyValue fixedTime;
    public final LazyValue reminderEnabled;
    public final LazyValue reminderTime;
    public final ItemList reminderOffsets;
    public final ContactForm primaryTarget;
    public final ItemList extraTargets;
    public final LazyValue tag;
    public final LazyValue draftHeading;
    public final LazyValue draftBody;
    public final LazyValue taskTime;
    public final LazyValue dueDate;
    public final LazyValue taskNote;
    public final LazyValue taskFlag;
    public final LazyValue estimateText;
    public final LazyValue priority;
    public final ItemList subtasks;
    public final LazyValue monitorMode;
    public final LazyValue aggregateMode;
    public final LazyValue windowKind;
    public final LazyValue monitorUnit;
    public final LazyValue windowLengthText;
    public final LazyValue lowerText;
    public final LazyValue upperText;
    public final LazyValue minValueText;
    public final LazyValue maxValueText;
    public final LazyValue abstainFlag;
    public final LazyValue includeFlag;
    public final LazyValue monitorLimit;
    public final LazyValue appointmentDate;
    public final LazyValue appointmentTime;
    public final LazyValue recurrence;
    public final LazyValue untimed;
    public final LazyValue allDayReminder;
    public final LazyValue durationText;
    public final LazyValue planEnabled;
    public final LazyValue planOptional;
    public final LazyValue timeZoneId;
    public final LazyValue zoneDialogOpen;
    public final LazyValue appointmentSelection;
    public final LazyValue countText;
    public final LazyValue endMode;
    public final LazyValue monthWeekIndex;
    public final LazyValue monthWeekDay;
    public final LazyValue invalidDayPolicy;
    public final LazyValue reminderMinutesText;
    public final LazyValue startOffsetText;
    public final LazyValue endOffsetText;
    public final LazyValue planRule;
    public final LazyValue deadline;
    public final LazyValue planNote;
    public final LazyValue planSkip;
    public final LazyValue configLabel;
    public final LazyValue goalAmountText;
    public final LazyValue goalLimit;
    public final LazyValue rateTarget;
    public final LazyValue draftAmountText;
    public final ItemList milestones;
    public final AmountMap goalLinks;
    public final LazyValue goalStrict;
    public final LazyValue goalVisible;
    public final LazyValue timedTime;
    public final LazyValue direction;
    public final LazyValue beforeText;
    public final LazyValue afterText;
    public final LazyValue endTime;
    public final LazyValue quality;
    public final LazyValue qualityNote;
    public final LazyValue limitCountText;
    public final LazyValue timedFlag;
    public final LazyValue perDayTimesEnabled;
    public final AmountMap perDayTimes;
    public final LazyValue reminderLeadText;
    public final LazyValue reminderRepeat;
    public final LazyValue reminderSnoozeText;
    public final LazyValue importOpen;
    public final LazyValue importFrom;
    public final LazyValue importTo;
    public final LazyValue importStep;
    public final LazyValue importText;
    public final LazyValue rateEnabled;
    public final LazyValue rateStart;
    public final LazyValue rateText;
    public final LazyValue rateDialogOpen;
    public final ItemList makeupSources;
    public final AmountMap makeupSelection;
    public final LazyValue rateUnit;
    public final LazyValue pickSources;
    public final LazyValue historyOpen;
    public final LazyValue historyFrom;
    public final LazyValue historyTo;
    public final LazyValue historyFilterOn;
    public final LazyValue historyDays;
    public final LazyValue excludedDates;
    public final LazyValue includedDates;
    public final LazyValue selectedHistoryItem;
    public final LazyValue historyQuery;
    public final LazyValue makeupOrder;
    public final AmountMap makeupAssignments;
    public final ItemList makeupQueue;
    public final LazyValue makeupKeepOriginal;
    public final LazyValue makeupSkipDone;
    public final LazyValue makeupNotify;
    public final LazyValue makeupMessage;
    public final ItemList previewRows;
    public Object initialFields;
    public LocalDate anchorDate;
    public Schedule cachedSchedule;

    /**
     * Fields are seeded from the activity first, then the draft, then the passed date or built-in
     * defaults. Each branch treats a null value at one level as a reason to fall back to the next.
     */
    public SettingsViewModel(ActivityType initialType, Activity activity, LocalDate today, DayOfWeek weekStart,
            LocalTime defaultRemind, Draft draft, LocalDate date, DailyBinding binding, boolean enabled,
            EditorSource source) {
        Intrinsics.checkNotNullParameter(initialType, "initialType");
        Intrinsics.checkNotNullParameter(today, "today");
        Intrinsics.checkNotNullParameter(weekStart, "ws");
        Intrinsics.checkNotNullParameter(defaultRemind, "defaultRemind");
        LocalDate start = today;
        LocalTime remindAt = defaultRemind;
        this.activity = activity;
        this.today = today;
        this.weekStart = weekStart;
        this.enabled = enabled;
        this.source = source;
        // typeState must be assigned before any getType() call below. Many defaults depend on the
        // type, so moving this line down would make those calls read an unset state.
        this.typeState = StateFactory.stateOf(initialType);
        this.editedActivity = activity;
        Config initialConfig;
        // The config in force on today is used. If the activity has none for that day, the draft's
        // config is used, and with neither the form has no config.
        if (activity == null || (initialConfig = ConfigLookup.configOn(activity, today)) == null) {
            if (draft != null) {
                initialConfig = draft.getConfig();
            } else {
                initialConfig = null;
            }
        }
        this.config = initialConfig;
        String id;
        // A fresh UUID is made only when neither the activity nor the draft supplies an id.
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
        if (activity == null || (locationText = activity.location) == null) {
            if (draft != null) {
                locationText = draft.getLocation();
            } else {
                locationText = null;
            }
        }
        this.location = StateFactory.stateOf(locationText);
        String kindText;
        if (activity == null || (kindText = activity.getKind()) == null) {
            if (draft != null) {
                kindText = draft.getKind();
            } else {
                kindText = null;
            }
        }
        this.kind = StateFactory.stateOf(kindText);
        // An activity's flag wins even when it is false; the draft is consulted only without an
        // activity.
        marked = StateFactory.stateOf(activity != null ? activity.isMarked() : draft != null ? draft.isMarked() : false);
        LocalDate activityStart;
        // The start date falls back to today only when there is neither an activity start, a draft
        // nor a passed date. A draft's start date is taken as is, even when a date was also passed
        // in.
        if (activity != null && (activityStart = activity.getStartDate()) != null) {
            start = activityStart;
        } else if (draft != null) {
            start = draft.startDate;
        } else if (date != null) {
            start = date;
        }
        this.startDate = StateFactory.stateOf(start);
        allDay = StateFactory.stateOf(activity != null ? activity.isAllDay() : draft != null ? draft.isAllDay() : false);
        LocalDate end;
        if (activity == null || (end = activity.getEndDate()) == null) {
            if (draft != null) {
                end = draft.getEndDate();
            } else {
                end = null;
            }
        }
        endDate = StateFactory.stateOf(end);
        MeasureKind kindOfMeasure;
        if (this.config != null) {
            kindOfMeasure = this.config.getMeasureKind();
            if (kindOfMeasure != null) {
                // A TIME measure is not kept for the editor; it is replaced by the default measure
                // kind for the current type, the same as a missing measure.
                if (kindOfMeasure == MeasureKind.TIME) {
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
        // The amount text is filled only for FIXED activities whose measure is not DONE; every
        // other case starts blank.
        fixedAmountText = StateFactory.stateOf(this.config == null || getType() != ActivityType.FIXED
                || this.config.getMeasureKind() == MeasureKind.DONE ? ""
                        : ActivityScreensKt.formatDecimal(this.config.measure.amount));
        String unit;
        if (this.config == null || (unit = this.config.getUnit()) == null) {
            unit = "";
        }
        this.unitText = StateFactory.stateOf(unit);
        Number limit;
        String limitValue;
        // A missing limit leaves the text blank, and hasLimit below is false in that case.
        if (this.config == null || (limit = this.config.limit) == null
                || (limitValue = ActivityScreensKt.formatDecimal(limit.doubleValue())) == null) {
            limitValue = "";
        }
        limitText = StateFactory.stateOf(limitValue);
        hasLimit = StateFactory.stateOf((this.config != null ? this.config.limit : null) != null);
        measureExact = StateFactory.stateOf(this.config != null ? this.config.measure.exact : false);
        this.binding = StateFactory.stateOf(binding);
        RecordType record;
        ActiveSlot slot;
        if (binding != null && (record = binding.record) != null) {
            slot = record.slot;
        } else {
            slot = null;
        }
        this.bindingSlot = StateFactory.stateOf(slot);
        bindingRecord = StateFactory.stateOf(binding != null ? binding.record : null);
        bindingCount = StateFactory.stateOf(binding != null ? binding.count : 1);
        bindingFlag = StateFactory.stateOf(binding != null ? binding.flag : false);
        bindingExtra = StateFactory.stateOf(binding != null ? binding.getExtra() : null);
        Number amount;
        String amountValue;
        if (binding == null || (amount = binding.getAmount()) == null
                || (amountValue = ActivityScreensKt.formatDecimal(amount.doubleValue())) == null) {
            amountValue = "";
        }
        bindingAmount = StateFactory.stateOf(amountValue);
        Boolean off = Boolean.FALSE;
        extraOpen = StateFactory.stateOf(off);
        stepText = StateFactory.stateOf("5");
        measureVisible = StateFactory.stateOf(this.config != null ? this.config.measure.visible : true);
        Schedule schedule;
        boolean flag;
        if (this.config != null && (schedule = this.config.getSchedule()) != null) {
            flag = schedule.flag;
        } else {
            flag = false;
        }
        scheduleFlag = StateFactory.stateOf(flag);
        period = StateFactory.stateOf(ActivityPeriod.EVERY_DAY);
        holidaysState = StateFactory.stateOf(CollectionUtils.defensiveCopy(WeekDays.all));
        interval = StateFactory.stateOf("1");
        lastDayOfMonth = StateFactory.stateOf(off);
        Schedule intervalSchedule;
        String intervalValue;
        if (this.config == null || (intervalSchedule = this.config.getSchedule()) == null
                || (intervalValue = Integer.valueOf(intervalSchedule.interval).toString()) == null) {
            intervalValue = "1";
        }
        scheduleInterval = StateFactory.stateOf(intervalValue);
        // This reads back the interval text assigned above, so it must stay after those
        // assignments. Custom interval is on whenever the text does not parse or is anything other
        // than 1. For example, "3" or "" turns it on and "1" leaves it off.
        Integer parsedInterval = Numbers.toIntOrNull(getIntervalText());
        customInterval = StateFactory.stateOf(parsedInterval == null || parsedInterval.intValue() != 1);
        selectedTab = StateFactory.stateOf(0);
        fixedTime = StateFactory.stateOf(getType() == ActivityType.FIXED && this.config != null ? this.config.getTime() : null);
        Reminder reminder;
        boolean remindersOn;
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
        ItemList offsets = StateFactory.stateListOf();
        Reminder offsetReminder;
        List offsetList;
        if (this.config != null && (offsetReminder = this.config.getReminder()) != null) {
            offsetList = offsetReminder.getOffsets();
        } else {
            offsetList = null;
        }
        List emptyList = EmptyLists.EMPTY;
        // A missing offset list adds nothing, so the observable list starts empty rather than
        // null.
        offsets.addAll(offsetList == null ? emptyList : offsetList);
        reminderOffsets = offsets;
        Target firstTarget;
        String targetId;
        // The stored target id is reused only for FLEXIBLE activities that have a first target.
        // Otherwise the primary form gets a new id.
        if (getType() != ActivityType.FLEXIBLE || this.config == null
                || (firstTarget = ActivityRules.firstTarget(this.config)) == null
                || (targetId = firstTarget.getId()) == null) {
            targetId = ActivityViews.newUuid();
        }
        PeriodUnit week = PeriodUnit.WEEK;
        // The primary target defaults to a count of 1 per week, with a blank amount and not
        // strict.
        primaryTarget = new ContactForm(targetId, week, 1, "", false, 48);
        extraTargets = StateFactory.stateListOf();
        tag = StateFactory.stateOf(this.config != null ? this.config.tag : null);
        draftHeading = StateFactory.stateOf(draft != null ? draft.getHeading() : null);
        draftBody = StateFactory.stateOf(draft != null ? draft.getBody() : null);
        ActivityType type = getType();
        ActivityType task = ActivityType.TASK;
        LocalTime time;
        if (type == task && this.config != null) {
            time = this.config.getTime();
        } else {
            time = null;
        }
        taskTime = StateFactory.stateOf(time);
        LocalDate due;
        if (this.config == null || (due = this.config.getDueDate()) == null) {
            // A new task with no stored due date takes the passed date, which may itself be null.
            if (this.activity == null && getType() == task) {
                due = date;
            } else {
                due = null;
            }
        }
        dueDate = StateFactory.stateOf(due);
        taskNote = StateFactory.stateOf(this.config != null ? this.config.note : null);
        taskFlag = StateFactory.stateOf(this.config != null ? this.config.isFlagged() : false);
        Integer estimate;
        String estimateValue;
        if (this.config == null || (estimate = this.config.estimate) == null || (estimateValue = estimate.toString()) == null) {
            estimateValue = "";
        }
        estimateText = StateFactory.stateOf(estimateValue);
        TaskDetails details;
        TaskPriority taskPriority;
        if (this.activity == null || (details = this.activity.getTaskDetails()) == null
                || (taskPriority = details.priority) == null) {
            if (draft != null) {
                TaskDetails draftDetails = draft.taskDetails;
                if (draftDetails != null) {
                    taskPriority = draftDetails.priority;
                } else {
                    taskPriority = TaskPriority.NORMAL;
                }
            } else {
                taskPriority = TaskPriority.NORMAL;
            }
        }
        priority = StateFactory.stateOf(taskPriority);
        ItemList subtaskList = StateFactory.stateListOf();
        TaskDetails subtaskDetails;
        List subtaskItems;
        if (this.activity == null || (subtaskDetails = this.activity.getTaskDetails()) == null
                || (subtaskItems = subtaskDetails.subtasks) == null) {
            TaskDetails draftDetails;
            if (draft != null && (draftDetails = draft.taskDetails) != null) {
                subtaskItems = draftDetails.subtasks;
            } else {
                subtaskItems = null;
            }
            if (subtaskItems == null) {
                subtaskItems = emptyList;
            }
        }
        // Subtasks come from the activity's task details, then the draft's, and otherwise start
        // empty.
        subtaskList.addAll(subtaskItems);
        subtasks = subtaskList;
        MonitorRule rule;
        MonitorMode mode;
        if (this.config == null || (rule = this.config.getMonitorRule()) == null || (mode = rule.mode) == null) {
            mode = MonitorMode.COUNT;
        }
        monitorMode = StateFactory.stateOf(mode);
        MonitorRule aggregateRule;
        AggregateMode aggregate;
        if (this.config == null || (aggregateRule = this.config.getMonitorRule()) == null
                || (aggregate = aggregateRule.aggregate) == null) {
            aggregate = AggregateMode.SUM;
        }
        aggregateMode = StateFactory.stateOf(aggregate);
        MonitorRule windowRule;
        WindowKind window;
        if (this.config == null || (windowRule = this.config.getMonitorRule()) == null || (window = windowRule.window) == null) {
            window = WindowKind.RECORD;
        }
        windowKind = StateFactory.stateOf(window);
        MonitorRule unitRule;
        PeriodUnit monitorPeriod;
        if (this.config == null || (unitRule = this.config.getMonitorRule()) == null
                || (monitorPeriod = unitRule.getUnit()) == null) {
            monitorPeriod = PeriodUnit.DAY;
        }
        monitorUnit = StateFactory.stateOf(monitorPeriod);
        MonitorRule lengthRule;
        int length;
        if (this.config != null && (lengthRule = this.config.getMonitorRule()) != null) {
            length = lengthRule.getLength();
        } else {
            length = 7;
        }
        // Without a monitor rule, the window length defaults to 7.
        windowLengthText = StateFactory.stateOf(String.valueOf(length));
        MonitorRule lowerRule;
        String lower;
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
        if (this.config != null && (minRule = this.config.getMonitorRule()) != null) {
            min = minRule.getMin();
        } else {
            min = 0.0;
        }
        // Without a monitor rule, the range defaults to 0 to 10.
        minValueText = StateFactory.stateOf(ActivityScreensKt.formatDecimal(min));
        MonitorRule maxRule;
        double max;
        if (this.config != null && (maxRule = this.config.getMonitorRule()) != null) {
            max = maxRule.getMax();
        } else {
            max = 10.0;
        }
        maxValueText = StateFactory.stateOf(ActivityScreensKt.formatDecimal(max));
        MonitorRule abstainRule;
        boolean abstain;
        if (this.config != null && (abstainRule = this.config.getMonitorRule()) != null) {
            abstain = abstainRule.abstain;
        } else {
            abstain = false;
        }
        abstainFlag = StateFactory.stateOf(abstain);
        MonitorRule includeRule;
        boolean include;
        if (this.config != null && (includeRule = this.config.getMonitorRule()) != null) {
            include = includeRule.include;
        } else {
            include = true;
        }
        includeFlag = StateFactory.stateOf(include);
        MonitorRule limitRule;
        boolean limited;
        if (this.config != null && (limitRule = this.config.getMonitorRule()) != null) {
            limited = limitRule.limit;
        } else {
            limited = true;
        }
        monitorLimit = StateFactory.stateOf(limited);
        ActivityType currentType = getType();
        ActivityType appointment = ActivityType.APPOINTMENT;
        LocalDate appointmentDay;
        // For appointments the date is taken from the first non-null of these, in order: the
        // schedule's next date, the schedule's start date, the activity's first date, the draft's
        // start date, the passed date, and today. Other types always start from today.
        if (currentType == appointment) {
            Schedule nextSchedule;
            if (this.config == null || (nextSchedule = this.config.getSchedule()) == null
                    || (appointmentDay = nextSchedule.nextDate) == null) {
                Schedule startSchedule;
                if (this.config != null && (startSchedule = this.config.getSchedule()) != null) {
                    appointmentDay = startSchedule.startDate;
                } else {
                    appointmentDay = null;
                }
                if (appointmentDay == null) {
                    if (this.activity != null) {
                        appointmentDay = this.activity.getFirstDate();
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
        // Non-appointments and untimed appointments default the time to 09:00.
        if (getType() != appointment || this.config == null || (appointmentAt = this.config.getTime()) == null) {
            appointmentAt = LocalTime.of(9, 0);
        }
        appointmentTime = StateFactory.stateOf(appointmentAt);
        recurrence = StateFactory.stateOf(Recurrence.NONE);
        boolean noTime;
        // An appointment whose config has no time is treated as untimed.
        if (getType() == appointment && this.config != null && this.config.getTime() == null) {
            noTime = true;
        } else {
            noTime = false;
        }
        untimed = StateFactory.stateOf(noTime);
        Reminder allDayReminderConfig;
        boolean remindAllDay;
        // The all-day reminder is on only for all-day forms whose reminder has a positive lead,
        // extra leads, or a snooze value.
        if (isAllDay() && this.config != null && (allDayReminderConfig = this.config.getReminder()) != null
                && (allDayReminderConfig.getLeadMinutes() > 0 || !allDayReminderConfig.extraLeadMinutes.isEmpty()
                        || allDayReminderConfig.getSnoozeMinutes() != null)) {
            remindAllDay = true;
        } else {
            remindAllDay = false;
        }
        allDayReminder = StateFactory.stateOf(remindAllDay);
        int duration;
        // An all-day form must have a config here; checkNotNull fails otherwise.
        if (isAllDay()) {
            Config durationConfig = this.config;
            Intrinsics.checkNotNull(durationConfig);
            // All-day durations are shown in whole days.
            duration = durationConfig.duration.minutes / 1440;
            if (duration < 1) {
                duration = 1;
            }
        } else {
            if (this.config != null) {
                duration = this.config.duration.minutes;
            } else {
                duration = 60;
            }
        }
        durationText = StateFactory.stateOf(String.valueOf(duration));
        AppointmentPlan enabledPlan;
        boolean planOn;
        if (this.config != null && (enabledPlan = this.config.getAppointmentPlan()) != null) {
            planOn = enabledPlan.isEnabled();
        } else {
            // Without an appointment plan, the plan starts enabled, not optional, and skipping on.
            planOn = true;
        }
        planEnabled = StateFactory.stateOf(planOn);
        AppointmentPlan optionalPlan;
        boolean optional;
        if (this.config != null && (optionalPlan = this.config.getAppointmentPlan()) != null) {
            optional = optionalPlan.isOptional();
        } else {
            optional = false;
        }
        planOptional = StateFactory.stateOf(optional);
        String zoneId;
        if (getType() == appointment && this.config != null) {
            // Appointments with a config show the plan's zone id, or blank when it has none. Every
            // other case uses the device's default zone.
            zoneId = this.config.getAppointmentPlan().getZoneId();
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
        if (this.config != null && (countSchedule = this.config.getSchedule()) != null && (count = countSchedule.count) != null) {
            countValue = count.toString();
        } else {
            countValue = null;
        }
        countText = StateFactory.stateOf(countValue == null ? "" : countValue);
        // countText is assigned just above and must stay before this line. An until date wins over
        // a count, and a blank count text means no end at all.
        endMode = StateFactory.stateOf(getUntilDate() != null ? ViewMode.DATE
                : !TextChecks.isBlank(getCountText()) ? ViewMode.COUNT : ViewMode.NONE);
        Schedule indexSchedule;
        MonthWeekday indexWeekday;
        int weekIndex;
        if (this.config != null && (indexSchedule = this.config.getSchedule()) != null
                && (indexWeekday = indexSchedule.monthWeekday) != null) {
            weekIndex = indexWeekday.index;
        } else {
            weekIndex = 0;
        }
        monthWeekIndex = StateFactory.stateOf(weekIndex);
        Schedule daySchedule;
        MonthWeekday dayWeekday;
        DayOfWeek weekDay;
        if (this.config == null || (daySchedule = this.config.getSchedule()) == null
                || (dayWeekday = daySchedule.monthWeekday) == null || (weekDay = dayWeekday.getDayOfWeek()) == null) {
            // Without a stored month weekday, the event date's weekday is used. This depends on
            // the appointment date fields being set above.
            weekDay = getEventDate().getDayOfWeek();
        }
        monthWeekDay = StateFactory.stateOf(weekDay);
        Schedule policySchedule;
        InvalidDayPolicy policy;
        if (this.config == null || (policySchedule = this.config.getSchedule()) == null
                || (policy = policySchedule.getInvalidDayPolicy()) == null) {
            policy = InvalidDayPolicy.CLAMP;
        }
        invalidDayPolicy = StateFactory.stateOf(policy);
        String reminderMinutes;
        // Lead minutes and extra lead minutes are merged, and non-positive entries are dropped
        // before joining with commas. For example, lead 10 with extras [0, 60] gives "10,60", and
        // no positive values gives "". A form with no config shows "30".
        if (this.config == null) {
            reminderMinutes = "30";
        } else {
            ArrayList allMinutes = CollectionUtils.plus(ActivityViews.singletonOf(this.config.getReminder().getLeadMinutes()),
                    this.config.getReminder().extraLeadMinutes);
            ArrayList positiveMinutes = new ArrayList<>();
            for (Object minutes : allMinutes) {
                if (((Number) minutes).intValue() > 0) {
                    positiveMinutes.add(minutes);
                }
            }
            // The joined text uses "," with no prefix or suffix.
            reminderMinutes = CollectionUtils.joinWith(positiveMinutes, ",", null, null, null, 62);
        }
        reminderMinutesText = StateFactory.stateOf(reminderMinutes);
        AppointmentPlan startPlan;
        int startOffset;
        if (this.config != null && (startPlan = this.config.getAppointmentPlan()) != null) {
            startOffset = startPlan.startOffset;
        } else {
            startOffset = 0;
        }
        startOffsetText = StateFactory.stateOf(String.valueOf(startOffset));
        AppointmentPlan endPlan;
        int endOffset;
        if (this.config != null && (endPlan = this.config.getAppointmentPlan()) != null) {
            endOffset = endPlan.endOffset;
        } else {
            endOffset = 0;
        }
        endOffsetText = StateFactory.stateOf(String.valueOf(endOffset));
        AppointmentPlan rulePlan;
        String ruleText;
        if (this.config != null && (rulePlan = this.config.getAppointmentPlan()) != null) {
            ruleText = rulePlan.getRule();
        } else {
            ruleText = null;
        }
        planRule = StateFactory.stateOf(ruleText == null ? "" : ruleText);
        AppointmentPlan deadlinePlan;
        String deadlineText;
        if (this.config != null && (deadlinePlan = this.config.getAppointmentPlan()) != null) {
            deadlineText = deadlinePlan.getDeadline();
        } else {
            deadlineText = null;
        }
        deadline = StateFactory.stateOf(deadlineText == null ? "" : deadlineText);
        AppointmentPlan notePlan;
        String noteText;
        if (this.config != null && (notePlan = this.config.getAppointmentPlan()) != null) {
            noteText = notePlan.getNote();
        } else {
            noteText = null;
        }
        planNote = StateFactory.stateOf(noteText == null ? "" : noteText);
        AppointmentPlan skipPlan;
        boolean skip;
        if (this.config != null && (skipPlan = this.config.getAppointmentPlan()) != null) {
            skip = skipPlan.isSkip();
        } else {
            skip = true;
        }
        planSkip = StateFactory.stateOf(skip);
        String label;
        if (this.config == null || (label = this.config.getLabel()) == null) {
            label = "";
        }
        configLabel = StateFactory.stateOf(label);
        String goalAmount;
        if (getType() == ActivityType.GOAL && this.config != null) {
            goalAmount = ActivityScreensKt.formatDecimal(this.config.goal.target);
        } else {
            goalAmount = "";
        }
        goalAmountText = StateFactory.stateOf(goalAmount);
        goalLimit = StateFactory.stateOf(this.config != null ? this.config.getGoalLimit() : null);
        rateTarget = StateFactory.stateOf(null);
        String draftAmount;
        if (draft != null) {
            double draftValue = draft.getAmount();
            Number positiveAmount = draftValue;
            // Only a positive draft amount is shown. Zero, negative and NaN amounts all fail the >
            // 0 test and leave the text blank.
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
        ItemList milestoneRows = StateFactory.stateListOf();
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
        ArrayList rows = new ArrayList<>(SizeUtils.collectionSizeOrDefault(milestoneList, 10));
        for (GoalMilestone milestone : (Iterable<GoalMilestone>) milestoneList) {
            rows.add(new EntryRow(milestone.id, milestone.getTitle(), ActivityScreensKt.formatDecimal(milestone.getAmount()),
                    milestone.date));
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
        // A LinkedHashMap keeps the links in stored order. If two links share the same source, the
        // later one overwrites the earlier.
        int capacity = CapacityUtils.mapCapacity(SizeUtils.collectionSizeOrDefault(links, 10));
        Map linkEntries = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (GoalLink link : (Iterable<GoalLink>) links) {
            Pair pair = ActivityViews.pairOf(link.from, link.to);
            linkEntries.put(pair.getFirst(), pair.getSecond());
        }
        linkMap.putAll(linkEntries);
        goalLinks = linkMap;
        GoalPlan strictPlan;
        boolean strict;
        if (this.config != null && (strictPlan = this.config.getGoalPlan()) != null) {
            strict = strictPlan.strict;
        } else {
            strict = true;
        }
        goalStrict = StateFactory.stateOf(strict);
        GoalPlan visiblePlan;
        boolean visible;
        if (this.config != null && (visiblePlan = this.config.getGoalPlan()) != null) {
            visible = visiblePlan.visible;
        } else {
            visible = true;
        }
        goalVisible = StateFactory.stateOf(visible);
        LocalTime timedAt;
        if (getType() != ActivityType.TIMED || this.config == null || (timedAt = this.config.getTime()) == null) {
            // Timed activities without a stored time default to 23:00.
            timedAt = LocalTime.of(23, 0);
        }
        timedTime = StateFactory.stateOf(timedAt);
        Direction side;
        if (this.config == null || (side = this.config.getDirection()) == null) {
            side = Direction.BEFORE;
        }
        direction = StateFactory.stateOf(side);
        this.beforeText = StateFactory.stateOf(String.valueOf(this.config != null ? this.config.getBeforeMinutes() : 0));
        this.afterText = StateFactory.stateOf(String.valueOf(this.config != null ? this.config.getAfterMinutes() : 0));
        LocalTime endAt;
        if (this.config == null || (endAt = this.config.getEndTime()) == null) {
            // Without a stored end time, the end is two hours after getStartTime(). LocalTime
            // wraps past midnight, so 23:00 gives 01:00.
            endAt = getStartTime().plusHours(2L);
        }
        endTime = StateFactory.stateOf(endAt);
        Quality level;
        if (this.config == null || (level = this.config.getQuality()) == null) {
            level = Quality.NEUTRAL;
        }
        this.quality = StateFactory.stateOf(level);
        this.qualityNote = StateFactory.stateOf(this.config != null ? this.config.getQualityNote() : null);
        Integer limitCount;
        String limitCountValue;
        if (this.config != null && (limitCount = this.config.getLimitCount()) != null) {
            limitCountValue = limitCount.toString();
        } else {
            limitCountValue = null;
        }
        this.limitCountText = StateFactory.stateOf(limitCountValue == null ? "" : limitCountValue);
        timedFlag = StateFactory.stateOf(this.config != null ? this.config.isTimedFlag() : false);
        Map dayTimes;
        if (this.config != null) {
            dayTimes = this.config.perDay.times;
        } else {
            dayTimes = null;
        }
        // Per-day times count as enabled only when the stored map has at least one entry.
        this.perDayTimesEnabled = StateFactory.stateOf(!(dayTimes == null || dayTimes.isEmpty()));
        AmountMap timesMap = new AmountMap();
        Map configTimes;
        if (this.config != null) {
            configTimes = this.config.perDay.times;
        } else {
            configTimes = null;
        }
        java.util.Map emptyMap = EmptyMaps.EMPTY;
        // A missing map adds nothing, so perDayTimes starts empty.
        timesMap.putAll(configTimes == null ? emptyMap : configTimes);
        this.perDayTimes = timesMap;
        String leadText;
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
        if (this.config != null && (repeatReminder = this.config.getReminder()) != null) {
            repeat = repeatReminder.repeat;
        } else {
            repeat = true;
        }
        this.reminderRepeat = StateFactory.stateOf(repeat);
        Reminder snoozeReminder;
        Integer snooze;
        String snoozeText;
        if (this.config != null && (snoozeReminder = this.config.getReminder()) != null
                && (snooze = snoozeReminder.getSnoozeMinutes()) != null) {
            snoozeText = snooze.toString();
        } else {
            snoozeText = null;
        }
        reminderSnoozeText = StateFactory.stateOf(snoozeText == null ? "" : snoozeText);
        this.importOpen = StateFactory.stateOf(off);
        // The import range covers the whole previous calendar month: from day 1 of last month to
        // the day before the 1st of this month. The month's length is handled by LocalDate.
        importFrom = StateFactory.stateOf(this.today.minusMonths(1L).withDayOfMonth(1));
        this.importTo = StateFactory.stateOf(this.today.withDayOfMonth(1).minusDays(1L));
        importStep = StateFactory.stateOf("1");
        importText = StateFactory.stateOf("");
        rateEnabled = StateFactory.stateOf((this.config != null ? this.config.rate : null) != null);
        LocalDate rateFrom;
        if (this.config == null || (rateFrom = this.config.rateStart) == null) {
            rateFrom = this.today;
        }
        rateStart = StateFactory.stateOf(rateFrom);
        PlanRate rate;
        String rateValue;
        if (this.config == null || (rate = this.config.rate) == null
                || (rateValue = ActivityScreensKt.formatDecimal(rate.amount)) == null) {
            rateValue = "";
        }
        rateText = StateFactory.stateOf(rateValue);
        rateDialogOpen = StateFactory.stateOf(off);
        ItemList sources = StateFactory.stateListOf();
        List sourceList;
        if (this.activity == null || (sourceList = this.activity.getMakeupSources()) == null) {
            if (draft != null) {
                sourceList = draft.getMakeupSources();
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
        RateUnit rateUnitValue;
        if (this.config == null || (unitRate = this.config.rate) == null || (rateUnitValue = unitRate.getUnit()) == null) {
            // Without a rate unit, DAY is used.
            rateUnitValue = RateUnit.DAY;
        }
        this.rateUnit = StateFactory.stateOf(rateUnitValue);
        // Source picking opens only for a new makeup that has no sources from the activity or the
        // draft.
        pickSources = StateFactory.stateOf(initialType == ActivityType.MAKEUP && this.makeupSources.isEmpty()
                && this.activity == null);
        this.historyOpen = StateFactory.stateOf(off);
        // The history range runs from the 1st of the previous month to yesterday.
        historyFrom = StateFactory.stateOf(this.today.minusMonths(1L).withDayOfMonth(1));
        historyTo = StateFactory.stateOf(this.today.minusDays(1L));
        historyFilterOn = StateFactory.stateOf(off);
        historyDays = StateFactory.stateOf(CollectionUtils.defensiveCopy(WeekDays.all));
        java.util.Set emptySet = EmptySets.EMPTY;
        excludedDates = StateFactory.stateOf(emptySet);
        includedDates = StateFactory.stateOf(emptySet);
        selectedHistoryItem = StateFactory.stateOf(null);
        historyQuery = StateFactory.stateOf("");
        MakeupPlan orderPlan;
        MakeupOrder order;
        if (this.config == null || (orderPlan = this.config.getMakeupPlan()) == null || (order = orderPlan.order) == null) {
            // Without a makeup order, OLDEST is used.
            order = MakeupOrder.OLDEST;
        }
        makeupOrder = StateFactory.stateOf(order);
        makeupAssignments = new AmountMap();
        makeupQueue = StateFactory.stateListOf();
        MakeupPlan keepPlan;
        boolean keepOriginal;
        if (this.config != null && (keepPlan = this.config.getMakeupPlan()) != null) {
            keepOriginal = keepPlan.isKeepOriginal();
        } else {
            keepOriginal = true;
        }
        makeupKeepOriginal = StateFactory.stateOf(keepOriginal);
        MakeupPlan skipDonePlan;
        boolean skipDone;
        if (this.config != null && (skipDonePlan = this.config.getMakeupPlan()) != null) {
            skipDone = skipDonePlan.skipDone;
        } else {
            skipDone = true;
        }
        makeupSkipDone = StateFactory.stateOf(skipDone);
        MakeupPlan notifyPlan;
        boolean notify;
        if (this.config != null && (notifyPlan = this.config.getMakeupPlan()) != null) {
            notify = notifyPlan.notify;
        } else {
            notify = true;
        }
        makeupNotify = StateFactory.stateOf(notify);
        makeupMessage = StateFactory.stateOf(null);
        previewRows = StateFactory.stateListOf();
        // The empty map marks a form with no initial snapshot. It is replaced only for existing
        // activities at the end.
        initialFields = emptyMap;
        Schedule configSchedule;
        if (this.config != null) {
            configSchedule = this.config.getSchedule();
        } else {
            configSchedule = null;
        }
        if (getType() == ActivityType.APPOINTMENT) {
            Freq freq;
            if (configSchedule != null) {
                freq = configSchedule.getFreq();
            } else {
                freq = null;
            }
            int freqCase;
            if (freq == null) {
                freqCase = -1;
            } else {
                freqCase = WhenMappings.freqCases[freq.ordinal()];
            }
            // A null frequency maps to case -1 and falls through to NONE, as does any case outside
            // 1 to 4.
            recurrence.setValue(freqCase != 1 ? freqCase != 2 ? freqCase != 3 ? freqCase != 4 ? Recurrence.NONE
                    : Recurrence.YEARLY : Recurrence.MONTHLY : Recurrence.WEEKLY : Recurrence.DAILY);
            List scheduleDays;
            if (configSchedule != null) {
                scheduleDays = configSchedule.weekDays;
            } else {
                scheduleDays = null;
            }
            Collection days = (Collection) CollectionUtils.defensiveCopy(scheduleDays == null ? emptyList : scheduleDays);
            // An empty week-day list is replaced by the event date's weekday, so the selection is
            // never empty.
            setHolidays((Set) (days.isEmpty() ? DaySets.setOf(getEventDate().getDayOfWeek()) : days));
            Iterable monthDays;
            if (configSchedule != null) {
                monthDays = configSchedule.getMonthDays();
            } else {
                monthDays = null;
            }
            Iterable monthDayItems = monthDays == null ? emptyList : monthDays;
            ArrayList positiveDays = new ArrayList<>();
            for (Object day : monthDayItems) {
                if (((Number) day).intValue() > 0) {
                    positiveDays.add(day);
                }
            }
            // Only positive month days are listed, so -1 (last day) is left out. For example, [-1,
            // 15] gives "15". When no positive day remains, the event's day of month is used, e.g.
            // "9" for an event on the 9th.
            setSummary(CollectionUtils.joinWith(positiveDays.isEmpty()
                    ? ActivityViews.singletonOf(Integer.valueOf(getEventDate().getDayOfMonth())) : positiveDays, ",", null, null,
                    null, 62));
            List monthDayList;
            if (configSchedule != null) {
                monthDayList = configSchedule.getMonthDays();
            } else {
                monthDayList = null;
            }
            // -1 in the month days marks the last day of the month.
            lastDayOfMonth.setValue((monthDayList == null ? emptyList : monthDayList).contains(-1));
            // A new appointment with no config starts with reminders on, overriding the false read
            // from the missing reminder.
            if (this.config == null) {
                reminderEnabled.setValue(Boolean.TRUE);
            }
        } else if (configSchedule != null) {
            LocalDate anchor = configSchedule.startDate;
            anchorDate = anchor;
            // Non-appointment schedules branch on the frequency's ordinal. Ordinal 0 keeps the
            // every-day default. Ordinal 1 caches the schedule only when its interval is above 1.
            // Ordinal 2 fills week days, ordinal 3 fills month days, and ordinal 4 always caches.
            // Any other ordinal throws, so adding a frequency needs a branch here.
            int ordinal = configSchedule.getFreq().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new IllegalEnumException(5);
                            }
                            cachedSchedule = configSchedule;
                        } else {
                            period.setValue(ActivityPeriod.MONTHLY);
                            Integer firstDay = (Integer) CollectionUtils.firstOrNull(configSchedule.getMonthDays());
                            lastDayOfMonth.setValue((firstDay != null ? firstDay.intValue() : 1) == -1);
                            Iterable monthDays = configSchedule.getMonthDays();
                            ArrayList regularDays = new ArrayList<>();
                            for (Object day : monthDays) {
                                // Month days other than -1 go to the summary. The -1 marker is
                                // carried by lastDayOfMonth instead.
                                if (((Number) day).intValue() != -1) {
                                    regularDays.add(day);
                                }
                            }
                            setSummary(CollectionUtils.joinWith(regularDays, ",", null, null, null, 62));
                            lastDayOfMonth.setValue(configSchedule.getMonthDays().contains(-1));
                        }
                    } else {
                        Collection days = (Collection) CollectionUtils.defensiveCopy(configSchedule.weekDays);
                        if (days.isEmpty()) {
                            // anchorDate was just set from the schedule's start date, so this
                            // fallback runs only when that start date is null. It tries the
                            // activity's first date first, then the form's start date.
                            if (anchorDate == null) {
                                if (this.activity != null) {
                                    anchor = this.activity.getFirstDate();
                                } else {
                                    anchor = null;
                                }
                                if (anchor == null) {
                                    anchor = getStartDate();
                                }
                            }
                            // A weekly schedule with no week days falls back to the anchor's
                            // weekday, so the selection is never empty.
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
        // For FLEXIBLE, the first sorted target fills the primary form and the rest become extra
        // targets. For FIXED, every target becomes an extra target with its own position, and the
        // primary form keeps its defaults.
        if (getType() == ActivityType.FLEXIBLE) {
            Target first = (Target) CollectionUtils.firstOrNull(targets);
            if (first != null) {
                primaryTarget.setUnit(first.getUnit());
                primaryTarget.setCount(first.getCount());
                primaryTarget.setAmount(ActivityScreensKt.formatDecimal(first.getAmount()));
                primaryTarget.setStrict(first.isStrict());
            }
            // The first target is skipped because it already filled the primary form.
            for (Target target : (List<Target>) CollectionUtils.drop(1, targets)) {
                extraTargets.add(new ContactForm(target.getId(), target.getUnit(), target.getCount(),
                        ActivityScreensKt.formatDecimal(target.getAmount()), target.isStrict(), 32));
            }
        } else if (getType() == ActivityType.FIXED) {
            for (Target target : (List<Target>) targets) {
                extraTargets.add(new ContactForm(target.getId(), target.getUnit(), target.getCount(),
                        ActivityScreensKt.formatDecimal(target.getAmount()), target.isStrict(), target.position));
            }
        }
        if (this.config != null) {
            Target rateGoal = this.config.getRateTarget();
            if (rateGoal != null) {
                // The rate target form always uses the id "rate" and is never strict, whatever the
                // stored target says.
                rateTarget.setValue(new ContactForm("rate", rateGoal.getUnit(), rateGoal.getCount(),
                        ActivityScreensKt.formatDecimal(rateGoal.getAmount()), false, 48));
            }
        }
        // A brand-new makeup with no draft starts with reminders off, overriding any earlier
        // value.
        if (getType() == ActivityType.MAKEUP && this.activity == null && draft == null) {
            reminderEnabled.setValue(Boolean.FALSE);
        }
        // The snapshot is taken last, so it reflects every field seeded above, including the
        // schedule, target and reminder adjustments made after the plain field assignments. Only
        // an existing activity gets a snapshot; drafts and new forms keep the empty map set
        // earlier.
        if (this.activity != null) {
            LinkedHashMap fields = new LinkedHashMap<>();
            collectFields(fields, false, null);
            initialFields = fields;
        }
    }
}
