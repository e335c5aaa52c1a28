/*
 * Toggles a task step's done state through the home screen's agenda store. Kind 0 does not touch
 * the store itself: it hands owner.performAction a kind 1 copy of itself, and that copy commits
 * STEP_UNDONE or STEP_DONE for the step.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.TaskStep;

public final class ActivityStepAction implements q2.Function0 {
    public final int kind;
    public final Activity activity;
    public final TaskStep step;
    public final HomeViewModel owner;

    public ActivityStepAction(HomeViewModel homeViewModel, Activity activity, TaskStep taskStep, int i) {
        this.kind = i;
        this.owner = homeViewModel;
        this.activity = activity;
        this.step = taskStep;
    }

    @Override // q2.Function0
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The nested instance carries the same owner, activity and step, so if
                // performAction invokes it, it reaches the default case.
                this.owner.performAction(new ActivityStepAction(this.owner, this.activity, this.step, 1), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            default:
                app.rallevo.core.AgendaStore agendaStore = this.owner.app;
                Activity activity = this.activity;
                TaskStep taskStep = this.step;
                // The event follows the step's current flag: a done step gets STEP_UNDONE and an
                // open step gets STEP_DONE.
                app.rallevo.core.TaskAction eventType = taskStep.done ? app.rallevo.core.TaskAction.STEP_UNDONE : app.rallevo.core.TaskAction.STEP_DONE;
                String activityId = activity.id;
                r2.Intrinsics.e(activityId, "id");
                // The commit's result is returned rather than kotlin.Unit.INSTANCE.
                return app.rallevo.core.AgendaStore.commitWithDefaults$default(agendaStore, false, false, new app.rallevo.ui2.ActionFunction(activityId, eventType, taskStep.id, agendaStore, 1), 3);
        }
    }
}
