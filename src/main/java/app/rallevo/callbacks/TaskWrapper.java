package app.rallevo.callbacks;

/**
 * R8 lambda group (wrapped actions (kind 5 answers the wrapped action's Boolean)) under the name its callers use: the same group as SwitchCallable, so
 * each kind runs as SwitchCallable's kind with the same captures.
 */
public final class TaskWrapper implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.serial.SwitchCallable twin;

    public TaskWrapper(int kind, Object source) {
        this.twin = new app.rallevo.serial.SwitchCallable(kind, source);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
