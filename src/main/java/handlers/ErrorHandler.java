package handlers;

import app.rallevo.core.Activity;
import app.rallevo.core.Category;
import app.rallevo.core.LogEntry;
import kotlin.Unit;

/** R8 lambda group (capture-less Function1 lambdas): kind 17 keys an activity by id; 18 keys a category by id; 19 keys a log entry by id; 16 ignores a completed action's result. */
public final class ErrorHandler implements q2.c_2 {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 17:
                return ((Activity) obj).id;
            case 18:
                return ((Category) obj).id;
            case 19:
                return ((LogEntry) obj).entryId;
            default: // 16
                // The completion callback that ignores the action's result.
                return Unit.INSTANCE;
        }
    }
}
