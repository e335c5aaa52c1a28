package app.rallevo.ui3;

/**
 * R8 lambda group (date and time labels) under the name its callers use: the same group as DayMapper, so
 * each kind runs as DayMapper's kind with the same captures.
 */
public final class WeekdayLabeler implements q2.c_2 {
    public final app.rallevo.ui3.DayMapper twin;

    public WeekdayLabeler(app.rallevo.ui2.LocalizedFormatter formatter, int kind) {
        this.twin = new app.rallevo.ui3.DayMapper(formatter, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
