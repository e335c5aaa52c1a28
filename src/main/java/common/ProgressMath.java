/*
 * Hands the day context, the activity and the hidden flag to ActivityRules.makeupProgress
 * unchanged and returns its MakeupItem.
 */
package common;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.MakeupItem;

/** A make-up's standing today (ActivityRules.makeupProgress). */
public final class ProgressMath {
    private ProgressMath() {
    }

    /**
     * ActivityRules decides what includeHidden changes.
     */
    public static MakeupItem progressOf(DayContext context, Activity activity, boolean includeHidden) {
        return ActivityRules.makeupProgress(context, activity, includeHidden);
    }
}
