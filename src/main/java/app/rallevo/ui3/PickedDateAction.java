package app.rallevo.ui3;

/**
 * R8 lambda group (picked-date callbacks (anchor date, selected date)) under the name its callers use: the same group as CalendarActions, so
 * each kind runs as CalendarActions's kind with the same captures.
 */
public final class PickedDateAction implements q2.c_2 {
    public final app.rallevo.ui3.CalendarActions twin;

    public PickedDateAction(app.rallevo.ui3.HomeViewModel viewModel, int kind) {
        this.twin = new app.rallevo.ui3.CalendarActions(viewModel, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
