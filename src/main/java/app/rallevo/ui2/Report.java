package app.rallevo.ui2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A report over a window: one ReportRow per activity. Its figures are worked out once, on first
 * read, by SummaryProvider from the rows, in the order of its kinds.
 */
public final class Report {
    public final List rows;
    /** Every row's commitments. */
    public final Lazy first = LazyKt.lazy(new SummaryProvider(this, 0));
    /** The commitments still open. */
    public final Lazy openDetails = LazyKt.lazy(new SummaryProvider(this, 1));
    /** The appointments of every row, as AppointmentStats. */
    public final Lazy appointments = LazyKt.lazy(new SummaryProvider(this, 2));
    /** The timed commitments split out. */
    public final Lazy timedEntries = LazyKt.lazy(new SummaryProvider(this, 3));
    /** Every row's quantities summed per key. */
    public final Lazy quantities = LazyKt.lazy(new SummaryProvider(this, 4));
    /** The task results (done, cancelled, on time, delays, overdue). */
    public final Lazy taskResults = LazyKt.lazy(new SummaryProvider(this, 5));
    /** The rows' completion totals added up. */
    public final Lazy totals = LazyKt.lazy(new SummaryProvider(this, 6));
    /** The fixed activities' commitments grouped by period. */
    public final Lazy periods = LazyKt.lazy(new SummaryProvider(this, 7));
    /** The rows, commitments and quantities under the names the hashes, the trend and the comparison read. */
    public final List content;
    public final Lazy commitments = first;
    public final Lazy metricTotals = quantities;
    /** The rows, under the name the category stat hashes. */
    public final List value;

    public Report(List rows) {
        this.rows = rows;
        this.content = rows;
        this.value = rows;
    }

    /** The rows whose activity is filed under one of categoryIds ("" standing for unclassified). */
    public final Report filteredTo(Set categoryIds) {
        ArrayList kept = new ArrayList();
        for (Object row : rows) {
            String id = ((ReportRow) row).activity.categoryId;
            if (categoryIds.contains(id == null ? "" : id)) {
                kept.add(row);
            }
        }
        return new Report(kept);
    }

    /** How many of the rows' missed commitments were made up later. */
    public final int madeUpCount() {
        int count = 0;
        for (Object row : rows) {
            count += ((ReportRow) row).later;
        }
        return count;
    }

    /** Every row's commitments. */
    public final List items() {
        return (List) first.getValue();
    }

    public final List series() {
        return items();
    }

    /** The commitments still open. */
    public final List getUndecided() {
        return (List) openDetails.getValue();
    }

    /** One entry per activity row. */
    public final List entries() {
        return rows;
    }

    /** The totals of the decided commitments under the names the panels call. */
    public final CompletionTotals counts() {
        return summary();
    }

    public final CompletionTotals totals() {
        return summary();
    }

    public final CompletionTotals stats() {
        return summary();
    }

    public final CompletionTotals getDecided() {
        return summary();
    }

    public final double rate() {
        return summary().getCompletionRatio();
    }

    public final CompletionTotals summary() {
        return (CompletionTotals) totals.getValue();
    }

    public final double progressRate() {
        return summary().progressRate();
    }
}
