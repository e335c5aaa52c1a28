package app.rallevo.ui3;

/**
 * R8 lambda group (confirmed day actions (kind 3 excludes the day, kind 5 discards the timer session)) under the name its callers use: the same group as CalendarActionHandler, so
 * each kind runs as CalendarActionHandler's kind with the same captures.
 */
public final class DialogConfirmAction implements q2.a_2 {
    public final app.rallevo.ui3.CalendarActionHandler twin;

    public DialogConfirmAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.Activity activity, androidx.compose.runtime.MutableState state, int kind) {
        this.twin = new app.rallevo.ui3.CalendarActionHandler(viewModel, activity, state, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
