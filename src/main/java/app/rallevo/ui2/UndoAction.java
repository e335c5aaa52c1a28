package app.rallevo.ui2;

/**
 * R8 lambda group (undo steps (kind 0 restores, kind 1 merges)) under the name its callers use: the same group as UndoMerge, so
 * each kind runs as UndoMerge's kind with the same captures.
 */
public final class UndoAction implements q2.c_2 {
    public final app.rallevo.ui2.UndoMerge twin;

    public UndoAction(app.rallevo.ui2.UndoRecord record, int kind) {
        this.twin = new app.rallevo.ui2.UndoMerge(record, kind);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
