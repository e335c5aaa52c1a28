package app.rallevo.ui2;

/**
 * R8 lambda group (backup JSON settings and the keys that must be unique) under the name its callers use: the same group as KeySelector, so
 * each kind runs as KeySelector's kind with the same captures.
 */
public final class ValidatorFunctions implements q2.Function1 {
    public final app.rallevo.ui2.KeySelector twin;

    public ValidatorFunctions(int kind) {
        this.twin = new app.rallevo.ui2.KeySelector(kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.twin.invoke(value);
    }
}
