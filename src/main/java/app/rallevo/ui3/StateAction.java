package app.rallevo.ui3;

/**
 * R8 lambda group (state setters (kind 8 records zero, kind 9 clears the entry time)) under the name its callers use: the same group as StateResetAction, so
 * each kind runs as StateResetAction's kind with the same captures.
 */
public final class StateAction implements q2.a_2 {
    public final app.rallevo.ui3.StateResetAction twin;
    public final androidx.compose.runtime.MutableState selection;

    public StateAction(androidx.compose.runtime.MutableState state, int kind) {
        this.twin = new app.rallevo.ui3.StateResetAction(state, kind);
        this.selection = null;
    }

    /**
     * Kind 5 of the log's selection pills: toggles the select mode in [mode] and, when it is
     * turned off, empties the set of selected ids in [selection].
     */
    public StateAction(androidx.compose.runtime.MutableState mode, androidx.compose.runtime.MutableState selection,
            int kind) {
        this.twin = new app.rallevo.ui3.StateResetAction(mode, 3);
        this.selection = selection;
    }

    @Override
    public final Object a() {
        Object result = this.twin.a();
        if (this.selection != null && !((Boolean) this.twin.state.getValue())) {
            this.selection.setValue(kotlin.collections.SetsKt.emptySet());
        }
        return result;
    }
}
