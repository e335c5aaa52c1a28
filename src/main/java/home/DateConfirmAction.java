package home;

/**
 * R8 lambda group (actions on one activity and date (kind 0 moves a task's planned date after its confirm)) under the name its callers use: the same group as ActivityDateActions, so
 * each kind runs as ActivityDateActions's kind with the same captures.
 */
public final class DateConfirmAction implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ActivityDateActions twin;

    public DateConfirmAction(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.Activity activity, java.time.LocalDate date, int kind) {
        this.twin = new app.rallevo.ui3.ActivityDateActions(viewModel, activity, date, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
