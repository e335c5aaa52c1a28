package app.rallevo.actions;

/**
 * R8 lambda group (deferred actions (kind 20 saves a pause over the chosen dates)) under the name its callers use: the same group as ActionTask, so
 * each kind runs as ActionTask's kind with the same captures.
 */
public final class SavePauseAction implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.sync.ActionTask twin;

    public SavePauseAction(Object host, Object first, Object second, Object third, Object fourth, int kind) {
        this.twin = new app.rallevo.sync.ActionTask(host, first, second, third, fourth, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
