package app.rallevo.ui3;

/**
 * R8 lambda group (activity actions (kind 6 edits the plan)) under the name its callers use: the same group as ActivityActions, so
 * each kind runs as ActivityActions's kind with the same captures.
 */
public final class EditPlanAction implements q2.a_2 {
    public final app.rallevo.ui3.ActivityActions twin;

    public EditPlanAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.ActivityActions(viewModel, activity, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
