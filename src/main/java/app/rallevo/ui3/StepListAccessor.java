/*
 * A no-argument accessor over an ActivityForm, with `kind` choosing the action. Kinds 0 and 1
 * append a blank row with a fresh id and return Unit. Kind 2 returns `primaryTarget`, and every
 * higher kind returns a value read from one of the form's list fields.
 */
package app.rallevo.ui3;

import app.rallevo.core.TaskStep;
import app.rallevo.ui2.ActivityViews;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StepListAccessor implements Function0 {
    public final int kind;
    public final ActivityForm viewModel;

    public StepListAccessor(ActivityForm settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The new milestone row gets an id from `ActivityViews.newUuid`, two empty strings
                // and a null.
                this.viewModel.milestones.add(new EntryRow(ActivityViews.newUuid(), "", "", null));
                break;
            case 1:
                // The new subtask gets a fresh id, empty text and `false`.
                this.viewModel.subtasks.add(new TaskStep(ActivityViews.newUuid(), "", false));
                break;
            case 2:
                return this.viewModel.primaryTarget;
            case 3:
                // Some fields are read through `k()` and others through `b()` before `.c`, so a
                // field moved to the other kind of holder needs the matching call.
                return this.viewModel.extraTargets.k().c;
            case 4:
                return this.viewModel.subtasks.k().c;
            case 5:
                return this.viewModel.goalLinks.b().c;
            case 6:
                return this.viewModel.milestones.k().c;
            case 7:
                return this.viewModel.perDayTimes.b().c;
            case 8:
                return this.viewModel.makeupSources.k().c;
            case 9:
                return this.viewModel.makeupSelection.b().c;
            case 10:
                return this.viewModel.makeupAssignments.b().c;
            case 11:
                return this.viewModel.makeupQueue.k().c;
            default:
                // Every kind above 11 lands here and returns `reminderOffsets`.
                return this.viewModel.reminderOffsets.k().c;
        }
        // Reached only by kinds 0 and 1, since every other branch returns earlier.
        return Unit.INSTANCE;
    }
}
