package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.LogCommand;
import app.rallevo.core.Measure;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

// Settles an activity's debt with its makeup: logs `amount` on the activity
// and `limit` on the makeup for the date; if either entry is rejected it
// throws, so neither is kept.
public final class MakeupSettlement implements q2.c_2 {
    public final String activityId;
    public final String complementaryId;
    public final LocalDate date;
    public final double amount;
    public final double limit;
    public final AgendaStore clock;

     /**
      * @param activityId       the activity incurring the debt
      * @param complementaryId  the makeup activity that settles it
      * @param date             the date on which both entries are logged
      * @param amount           positive amount logged on the activity incurring the debt
      * @param limit            positive amount logged on the makeup; must not exceed its remaining debt
      */
     public MakeupSettlement(String activityId, String complementaryId, LocalDate date, double amount, double limit, AgendaStore clock) {
        this.activityId = activityId;
        this.complementaryId = complementaryId;
        this.date = date;
        this.amount = amount;
        this.limit = limit;
        this.clock = clock;
    }

    /**
     * Log both entries of the settlement on the provided snapshot and return the resulting snapshot.
     *
     * Requires that the target activity is of a fixed type without periodic evaluation on the date, that the makeup activity is of type MAKEUP and has an obligation whose sourceId is the target activity's id, that the target's measure is a count, quantity or duration, and that both activities use the same measure unit on the date. Also requires positive amounts for both entries and that the makeup amount does not exceed the makeup's remaining debt after the first entry is logged.
     *
     * @param param the initial AppData snapshot to operate on
     * @return the AppData after logging the activity entry and the makeup entry
     * @throws IllegalArgumentException if any activity is missing, any precondition fails or any log entry is rejected
     */
        @Override
        public final Object i(Object param) {
            AppData d = (AppData) param;
            r2.i_2.e(d, "d");
            // A missing id for either activity throws IllegalArgumentException with "Required
            // value was null.".
            Object value = d.getSummary().activitiesById().get(this.activityId);
            if (value == null) {
                throw new IllegalArgumentException("Required value was null.");
            } else {
                Activity activity = (Activity) value;
                Object value2 = d.getSummary().activitiesById().get(this.complementaryId);
                if (value2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    Activity c = (Activity) value2;
                    // The activity's config on the settlement date decides the fixed and periodic
                    // checks, the measure and the unit.
                    Config config = ActivityPlanKt.configOn(activity, this.date);
                    // The activity must be fixed and not periodic on the date, and c must be a
                    // MAKEUP. If not, control falls to the final throw.
                    if (PlanHelpers.isFixed(activity.type) && config.periodic.targets.isEmpty() && c.type == ActivityType.MAKEUP) {
                        // The makeup must owe something to this activity.
                        boolean owesActivity = false;
                        List obligations = c.obligations;
                        // One obligation whose sourceId is the activity id is enough, so the loop
                        // stops at the first match.
                        for (Object obligation : obligations) {
                            if (r2.i_2.a(((Obligation) obligation).sourceId, this.activityId)) {
                                owesActivity = true;
                                break;
                            }
                        }
                        MeasurementSpec measurement = config.measurement;
                        // The measure must be a count, quantity or duration. Its unit must equal
                        // the unit in the makeup's own config on the same date, and the two are
                        // compared through createMeasureUnit.
                        if (owesActivity && e2.n_2.c2(new Measure[]{Measure.COUNT, Measure.QTY, Measure.DURATION}).contains(measurement.measure) && ActivityScreensKt.createMeasureUnit(measurement.measure, measurement.unit).equals(ActivityScreensKt.createMeasureUnit(ActivityPlanKt.configOn(c, this.date).measurement.measure, ActivityPlanKt.configOn(c, this.date).measurement.unit))) {
                            // Zero, negative or NaN amounts fail this check and reach the "Failed
                            // requirement." throw below.
                            if (this.amount > 0.0d && this.limit > 0.0d) {
                                LocalDateTime now = (LocalDateTime) this.clock.now.getValue();
                                // The activity entry is applied first. The makeup's remaining debt
                                // is then measured on afterCurrent, so this entry already counts.
                                LogCommand tagLogCommand = DayHelpers.buildLogCommand(activity, this.date, this.amount, null, null, null, 0, 2040);
                                AppData afterCurrent = DayHelpers.applyCommand(d, now, tagLogCommand);
                                if (afterCurrent == null) {
                                    throw new IllegalArgumentException("Current entry rejected");
                                } else {
                                    // Each step reads the clock again, so the read model and the
                                    // two entries may carry different instants.
                                    now = (LocalDateTime) this.clock.now.getValue();
                                    DayContext baseReadModel = new DayContext(afterCurrent, now);
                                    MakeupItem headlineItem = ActivityPlanKt.buildSummary(baseReadModel, c, false);
                                    // A limit equal to the remaining debt is allowed. With 3.0
                                    // remaining, a limit of 3.0 passes and 3.5 throws.
                                    if (!(this.limit <= ActivityScreensKt.remainingAfter(headlineItem.getProgress(), headlineItem.getPriority()))) {
                                        throw new IllegalArgumentException("Settlement exceeds remaining debt");
                                    } else {
                                        LocalDateTime now2 = (LocalDateTime) this.clock.now.getValue();
                                        LogCommand serverCmd = DayHelpers.buildLogCommand(c, this.date, this.limit, null, null, null, 0, 2040);
                                        // The makeup entry builds on afterCurrent, not on d. Only
                                        // when both entries are accepted is any AppData returned.
                                        AppData nextData = DayHelpers.applyCommand(afterCurrent, now2, serverCmd);
                                        if (nextData == null) {
                                            throw new IllegalArgumentException("Makeup entry rejected");
                                        } else {
                                            return nextData;
                                        }
                                    }
                                }
                            }
                            // This uses the same message as the check at 871, so callers cannot
                            // tell which requirement failed.
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
}
