package app.rallevo.ui2;

/** A plan item of one day: an appointment, task, timed, period, goal, make-up or monitor item. */
public interface PlanItem extends ReportItem {
}
