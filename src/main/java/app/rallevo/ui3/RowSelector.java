package app.rallevo.ui3;

/**
 * R8 lambda group (sort keys read from an activity's report row) under the name its callers use: the same group as RecurrenceParser, so
 * each kind runs as RecurrenceParser's kind with the same captures.
 */
public final class RowSelector implements q2.c_2 {
    public final app.rallevo.ui3.RecurrenceParser twin;

    public RowSelector(java.util.LinkedHashMap rowsById, int kind) {
        this.twin = new app.rallevo.ui3.RecurrenceParser(rowsById, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
