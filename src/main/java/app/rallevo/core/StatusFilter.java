package app.rallevo.core;

/** Status an activity query keeps. Serialized by name as "app.rallevo.core.StatusFilter". */
public enum StatusFilter {
    // In the order the status filter reads them (actions.ActionDispatcher case 15): all, red, orange, open, done,
    // paused, tasks today, future tasks, undated tasks, cancelled.
    ANY, RED, ORANGE, OPEN, DONE, PAUSED, TASKS_TODAY, FUTURE_TASKS, UNDATED_TASKS, CANCELLED
}
