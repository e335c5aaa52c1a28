/*
 * Holds an optional lower and upper limit and measures how far a value falls outside them. A null
 * limit means there is no limit on that side.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorBounds {
    public final Double lower;
    public final Double upper;

    public MonitorBounds(Double d, Double d2) {
        this.lower = d;
        this.upper = d2;
    }

    /**
     * Mask bit 1 drops lower and bit 2 drops upper, whatever values are passed; mask 3 gives a
     * bounds object with no limits.
     */
    public MonitorBounds(Double d, Double d2, int mask) {
        this((mask & 1) != 0 ? null : d, (mask & 2) != 0 ? null : d2);
    }

    /**
     * Returns 0 inside the range. With lower 2 and upper 5, value 1 gives 1, value 7 gives 2 and
     * value 3 gives 0.
     */
    public final double deviation(double value) {
        Double d = this.lower;
        double doubleValue = d != null ? d.doubleValue() - value : 0.0d;
        Double d2 = this.upper;
        return Math.max(0.0d, Math.max(doubleValue, d2 != null ? value - d2.doubleValue() : 0.0d));
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonitorBounds)) {
            return false;
        }
        MonitorBounds that = (MonitorBounds) other;
        return Intrinsics.areEqual(this.lower, that.lower) && Intrinsics.areEqual(this.upper, that.upper);
    }

    @Override // java.lang.Object
    public int hashCode() {
        Double lower = this.lower;
        int lowerHash = (lower == null ? 0 : lower.hashCode()) * 31;
        Double d = this.upper;
        return lowerHash + (d != null ? d.hashCode() : 0);
    }

    public String toString() {
        return "MonitorBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
