package app.rallevo.ui2;

/** The day panel's amounts under the names the panel renderer reads them by. */
public final class Agenda {
    private Agenda() {
    }

    /** What the activities an activity's goals link to have logged, by linked activity id. */
    public static final class MeasureTotals {
        public final java.util.Map<String, Double> totals;

        public MeasureTotals(java.util.Map<String, Double> totals) {
            this.totals = totals;
        }
    }

    /**
     * The amounts logged from the activity's start through today by each activity that one of its
     * configs links as a contributing goal.
     */
    public static MeasureTotals measureTotals(DayContext context, app.rallevo.core.Activity activity,
            java.util.List<app.rallevo.core.Config> configs, java.time.LocalDate today) {
        java.util.Set<String> linked = new java.util.HashSet<>();
        for (app.rallevo.core.Config config : configs) {
            if (config.goalSpec == null || config.goalSpec.plan == null) {
                continue;
            }
            for (app.rallevo.core.GoalLink link : config.goalSpec.plan.links) {
                if (link.contributes) {
                    linked.add(link.activityId);
                }
            }
        }
        java.util.Map<String, Double> totals = new java.util.LinkedHashMap<>();
        for (Object item : context.data.logs) {
            app.rallevo.core.LogEntry entry = (app.rallevo.core.LogEntry) item;
            if (!linked.contains(entry.accountId) || entry.date == null || entry.date.isAfter(today)
                    || (activity.startDate != null && entry.date.isBefore(activity.startDate))) {
                continue;
            }
            totals.merge(entry.accountId, entry.amount, Double::sum);
        }
        return new MeasureTotals(totals);
    }

    /** What is left of the period: required less done, never below zero. */
    public static double remainingOf(PeriodItem item) {
        return ActivityRules.remainingOf(item);
    }

    /** What was done beyond the period's requirement; never below zero. */
    public static double surplusOf(PeriodItem item) {
        return Math.max(0.0d, item.done - item.required);
    }

    /** The day sheet's heading: the day's date and how much of its plan is done. */
    public static void DaySummaryHeader(DayView view, androidx.compose.runtime.Composer composer, int changed) {
        AgendaViews.DaySummaryHeader(view, composer, changed);
    }

    /** A row of the day's plan; with showDescription, the row's description under its title. */
    public static void AgendaItemRow(DayView day, DayRow item, androidx.compose.ui.Modifier modifier, boolean showDescription,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AgendaViews.AgendaItemRow(day, item, modifier, showDescription, composer, 0);
    }
}
