/*
 * Holds one day's entry as an immutable value: its date, an optional value, a record count and a
 * status, all four of which equals and hashCode cover.
 */
package app.rallevo.ui2;

import app.rallevo.ui2.hashing.IntHasher;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class MonitorDay {

    public final int records;
    public final Double value;
    public final LocalDate date;
    public final DayStatus status;

    /**
     * date must be non-null or Intrinsics throws; value may be null and is compared with
     * null-aware equality.
     */
    public MonitorDay(LocalDate date, Double value, int records, DayStatus status) {
        super();
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.value = value;
        this.records = records;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonitorDay)) return false;
        if (!Intrinsics.areEqual(this.date, ((MonitorDay) other).date)) return false;
        if (!Intrinsics.areEqual(this.value, ((MonitorDay) other).value)) return false;
        if (this.records != ((MonitorDay) other).records) return false;
        return this.status == ((MonitorDay) other).status;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals; a null value adds 0, and status is added last
        // without a multiply.
        int result = this.date.hashCode() * 31;
        result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
        result = IntHasher.mix(this.records, result, 31);
        return this.status.hashCode() + result;
    }

    @Override
    public String toString() {
        return "MonitorDay" + '(' +
                "date=" + this.date +
                ", value=" + this.value +
                ", records=" + this.records +
                ", status=" + this.status + ')';
    }
}
