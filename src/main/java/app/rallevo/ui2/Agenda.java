package app.rallevo.ui2;

/** The day panel's amounts under the names the panel renderer reads them by. */
public final class Agenda {
    private Agenda() {
    }

    /** What is left of the period: required less done, never below zero. */
    public static double remainingOf(PeriodItem item) {
        return ActivityRules.remainingOf(item);
    }

    /** What was done beyond the period's requirement; never below zero. */
    public static double surplusOf(PeriodItem item) {
        return Math.max(0.0d, item.done - item.required);
    }
}
