/*
 * Holds one category row of a report: its key, whether it is direct, its Report and the number of
 * activities. equals, hashCode and toString are built from those four values; activityCount only
 * mirrors the count.
 */
package app.rallevo.ui2;

import app.rallevo.util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class ReportCategory {
    public final int activities;
    /** The activity count, under the name the report builder reads. */
    public final int activityCount;
    public final boolean direct;
    public final String key;
    public final Report report;

    public ReportCategory(String str, boolean z, Report report, int i) {
        this.key = str;
        this.direct = z;
        this.report = report;
        this.activities = i;
        this.activityCount = this.activities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCategory)) {
            return false;
        }
        ReportCategory reportCategory = (ReportCategory) obj;
        if (!Intrinsics.areEqual(this.key, reportCategory.key)) {
            return false;
        }
        // Equality compares the key (null-tolerant), the direct flag, the report and the count;
        // activityCount always equals activities, so it is not compared.
        return this.direct == reportCategory.direct && this.report.equals(reportCategory.report) && this.activities == reportCategory.activities;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        // Combines the key's hash (0 for a null key), the direct flag and the report's rows
        // through HashCombiner, then adds the count's hash.
        return Integer.hashCode(this.activities) + HashCombiner.combineInt(this.report.rows, HashCombiner.combineBoolean((str == null ? 0 : str.hashCode()) * 31, 31, this.direct), 31);
    }

    @Override
    public final String toString() {
        // Prints the key under the label "id".
        return "ReportCategory(id=" + this.key + ", direct=" + this.direct + ", report=" + this.report + ", activities=" + this.activities + ")";
    }
}
