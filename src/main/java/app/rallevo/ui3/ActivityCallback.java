package app.rallevo.ui3;

/**
 * R8 lambda group (store actions run through the view model (kind 0 pauses from today)) under the name its callers use: the same group as ActionDispatchAction, so
 * each kind runs as ActionDispatchAction's kind with the same captures.
 */
public final class ActivityCallback implements q2.a_2 {
    public final app.rallevo.ui3.ActionDispatchAction twin;

    public ActivityCallback(Object viewModel, app.rallevo.core.AgendaStore store, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.ActionDispatchAction((app.rallevo.ui3.HomeViewModel) viewModel, store, activity, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
