package app.rallevo.ui2;

/**
 * R8 lambda group (sort keys of log entries) under the name its callers use: the same group as ProjectionFunction, so
 * each kind runs as ProjectionFunction's kind with the same captures.
 */
public final class EntrySortKey implements q2.c_2 {
    public final app.rallevo.ui2.ProjectionFunction twin;

    public EntrySortKey(int kind) {
        this.twin = new app.rallevo.ui2.ProjectionFunction(kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
