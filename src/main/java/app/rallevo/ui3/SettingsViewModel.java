package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.RecordType;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * Holds its state only as public fields, with no methods; being final, it cannot be subclassed.
 */
public final class SettingsViewModel {
    /**
     * This field, source, activity2, draftId and the last three fields are not final, so any
     * holder of the instance can replace them at any time; every other field keeps the reference
     * it was first given.
     */
    public RecordType pendingOption;
    public final Activity activity;
    public final LocalDate startDate;
    public final DayOfWeek weekStart;
    public final boolean enabled;
    public DayContext source;
    /**
     * final pins only which LazyValue this field refers to; whether the value inside can change
     * depends on LazyValue itself. The same holds for every LazyValue field below.
     */
    public final state.LazyValue activeFlag;
    public Activity activity2;
    public final Config config;
    public String draftId;
    public final state.LazyValue archiveState;
    public final state.LazyValue colorTag;
    public final state.LazyValue defaultInterval;
    public final state.LazyValue importFromState;
    public final state.LazyValue dayTimesState;
    public final state.LazyValue descriptionState;
    public final state.LazyValue dueState2;
    public final state.LazyValue noteTextState;
    public final state.LazyValue periodState;
    public final state.LazyValue descriptionState2;
    public final state.LazyValue goalText;
    public final state.LazyValue direction;
    public final state.LazyValue format;
    public final state.LazyValue keepState;
    public final state.LazyValue goalOffset;
    public final state.LazyValue enabledFlag2;
    public final state.LazyValue beforeState;
    public final state.LazyValue durationState;
    public final state.LazyValue extraValue;
    public final state.LazyValue extraText;
    public final state.LazyValue dateValue;
    public final state.LazyValue hiddenText;
    public final state.LazyValue deadlineState;
    public final state.LazyValue cutoffState;
    public final state.LazyValue appointmentFlag;
    public final state.LazyValue makeupNote;
    public final state.LazyValue endTime;
    public final state.LazyValue begin;
    public final state.LazyValue hintState;
    public final state.LazyValue geofenceEvent;
    public final state.LazyValue excludedSetState;
    public final state.LazyValue allDayState;
    public final state.LazyValue location;
    public final state.LazyValue kind;
    public final state.LazyValue deadline;
    /**
     * final fixes the ItemList reference, not its contents. The same holds for the other ItemList
     * and AmountMap fields.
     */
    public final collections.ItemList categoriesState;
    public final ContactForm contactForm;
    public final collections.ItemList excludedKeys;
    public final state.LazyValue durationMinutes;
    public final state.LazyValue appointmentDate;
    public final state.LazyValue measure;
    public final state.LazyValue done;
    public final state.LazyValue lowerText;
    public final state.LazyValue goalRange;
    public final state.LazyValue amount;
    public final state.LazyValue activeFlag2;
    public final state.LazyValue description;
    public final collections.ItemList orderData;
    public final state.LazyValue goalRange2;
    public final state.LazyValue monitorType;
    public final state.LazyValue hintTextState;
    public final state.LazyValue allDayFlagState;
    public final state.LazyValue planFlag;
    public final state.LazyValue makeupPolicy;
    public final state.LazyValue dayInputState;
    public final state.LazyValue monitorLimit;
    public final state.LazyValue countText2;
    public final state.LazyValue priority;
    public final state.LazyValue makeupExtraState;
    public final state.LazyValue makeupExtra;
    public final state.LazyValue goalLoopMin;
    public final state.LazyValue rangeText;
    public final state.LazyValue context;
    public final state.LazyValue endOffsetState;
    public final state.LazyValue timeField;
    public final state.LazyValue frequency;
    public final state.LazyValue description2;
    public final state.LazyValue geofenceAction;
    public final state.LazyValue defaultDateState;
    public final state.LazyValue intervalState;
    public final state.LazyValue plateState;
    public final state.LazyValue hintState2;
    public final state.LazyValue priorityLevelState;
    public final state.LazyValue endDate;
    public final state.LazyValue defaultDateState2;
    public final state.LazyValue monitorMax;
    public final state.LazyValue draftBody;
    public final state.LazyValue amountText;
    public final state.LazyValue bindingMode;
    public final state.LazyValue alarmTimeState;
    public final state.LazyValue holidaysState;
    public final state.LazyValue planSkip;
    public final state.LazyValue keepState2;
    public final state.LazyValue goalRange3;
    public final state.LazyValue minimumText;
    public final state.LazyValue activeFlag3;
    public final state.LazyValue dueState;
    public final state.LazyValue nightState;
    public final collections.ItemList activityTags;
    public final collections.AmountMap dayMapState;
    public final state.LazyValue alarmState;
    public final state.LazyValue enabledFlag;
    public final state.LazyValue dueState3;
    public final state.LazyValue dueState4;
    public final state.LazyValue ruleField;
    public final state.LazyValue emptyText;
    public final state.LazyValue draftHeading;
    public final state.LazyValue priorityState;
    public final state.LazyValue deadlineState2;
    public final state.LazyValue allowFuture;
    public final state.LazyValue plateState2;
    public final state.LazyValue colorTag2;
    public final collections.AmountMap goalLinks;
    public final state.LazyValue countModeState;
    public final state.LazyValue hintText;
    public final state.LazyValue countState;
    public final state.LazyValue activeFlag4;
    public final state.LazyValue actionModeState;
    public final state.LazyValue importFromState2;
    public final state.LazyValue noteText;
    public final state.LazyValue amountState;
    public final state.LazyValue beginTime;
    public final state.LazyValue abstainFlag;
    public final state.LazyValue reminderEnabled;
    public final state.LazyValue durationUnit;
    public final collections.ItemList visibleKeys;
    public final collections.AmountMap dayListState;
    public final state.LazyValue offsetState;
    public final state.LazyValue amountValue;
    public final state.LazyValue goalAmount;
    public final state.LazyValue schedule;
    public final state.LazyValue bindingSource;
    public final state.LazyValue amountText2;
    public final state.LazyValue countState2;
    public final state.LazyValue alarmOffset;
    public final state.LazyValue enabledFlag3;
    public final state.LazyValue countText;
    public final state.LazyValue offsetState2;
    public final state.LazyValue active;
    public final collections.AmountMap eventCats;
    public final collections.ItemList linkedActivities;
    public final state.LazyValue bindingCount;
    public final state.LazyValue dueState5;
    public final state.LazyValue includeFlag;
    public final state.LazyValue bindingAmount;
    public final collections.ItemList goalAct;
    /**
     * Declared as Object, so readers must cast it, and a wrong cast fails only at run time with
     * ClassCastException.
     */
    public Object cachedValue;
    public LocalDate anchorDate;
    public Schedule cachedSchedule;
}
