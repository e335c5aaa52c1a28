/*
 * Immutable tally of five task counts for a project (total, completed, cancelled, archivedOpen and
 * overdue), compared and hashed on all five.
 */
package app.rallevo.ui2;

import hashing.IntHasher;

public final class ProjectTasks {
    public final int total;
    public final int completed;
    public final int cancelled;
    public final int archivedOpen;
    public final int overdue;

    public ProjectTasks(int total, int completed, int cancelled, int archivedOpen, int overdue) {
        this.total = total;
        this.completed = completed;
        this.cancelled = cancelled;
        this.archivedOpen = archivedOpen;
        this.overdue = overdue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectTasks)) {
            return false;
        }
        ProjectTasks projectTasks = (ProjectTasks) obj;
        // Two tallies are equal only when every one of the five counts matches.
        if (this.total != projectTasks.total) {
            return false;
        }
        if (completed != projectTasks.completed) {
            return false;
        }
        if (cancelled != projectTasks.cancelled) {
            return false;
        }
        if (archivedOpen != projectTasks.archivedOpen) {
            return false;
        }
        return overdue == projectTasks.overdue;
    }

    @Override
    public final int hashCode() {
        // Each count is folded into the running hash with multiplier 31 in field order, and
        // overdue's hash is added last without a further multiply.
        int result = Integer.hashCode(total) * 31;
        int withCompleted = IntHasher.combine(this.completed, result, 31);
        int withCancelled = IntHasher.combine(cancelled, withCompleted, 31);
        int withArchived = IntHasher.combine(archivedOpen, withCancelled, 31);
        return Integer.hashCode(overdue) + withArchived;
    }

    @Override
    public final String toString() {
        return "ProjectTasks(total=" + total + ", completed=" + completed + ", cancelled=" + cancelled + ", archivedOpen=" + archivedOpen
                + ", overdue=" + overdue + ")";
    }
}
