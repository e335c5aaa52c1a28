package app.rallevo.ui;

/**
 * R8 lambda group (widget row semantics) under the name its callers use: the same group as StateTransform, so
 * each kind runs as StateTransform's kind with the same captures.
 */
public final class CardSemantics implements q2.c_2 {
    public final app.rallevo.ui.StateTransform twin;

    public CardSemantics(int kind, Object target, boolean flag) {
        this.twin = new app.rallevo.ui.StateTransform(kind, target, flag);
    }

    @Override
    public final Object i(Object value) {
        return this.twin.i(value);
    }
}
