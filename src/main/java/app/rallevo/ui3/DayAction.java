package app.rallevo.ui3;

/**
 * R8 lambda group (sheet buttons (confirm, single appointment, whole series)) under the name its callers use: the same group as StateActionRunnable, so
 * each kind runs as StateActionRunnable's kind with the same captures.
 */
public final class DayAction implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.StateActionRunnable twin;

    public DayAction(int kind, app.rallevo.ui3.EmptyMarker item, Object viewModel) {
        this.twin = new app.rallevo.ui3.StateActionRunnable(kind, item, (app.rallevo.ui3.HomeViewModel) viewModel);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
