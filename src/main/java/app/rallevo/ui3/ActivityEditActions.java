/*
 * Holds one deferred UI action for the home screen and runs it when invoked with no arguments. The
 * constructor that was used fixes `stage` and stores its captured values in the same generic slots
 * (`model`, `input`, `planner`, `target`, `extra`, `strings`) next to `host`. `invoke` switches on
 * `stage`, casts the slots back to what that constructor stored, and then acts through `host`: it
 * adds a sheet, asks for confirmation, or passes a task and its callback to `runAction`. The
 * largest branch checks an edited or new activity form, decides whether the change needs an
 * edit-scope prompt or a confirmation, and only then saves the draft.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import app.rallevo.callbacks.TaskWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.rallevo.collections.CollectionUtils;
import collections.EmptyLists;
import app.rallevo.collections.Lists;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Attendance;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.GoalLink;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import kotlin.jvm.functions.Function0;
import app.rallevo.handlers.HostCallback;
import L.a_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.screens.ActivityConfigs;
import app.rallevo.screens.ActivityEditKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.screens.AppointmentConflicts;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.core.Freq;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.EntryHandler;
import app.rallevo.screens.Revisions;
import app.rallevo.sync.ActionTask;
import app.rallevo.sync.BindingTask;
import app.rallevo.text.Strings;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActivityEditActions implements Function0 {
    /**
     * Picks the branch in `invoke`. Each constructor sets a fixed value from 0 to 6, and 6 is
     * handled by the `default` branch.
     */
    public final int stage;
    /**
     * The generic slots have no fixed type. What each one holds depends on `stage`, so the casts
     * in `invoke` must match the constructor that set that stage.
     */
    public final Object model;
    public final Object input;
    public final Object planner;
    public final Object target;
    public final Object extra;
    public final HomeViewModel host;
    public final Object strings;

    /**
     * Stage 0: the four states, formatter, strings and host go, in this order, into the sheet
     * content built in `invoke`.
     */
    public ActivityEditActions(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, LocalizedFormatter formatter, LocalizedStrings strs, HomeViewModel host) {
        this.stage = 0;
        this.host = host;
        this.strings = strs;
        this.model = formatter;
        this.input = firstState;
        this.planner = secondState;
        this.target = thirdState;
        this.extra = fourthState;
    }

    /**
     * Stage 3: `input` holds the log entry to act on, and `planner` holds the edit state that the
     * result handler receives.
     */
    public ActivityEditActions(LocalizedFormatter formatter, Measure logContext, LocalizedStrings strs, Config config, LogEntry entry, LogRecord editState, HomeViewModel host) {
        this.stage = 3;
        this.host = host;
        this.input = entry;
        this.planner = editState;
        this.strings = strs;
        this.model = formatter;
        this.target = logContext;
        this.extra = config;
    }

    /**
     * Stage 5: `input` and `planner` hold the date and time states. They are read only when the
     * action runs, so the latest picks are used. `extra` holds the index passed on to the
     * reschedule task.
     */
    public ActivityEditActions(Activity activity, Reschedule rescheduleState, HomeViewModel host, LocalizedStrings strs, MutableState date, MutableState time, Integer index) {
        this.stage = 5;
        this.model = activity;
        this.target = rescheduleState;
        this.host = host;
        this.strings = strs;
        this.input = date;
        this.planner = time;
        this.extra = index;
    }

    /**
     * Stage 4: `strings` holds the AgendaStore here, not LocalizedStrings, and extra holds
     * the editor.
     */
    public ActivityEditActions(AgendaStore attendanceContext, Activity activity, Attendance attendance, MutableState firstState, MutableState secondState, HomeViewModel host, AppointmentKey editor) {
        this.stage = 4;
        this.strings = attendanceContext;
        this.model = activity;
        this.target = attendance;
        this.input = firstState;
        this.planner = secondState;
        this.host = host;
        this.extra = editor;
    }

    /**
     * Stage 1: `input` holds a boolean state that stops the save while it is true. `extra` holds
     * the form whose `effectiveFrom` decides the save path.
     */
    public ActivityEditActions(ActivityForm activityForm, LocalizedStrings strs, DayContext data, Activity activity, Form form, HomeViewModel host, MutableState saved2) {
        this.stage = 1;
        this.model = activityForm;
        this.strings = strs;
        this.planner = data;
        this.target = activity;
        this.extra = form;
        this.host = host;
        this.input = saved2;
    }

    /**
     * Stage 2: `input` holds a state whose value is a set of keys, and `extra` maps those keys to
     * log commands. `planner` holds the pending state passed to the batch task.
     */
    public ActivityEditActions(HomeViewModel host, LocalizedStrings strs, LocalizedFormatter formatter, LocalDate date, MutableState selected, Map commands, MutableState pending) {
        this.stage = 2;
        this.host = host;
        this.strings = strs;
        this.model = formatter;
        this.target = date;
        this.input = selected;
        this.extra = commands;
        this.planner = pending;
    }

    /**
     * Stage 6 is handled by the `default` branch of `invoke`.
     */
    public ActivityEditActions(HomeViewModel host, String label, List items, MeasurementSpec measurementSpec, AppData appData, DailyBinding binding, LocalizedStrings strs) {
        this.stage = 6;
        this.host = host;
        this.model = label;
        this.input = items;
        this.planner = measurementSpec;
        this.target = appData;
        this.extra = binding;
        this.strings = strs;
    }

    @Override
    public final Object invoke() {
        switch (this.stage) {
            case 0: {
                LocalizedFormatter formatter = (LocalizedFormatter) this.model;
                MutableState mutableState = (MutableState) this.input;
                MutableState mutableState2 = (MutableState) this.planner;
                MutableState mutableState3 = (MutableState) this.target;
                MutableState mutableState4 = (MutableState) this.extra;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                HomeViewModel screenHost = this.host;
                AppointmentLogContent content = new AppointmentLogContent(mutableState, mutableState2, mutableState3, mutableState4, formatter, localizedStrings, screenHost);
                // The content is wrapped and added to `host.sheets`, so showing the sheet depends
                // on the host watching that list.
                screenHost.sheets.add(new ComposableSheet(new a_2(-353932571, content, true)));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.input;
                // The state value must be a non-null Boolean. While it is true, this stage does
                // nothing and returns at once.
                if (!(Boolean) mutableState.getValue()) {
                    ActivityForm activityForm = (ActivityForm) this.model;
                    ActiveSlot activeSlot = activityForm.getRule();
                    // Clears a selected provider that is no longer listed for the active rule, but
                    // only when no daily binding is set. A stale selection then does not reach the
                    // draft.
                    if (activeSlot != null && ((DailyBinding) activityForm.binding.getValue()) == null && !CollectionUtils.contains(activityForm.exportRows(activeSlot), activityForm.getSelectedOption())) {
                        activityForm.selectProvider(null);
                    }
                    LocalizedStrings localizedStrings2 = (LocalizedStrings) this.strings;
                    DayContext dayContext = (DayContext) this.planner;
                    // A null draft means nothing is saved and no message is set here. The stage
                    // simply returns.
                    Draft buildDraft = activityForm.buildDraft(localizedStrings2, dayContext);
                    if (buildDraft != null) {
                        ActivityType activityType = ActivityType.GOAL;
                        java.util.List emptyList = EmptyLists.INSTANCE;
                        Activity activity = (Activity) this.target;
                        ActivityType activityType2 = buildDraft.type;
                        Config config = buildDraft.cfg;
                        // `z2` is true only when an existing activity's current measurement unit
                        // equals the draft's unit. New activities and activities without a config
                        // leave it false.
                        if (activityType2 == activityType) {
                            boolean z2 = false;
                            if (activity != null) {
                                Config activityConfig = activity.getConfig();
                                if (activityConfig != null) {
                                    MeasurementSpec measurementSpec = activityConfig.measurement;
                                    z2 = ActivityScreensKt.createMeasureUnit(measurementSpec.measure, measurementSpec.unit).equals(ActivityScreensKt.createMeasureUnit(config.measurement.measure, config.measurement.unit));
                                }
                            }
                            // A contributing link passes if it was already linked under the same unit, or the rules exclude its activity.
                            List list = config.goalSpec.plan.links;
                            // The first contributing link that passes neither test sets the error
                            // and stops the save. Links that do not contribute are never checked.
                            if (list != null && !list.isEmpty()) {
                                for (GoalLink goalLink : (List<GoalLink>) list) {
                                    if (goalLink.contributes) {
                                        if (z2) {
                                            Config activityConfig;
                                            GoalPlan goalPlan;
                                            List list2;
                                            if (activity != null && (activityConfig = activity.getConfig()) != null && (goalPlan = activityConfig.goalSpec.plan) != null) {
                                                list2 = goalPlan.links;
                                            } else {
                                                list2 = null;
                                            }
                                            // A missing plan or link list counts as empty, so the
                                            // link is then always treated as newly added.
                                            if (list2 == null) {
                                                list2 = emptyList;
                                            }
                                            if (list2.contains(goalLink)) {
                                                continue;
                                            }
                                        }
                                        Activity activityById = dayContext.getActivityById(goalLink.activityId);
                                        if (activityById != null && ActivityRules.isExcluded(config, activityById, dayContext.today)) {
                                            continue;
                                        }
                                        activityForm.setErrorMessage(localizedStrings2.isArabic() ? "راجع الأنشطة المساهمة: اختر رابطًا فقط للقياس غير المتوافق أو أزل الرابط." : "Review contributing activities: change incompatible links to reference only or remove them.");
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                        LocalDate localDate = buildDraft.startDate;
                        boolean z4 = true;
                        // `z4` is true only for an existing activity whose start or end date
                        // differs from the draft's. A new activity always leaves it false.
                        if (activity == null || (Intrinsics.areEqual(localDate, activity.startDate) && Intrinsics.areEqual(buildDraft.endDate, activity.endDate))) {
                            z4 = false;
                        }
                        // `z5` compares the unit of the config in effect today, not the activity's
                        // base config, with the draft's unit.
                        boolean z5 = activity != null && !ActivityScreensKt.createMeasureUnit(ActivityConfigs.configOn(activity, dayContext.today).measurement.measure, ActivityConfigs.configOn(activity, dayContext.today).measurement.unit).equals(ActivityScreensKt.createMeasureUnit(config.measurement.measure, config.measurement.unit));
                        // A new activity has no log, so the later entry checks see an empty list.
                        List z1 = activity != null ? dayContext.getLog(activity.id).entries : null;
                        if (z1 == null) {
                            z1 = emptyList;
                        }
                        boolean z6 = false;
                        // `z6` is set only for activities anchored before today. Appointments
                        // count as tracked unless their schedule frequency is ONCE. A null
                        // schedule gives a null frequency, which is not ONCE, so that appointment
                        // is tracked.
                        if (activity != null && activity.anchorDate.compareTo(dayContext.today) < 0) {
                            List trackedTypes = Lists.listOf(new ActivityType[]{ActivityType.FIXED, ActivityType.FLEXIBLE, ActivityType.TIMED, ActivityType.GOAL, ActivityType.MAKEUP, ActivityType.MONITOR});
                            ActivityType activityType3 = activity.type;
                            boolean tracked = trackedTypes.contains(activityType3);
                            if (!tracked && activityType3 == ActivityType.APPOINTMENT) {
                                Schedule schedule = activity.getConfig().schedule;
                                tracked = (schedule != null ? schedule.frequency : null) != Freq.ONCE;
                            }
                            z6 = tracked && !Intrinsics.areEqual(config, ActivityConfigs.configOn(activity, dayContext.today));
                        }
                        // With a changed unit, an entry logged today moves the effective date to tomorrow.
                        LocalDate localDate2 = dayContext.today;
                        // If today is day D and any entry is dated D, the date becomes D+1.
                        // Entries from earlier days leave it at D.
                        if (z5 && !z1.isEmpty()) {
                            for (Object entry : z1) {
                                if (Intrinsics.areEqual(((LogEntry) entry).date, dayContext.today)) {
                                    localDate2 = dayContext.today.plusDays(1L);
                                    break;
                                }
                            }
                        }
                        // A unit change is refused for a GOAL that has obligations in the summary,
                        // or for a MAKEUP that has any log entry. The message is set and the stage
                        // returns before any save path runs.
                        if (z5 && activity != null) {
                            ActivityType activityType4 = activity.type;
                            if (activityType4 == ActivityType.GOAL && !dayContext.data.getSummary().obligationsFor(activity).isEmpty() || activityType4 == ActivityType.MAKEUP && !z1.isEmpty()) {
                                activityForm.setErrorMessage(localizedStrings2.isArabic() ? "وحدة هذا النشاط مرتبطة بإنجازات أو تسويات محفوظة. لا يمكن تغيير معناها دون تحويل موثق؛ بقيت جميع البيانات دون تغيير." : "The unit is linked to recorded progress or settled debt. A documented conversion is required; nothing was changed.");
                                return Unit.INSTANCE;
                            }
                        }
                        Form form = (Form) this.extra;
                        LocalDate localDate3 = form.effectiveFrom;
                        HomeViewModel screenHost = this.host;
                        // A preset `effectiveFrom` on the form skips every prompt below and saves
                        // from that date, passing along the computed date and the unit-change
                        // flag.
                        if (localDate3 != null) {
                            ActivityEditKt.saveFromDate(localDate2, z5, z1, activityForm, localizedStrings2, buildDraft, activity, dayContext, screenHost, mutableState, form, localDate3);
                        } else {
                            if (activity != null) {
                                // Ask for the edit scope when past periods change or entries logged today are affected.
                                boolean pickDate = z6;
                                // A recurring appointment also needs the scope choice when its
                                // dates changed or its config differs from the one in effect
                                // today.
                                if (!pickDate && activity.type == ActivityType.APPOINTMENT) {
                                    Schedule schedule = activity.getConfig().schedule;
                                    if ((schedule != null ? schedule.frequency : null) != Freq.ONCE && (z4 || !Intrinsics.areEqual(config, ActivityConfigs.configOn(activity, dayContext.today)))) {
                                        pickDate = true;
                                    }
                                }
                                if (!pickDate && z5 && !z1.isEmpty()) {
                                    for (Object entry : z1) {
                                        if (Intrinsics.areEqual(((LogEntry) entry).date, dayContext.today)) {
                                            pickDate = true;
                                            break;
                                        }
                                    }
                                }
                                // The sheet carries a handler with all the save inputs, so saving
                                // waits until a scope is chosen from that sheet, and this stage
                                // returns without saving.
                                if (pickDate) {
                                    DateSelectionHandler handler = new DateSelectionHandler(localDate2, z5, z1, activityForm, localizedStrings2, buildDraft, activity, dayContext, screenHost, mutableState, form);
                                    screenHost.sheets.add(new EditScope(activity.id, handler));
                                    return Unit.INSTANCE;
                                }
                            }
                            // Changed dates without a scope prompt need a confirmation first. The
                            // `DraftSaver` with mode 0 does the save once the user confirms.
                            if (z4) {
                                screenHost.pushConfirm(localizedStrings2.chooseLocalized("تعديل النشاط", "Edit activity"), localizedStrings2.isArabic() ? "تغيير حدود النشاط قد يغير الاستحقاقات السابقة. هل تريد اعتماد التصحيح؟" : "Changing activity dates may affect past commitments. Apply correction?", localizedStrings2.getConfirmLabel(), true, new DraftSaver(buildDraft, activity, dayContext, screenHost, localizedStrings2, activityForm, mutableState, form, 0));
                            } else if (activity == null && activityType2 == ActivityType.APPOINTMENT) {
                                String id = buildDraft.id;
                                if (id == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                List revisions = Revisions.listOf(new Revision(config, localDate));
                                ArrayList conflicts = AppointmentConflicts.find(dayContext, new Activity(id, buildDraft.type, buildDraft.title, null, null, false, localDate, buildDraft.endDate, 0L, null, revisions, null, null, null, null, false, 33545912), localDate);
                                if (conflicts.isEmpty()) {
                                    ActivityEditKt.saveDraft(activity, dayContext, screenHost, localizedStrings2, activityForm, mutableState, form, buildDraft, false);
                                } else {
                                    // When there are conflicts, their labels are joined into the
                                    // message, and `DraftSaver` mode 1 saves only after the user
                                    // confirms.
                                    screenHost.pushConfirm(localizedStrings2.getSaveLabel(), Strings.concat(localizedStrings2.isArabic() ? "تعارض في المواعيد خلال السنة المقبلة مع: " : "Conflicts within the next year with: ", CollectionUtils.joinToString(conflicts, null, null, null, new LabelMapper(3), 31)), localizedStrings2.getConfirmLabel(), true, new DraftSaver(buildDraft, activity, dayContext, screenHost, localizedStrings2, activityForm, mutableState, form, 1));
                                }
                            } else {
                                ActivityEditKt.saveDraft(activity, dayContext, screenHost, localizedStrings2, activityForm, mutableState, form, buildDraft, false);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                State state = (MutableState) this.input;
                Set set = (Set) state.getValue();
                ArrayList arrayList = new ArrayList();
                // Keys with no entry in the command map are skipped. For example, a selection {a,
                // b, c} with only a and c mapped gives two commands and the text "… · 2 × 1".
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    LogCommand logCommand = (LogCommand) ((Map) this.extra).get((String) it2.next());
                    if (logCommand != null) {
                        arrayList.add(logCommand);
                    }
                }
                LocalizedStrings localizedStrings3 = (LocalizedStrings) this.strings;
                String title = localizedStrings3.isArabic() ? "تسجيل جماعي" : "Batch entry";
                LocalDate localDate4 = (LocalDate) this.target;
                String message = ((LocalizedFormatter) this.model).formatFullDate(localDate4) + " · " + arrayList.size() + " × 1";
                String saveLabel = localizedStrings3.getSaveLabel();
                HomeViewModel screenHost = this.host;
                MutableState pending = (MutableState) this.planner;
                // The task receives the host, the commands, the pending state and the selection
                // state.
                screenHost.pushConfirm(title, message, saveLabel, false, new ActionTask(screenHost, arrayList, localizedStrings3, pending, state, 9));
                return Unit.INSTANCE;
            }
            case 3: {
                HomeViewModel screenHost = this.host;
                LogEntry entry = (LogEntry) this.input;
                // The task is given to `runAction` along with an `EntryHandler` built from the
                // same captured values.
                LogEntryTask task = new LogEntryTask(screenHost, entry, 2);
                Config config = (Config) this.extra;
                LogRecord editState = (LogRecord) this.planner;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                LocalizedFormatter formatter = (LocalizedFormatter) this.model;
                Measure logContext = (Measure) this.target;
                screenHost.runAction(task, new EntryHandler(formatter, logContext, localizedStrings, config, entry, editState, screenHost));
                return Unit.INSTANCE;
            }
            case 4: {
                AgendaStore attendanceContext = (AgendaStore) this.strings;
                Activity activity = (Activity) this.model;
                Attendance attendance = (Attendance) this.target;
                MutableState firstState = (MutableState) this.input;
                MutableState secondState = (MutableState) this.planner;
                ActionTask actionTask = new ActionTask(attendanceContext, activity, attendance, firstState, secondState, 17);
                HomeViewModel screenHost = this.host;
                // The attendance task is wrapped before `runAction`, and the host callback
                // receives the captured editor.
                TaskWrapper wrapper = new TaskWrapper(5, actionTask);
                AppointmentKey editor = (AppointmentKey) this.extra;
                screenHost.runAction(wrapper, new HostCallback(screenHost, 24, editor));
                return Unit.INSTANCE;
            }
            case 5: {
                LocalDate value = (LocalDate) ((MutableState) this.input).getValue();
                LocalTime value1 = (LocalTime) ((MutableState) this.planner).getValue();
                Activity activity = (Activity) this.model;
                String linkedEventId = activity.externalStamp;
                Reschedule rescheduleState = (Reschedule) this.target;
                HomeViewModel screenHost = this.host;
                Integer index = (Integer) this.extra;
                // The republish warning appears only when the activity has no `externalStamp` and
                // an entry can be built for the original slot. Otherwise the reschedule runs at
                // once with a host callback.
                if (linkedEventId == null && ScheduleUtilsKt.buildEntry(activity, rescheduleState.orig) != null) {
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                    screenHost.pushConfirm(localizedStrings.chooseLocalized("إعادة جدولة", "Reschedule"), localizedStrings.isArabic() ? "إذا كنت قد أرسلت الموعد إلى تقويم خارجي، فأعد إرساله بعد التعديل لتحديث النسخة المرتبطة." : "If this appointment was published to an external calendar, republish it after the edit to update the linked event.", localizedStrings.getConfirmLabel(), false, new RescheduleTask(screenHost, activity, rescheduleState, value, value1, index, 1));
                } else {
                    screenHost.runAction(new RescheduleTask(screenHost, activity, rescheduleState, value, value1, index, 0), new HostCallback(screenHost, 28, rescheduleState));
                }
                return Unit.INSTANCE;
            }
            default: {
                List items = (List) this.input;
                MeasurementSpec measurementSpec = (MeasurementSpec) this.planner;
                DailyBinding binding = (DailyBinding) this.extra;
                HomeViewModel screenHost = this.host;
                String label = (String) this.model;
                AppData appData = (AppData) this.target;
                // The binding task gets the label, items, measurement spec, app data and binding,
                // and the strings callback is given to `runAction` with it.
                BindingTask task = new BindingTask(screenHost, label, items, measurementSpec, appData, binding, 10);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                screenHost.runAction(task, new StringsCallback(19, localizedStrings, screenHost));
                return Unit.INSTANCE;
            }
        }
    }
}
