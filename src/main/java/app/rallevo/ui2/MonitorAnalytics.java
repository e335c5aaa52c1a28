/*
 * Bundles a monitor's series, periods, days and abstinence stats as one value with field-wise
 * equality. rows is the same list object as series, not a copy, so changes made through one show
 * through the other. equals and hashCode use only the four constructor fields.
 */
package app.rallevo.ui2;

import listhash.HashCombiner;

import java.util.ArrayList;
import java.util.List;

public final class MonitorAnalytics {
    public final ArrayList series;
    /** The series, under the name the comparison reads. */
    public final ArrayList rows;
    public final List periods;
    public final List days;
    public final AbstinenceStats abstinence;

    public MonitorAnalytics(ArrayList series, List periods, List days, AbstinenceStats abstinence) {
        this.series = series;
        this.rows = this.series;
        this.periods = periods;
        this.days = days;
        this.abstinence = abstinence;
    }

    /**
     * All four fields are dereferenced without null checks, so equals and hashCode need each of
     * them to be non-null.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonitorAnalytics)) {
            return false;
        }
        MonitorAnalytics that = (MonitorAnalytics) other;
        if (!this.series.equals(that.series)) {
            return false;
        }
        if (!this.periods.equals(that.periods)) {
            return false;
        }
        if (!this.days.equals(that.days)) {
            return false;
        }
        return this.abstinence.equals(that.abstinence);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Nests series, then periods, then days through HashCombiner.combine with multiplier 31,
        // and adds the hash of abstinence last.
        return this.abstinence.hashCode() + HashCombiner.combine(this.days, HashCombiner.combine(this.periods, this.series.hashCode() * 31, 31), 31);
    }

    public String toString() {
        return "MonitorAnalytics(series=" + this.series + ", periods=" + this.periods + ", days=" + this.days + ", abstinence=" + this.abstinence + ")";
    }
}
