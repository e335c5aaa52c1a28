package app.rallevo.ui2;

import androidx.glance.GlanceModifier;

import app.rallevo.core.Activity;

import java.time.LocalDate;

/** R8's merged holder of widget sizes and goal state, handing on to the facades that hold them under their own names. */
public final class i1_2 {
    private i1_2() {
    }

    /** A widget box's width in dp (ActivityRules.size). */
    public static GlanceModifier E0(float size) {
        return ActivityRules.size(size);
    }

    /** Whether the goal was cancelled for day as it stood at the moment at (epoch millis). */
    public static boolean j0(Activity activity, LocalDate day, long at) {
        return GoalRulesKt.goalBlocked(activity, day, at);
    }

    /** A widget column with its vertical and horizontal alignment as Glance's ints. */
    public static void l(GlanceModifier modifier, int vertical, int horizontal, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed) {
        ActivityScreensKt.ColumnLayout(modifier, vertical, horizontal, content, composer, changed);
    }
}
