/*
 * Immutable value tying a plan item to the status bucket it falls in and to an optional obligation
 * state. status is a second name for bucket, so equals, hashCode and toString use only item,
 * bucket and madeUp.
 */
package app.rallevo.ui2;

import r2.Intrinsics;

public final class DayEntry {

    public final PlanItem item;

    public final RowStatus bucket;
    /** The bucket, under the name the schedule list reads. */
    public final RowStatus status;

    public final ObligationState madeUp;

    public DayEntry(PlanItem item, RowStatus bucket, ObligationState madeUp) {
        this.item = item;
        this.bucket = bucket;
        // status is copied from bucket here and never reassigned, so the two always match and
        // status needs no place in equality.
        this.status = this.bucket;
        this.madeUp = madeUp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayEntry)) {
            return false;
        }
        DayEntry dayEntry = (DayEntry) obj;
        return Intrinsics.areEqual(this.item, dayEntry.item) && this.bucket == dayEntry.bucket && Intrinsics.areEqual(this.madeUp, dayEntry.madeUp);
    }

    @Override
    public final int hashCode() {
        // item and bucket are dereferenced without a null check, so hashing a row with either one
        // null throws.
        int baseHash = (this.bucket.hashCode() + (this.item.hashCode() * 31)) * 31;
        ObligationState obligationState = this.madeUp;
        // madeUp may be null, and then it adds 0 to the hash.
        return baseHash + (obligationState == null ? 0 : obligationState.hashCode());
    }

    @Override
    public final String toString() {
        return "DayEntry(item=" + this.item + ", bucket=" + this.bucket + ", madeUp=" + this.madeUp + ")";
    }
}
