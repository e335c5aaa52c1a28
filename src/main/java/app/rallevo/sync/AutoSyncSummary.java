/*
 * Pairs the summed SyncResult counts of an automatic refresh with the number of sources that could
 * not be refreshed, and renders them as one status line.
 */
package app.rallevo.sync;

import app.rallevo.core.Lang;
import app.rallevo.ui2.SyncResult;

public final class AutoSyncSummary {
    public final SyncResult total;
    public final int failures;

    public AutoSyncSummary(SyncResult total, int failures) {
        this.total = total;
        this.failures = failures;
    }

    /**
     * Lang.AR picks the Arabic sentence and every other language gets English, with the same five
     * numbers in the same order. For example, 3 added, 1 updated, 0 conflicts, 2 skipped and
     * failures 1 give "Last automatic refresh: 3 added, 1 updated, 0 conflicts, 2 skipped, 1
     * unavailable sources".
     */
    public final String format(Lang lang) {
        return lang == Lang.AR ? "آخر تحديث تلقائي: جديد " + this.total.added + "، تحديث " + this.total.updated + "، تعارض " + this.total.conflict + "، تخطٍ " + this.total.skipped + "، مصادر تعذر تحديثها " + this.failures : "Last automatic refresh: " + this.total.added + " added, " + this.total.updated + " updated, " + this.total.conflict + " conflicts, " + this.total.skipped + " skipped, " + this.failures + " unavailable sources";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoSyncSummary)) return false;
        AutoSyncSummary that = (AutoSyncSummary) other;
        if (!r2.i_2.a(this.total, that.total)) return false;
        return this.failures == that.failures;
    }

    @Override
    public final int hashCode() {
        // Computes total.hashCode()*31 + failures, from the same two fields that equals compares.
        return Integer.hashCode(this.failures) + (this.total.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AutoSyncSummary(total=" + this.total + ", failures=" + this.failures + ")";
    }
}
