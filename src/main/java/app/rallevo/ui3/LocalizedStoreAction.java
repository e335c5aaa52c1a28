package app.rallevo.ui3;

/**
 * R8 lambda group (task sheet actions (kind 2 cancels the task after its confirm, kind 3 archives)) under the name its callers use: the same group as TaskActionThunk, so
 * each kind runs as TaskActionThunk's kind with the same captures.
 */
public final class LocalizedStoreAction implements q2.a_2 {
    public final app.rallevo.ui3.TaskActionThunk twin;

    public LocalizedStoreAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.ui2.LocalizedStrings strings, app.rallevo.core.AgendaStore store, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.TaskActionThunk(viewModel, strings, store, activity, kind);
    }

    public LocalizedStoreAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.AgendaStore store, app.rallevo.core.Activity activity, app.rallevo.ui2.LocalizedStrings strings, int kind) {
        this.twin = new app.rallevo.ui3.TaskActionThunk(viewModel, store, activity, strings, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
