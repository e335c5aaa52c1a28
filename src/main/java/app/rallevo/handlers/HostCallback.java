package app.rallevo.handlers;

/**
 * R8 lambda group (results that close a sheet item) under the name its callers use: the same group as ActionDispatcher, so
 * each kind runs as ActionDispatcher's kind with the same captures.
 */
public final class HostCallback implements kotlin.jvm.functions.Function1 {
    public final app.rallevo.actions.ActionDispatcher twin;

    public HostCallback(Object first, int kind, Object second) {
        this.twin = new app.rallevo.actions.ActionDispatcher(first, kind, second);
    }

    @Override
    public final Object invoke(Object value) {
        return this.twin.invoke(value);
    }
}
