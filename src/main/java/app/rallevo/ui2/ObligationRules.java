package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Obligation;

/** An obligation as it stands against the current data (ActivityPlanKt.resolveObligation). */
public final class ObligationRules {
    private ObligationRules() {
    }

    public static Obligation resolve(DayContext context, Activity activity, Obligation obligation) {
        return ActivityPlanKt.resolveObligation(context, activity, obligation);
    }
}
