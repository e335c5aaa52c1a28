package app.rallevo.ui3;

/**
 * R8 lambda group (list keys of goal and make-up periods) under the name its callers use: the same group as ValueConverter, so
 * each kind runs as ValueConverter's kind with the same captures.
 */
public final class GoalSelectors implements q2.Function1 {
    public final app.rallevo.ui3.ValueConverter twin;

    public GoalSelectors(int kind) {
        this.twin = new app.rallevo.ui3.ValueConverter(kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.twin.invoke(value);
    }
}
