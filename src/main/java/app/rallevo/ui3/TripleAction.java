package app.rallevo.ui3;

/**
 * R8 lambda group (deferred actions (kind 18 moves an obligation up)) under the name its callers use: the same group as ActionTask, so
 * each kind runs as ActionTask's kind with the same captures.
 */
public final class TripleAction implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ActionTask twin;

    public TripleAction(app.rallevo.ui3.ActivityForm form, app.rallevo.ui2.DayContext dayContext, Object obligation, int kind) {
        this.twin = new app.rallevo.ui3.ActionTask(dayContext, form, obligation, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
