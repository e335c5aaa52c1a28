/*
 * Immutable summary counts for a set of tasks: completed, cancelled, on time, timed, unknown time
 * and overdue, plus an optional average delay in days. It also has two alias fields, and equals,
 * hashCode and toString use only the seven values the constructor takes.
 */
package app.rallevo.ui2;

import app.rallevo.ui2.numeric.IntHasher;

import r2.i_2;

public final class TaskResults {
    public final int completed;
    public final int cancelled;
    public final int onTime;
    public final int timed;
    public final int unknownTime;
    public final Double averageDelayDays;
    /** The tasks whose on-time state is known and the average delay, under the names the insights read. */
    public final int withDeadline;
    public final Double averageDelay;
    public final int overdue;

    public TaskResults(int completed, int cancelled, int onTime, int timed, int unknownTime, Double averageDelayDays, int overdue) {
        this.completed = completed;
        this.cancelled = cancelled;
        this.onTime = onTime;
        this.timed = timed;
        // Assigned right after timed, so the two can never differ.
        this.withDeadline = this.timed;
        this.unknownTime = unknownTime;
        this.averageDelayDays = averageDelayDays;
        // Likewise copied from averageDelayDays, so it is null whenever that field is null.
        this.averageDelay = this.averageDelayDays;
        this.overdue = overdue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskResults)) {
            return false;
        }
        TaskResults taskResults = (TaskResults) obj;
        // The counts compare as ints, while the average delay, a boxed Double, goes through the
        // separate check.
        return this.completed == taskResults.completed && this.cancelled == taskResults.cancelled && this.onTime == taskResults.onTime && this.timed == taskResults.timed && this.unknownTime == taskResults.unknownTime && i_2.a(this.averageDelayDays, taskResults.averageDelayDays) && this.overdue == taskResults.overdue;
    }

    @Override
    public final int hashCode() {
        // Folds the counts in constructor order with 31 at each step; then a null average delay
        // adds 0, and overdue is added last.
        int countsHash = IntHasher.hash(this.unknownTime, IntHasher.hash(this.timed, IntHasher.hash(this.onTime, IntHasher.hash(this.cancelled, Integer.hashCode(this.completed) * 31, 31), 31), 31), 31);
        Double averageDelay = this.averageDelayDays;
        return Integer.hashCode(this.overdue) + ((countsHash + (averageDelay == null ? 0 : averageDelay.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "TaskResults(completed=" + this.completed + ", cancelled=" + this.cancelled + ", onTime=" + this.onTime + ", timed=" + this.timed + ", unknownTime=" + this.unknownTime + ", averageDelayDays=" + this.averageDelayDays + ", overdue=" + this.overdue + ")";
    }
}
