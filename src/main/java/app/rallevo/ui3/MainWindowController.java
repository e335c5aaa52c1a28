package app.rallevo.ui3;

/**
 * R8 lambda group (deferred actions (kind 17 picks an icon)) under the name its callers use: the same group as ActionTask, so
 * each kind runs as ActionTask's kind with the same captures.
 */
public final class MainWindowController implements kotlin.jvm.functions.Function0 {
    public final app.rallevo.ui3.ActionTask twin;

    public MainWindowController(Object target, Object first, Object second, int kind) {
        this.twin = new app.rallevo.ui3.ActionTask(target, first, second, kind);
    }

    @Override
    public final Object invoke() {
        return this.twin.invoke();
    }
}
