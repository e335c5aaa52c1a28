package editor;

import app.rallevo.core.Activity;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SettingsViewModel {
  /**
   * The field is final, so it is assigned once and never replaced, yet it is still handed to the
   * helpers under the key expectedActivity below.
   */
  public final Activity expectedActivity;

  public final D.m0_2 context;

  // Hands each draft property, under its key, to the matching field helper; the actions
  // the helpers collect run once every property has been handed over.
  public final void collectFields(LinkedHashMap values, boolean flag, List fields) {
    // A fresh list on every call, so actions from an earlier call never carry over. It starts
    // empty; if no helper adds anything, the loop at the end does nothing.
    ArrayList actions = new ArrayList<>();
    // Every call gets the same flag, map, this, fields list and actions list; only the key, the
    // property and the converters change. Each key appears once in this method, so keep new keys
    // distinct from these: one map key holds one value.
    readOrWriteField(flag, values, this, fields, actions, "expectedActivity", new SettingPropertyReference(0, 8, SettingsViewModel.class, this, "expectedActivity", "getExpectedActivity()Lapp/rallevo/core/Activity;"), new ValueConverter2(5), new ValueConverter2(7));
    // The map key and the property name differ here ("id" against draftId), as they also do for
    // amount, reference, interval, total, taskCompleted and apptDate. Renaming the property must
    // leave the key alone, and the reverse.
    readMappedDefault(flag, values, this, fields, actions, "id", new ReportSettingsProperty(0, 5, SettingsViewModel.class, this, "draftId", "getDraftId()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "title", new ReportSettingsProperty(0, 10, SettingsViewModel.class, this, "title", "getTitle()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "notes", new ReportSettingsProperty(0, 13, SettingsViewModel.class, this, "notes", "getNotes()Ljava/lang/String;"));
    // category is mapped to the property categoryId. The same converter instance number, 13, is
    // also passed for appearanceIcon, syncOrigin and apptSpanRaw, each with its own new instance.
    readFieldWithConverter(flag, values, this, fields, actions, "category", new ReportSettingsProperty(0, 22, SettingsViewModel.class, this, "categoryId", "getCategoryId()Ljava/lang/String;"), new ValueConverter2(13));
    readIntField(flag, values, this, fields, actions, "important", new SettingsPropertyReference(0, 5, SettingsViewModel.class, this, "important", "getImportant()Z"));
    // The reference is kept in a local only so the call below stays short; building it before the
    // parser has no effect on order.
    ViewModelPropertyRef startProperty = new ViewModelPropertyRef(0, 8, SettingsViewModel.class, this, "start", "getStart()Ljava/time/LocalDate;");
    // This single parser is also passed for apptDate, mkFrom, mkTo and planStart, so changing this
    // local changes the parsing of all five date fields.
    LocalDateParser dateParser = LocalDateParser.PARSER;
    readMappedField(flag, values, this, fields, actions, "start", startProperty, dateParser);
    // LocalDate properties go through either readFlagField, as end, taskDate, taskCompleted,
    // taskPlanned and deadline do, or readMappedField with the shared date parser. Moving a field
    // from one to the other changes which helper handles it.
    readFlagField(flag, values, this, fields, actions, "end", new ViewModelPropertyRef(0, 17, SettingsViewModel.class, this, "end", "getEnd()Ljava/time/LocalDate;"));
    readFieldWithConverter(flag, values, this, fields, actions, "appearanceIcon", new ViewModelPropertyRef(0, 26, SettingsViewModel.class, this, "appearanceIcon", "getAppearanceIcon()Ljava/lang/String;"), new ValueConverter2(13));
    readIntField(flag, values, this, fields, actions, "automaticStart", new ViewModelProperty(0, 6, SettingsViewModel.class, this, "automaticStart", "getAutomaticStart()Z"));
    // Enum-typed properties are read through a mapping reference such as MeasureValueOfRef, one
    // per enum type. A new enum property needs its own reference of this kind.
    readMappedField(flag, values, this, fields, actions, "measure", new ViewModelProperty(0, 14, SettingsViewModel.class, this, "measure", "getMeasure()Lapp/rallevo/core/Measure;"), MeasureValueOfRef.INSTANCE);
    readMappedDefault(flag, values, this, fields, actions, "amount", new ViewModelProperty(0, 27, SettingsViewModel.class, this, "amountText", "getAmountText()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "unit", new SettingPropertyReference(0, 0, SettingsViewModel.class, this, "unit", "getUnit()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "mandatory", new SettingPropertyReference(0, 7, SettingsViewModel.class, this, "mandatory", "getMandatory()Z"));
    readIntField(flag, values, this, fields, actions, "completionBased", new SettingPropertyReference(0, 13, SettingsViewModel.class, this, "completionBased", "getCompletionBased()Z"));
    readMappedField(flag, values, this, fields, actions, "days", new SettingPropertyReference(0, 17, SettingsViewModel.class, this, "days", "getDays()Lapp/rallevo/ui/DaysKind;"), DaysKindValueOf.INSTANCE);
    // Like expectedActivity, weekdays, rate and the mk entries near the end, this key goes through
    // readOrWriteField with two converters, one of type ValueConverter2 and one of type
    // ValueConverter.
    readOrWriteField(flag, values, this, fields, actions, "originalBinding", new SettingPropertyReference(0, 18, SettingsViewModel.class, this, "originalBinding", "getOriginalBinding()Lapp/rallevo/core/DailyBinding;"), new ValueConverter2(25), new ValueConverter(2));
    readFieldWithConverter(flag, values, this, fields, actions, "syncProvider", new SettingPropertyReference(0, 19, SettingsViewModel.class, this, "syncProvider", "getSyncProvider()Lapp/rallevo/core/DailyProvider;"), new ValueConverter(9));
    readFieldWithConverter(flag, values, this, fields, actions, "syncSource", new SettingPropertyReference(0, 20, SettingsViewModel.class, this, "syncSource", "getSyncSource()Lapp/rallevo/core/DailySource;"), new ValueConverter(16));
    readFieldWithConverter(flag, values, this, fields, actions, "syncDays", new SettingPropertyReference(0, 21, SettingsViewModel.class, this, "syncDays", "getSyncDays()I"), new ValueConverter(17));
    readIntField(flag, values, this, fields, actions, "syncAutomatic", new SettingPropertyReference(0, 22, SettingsViewModel.class, this, "syncAutomatic", "getSyncAutomatic()Z"));
    readFieldWithConverter(flag, values, this, fields, actions, "syncOrigin", new SettingPropertyReference(0, 23, SettingsViewModel.class, this, "syncOrigin", "getSyncOrigin()Ljava/lang/String;"), new ValueConverter2(13));
    readFieldWithConverter(flag, values, this, fields, actions, "syncThreshold", new SettingPropertyReference(0, 24, SettingsViewModel.class, this, "syncThreshold", "getSyncThreshold()Ljava/lang/String;"), new ValueConverter2(12));
    readMappedDefault(flag, values, this, fields, actions, "reference", new SettingPropertyReference(0, 25, SettingsViewModel.class, this, "referenceText", "getReferenceText()Ljava/lang/String;"));
    // Unlike the other converters, RecurrenceParser is given the whole values map, not just this
    // entry's key. The number differs per use: 2 here, 4 for customRepeat, 0 for
    // allDayExtraOffsets, 1 for repeatEnd, 3 for mkImportFrom and 5 for mkImportTo.
    readFieldWithConverter(flag, values, this, fields, actions, "referenceEnabled", new SettingPropertyReference(0, 26, SettingsViewModel.class, this, "referenceEnabled", "getReferenceEnabled()Z"), new RecurrenceParser(values, 2));
    readIntField(flag, values, this, fields, actions, "countDays", new SettingPropertyReference(0, 27, SettingsViewModel.class, this, "countDays", "getCountDays()Z"));
    readIntField(flag, values, this, fields, actions, "deriveWeekly", new SettingPropertyReference(0, 28, SettingsViewModel.class, this, "deriveWeekly", "getDeriveWeekly()Z"));
    readMappedDefault(flag, values, this, fields, actions, "weeklyDays", new SettingPropertyReference(0, 29, SettingsViewModel.class, this, "weeklyDays", "getWeeklyDays()Ljava/lang/String;"));
    readOrWriteField(flag, values, this, fields, actions, "weekdays", new ReportSettingsProperty(0, 0, SettingsViewModel.class, this, "weekdays", "getWeekdays()Ljava/util/Set;"), new ValueConverter2(23), new ValueConverter(0));
    readMappedDefault(flag, values, this, fields, actions, "monthDay", new ReportSettingsProperty(0, 1, SettingsViewModel.class, this, "monthDay", "getMonthDay()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "monthLast", new ReportSettingsProperty(0, 2, SettingsViewModel.class, this, "monthLast", "getMonthLast()Z"));
    readMappedDefault(flag, values, this, fields, actions, "interval", new ReportSettingsProperty(0, 3, SettingsViewModel.class, this, "intervalText", "getIntervalText()Ljava/lang/String;"));
    readFieldWithConverter(flag, values, this, fields, actions, "customRepeat", new ReportSettingsProperty(0, 4, SettingsViewModel.class, this, "customRepeat", "getCustomRepeat()Z"), new RecurrenceParser(values, 4));
    readFieldWithConverter(flag, values, this, fields, actions, "externalAfterSave", new ReportSettingsProperty(0, 6, SettingsViewModel.class, this, "externalAfterSave", "getExternalAfterSave()I"), new ValueConverter(15));
    // LocalTime properties without a parser (fixedTime, taskTime, taskCompletedTime,
    // taskPlannedTime, cutoff) go through readCountField. The others use readMappedField with the
    // shared time parser.
    readCountField(flag, values, this, fields, actions, "fixedTime", new ReportSettingsProperty(0, 7, SettingsViewModel.class, this, "fixedTime", "getFixedTime()Ljava/time/LocalTime;"));
    readIntField(flag, values, this, fields, actions, "remind", new ReportSettingsProperty(0, 8, SettingsViewModel.class, this, "remind", "getRemind()Z"));
    ReportSettingsProperty remindTimeProperty = new ReportSettingsProperty(0, 9, SettingsViewModel.class, this, "remindTime", "getRemindTime()Ljava/time/LocalTime;");
    // This single parser is also passed for apptTime, targetTime and windowEnd, so changing this
    // local changes how all four time fields are parsed.
    ParseLocalTimeFunction timeParser = ParseLocalTimeFunction.INSTANCE;
    readMappedField(flag, values, this, fields, actions, "remindTime", remindTimeProperty, timeParser);
    // List properties take a separate reader and writer, each bound to this with its own number,
    // plus two converters, instead of one property reference. The reader and writer numbers differ
    // (12 and 28 here), so changing one does not change the other.
    transferField(flag, values, this, fields, actions, "additionalReminders", new StepListAccessor(this, 12), new CollectionSetter(this, 28), new ValueConverter(23), new ValueConverter2(6));
    transferField(flag, values, this, fields, actions, "primary", new StepListAccessor(this, 2), new CollectionSetter(this, 17), new ValueConverter2(8), new ValueConverter2(9));
    transferField(flag, values, this, fields, actions, "extras", new StepListAccessor(this, 3), new CollectionSetter(this, 18), new ValueConverter2(10), new ValueConverter2(11));
    readFlagField(flag, values, this, fields, actions, "taskDate", new ReportSettingsProperty(0, 11, SettingsViewModel.class, this, "taskDate", "getTaskDate()Ljava/time/LocalDate;"));
    // The key taskCompleted is mapped to the property taskCompletedOn; keep the key as it is if
    // the property is renamed.
    readFlagField(flag, values, this, fields, actions, "taskCompleted", new ReportSettingsProperty(0, 12, SettingsViewModel.class, this, "taskCompletedOn", "getTaskCompletedOn()Ljava/time/LocalDate;"));
    readCountField(flag, values, this, fields, actions, "taskTime", new ReportSettingsProperty(0, 14, SettingsViewModel.class, this, "taskTime", "getTaskTime()Ljava/time/LocalTime;"));
    readCountField(flag, values, this, fields, actions, "taskCompletedTime", new ReportSettingsProperty(0, 15, SettingsViewModel.class, this, "taskCompletedTime", "getTaskCompletedTime()Ljava/time/LocalTime;"));
    readMappedField(flag, values, this, fields, actions, "type", new ReportSettingsProperty(0, 16, SettingsViewModel.class, this, "type", "getType()Lapp/rallevo/core/ActivityType;"), ActivityTypeValueOf.INSTANCE);
    readFlagField(flag, values, this, fields, actions, "taskPlanned", new ReportSettingsProperty(0, 17, SettingsViewModel.class, this, "taskPlanned", "getTaskPlanned()Ljava/time/LocalDate;"));
    readCountField(flag, values, this, fields, actions, "taskPlannedTime", new ReportSettingsProperty(0, 18, SettingsViewModel.class, this, "taskPlannedTime", "getTaskPlannedTime()Ljava/time/LocalTime;"));
    readMappedDefault(flag, values, this, fields, actions, "taskEstimate", new ReportSettingsProperty(0, 19, SettingsViewModel.class, this, "taskEstimate", "getTaskEstimate()Ljava/lang/String;"));
    readMappedField(flag, values, this, fields, actions, "taskPriority", new ReportSettingsProperty(0, 20, SettingsViewModel.class, this, "taskPriority", "getTaskPriority()Lapp/rallevo/core/Priority;"), PriorityValueOf.INSTANCE);
    readIntField(flag, values, this, fields, actions, "latePlan", new ReportSettingsProperty(0, 21, SettingsViewModel.class, this, "latePlan", "getLatePlan()Z"));
    transferField(flag, values, this, fields, actions, "taskSteps", new StepListAccessor(this, 4), new CollectionSetter(this, 19), new ValueConverter2(14), new ValueConverter2(15));
    readMappedField(flag, values, this, fields, actions, "monitorKind", new ReportSettingsProperty(0, 23, SettingsViewModel.class, this, "monitorKind", "getMonitorKind()Lapp/rallevo/core/MonitorKind;"), MonitorKindParser.instance);
    readMappedField(flag, values, this, fields, actions, "monitorAggregate", new ReportSettingsProperty(0, 24, SettingsViewModel.class, this, "monitorAggregate", "getMonitorAggregate()Lapp/rallevo/core/MonitorAggregate;"), AggregateValueOfRef.INSTANCE);
    readMappedField(flag, values, this, fields, actions, "monitorMode", new ReportSettingsProperty(0, 25, SettingsViewModel.class, this, "monitorMode", "getMonitorMode()Lapp/rallevo/core/MonitorMode;"), MonitorModeParser.MONITOR_MODE_PARSER);
    readMappedField(flag, values, this, fields, actions, "monitorPeriod", new ReportSettingsProperty(0, 26, SettingsViewModel.class, this, "monitorPeriod", "getMonitorPeriod()Lapp/rallevo/core/PeriodKind;"), PeriodKindParser.PERIOD_KIND_VALUE_OF);
    readMappedDefault(flag, values, this, fields, actions, "monitorLength", new ReportSettingsProperty(0, 27, SettingsViewModel.class, this, "monitorLength", "getMonitorLength()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "monitorLower", new ReportSettingsProperty(0, 28, SettingsViewModel.class, this, "monitorLower", "getMonitorLower()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "monitorUpper", new ReportSettingsProperty(0, 29, SettingsViewModel.class, this, "monitorUpper", "getMonitorUpper()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "monitorScaleFrom", new SettingsPropertyReference(0, 0, SettingsViewModel.class, this, "monitorScaleFrom", "getMonitorScaleFrom()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "monitorScaleTo", new SettingsPropertyReference(0, 1, SettingsViewModel.class, this, "monitorScaleTo", "getMonitorScaleTo()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "monitorScheduled", new SettingsPropertyReference(0, 2, SettingsViewModel.class, this, "monitorScheduled", "getMonitorScheduled()Z"));
    readIntField(flag, values, this, fields, actions, "monitorNearAlert", new SettingsPropertyReference(0, 3, SettingsViewModel.class, this, "monitorNearAlert", "getMonitorNearAlert()Z"));
    readIntField(flag, values, this, fields, actions, "monitorBreachAlert", new SettingsPropertyReference(0, 4, SettingsViewModel.class, this, "monitorBreachAlert", "getMonitorBreachAlert()Z"));
    // The key apptDate is mapped to apptDateValue and uses the same date parser as start.
    readMappedField(flag, values, this, fields, actions, "apptDate", new ViewModelPropertyRef(0, 0, SettingsViewModel.class, this, "apptDateValue", "getApptDateValue()Ljava/time/LocalDate;"), dateParser);
    readMappedField(flag, values, this, fields, actions, "apptTime", new ViewModelPropertyRef(0, 1, SettingsViewModel.class, this, "apptTime", "getApptTime()Ljava/time/LocalTime;"), timeParser);
    readMappedField(flag, values, this, fields, actions, "repeat", new ViewModelPropertyRef(0, 2, SettingsViewModel.class, this, "repeat", "getRepeat()Lapp/rallevo/ui/RepeatKind;"), RepeatKindParser.INSTANCE);
    readIntField(flag, values, this, fields, actions, "allDay", new ViewModelPropertyRef(0, 3, SettingsViewModel.class, this, "allDay", "getAllDay()Z"));
    readFieldWithConverter(flag, values, this, fields, actions, "allDayExtraOffsets", new ViewModelPropertyRef(0, 4, SettingsViewModel.class, this, "allDayExtraOffsets", "getAllDayExtraOffsets()Z"), new RecurrenceParser(values, 0));
    readMappedDefault(flag, values, this, fields, actions, "durationText", new ViewModelPropertyRef(0, 5, SettingsViewModel.class, this, "durationText", "getDurationText()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "place", new ViewModelPropertyRef(0, 6, SettingsViewModel.class, this, "place", "getPlace()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "apptTracked", new ViewModelPropertyRef(0, 7, SettingsViewModel.class, this, "apptTracked", "getApptTracked()Z"));
    readIntField(flag, values, this, fields, actions, "apptTiming", new ViewModelPropertyRef(0, 9, SettingsViewModel.class, this, "apptTiming", "getApptTiming()Z"));
    readMappedDefault(flag, values, this, fields, actions, "zone", new ViewModelPropertyRef(0, 10, SettingsViewModel.class, this, "zone", "getZone()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "customZone", new ViewModelPropertyRef(0, 11, SettingsViewModel.class, this, "customZone", "getCustomZone()Z"));
    readFieldWithConverter(flag, values, this, fields, actions, "apptSpanRaw", new ViewModelPropertyRef(0, 12, SettingsViewModel.class, this, "apptSpanRaw", "getApptSpanRaw()Ljava/lang/String;"), new ValueConverter2(13));
    readMappedDefault(flag, values, this, fields, actions, "count", new ViewModelPropertyRef(0, 13, SettingsViewModel.class, this, "count", "getCount()Ljava/lang/String;"));
    // ordinal is typed int (descriptor I) and is mapped through ToIntReference, while syncDays and
    // externalAfterSave, also int, go through readFieldWithConverter.
    readMappedField(flag, values, this, fields, actions, "ordinal", new ViewModelPropertyRef(0, 14, SettingsViewModel.class, this, "ordinal", "getOrdinal()I"), ToIntReference.INSTANCE);
    readMappedField(flag, values, this, fields, actions, "ordinalDay", new ViewModelPropertyRef(0, 15, SettingsViewModel.class, this, "ordinalDay", "getOrdinalDay()Ljava/time/DayOfWeek;"), DayOfWeekValueOfReference.INSTANCE);
    readMappedField(flag, values, this, fields, actions, "invalidDay", new ViewModelPropertyRef(0, 16, SettingsViewModel.class, this, "invalidDay", "getInvalidDay()Lapp/rallevo/core/InvalidDayPolicy;"), InvalidDayPolicyValueOfReference.INSTANCE);
    readFieldWithConverter(flag, values, this, fields, actions, "repeatEnd", new ViewModelPropertyRef(0, 18, SettingsViewModel.class, this, "repeatEnd", "getRepeatEnd()Lapp/rallevo/ui/RepeatEndKind;"), new RecurrenceParser(values, 1));
    readMappedDefault(flag, values, this, fields, actions, "leads", new ViewModelPropertyRef(0, 19, SettingsViewModel.class, this, "leads", "getLeads()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "prep", new ViewModelPropertyRef(0, 20, SettingsViewModel.class, this, "prep", "getPrep()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "travel", new ViewModelPropertyRef(0, 21, SettingsViewModel.class, this, "travel", "getTravel()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "people", new ViewModelPropertyRef(0, 22, SettingsViewModel.class, this, "people", "getPeople()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "link", new ViewModelPropertyRef(0, 23, SettingsViewModel.class, this, "link", "getLink()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "preparation", new ViewModelPropertyRef(0, 24, SettingsViewModel.class, this, "preparation", "getPreparation()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "busy", new ViewModelPropertyRef(0, 25, SettingsViewModel.class, this, "busy", "getBusy()Z"));
    readMappedDefault(flag, values, this, fields, actions, "total", new ViewModelPropertyRef(0, 27, SettingsViewModel.class, this, "totalText", "getTotalText()Ljava/lang/String;"));
    readFlagField(flag, values, this, fields, actions, "deadline", new ViewModelPropertyRef(0, 28, SettingsViewModel.class, this, "deadline", "getDeadline()Ljava/time/LocalDate;"));
    readOrWriteField(flag, values, this, fields, actions, "rate", new ViewModelPropertyRef(0, 29, SettingsViewModel.class, this, "rate", "getRate()Lapp/rallevo/ui/TargetDraft;"), new ValueConverter2(16), new ValueConverter2(17));
    readMappedDefault(flag, values, this, fields, actions, "initialGoal", new ViewModelProperty(0, 0, SettingsViewModel.class, this, "initialGoal", "getInitialGoal()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "deadlineAlerts", new ViewModelProperty(0, 1, SettingsViewModel.class, this, "deadlineAlerts", "getDeadlineAlerts()Z"));
    readIntField(flag, values, this, fields, actions, "paceAlerts", new ViewModelProperty(0, 2, SettingsViewModel.class, this, "paceAlerts", "getPaceAlerts()Z"));
    transferField(flag, values, this, fields, actions, "goalLinks", new StepListAccessor(this, 5), new CollectionSetter(this, 20), new ValueConverter2(18), new ValueConverter2(19));
    transferField(flag, values, this, fields, actions, "milestones", new StepListAccessor(this, 6), new CollectionSetter(this, 21), new ValueConverter2(20), new ValueConverter2(21));
    readMappedField(flag, values, this, fields, actions, "targetTime", new ViewModelProperty(0, 3, SettingsViewModel.class, this, "targetTime", "getTargetTime()Ljava/time/LocalTime;"), timeParser);
    readMappedField(flag, values, this, fields, actions, "mode", new ViewModelProperty(0, 4, SettingsViewModel.class, this, "mode", "getMode()Lapp/rallevo/core/TimeMode;"), TimeModeParser.INSTANCE);
    readMappedDefault(flag, values, this, fields, actions, "earlyMargin", new ViewModelProperty(0, 5, SettingsViewModel.class, this, "earlyMargin", "getEarlyMargin()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "lateMargin", new ViewModelProperty(0, 7, SettingsViewModel.class, this, "lateMargin", "getLateMargin()Ljava/lang/String;"));
    readMappedField(flag, values, this, fields, actions, "windowEnd", new ViewModelProperty(0, 8, SettingsViewModel.class, this, "windowEnd", "getWindowEnd()Ljava/time/LocalTime;"), timeParser);
    readMappedField(flag, values, this, fields, actions, "quality", new ViewModelProperty(0, 9, SettingsViewModel.class, this, "quality", "getQuality()Lapp/rallevo/core/TimeQuality;"), TimeQualityParser.VALUE_OF_FUNCTION);
    readCountField(flag, values, this, fields, actions, "cutoff", new ViewModelProperty(0, 10, SettingsViewModel.class, this, "cutoff", "getCutoff()Ljava/time/LocalTime;"));
    readMappedDefault(flag, values, this, fields, actions, "successGoal", new ViewModelProperty(0, 11, SettingsViewModel.class, this, "successGoal", "getSuccessGoal()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "timedMakeup", new ViewModelProperty(0, 12, SettingsViewModel.class, this, "timedMakeup", "getTimedMakeup()Z"));
    readIntField(flag, values, this, fields, actions, "individualTimes", new ViewModelProperty(0, 13, SettingsViewModel.class, this, "individualTimes", "getIndividualTimes()Z"));
    transferField(flag, values, this, fields, actions, "weekdayTimes", new StepListAccessor(this, 7), new CollectionSetter(this, 22), new ValueConverter2(22), new ValueConverter2(24));
    readMappedDefault(flag, values, this, fields, actions, "timedLead", new ViewModelProperty(0, 15, SettingsViewModel.class, this, "timedLead", "getTimedLead()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "timedAt", new ViewModelProperty(0, 16, SettingsViewModel.class, this, "timedAt", "getTimedAt()Z"));
    readMappedDefault(flag, values, this, fields, actions, "timedAfter", new ViewModelProperty(0, 17, SettingsViewModel.class, this, "timedAfter", "getTimedAfter()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "mkByDates", new ViewModelProperty(0, 18, SettingsViewModel.class, this, "mkByDates", "getMkByDates()Z"));
    readMappedField(flag, values, this, fields, actions, "mkFrom", new ViewModelProperty(0, 19, SettingsViewModel.class, this, "mkFrom", "getMkFrom()Ljava/time/LocalDate;"), dateParser);
    readMappedField(flag, values, this, fields, actions, "mkTo", new ViewModelProperty(0, 20, SettingsViewModel.class, this, "mkTo", "getMkTo()Ljava/time/LocalDate;"), dateParser);
    readMappedDefault(flag, values, this, fields, actions, "mkPerDay", new ViewModelProperty(0, 21, SettingsViewModel.class, this, "mkPerDay", "getMkPerDay()Ljava/lang/String;"));
    readMappedDefault(flag, values, this, fields, actions, "mkCount", new ViewModelProperty(0, 22, SettingsViewModel.class, this, "mkCount", "getMkCount()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "planEnabled", new ViewModelProperty(0, 23, SettingsViewModel.class, this, "planEnabled", "getPlanEnabled()Z"));
    readMappedField(flag, values, this, fields, actions, "planStart", new ViewModelProperty(0, 24, SettingsViewModel.class, this, "planStart", "getPlanStart()Ljava/time/LocalDate;"), dateParser);
    readMappedDefault(flag, values, this, fields, actions, "planText", new ViewModelProperty(0, 25, SettingsViewModel.class, this, "planText", "getPlanText()Ljava/lang/String;"));
    readIntField(flag, values, this, fields, actions, "mkTotal", new ViewModelProperty(0, 26, SettingsViewModel.class, this, "mkTotal", "getMkTotal()Z"));
    transferField(flag, values, this, fields, actions, "obligations", new StepListAccessor(this, 8), new CollectionSetter(this, 23), new ValueConverter2(26), new ValueConverter2(27));
    transferField(flag, values, this, fields, actions, "mkAmountTexts", new StepListAccessor(this, 9), new CollectionSetter(this, 24), new ValueConverter2(28), new ValueConverter2(29));
    readMappedField(flag, values, this, fields, actions, "planPer", new ViewModelProperty(0, 28, SettingsViewModel.class, this, "planPer", "getPlanPer()Lapp/rallevo/core/PlanPer;"), PlanPerValueOfRef.INSTANCE);
    readMappedField(flag, values, this, fields, actions, "mkOrder", new ViewModelProperty(0, 29, SettingsViewModel.class, this, "mkOrder", "getMkOrder()Lapp/rallevo/core/MakeupOrder;"), MakeupOrderValueOfReference.INSTANCE);
    transferField(flag, values, this, fields, actions, "mkNewPriorities", new StepListAccessor(this, 10), new CollectionSetter(this, 25), new ValueConverter(1), new ValueConverter(3));
    transferField(flag, values, this, fields, actions, "mkRowOrder", new StepListAccessor(this, 11), new CollectionSetter(this, 26), new ValueConverter(4), new ValueConverter(5));
    // From here on the reference is built from this and a number alone, with no name or descriptor
    // string, so the key is the only readable name for the property in this method.
    readIntField(flag, values, this, fields, actions, "mkManual", new SettingPropertyReference(this, 1));
    readIntField(flag, values, this, fields, actions, "mkAggregate", new SettingPropertyReference(this, 2));
    readIntField(flag, values, this, fields, actions, "mkBinding", new SettingPropertyReference(this, 3));
    readIntField(flag, values, this, fields, actions, "mkPaceAlerts", new SettingPropertyReference(this, 4));
    readIntField(flag, values, this, fields, actions, "mkDeadlineAlerts", new SettingPropertyReference(this, 5));
    readIntField(flag, values, this, fields, actions, "mkImport", new SettingPropertyReference(this, 6));
    // mkImportFrom and mkImportTo use RecurrenceParser numbers 3 and 5, which are distinct from
    // those of every other RecurrenceParser use in this method.
    readFieldWithConverter(flag, values, this, fields, actions, "mkImportFrom", new SettingPropertyReference(this, 9), new RecurrenceParser(values, 3));
    readFieldWithConverter(flag, values, this, fields, actions, "mkImportTo", new SettingPropertyReference(this, 10), new RecurrenceParser(values, 5));
    readOrWriteField(flag, values, this, fields, actions, "mkSources", new SettingPropertyReference(this, 11), new ValueConverter(6), new ValueConverter(7));
    readOrWriteField(flag, values, this, fields, actions, "mkManualMeasure", new SettingPropertyReference(this, 12), new ValueConverter(8), new ValueConverter(10));
    readMappedDefault(flag, values, this, fields, actions, "mkManualUnit", new SettingPropertyReference(this, 14));
    readOrWriteField(flag, values, this, fields, actions, "mkOriginDays", new SettingPropertyReference(this, 15), new ValueConverter(11), new ValueConverter(12));
    readOrWriteField(flag, values, this, fields, actions, "mkExcluded", new SettingPropertyReference(this, 16), new ValueConverter(13), new ValueConverter(14));
    // Run the actions the helpers collected.
    for (q2.a_2 pending : (ArrayList<q2.a_2>) actions) {
      // Actions run in the order the helpers added them, and only after every property above has
      // been handed over, so each action sees the whole set rather than a half-handled one. If any
      // helper call throws, this loop is never reached and none of the collected actions run.
      pending.a();
    }
  }
}
