package app.rallevo.ui3;

/**
 * R8 lambda group (store actions run through the view model (kind 4 restores from the archive, kind 7 resumes)) under the name its callers use: the same group as ActionDispatchAction, so
 * each kind runs as ActionDispatchAction's kind with the same captures.
 */
public final class StoreActivityAction implements q2.a_2 {
    public final app.rallevo.ui3.ActionDispatchAction twin;

    public StoreActivityAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.AgendaStore store, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.ActionDispatchAction(viewModel, store, activity, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
