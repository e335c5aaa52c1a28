/*
 * Renders one schedule section for the activity with the captured id. The activity is looked up
 * again in ScreenLocals.currentSchedule each time this composes, so a changed schedule is picked
 * up.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;

public final class ActivityLinkComposable implements q2.e_2 {
    public final String activityId;
    public final int section;

    public ActivityLinkComposable(String activityId, int section) {
        this.activityId = activityId;
        this.section = section;
    }

    @Override
    public final Object h(Object o, Object o1) {
        D.q_2 composer = (D.q_2) o;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            Activity activity = ScreenLocals.currentSchedule(composer).find(activityId);
            // If the id is not in the current schedule, nothing is drawn for this section and the
            // call still returns Unit.
            if (activity != null) {
                ActivityScreensKt.renderScheduleSection(activity, section, composer, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
