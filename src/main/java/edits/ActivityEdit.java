package edits;

import app.rallevo.actions.ActionDispatcher;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group (edits of the app data) under the name its callers use: the same group as
 * ActionDispatcher, so each kind runs as ActionDispatcher's kind with the same captures (kind 6
 * removes the activities whose ids first lists, and every reference to them).
 */
public final class ActivityEdit implements Function1 {
    public final ActionDispatcher twin;

    public ActivityEdit(Object first, int kind, Object second) {
        this.twin = new ActionDispatcher(first, kind, second);
    }

    @Override
    public final Object invoke(Object arg) {
        return this.twin.invoke(arg);
    }
}
