/*
 * Pairs a count of data pairs with a correlation coefficient that may be null, and compares and
 * hashes on both fields.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorCorrelation {
    public final int pairs;
    public final Double coefficient;

    public MonitorCorrelation(int pairs, Double coefficient) {
        this.pairs = pairs;
        this.coefficient = coefficient;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonitorCorrelation)) {
            return false;
        }
        MonitorCorrelation that = (MonitorCorrelation) other;
        if (this.pairs != that.pairs) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two results with the same pairs and null
        // coefficients are equal.
        return Intrinsics.areEqual(this.coefficient, that.coefficient);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null coefficient adds 0, so the hash is then pairs*31; 4 pairs with no coefficient
        // hash to 124.
        int i = Integer.hashCode(this.pairs) * 31;
        Double d = this.coefficient;
        return i + (d == null ? 0 : d.hashCode());
    }

    public String toString() {
        return "MonitorCorrelation(pairs=" + this.pairs + ", coefficient=" + this.coefficient + ")";
    }
}
