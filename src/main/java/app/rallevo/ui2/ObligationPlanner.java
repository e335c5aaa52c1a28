package app.rallevo.ui2;

import app.rallevo.core.Activity;

/** The makeup plan of an activity as the log sheet asks for it (ActivityPlanKt.buildSummary). */
public final class ObligationPlanner {
    private ObligationPlanner() {
    }

    public static MakeupItem buildMakeupPlan(DayContext context, Activity activity, boolean includeAll) {
        return ActivityPlanKt.buildSummary(context, activity, includeAll);
    }
}
