package app.rallevo.ui3;

/**
 * R8 lambda group (skip one occurrence and delete) under the name its callers use: the same group as SyncActionRunner, so
 * each kind runs as SyncActionRunner's kind with the same captures.
 */
public final class DayContextAction implements q2.Function0 {
    public final app.rallevo.ui3.SyncActionRunner twin;

    public DayContextAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.ui2.DayContext dayContext, app.rallevo.core.Activity activity, app.rallevo.ui2.LocalizedStrings strings, app.rallevo.core.AgendaStore store) {
        this.twin = new app.rallevo.ui3.SyncActionRunner(viewModel, dayContext, activity, strings, store);
    }

    public DayContextAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.ui2.LocalizedStrings strings, app.rallevo.ui2.DayContext dayContext, app.rallevo.core.Activity activity, app.rallevo.core.AgendaStore store, int kind) {
        this.twin = new app.rallevo.ui3.SyncActionRunner(viewModel, strings, dayContext, activity, store, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
