/*
 * Immutable record tying a report item to a date and a source date, with a nullable completion
 * flag and a ratio. Equality and hashing use all five fields.
 */
package app.rallevo.ui2;

import r2.Intrinsics;

import java.time.LocalDate;

public final class Commitment {
    public final LocalDate date;
    public final ReportItem item;
    /**
     * Nullable: unlike date, item and sourceDate, the constructor does not check it.
     */
    public final Boolean complete;
    public final double ratio;
    public final LocalDate sourceDate;

    public Commitment(LocalDate date, ReportItem item, Boolean complete, double ratio, LocalDate sourceDate) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(sourceDate, "sourceDate");
        this.date = date;
        this.item = item;
        this.complete = complete;
        this.ratio = ratio;
        this.sourceDate = sourceDate;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Commitment)) return false;
        Commitment that = (Commitment) other;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!Intrinsics.areEqual(this.item, that.item)) return false;
        if (!Intrinsics.areEqual(this.complete, that.complete)) return false;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==. This
        // matches Double.hashCode in hashCode.
        if (Double.compare(this.ratio, that.ratio) != 0) return false;
        if (!Intrinsics.areEqual(this.sourceDate, that.sourceDate)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.date.hashCode();
        result = result * 31 + this.item.hashCode();
        // A null completion flag hashes as 0, so null and a flag hashing to 0 can collide without
        // being equal.
        result = result * 31 + (this.complete == null ? 0 : this.complete.hashCode());
        result = result * 31 + Double.hashCode(this.ratio);
        result = result * 31 + this.sourceDate.hashCode();
        return result;
    }

    public String toString() {
        return "Commitment(date=" + this.date + ", item=" + this.item + ", complete=" + this.complete + ", ratio=" + this.ratio + ", sourceDate=" + this.sourceDate + ")";
    }
}
