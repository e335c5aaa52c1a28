/*
 * Replays ActivityEditorScreen.logSheet for a LogRecord with a supplied composer, setting the
 * lowest bit of the stored changed value before D.e_2.b0.
 */
package app.rallevo.ui3;

public final class SimpleComposeLambda implements q2.Function2 {
    public final int kind;
    public final LogRecord owner;
    public final int $$changed;

    /**
     * The changed value comes second and the kind third.
     */
    public SimpleComposeLambda(LogRecord logRecord, int i, int i3) {
        this.kind = i3;
        this.owner = logRecord;
        this.$$changed = i;
    }

    @Override // q2.Function2
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        // Both kinds make the identical call.
        switch (this.kind) {
            case 0:
                app.rallevo.ui2.ActivityEditorScreen.logSheet(this.owner, composer, D.e_2.b0(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                app.rallevo.ui2.ActivityEditorScreen.logSheet(this.owner, composer, D.e_2.b0(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
