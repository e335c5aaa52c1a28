/*
 * Holds four per-day counts as an immutable value with field-wise equality: occupied minutes,
 * estimated minutes, unknown tasks and conflicts.
 */
package app.rallevo.ui2;

import inthash.IntHasher;

public final class DayWorkload {
    public final int occupiedMinutes;
    public final int estimatedMinutes;
    public final int unknownTasks;
    public final int conflicts;

    public DayWorkload(int occupiedMinutes, int estimatedMinutes, int unknownTasks, int conflicts) {
        this.occupiedMinutes = occupiedMinutes;
        this.estimatedMinutes = estimatedMinutes;
        this.unknownTasks = unknownTasks;
        this.conflicts = conflicts;
    }

    /**
     * equals and hashCode both use all four fields, so equal workloads hash alike. A field added
     * to one of them must be added to the other too.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayWorkload)) {
            return false;
        }
        DayWorkload that = (DayWorkload) other;
        if (this.occupiedMinutes != that.occupiedMinutes) {
            return false;
        }
        if (this.estimatedMinutes != that.estimatedMinutes) {
            return false;
        }
        if (this.unknownTasks != that.unknownTasks) {
            return false;
        }
        return this.conflicts == that.conflicts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds occupiedMinutes, estimatedMinutes and unknownTasks in that order through
        // IntHasher.combine with multiplier 31, then adds the hash of conflicts last.
        return Integer.hashCode(this.conflicts) + IntHasher.combine(this.unknownTasks, IntHasher.combine(this.estimatedMinutes, Integer.hashCode(this.occupiedMinutes) * 31, 31), 31);
    }

    public String toString() {
        return "DayWorkload(occupiedMinutes=" + this.occupiedMinutes + ", estimatedMinutes=" + this.estimatedMinutes + ", unknownTasks=" + this.unknownTasks + ", conflicts=" + this.conflicts + ")";
    }
}
