package home;

/**
 * R8 lambda group (actions on the view model and one state (kind 3 saves the edited category)) under the name its callers use: the same group as ActionRunner2, so
 * each kind runs as ActionRunner2's kind with the same captures.
 */
public final class StateAction implements q2.a_2 {
    public final app.rallevo.ui3.ActionRunner2 twin;

    public StateAction(app.rallevo.ui3.HomeViewModel viewModel, androidx.compose.runtime.MutableState state, int kind) {
        this.twin = new app.rallevo.ui3.ActionRunner2(viewModel, state, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
