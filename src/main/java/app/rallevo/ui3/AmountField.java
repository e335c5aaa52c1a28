package app.rallevo.ui3;

/**
 * R8 lambda group (state setters) under the name its callers use: the same group as StateSetter, so
 * each kind runs as StateSetter's kind with the same captures.
 */
public final class AmountField implements q2.c_2 {
    public final app.rallevo.ui3.StateSetter twin;

    public AmountField(androidx.compose.runtime.MutableState state, int kind) {
        this.twin = new app.rallevo.ui3.StateSetter(state, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
