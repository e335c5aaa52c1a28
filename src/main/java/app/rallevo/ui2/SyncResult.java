/*
 * Tallies the outcome of a sync run as five counts: added, updated, unchanged, skipped and
 * conflict. Results from separate runs combine into a new object through plus or merge. Equality
 * and hashing use the five counts only.
 */
package app.rallevo.ui2;

import inthash.IntHasher;

public final class SyncResult {
    public final int added;
    public final int updated;
    public final int unchanged;
    public final int skipped;
    public final int conflict;
    /** The same counts under the names the calendar sync reads: created is added, invalid skipped, conflicts conflict. */
    public final int created;
    public final int invalid;
    public final int conflicts;

    public SyncResult(int added, int updated, int unchanged, int skipped, int conflict) {
        this.added = added;
        this.updated = updated;
        this.unchanged = unchanged;
        this.skipped = skipped;
        this.conflict = conflict;
        this.created = added;
        this.invalid = skipped;
        this.conflicts = conflict;
    }

    /**
     * Each set mask bit zeroes one count: 1 for added, 2 for updated, 4 for unchanged, 8 for
     * skipped and 16 for conflict. Mask 5 zeroes added and unchanged.
     */
    public SyncResult(int added, int updated, int unchanged, int skipped, int conflict, int mask) {
        this((mask & 1) != 0 ? 0 : added, (mask & 2) != 0 ? 0 : updated, (mask & 4) != 0 ? 0 : unchanged, (mask & 8) != 0 ? 0 : skipped, (mask & 16) != 0 ? 0 : conflict);
    }

    /** All counts zero. */
    public SyncResult() {
        this(0, 0, 0, 0, 0);
    }

    /** The sum of this run's counts and other's, as plus gives it. */
    public final SyncResult merge(SyncResult other) {
        return plus(other);
    }

    /**
     * Sums field by field into a new result and leaves both inputs unchanged. (1,2,0,0,1) plus
     * (3,0,1,2,0) gives (4,2,1,2,1), whose created is 4. Sums wrap on int overflow, and a null
     * other throws NullPointerException.
     */
    public final SyncResult plus(SyncResult other) {
        return new SyncResult(
                this.added + other.added,
                this.updated + other.updated,
                this.unchanged + other.unchanged,
                this.skipped + other.skipped,
                this.conflict + other.conflict
        );
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncResult)) {
            return false;
        }
        SyncResult that = (SyncResult) other;
        if (this.added != that.added) {
            return false;
        }
        if (this.updated != that.updated) {
            return false;
        }
        if (this.unchanged != that.unchanged) {
            return false;
        }
        if (this.skipped != that.skipped) {
            return false;
        }
        return this.conflict == that.conflict;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The alias fields are left out of hashing, just as equals leaves them out, because they
        // repeat three of the counts.
        return Integer.hashCode(this.conflict) + IntHasher.combine(this.skipped, IntHasher.combine(this.unchanged, IntHasher.combine(this.updated, Integer.hashCode(this.added) * 31, 31), 31), 31);
    }

    public String toString() {
        return "SyncResult(added=" + this.added + ", updated=" + this.updated + ", unchanged=" + this.unchanged + ", skipped=" + this.skipped + ", conflict=" + this.conflict + ")";
    }
}
