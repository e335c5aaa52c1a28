package app.rallevo.ui3;

/**
 * R8 lambda group (flag toggles that reset a second state) under the name its callers use: the same group as DateNudgeAction, so
 * each kind runs as DateNudgeAction's kind with the same captures.
 */
public final class StatePairAction implements q2.a_2 {
    public final app.rallevo.ui3.DateNudgeAction twin;

    public StatePairAction(androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState target, int kind) {
        this.twin = new app.rallevo.ui3.DateNudgeAction(state, target, kind);
    }

    @Override
    public final Object a() {
        return this.twin.a();
    }
}
