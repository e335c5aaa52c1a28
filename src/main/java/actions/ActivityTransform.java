package actions;

import app.rallevo.core.Activity;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group (Activity to Activity transforms) under the name its caller uses. Kind 15 keeps
 * an imported activity as changed here: it drops the stamp of the calendar event it was written
 * from, so later syncs treat it as the user's own and no longer overwrite it.
 */
public final class ActivityTransform implements Function1 {
    public final int kind;

    public ActivityTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null,
                null, null, null, null, null, null, null, null, null, false, null, 33554431 & ~4194304);
    }
}
