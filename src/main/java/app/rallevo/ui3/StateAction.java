package app.rallevo.ui3;

/**
 * R8 lambda group (state setters (kind 8 records zero, kind 9 clears the entry time)) under the name its callers use: the same group as StateResetAction, so
 * each kind runs as StateResetAction's kind with the same captures.
 */
public final class StateAction implements q2.a_2 {
    public final app.rallevo.ui3.StateResetAction twin;

    public StateAction(androidx.compose.runtime.MutableState state, int kind) {
        this.twin = new app.rallevo.ui3.StateResetAction(state, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
