/*
 * Holds one make-up item's figures for a period: the amount settled in it, its periods list, a
 * CompletionTotals summary and a MakeupBalance. plan and entry are further names for the same
 * item. Value equality covers the five constructor fields.
 */
package app.rallevo.ui2;

import java.util.ArrayList;
import java.util.List;

/** A make-up item with the amount settled in this period, its periods, its summary and its balance. */
public final class MakeupPeriod {
    public final MakeupItem item;
    public final double settledInPeriod;
    public final ArrayList periods;
    public final CompletionTotals summary;
    public final MakeupBalance balance;
    /** The make-up item, under the names the report rows read. */
    public final MakeupItem plan, entry;

    /**
     * No argument is null-checked, yet equals and hashCode call methods on every object field, so
     * callers must pass non-null values.
     */
    public MakeupPeriod(MakeupItem item, double settledInPeriod, ArrayList periods, CompletionTotals summary,
            MakeupBalance balance) {
        this.item = item;
        this.settledInPeriod = settledInPeriod;
        this.periods = periods;
        this.summary = summary;
        this.balance = balance;
        this.plan = item;
        this.entry = item;
    }

    public final MakeupBalance getBalance() {
        return balance;
    }

    public final MakeupItem getItem() {
        return item;
    }

    /**
     * Returns the stored ArrayList itself, typed as List, so changes made to it show through this
     * object.
     */
    public final List getPeriods() {
        return periods;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MakeupPeriod)) {
            return false;
        }
        MakeupPeriod other = (MakeupPeriod) o;
        if (!item.equals(other.item)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode below, so equal objects keep equal hashes.
        if (Double.compare(settledInPeriod, other.settledInPeriod) != 0) {
            return false;
        }
        if (!periods.equals(other.periods)) {
            return false;
        }
        if (!summary.equals(other.summary)) {
            return false;
        }
        return balance.equals(other.balance);
    }

    @Override
    public final int hashCode() {
        int result = item.hashCode();
        result = result * 31 + Double.hashCode(settledInPeriod);
        result = result * 31 + periods.hashCode();
        result = result * 31 + summary.hashCode();
        return result * 31 + balance.hashCode();
    }

    @Override
    public final String toString() {
        return "MakeupPeriod(item=" + item + ", settledInPeriod=" + settledInPeriod + ", periods=" + periods
                + ", summary=" + summary + ", balance=" + balance + ")";
    }
}
