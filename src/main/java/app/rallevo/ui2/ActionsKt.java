package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The action sheet's rows under the name the task actions call them by. */
public final class ActionsKt {
    private ActionsKt() {
    }

    public static void ActionRow(String icon, String label, Function0 onClick, Enum<?> tone, Composer composer, int changed,
            int defaults) {
        ControlViews.MenuRow(icon, label, onClick, tone, composer, changed, defaults);
    }

    /** Whether the goal stands cancelled on day, counting the changes made by at (Long.MAX_VALUE: now). */
    public static boolean isGoalClosed(app.rallevo.core.Activity activity, java.time.LocalDate day, long at) {
        return ActivityRules.isBlocked(activity, day, at);
    }
}
