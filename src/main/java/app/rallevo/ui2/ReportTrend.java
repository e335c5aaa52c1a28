/*
 * Holds a date window with its commitments, plus a summary computed once from that list when the
 * trend is constructed.
 */
package app.rallevo.ui2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTrend {
    public final CompletionTotals index;
    public final List commitments;
    public final DateWindow window;

    public ReportTrend(DateWindow dateWindow, List list) {
        this.window = dateWindow;
        this.commitments = list;
        // index is derived here only and left out of equals, hashCode and toString, so two trends
        // with equal window and commitments compare equal, and the summary is never recomputed
        // afterwards.
        this.index = PlannerKt.summarizeEntries(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportTrend)) {
            return false;
        }
        ReportTrend reportTrend = (ReportTrend) obj;
        return Intrinsics.areEqual(this.window, reportTrend.window) && Intrinsics.areEqual(this.commitments, reportTrend.commitments);
    }

    @Override
    public final int hashCode() {
        // Combines the window hash times 31 with the commitments hash, matching the two fields
        // equals compares.
        return this.commitments.hashCode() + (this.window.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ReportTrend(window=" + this.window + ", commitments=" + this.commitments + ")";
    }
}
