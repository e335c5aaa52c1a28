/*
 * Acts as a zero-argument callback whose work depends on kind. Kind 0 dismisses the home view
 * model's sheet and passes a kind 1 copy of itself to performAction. Any other kind builds an
 * ActivityUpdate2 from the ids of the current and target activities and commits it through the
 * view model's AgendaStore.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActivityUpdate2;

/* Dismisses the sheet and runs an activity update through the agenda store. */
public final class ActivityNavigationAction implements q2.a_2 {
    /**
     * Kind 0 dismisses the sheet and schedules the follow-up, and any other value commits
     * directly. Only 0 and 1 are ever created inside this class.
     */
    public final int kind;
    public final HomeViewModel state;
    public final Activity activity;
    public final Activity targetActivity;

    public ActivityNavigationAction(HomeViewModel state, Activity activity, Activity targetActivity, int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                HomeViewModel viewModel = state;
                viewModel.dismissSheet();
                // The nested copy carries the same view model and activities but kind 1, so when
                // it runs it takes the commit branch instead of dismissing the sheet again.
                viewModel.performAction(
                        new ActivityNavigationAction(viewModel, activity, targetActivity, 1),
                        new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            default:
                AgendaStore agenda = state.app;
                Activity activity = this.activity;
                Activity targetActivity = this.targetActivity;
                String currentId = activity.id;
                r2.i_2.e(currentId, "id");
                // The update is built with 3 as its first argument, then the current activity's id
                // followed by the target activity's id.
                ActivityUpdate2 update = new ActivityUpdate2(3, currentId, targetActivity.id);
                // This kind returns the commit result instead of kotlin.Unit.INSTANCE.
                return AgendaStore.commitWithDefaults(agenda, false, false, update, 3);
        }
    }
}
