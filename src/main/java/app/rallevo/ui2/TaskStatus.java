package app.rallevo.ui2;

/**
 * Where a task stands: not started, in progress, completed or cancelled (the order of the task
 * panel's labels).
 */
public enum TaskStatus {
    PENDING, STARTED, DONE, CANCELLED
}
