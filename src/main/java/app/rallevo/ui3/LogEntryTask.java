package app.rallevo.ui3;

/**
 * R8 lambda group (log entry actions (kind 2 deletes the entry)) under the name its callers use: the same group as LogEntryAction, so
 * each kind runs as LogEntryAction's kind with the same captures.
 */
public final class LogEntryTask implements q2.Function0 {
    public final app.rallevo.ui3.LogEntryAction twin;

    public LogEntryTask(Object viewModel, app.rallevo.core.LogEntry entry, int kind) {
        this.twin = new app.rallevo.ui3.LogEntryAction((app.rallevo.ui3.HomeViewModel) viewModel, entry, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
