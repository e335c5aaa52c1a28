package app.rallevo.ui2;

import java.util.List;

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

    public Report(List rows) {
        this.rows = rows;
    }

    public final CompletionTotals summary() {
        return (CompletionTotals) totals.getValue();
    }

    public final double progressRate() {
        return summary().progressRate();
    }
}
