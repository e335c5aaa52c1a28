/*
 * Runs one of several no-argument actions chosen by mode, reading the shared host, activity and
 * payload fields as a different type in each. Mode 0 opens the system share sheet with an
 * activity's title and text and posts a message if that fails. Mode 1 forwards form state and a
 * period kind to ActivityViews.applyDurationUnit, and mode 2 hands an ActivityActionRunner to the
 * view model's performAction. Any other mode duplicates an activity onto a chosen date: dated
 * settings are shifted, milestones, steps and obligations get fresh UUIDs, and the copy is
 * committed through AgendaStore.
 */
package app.rallevo.ui3;

import android.content.Context;
import android.content.Intent;

import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Config;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.GoalPlan;
import app.rallevo.core.GoalSpec;
import app.rallevo.core.MakeupSpec;
import app.rallevo.core.Obligation;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import app.rallevo.core.Target;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskSpec;
import app.rallevo.core.TaskStep;

import app.rallevo.ui2.ActivityDayRule;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Freq;
import app.rallevo.core.Lang;
import app.rallevo.ui2.ObligationRules;
import app.rallevo.core.PeriodKind;

import actions.ErrorHandler;
import app.rallevo.platform.ActivityBridge;
import util.CollectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;

/** Several lambdas merged into one class; the mode selects which one runs. */
public final class ShareOrDuplicateAction implements Function0 {
    public final int mode;
    /**
     * Typed as Object because the constructors store different kinds here: an ActivityForm for
     * mode 1 and a HomeViewModel for every other mode.
     */
    public final Object host;

    public final Object activity;

    /**
     * Holds the share text in mode 0, a PeriodKind in mode 1, an AgendaStore in mode 2 and the
     * target LocalDate in the duplicate mode.
     */
    public final Object payload;

    public final boolean arabic;

    /**
     * Callers pass the mode here, so this is the only constructor that can produce mode 0 or the
     * duplicate mode. The other two constructors fix mode 2 and mode 1.
     */
    public ShareOrDuplicateAction(HomeViewModel host, Activity activity, Object payload, boolean arabic, int mode) {
        this.mode = mode; this.host = host; this.activity = activity; this.payload = payload; this.arabic = arabic;
    }

    public ShareOrDuplicateAction(HomeViewModel host, AgendaStore payload, Activity activity, boolean arabic) {
        this.mode = 2; this.host = host; this.payload = payload; this.activity = activity; this.arabic = arabic;
    }

    public ShareOrDuplicateAction(boolean arabic, ActivityForm host, PlanningFormState activity, PeriodKind payload) {
        this.mode = 1; this.arabic = arabic; this.host = host; this.activity = activity; this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                HomeViewModel owner = (HomeViewModel) host;
                ActivityBridge bridge = owner.host;
                String title = ((Activity) activity).title;
                // A null title or a null text throws before any intent is built.
                Intrinsics.checkNotNullParameter(title, "title");
                String text = (String) payload;
                Intrinsics.checkNotNullParameter(text, "text");
                Context context = (MainActivity) bridge.context;
                Object result;
                try {
                    // The send intent carries the title as the subject and the text as the body,
                    // and it is wrapped in a chooser with no title.
                    Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", title).putExtra("android.intent.extra.TEXT", text), null);
                    context.startActivity(chooser);
                    result = Boolean.TRUE;
                } catch (Throwable error) {
                    // Any Throwable from building or starting the chooser becomes a failure value
                    // instead of propagating.
                    result = ActivityRules.toFailure(error);
                }
                // A failure counts as false, so the message is posted only when the start fails,
                // in Arabic when arabic is true.
                if (!(Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result)) {
                    HomeViewModel.postMessage(owner, arabic ? "\u0644\u0645 \u064a\u064f\u0641\u062a\u062d \u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629." : "Could not open sharing.", false, null, true, null, null, 54);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityViews.applyDurationUnit(arabic, (ActivityForm) host, (PlanningFormState) activity, (PeriodKind) payload);
                return Unit.INSTANCE;
            }
            case 2: {
                // The runner gets the store, the activity and the arabic flag, and errors go to an
                // ErrorHandler built with 16.
                ActivityActionRunner runner = new ActivityActionRunner((AgendaStore) payload, (Activity) activity, arabic);
                ((HomeViewModel) host).performAction(runner, new ErrorHandler(16));
                return Unit.INSTANCE;
            }
            default: {
                AgendaStore core = ((HomeViewModel) host).app;
                String id = ((Activity) activity).id;
                Intrinsics.checkNotNullParameter(id, "id");
                LocalDate date = (LocalDate) payload;
                Intrinsics.checkNotNullParameter(date, "date");
                // The activity is reloaded by id from the current snapshot. If it no longer
                // exists, nothing is committed and null is returned.
                Activity original = core.currentSnapshot().getActivityById(id);
                String result = null;
                if (original != null) {
                    Config config = original.getConfig();
                    // Each dated setting is moved through AgendaStore.shiftDeadline with the
                    // original activity and the target date; this line shifts the task start date
                    // and the task deadline.
                    TaskSpec spec = TaskSpec.copy(original.getConfig().taskSpec, AgendaStore.shiftDeadline(original, date, original.getConfig().taskStartDate), AgendaStore.shiftDeadline(original, date, original.getConfig().taskDeadline), false, 28);
                    LocalDate deadline = AgendaStore.shiftDeadline(original, date, original.getConfig().deadline);
                    MakeupSpec makeup = MakeupSpec.copy$default(original.getConfig().makeupSpec, AgendaStore.shiftDeadline(original, date, original.getConfig().makeupDate), 5);
                    PeriodicSpec periodic = original.getConfig().periodic;
                    Iterable targets = original.getConfig().periodic.targets;
                    ArrayList shiftedTargets = new ArrayList<>(e2.o_2.i2(targets, 10));
                    for (Object item : targets) {
                        Target it = (Target) item;
                        // Each periodic target is copied with its anchor shifted to the new date.
                        shiftedTargets.add(Target.copy(it, null, 0.0, AgendaStore.shiftDeadline(original, date, it.anchor), 111));
                    }
                    PeriodicSpec periodicCopy = PeriodicSpec.copy$default(periodic, shiftedTargets, 29);
                    GoalSpec goalSpec = original.getConfig().goalSpec;
                    Target target = original.getConfig().target;
                    // A missing goal target stays null, and a present one has its anchor shifted
                    // like the periodic targets.
                    GoalSpec goalCopy = GoalSpec.copy(goalSpec, (target != null ? Target.copy(target, null, 0.0, AgendaStore.shiftDeadline(original, date, target.anchor), 111) : null), null, 5);
                    Schedule possibleSchedule = original.getConfig().schedule;
                    Schedule schedule = null;
                    // Repeating schedules are kept from the new date; otherwise the copy happens once on that date.
                    if (possibleSchedule != null) if ((original.type != ActivityType.APPOINTMENT || arabic) && possibleSchedule.frequency != Freq.ONCE) {
                        schedule = Schedule.copy$default(possibleSchedule, 0, date, 2031);
                    } else {
                        schedule = new Schedule(Freq.ONCE, 0, null, null, null, date, null, false, null, null, null, 2014);
                    }
                    Config config2 = Config.copy(config, null, schedule, deadline, periodicCopy, null, spec, goalCopy, makeup, 2261);
                    String newId = ActivityViews.newUuid();
                    Lang language = core.currentSettings().lang;
                    Intrinsics.checkNotNullParameter(language, "lang");
                    // The title suffix follows the stored language setting, not the arabic field
                    // of this action.
                    String title = CollectionUtils.appendTo(new StringBuilder(), original.title, language == Lang.AR ? " (\u0646\u0633\u062e\u0629)" : " (copy)");
                    long createdAt = core.nowEpochMillis();
                    // A null deadline or start date stays null; otherwise each one is passed with
                    // the target date through s1.S_2.g.
                    LocalDate resolvedDeadline = (config2.deadline == null ? null : (LocalDate) s1.S_2.g(config2.deadline, date));
                    LocalDate startDate = config2.taskStartDate;
                    LocalDate plannerStart = startDate == null ? null : (LocalDate) s1.S_2.g(startDate, date);
                    TaskSpec taskSpec = TaskSpec.copy(config2.taskSpec, plannerStart, null, false, 30);
                    GoalSpec goalSpec2 = config2.goalSpec;
                    GoalPlan plan = goalSpec2.plan;
                    java.util.List empty = e2.v_2.f;
                    Iterable milestones = plan.milestones;
                    ArrayList copiedMilestones = new ArrayList<>(e2.o_2.i2(milestones, 10));
                    for (Object item : milestones) {
                        GoalMilestone it2 = (GoalMilestone) item;
                        // Each milestone gets a new UUID, so no id is shared with the original.
                        // Its title and threshold are kept, and its due date is shifted and then
                        // passed through s1.S_2.g.
                        String milestoneId = ActivityViews.newUuid();
                        LocalDate due = AgendaStore.shiftDeadline(original, date, it2.due);
                        LocalDate explicitDue = due == null ? null : (LocalDate) s1.S_2.g(due, date);
                        String title2 = it2.title;
                        Intrinsics.checkNotNullParameter(title2, "title");
                        copiedMilestones.add(new GoalMilestone(milestoneId, title2, it2.threshold, explicitDue));
                    }
                    // The plan keeps only the copied milestones, and its second list is replaced
                    // by the empty list.
                    Config finalConfig = Config.copy(config2, null, null, resolvedDeadline, null, null, taskSpec, GoalSpec.copy(goalSpec2, null, GoalPlan.copy(plan, copiedMilestones, empty, 12), 3), null, 3319);
                    TaskDetails task = original.task;
                    Iterable steps = task.steps;
                    ArrayList copiedSteps = new ArrayList<>(e2.o_2.i2(steps, 10));
                    for (Object item : steps) {
                        // Task steps are also copied with fresh UUIDs.
                        copiedSteps.add(TaskStep.copy((TaskStep) item, ActivityViews.newUuid(), null, false, 2));
                    }
                    TaskDetails details = TaskDetails.copy(task, null, copiedSteps, empty, null, null, 1);
                    Iterable obligations = original.obligations;
                    ArrayList copiedObligations = new ArrayList<>(e2.o_2.i2(obligations, 10));
                    for (Object item : obligations) {
                        Obligation obligation = (Obligation) item;
                        // Each obligation is first resolved against the current snapshot, then
                        // copied with a new UUID and an empty list.
                        copiedObligations.add(Obligation.copy$default(ObligationRules.resolve(core.currentSnapshot(), original, obligation), ActivityViews.newUuid(), null, 0.0, false, null, null, null, empty, 7758));
                    }
                    // Only obligations with a positive amount are carried over.
                    ArrayList keptObligations = new ArrayList<>();
                    for (Object item : copiedObligations) {
                        // A NaN amount also fails this test and is dropped.
                        if (((Obligation) item).required > 0.0) {
                            keptObligations.add(item);
                        }
                    }
                    // The copy gets a new id, the target date in both date slots, the current time
                    // as its creation time, and a single revision pairing finalConfig with date.
                    // Its type, notes, category, importance, anchor dates and appearance come from
                    // the original.
                    Activity duplicated = new Activity(newId, original.type, title, original.notes, original.categoryId, original.important, date, date, null, createdAt, null, null, null, ActivityViews.singletonOf(new Revision(finalConfig, date)), empty, e2.w_2.f, keptObligations, original.anchorDates, details, empty, original.appearanceIcon, original.appearanceColor, null, original.automaticStart, empty);
                    // Only a successful commit returns the new id; a rejected commit returns null,
                    // the same as a missing original.
                    boolean committed = AgendaStore.commitWithDefaults(core, false, false, new ActivityDayRule(0, duplicated), 3);
                    result = (committed ? newId : null);
                }
                // Unlike the other modes, this one returns the new id string or null instead of
                // Unit.
                return result;
            }
        }
    }
}
