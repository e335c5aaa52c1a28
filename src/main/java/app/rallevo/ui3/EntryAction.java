package app.rallevo.ui3;

/**
 * R8 lambda group (opening a log entry) under the name its callers use: the same group as LogEntryActionRunnable, so
 * each kind runs as LogEntryActionRunnable's kind with the same captures.
 */
public final class EntryAction implements q2.a_2 {
    public final app.rallevo.ui3.LogEntryActionRunnable twin;

    public EntryAction(Object viewModel, app.rallevo.core.Activity activity, app.rallevo.core.LogEntry entry, int kind) {
        this.twin = new app.rallevo.ui3.LogEntryActionRunnable((app.rallevo.ui3.HomeViewModel) viewModel, activity, entry, kind);
    }

    @Override
    public final Object a() {
        return this.twin.invoke();
    }
}
