/*
 * Immutable value pairing the completion totals with pending and upcoming counts; totals must be
 * non-null, and equals, hashCode and toString all cover the three fields.
 */
package app.rallevo.ui2;

import intutil.IntHasher;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarSummary {
    public final int pending;
    public final CompletionTotals totals;
    public final int upcoming;

    public CalendarSummary(CompletionTotals totals, int pending, int upcoming) {
        Intrinsics.checkNotNullParameter(totals, "totals");
        this.totals = totals;
        this.pending = pending;
        this.upcoming = upcoming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarSummary)) {
            return false;
        }
        CalendarSummary calendarSummary = (CalendarSummary) obj;
        return Intrinsics.areEqual(this.totals, calendarSummary.totals) && this.pending == calendarSummary.pending && this.upcoming == calendarSummary.upcoming;
    }

    /**
     * Folds totals and then pending with multiplier 31 and adds the hash of upcoming, matching the
     * fields equals compares.
     */
    public final int hashCode() {
        return Integer.hashCode(this.upcoming) + IntHasher.mix(this.pending, this.totals.hashCode() * 31, 31);
    }

    public final String toString() {
        return "CalendarSummary(totals=" + this.totals + ", pending=" + this.pending + ", upcoming=" + this.upcoming + ")";
    }
}
