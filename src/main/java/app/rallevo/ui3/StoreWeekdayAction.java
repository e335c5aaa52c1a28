package app.rallevo.ui3;

/**
 * R8 lambda group (store actions (kind 6 commits the first day of the week)) under the name its callers use: the same group as ActionRunnable, so
 * each kind runs as ActionRunnable's kind with the same captures.
 */
public final class StoreWeekdayAction implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ActionRunnable twin;

    public StoreWeekdayAction(app.rallevo.core.AgendaStore store, int kind, java.time.DayOfWeek day) {
        this.twin = new app.rallevo.ui3.ActionRunnable(store, kind, day);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
