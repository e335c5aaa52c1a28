package app.rallevo.ui2;

import app.rallevo.core.Activity;

/** A plan item of one day: an appointment, task, timed, period, goal, make-up or monitor item. */
public interface PlanItem extends ReportItem {
    default Activity activity() {
        return getActivity();
    }

    default ItemState state() {
        return getStatus();
    }
}
