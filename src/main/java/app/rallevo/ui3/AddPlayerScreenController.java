package app.rallevo.ui3;

/**
 * R8 lambda group (goal link switches) under the name its callers use: the same group as ActivityFlagUpdater, so
 * each kind runs as ActivityFlagUpdater's kind with the same captures.
 */
public final class AddPlayerScreenController implements kotlin.jvm.functions.Function1 {
    public final app.rallevo.ui3.ActivityFlagUpdater twin;

    public AddPlayerScreenController(app.rallevo.ui3.ActivityForm form, app.rallevo.core.Activity activity, int kind) {
        this.twin = new app.rallevo.ui3.ActivityFlagUpdater(form, activity, kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.twin.invoke(value);
    }
}
