/*
 * Holds one day's amount for a date, with value repeating amount for readers of the sample label.
 * Equality and hashing use date and amount only, so value, being copied from amount, never makes
 * two samples differ.
 */
package app.rallevo.ui2;

import java.time.LocalDate;

// One day's sample: the date and its amount.
public final class DailySample {
    public final LocalDate date;
    public final double amount;
    /** The amount, under the name the sample label reads. */
    public final double value;

    public DailySample(LocalDate date, double amount) {
        super();
        this.date = date;
        this.amount = amount;
        this.value = this.amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailySample)) return false;
        DailySample that = (DailySample) other;
        if (!r2.i_2.a(this.date, that.date)) return false;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
        // Double.hashCode in hashCode.
        return Double.compare(this.amount, that.amount) == 0;
    }

    @Override
    public int hashCode() {
        return (this.date.hashCode() * 31 + Double.hashCode(this.amount));
    }

    public String toString() {
        return "DailySample(date=" + this.date + ", amount=" + this.amount + ")";
    }
}
