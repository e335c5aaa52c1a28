package app.rallevo.ui3;

/**
 * R8 lambda group (rescheduling one occurrence) under the name its callers use: the same group as RescheduleActivityAction, so
 * each kind runs as RescheduleActivityAction's kind with the same captures.
 */
public final class RescheduleTask implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.RescheduleActivityAction twin;

    public RescheduleTask(Object viewModel, app.rallevo.core.Activity activity, Object reschedule, java.time.LocalDate date, java.time.LocalTime time, Integer amount, int kind) {
        this.twin = new app.rallevo.ui3.RescheduleActivityAction((app.rallevo.ui3.HomeViewModel) viewModel, activity, (app.rallevo.ui3.Reschedule) reschedule, date, time, amount, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
