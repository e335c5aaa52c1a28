/*
 * Static helpers over activity types, configs and targets, for use by planning code. Types are
 * mapped so that FLEXIBLE counts as FIXED. Targets are ranked by their span in days and keyed by
 * period, so a config's targets can be sorted, checked for distinct periods and the first one
 * picked. Several methods are other names that delegate to a helper here, to DayHelpers or to
 * ActivityViews, and add nothing.
 */
package app.rallevo.ui2;

import app.rallevo.core.PeriodKind;
import app.rallevo.core.ActivityType;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.PeriodicSpec;
import app.rallevo.core.PlanRate;
import app.rallevo.core.Target;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class PlanHelpers {

    /**
     * Seven types in a fixed order. FLEXIBLE is absent, and activityTypes and exampleTypes point
     * at this same list object.
     */
    public static final List schedulableTypes = e2.n_2.c2(
            new ActivityType[]{
                    ActivityType.TASK,
                    ActivityType.APPOINTMENT,
                    ActivityType.FIXED,
                    ActivityType.TIMED,
                    ActivityType.GOAL,
                    ActivityType.MAKEUP,
                    ActivityType.MONITOR
            }
    );

    /** The same list, under the names the type filter pills and the editor's examples read. */
    public static final List activityTypes = schedulableTypes;
    public static final List exampleTypes = schedulableTypes;

    /**
     * date must be non-null. Without an entry, the config for that date is returned just as
     * configOn gives it.
     */
    public static final Config configWithEntry(Activity activity,
                                               LocalDate date,
                                               LogEntry entry) {
        Intrinsics.checkNotNullParameter(date, "date");
        Config config = ActivityPlanKt.configOn(activity, date);
        // Only the measurement changes when an entry is given. The other copy arguments are passed
        // as null, together with the fixed 4094.
        if (entry != null) {
            // Use the measurement recorded in the entry
            config = Config.copy(
                    config,
                    new MeasurementSpec(entry.recordedMeasure, entry.recordedUnit),
                    null, null, null, null, null, null, null,
                    4094
            );
        }
        return config;
    }

    /**
     * Maps the period's ordinal to a span in days: 0 gives 1, 1 gives 7, 2 gives 30 and 3 gives
     * 365. Ordinal 4 uses n clamped to at least 1, so n 0 gives 1 and n 14 gives 14. Any other
     * ordinal throws.
     */
    public static final int targetDays(Target target) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        int ordinal = target.period.ordinal();
        int n;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            n = Math.max(1, target.n);
                        } else {
                            throw new C2.u_2();
                        }
                    } else {
                        n = 365;
                    }
                } else {
                    n = 30;
                }
            } else {
                n = 7;
            }
        } else {
            n = 1;
        }
        return n;
    }

    /**
     * FLEXIBLE becomes FIXED, and every other type passes through unchanged.
     */
    public static final ActivityType normalizeType(ActivityType activityType) {
        Intrinsics.checkNotNullParameter(activityType, "<this>");
        return activityType == ActivityType.FLEXIBLE ? ActivityType.FIXED : activityType;
    }

    /**
     * Returns false at the first NaN or infinite amount it finds. It checks the periodic amount,
     * the goal total, each periodic target, the single target, the plan rate, the monitor's lower,
     * upper, scaleFrom and scaleTo, and periodicValue. A null or empty target list, a null target,
     * a null plan rate and a null periodicValue all pass. periodic, goalSpec and monitor are read
     * without checks and must be non-null.
     */
    public static final boolean hasFiniteValues(Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        PeriodicSpec periodic = config.periodic;
        if (Double.isInfinite(periodic.amount) || Double.isNaN(periodic.amount) || Double.isInfinite(config.goalSpec.total) || Double.isNaN(config.goalSpec.total)) {
            return false;
        }
        List targets = periodic.targets;
        if (targets != null && !targets.isEmpty()) {
            Iterator it = targets.iterator();
            while (it.hasNext()) {
                double amount = ((Target) it.next()).amount;
                if (Double.isInfinite(amount) || Double.isNaN(amount)) {
                    return false;
                }
            }
        }
        Target target = config.target;
        if (target != null && (Double.isInfinite(target.amount) || Double.isNaN(target.amount))) {
            return false;
        }
        PlanRate planRate = config.planRate;
        if (planRate != null && (Double.isInfinite(planRate.amount) || Double.isNaN(planRate.amount))) {
            return false;
        }
        MonitorRule monitor = config.monitor;
        if (Double.isInfinite(monitor.lower) || Double.isNaN(monitor.lower) || Double.isInfinite(monitor.upper) || Double.isNaN(monitor.upper) || Double.isInfinite(monitor.scaleFrom) || Double.isNaN(monitor.scaleFrom) || Double.isInfinite(monitor.scaleTo) || Double.isNaN(monitor.scaleTo)) {
            return false;
        }
        Double d = config.periodicValue;
        return d == null || (!Double.isInfinite(d) && !Double.isNaN(d));
    }

    /**
     * True for both FIXED and FLEXIBLE, because FLEXIBLE is normalized first.
     */
    public static final boolean isFixed(ActivityType activityType) {
        Intrinsics.checkNotNullParameter(activityType, "<this>");
        return normalizeType(activityType) == ActivityType.FIXED;
    }

    /**
     * Only DAYS targets keep their count; every other period uses 1. So two non-DAYS targets of
     * the same period, one with n 2 and one with n 5, give the same key.
     */
    public static final Pair toCountPair(Target target) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        return new Pair(target.period, target.period == PeriodKind.DAYS ? target.n : 1);
    }

    /**
     * FLEXIBLE is always QUOTA, whatever the config says. Any other type is REQUIRED when the
     * periodic spec is mandatory, and PACE otherwise.
     */
    public static final ObligationKind resolveKind(ActivityType activityType, Config config) {
        Intrinsics.checkNotNullParameter(activityType, "<this>");
        Intrinsics.checkNotNullParameter(config, "cfg");
        return activityType == ActivityType.FLEXIBLE ? ObligationKind.QUOTA : (config.periodic.mandatory ? ObligationKind.REQUIRED : ObligationKind.PACE);
    }

    /**
     * Picks from the targets in the order sortedTargets gives them, which is by span in days.
     */
    public static final Target firstTarget(Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return (Target) e2.m_2.y2(sortedTargets(config));
    }

    /**
     * Sorts by targetDays through SortComparator kind 8, so any target whose period ordinal is
     * outside 0 to 4 makes the sort throw.
     */
    public static final List sortedTargets(Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return e2.m_2.R2(config.periodic.targets, new SortComparator(8));
    }

    // True when no two targets map to the same period key
    public static final boolean hasUniqueUnits(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The keys come from toCountPair, so periods count as distinct by kind, and by count only
        // for DAYS.
        Collection arrayList = new ArrayList(e2.o_2.i2(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            arrayList.add(toCountPair((Target) item));
        }
        return e2.m_2.t2(arrayList).size() == list.size();
    }

    // The names the planner and the activity form call.

    public static final Pair periodKey(Target target) {
        return toCountPair(target);
    }

    public static final List targets(Config config) {
        return sortedTargets(config);
    }

    public static final Target flexibleTarget(Config config) {
        return firstTarget(config);
    }

    public static final boolean hasDistinctPeriods(List list) {
        return hasUniqueUnits(list);
    }

    /** The recurring (fixed or flexible) types, the ones with periodic targets. */
    public static final boolean isPeriodic(ActivityType activityType) {
        return isFixed(activityType);
    }

    public static final boolean isRecurring(ActivityType activityType) {
        return isFixed(activityType);
    }

    /** The schedule's first occurrence on or after from, counted from anchor (DayHelpers.nextOccurrence). */
    public static final LocalDate nextOccurrence(app.rallevo.core.Schedule schedule, LocalDate from, LocalDate anchor) {
        return DayHelpers.nextOccurrence(schedule, from, anchor);
    }

    /** The period's calendar figures for the activities in ids (all when null); pending as given, else worked out (ActivityViews.getSummary). */
    public static final CalendarSummary summarize(DayContext ctx, LocalDate from, LocalDate to, java.util.Set ids, Integer pending) {
        return ActivityViews.getSummary(ctx, from, to, ids, pending);
    }
}
