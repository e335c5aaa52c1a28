package app.rallevo.ui3;

/**
 * R8 lambda group (duplicating an appointment (kind 3)) under the name its callers use: the same group as ShareOrDuplicateAction, so
 * each kind runs as ShareOrDuplicateAction's kind with the same captures.
 */
public final class ToggleTask implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ShareOrDuplicateAction twin;

    public ToggleTask(app.rallevo.ui3.HomeViewModel viewModel, app.rallevo.core.Activity activity, java.time.LocalDate date, boolean flag, int kind) {
        this.twin = new app.rallevo.ui3.ShareOrDuplicateAction(viewModel, activity, date, flag, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
