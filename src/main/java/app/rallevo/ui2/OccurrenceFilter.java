package app.rallevo.ui2;

import app.rallevo.core.Activity;
import java.time.LocalDate;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group over one activity's dates: kind 2 keeps the days on which the activity is
 * scheduled and not skipped (the days that count towards a projected finish); kind 3 steps from
 * one occurrence to the next one after it.
 */
public final class OccurrenceFilter implements Function1 {
    public final int kind;
    public final Activity activity;

    public OccurrenceFilter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalDate date = (LocalDate) obj;
        switch (this.kind) {
            case 2:
                return Boolean.valueOf(ActivityPlanKt.isScheduledOn(this.activity, date) && ActivityPlanKt.skipOn(this.activity, date) == null);
            case 3:
                return ActivityPlanKt.nextOccurrence(this.activity, date.plusDays(1L));
            default:
                throw new UnsupportedOperationException("OccurrenceFilter kind " + this.kind);
        }
    }
}
