package app.rallevo.ui3;

/**
 * R8 lambda group (bulk edit results (kind 1 after the selected entries are deleted)) under the name its callers use: the same group as DateShiftCallback, so
 * each kind runs as DateShiftCallback's kind with the same captures.
 */
public final class SelectionCallbacks implements q2.c_2 {
    public final app.rallevo.ui3.DateShiftCallback twin;

    public SelectionCallbacks(app.rallevo.ui3.HomeViewModel viewModel, Object strings, androidx.compose.runtime.MutableState selection, androidx.compose.runtime.MutableState selectionMode, int kind) {
        this.twin = new app.rallevo.ui3.DateShiftCallback(viewModel, (app.rallevo.ui2.LocalizedStrings) strings, selection, selectionMode, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
