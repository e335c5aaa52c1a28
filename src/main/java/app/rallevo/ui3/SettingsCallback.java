package app.rallevo.ui3;

/**
 * R8 lambda group (deferred actions (kind 26 sets the first day of the week)) under the name its callers use: the same group as ActionTask, so
 * each kind runs as ActionTask's kind with the same captures.
 */
public final class SettingsCallback implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ActionTask twin;

    public SettingsCallback(Object target, Object first, Object second, int kind) {
        this.twin = new app.rallevo.ui3.ActionTask(target, first, second, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
